/*
 * Builds the single property type for channel records, registered under the name "channel" rather
 * than the class name. Its forty properties are each created with this type as owner, with ids
 * 24001 to 24040 counting up from the 24000 given to the super constructor in field order. The
 * accessors return the stored property objects themselves. addSettings appends them to the given
 * list after whatever the superclass adds, in that same field and id order.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.StringProperty;

/**
 * The type of channel records (AbstractChannel): title, subtitle and comment, the four links
 * (weak), the 24 owned ports, the device and slot lists, label, display name and colour name,
 * and the muted, soloed, visible and active flags (defaults as the record's fields).
 */
public class Schema extends ContextSource {

    /**
     * Created through the private constructor while the class initializes, so the first use of
     * Schema builds all forty properties at once and every user shares them.
     */
    public static final Schema INSTANCE = new Schema();

    /**
     * Every string property here starts empty and passes the same null, 0, Integer.MAX_VALUE, 0
     * after the default. Title, subtitle and comment therefore differ only by name and id, as do
     * label, display name and colour name further down.
     */
    private final StringProperty titleProperty = new StringProperty("title", 24001, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty subtitleProperty = new StringProperty("subtitle", 24002, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty commentProperty = new StringProperty("comment", 24003, this, "", null, 0, Integer.MAX_VALUE, 0);
    /**
     * The four links, ids 24004 to 24007, are the only children passing ReferenceStrength.WEAK,
     * and each pairs it with true after the repeated name. The 24 children below all pair STRONG
     * with false. Keep that pairing in mind when adding a child, as every child in this type
     * follows it.
     */
    private final ChildProperty primaryInputProperty = new ChildProperty("primary_input", 24004, this, null, ReferenceStrength.WEAK, "primary_input", true, 0);
    private final ChildProperty secondaryInputProperty = new ChildProperty("secondary_input", 24005, this, null, ReferenceStrength.WEAK, "secondary_input", true, 0);
    private final ChildProperty tertiaryInputProperty = new ChildProperty("tertiary_input", 24006, this, null, ReferenceStrength.WEAK, "tertiary_input", true, 0);
    private final ChildProperty mainOutputProperty = new ChildProperty("main_output", 24007, this, null, ReferenceStrength.WEAK, "main_output", true, 0);
    /**
     * From mixer_port to track_root are the 24 STRONG children, ids 24008 to 24031. Like the
     * links, each passes its name twice, first and again after the strength, and the two strings
     * match for every child in this type.
     */
    private final ChildProperty mixerPortProperty = new ChildProperty("mixer_port", 24008, this, null, ReferenceStrength.STRONG, "mixer_port", false, 0);
    private final ChildProperty sendsPortProperty = new ChildProperty("sends_port", 24009, this, null, ReferenceStrength.STRONG, "sends_port", false, 0);
    private final ChildProperty panPortProperty = new ChildProperty("pan_port", 24010, this, null, ReferenceStrength.STRONG, "pan_port", false, 0);
    private final ChildProperty volumePortProperty = new ChildProperty("volume_port", 24011, this, null, ReferenceStrength.STRONG, "volume_port", false, 0);
    private final ChildProperty mutePortProperty = new ChildProperty("mute_port", 24012, this, null, ReferenceStrength.STRONG, "mute_port", false, 0);
    private final ChildProperty soloPortProperty = new ChildProperty("solo_port", 24013, this, null, ReferenceStrength.STRONG, "solo_port", false, 0);
    private final ChildProperty armPortProperty = new ChildProperty("arm_port", 24014, this, null, ReferenceStrength.STRONG, "arm_port", false, 0);
    private final ChildProperty metersPortProperty = new ChildProperty("meters_port", 24015, this, null, ReferenceStrength.STRONG, "meters_port", false, 0);
    private final ChildProperty automationPortProperty = new ChildProperty("automation_port", 24016, this, null, ReferenceStrength.STRONG, "automation_port", false, 0);
    private final ChildProperty routingPortProperty = new ChildProperty("routing_port", 24017, this, null, ReferenceStrength.STRONG, "routing_port", false, 0);
    private final ChildProperty devicesBusProperty = new ChildProperty("devices_bus", 24018, this, null, ReferenceStrength.STRONG, "devices_bus", false, 0);
    private final ChildProperty clipsBusProperty = new ChildProperty("clips_bus", 24019, this, null, ReferenceStrength.STRONG, "clips_bus", false, 0);
    private final ChildProperty scenesBusProperty = new ChildProperty("scenes_bus", 24020, this, null, ReferenceStrength.STRONG, "scenes_bus", false, 0);
    private final ChildProperty slotsBusProperty = new ChildProperty("slots_bus", 24021, this, null, ReferenceStrength.STRONG, "slots_bus", false, 0);
    private final ChildProperty lanesBusProperty = new ChildProperty("lanes_bus", 24022, this, null, ReferenceStrength.STRONG, "lanes_bus", false, 0);
    /**
     * Grouping through track_root are built exactly like the ports and buses above, STRONG with
     * false. Within this type nothing distinguishes them but name and id.
     */
    private final ChildProperty groupingProperty = new ChildProperty("grouping", 24023, this, null, ReferenceStrength.STRONG, "grouping", false, 0);
    private final ChildProperty faderProperty = new ChildProperty("fader", 24024, this, null, ReferenceStrength.STRONG, "fader", false, 0);
    private final ChildProperty meterProperty = new ChildProperty("meter", 24025, this, null, ReferenceStrength.STRONG, "meter", false, 0);
    private final ChildProperty modulationProperty = new ChildProperty("modulation", 24026, this, null, ReferenceStrength.STRONG, "modulation", false, 0);
    private final ChildProperty sidechainProperty = new ChildProperty("sidechain", 24027, this, null, ReferenceStrength.STRONG, "sidechain", false, 0);
    private final ChildProperty colorSpaceProperty = new ChildProperty("color_space", 24028, this, null, ReferenceStrength.STRONG, "color_space", false, 0);
    private final ChildProperty trackTypeProperty = new ChildProperty("track_type", 24029, this, null, ReferenceStrength.STRONG, "track_type", false, 0);
    private final ChildProperty trackGroupProperty = new ChildProperty("track_group", 24030, this, null, ReferenceStrength.STRONG, "track_group", false, 0);
    private final ChildProperty trackRootProperty = new ChildProperty("track_root", 24031, this, null, ReferenceStrength.STRONG, "track_root", false, 0);
    /**
     * The two lists are OWNED, start from a null default and take no strength argument. Like the
     * children, they repeat their name after the sharing mode.
     */
    private final ObjectListProperty devicesProperty = new ObjectListProperty("devices", 24032, this, null, SharingMode.OWNED, "devices", 0, null, 0);
    private final ObjectListProperty slotsProperty = new ObjectListProperty("slots", 24033, this, null, SharingMode.OWNED, "slots", 0, null, 0);
    /**
     * These three strings repeat the title pattern but come after the lists, which puts their ids
     * at 24034 to 24036 rather than next to the other strings.
     */
    private final StringProperty labelProperty = new StringProperty("label", 24034, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty displayNameProperty = new StringProperty("display_name", 24035, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty colorNameProperty = new StringProperty("color_name", 24036, this, "", null, 0, Integer.MAX_VALUE, 0);
    /**
     * Muted and soloed default to false, visible and active to true. These are separate objects
     * from the muted and active properties of PropertyId, which is why muted can default
     * differently there, to true.
     */
    private final BooleanProperty mutedProperty = new BooleanProperty("muted", 24037, this, Boolean.FALSE, 0);
    private final BooleanProperty soloedProperty = new BooleanProperty("soloed", 24038, this, Boolean.FALSE, 0);
    private final BooleanProperty visibleProperty = new BooleanProperty("visible", 24039, this, Boolean.TRUE, 0);
    private final BooleanProperty activeProperty = new BooleanProperty("active", 24040, this, Boolean.TRUE, 0);

    /**
     * The field initializers run only after this call returns, so each property is handed a this
     * whose superclass part already exists. The 24000 passed here matches the numbering of the
     * literal ids in the fields, but those ids are not computed from it.
     */
    private Schema() {
        super("channel", 24000);
    }

    /**
     * Each accessor returns the final field itself, so the same property object is seen by every
     * caller for the life of the program.
     */
    public StringProperty titleProperty() {
        return titleProperty;
    }

    public StringProperty subtitleProperty() {
        return subtitleProperty;
    }

    public StringProperty commentProperty() {
        return commentProperty;
    }

    public ChildProperty primaryInputProperty() {
        return primaryInputProperty;
    }

    public ChildProperty secondaryInputProperty() {
        return secondaryInputProperty;
    }

    public ChildProperty tertiaryInputProperty() {
        return tertiaryInputProperty;
    }

    public ChildProperty mainOutputProperty() {
        return mainOutputProperty;
    }

    public ChildProperty mixerPortProperty() {
        return mixerPortProperty;
    }

    public ChildProperty sendsPortProperty() {
        return sendsPortProperty;
    }

    public ChildProperty panPortProperty() {
        return panPortProperty;
    }

    public ChildProperty volumePortProperty() {
        return volumePortProperty;
    }

    public ChildProperty mutePortProperty() {
        return mutePortProperty;
    }

    public ChildProperty soloPortProperty() {
        return soloPortProperty;
    }

    public ChildProperty armPortProperty() {
        return armPortProperty;
    }

    public ChildProperty metersPortProperty() {
        return metersPortProperty;
    }

    public ChildProperty automationPortProperty() {
        return automationPortProperty;
    }

    public ChildProperty routingPortProperty() {
        return routingPortProperty;
    }

    public ChildProperty devicesBusProperty() {
        return devicesBusProperty;
    }

    public ChildProperty clipsBusProperty() {
        return clipsBusProperty;
    }

    public ChildProperty scenesBusProperty() {
        return scenesBusProperty;
    }

    public ChildProperty slotsBusProperty() {
        return slotsBusProperty;
    }

    public ChildProperty lanesBusProperty() {
        return lanesBusProperty;
    }

    public ChildProperty groupingProperty() {
        return groupingProperty;
    }

    public ChildProperty faderProperty() {
        return faderProperty;
    }

    public ChildProperty meterProperty() {
        return meterProperty;
    }

    public ChildProperty modulationProperty() {
        return modulationProperty;
    }

    public ChildProperty sidechainProperty() {
        return sidechainProperty;
    }

    public ChildProperty colorSpaceProperty() {
        return colorSpaceProperty;
    }

    public ChildProperty trackTypeProperty() {
        return trackTypeProperty;
    }

    public ChildProperty trackGroupProperty() {
        return trackGroupProperty;
    }

    public ChildProperty trackRootProperty() {
        return trackRootProperty;
    }

    public ObjectListProperty devicesProperty() {
        return devicesProperty;
    }

    public ObjectListProperty slotsProperty() {
        return slotsProperty;
    }

    public StringProperty labelProperty() {
        return labelProperty;
    }

    public StringProperty displayNameProperty() {
        return displayNameProperty;
    }

    public StringProperty colorNameProperty() {
        return colorNameProperty;
    }

    public BooleanProperty mutedProperty() {
        return mutedProperty;
    }

    public BooleanProperty soloedProperty() {
        return soloedProperty;
    }

    public BooleanProperty visibleProperty() {
        return visibleProperty;
    }

    public BooleanProperty activeProperty() {
        return activeProperty;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // The superclass step runs first so inherited properties lead the list. The forty calls
        // below then append this type's own, in id order from 24001 to 24040.
        super.addSettings(properties);
        // Adding a field is not enough on its own: this method collects a property only if it has
        // a call here. The order of the calls is the order in the list, and here it matches field
        // and id order.
        addSetting(titleProperty, properties);
        addSetting(subtitleProperty, properties);
        addSetting(commentProperty, properties);
        // The weak links are collected in the same run as the owned children and strings, so the
        // list does not group properties by kind.
        addSetting(primaryInputProperty, properties);
        addSetting(secondaryInputProperty, properties);
        addSetting(tertiaryInputProperty, properties);
        addSetting(mainOutputProperty, properties);
        addSetting(mixerPortProperty, properties);
        addSetting(sendsPortProperty, properties);
        addSetting(panPortProperty, properties);
        addSetting(volumePortProperty, properties);
        addSetting(mutePortProperty, properties);
        addSetting(soloPortProperty, properties);
        addSetting(armPortProperty, properties);
        addSetting(metersPortProperty, properties);
        addSetting(automationPortProperty, properties);
        addSetting(routingPortProperty, properties);
        addSetting(devicesBusProperty, properties);
        addSetting(clipsBusProperty, properties);
        addSetting(scenesBusProperty, properties);
        addSetting(slotsBusProperty, properties);
        addSetting(lanesBusProperty, properties);
        addSetting(groupingProperty, properties);
        addSetting(faderProperty, properties);
        addSetting(meterProperty, properties);
        addSetting(modulationProperty, properties);
        addSetting(sidechainProperty, properties);
        addSetting(colorSpaceProperty, properties);
        addSetting(trackTypeProperty, properties);
        addSetting(trackGroupProperty, properties);
        addSetting(trackRootProperty, properties);
        // The two lists come after every child and before label, so position in the list alone
        // does not separate lists from strings or children.
        addSetting(devicesProperty, properties);
        addSetting(slotsProperty, properties);
        addSetting(labelProperty, properties);
        addSetting(displayNameProperty, properties);
        addSetting(colorNameProperty, properties);
        addSetting(mutedProperty, properties);
        addSetting(soloedProperty, properties);
        addSetting(visibleProperty, properties);
        // This is the last entry. A property appended after it needs its id, such as 24041,
        // written into its own constructor, because the ids are literals in the fields and not
        // assigned by this method.
        addSetting(activeProperty, properties);
    }
}
