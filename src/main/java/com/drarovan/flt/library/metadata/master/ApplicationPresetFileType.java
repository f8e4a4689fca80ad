/*
 * Describes the APPD_preset_file_type_info type. Its elements are MetadataEntry objects with an
 * id, a name, an array of extensions, a can-parse-metadata flag and a list of location nodes. Each
 * property descriptor is a static field built lazily by its getter, and registerProperties adds
 * all five after the inherited properties. Untyped ContextSource calls arrive at the overrides at
 * the bottom, which cast the element to MetadataEntry and call the typed methods. The typed
 * methods switch on the property index and pass any index they do not own to the superclass.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.SharingMode;
import unnamed.StringArrayProperty;
import unnamed.StringProperty;

public class ApplicationPresetFileType extends ContextSource
{
   private static StringProperty idProperty;
   private static StringProperty nameProperty;
   private static StringArrayProperty extensionsProperty;
   private static BooleanProperty canParseMetadataProperty;
   private static ObjectListProperty locationsProperty;

   private ApplicationPresetFileType()
   {
      super("APPD_preset_file_type_info", 3408);
      
   }
   
   @Override
   public void initialize()
   {
      // Runs after construction and makes the schema's base type the parent of this type.
      setSuperType(getSchema().getTypes().getBaseType());
   }

   @Override
   protected void registerProperties(List parents)
   {
      // Inherited properties are registered first, then the five owned here, all with the same
      // parents list.
      super.registerProperties(parents);
      registerProperty(getIdProperty(), parents);
      registerProperty(getNameProperty(), parents);
      registerProperty(getExtensionsProperty(), parents);
      registerProperty(getCanParseMetadataProperty(), parents);
      registerProperty(getLocationsProperty(), parents);
   }
   
   @Override
   public void postInitialize()
   {
      super.postInitialize();
      
   }
   
   @Override
   public Class getElementClass()
   {
      // Must agree with createElement, which builds instances of this same class.
      return MetadataEntry.class;
   }
   
   protected MetadataEntry createElement()
   {
      return new MetadataEntry();
   }
   
   @Override
   public boolean isAbstract()
   {
      return false;
   }
   
   public StringProperty getIdProperty()
   {
      // Built on the first call and then cached. The second constructor argument, 10192, is the
      // index that the string accessors' case labels test for id.
      if (idProperty == null)
      {
         idProperty = new StringProperty("APPD_id", 10192, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
      }
      assert (MetadataModule.checkAssertion(idProperty != null));
      return idProperty;
   }
   
   public StringProperty getNameProperty()
   {
      if (nameProperty == null)
      {
         // Index 10193 is the one that the string accessors map to the element's name field.
         nameProperty = new StringProperty("name", 10193, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
      }
      assert (MetadataModule.checkAssertion(nameProperty != null));
      return nameProperty;
   }
   
   public StringArrayProperty getExtensionsProperty()
   {
      if (extensionsProperty == null)
      {
         // Index 10194 is the one handled by setStringArrayValue and getStringArrayValue.
         extensionsProperty = new StringArrayProperty("extensions", 10194, INSTANCE, 264);
      }
      assert (MetadataModule.checkAssertion(extensionsProperty != null));
      return extensionsProperty;
   }
   
   public BooleanProperty getCanParseMetadataProperty()
   {
      if (canParseMetadataProperty == null)
      {
         canParseMetadataProperty = new BooleanProperty("can_parse_metadata", 10200, INSTANCE, null, 264);
      }
      assert (MetadataModule.checkAssertion(canParseMetadataProperty != null));
      return canParseMetadataProperty;
   }
   
   public ObjectListProperty getLocationsProperty()
   {
      if (locationsProperty == null)
      {
         // The elements are of LocationType. Index 10575 is the one that the list, size, item and
         // indexOf accessors handle.
         locationsProperty = new ObjectListProperty("locations", 10575, INSTANCE, LocationType.INSTANCE, SharingMode.SHARED, "location", 0, null, 264);
      }
      assert (MetadataModule.checkAssertion(locationsProperty != null));
      return locationsProperty;
   }
   
   protected void setStringValue(MetadataEntry element, int propertyIndex, String value)
   {
      assert (MetadataModule.checkAssertion(element != null));
      // Index 0 is rejected. Any other index not handled here goes to super.setString, which calls
      // the ContextSource version directly, so it never re-enters the setString override of this
      // class.
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10192: element.id = value; break;
         case 10193: element.name = value; break;
         default: super.setString(element, propertyIndex, value); break;
      }
   }
   
   public String getStringValue(MetadataEntry element, int propertyIndex)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10192: return element.getId();
         case 10193: return element.getName();
         default: return super.getString(element, propertyIndex);
      }
   }
   
   protected void setStringArrayValue(MetadataEntry element, int propertyIndex, String[] values)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         // The caller's array is stored by reference; no copy is made here, so later changes to
         // that array show through the element.
         case 10194: element.extensions = values; break;
         default: super.setStringArray(element, propertyIndex, values); break;
      }
   }
   
   public String[] getStringArrayValue(MetadataEntry element, int propertyIndex)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10194: return element.getExtensions();
         default: return super.getStringArray(element, propertyIndex);
      }
   }
   
   protected void setBooleanValue(MetadataEntry element, int propertyIndex, boolean value)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10200: element.canParseMetadata = value; break;
         default: super.setBoolean(element, propertyIndex, value); break;
      }
   }
   
   public boolean getBooleanValue(MetadataEntry element, int propertyIndex)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10200: return element.getCanParseMetadata();
         default: return super.getBoolean(element, propertyIndex);
      }
   }
   
   protected void setListValue(MetadataEntry element, int propertyIndex, List collection)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         // The list is stored as given, so the element and the caller share the same List object.
         case 10575: element.locations = collection; break;
         default: super.setList(element, propertyIndex, collection); break;
      }
   }
   
   public List getListValue(MetadataEntry element, int propertyIndex)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10575: return element.getLocations();
         default: return super.getList(element, propertyIndex);
      }
   }
   
   /**
    * getListSize routes here. For the locations index it returns the element's location count, and
    * for any other index it falls back to the superclass's list size.
    */
   public int getIntValue(MetadataEntry element, int propertyIndex)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(propertyIndex != 0));
      switch (propertyIndex)
      {
         case 10575: return element.getLocationCount();
         default: return super.getListSize(element, propertyIndex);
      }
   }
   
   public CoreNode getObjectValue(MetadataEntry element, int rid, int index)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(rid != 0));
      // rid names the list property, and index is a position in that list, which must not be
      // negative.
      assert (MetadataModule.checkAssertion(index >= 0));
      switch (rid)
      {
         case 10575: return element.getLocation(index);
         default: return super.getListItem(element, rid, index);
      }
   }
   
   public int indexOfValue(MetadataEntry element, int rid, CoreNode value)
   {
      assert (MetadataModule.checkAssertion(element != null));
      assert (MetadataModule.checkAssertion(rid != 0));
      assert (MetadataModule.checkAssertion(value != null));
      switch (rid)
      {
         // A value that is not a LocationNode throws ClassCastException here before any search
         // happens.
         case 10575: return element.indexOfLocation((LocationNode)value);
         default: return super.indexOfListItem(element, rid, value);
      }
   }

   // Untyped accessors delegating to the typed variants above
   @Override
   public int indexOfListItem(CoreObject element, int rid, CoreNode value)
   {
      // Each override in this group casts the element to MetadataEntry, so passing any other
      // CoreObject throws ClassCastException.
      return indexOfValue((MetadataEntry)element, rid, value);
   }

   @Override
   public CoreNode getListItem(CoreObject element, int rid, int index)
   {
      return getObjectValue((MetadataEntry)element, rid, index);
   }

   @Override
   public int getListSize(CoreObject element, int propertyIndex)
   {
      return getIntValue((MetadataEntry)element, propertyIndex);
   }

   @Override
   public List getList(CoreObject element, int propertyIndex)
   {
      return getListValue((MetadataEntry)element, propertyIndex);
   }

   @Override
   protected void setList(CoreObject element, int propertyIndex, List collection)
   {
      setListValue((MetadataEntry)element, propertyIndex, collection);
   }

   @Override
   protected void setStringArray(CoreObject element, int propertyIndex, String[] values)
   {
      setStringArrayValue((MetadataEntry)element, propertyIndex, values);
   }

   @Override
   public String[] getStringArray(CoreObject element, int propertyIndex)
   {
      return getStringArrayValue((MetadataEntry)element, propertyIndex);
   }

   @Override
   protected void setString(CoreObject element, int propertyIndex, String value)
   {
      setStringValue((MetadataEntry)element, propertyIndex, value);
   }

   @Override
   public String getString(CoreObject element, int propertyIndex)
   {
      return getStringValue((MetadataEntry)element, propertyIndex);
   }

   @Override
   protected void setBoolean(CoreObject element, int propertyIndex, boolean value)
   {
      setBooleanValue((MetadataEntry)element, propertyIndex, value);
   }

   @Override
   public boolean getBoolean(CoreObject element, int propertyIndex)
   {
      return getBooleanValue((MetadataEntry)element, propertyIndex);
   }

   @Override
   protected CoreNode createNode()
   {
      // Each new node is a new MetadataEntry, which matches getElementClass.
      return createElement();
   }

   public static final ApplicationPresetFileType INSTANCE;
   
   static
   {
      INSTANCE = new ApplicationPresetFileType();
   
      // INSTANCE is assigned only after its constructor returns. A property built during that
      // construction would therefore have captured a null owner, and clearing the fields makes
      // each getter rebuild its property with the real INSTANCE.
      ApplicationPresetFileType.idProperty = null;
      ApplicationPresetFileType.nameProperty = null;
      ApplicationPresetFileType.extensionsProperty = null;
      ApplicationPresetFileType.canParseMetadataProperty = null;
      ApplicationPresetFileType.locationsProperty = null;
      
      
   }
}
