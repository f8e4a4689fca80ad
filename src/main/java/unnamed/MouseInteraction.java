/*
 * Holds one mouse hint, such as a click, drag, selection or query, bound to a trigger. It builds
 * the hint's label and its widget, and tracks whether the hint is active. InteractionGroup creates
 * these objects, prunes them with isSubsumedBy and refreshes them with updateActive.
 */
package unnamed;

import java.util.Objects;

public class MouseInteraction {
   private final String name;
   private final MouseButton button;
   private final InteractionTrigger trigger;
   private final int clickCount;
   private final boolean isDrag;
   private final boolean useTriggerText;
   /**
    * Only switched on by updateActive; setActive is the sole way to clear it.
    */
   private boolean active;

   public MouseInteraction(String name, MouseButton button, InteractionTrigger trigger, int clickCount, boolean isDrag, boolean useTriggerText) {
      this.name = name;
      this.button = button;
      this.trigger = trigger;
      this.clickCount = clickCount;
      this.isDrag = isDrag;
      this.useTriggerText = useTriggerText;
      assert AssertUtil.verify(trigger != null);
   }

   /**
    * Trigger-text entries use the trigger's own text and never touch the button, which can be null
    * for queries.
    */
   public String getLabel() {
      if (this.useTriggerText) {
         return this.trigger.toString().toUpperCase();
      }

      String label = this.isDrag ? "Drag" : "Click";
      if (this.button != MouseButton.SELECTION) {
         // If the button's translated name is T and clickCount is 1 for a click, the label becomes
         // "Double-T-Click". It is then passed through the trigger's formatLabel and upper-cased.
         label = Messages.translate("mouse.button." + this.button.name().toLowerCase()) + "-" + label;
      }

      // clickCount 1 means a double click, 2 a triple click
      if (this.clickCount == 2) {
         label = "Triple-" + label;
      } else if (this.clickCount == 1) {
         label = "Double-" + label;
      }

      return this.trigger.formatLabel(label).toUpperCase();
   }

   public Widget buildWidget() {
      Label caption = Label.createCaption(this.getLabel().toUpperCase());
      Theme theme = caption.getTheme();
      caption.setColor(theme.getHeaderColor());
      Label nameLabel = Label.createText(this.getName());
      // Active hints get the theme's highlight colour on their name.
      if (this.active) {
         nameLabel.setColor(theme.getHighlightColor());
      }

      Layout layout = Layout.of(7, new Widget[]{caption, nameLabel});
      layout.setAlignment(0.5F);
      return layout;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other != null && other.getClass() == this.getClass()) {
         MouseInteraction interaction = (MouseInteraction)other;
         if (!this.name.equals(interaction.name)) {
            return false;
         } else if (!Objects.equals(this.button, interaction.button)) {
            return false;
         } else if (!this.trigger.equals(interaction.trigger)) {
            return false;
         } else if (this.clickCount != interaction.clickCount) {
            return false;
         } else if (this.isDrag != interaction.isDrag) {
            return false;
         } else if (this.useTriggerText != interaction.useTriggerText) {
            return false;
         } else {
            // Includes the active flag, so the same hint before and after activation compares
            // unequal.
            return this.active == interaction.active;
         }
      } else {
         return false;
      }
   }

   /**
    * Drag entries with trigger text match through trigger.matches; all other entries need an equal
    * trigger. Separately, in any mode but QUERY_INTERACTIONS every entry without trigger text
    * turns active. Nothing here sets the flag back to false.
    */
   public void updateActive(InteractionTrigger current, InteractionMode mode) {
      if (current.isActive()) {
         if (this.isDrag && this.useTriggerText && current.matches(this.trigger)) {
            this.active = true;
         } else if ((!this.isDrag || !this.useTriggerText) && Objects.equals(current, this.trigger)) {
            this.active = true;
         }
      }

      if (!this.useTriggerText && mode != InteractionMode.QUERY_INTERACTIONS) {
         this.active = true;
      }

   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Ignores button, drag and trigger-text settings. For example, a double click (1) is covered by
    * a single click (0) of the same name with a matching trigger, but not the other way round.
    */
   public boolean isSubsumedBy(MouseInteraction other) {
      if (this.clickCount < other.clickCount) {
         return false;
      } else if (!this.trigger.matches(other.trigger)) {
         return false;
      } else {
         return this.name.equals(other.name);
      }
   }

   @Override
   public String toString() {
      String label = this.getLabel();
      return label + " " + this.name;
   }
}
