/*
 * Describes a device data object's properties as lazily built shared objects and routes typed
 * property access, given a data object and a numeric property id, to that object's own accessors.
 * Callers usually enter through the base-typed overrides at the end. Each one casts to
 * AuxiliaryDeviceContentsData and forwards to a typed overload, whose switch handles this class's
 * ids and passes every other id to the superclass. Each value kind (UUID, string, boolean, option,
 * child) has six operations: assign writes the field directly, get reads through the getter, set
 * and set-override call the matching setters, and add or remove manage listeners. The id given to
 * each property constructor must equal the case label that handles it.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ColorOptionType;
import unnamed.ColorOptionValue;
import unnamed.DetailPanel;
import unnamed.EditablePanelData;
import unnamed.DebugAssert;
import unnamed.ModeValue;
import unnamed.ModelDataObject;
import unnamed.OptionProperty;
import unnamed.PanelData;
import unnamed.ReferenceStrength;
import unnamed.StateValue;
import unnamed.StringProperty;
import unnamed.StyleValue;
import unnamed.UuidProperty;
import unnamed.ValueListener2;

/**
 * Describes the properties of auxiliary device contents and dispatches
 * property access by property id to the matching field of the data object.
 */
public class AuxiliaryDeviceContents extends DocumentObjectClass {

    /**
     * Shared descriptor passed as the owner argument to every property the getters below create.
     * The private constructor gives it the fixed name and type id of this class.
     */
    public static final AuxiliaryDeviceContents INSTANCE = new AuxiliaryDeviceContents();

    /**
     * Each property field starts null and is filled on the first call to its getter. Every later
     * call returns that same object, so the id and arguments given at creation apply for the life
     * of the class.
     */
    private static UuidProperty uuidProperty = null;

    private static StringProperty nameProperty = null;

    private static StringProperty descriptionProperty = null;

    private static StringProperty creatorProperty = null;

    private static StringProperty commentProperty = null;

    private static StringProperty keywordsProperty = null;

    private static StringProperty categoryProperty = null;

    private static BooleanProperty hasBeenModifiedProperty = null;

    /**
     * Child property for the detail panel. Its getter also sets the not_engine attribute on it,
     * once, at creation.
     */
    private static ChildProperty detailPanelProperty = null;

    /**
     * Option property for the accent color, created lazily like the others and also tagged
     * not_engine at creation.
     */
    private static OptionProperty accentColorProperty = null;


    /**
     * Private, so outside code reaches this class through INSTANCE. The name and type id are
     * passed unchanged to the superclass.
     */
    private AuxiliaryDeviceContents() {
        super("auxiliary_device_contents", 1744);
    }

    /**
     * Lets a subclass reuse this dispatch logic under its own name and type id. The property
     * fields are static and always name INSTANCE as owner, whichever subclass calls the getters.
     */
    protected AuxiliaryDeviceContents(String nameIn,
            int typeIdIn) {
        super(nameIn, typeIdIn);
    }

    @Override
    public void initialize() {
        initialize(DocumentObjectClass.DEFAULT);
    }

    @Override
    protected void collectProperties(List propertiesOut) {
        super.collectProperties(propertiesOut);
        addProperty(getUuidProperty(), propertiesOut);
        addProperty(getNameProperty(), propertiesOut);
        addProperty(getDescriptionProperty(), propertiesOut);
        addProperty(getCreatorProperty(), propertiesOut);
        addProperty(getCommentProperty(), propertiesOut);
        addProperty(getKeywordsProperty(), propertiesOut);
        addProperty(getCategoryProperty(), propertiesOut);
        addProperty(getHasBeenModifiedProperty(), propertiesOut);
        addProperty(getDetailPanelProperty(), propertiesOut);
        addProperty(getAccentColorProperty(), propertiesOut);
    }

    @Override
    public void postInitialize() {
        super.postInitialize();
    }

    @Override
    public Class getObjectClass() {
        return AuxiliaryDeviceContentsData.class;
    }

    @Override
    public String getTypeName() {
        return "device";
    }

    /**
     * Creates the UUID property with id 6369, the label the UUID dispatch methods switch on.
     * Changing one without the other would send this property's access to the superclass.
     */
    public UuidProperty getUuidProperty() {
        if (uuidProperty == null) {
            uuidProperty = new UuidProperty("device_UUID", 6369, INSTANCE, null, 0x18A);
        }
        // Java evaluates this check only when assertions are enabled. It records that the lazy
        // creation above always leaves a non-null value to return.
        assert (DebugAssert.check(uuidProperty != null));
        return uuidProperty;
    }

    public StringProperty getNameProperty() {
        if (nameProperty == null) {
            // The id 6370 must match the string dispatch cases. The description, comment, keywords
            // and category properties use the same arguments, each with its own id.
            nameProperty = new StringProperty("device_name", 6370, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(nameProperty != null));
        return nameProperty;
    }

    public StringProperty getDescriptionProperty() {
        if (descriptionProperty == null) {
            descriptionProperty = new StringProperty("description", 6371, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(descriptionProperty != null));
        return descriptionProperty;
    }

    public StringProperty getCreatorProperty() {
        if (creatorProperty == null) {
            // Unlike the other five string properties, creator passes null instead of the empty
            // string as its fourth argument.
            creatorProperty = new StringProperty("creator", 6372, INSTANCE, null, null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(creatorProperty != null));
        return creatorProperty;
    }

    public StringProperty getCommentProperty() {
        if (commentProperty == null) {
            commentProperty = new StringProperty("comment", 6373, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(commentProperty != null));
        return commentProperty;
    }

    public StringProperty getKeywordsProperty() {
        if (keywordsProperty == null) {
            keywordsProperty = new StringProperty("keywords", 6374, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(keywordsProperty != null));
        return keywordsProperty;
    }

    public StringProperty getCategoryProperty() {
        if (categoryProperty == null) {
            categoryProperty = new StringProperty("category", 6375, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18A);
        }
        assert (DebugAssert.check(categoryProperty != null));
        return categoryProperty;
    }

    public BooleanProperty getHasBeenModifiedProperty() {
        if (hasBeenModifiedProperty == null) {
            // Built with id 6376, the only case in the boolean dispatch methods, and with true as
            // its value argument.
            hasBeenModifiedProperty = new BooleanProperty("has_been_modified", 6376, INSTANCE, true, 0x18A);
        }
        assert (DebugAssert.check(hasBeenModifiedProperty != null));
        return hasBeenModifiedProperty;
    }

    public ChildProperty getDetailPanelProperty() {
        if (detailPanelProperty == null) {
            // A weak-strength child of type DetailPanel with id 6695, which matches the
            // detail-panel case in every child dispatch method. The not_engine attribute is set
            // inside the null check, so it is applied exactly once.
            detailPanelProperty = new ChildProperty("detail_panel", 6695, INSTANCE, DetailPanel.INSTANCE, ReferenceStrength.WEAK, "detail_panel", true, 0x18A);
            detailPanelProperty.setAttribute("not_engine", Boolean.TRUE);
        }
        assert (DebugAssert.check(detailPanelProperty != null));
        return detailPanelProperty;
    }

    public OptionProperty getAccentColorProperty() {
        if (accentColorProperty == null) {
            // Takes its values from ColorOptionType and is built with that type's first value, at
            // index 0. Its last argument is 0x19A, whereas every other property here passes 0x18A.
            // Id 9796 matches the accent-color case in the option dispatch methods.
            accentColorProperty = new OptionProperty("accent_color", 9796, INSTANCE, ColorOptionType.INSTANCE, ColorOptionType.INSTANCE.getValueAt(0), 0x19A);
            accentColorProperty.setAttribute("not_engine", Boolean.TRUE);
        }
        assert (DebugAssert.check(accentColorProperty != null));
        return accentColorProperty;
    }

    /**
     * Writes the field directly instead of calling setDeviceUuid, so nothing the setter adds runs.
     * Any id other than 6369 goes to the superclass unchanged.
     */
    protected void assignUuid(AuxiliaryDeviceContentsData full, int id, UUID value) {
        assert (DebugAssert.check(full != null));
        // With assertions enabled these checks reject a null data object and an id of zero. With
        // assertions disabled, neither check runs.
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                full.deviceUuid = value;
                break;
            }
            default: {
                super.assignUuid(full, id, value);
                break;
            }
        }
    }

    /**
     * Reads through getDeviceUuid rather than the raw field, which makes it the read side of
     * setUuid rather than of assignUuid.
     */
    public UUID getUuid(AuxiliaryDeviceContentsData full, int id) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                return full.getDeviceUuid();
            }
            default: {
                return super.getUuid(full, id);
            }
        }
    }

    /**
     * Goes through setDeviceUuid, unlike assignUuid, which bypasses the setter and writes the
     * field itself.
     */
    public void setUuid(AuxiliaryDeviceContentsData full, int id, UUID value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                full.setDeviceUuid(value);
                break;
            }
            default: {
                super.setUuid(full, id, value);
                break;
            }
        }
    }

    /**
     * Routes id 6369 to the override setter. The cast in the default branch makes Java bind the
     * call to the superclass overload taking CoreDataObject instead of a more specific one.
     */
    public void setUuidOverride(AuxiliaryDeviceContentsData full, int id, UUID value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                full.setDeviceUuidOverride(value);
                break;
            }
            default: {
                super.setUuidOverride((CoreDataObject) full, id, value);
                break;
            }
        }
    }

    /**
     * The listener is registered only for id 6369, through addDeviceUuidListener. Any other id
     * passes the listener to the superclass to register there.
     */
    public void addUuidListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<UUID> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                full.addDeviceUuidListener(listenerin);
                break;
            }
            default: {
                super.addUuidListener(full, id, listenerin);
                break;
            }
        }
    }

    /**
     * Must receive the same id as the matching add call. Otherwise the removal is routed to
     * another property's accessor and the original listener stays registered.
     */
    public void removeUuidListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<UUID> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6369: {
                full.removeDeviceUuidListener(listenerin);
                break;
            }
            default: {
                super.removeUuidListener(full, id, listenerin);
                break;
            }
        }
    }

    /**
     * The six string ids, 6370 to 6375, map to name, description, creator, comment, keywords and
     * category in the order the getters create them. For example, id 6373 writes full.comment
     * directly, bypassing setComment.
     */
    protected void assignString(AuxiliaryDeviceContentsData full, int id, String value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                full.deviceName = value;
                break;
            }
            case 6371: {
                full.description = value;
                break;
            }
            case 6372: {
                full.creator = value;
                break;
            }
            case 6373: {
                full.comment = value;
                break;
            }
            case 6374: {
                full.keywords = value;
                break;
            }
            case 6375: {
                full.category = value;
                break;
            }
            default: {
                super.assignString(full, id, value);
                break;
            }
        }
    }

    /**
     * Example: getString(data, 6374) returns data.getKeywords(). An id outside 6370 to 6375 falls
     * to the default branch and is answered by the superclass.
     */
    public String getString(AuxiliaryDeviceContentsData full, int id) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                return full.getDeviceName();
            }
            case 6371: {
                return full.getDescription();
            }
            case 6372: {
                return full.getCreator();
            }
            case 6373: {
                return full.getComment();
            }
            case 6374: {
                return full.getKeywords();
            }
            case 6375: {
                return full.getCategory();
            }
            default: {
                // The cast makes Java select the superclass overload declared for CoreDataObject.
                // Without it, the most specific overload matching the argument's type would be
                // chosen.
                return super.getString((CoreDataObject) full, id);
            }
        }
    }

    /**
     * Each case calls the field's setter, so a value set by id follows the same path as a direct
     * call to that setter on the data object.
     */
    public void setString(AuxiliaryDeviceContentsData full, int id, String value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                full.setDeviceName(value);
                break;
            }
            case 6371: {
                full.setDescription(value);
                break;
            }
            case 6372: {
                full.setCreator(value);
                break;
            }
            case 6373: {
                full.setComment(value);
                break;
            }
            case 6374: {
                full.setKeywords(value);
                break;
            }
            case 6375: {
                full.setCategory(value);
                break;
            }
            default: {
                super.setString(full, id, value);
                break;
            }
        }
    }

    /**
     * Handles the same six ids as setString but calls each field's Override setter. The default
     * branch again binds to the CoreDataObject overload through the cast.
     */
    public void setStringOverride(AuxiliaryDeviceContentsData full, int id, String value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                full.setDeviceNameOverride(value);
                break;
            }
            case 6371: {
                full.setDescriptionOverride(value);
                break;
            }
            case 6372: {
                full.setCreatorOverride(value);
                break;
            }
            case 6373: {
                full.setCommentOverride(value);
                break;
            }
            case 6374: {
                full.setKeywordsOverride(value);
                break;
            }
            case 6375: {
                full.setCategoryOverride(value);
                break;
            }
            default: {
                super.setStringOverride((CoreDataObject) full, id, value);
                break;
            }
        }
    }

    /**
     * A listener is attached through one field's own add method. For example, a listener added
     * with id 6371 goes only to addDescriptionListener, so it is tied to the description field
     * alone.
     */
    public void addStringListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<String> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                full.addDeviceNameListener(listenerin);
                break;
            }
            case 6371: {
                full.addDescriptionListener(listenerin);
                break;
            }
            case 6372: {
                full.addCreatorListener(listenerin);
                break;
            }
            case 6373: {
                full.addCommentListener(listenerin);
                break;
            }
            case 6374: {
                full.addKeywordsListener(listenerin);
                break;
            }
            case 6375: {
                full.addCategoryListener(listenerin);
                break;
            }
            default: {
                super.addStringListener((CoreDataObject) full, id, listenerin);
                break;
            }
        }
    }

    /**
     * Mirrors addStringListener case for case. The same listener and id must be passed to detach
     * it from the field it was added to.
     */
    public void removeStringListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<String> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6370: {
                full.removeDeviceNameListener(listenerin);
                break;
            }
            case 6371: {
                full.removeDescriptionListener(listenerin);
                break;
            }
            case 6372: {
                full.removeCreatorListener(listenerin);
                break;
            }
            case 6373: {
                full.removeCommentListener(listenerin);
                break;
            }
            case 6374: {
                full.removeKeywordsListener(listenerin);
                break;
            }
            case 6375: {
                full.removeCategoryListener(listenerin);
                break;
            }
            default: {
                super.removeStringListener((CoreDataObject) full, id, listenerin);
                break;
            }
        }
    }

    /**
     * Only id 6376 is handled. Like the other assign methods, it stores straight into the field
     * without calling setHasBeenModified.
     */
    protected void assignBoolean(AuxiliaryDeviceContentsData full, int id, boolean value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                full.hasBeenModified = value;
                break;
            }
            default: {
                super.assignBoolean(full, id, value);
                break;
            }
        }
    }

    /**
     * Reads has_been_modified through its getter. Any other boolean id is answered by the
     * CoreDataObject overload of the superclass, chosen by the cast.
     */
    public boolean getBoolean(AuxiliaryDeviceContentsData full, int id) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                return full.getHasBeenModified();
            }
            default: {
                return super.getBoolean((CoreDataObject) full, id);
            }
        }
    }

    /**
     * Goes through setHasBeenModified for id 6376 and passes every other id to the superclass.
     */
    public void setBoolean(AuxiliaryDeviceContentsData full, int id, boolean value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                full.setHasBeenModified(value);
                break;
            }
            default: {
                super.setBoolean(full, id, value);
                break;
            }
        }
    }

    /**
     * Override counterpart of setBoolean for the same single id.
     */
    public void setBooleanOverride(AuxiliaryDeviceContentsData full, int id, boolean value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                full.setHasBeenModifiedOverride(value);
                break;
            }
            default: {
                super.setBooleanOverride(full, id, value);
                break;
            }
        }
    }

    /**
     * Registers the listener through addHasBeenModifiedListener for id 6376 only. Other ids are
     * delegated with the listener unchanged.
     */
    public void addBooleanListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<Boolean> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                full.addHasBeenModifiedListener(listenerin);
                break;
            }
            default: {
                super.addBooleanListener(full, id, listenerin);
                break;
            }
        }
    }

    public void removeBooleanListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<Boolean> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6376: {
                full.removeHasBeenModifiedListener(listenerin);
                break;
            }
            default: {
                super.removeBooleanListener(full, id, listenerin);
                break;
            }
        }
    }

    /**
     * Four option ids are handled: 6566 for mode, 9796 for accent color, 11047 for style and 11110
     * for state. Each cast throws ClassCastException if the value is of another option type, for
     * example a ModeValue passed with id 9796. A null value passes the cast and clears the field.
     */
    protected void assignOption(AuxiliaryDeviceContentsData full, int id, CoreOptionValue value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                full.mode = (ModeValue) value;
                break;
            }
            case 9796: {
                full.accentColor = (ColorOptionValue) value;
                break;
            }
            case 11047: {
                full.style = (StyleValue) value;
                break;
            }
            case 11110: {
                full.state = (StateValue) value;
                break;
            }
            default: {
                super.assignOption(full, id, value);
                break;
            }
        }
    }

    /**
     * Returns the stored value as a CoreOptionValue without casting. The caller must cast it back
     * to the concrete type for the id, for example ColorOptionValue for 9796.
     */
    public CoreOptionValue getOption(AuxiliaryDeviceContentsData full, int id) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                return full.getMode();
            }
            case 9796: {
                return full.getAccentColor();
            }
            case 11047: {
                return full.getStyle();
            }
            case 11110: {
                return full.getState();
            }
            default: {
                return super.getOption(full, id);
            }
        }
    }

    /**
     * Uses the same four ids and the same casts as assignOption, but writes through each field's
     * setter.
     */
    public void setOption(AuxiliaryDeviceContentsData full, int id, CoreOptionValue value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                full.setMode((ModeValue) value);
                break;
            }
            case 9796: {
                full.setAccentColor((ColorOptionValue) value);
                break;
            }
            case 11047: {
                full.setStyle((StyleValue) value);
                break;
            }
            case 11110: {
                full.setState((StateValue) value);
                break;
            }
            default: {
                super.setOption(full, id, value);
                break;
            }
        }
    }

    /**
     * Calls each field's Override setter. A value of the wrong option type fails its cast before
     * any setter runs.
     */
    public void setOptionOverride(AuxiliaryDeviceContentsData full, int id, CoreOptionValue value) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                full.setModeOverride((ModeValue) value);
                break;
            }
            case 9796: {
                full.setAccentColorOverride((ColorOptionValue) value);
                break;
            }
            case 11047: {
                full.setStyleOverride((StyleValue) value);
                break;
            }
            case 11110: {
                full.setStateOverride((StateValue) value);
                break;
            }
            default: {
                super.setOptionOverride(full, id, value);
                break;
            }
        }
    }

    /**
     * Registers the listener on one of the four option fields selected by id. Other ids go to the
     * superclass.
     */
    public void addOptionListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<CoreOptionValue> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                full.addModeListener(listenerin);
                break;
            }
            case 9796: {
                full.addAccentColorListener(listenerin);
                break;
            }
            case 11047: {
                full.addStyleListener(listenerin);
                break;
            }
            case 11110: {
                full.addStateListener(listenerin);
                break;
            }
            default: {
                super.addOptionListener(full, id, listenerin);
                break;
            }
        }
    }

    /**
     * Counterpart of addOptionListener. The id must match the one used when the listener was
     * added.
     */
    public void removeOptionListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<CoreOptionValue> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6566: {
                full.removeModeListener(listenerin);
                break;
            }
            case 9796: {
                full.removeAccentColorListener(listenerin);
                break;
            }
            case 11047: {
                full.removeStyleListener(listenerin);
                break;
            }
            case 11110: {
                full.removeStateListener(listenerin);
                break;
            }
            default: {
                super.removeOptionListener(full, id, listenerin);
                break;
            }
        }
    }

    /**
     * This method assigns the contents node and the three panel children.
     */
    protected void assignChild(AuxiliaryDeviceContentsData full, int id, CoreNode childIn) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            // A null childIn passes the cast and clears the field. A node of another class makes
            // the cast throw ClassCastException before anything is stored.
            case 6194: {
                full.contentsNode = (ContentsNode) childIn;
                break;
            }
            case 6695: {
                full.detailPanel = (PanelData) childIn;
                break;
            }
            case 6834: {
                full.primaryPanel = (PanelData) childIn;
                break;
            }
            case 9820: {
                full.secondaryPanel = (PanelData) childIn;
                break;
            }
            default: {
                super.assignChild(full, id, childIn);
                break;
            }
        }
    }

    /**
     * Besides the four stored children, this method also answers id 181 with the container. No
     * set, override or listener method in this class has a case for 181, so those operations on it
     * go to the superclass.
     */
    public CoreNode getChild(AuxiliaryDeviceContentsData full, int id) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 181: {
                return full.getContainer();
            }
            case 6194: {
                return full.getContentsNode();
            }
            case 6695: {
                return full.getDetailPanel();
            }
            case 6834: {
                return full.getPrimaryPanel();
            }
            case 9820: {
                return full.getSecondaryPanel();
            }
            default: {
                return super.getChild(full, id);
            }
        }
    }

    /**
     * Each handled case returns at once, so the superclass call after the switch runs only for
     * unmatched ids. The primary and secondary panels must be EditablePanelData: a plain PanelData
     * passes the first cast but fails the second with ClassCastException, while null passes both.
     */
    public void setChild(AuxiliaryDeviceContentsData full, int id, CoreNode childIn) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6194: {
                full.setContentsNode((ContentsNode) childIn);
                return;
            }
            case 6695: {
                full.setDetailPanel((PanelData) childIn);
                return;
            }
            case 6834: {
                full.setPrimaryPanel((EditablePanelData) ((PanelData) childIn));
                return;
            }
            case 9820:
                full.setSecondaryPanel((EditablePanelData) ((PanelData) childIn));
                return;
            default:
                break;
        }
        super.setChild(full, id, childIn);
    }

    /**
     * Has no case for the contents node id 6194, so an override of that child goes to the
     * superclass. The two panel cases need EditablePanelData, as in setChild.
     */
    public void setChildOverride(AuxiliaryDeviceContentsData full, int id, CoreNode childIn) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6695: {
                full.setDetailPanelOverride((PanelData) childIn);
                return;
            }
            case 6834:
                full.setPrimaryPanelOverride((EditablePanelData) ((PanelData) childIn));
                return;
            case 9820:
                full.setSecondaryPanelOverride((EditablePanelData) ((PanelData) childIn));
                return;
            default:
                break;
        }
        super.setChildOverride(full, id, childIn);
    }

    /**
     * Protected, whereas the UUID, string, boolean and option listener methods are public. Covers
     * the same four child ids as setChild and returns early for each.
     */
    protected void addChildListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<CoreNode> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6194: {
                full.addContentsNodeListener(listenerin);
                return;
            }
            case 6695:
                full.addDetailPanelListener(listenerin);
                return;
            case 6834:
                full.addPrimaryPanelListener(listenerin);
                return;
            case 9820:
                full.addSecondaryPanelListener(listenerin);
                return;
            default:
                break;
        }
        super.addChildListener(full, id, listenerin);
    }

    /**
     * Same routing as addChildListener. Unmatched ids fall out of the switch to the superclass
     * call.
     */
    protected void removeChildListener(AuxiliaryDeviceContentsData full, int id, ValueListener2<CoreNode> listenerin) {
        assert (DebugAssert.check(full != null));
        assert (DebugAssert.check(id != 0));
        switch (id) {
            case 6194: {
                full.removeContentsNodeListener(listenerin);
                return;
            }
            case 6695:
                full.removeDetailPanelListener(listenerin);
                return;
            case 6834:
                full.removePrimaryPanelListener(listenerin);
                return;
            case 9820:
                full.removeSecondaryPanelListener(listenerin);
                return;
            default:
                break;
        }
        super.removeChildListener(full, id, listenerin);
    }

    /**
     * Each base-typed override casts and calls the typed overload. Because the argument's static
     * type is then AuxiliaryDeviceContentsData, Java picks the more specific overload instead of
     * this method, so there is no recursion. A data object of any other class throws
     * ClassCastException here.
     */
    @Override
    protected void removeChildListener(DocumentDataObject info, int id, ValueListener2<CoreNode> listenerin) {
        removeChildListener((AuxiliaryDeviceContentsData) info, id, listenerin);
    }

    @Override
    protected void addChildListener(DocumentDataObject info, int id, ValueListener2<CoreNode> listenerin) {
        addChildListener((AuxiliaryDeviceContentsData) info, id, listenerin);
    }

    @Override
    public void setChildOverride(DocumentDataObject info, int id, CoreNode childIn) {
        setChildOverride((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    @Override
    public void setChild(DocumentDataObject info, int id, CoreNode childIn) {
        setChild((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    @Override
    public CoreNode getChild(DocumentDataObject info, int id) {
        return getChild((AuxiliaryDeviceContentsData) info, id);
    }

    @Override
    protected void assignChild(DocumentDataObject info, int id, CoreNode childIn) {
        assignChild((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    /**
     * The option overrides for DocumentDataObject follow the same cast-and-forward pattern, so
     * option access through that type reaches the four option cases above.
     */
    @Override
    public void removeOptionListener(DocumentDataObject info, int id, ValueListener2<CoreOptionValue> listener) {
        removeOptionListener((AuxiliaryDeviceContentsData) info, id, listener);
    }

    @Override
    public void addOptionListener(DocumentDataObject info, int id, ValueListener2<CoreOptionValue> listener) {
        addOptionListener((AuxiliaryDeviceContentsData) info, id, listener);
    }

    @Override
    public void setOptionOverride(DocumentDataObject info, int id, CoreOptionValue value) {
        setOptionOverride((AuxiliaryDeviceContentsData) info, id, value);
    }

    @Override
    public void setOption(DocumentDataObject info, int id, CoreOptionValue value) {
        setOption((AuxiliaryDeviceContentsData) info, id, value);
    }

    @Override
    public CoreOptionValue getOption(DocumentDataObject info, int id) {
        return getOption((AuxiliaryDeviceContentsData) info, id);
    }

    @Override
    protected void assignOption(DocumentDataObject info, int id, CoreOptionValue value) {
        assignOption((AuxiliaryDeviceContentsData) info, id, value);
    }

    /**
     * The ModelDataObject overrides repeat the cast-and-forward for callers that hold the data
     * object as that type. Every one ends in the typed child methods.
     */
    @Override
    protected void removeChildListener(ModelDataObject info, int id, ValueListener2<CoreNode> listenerin) {
        removeChildListener((AuxiliaryDeviceContentsData) info, id, listenerin);
    }

    @Override
    protected void addChildListener(ModelDataObject info, int id, ValueListener2<CoreNode> listenerin) {
        addChildListener((AuxiliaryDeviceContentsData) info, id, listenerin);
    }

    @Override
    public void setChildOverride(ModelDataObject info, int id, CoreNode childIn) {
        setChildOverride((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    @Override
    public void setChild(ModelDataObject info, int id, CoreNode childIn) {
        setChild((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    @Override
    public CoreNode getChild(ModelDataObject info, int id) {
        return getChild((AuxiliaryDeviceContentsData) info, id);
    }

    @Override
    protected void assignChild(ModelDataObject info, int id, CoreNode childIn) {
        assignChild((AuxiliaryDeviceContentsData) info, id, childIn);
    }

    /**
     * The CoreDataObject child overrides complete the set, so a caller holding any of the three
     * base types reaches the same typed switch.
     */
    @Override
    protected void removeChildListener(CoreDataObject dataObject, int id, ValueListener2<CoreNode> listenerin) {
        removeChildListener((AuxiliaryDeviceContentsData) dataObject, id, listenerin);
    }

    @Override
    protected void addChildListener(CoreDataObject dataObject, int id, ValueListener2<CoreNode> listenerin) {
        addChildListener((AuxiliaryDeviceContentsData) dataObject, id, listenerin);
    }

    @Override
    public void setChildOverride(CoreDataObject dataObject, int id, CoreNode childIn) {
        setChildOverride((AuxiliaryDeviceContentsData) dataObject, id, childIn);
    }

    @Override
    public void setChild(CoreDataObject dataObject, int id, CoreNode childIn) {
        setChild((AuxiliaryDeviceContentsData) dataObject, id, childIn);
    }

    @Override
    protected void assignChild(CoreDataObject dataObject, int id, CoreNode childIn) {
        assignChild((AuxiliaryDeviceContentsData) dataObject, id, childIn);
    }

    @Override
    public CoreNode getChild(CoreDataObject dataObject, int id) {
        return getChild((AuxiliaryDeviceContentsData) dataObject, id);
    }

    /**
     * The UUID overrides take CoreDataObject only, so UUID access by id always enters here before
     * reaching the typed switch on 6369.
     */
    @Override
    public void removeUuidListener(CoreDataObject dataObject, int id, ValueListener2<UUID> listener) {
        removeUuidListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void addUuidListener(CoreDataObject dataObject, int id, ValueListener2<UUID> listener) {
        addUuidListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void setUuidOverride(CoreDataObject dataObject, int id, UUID value) {
        setUuidOverride((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public void setUuid(CoreDataObject dataObject, int id, UUID value) {
        setUuid((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    protected void assignUuid(CoreDataObject dataObject, int id, UUID value) {
        assignUuid((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public UUID getUuid(CoreDataObject dataObject, int id) {
        return getUuid((AuxiliaryDeviceContentsData) dataObject, id);
    }

    /**
     * Option access declared on CoreDataObject also lands in the typed option methods, with the
     * same casting rules for the value.
     */
    @Override
    public void removeOptionListener(CoreDataObject dataObject, int id, ValueListener2<CoreOptionValue> listener) {
        removeOptionListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void addOptionListener(CoreDataObject dataObject, int id, ValueListener2<CoreOptionValue> listener) {
        addOptionListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void setOptionOverride(CoreDataObject dataObject, int id, CoreOptionValue value) {
        setOptionOverride((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public void setOption(CoreDataObject dataObject, int id, CoreOptionValue value) {
        setOption((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    protected void assignOption(CoreDataObject dataObject, int id, CoreOptionValue value) {
        assignOption((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public CoreOptionValue getOption(CoreDataObject dataObject, int id) {
        return getOption((AuxiliaryDeviceContentsData) dataObject, id);
    }

    /**
     * String overrides forward to the typed methods that switch on ids 6370 to 6375.
     */
    @Override
    public void removeStringListener(CoreDataObject dataObject, int id, ValueListener2<String> listener) {
        removeStringListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void addStringListener(CoreDataObject dataObject, int id, ValueListener2<String> listener) {
        addStringListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void setStringOverride(CoreDataObject dataObject, int id, String value) {
        setStringOverride((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public void setString(CoreDataObject dataObject, int id, String value) {
        setString((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    protected void assignString(CoreDataObject dataObject, int id, String value) {
        assignString((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public String getString(CoreDataObject dataObject, int id) {
        return getString((AuxiliaryDeviceContentsData) dataObject, id);
    }

    /**
     * Boolean overrides forward to the typed methods, which handle only id 6376 themselves.
     */
    @Override
    public void removeBooleanListener(CoreDataObject dataObject, int id, ValueListener2<Boolean> listener) {
        removeBooleanListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void addBooleanListener(CoreDataObject dataObject, int id, ValueListener2<Boolean> listener) {
        addBooleanListener((AuxiliaryDeviceContentsData) dataObject, id, listener);
    }

    @Override
    public void setBooleanOverride(CoreDataObject dataObject, int id, boolean value) {
        setBooleanOverride((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    public void setBoolean(CoreDataObject dataObject, int id, boolean value) {
        setBoolean((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    @Override
    protected void assignBoolean(CoreDataObject dataObject, int id, boolean value) {
        assignBoolean((AuxiliaryDeviceContentsData) dataObject, id, value);
    }

    /**
     * Last of the forwarding overrides; like the others, it requires the object to be an
     * AuxiliaryDeviceContentsData, or the cast fails.
     */
    @Override
    public boolean getBoolean(CoreDataObject dataObject, int id) {
        return getBoolean((AuxiliaryDeviceContentsData) dataObject, id);
    }
}
