/*
 * Collects the mouse interactions shown as hints for one interaction mode. Clicks, drags and
 * selections go into the primary list. Queries go into a secondary list, and only when the mode is
 * not QUERY_INTERACTIONS. removeDuplicates prunes the primary list, and addLabels turns both lists
 * into widgets. updateActive marks entries as active from the current trigger, and equals compares
 * the mode and both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InteractionGroup {
   private final InteractionMode mode;
   /**
    * Not final because removeDuplicates replaces it with the pruned list.
    */
   private List primaryList;
   private List secondaryList;

   public InteractionGroup(InteractionMode mode) {
      this.primaryList = new ArrayList();
      this.secondaryList = new ArrayList();
      this.mode = mode;
   }

   /**
    * Counts only primary interactions; queries in the secondary list are left out.
    */
   public int size() {
      return this.primaryList.size();
   }

   /**
    * clickCount 0 is a single click, 1 a double click and 2 a triple click, as
    * MouseInteraction.getLabel reads them.
    */
   public void addClick(String name, MouseButton button, InteractionTrigger trigger) {
      this.addInteraction(name, button, trigger, 0);
   }

   public void addInteraction(String name, MouseButton button, InteractionTrigger trigger, int clickCount) {
      this.primaryList.add(new MouseInteraction(name, button, trigger, clickCount, false, false));
   }

   public void addDragInteraction(String name, MouseButton button, InteractionTrigger trigger, int clickCount) {
      MouseInteraction interaction = new MouseInteraction(name, button, trigger, clickCount, true, false);
      this.primaryList.add(interaction);
   }

   /**
    * Uses the SELECTION button with drag and trigger-text labelling on, and sets the active flag
    * from the caller.
    */
   public void addSelection(String name, InteractionTrigger trigger, boolean active) {
      MouseInteraction interaction = new MouseInteraction(name, MouseButton.SELECTION, trigger, 0, true, true);
      interaction.setActive(active);
      this.primaryList.add(interaction);
   }

   public void addDoubleClick(String name, MouseButton button, InteractionTrigger trigger) {
      this.addInteraction(name, button, trigger, 1);
   }

   public void addTripleClick(String name, MouseButton button, InteractionTrigger trigger) {
      this.addInteraction(name, button, trigger, 2);
   }

   /**
    * The trigger must be active. The button is null here, which is safe because trigger-text
    * labels never read the button.
    */
   public void addQuery(String name, InteractionTrigger trigger) {
      assert AssertUtil.verify(trigger.isActive());

      if (this.mode != InteractionMode.QUERY_INTERACTIONS) {
         this.secondaryList.add(new MouseInteraction(name, null, trigger, 0, true, true));
      }

   }

   // Drops every interaction that an earlier kept one already covers.
   public void removeDuplicates() {
      // Order decides the result: an entry is dropped if an earlier kept entry has the same name,
      // a matching trigger and a click count no greater than its own. A double click after a
      // single click with that name is dropped, but a single click after a double click stays,
      // because 0 is less than 1.
      if (!this.primaryList.isEmpty()) {
         ArrayList kept = new ArrayList(this.primaryList.size());
         for (MouseInteraction interaction : (List<MouseInteraction>)this.primaryList) {
            boolean unique = true;
            for (MouseInteraction existing : (ArrayList<MouseInteraction>)kept) {
               if (interaction.isSubsumedBy(existing)) {
                  unique = false;
               }
            }

            if (unique) {
               kept.add(interaction);
            }
         }

         this.primaryList = kept;
      }
   }

   public boolean isInteractive() {
      return this.mode != InteractionMode.QUERY_INTERACTIONS;
   }

   @Override
   public String toString() {
      // Entries are joined by five spaces; the secondary list is added only in interactive modes.
      StringBuilder builder = new StringBuilder(256);
      for (MouseInteraction interaction : (List<MouseInteraction>)this.primaryList) {
         if (builder.length() > 0) {
            builder.append("     ");
         }

         builder.append(interaction.toString());
      }

      if (this.isInteractive()) {
         for (MouseInteraction interaction : (List<MouseInteraction>)this.secondaryList) {
            if (builder.length() > 0) {
               builder.append("     ");
            }

            builder.append(interaction.toString());
         }
      }

      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other != null && other instanceof InteractionGroup) {
         InteractionGroup group = (InteractionGroup)other;
         if (this.mode != group.mode) {
            return false;
         } else if (!this.primaryList.equals(group.primaryList)) {
            return false;
         } else {
            return this.secondaryList.equals(group.secondaryList);
         }
      } else {
         return false;
      }
   }

   /**
    * Adds one widget per interaction to the layout; queries are added only when the mode is
    * interactive.
    */
   public void addLabels(Layout layout) {
      for (MouseInteraction interaction : (List<MouseInteraction>)this.primaryList) {
         layout.add(interaction.buildWidget());
      }

      if (this.isInteractive()) {
         for (MouseInteraction interaction : (List<MouseInteraction>)this.secondaryList) {
            layout.add(interaction.buildWidget());
         }
      }
   }

   /**
    * Both lists update with this group's mode, so active flags can change what equals returns.
    */
   public void updateActive(InteractionTrigger trigger) {
      for (MouseInteraction interaction : (List<MouseInteraction>)this.primaryList) {
         interaction.updateActive(trigger, this.mode);
      }

      for (MouseInteraction interaction : (List<MouseInteraction>)this.secondaryList) {
         interaction.updateActive(trigger, this.mode);
      }

   }
}
