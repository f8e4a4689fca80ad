/*
 * Lets events report the time they occurred as a long.
 */
package unnamed;

public interface Timed {
   long getTime();
}
