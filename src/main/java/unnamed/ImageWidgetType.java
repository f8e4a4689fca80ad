/*
 * Describes the image widget type as a single shared instance: it declares four properties and
 * routes property access by numeric id to fields or methods of ImageWidgetModel. Each generic
 * override near the end casts its Widget or CoreDataObject to ImageWidgetModel and forwards to the
 * typed method of the same family. Each typed method handles the ids it knows and passes any other
 * id to the superclass method of that family. Every family therefore stays in its own lane: direct
 * field write, getter, setter, state setter, value listener and binding.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import java.util.List;

public class ImageWidgetType extends WidgetType {
   /**
    * Each property getter below passes this instance as the owner of the property it creates.
    */
   public static final ImageWidgetType INSTANCE = new ImageWidgetType();

   /**
    * Lets subclasses register under their own name and id while inheriting the dispatch below.
    */
   protected ImageWidgetType(String name, int id) {
      super(name, id);
   }

   private ImageWidgetType() {
      super("image_widget", 2092);
   }

   /**
    * Adds this type's properties to the shared WidgetType.ALL_PROPERTIES list through the same
    * path that collectProperties uses.
    */
   @Override
   public void applyDefaults() {
      this.collectProperties(WidgetType.ALL_PROPERTIES);
   }

   @Override
   protected void collectProperties(List properties) {
      // The inherited properties go in first, so this type's four always follow them in the same
      // order.
      super.collectProperties(properties);
      this.collectProperties(this.getShouldFillCompletely(), properties);
      this.collectProperties(this.getImageHorizAlignment(), properties);
      this.collectProperties(this.getImageVertAlignment(), properties);
      this.collectProperties(this.getOwnsImage(), properties);
   }

   /**
    * Adds nothing of its own, so resetting behaves exactly like the superclass.
    */
   @Override
   public void resetDefaults() {
      super.resetDefaults();
   }

   @Override
   public Class getModelClass() {
      return ImageWidgetModel.class;
   }

   /**
    * Builds with the plain constructor, which createNode uses; createDefaultModel goes through
    * ImageWidgetModel.create() instead, which createController uses.
    */
   protected ImageWidgetModel createModel() {
      return new ImageWidgetModel();
   }

   @Override
   public boolean supportsImage() {
      return true;
   }

   public ImageWidgetModel createDefaultModel() {
      return ImageWidgetModel.create();
   }

   /**
    * An image widget is a leaf and takes no child widgets.
    */
   @Override
   public boolean allowsChildren() {
      return false;
   }

   /**
    * Static and created on first use, so every caller shares one property object. The id passed
    * in, 7625, must match the case that the boolean dispatch methods handle.
    */
   private static BooleanProperty shouldFillCompletely = null;

   public BooleanProperty getShouldFillCompletely() {
      if (shouldFillCompletely == null) {
         shouldFillCompletely = new BooleanProperty("should_fill_completely_with_image", 7625, INSTANCE, false, 394);
      }

      assert Assert.check(shouldFillCompletely != null);
      return shouldFillCompletely;
   }

   /**
    * Created once with id 7626, the id that the float dispatch methods route to horizAlignment;
    * its default of 0.5 comes before the 0.0 and 1.0 arguments.
    */
   private static FloatProperty imageHorizAlignment = null;

   public FloatProperty getImageHorizAlignment() {
      if (imageHorizAlignment == null) {
         imageHorizAlignment = new FloatProperty("image_horiz_alignment", 7626, INSTANCE, 0.5F, 394, 0.0F, 1.0F);
      }

      assert Assert.check(imageHorizAlignment != null);
      return imageHorizAlignment;
   }

   /**
    * Created once with id 7627, the id that the float dispatch methods route to vertAlignment.
    */
   private static FloatProperty imageVertAlignment = null;

   public FloatProperty getImageVertAlignment() {
      if (imageVertAlignment == null) {
         imageVertAlignment = new FloatProperty("image_vert_alignment", 7627, INSTANCE, 0.5F, 394, 0.0F, 1.0F);
      }

      assert Assert.check(imageVertAlignment != null);
      return imageVertAlignment;
   }

   /**
    * Created once with id 7628, the id that the boolean dispatch methods route to ownsImage.
    */
   private static BooleanProperty ownsImage = null;

   public BooleanProperty getOwnsImage() {
      if (ownsImage == null) {
         ownsImage = new BooleanProperty("owns_image", 7628, INSTANCE, false, 394);
      }

      assert Assert.check(ownsImage != null);
      return ownsImage;
   }

   // Writes the model's fields directly, bypassing its setters.
   protected void setBooleanProperty(ImageWidgetModel model, int id, boolean value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      // Ids 7600 to 7602 are inherited widget flags held in this model's own fields. Any id not
      // listed here goes to super.applyBoolean; because that is a super call, it never loops back
      // into this class's override.
      switch(id) {
      case 7600:
         model.visible = value;
         break;
      case 7601:
         model.flag7601 = value;
         break;
      case 7602:
         model.flag7602 = value;
         break;
      case 7625:
         model.shouldFillCompletely = value;
         break;
      case 7628:
         model.ownsImage = value;
         break;
      default:
         super.applyBoolean(model, id, value);
      }

   }

   /**
    * Reads go through the model's getters, unlike setBooleanProperty, which writes fields; an
    * unknown id falls back to the superclass getBoolean.
    */
   public boolean getBooleanProperty(ImageWidgetModel model, int id) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7600:
         return model.isVisible();
      case 7601:
         return model.isFlag7601();
      case 7602:
         return model.isFlag7602();
      case 7625:
         return model.isFillCompletely();
      case 7628:
         return model.ownsImage();
      default:
         return super.getBoolean(model, id);
      }
   }

   /**
    * Uses the model's ordinary setters; setBooleanOnWidget and the CoreDataObject setBooleanValue
    * both arrive here.
    */
   public void setBooleanValue(ImageWidgetModel model, int id, boolean value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7600:
         model.setVisible(value);
         break;
      case 7601:
         model.setFlag7601(value);
         break;
      case 7602:
         model.setFlag7602(value);
         break;
      case 7625:
         model.setFillCompletely(value);
         break;
      case 7628:
         model.setOwnsImage(value);
         break;
      default:
         super.setBooleanOnWidget(model, id, value);
      }

   }

   /**
    * Uses the model's state setters; both setBoolean overloads arrive here.
    */
   public void setBooleanState(ImageWidgetModel model, int id, boolean value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7600:
         model.setVisibleState(value);
         break;
      case 7601:
         model.setFlag7601State(value);
         break;
      case 7602:
         model.setFlag7602State(value);
         break;
      case 7625:
         model.setFillCompletelyState(value);
         break;
      case 7628:
         model.setOwnsImageState(value);
         break;
      default:
         super.setBoolean(model, id, value);
      }

   }

   /**
    * Hands a value listener to the model for one of the five boolean ids. The setValue and
    * putValue overrides both route here.
    */
   public void setValueProperty(ImageWidgetModel model, int id, ValueListener2 listener) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7600:
         model.setVisibleValue(listener);
         break;
      case 7601:
         model.setFlag7601Value(listener);
         break;
      case 7602:
         model.setFlag7602Value(listener);
         break;
      case 7625:
         model.setFillCompletelyValue(listener);
         break;
      case 7628:
         model.setOwnsImageValue(listener);
         break;
      default:
         super.setValue(model, id, listener);
      }

   }

   /**
    * Binds a listener to one boolean property. The applyValue and bindValue overrides route here,
    * and the fallback calls super.applyValue, which avoids recursing through this class's
    * applyValue.
    */
   public void bindValueProperty(ImageWidgetModel model, int id, ValueListener2 listener) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7600:
         model.bindVisible(listener);
         break;
      case 7601:
         model.bindFlag7601(listener);
         break;
      case 7602:
         model.bindFlag7602(listener);
         break;
      case 7625:
         model.bindFillCompletely(listener);
         break;
      case 7628:
         model.bindOwnsImage(listener);
         break;
      default:
         super.applyValue(model, id, listener);
      }

   }

   // Writes the model's fields directly, bypassing its setters.
   protected void setFloatProperty(ImageWidgetModel model, int id, float value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      // Only the two alignment ids are floats here; for example, id 7627 with value 0.25 sets
      // vertAlignment to 0.25 with no setter logic.
      switch(id) {
      case 7626:
         model.horizAlignment = value;
         break;
      case 7627:
         model.vertAlignment = value;
         break;
      default:
         super.applyFloat((CoreDataObject)model, id, value);
      }

   }

   public float getFloatProperty(ImageWidgetModel model, int id) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7626:
         return model.getHorizAlignment();
      case 7627:
         return model.getVertAlignment();
      default:
         return super.readFloat(model, id);
      }
   }

   /**
    * Example: setFloatValue(object, 7626, 0.25f) arrives from the CoreDataObject override and
    * calls model.setHorizAlignment(0.25f).
    */
   public void setFloatValue(ImageWidgetModel model, int id, float value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7626:
         model.setHorizAlignment(value);
         break;
      case 7627:
         model.setVertAlignment(value);
         break;
      default:
         super.setFloatValue((CoreDataObject)model, id, value);
      }

   }

   public void setFloatState(ImageWidgetModel model, int id, float value) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7626:
         model.setHorizAlignmentState(value);
         break;
      case 7627:
         model.setVertAlignmentState(value);
         break;
      default:
         super.setFloat((CoreDataObject)model, id, value);
      }

   }

   /**
    * Attaches value listeners to the alignment floats; updateValueState routes here.
    */
   public void setValueState(ImageWidgetModel model, int id, ValueListener2 listener) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7626:
         model.setHorizAlignmentValue(listener);
         break;
      case 7627:
         model.setVertAlignmentValue(listener);
         break;
      default:
         super.updateValueState(model, id, listener);
      }

   }

   /**
    * Binds listeners to the alignment floats; updateValueOrigin routes here.
    */
   public void setValueOrigin(ImageWidgetModel model, int id, ValueListener2 listener) {
      assert Assert.check(model != null);
      assert Assert.check(id != 0);

      switch(id) {
      case 7626:
         model.bindHorizAlignment(listener);
         break;
      case 7627:
         model.bindVertAlignment(listener);
         break;
      default:
         super.updateValueOrigin(model, id, listener);
      }

   }

   /**
    * Passing a widget that is not an ImageWidgetModel throws ClassCastException. The same holds
    * for every cast override below.
    */
   @Override
   public void applyValue(Widget widget, int id, ValueListener2 listener) {
      this.bindValueProperty((ImageWidgetModel)widget, id, listener);
   }

   @Override
   public void setValue(Widget widget, int id, ValueListener2 listener) {
      this.setValueProperty((ImageWidgetModel)widget, id, listener);
   }

   @Override
   public void setBoolean(Widget widget, int id, boolean value) {
      this.setBooleanState((ImageWidgetModel)widget, id, value);
   }

   @Override
   public void setBooleanOnWidget(Widget widget, int id, boolean value) {
      this.setBooleanValue((ImageWidgetModel)widget, id, value);
   }

   @Override
   public boolean getBoolean(Widget widget, int id) {
      return this.getBooleanProperty((ImageWidgetModel)widget, id);
   }

   @Override
   protected void applyBoolean(Widget widget, int id, boolean value) {
      this.setBooleanProperty((ImageWidgetModel)widget, id, value);
   }

   /**
    * The controller is a fully made model from ImageWidgetModel.create(), not the bare one that
    * createNode returns.
    */
   @Override
   public CoreNode createController() {
      return this.createDefaultModel();
   }

   @Override
   public void updateValueOrigin(CoreDataObject object, int id, ValueListener2 listener) {
      this.setValueOrigin((ImageWidgetModel)object, id, listener);
   }

   @Override
   public void updateValueState(CoreDataObject object, int id, ValueListener2 listener) {
      this.setValueState((ImageWidgetModel)object, id, listener);
   }

   @Override
   public void setFloat(CoreDataObject object, int id, float value) {
      this.setFloatState((ImageWidgetModel)object, id, value);
   }

   /**
    * The cast makes the ImageWidgetModel overload the more specific match, so this calls the typed
    * method rather than itself; without the cast it would recurse forever.
    */
   @Override
   public void setFloatValue(CoreDataObject object, int id, float value) {
      this.setFloatValue((ImageWidgetModel)object, id, value);
   }

   @Override
   protected void applyFloat(CoreDataObject object, int id, float value) {
      this.setFloatProperty((ImageWidgetModel)object, id, value);
   }

   @Override
   public float readFloat(CoreDataObject object, int id) {
      return this.getFloatProperty((ImageWidgetModel)object, id);
   }

   @Override
   public void bindValue(CoreDataObject object, int id, ValueListener2 listener) {
      this.bindValueProperty((ImageWidgetModel)object, id, listener);
   }

   @Override
   public void putValue(CoreDataObject object, int id, ValueListener2 listener) {
      this.setValueProperty((ImageWidgetModel)object, id, listener);
   }

   @Override
   public void setBoolean(CoreDataObject object, int id, boolean value) {
      this.setBooleanState((ImageWidgetModel)object, id, value);
   }

   @Override
   public void setBooleanValue(CoreDataObject object, int id, boolean value) {
      this.setBooleanValue((ImageWidgetModel)object, id, value);
   }

   @Override
   protected void applyBoolean(CoreDataObject object, int id, boolean value) {
      this.setBooleanProperty((ImageWidgetModel)object, id, value);
   }

   @Override
   public boolean readBoolean(CoreDataObject object, int id) {
      return this.getBooleanProperty((ImageWidgetModel)object, id);
   }

   /**
    * Returns the model built by the plain constructor in createModel.
    */
   @Override
   protected CoreNode createNode() {
      return this.createModel();
   }
}
