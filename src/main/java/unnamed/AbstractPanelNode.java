package unnamed;

public abstract class AbstractPanelNode extends NodeBase implements PanelViewProvider
{

   protected AbstractPanelNode()
   {
   }

   // Forwards to the base placement with the second and third coordinates swapped
   protected final void placeAt(final double x, final double y, final double z, final LayoutTarget panel)
   {
      this.setPlacement(x, z, y, panel);
   }

   public Panel getPanel()
   {
      // This throws ClassCastException if the content is not a Panel.
      return (Panel) this.getContent();
   }

   @Override
   public PanelView getPanelView()
   {
      // The view is the panel itself, so overriding getPanel also changes it.
      return this.getPanel();
   }
}
