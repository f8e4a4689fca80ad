/*
 * Shows an optional title row above a centred list of interaction hints. Build it through
 * create(), which lays out the widgets before finishing initialization. setTitle shows the row
 * only when the title is not empty. setInteractions rebuilds the list only when the new group
 * differs from the current one.
 */
package unnamed;

import java.util.Objects;

public class InteractionPanel extends Panel implements Refreshable {
   private Label titleLabel;
   private Label valueLabel;
   private InteractionGroup interactions;
   private Layout listContainer;
   private Layout row;

   public static InteractionPanel create() {
      InteractionPanel panel = new InteractionPanel();
      // The labels must exist before finishInitialization, since setTitle writes into titleLabel.
      panel.buildLayout();
      panel.finishInitialization();
      assert Assert.check(panel.isInitialized());
      return panel;
   }

   protected InteractionPanel() {
   }

   protected final void buildLayout() {
      super.initialize();
      this.prepareContent();
      this.titleLabel = Label.createEmpty();
      this.titleLabel.setFont("Bold Smaller");
      this.titleLabel.setColor(this.getTheme().getHeaderColor());
      this.valueLabel = Label.createFor(this.getValueSource());
      this.valueLabel.setColor(this.getTheme().getTextColor());
      this.listContainer = Layout.create(20);
      this.listContainer.setAlignment(0.5F);
      this.row = Layout.of(7, new Widget[]{this.titleLabel, this.valueLabel});
      this.row.setAlignment(0.5F);
      // Hidden until setTitle supplies a non-empty title.
      this.row.setVisible(false);
      Layout layout = Layout.of(20, new Widget[]{this.row, this.listContainer});
      layout.setAlignment(0.5F);
      this.setContent(LayoutUtil.wrap(layout));
   }

   public void setInteractions(InteractionGroup interactions) {
      // InteractionGroup.equals compares mode, lists and active flags, so an equal group leaves
      // the widgets untouched; passing null clears the list.
      if (!Objects.equals(this.interactions, interactions)) {
         this.interactions = interactions;
         this.listContainer.removeAll();
         if (interactions != null) {
            interactions.addLabels(this.listContainer);
         }
         // The list's width changed: the panel's parent places it again.
         if (this.getParent() != null) {
            this.getParent().invalidateLayout();
         }
      }
   }

   @Override
   protected void setTitle(String title) {
      super.setTitle(title);
      // The title is shown in upper case, and the row disappears again if the title becomes empty.
      this.titleLabel.setText(this.title.toUpperCase());
      this.row.setVisible(!this.title.isEmpty());
   }
}
