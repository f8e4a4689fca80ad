/*
 * Routes each view accessor of a device reference to one of two sources: the abstract delegate
 * object or the host type. The host-side accessors all go through getHost, which throws
 * IllegalStateException unless a subclass overrides it, so on a subclass that supplies only the
 * delegate, those calls fail while the object-side ones succeed.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractDeviceBase extends ModelObject implements DeviceReference
{

   protected AbstractDeviceBase()
   {
   }

   protected final void lockState()
   {
   }

   /**
    * Subclasses supply the backing object; every object-side accessor below, including clone,
    * returns it.
    */
   public abstract DeviceObject getDelegate();

   public DeviceObjectType getHost()
   {
      // Every type-side accessor reaches this line, so they all throw unless getHost is
      // overridden.
      throw new IllegalStateException();
   }

   @Override
   public void checkInvariants() throws InvariantFailedException
   {
      // Adds no checks of its own beyond the inherited ones.
      super.checkInvariants();
   }

   @Override
   public ContextSource getOwnerView()
   {
      return this.getHost();
   }

   @Override
   public CoreDataObject getContextView()
   {
      return this.getDelegate();
   }

   @Override
   public ModelObjectType getRoot()
   {
      return this.getHost();
   }

   @Override
   public ModelObject getParent()
   {
      return this.getDelegate();
   }

   @Override
   public ConfigObjectType getSettings()
   {
      return this.getHost();
   }

   @Override
   public ConfigObject getConfigView()
   {
      return this.getDelegate();
   }

   @Override
   public ModelElementType getController()
   {
      return this.getHost();
   }

   @Override
   public ModelElement getModel()
   {
      return this.getDelegate();
   }

   @Override
   public StyledObjectType getLayout()
   {
      return this.getHost();
   }

   @Override
   public StyledObject getStyle()
   {
      return this.getDelegate();
   }

   @Override
   public BindableObjectType getEventSource()
   {
      return this.getHost();
   }

   @Override
   public BindableObject getBinding()
   {
      return this.getDelegate();
   }

   @Override
   public WidgetType getTransform()
   {
      return this.getHost();
   }

   @Override
   public Widget getState()
   {
      return this.getDelegate();
   }

   @Override
   public CursorObjectType getHandler()
   {
      return this.getHost();
   }

   @Override
   public CursorObject getCursor()
   {
      return this.getDelegate();
   }

   @Override
   public CoreNode getTrack()
   {
      return this.getDelegate();
   }

   @Override
   public ContextRef getRegistry()
   {
      return this.getHost();
   }

   @Override
   public Object clone()
   {
      // Returns the delegate itself rather than a new instance of this class.
      return this.getDelegate();
   }
}
