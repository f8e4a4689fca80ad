/*
 * Describes MIDI output device settings as a singleton descriptor. It has one string, four boolean
 * and one double property, each built on demand and stored on a Modulator state. The DataObject
 * overloads cast to Modulator and call typed switch methods keyed by property id; unmatched ids go
 * to ContextSource. Each boolean id has six write-side variants: raw field, setter, set…Value, add
 * listener and remove listener, plus a getter. A new setting therefore needs cases in each of
 * these switches.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.ObjectInstance;

import unnamed.ContextSource;
import unnamed.StringProperty;
import unnamed.BooleanProperty;
import unnamed.DoubleProperty;
import unnamed.ValueListener2;

public class MidiOutputDeviceSettings extends ContextSource {
    /**
     * Each property below is bound to this descriptor as its owner.
     */
    public static final MidiOutputDeviceSettings INSTANCE = new MidiOutputDeviceSettings();

    /**
     * Id 6982 maps to the state's text field in both string switches.
     */
    private static StringProperty nameSetting;
    public StringProperty getNameSetting() {
        if (nameSetting == null) {
            nameSetting = new StringProperty("name", 6982, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        // The check sits inside an assert, so it runs only when the JVM has assertions enabled.
        assert CodeGenSupport.readCodeGenFlag(nameSetting != null);
        return nameSetting;
    }

    /**
     * Default false; id 6983 maps to the state's enabled field in every boolean switch.
     */
    private static BooleanProperty enableMidiClockSetting;
    public BooleanProperty getEnableMidiClockSetting() {
        if (enableMidiClockSetting == null) {
            enableMidiClockSetting = new BooleanProperty("enable_midi_clock", 6983, INSTANCE, false, 394);
        }
        assert CodeGenSupport.readCodeGenFlag(enableMidiClockSetting != null);
        return enableMidiClockSetting;
    }

    /**
     * Default false; id 6984 maps to the state's locked field.
     */
    private static BooleanProperty enableMidiTimecodeSetting;
    public BooleanProperty getEnableMidiTimecodeSetting() {
        if (enableMidiTimecodeSetting == null) {
            enableMidiTimecodeSetting = new BooleanProperty("enable_midi_timecode", 6984, INSTANCE, false, 394);
        }
        assert CodeGenSupport.readCodeGenFlag(enableMidiTimecodeSetting != null);
        return enableMidiTimecodeSetting;
    }

    /**
     * Default 0.0; id 7240 is the only double id here and maps to the state's volume field.
     */
    private static DoubleProperty offsetMsSetting;
    public DoubleProperty getOffsetMsSetting() {
        if (offsetMsSetting == null) {
            offsetMsSetting = new DoubleProperty("offset_ms", 7240, INSTANCE, 0.0, 394, null, null);
        }
        assert CodeGenSupport.readCodeGenFlag(offsetMsSetting != null);
        return offsetMsSetting;
    }

    /**
     * Default false; id 7132 maps to the state's selected field.
     */
    private static BooleanProperty enableSongPositionSetting;
    public BooleanProperty getEnableSongPositionSetting() {
        if (enableSongPositionSetting == null) {
            enableSongPositionSetting = new BooleanProperty("enable_midi_song_position_pointer", 7132, INSTANCE, false, 394);
        }
        assert CodeGenSupport.readCodeGenFlag(enableSongPositionSetting != null);
        return enableSongPositionSetting;
    }

    /**
     * The only setting here that defaults to true; id 9920 maps to the state's visible field.
     */
    private static BooleanProperty enableClockStartStopSetting;
    public BooleanProperty getEnableClockStartStopSetting() {
        if (enableClockStartStopSetting == null) {
            enableClockStartStopSetting = new BooleanProperty("enable_midi_clock_start_stop", 9920, INSTANCE, true, 394);
        }
        assert CodeGenSupport.readCodeGenFlag(enableClockStartStopSetting != null);
        return enableClockStartStopSetting;
    }

    private MidiOutputDeviceSettings() {
        super("midi_output_device_settings", 1956);
    }


    @Override
    public void buildSettings() {
        // The parent comes from the model's core classes when this runs, so getModel() must
        // already return a model with its core classes set.
        setSuperClass(getModel().getCoreClasses().getBaseClass());
    }

    @Override
    protected void addSettings(final List settings) {
        // Inherited properties reach addSetting first, then these six in declaration order.
        super.addSettings(settings);
        addSetting(getNameSetting(), settings);
        addSetting(getEnableMidiClockSetting(), settings);
        addSetting(getEnableMidiTimecodeSetting(), settings);
        addSetting(getOffsetMsSetting(), settings);
        addSetting(getEnableSongPositionSetting(), settings);
        addSetting(getEnableClockStartStopSetting(), settings);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getStateClass() {
        // getStateClass, createState and every cast below use Modulator, so all of them must
        // change together.
        return Modulator.class;
    }

    protected Modulator createState() {
        return new Modulator();
    }

    @Override
    public boolean isStorable() {
        // Returns false regardless of any state.
        return false;
    }

    /**
     * Writes the field directly. For example, id 6982 with "Out A" sets state.text to "Out A"; any
     * other id goes to ContextSource.
     */
    protected void setStringValue(final Modulator state, int settingId, final String value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6982: {
                state.text = value;
                break;
            }
            default:
                super.setStringValue(state, settingId, value);
        }
    }

    /**
     * Reads text through getText for id 6982 and defers every other id to ContextSource.
     */
    public String getStringValue(final Modulator state, int settingId) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6982: {
                return state.getText();
            }
            default:
                return super.getStringValue(state, settingId);
        }
    }

    /**
     * Assigns raw fields with no setter call. For example, id 9920 with true sets state.visible,
     * and an unlisted id goes to the superclass.
     */
    protected void setBooleanField(final Modulator state, int fieldId, boolean value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(fieldId != 0);
        switch(fieldId) {
            case 6983: {
                state.enabled =value;
                break;
            }
            case 6984: {
                state.locked =value;
                break;
            }
            case 7132: {
                state.selected =value;
                break;
            }
            case 9920: {
                state.visible =value;
                break;
            }
            default:
                super.setBooleanField(state, fieldId, value);
        }
    }

    /**
     * Returns the getter result for the same four ids written by setBooleanField.
     */
    public boolean getBooleanValue(final Modulator state, int settingId) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6983: {
                return state.getEnabled();
            }
            case 6984: {
                return state.getLocked();
            }
            case 7132: {
                return state.getSelected();
            }
            case 9920: {
                return state.getVisible();
            }
            default:
                return super.getBooleanValue(state, settingId);
        }
    }

    /**
     * Goes through setEnabled, setLocked, setSelected and setVisible. By contrast, setBooleanFlag
     * calls the set…Value variants and setBooleanField writes the fields directly.
     */
    public void setBooleanValue(final Modulator state, int settingId, boolean value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6983: {
                state.setEnabled(value);
                break;
            }
            case 6984: {
                state.setLocked(value);
                break;
            }
            case 7132: {
                state.setSelected(value);
                break;
            }
            case 9920: {
                state.setVisible(value);
                break;
            }
            default:
                super.setBooleanValue(state, settingId, value);
        }
    }

    /**
     * Calls the set…Value method of the matching field, a separate write path from the plain
     * setters used in setBooleanValue.
     */
    public void setBooleanFlag(final Modulator state, int settingId, boolean value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6983: {
                state.setEnabledValue(value);
                break;
            }
            case 6984: {
                state.setLockedValue(value);
                break;
            }
            case 7132: {
                state.setSelectedValue(value);
                break;
            }
            case 9920: {
                state.setVisibleValue(value);
                break;
            }
            default:
                super.setBooleanFlag(state, settingId, value);
        }
    }

    /**
     * Adds the given listener to the field chosen by id; setSourceValue removes it for the same
     * ids.
     */
    public void setRefValue(final Modulator state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6983: {
                state.addEnabledListener(value);
                break;
            }
            case 6984: {
                state.addLockedListener(value);
                break;
            }
            case 7132: {
                state.addSelectedListener(value);
                break;
            }
            case 9920: {
                state.addVisibleListener(value);
                break;
            }
            default:
                super.setRefValue(state, settingId, value);
        }
    }

    /**
     * Each case removes the given listener from the matching field, pairing with setRefValue.
     */
    public void setSourceValue(final Modulator state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 6983: {
                state.removeEnabledListener(value);
                break;
            }
            case 6984: {
                state.removeLockedListener(value);
                break;
            }
            case 7132: {
                state.removeSelectedListener(value);
                break;
            }
            case 9920: {
                state.removeVisibleListener(value);
                break;
            }
            default:
                super.setSourceValue(state, settingId, value);
        }
    }

    /**
     * For example, id 7240 with 12.5 stores 12.5 in state.volume without calling setVolume; any
     * other id goes to ContextSource.
     */
    protected void setDoubleField(final Modulator state, int fieldId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(fieldId != 0);
        switch(fieldId) {
            case 7240: {
                state.volume =value;
                break;
            }
            default:
                super.setDoubleField(state, fieldId, value);
        }
    }

    public double getDoubleValue(final Modulator state, int settingId) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 7240: {
                return state.getVolume();
            }
            default:
                return super.getDoubleValue(state, settingId);
        }
    }

    /**
     * Uses setVolume, while setDoubleFlag uses setVolumeValue and setDoubleField assigns the
     * field.
     */
    public void setDoubleValue(final Modulator state, int settingId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 7240: {
                state.setVolume(value);
                break;
            }
            default:
                super.setDoubleValue(state, settingId, value);
        }
    }

    public void setDoubleFlag(final Modulator state, int settingId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 7240: {
                state.setVolumeValue(value);
                break;
            }
            default:
                super.setDoubleFlag(state, settingId, value);
        }
    }

    /**
     * Adds a volume listener; setThirdRef removes one for the same id.
     */
    public void setOtherRef(final Modulator state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 7240: {
                state.addVolumeListener(value);
                break;
            }
            default:
                super.setOtherRef(state, settingId, value);
        }
    }

    public void setThirdRef(final Modulator state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 7240: {
                state.removeVolumeListener(value);
                break;
            }
            default:
                super.setThirdRef(state, settingId, value);
        }
    }

    // Generic accessors of ContextSource, forwarded to the typed versions above.
    @Override
    protected void setStringValue(final DataObject object, int settingId, final String value) {
        // Each cast throws ClassCastException unless the object is a Modulator or a subtype of it.
        setStringValue((Modulator) object, settingId, value);
    }

    @Override
    public String getStringValue(final DataObject object, int settingId) {
        return getStringValue((Modulator) object, settingId);
    }

    @Override
    public void setThirdRef(final DataObject object, int settingId, final ValueListener2 value) {
        setThirdRef((Modulator) object, settingId, value);
    }

    @Override
    public void setOtherRef(final DataObject object, int settingId, final ValueListener2 value) {
        setOtherRef((Modulator) object, settingId, value);
    }

    @Override
    public void setDoubleFlag(final DataObject object, int settingId, double value) {
        setDoubleFlag((Modulator) object, settingId, value);
    }

    @Override
    public void setDoubleValue(final DataObject object, int settingId, double value) {
        setDoubleValue((Modulator) object, settingId, value);
    }

    @Override
    protected void setDoubleField(final DataObject object, int fieldId, double value) {
        setDoubleField((Modulator) object, fieldId, value);
    }

    @Override
    public double getDoubleValue(final DataObject object, int settingId) {
        return getDoubleValue((Modulator) object, settingId);
    }

    @Override
    public void setSourceValue(final DataObject object, int settingId, final ValueListener2 value) {
        setSourceValue((Modulator) object, settingId, value);
    }

    @Override
    public void setRefValue(final DataObject object, int settingId, final ValueListener2 value) {
        setRefValue((Modulator) object, settingId, value);
    }

    @Override
    public void setBooleanFlag(final DataObject object, int settingId, boolean value) {
        setBooleanFlag((Modulator) object, settingId, value);
    }

    @Override
    public void setBooleanValue(final DataObject object, int settingId, boolean value) {
        setBooleanValue((Modulator) object, settingId, value);
    }

    @Override
    protected void setBooleanField(final DataObject object, int fieldId, boolean value) {
        setBooleanField((Modulator) object, fieldId, value);
    }

    @Override
    public boolean getBooleanValue(final DataObject object, int settingId) {
        return getBooleanValue((Modulator) object, settingId);
    }

    @Override
    protected ObjectInstance createInstance() {
        // Delegates to createState, so the framework receives the type that getStateClass reports.
        return createState();
    }

    static {
        // Static initializers run in text order, so this block runs after INSTANCE is constructed.
        // Anything cached during that construction is cleared, and the next getter call builds a
        // fresh property.
        nameSetting = null;
        enableMidiClockSetting = null;
        enableMidiTimecodeSetting = null;
        offsetMsSetting = null;
        enableSongPositionSetting = null;
        enableClockStartStopSetting = null;
    }
}
