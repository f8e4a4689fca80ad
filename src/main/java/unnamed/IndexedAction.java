/*
 * Names one numbered entry of an action source. Its id is the source's id with the 1-based number
 * appended, so source id "a" with index 2 gives "a3". Its message prefix is
 * "indexed_action.<source id>.".
 */
package unnamed;

public class IndexedAction extends IndexedActionBase {
   private final ActionSource source;

   public int getIndex() {
      return this.index;
   }

   IndexedAction(ActionSource source, int index, ActionContext context, boolean enabled) {
      super(source.getId() + (index + 1), context, enabled);
      this.source = source;
      this.index = index;
   }

   @Override
   protected String getIdPrefix() {
      String sourceId = this.source.getId();
      return "indexed_action." + sourceId + ".";
   }

   @Override
   protected Object[] getArgs() {
      // Shown to the user as a 1-based number.
      return new Object[]{this.index + 1};
   }

   private final int index;
}
