/*
 * Base for metadata items that hold four string fields (name, display name, category and
 * description), each with a getter, a setter, a change hook and change listeners. A setter asserts
 * the owner thread and calls its apply method. The apply method stores the value only when it
 * differs, runs the protected on...Changed hook, and then fires this item's dispatcher with a
 * PropertyRef built from getDescriptor(). Dispatchers live in four static maps keyed by the item
 * itself. Each dispatcher is created on first registration and dropped when its last listener
 * leaves or when dispose runs. Subclasses supply the descriptor and the peer, and each typed
 * get...Descriptor and get...Peer method returns one of those two objects.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ItemInterface;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractMetadataItem extends ContextObject implements ItemInterface
{
   /**
    * Fields start as empty strings, so a new item already meets the non-null rule that the apply
    * methods assert and can be compared with equals at once.
    */
   protected AbstractMetadataItem()
   {
      super();
      
      name = "";
      displayName = "";
      category = "";
      description = "";
   }
   
   /**
    * Assigns all four fields directly without going through the apply methods, so no hooks run, no
    * listeners are notified and no null check is made.
    */
   protected final void setFields(String name, String displayName, String category, String description)
   {
      this.name = name;
      this.displayName = displayName;
      this.category = category;
      this.description = description;
   }
   
   @Override
   public void dispose()
   {
      // Only an unfrozen item may be disposed. Each step removes just this item's dispatcher from
      // a shared map, and the listeners of other items stay registered.
      assert (MetadataModule.checkAssertion(!isFrozen()));
      
      if (nameListeners != null)
      {
         nameListeners.remove(this);
      }
      if (displayNameListeners != null)
      {
         displayNameListeners.remove(this);
      }
      if (categoryListeners != null)
      {
         categoryListeners.remove(this);
      }
      if (descriptionListeners != null)
      {
         descriptionListeners.remove(this);
      }
      
      super.dispose();
   }
   
   public abstract ItemPeer getPeer();
   /**
    * The base version always throws IllegalStateException, so the get...Property methods, change
    * events and typed descriptor views work only in subclasses that override it.
    */
   public ItemDescriptor getDescriptor()
   {
      throw new IllegalStateException();
   }
   
   public PropertyRef getNameProperty()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      // Builds a new PropertyRef on every call, pairing this item with the name attribute of its
      // descriptor.
      return new PropertyRef(this, getDescriptor().getNameAttribute());
   }
   
   public String getName()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return name;
   }
   
   public void setName(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      applyName(value);
   }
   
   /**
    * Example: with name "a", applyName("a") does nothing, while applyName("b") stores "b", calls
    * onNameChanged("a"), then fires (name property, "b", "a") if this item has a dispatcher. A
    * null value fails the assertion, and with Java assertions disabled value.equals throws
    * NullPointerException instead.
    */
   protected void applyName(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(value != null));
      
      if (!value.equals(name))
      {
         String oldValue = name;
         name = value;
         // The hook runs after the field is updated and before any listener hears of the change,
         // so an override sees the new value and gets the previous one only through oldValue.
         onNameChanged(oldValue);
         if (nameListeners != null)
         {
            // The map is shared by all items, so looking up this item returns only its own
            // dispatcher. The cast is needed because the raw HashMap returns Object.
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
            if (dispatcher != null)
            {
               dispatcher.fireValueChanged(getNameProperty(), value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses, which receive the value that the change replaced.
    */
   protected void onNameChanged(String oldValue)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
   }
   
   /**
    * Adding a listener is refused on a frozen item. The map and this item's dispatcher are created
    * on first use, so an item with no listeners has no map entry.
    */
   public void addNameListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(listener != null));
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(!isFrozen()));
      
      if (nameListeners == null)
      {
         nameListeners = new HashMap();
      }
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
      if (dispatcher == null)
      {
         dispatcher = new ValueChangeDispatcher();
         nameListeners.put(this, dispatcher);
      }
      dispatcher.addListener(listener);
   }
   
   /**
    * Calling this when no name listener was ever added fails the assertion, but with assertions
    * off the null checks make it do nothing. A frozen item is not checked here, unlike in the add
    * method.
    */
   public void removeNameListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(nameListeners != null));
      
      if (nameListeners != null)
      {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
         if (dispatcher != null)
         {
            dispatcher.removeListener(listener);
            // When the dispatcher becomes empty its map entry is removed, so a later add starts a
            // new dispatcher.
            if (dispatcher.getListenerCount() == 0)
            {
               nameListeners.remove(this);
            }
         }
      }
   }
   
   public PropertyRef getDisplayNameProperty()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return new PropertyRef(this, getDescriptor().getDisplayNameAttribute());
   }
   
   public String getDisplayName()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return displayName;
   }
   
   public void setDisplayName(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      applyDisplayName(value);
   }
   
   protected void applyDisplayName(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(value != null));
      
      // Uses the same change rule as applyName: values that are equal by equals, not just
      // identical references, cause no hook and no event.
      if (!value.equals(displayName))
      {
         String oldValue = displayName;
         displayName = value;
         onDisplayNameChanged(oldValue);
         if (displayNameListeners != null)
         {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)displayNameListeners.get(this);
            if (dispatcher != null)
            {
               // The property reference comes from getDescriptor(), so firing needs a subclass
               // descriptor even when only the display name changed.
               dispatcher.fireValueChanged(getDisplayNameProperty(), value, oldValue);
            }
         }
      }
   }
   
   protected void onDisplayNameChanged(String oldValue)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
   }
   
   public void addDisplayNameListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(listener != null));
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(!isFrozen()));
      
      // The display name has its own static map, separate from the name map, so each property's
      // listeners are registered and removed independently.
      if (displayNameListeners == null)
      {
         displayNameListeners = new HashMap();
      }
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)displayNameListeners.get(this);
      if (dispatcher == null)
      {
         dispatcher = new ValueChangeDispatcher();
         displayNameListeners.put(this, dispatcher);
      }
      dispatcher.addListener(listener);
   }
   
   public void removeDisplayNameListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(displayNameListeners != null));
      
      if (displayNameListeners != null)
      {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)displayNameListeners.get(this);
         if (dispatcher != null)
         {
            dispatcher.removeListener(listener);
            // An empty dispatcher is removed so that the map does not keep an entry for an item
            // with no display-name listeners.
            if (dispatcher.getListenerCount() == 0)
            {
               displayNameListeners.remove(this);
            }
         }
      }
   }
   
   public PropertyRef getCategoryProperty()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return new PropertyRef(this, getDescriptor().getCategoryAttribute());
   }
   
   public String getCategory()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return category;
   }
   
   public void setCategory(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      applyCategory(value);
   }
   
   protected void applyCategory(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(value != null));
      
      // A category change follows the same order as the other fields: compare, store, run the
      // hook, then notify listeners with the new value and the old one.
      if (!value.equals(category))
      {
         String oldValue = category;
         category = value;
         onCategoryChanged(oldValue);
         if (categoryListeners != null)
         {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
            if (dispatcher != null)
            {
               dispatcher.fireValueChanged(getCategoryProperty(), value, oldValue);
            }
         }
      }
   }
   
   protected void onCategoryChanged(String oldValue)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
   }
   
   public void addCategoryListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(listener != null));
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(!isFrozen()));
      
      if (categoryListeners == null)
      {
         categoryListeners = new HashMap();
      }
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
      if (dispatcher == null)
      {
         dispatcher = new ValueChangeDispatcher();
         categoryListeners.put(this, dispatcher);
      }
      dispatcher.addListener(listener);
   }
   
   public void removeCategoryListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      // The assertion catches removal before any category listener was added, and the following
      // null check keeps the call harmless when assertions are off.
      assert (MetadataModule.checkAssertion(categoryListeners != null));
      
      if (categoryListeners != null)
      {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
         if (dispatcher != null)
         {
            dispatcher.removeListener(listener);
            if (dispatcher.getListenerCount() == 0)
            {
               categoryListeners.remove(this);
            }
         }
      }
   }
   
   public PropertyRef getDescriptionProperty()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return new PropertyRef(this, getDescriptor().getDescriptionAttribute());
   }
   
   public String getDescription()
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      return description;
   }
   
   public void setDescription(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      applyDescription(value);
   }
   
   protected void applyDescription(String value)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(value != null));
      
      // The description is compared and stored like the other three fields, so an identical text
      // causes no event.
      if (!value.equals(description))
      {
         String oldValue = description;
         description = value;
         onDescriptionChanged(oldValue);
         if (descriptionListeners != null)
         {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
            if (dispatcher != null)
            {
               dispatcher.fireValueChanged(getDescriptionProperty(), value, oldValue);
            }
         }
      }
   }
   
   protected void onDescriptionChanged(String oldValue)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
   }
   
   public void addDescriptionListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(listener != null));
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      // As with the other fields, description listeners may only be added while the item is not
      // frozen.
      assert (MetadataModule.checkAssertion(!isFrozen()));
      
      if (descriptionListeners == null)
      {
         descriptionListeners = new HashMap();
      }
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
      if (dispatcher == null)
      {
         dispatcher = new ValueChangeDispatcher();
         descriptionListeners.put(this, dispatcher);
      }
      dispatcher.addListener(listener);
   }
   
   public void removeDescriptionListener(ValueListener2 listener)
   {
      assert (MetadataModule.checkAssertion(isOwnerThread()));
      assert (MetadataModule.checkAssertion(descriptionListeners != null));
      
      if (descriptionListeners != null)
      {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
         if (dispatcher != null)
         {
            dispatcher.removeListener(listener);
            if (dispatcher.getListenerCount() == 0)
            {
               descriptionListeners.remove(this);
            }
         }
      }
   }

   // Typed views of the descriptor and the peer for the supertypes
   @Override
   public ContextSource getSourceDescriptor()
   {
      return getDescriptor();
   }

   @Override
   public CoreObject getCorePeer()
   {
      return getPeer();
   }

   @Override
   public ContextObjectType getContextObjectDescriptor()
   {
      return getDescriptor();
   }

   @Override
   public ContextObject getContextObjectPeer()
   {
      return getPeer();
   }

   @Override
   public MetadataObjectType getMetadataObjectDescriptor()
   {
      return getDescriptor();
   }

   @Override
   public MetadataObject getMetadataObjectPeer()
   {
      return getPeer();
   }

   @Override
   public LibraryItemType getLibraryItemDescriptor()
   {
      return getDescriptor();
   }

   @Override
   public LibraryItem getLibraryItemPeer()
   {
      return getPeer();
   }

   @Override
   public CoreNode getNodePeer()
   {
      return getPeer();
   }

   @Override
   public ContextRef getRefDescriptor()
   {
      return getDescriptor();
   }

   @Override
   public Object clone()
   {
      // Returns the peer object itself, not a copy of this item.
      return getPeer();
   }

   /**
    * These fields are protected so subclasses can read them; writing them directly skips the hooks
    * and events that the apply methods provide.
    */
   protected String name;
   protected String displayName;
   protected String category;
   protected String description;
   
   // Listener registries are shared by all items and keyed by the owning item
   private static HashMap nameListeners;
   private static HashMap displayNameListeners;
   private static HashMap categoryListeners;
   private static HashMap descriptionListeners;
}
