/*
 * Describes the ogg_metadata type. It is a concrete subtype of ObjectMetadataType.DEFAULT, adds no
 * properties of its own, and builds new OggMetadata elements that match getElementClass.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.CoreNode;

public class OggMetadataType extends ObjectMetadataType
{
   
   private OggMetadataType()
   {
      super("ogg_metadata", 456);
      
   }
   
   @Override
   public void initialize()
   {
      setSuperType(ObjectMetadataType.DEFAULT);
   }

   @Override
   protected void registerProperties(List parents)
   {
      super.registerProperties(parents);
      
   }
   
   @Override
   public void postInitialize()
   {
      super.postInitialize();
      
   }
   
   @Override
   public Class getElementClass()
   {
      return OggMetadata.class;
   }
   
   protected OggMetadata createElement()
   {
      return new OggMetadata();
   }
   
   @Override
   public boolean isAbstract()
   {
      return false;
   }
   
   @Override
   protected CoreNode createNode()
   {
      return createElement();
   }

   /**
    * The single descriptor is built when the class loads, and the private constructor stops any
    * code outside this class from creating another.
    */
   public static final OggMetadataType INSTANCE = new OggMetadataType();
   
}
