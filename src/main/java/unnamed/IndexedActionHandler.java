/*
 * Receives the index of an indexed action to run.
 */
package unnamed;

public interface IndexedActionHandler {
   void invokeIndexedAction(int index);
}
