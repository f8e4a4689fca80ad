package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.ListProperty;
import unnamed.OptionProperty;
import unnamed.ReferenceStrength;

/**
 * The type of the MIDI and controller preference records (ParentNode): the control surfaces, the
 * clips, the MIDI input and output ports and the MIDI output device settings it holds, and its
 * flags, time code frame rate and take-over mode. Its records take their property keys from it.
 */
public class IdScope extends ContextSource {

    public static final IdScope INSTANCE = new IdScope();

    /**
     * The scope ParentNode takes its keys from: this type.
     */
    public static final IdScope DEFAULT = INSTANCE;

    private final ListProperty slots = new ListProperty("slots", 22111, this, ControlSurfaceSettings.INSTANCE, ReferenceStrength.STRONG, "slot", 0, null, 0);
    private final ListProperty clips = new ListProperty("clips", 22112, this, UuidSettingValueTypes.INSTANCE, ReferenceStrength.STRONG, "clip", 0, null, 0);
    private final ListProperty tracks = new ListProperty("tracks", 22113, this, MidiPortPreferences.INSTANCE, ReferenceStrength.STRONG, "track", 0, null, 0);
    private final ListProperty devices = new ListProperty("devices", 22114, this, MidiPortPreferences.INSTANCE, ReferenceStrength.STRONG, "device", 0, null, 0);
    private final ListProperty modulators = new ListProperty("modulators", 22115, this, MidiOutputDeviceSettings.INSTANCE, ReferenceStrength.STRONG, "modulator", 0, null, 0);
    private final BooleanProperty enabled = new BooleanProperty("enabled", 22116, this, Boolean.FALSE, 0);
    private final OptionProperty frameRate = new OptionProperty("frame_rate", 22117, this, null, FrameRate.FPS24, 0);
    private final OptionProperty catchMode = new OptionProperty("catch_mode", 22118, this, null, ControllerTakeOverMode.CATCH, 0);
    private final BooleanProperty visible = new BooleanProperty("visible", 22119, this, Boolean.TRUE, 0);
    private final BooleanProperty locked = new BooleanProperty("locked", 22120, this, Boolean.FALSE, 0);

    private IdScope() {
        super("id_scope", 22110);
    }

    @Override
    public Class getInstanceClass() {
        return Duplicable.class;
    }

    public ListProperty slotsKey() {
        return slots;
    }

    public ListProperty clipsKey() {
        return clips;
    }

    public ListProperty tracksKey() {
        return tracks;
    }

    public ListProperty devicesKey() {
        return devices;
    }

    public ListProperty modulatorsKey() {
        return modulators;
    }

    public BooleanProperty enabledKey() {
        return enabled;
    }

    public OptionProperty frameRateKey() {
        return frameRate;
    }

    public OptionProperty catchModeKey() {
        return catchMode;
    }

    public BooleanProperty visibleKey() {
        return visible;
    }

    public BooleanProperty lockedKey() {
        return locked;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(slots, properties);
        addSetting(clips, properties);
        addSetting(tracks, properties);
        addSetting(devices, properties);
        addSetting(modulators, properties);
        addSetting(enabled, properties);
        addSetting(frameRate, properties);
        addSetting(catchMode, properties);
        addSetting(visible, properties);
        addSetting(locked, properties);
    }
}
