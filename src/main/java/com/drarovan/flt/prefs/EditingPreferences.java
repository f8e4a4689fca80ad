/*
 * Defines a single shared preference source that declares the editing-related settings as lazily
 * built typed properties and routes per-attribute reads, writes and listener calls to an
 * EditingPreferenceValues object. populate hands the context's preference list to
 * collectPreferences, which calls every getter, so each property is created on demand and
 * registered with its numeric attribute id and default. The typed dispatch methods switch on those
 * same ids to pick the matching field, getter, setter, apply method or listener hook on the values
 * object, and hand any id they don't list to the superclass. The overrides at the end accept the
 * framework's base types, cast to EditingPreferenceValues and forward to the typed methods. As a
 * result, the id passed in a getter and the case labels in the matching type's dispatch methods
 * have to agree for a property to reach its field.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.ContextValues;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.ContextSource;
import unnamed.DoubleProperty;
import unnamed.EnumProperty;
import unnamed.IntProperty;
import unnamed.BooleanProperty;
import unnamed.PinnedAction;
import unnamed.SignalProperty;
import unnamed.ActionRegistry;
import unnamed.PinnedActionsValue;
import unnamed.ValueListener2;

/**
 * All property objects live in static slots and are built with INSTANCE as their owner argument,
 * so they are shared across the process rather than held per object. The per-context data sits in
 * EditingPreferenceValues objects that this class creates and dispatches into by attribute id.
 */
public class EditingPreferences 
extends ContextSource
{
    // Class Properties

    public static final  EditingPreferences INSTANCE = new EditingPreferences();

    // Private Properties

    private static BooleanProperty autoArmInstrumentTrackPref = null;
    /**
     * Each of these static slots starts as null and is filled by the first call to its getter.
     * Java runs static initializers in text order, so INSTANCE above is constructed before these
     * null assignments execute, and anything stored in a slot during that construction would be
     * reset to null by them.
     */
    private static BooleanProperty autoArmAudioTrackPref = null;
    private static BooleanProperty selectTracksOnArrangerPref = null;
    private static BooleanProperty selectTracksOnLauncherPref = null;
    private static BooleanProperty updatePlayStartMarkerPref = null;
    private static BooleanProperty startTransportOnRecordPref = null;
    private static BooleanProperty startAutomationWriteOnRecordPref = null;
    /**
     * Enum-typed slots hold an EnumProperty whose allowed options come from a setting singleton
     * given at construction; its default is picked by position through optionAt on that same
     * singleton.
     */
    private static EnumProperty defaultAudioPlaybackModePref = null;
    private static BooleanProperty trackAutomationFollowsClipPref = null;
    private static BooleanProperty antiClickFadesOnSplitPref = null;
    /**
     * This is the only double-valued preference, and its id 10089 is the single case handled
     * locally in the double dispatch methods.
     */
    private static DoubleProperty antiClickFadeLengthPref = null;
    private static EnumProperty playheadFollowModePref = null;
    private static BooleanProperty showLoopRegionPref = null;
    /**
     * The three stretch-mode slots hold IntProperty objects declared with the full int range. The
     * track-volume slot below is the only int preference given a narrow band.
     */
    private static IntProperty defaultStretchModeLongPref = null;
    private static IntProperty defaultStretchModeShortPref = null;
    private static IntProperty defaultStretchModeInternalPref = null;
    /**
     * Default track volume is declared with a band of -20 to 0, and storeInt keeps it in a
     * byte-sized field of the values object.
     */
    private static IntProperty defaultTrackVolumePref = null;
    private static EnumProperty meterModePref = null;
    private static BooleanProperty compensateLatencyPref = null;
    private static BooleanProperty autoHideShowDeviceWindowsPref = null;
    private static EnumProperty preRollPref = null;
    private static BooleanProperty metronomePreRollPref = null;
    private static EnumProperty recordingQuantizationGridPref = null;
    private static BooleanProperty quantizeNoteLengthPref = null;
    private static BooleanProperty showArrangerAutomationWritePref = null;
    private static BooleanProperty showArrangerOverdubPref = null;
    private static BooleanProperty showClipLauncherAutomationWritePref = null;
    private static BooleanProperty showClipLauncherOverdubPref = null;
    private static BooleanProperty showClipLauncherRecordTakesPref = null;
    private static BooleanProperty showGroovePref = null;
    private static BooleanProperty showFillPref = null;
    private static BooleanProperty expandEditMenuPref = null;
    private static EnumProperty startupActionPref = null;
    private static EnumProperty waveformDisplayModePref = null;
    private static BooleanProperty absoluteMouseModePref = null;
    private static BooleanProperty usePenAsMousePref = null;
    private static BooleanProperty reverseZoomDirectionPref = null;
    private static EnumProperty middleMouseNavigationModePref = null;
    private static BooleanProperty soloExclusivePref = null;
    private static IntProperty recordingBitDepthPref = null;
    private static IntProperty bounceBitDepthPref = null;
    private static BooleanProperty playPartialNotesPref = null;
    /**
     * This slot is not a stored setting but a SignalProperty. Its id 6858 is served only by the
     * Object dispatch, which creates a PinnedActionsValue and forwards stored objects to
     * notifyEvent.
     */
    private static SignalProperty pinnedActionsChangedPref = null;

    // Construction

    private EditingPreferences() {
        // The constructor only forwards a fixed key and number to ContextSource and builds no
        // properties, so property objects come into being only when a getter or collectPreferences
        // runs.
        super("editing_preferences", 715);
    }

    /**
     * Registers this source's preferences by fetching the list from the current context's
     * preference set and letting collectPreferences fill it. It relies on getContext() and
     * getPreferenceSet() both returning objects; if either returns null, the chained call throws a
     * NullPointerException.
     */
    @Override
    public void populate() {
        collectPreferences(getContext().getPreferenceSet().getPreferenceList());
    }

    /**
     * Calls super first, so inherited preferences are handled before the 43 added here. Each
     * addPreference argument comes from its getter, so any property not yet built is created at
     * this point with its id and default. After all additions, the not_engine attribute is set on
     * the source itself.
     */
    @Override
    protected void collectPreferences(List prefs) {
        super.collectPreferences(prefs);
        // From here on, adding a new preference takes three steps: a static slot, a getter that
        // builds it with a fresh id, and a call in this list. Its type's dispatch methods also
        // need a case for that id.
        addPreference(getAutoArmInstrumentTrackPref(), prefs);
        addPreference(getAutoArmAudioTrackPref(), prefs);
        addPreference(getSelectTracksOnArrangerPref(), prefs);
        addPreference(getSelectTracksOnLauncherPref(), prefs);
        addPreference(getUpdatePlayStartMarkerPref(), prefs);
        addPreference(getStartTransportOnRecordPref(), prefs);
        addPreference(getStartAutomationWriteOnRecordPref(), prefs);
        addPreference(getDefaultAudioPlaybackModePref(), prefs);
        addPreference(getTrackAutomationFollowsClipPref(), prefs);
        addPreference(getAntiClickFadesOnSplitPref(), prefs);
        addPreference(getAntiClickFadeLengthPref(), prefs);
        addPreference(getPlayheadFollowModePref(), prefs);
        addPreference(getShowLoopRegionPref(), prefs);
        addPreference(getDefaultStretchModeLongPref(), prefs);
        addPreference(getDefaultStretchModeShortPref(), prefs);
        addPreference(getDefaultStretchModeInternalPref(), prefs);
        addPreference(getDefaultTrackVolumePref(), prefs);
        addPreference(getMeterModePref(), prefs);
        addPreference(getCompensateLatencyPref(), prefs);
        addPreference(getAutoHideShowDeviceWindowsPref(), prefs);
        addPreference(getPreRollPref(), prefs);
        addPreference(getMetronomePreRollPref(), prefs);
        addPreference(getRecordingQuantizationGridPref(), prefs);
        addPreference(getQuantizeNoteLengthPref(), prefs);
        addPreference(getShowArrangerAutomationWritePref(), prefs);
        addPreference(getShowArrangerOverdubPref(), prefs);
        addPreference(getShowClipLauncherAutomationWritePref(), prefs);
        addPreference(getShowClipLauncherOverdubPref(), prefs);
        addPreference(getShowClipLauncherRecordTakesPref(), prefs);
        addPreference(getShowGroovePref(), prefs);
        addPreference(getShowFillPref(), prefs);
        addPreference(getExpandEditMenuPref(), prefs);
        addPreference(getStartupActionPref(), prefs);
        addPreference(getWaveformDisplayModePref(), prefs);
        addPreference(getAbsoluteMouseModePref(), prefs);
        addPreference(getUsePenAsMousePref(), prefs);
        addPreference(getReverseZoomDirectionPref(), prefs);
        addPreference(getMiddleMouseNavigationModePref(), prefs);
        addPreference(getSoloExclusivePref(), prefs);
        addPreference(getRecordingBitDepthPref(), prefs);
        addPreference(getBounceBitDepthPref(), prefs);
        addPreference(getPlayPartialNotesPref(), prefs);
        // The signal property is registered like the stored settings, although its values are
        // handled by the Object dispatch instead of a typed field.
        addPreference(getPinnedActionsChangedPref(), prefs);
        // This flag is set on the source as a whole, in addition to the properties whose getters
        // set the same attribute on themselves.
        setAttribute("not_engine", Boolean.TRUE);
    }

    /**
     * Delegates wholly to ContextSource; nothing specific to this class, including the static
     * property slots, is cleared here, so properties built earlier survive a reset.
     */
    @Override
    public void resetState() {
        super.resetState();
    }

    /**
     * Names the class that carries the per-context values. It has to match the type every override
     * below casts to, or those casts throw a ClassCastException.
     */
    @Override
    public Class getValueClass() {
        return EditingPreferenceValues.class;
    }

    /**
     * Returns a new values object on each call, so every caller gets its own field storage instead
     * of a shared one.
     */
    @Override
    protected EditingPreferenceValues createValues() {
        return new EditingPreferenceValues();
    }

    /**
     * The return is a constant true, so this source reports itself saveable whatever its state.
     */
    @Override
    public boolean isSaveable() {
        return true;
    }

    /**
     * Builds a fresh values object on each call instead of sharing one. Its contents are whatever
     * EditingPreferenceValues sets up on construction, because this code does not copy the default
     * arguments of the property constructors into it.
     */
    @Override
    public EditingPreferenceValues getDefaultValues() {
        return new EditingPreferenceValues();
    }

    /**
     * The return is a constant false, so this source never reports itself read-only.
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    // Instance Methods

    public BooleanProperty getAutoArmInstrumentTrackPref() {
        // Lazy creation: the first call builds the property and caches it in the static slot, and
        // later calls return that same object. The same pattern repeats in every getter below.
        if (autoArmInstrumentTrackPref == null) {
            // Id 3428 is the key the boolean dispatch maps to values.active, and the default is
            // true. Every property in this class passes INSTANCE as owner and the same 394
            // argument.
            autoArmInstrumentTrackPref = new BooleanProperty("auto_arm_selected_instrument_tracks", 3428, INSTANCE, true, 394);
        }
        // The condition inside assert is evaluated only when the JVM runs with assertions enabled;
        // otherwise the getter just returns the slot.
        assert(LIB.readCodeGenFlag(autoArmInstrumentTrackPref != null));
        return autoArmInstrumentTrackPref;
    }
    public BooleanProperty getAutoArmAudioTrackPref() {
        if (autoArmAudioTrackPref == null) {
            // Id 4359 maps to values.locked in the boolean dispatch, and the default is false,
            // unlike the instrument-track counterpart above, which defaults to true.
            autoArmAudioTrackPref = new BooleanProperty("auto_arm_selected_audio_tracks", 4359, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(autoArmAudioTrackPref != null));
        return autoArmAudioTrackPref;
    }
    public BooleanProperty getSelectTracksOnArrangerPref() {
        if (selectTracksOnArrangerPref == null) {
            // Id 4393 maps to values.visible, with default false. The arranger and launcher
            // variants use consecutive ids 4393 and 4394.
            selectTracksOnArrangerPref = new BooleanProperty("should_select_tracks_when_selecting_clips_on_arranger", 4393, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(selectTracksOnArrangerPref != null));
        return selectTracksOnArrangerPref;
    }
    public BooleanProperty getSelectTracksOnLauncherPref() {
        if (selectTracksOnLauncherPref == null) {
            // Id 4394 maps to values.linked, with default false.
            selectTracksOnLauncherPref = new BooleanProperty("should_select_tracks_when_selecting_clips_in_clip_launcher", 4394, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(selectTracksOnLauncherPref != null));
        return selectTracksOnLauncherPref;
    }
    public BooleanProperty getUpdatePlayStartMarkerPref() {
        if (updatePlayStartMarkerPref == null) {
            // Id 9701 maps to values.armed, with default true.
            updatePlayStartMarkerPref = new BooleanProperty("should_update_play_start_marker_from_clip_and_time_selection", 9701, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(updatePlayStartMarkerPref != null));
        return updatePlayStartMarkerPref;
    }
    public BooleanProperty getStartTransportOnRecordPref() {
        if (startTransportOnRecordPref == null) {
            // Id 3429 maps to values.bypassed, with default false.
            startTransportOnRecordPref = new BooleanProperty("start_transport_on_record", 3429, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(startTransportOnRecordPref != null));
        return startTransportOnRecordPref;
    }
    public BooleanProperty getStartAutomationWriteOnRecordPref() {
        if (startAutomationWriteOnRecordPref == null) {
            // Id 4771 maps to values.smoothing, with default true.
            startAutomationWriteOnRecordPref = new BooleanProperty("start_automation_write_on_record", 4771, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(startAutomationWriteOnRecordPref != null));
        return startAutomationWriteOnRecordPref;
    }
    public EnumProperty getDefaultAudioPlaybackModePref() {
        if (defaultAudioPlaybackModePref == null) {
            // Id 3430 maps to values.warpMode, which the enum dispatch casts to PlaybackMode. The
            // options come from PlaybackModeSetting.INSTANCE, and the default is the option at
            // index 1, the second entry rather than the first.
            defaultAudioPlaybackModePref = new EnumProperty("default_audio_playback_mode", 3430, INSTANCE, PlaybackModeSetting.INSTANCE, PlaybackModeSetting.INSTANCE.optionAt(1), 394);
            // This runs only inside the creation branch, so the flag is applied once when the
            // property is first built. Four other enum properties and the signal property set it
            // too, but the enums with ids 5383, 5510 and 11692 do not.
            defaultAudioPlaybackModePref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(defaultAudioPlaybackModePref != null));
        return defaultAudioPlaybackModePref;
    }
    public BooleanProperty getTrackAutomationFollowsClipPref() {
        if (trackAutomationFollowsClipPref == null) {
            // Id 3547 maps to values.quantized, with default true.
            trackAutomationFollowsClipPref = new BooleanProperty("track_automation_follows_clip_editing", 3547, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(trackAutomationFollowsClipPref != null));
        return trackAutomationFollowsClipPref;
    }
    public BooleanProperty getAntiClickFadesOnSplitPref() {
        if (antiClickFadesOnSplitPref == null) {
            // Id 4699 maps to values.looping, with default true. The fade length that goes with
            // this switch is the separate double property below.
            antiClickFadesOnSplitPref = new BooleanProperty("add_anti_click_fades_on_split", 4699, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(antiClickFadesOnSplitPref != null));
        return antiClickFadesOnSplitPref;
    }
    public DoubleProperty getAntiClickFadeLengthPref() {
        if (antiClickFadeLengthPref == null) {
            // This is the only DoubleProperty, and id 10089 maps to values.rate. The trailing pair
            // 0.001 and 0.05 brackets the 0.01 default.
            antiClickFadeLengthPref = new DoubleProperty("anti_click_fade_length", 10089, INSTANCE, 0.01, 394, 0.001, 0.05);
        }
        assert(LIB.readCodeGenFlag(antiClickFadeLengthPref != null));
        return antiClickFadeLengthPref;
    }
    public EnumProperty getPlayheadFollowModePref() {
        if (playheadFollowModePref == null) {
            // Id 4720 maps to values.scrollMode, cast to ScrollMode. The options come from
            // ScrollModeSetting, and the default is index 0.
            playheadFollowModePref = new EnumProperty("playhead_follow_mode", 4720, INSTANCE, ScrollModeSetting.INSTANCE, ScrollModeSetting.INSTANCE.optionAt(0), 394);
            playheadFollowModePref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(playheadFollowModePref != null));
        return playheadFollowModePref;
    }
    public BooleanProperty getShowLoopRegionPref() {
        if (showLoopRegionPref == null) {
            // Id 6910 maps to values.solo, with default false.
            showLoopRegionPref = new BooleanProperty("show_loop_region_in_transport", 6910, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(showLoopRegionPref != null));
        return showLoopRegionPref;
    }
    public IntProperty getDefaultStretchModeLongPref() {
        if (defaultStretchModeLongPref == null) {
            // Id 7571 maps to values.steps, with default 1. Integer.MIN_VALUE and
            // Integer.MAX_VALUE stand where the track-volume property passes -20 and 0, so no
            // narrower band is declared.
            defaultStretchModeLongPref = new IntProperty("default_stretch_mode_long", 7571, INSTANCE, 1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert(LIB.readCodeGenFlag(defaultStretchModeLongPref != null));
        return defaultStretchModeLongPref;
    }
    public IntProperty getDefaultStretchModeShortPref() {
        if (defaultStretchModeShortPref == null) {
            // Id 7572 maps to values.offset, with default 0, the only stretch-mode default that
            // differs from 1.
            defaultStretchModeShortPref = new IntProperty("default_stretch_mode_short", 7572, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert(LIB.readCodeGenFlag(defaultStretchModeShortPref != null));
        return defaultStretchModeShortPref;
    }
    public IntProperty getDefaultStretchModeInternalPref() {
        if (defaultStretchModeInternalPref == null) {
            // Id 7573 maps to values.depth, with default 1 and the same full int range as the
            // other two stretch-mode properties.
            defaultStretchModeInternalPref = new IntProperty("default_stretch_mode_internal", 7573, INSTANCE, 1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert(LIB.readCodeGenFlag(defaultStretchModeInternalPref != null));
        return defaultStretchModeInternalPref;
    }
    public IntProperty getDefaultTrackVolumePref() {
        if (defaultTrackVolumePref == null) {
            // Id 4931 maps to values.attenuation, which storeInt fills through a byte cast. The
            // declared band of -20 to 0 lies inside a byte's -128 to 127, so the default of -10
            // survives that cast unchanged.
            defaultTrackVolumePref = new IntProperty("default_track_volume", 4931, INSTANCE, -10, 394, -20, 0);
        }
        assert(LIB.readCodeGenFlag(defaultTrackVolumePref != null));
        return defaultTrackVolumePref;
    }
    public EnumProperty getMeterModePref() {
        if (meterModePref == null) {
            // Id 4932 maps to values.meterMode, cast to MeterMode. The options come from
            // MeterModeSetting, and the default is index 0.
            meterModePref = new EnumProperty("meter_mode", 4932, INSTANCE, MeterModeSetting.INSTANCE, MeterModeSetting.INSTANCE.optionAt(0), 394);
            meterModePref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(meterModePref != null));
        return meterModePref;
    }
    public BooleanProperty getCompensateLatencyPref() {
        if (compensateLatencyPref == null) {
            // Id 4942 maps to values.autoScroll, with default true.
            compensateLatencyPref = new BooleanProperty("compensate_audio_recording_latency", 4942, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(compensateLatencyPref != null));
        return compensateLatencyPref;
    }
    public BooleanProperty getAutoHideShowDeviceWindowsPref() {
        if (autoHideShowDeviceWindowsPref == null) {
            // Id 4958 maps to values.frozen, with default false.
            autoHideShowDeviceWindowsPref = new BooleanProperty("auto_hide_and_show_device_windows", 4958, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(autoHideShowDeviceWindowsPref != null));
        return autoHideShowDeviceWindowsPref;
    }
    public EnumProperty getPreRollPref() {
        if (preRollPref == null) {
            // Id 5383 maps to values.colorMode, and the option source is
            // ColorModeSetting.INSTANCE. Because the enum dispatch casts stored options for this
            // id to ColorMode, any option written here has to be a ColorMode, or the cast throws a
            // ClassCastException.
            preRollPref = new EnumProperty("pre_roll", 5383, INSTANCE, ColorModeSetting.INSTANCE, ColorModeSetting.INSTANCE.optionAt(0), 394);
        }
        assert(LIB.readCodeGenFlag(preRollPref != null));
        return preRollPref;
    }
    public BooleanProperty getMetronomePreRollPref() {
        if (metronomePreRollPref == null) {
            // Id 5384 maps to values.snapping, with default true.
            metronomePreRollPref = new BooleanProperty("always_play_metronome_during_pre_roll", 5384, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(metronomePreRollPref != null));
        return metronomePreRollPref;
    }
    public EnumProperty getRecordingQuantizationGridPref() {
        if (recordingQuantizationGridPref == null) {
            // Id 5510 maps to values.followMode, with options from FollowModeSetting, and the enum
            // dispatch casts to FollowMode. The default is index 0, and no not_engine flag is set
            // on this property.
            recordingQuantizationGridPref = new EnumProperty("recording_quantization_grid", 5510, INSTANCE, FollowModeSetting.INSTANCE, FollowModeSetting.INSTANCE.optionAt(0), 394);
        }
        assert(LIB.readCodeGenFlag(recordingQuantizationGridPref != null));
        return recordingQuantizationGridPref;
    }
    public BooleanProperty getQuantizeNoteLengthPref() {
        if (quantizeNoteLengthPref == null) {
            // Id 5511 maps to values.inverted, with default true.
            quantizeNoteLengthPref = new BooleanProperty("quantize_note_length", 5511, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(quantizeNoteLengthPref != null));
        return quantizeNoteLengthPref;
    }
    public BooleanProperty getShowArrangerAutomationWritePref() {
        if (showArrangerAutomationWritePref == null) {
            // Ids 6805 to 6809 form a run of booleans whose keys end in _on_toolbar. Id 6805 maps
            // to values.animated, with default true.
            showArrangerAutomationWritePref = new BooleanProperty("show_arranger_automation_write_on_toolbar", 6805, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(showArrangerAutomationWritePref != null));
        return showArrangerAutomationWritePref;
    }
    public BooleanProperty getShowArrangerOverdubPref() {
        if (showArrangerOverdubPref == null) {
            // Id 6806 maps to values.hidden, with default false.
            showArrangerOverdubPref = new BooleanProperty("show_arranger_overdub_on_toolbar", 6806, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(showArrangerOverdubPref != null));
        return showArrangerOverdubPref;
    }
    public BooleanProperty getShowClipLauncherAutomationWritePref() {
        if (showClipLauncherAutomationWritePref == null) {
            // Id 6807 maps to values.tracking, with default false.
            showClipLauncherAutomationWritePref = new BooleanProperty("show_clip_launcher_automation_write_on_toolbar", 6807, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(showClipLauncherAutomationWritePref != null));
        return showClipLauncherAutomationWritePref;
    }
    public BooleanProperty getShowClipLauncherOverdubPref() {
        if (showClipLauncherOverdubPref == null) {
            // Id 6808 maps to values.deferred, with default false.
            showClipLauncherOverdubPref = new BooleanProperty("show_clip_launcher_overdub_on_toolbar", 6808, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(showClipLauncherOverdubPref != null));
        return showClipLauncherOverdubPref;
    }
    public BooleanProperty getShowClipLauncherRecordTakesPref() {
        if (showClipLauncherRecordTakesPref == null) {
            // Id 11771 maps to values.expanded, with default true. Its key also ends in
            // _on_toolbar, but its id lies outside the 6805 to 6809 run.
            showClipLauncherRecordTakesPref = new BooleanProperty("show_clip_launcher_record_as_takes_on_toolbar", 11771, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(showClipLauncherRecordTakesPref != null));
        return showClipLauncherRecordTakesPref;
    }
    public BooleanProperty getShowGroovePref() {
        if (showGroovePref == null) {
            // Id 6809 maps to values.notifying, with default false.
            showGroovePref = new BooleanProperty("show_groove_on_toolbar", 6809, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(showGroovePref != null));
        return showGroovePref;
    }
    public BooleanProperty getShowFillPref() {
        if (showFillPref == null) {
            // Id 11777 maps to values.clipping, with default true.
            showFillPref = new BooleanProperty("show_fill_on_toolbar", 11777, INSTANCE, true, 394);
        }
        assert(LIB.readCodeGenFlag(showFillPref != null));
        return showFillPref;
    }
    public BooleanProperty getExpandEditMenuPref() {
        if (expandEditMenuPref == null) {
            // Id 6820 maps to values.recording, with default false.
            expandEditMenuPref = new BooleanProperty("expand_edit_menu_on_toolbar", 6820, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(expandEditMenuPref != null));
        return expandEditMenuPref;
    }
    public EnumProperty getStartupActionPref() {
        if (startupActionPref == null) {
            // Id 6946 maps to values.pageType, cast to PageType. The options come from
            // PageTypeSetting, the default is index 0, and the not_engine flag is set on creation.
            startupActionPref = new EnumProperty("startup_action", 6946, INSTANCE, PageTypeSetting.INSTANCE, PageTypeSetting.INSTANCE.optionAt(0), 394);
            startupActionPref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(startupActionPref != null));
        return startupActionPref;
    }
    public EnumProperty getWaveformDisplayModePref() {
        if (waveformDisplayModePref == null) {
            // Id 11692 maps to values.curve, cast to CurveType. The options come from
            // WaveformDisplayMode.INSTANCE, and the default is index 1. No not_engine flag is set
            // here.
            waveformDisplayModePref = new EnumProperty("waveform_display_mode", 11692, INSTANCE, WaveformDisplayMode.INSTANCE, WaveformDisplayMode.INSTANCE.optionAt(1), 394);
        }
        assert(LIB.readCodeGenFlag(waveformDisplayModePref != null));
        return waveformDisplayModePref;
    }
    public BooleanProperty getAbsoluteMouseModePref() {
        if (absoluteMouseModePref == null) {
            // Id 6955 maps to values.overdrive, with default false.
            absoluteMouseModePref = new BooleanProperty("absolute_mouse_mode", 6955, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(absoluteMouseModePref != null));
        return absoluteMouseModePref;
    }
    public BooleanProperty getUsePenAsMousePref() {
        if (usePenAsMousePref == null) {
            // Id 9953 maps to values.pending, with default false.
            usePenAsMousePref = new BooleanProperty("use_pen_as_mouse", 9953, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(usePenAsMousePref != null));
        return usePenAsMousePref;
    }
    public BooleanProperty getReverseZoomDirectionPref() {
        if (reverseZoomDirectionPref == null) {
            // Id 9698 maps to values.muted, with default false.
            reverseZoomDirectionPref = new BooleanProperty("reverse_zoom_direction", 9698, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(reverseZoomDirectionPref != null));
        return reverseZoomDirectionPref;
    }
    public EnumProperty getMiddleMouseNavigationModePref() {
        if (middleMouseNavigationModePref == null) {
            // Id 11132 maps to values.navigationMode, cast to NavigationMode. The default is index
            // 1 of MiddleMouseNavigationSetting, and the property is flagged not_engine.
            middleMouseNavigationModePref = new EnumProperty("middle_mouse_timeline_navigation_mode", 11132, INSTANCE, MiddleMouseNavigationSetting.INSTANCE, MiddleMouseNavigationSetting.INSTANCE.optionAt(1), 394);
            middleMouseNavigationModePref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(middleMouseNavigationModePref != null));
        return middleMouseNavigationModePref;
    }
    public BooleanProperty getSoloExclusivePref() {
        if (soloExclusivePref == null) {
            // Id 11133 maps to values.sticky, with default false.
            soloExclusivePref = new BooleanProperty("solo_is_exclusive_by_default", 11133, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(soloExclusivePref != null));
        return soloExclusivePref;
    }
    public IntProperty getRecordingBitDepthPref() {
        if (recordingBitDepthPref == null) {
            // Id 7094 maps to values.maxBars, with default 24 and the full int range.
            recordingBitDepthPref = new IntProperty("recording_bit_depth", 7094, INSTANCE, 24, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert(LIB.readCodeGenFlag(recordingBitDepthPref != null));
        return recordingBitDepthPref;
    }
    public IntProperty getBounceBitDepthPref() {
        if (bounceBitDepthPref == null) {
            // Id 7095 maps to values.minBars, with the same default of 24 as id 7094, so both
            // fields start equal.
            bounceBitDepthPref = new IntProperty("bounce_bit_depth", 7095, INSTANCE, 24, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert(LIB.readCodeGenFlag(bounceBitDepthPref != null));
        return bounceBitDepthPref;
    }
    public BooleanProperty getPlayPartialNotesPref() {
        if (playPartialNotesPref == null) {
            // Id 10629 maps to values.soloSafe, with default false.
            playPartialNotesPref = new BooleanProperty("play_partial_notes", 10629, INSTANCE, false, 394);
        }
        assert(LIB.readCodeGenFlag(playPartialNotesPref != null));
        return playPartialNotesPref;
    }
    public SignalProperty getPinnedActionsChangedPref() {
        if (pinnedActionsChangedPref == null) {
            // Builds the signal around the ActionRegistry singleton, with an empty PinnedAction
            // array and false. Id 6858 is handled only by the Object dispatch, where createObject
            // makes a PinnedActionsValue bound to the values object.
            pinnedActionsChangedPref = new SignalProperty("pinned_actions_changed", 6858, INSTANCE, ActionRegistry.getInstance(), new PinnedAction[] {
            }, false);
            pinnedActionsChangedPref.setAttribute("not_engine", Boolean.TRUE);
        }
        assert(LIB.readCodeGenFlag(pinnedActionsChangedPref != null));
        return pinnedActionsChangedPref;
    }


    // int dispatch

    protected void storeInt(EditingPreferenceValues values, int attributeId, int value) {
        // The two asserts state the precondition shared by every dispatch method: a non-null
        // values object and a non-zero id. Without assertions enabled, a null values object that
        // reaches a matched case throws a NullPointerException there.
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // Store writes the fields directly, bypassing the set and apply methods that restoreInt
        // and applyInt call for the same ids. Whatever those methods do beyond the write is not
        // triggered from here.
        switch(attributeId) {
            // The narrowing cast keeps only the low 8 bits, so -10 stays -10 but 200 would become
            // -56. The track-volume band of -20 to 0 fits within a byte.
            case 4931: values.attenuation = (byte) value; break;
            case 7094: values.maxBars = value; break;
            case 7095: values.minBars = value; break;
            case 7571: values.steps = value; break;
            case 7572: values.offset = value; break;
            case 7573: values.depth = value; break;
            // Unmatched ids go to ContextSource's storeIntValue. A super call never reaches this
            // class's own overrides, so both storeIntValue and storeIntAttribute end here without
            // looping.
            default: super.storeIntValue(values, attributeId, value);
        }
    }

    /**
     * This is the read counterpart of storeInt: it answers the same six ids from the values
     * object's getters, and the int overrides loadIntValue and loadIntAttribute both lead here.
     */
    public int loadInt(EditingPreferenceValues values, int attributeId) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 4931: return values.getAttenuation();
            case 7094: return values.getMaxBars();
            case 7095: return values.getMinBars();
            case 7571: return values.getSteps();
            case 7572: return values.getOffset();
            case 7573: return values.getDepth();
            // Only the load path answers id 14, from getNodeId; the store, apply, restore and
            // listener int methods send id 14 to the superclass.
            case 14: return values.getNodeId();
            // Other ids are read by ContextSource's loadIntValue, whichever entry point led here.
            default: return super.loadIntValue(values, attributeId);
        }
    }

    /**
     * Routes a value through the values object's apply methods instead of a direct field write.
     * The six ids match storeInt case for case.
     */
    public void applyInt(EditingPreferenceValues values, int attributeId, int value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 4931: values.applyAttenuation(value); break;
            case 7094: values.applyMaxBars(value); break;
            case 7095: values.applyMinBars(value); break;
            case 7571: values.applySteps(value); break;
            case 7572: values.applyOffset(value); break;
            case 7573: values.applyDepth(value); break;
            // Other ids go to ContextSource's applyIntAttribute, not to this class's override of
            // it, because the call uses super.
            default: super.applyIntAttribute(values, attributeId, value);
        }
    }

    /**
     * This is the restore path, using the values object's setX methods; the restoreIntAttribute
     * override below forwards here.
     */
    public void restoreInt(EditingPreferenceValues values, int attributeId, int value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 4931: values.setAttenuation(value); break;
            case 7094: values.setMaxBars(value); break;
            case 7095: values.setMinBars(value); break;
            case 7571: values.setSteps(value); break;
            case 7572: values.setOffset(value); break;
            case 7573: values.setDepth(value); break;
            // Other ids go to the inherited restoreIntAttribute with values passed as a
            // CoreDataObject.
            default: super.restoreIntAttribute((com.drarovan.ramona.core.CoreDataObject) values, attributeId, value);
        }
    }

    /**
     * Attaches the listener to the per-field hook that the id selects on the values object,
     * covering the same six ids as the value methods.
     */
    public void addIntListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 4931: values.addAttenuationListener(listener); break;
            case 7094: values.addMaxBarsListener(listener); break;
            case 7095: values.addMinBarsListener(listener); break;
            case 7571: values.addStepsListener(listener); break;
            case 7572: values.addOffsetListener(listener); break;
            case 7573: values.addDepthListener(listener); break;
            default: super.addIntAttributeListener(values, attributeId, listener);
        }
    }

    /**
     * This mirrors addIntListener: the id selects the remove hook, so a listener has to be removed
     * with the same id it was added under to reach the hook it sits on.
     */
    public void removeIntListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 4931: values.removeAttenuationListener(listener); break;
            case 7094: values.removeMaxBarsListener(listener); break;
            case 7095: values.removeMinBarsListener(listener); break;
            case 7571: values.removeStepsListener(listener); break;
            case 7572: values.removeOffsetListener(listener); break;
            case 7573: values.removeDepthListener(listener); break;
            default: super.removeIntAttributeListener(values, attributeId, listener);
        }
    }

    // boolean dispatch

    protected void storeBoolean(EditingPreferenceValues values, int attributeId, boolean value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // There are 27 cases, one for each BooleanProperty built above, and each case id equals
        // the getter's second constructor argument. For example, 3428 is
        // auto_arm_selected_instrument_tracks and lands in values.active.
        switch(attributeId) {
            // As in storeInt, these are direct field writes, skipping the setActive and
            // applyActive style methods used by restoreBoolean and applyBoolean.
            case 3428: values.active = value; break;
            case 3429: values.bypassed = value; break;
            case 3547: values.quantized = value; break;
            case 4359: values.locked = value; break;
            case 4393: values.visible = value; break;
            case 4394: values.linked = value; break;
            case 4699: values.looping = value; break;
            case 4771: values.smoothing = value; break;
            case 4942: values.autoScroll = value; break;
            case 4958: values.frozen = value; break;
            case 5384: values.snapping = value; break;
            case 5511: values.inverted = value; break;
            case 6805: values.animated = value; break;
            case 6806: values.hidden = value; break;
            case 6807: values.tracking = value; break;
            case 6808: values.deferred = value; break;
            case 6809: values.notifying = value; break;
            case 6820: values.recording = value; break;
            case 6910: values.solo = value; break;
            case 6955: values.overdrive = value; break;
            case 9698: values.muted = value; break;
            case 9701: values.armed = value; break;
            case 9953: values.pending = value; break;
            case 10629: values.soloSafe = value; break;
            case 11133: values.sticky = value; break;
            case 11771: values.expanded = value; break;
            case 11777: values.clipping = value; break;
            // Any id not listed, including the id of a non-boolean property, falls to
            // ContextSource's storeBooleanAttribute.
            default: super.storeBooleanAttribute(values, attributeId, value);
        }
    }

    /**
     * Reads through getX methods for the same 27 ids. A new BooleanProperty needs a case here and
     * in the five sibling methods, or its reads fall to the superclass.
     */
    public boolean loadBoolean(EditingPreferenceValues values, int attributeId) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3428: return values.getActive();
            case 3429: return values.getBypassed();
            case 3547: return values.getQuantized();
            case 4359: return values.getLocked();
            case 4393: return values.getVisible();
            case 4394: return values.getLinked();
            case 4699: return values.getLooping();
            case 4771: return values.getSmoothing();
            case 4942: return values.getAutoScroll();
            case 4958: return values.getFrozen();
            case 5384: return values.getSnapping();
            case 5511: return values.getInverted();
            case 6805: return values.getAnimated();
            case 6806: return values.getHidden();
            case 6807: return values.getTracking();
            case 6808: return values.getDeferred();
            case 6809: return values.getNotifying();
            case 6820: return values.getRecording();
            case 6910: return values.getSolo();
            case 6955: return values.getOverdrive();
            case 9698: return values.getMuted();
            case 9701: return values.getArmed();
            case 9953: return values.getPending();
            case 10629: return values.getSoloSafe();
            case 11133: return values.getSticky();
            case 11771: return values.getExpanded();
            case 11777: return values.getClipping();
            default: return super.loadBooleanAttribute(values, attributeId);
        }
    }

    /**
     * This is the boolean apply path: each case calls the applyX method paired with the field that
     * storeBoolean writes for the same id.
     */
    public void applyBoolean(EditingPreferenceValues values, int attributeId, boolean value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3428: values.applyActive(value); break;
            case 3429: values.applyBypassed(value); break;
            case 3547: values.applyQuantized(value); break;
            case 4359: values.applyLocked(value); break;
            case 4393: values.applyVisible(value); break;
            case 4394: values.applyLinked(value); break;
            case 4699: values.applyLooping(value); break;
            case 4771: values.applySmoothing(value); break;
            case 4942: values.applyAutoScroll(value); break;
            case 4958: values.applyFrozen(value); break;
            case 5384: values.applySnapping(value); break;
            case 5511: values.applyInverted(value); break;
            case 6805: values.applyAnimated(value); break;
            case 6806: values.applyHidden(value); break;
            case 6807: values.applyTracking(value); break;
            case 6808: values.applyDeferred(value); break;
            case 6809: values.applyNotifying(value); break;
            case 6820: values.applyRecording(value); break;
            case 6910: values.applySolo(value); break;
            case 6955: values.applyOverdrive(value); break;
            case 9698: values.applyMuted(value); break;
            case 9701: values.applyArmed(value); break;
            case 9953: values.applyPending(value); break;
            case 10629: values.applySoloSafe(value); break;
            case 11133: values.applySticky(value); break;
            case 11771: values.applyExpanded(value); break;
            case 11777: values.applyClipping(value); break;
            default: super.applyBooleanAttribute(values, attributeId, value);
        }
    }

    /**
     * This is the boolean restore path, using setX methods for the same 27 ids;
     * restoreBooleanAttribute below forwards here.
     */
    public void restoreBoolean(EditingPreferenceValues values, int attributeId, boolean value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3428: values.setActive(value); break;
            case 3429: values.setBypassed(value); break;
            case 3547: values.setQuantized(value); break;
            case 4359: values.setLocked(value); break;
            case 4393: values.setVisible(value); break;
            case 4394: values.setLinked(value); break;
            case 4699: values.setLooping(value); break;
            case 4771: values.setSmoothing(value); break;
            case 4942: values.setAutoScroll(value); break;
            case 4958: values.setFrozen(value); break;
            case 5384: values.setSnapping(value); break;
            case 5511: values.setInverted(value); break;
            case 6805: values.setAnimated(value); break;
            case 6806: values.setHidden(value); break;
            case 6807: values.setTracking(value); break;
            case 6808: values.setDeferred(value); break;
            case 6809: values.setNotifying(value); break;
            case 6820: values.setRecording(value); break;
            case 6910: values.setSolo(value); break;
            case 6955: values.setOverdrive(value); break;
            case 9698: values.setMuted(value); break;
            case 9701: values.setArmed(value); break;
            case 9953: values.setPending(value); break;
            case 10629: values.setSoloSafe(value); break;
            case 11133: values.setSticky(value); break;
            case 11771: values.setExpanded(value); break;
            case 11777: values.setClipping(value); break;
            default: super.restoreBooleanAttribute(values, attributeId, value);
        }
    }

    /**
     * The parameter is a ValueListener2<Boolean>, while the base-type override passes a raw
     * ValueListener2. Java accepts that unchecked conversion, so the listener's type argument is
     * not checked at this boundary.
     */
    public void addBooleanListener(EditingPreferenceValues values, int attributeId, ValueListener2<Boolean> listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3428: values.addActiveListener(listener); break;
            case 3429: values.addBypassedListener(listener); break;
            case 3547: values.addQuantizedListener(listener); break;
            case 4359: values.addLockedListener(listener); break;
            case 4393: values.addVisibleListener(listener); break;
            case 4394: values.addLinkedListener(listener); break;
            case 4699: values.addLoopingListener(listener); break;
            case 4771: values.addSmoothingListener(listener); break;
            case 4942: values.addAutoScrollListener(listener); break;
            case 4958: values.addFrozenListener(listener); break;
            case 5384: values.addSnappingListener(listener); break;
            case 5511: values.addInvertedListener(listener); break;
            case 6805: values.addAnimatedListener(listener); break;
            case 6806: values.addHiddenListener(listener); break;
            case 6807: values.addTrackingListener(listener); break;
            case 6808: values.addDeferredListener(listener); break;
            case 6809: values.addNotifyingListener(listener); break;
            case 6820: values.addRecordingListener(listener); break;
            case 6910: values.addSoloListener(listener); break;
            case 6955: values.addOverdriveListener(listener); break;
            case 9698: values.addMutedListener(listener); break;
            case 9701: values.addArmedListener(listener); break;
            case 9953: values.addPendingListener(listener); break;
            case 10629: values.addSoloSafeListener(listener); break;
            case 11133: values.addStickyListener(listener); break;
            case 11771: values.addExpandedListener(listener); break;
            case 11777: values.addClippingListener(listener); break;
            default: super.addBooleanAttributeListener(values, attributeId, listener);
        }
    }

    /**
     * Removes through the hook that the id selects; a listener added under one id is looked for
     * only on that id's hook.
     */
    public void removeBooleanListener(EditingPreferenceValues values, int attributeId, ValueListener2<Boolean> listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3428: values.removeActiveListener(listener); break;
            case 3429: values.removeBypassedListener(listener); break;
            case 3547: values.removeQuantizedListener(listener); break;
            case 4359: values.removeLockedListener(listener); break;
            case 4393: values.removeVisibleListener(listener); break;
            case 4394: values.removeLinkedListener(listener); break;
            case 4699: values.removeLoopingListener(listener); break;
            case 4771: values.removeSmoothingListener(listener); break;
            case 4942: values.removeAutoScrollListener(listener); break;
            case 4958: values.removeFrozenListener(listener); break;
            case 5384: values.removeSnappingListener(listener); break;
            case 5511: values.removeInvertedListener(listener); break;
            case 6805: values.removeAnimatedListener(listener); break;
            case 6806: values.removeHiddenListener(listener); break;
            case 6807: values.removeTrackingListener(listener); break;
            case 6808: values.removeDeferredListener(listener); break;
            case 6809: values.removeNotifyingListener(listener); break;
            case 6820: values.removeRecordingListener(listener); break;
            case 6910: values.removeSoloListener(listener); break;
            case 6955: values.removeOverdriveListener(listener); break;
            case 9698: values.removeMutedListener(listener); break;
            case 9701: values.removeArmedListener(listener); break;
            case 9953: values.removePendingListener(listener); break;
            case 10629: values.removeSoloSafeListener(listener); break;
            case 11133: values.removeStickyListener(listener); break;
            case 11771: values.removeExpandedListener(listener); break;
            case 11777: values.removeClippingListener(listener); break;
            default: super.removeBooleanAttributeListener(values, attributeId, listener);
        }
    }

    // double dispatch

    protected void storeDouble(EditingPreferenceValues values, int attributeId, double value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // Only id 10089, anti_click_fade_length, is handled locally; every other double id is
        // passed to the superclass.
        switch(attributeId) {
            // This is a direct write to values.rate. No check is made here against the 0.001 to
            // 0.05 band passed to the property, so for example 0.2 would be stored as given.
            case 10089: values.rate = value; break;
            default: super.storeDoubleAttribute(values, attributeId, value);
        }
    }

    /**
     * Reads values.rate through getRate for id 10089; other ids go to ContextSource's
     * loadDoubleAttribute.
     */
    public double loadDouble(EditingPreferenceValues values, int attributeId) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 10089: return values.getRate();
            default: return super.loadDoubleAttribute(values, attributeId);
        }
    }

    /**
     * Routes id 10089 through applyRate instead of the direct field write used by storeDouble.
     */
    public void applyDouble(EditingPreferenceValues values, int attributeId, double value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 10089: values.applyRate(value); break;
            default: super.applyDoubleAttribute(values, attributeId, value);
        }
    }

    /**
     * Restores id 10089 through setRate; applyDouble and restoreDouble take separate methods on
     * the values object.
     */
    public void restoreDouble(EditingPreferenceValues values, int attributeId, double value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 10089: values.setRate(value); break;
            default: super.restoreDoubleAttribute(values, attributeId, value);
        }
    }

    /**
     * Attaches the listener to the rate hook for id 10089, or defers to the superclass for other
     * ids.
     */
    public void addDoubleListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 10089: values.addRateListener(listener); break;
            default: super.addDoubleAttributeListener(values, attributeId, listener);
        }
    }

    /**
     * Detaches from the rate hook for id 10089, matching the hook addDoubleListener used.
     */
    public void removeDoubleListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 10089: values.removeRateListener(listener); break;
            default: super.removeDoubleAttributeListener(values, attributeId, listener);
        }
    }

    // com.drarovan.ramona.core.CoreOptionValue dispatch

    protected void storeEnum(EditingPreferenceValues values, int attributeId, CoreOptionValue value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // Each case casts the CoreOptionValue to the concrete option type for its field. A value
        // of another option type throws a ClassCastException, while a null value passes the cast
        // and is stored as null.
        switch(attributeId) {
            case 3430: values.warpMode = (PlaybackMode) value; break;
            case 4720: values.scrollMode = (ScrollMode) value; break;
            case 4932: values.meterMode = (MeterMode) value; break;
            // Id 5383 is the pre_roll property, whose options come from ColorModeSetting; the
            // value is stored in values.colorMode.
            case 5383: values.colorMode = (ColorMode) value; break;
            case 5510: values.followMode = (FollowMode) value; break;
            case 6946: values.pageType = (PageType) value; break;
            case 11132: values.navigationMode = (NavigationMode) value; break;
            // Id 11692, waveform_display_mode, lands in values.curve as a CurveType.
            case 11692: values.curve = (CurveType) value; break;
            default: super.storeEnumAttribute(values, attributeId, value);
        }
    }

    /**
     * Returns the stored option for the same eight ids that storeEnum writes, without casting,
     * since every field type is handed back as CoreOptionValue.
     */
    public CoreOptionValue loadEnum(EditingPreferenceValues values, int attributeId) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3430: return values.getWarpMode();
            case 4720: return values.getScrollMode();
            case 4932: return values.getMeterMode();
            case 5383: return values.getColorMode();
            case 5510: return values.getFollowMode();
            case 6946: return values.getPageType();
            case 11132: return values.getNavigationMode();
            case 11692: return values.getCurve();
            default: return super.loadEnumAttribute(values, attributeId);
        }
    }

    /**
     * Applies through the typed applyX methods, with the same casts as storeEnum, so a wrong
     * option type fails here too with a ClassCastException before anything is applied.
     */
    public void applyEnum(EditingPreferenceValues values, int attributeId, CoreOptionValue value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3430: values.applyWarpMode((PlaybackMode) value); break;
            case 4720: values.applyScrollMode((ScrollMode) value); break;
            case 4932: values.applyMeterMode((MeterMode) value); break;
            case 5383: values.applyColorMode((ColorMode) value); break;
            case 5510: values.applyFollowMode((FollowMode) value); break;
            case 6946: values.applyPageType((PageType) value); break;
            case 11132: values.applyNavigationMode((NavigationMode) value); break;
            case 11692: values.applyCurve((CurveType) value); break;
            default: super.applyEnumAttribute(values, attributeId, value);
        }
    }

    /**
     * Restores through setX methods, casting the same way; restoreEnumAttribute below forwards
     * here.
     */
    public void restoreEnum(EditingPreferenceValues values, int attributeId, CoreOptionValue value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3430: values.setWarpMode((PlaybackMode) value); break;
            case 4720: values.setScrollMode((ScrollMode) value); break;
            case 4932: values.setMeterMode((MeterMode) value); break;
            case 5383: values.setColorMode((ColorMode) value); break;
            case 5510: values.setFollowMode((FollowMode) value); break;
            case 6946: values.setPageType((PageType) value); break;
            case 11132: values.setNavigationMode((NavigationMode) value); break;
            case 11692: values.setCurve((CurveType) value); break;
            default: super.restoreEnumAttribute(values, attributeId, value);
        }
    }

    /**
     * Attaches the listener by id to the per-field hook for the eight enum ids.
     */
    public void addEnumListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3430: values.addWarpModeListener(listener); break;
            case 4720: values.addScrollModeListener(listener); break;
            case 4932: values.addMeterModeListener(listener); break;
            case 5383: values.addColorModeListener(listener); break;
            case 5510: values.addFollowModeListener(listener); break;
            case 6946: values.addPageTypeListener(listener); break;
            case 11132: values.addNavigationModeListener(listener); break;
            case 11692: values.addCurveListener(listener); break;
            default: super.addEnumAttributeListener(values, attributeId, listener);
        }
    }

    /**
     * Detaches by id from the same per-field hooks that addEnumListener uses.
     */
    public void removeEnumListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 3430: values.removeWarpModeListener(listener); break;
            case 4720: values.removeScrollModeListener(listener); break;
            case 4932: values.removeMeterModeListener(listener); break;
            case 5383: values.removeColorModeListener(listener); break;
            case 5510: values.removeFollowModeListener(listener); break;
            case 6946: values.removePageTypeListener(listener); break;
            case 11132: values.removeNavigationModeListener(listener); break;
            case 11692: values.removeCurveListener(listener); break;
            default: super.removeEnumAttributeListener(values, attributeId, listener);
        }
    }

    // Object dispatch

    protected Object createObject(EditingPreferenceValues values, int attributeId, Object[] args) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // Only id 6858 creates anything, and the args array is not read. Any other id yields null
        // without asking the superclass, unlike the other dispatch methods, which pass unmatched
        // ids to super.
        switch(attributeId) {
            case 6858: return new PinnedActionsValue(values);
        }
        return null;
    }

    protected void storeObject(EditingPreferenceValues values, int attributeId, Object value) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        // Unlike the other store methods, this one rejects a null value by assertion before
        // dispatch.
        assert(LIB.readCodeGenFlag(value != null));
        switch(attributeId) {
            // The value is not kept in a field; it is passed to notifyEvent on the values object,
            // the same object whose addEventListener hook addObjectListener uses for id 6858.
            case 6858: values.notifyEvent((PinnedActionsValue) value); break;
            default: super.storeObjectAttribute(values, attributeId, value);
        }
    }

    /**
     * Id 6858 attaches through addEventListener, so listeners registered here sit on the values
     * object that storeObject notifies.
     */
    protected void addObjectListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 6858: values.addEventListener(listener); break;
            default: super.addObjectAttributeListener(values, attributeId, listener);
        }
    }

    /**
     * Removes from the event hook for id 6858, matching addObjectListener.
     */
    protected void removeObjectListener(EditingPreferenceValues values, int attributeId, ValueListener2 listener) {
        assert(LIB.readCodeGenFlag(values != null));
        assert(LIB.readCodeGenFlag(attributeId != 0));
        switch(attributeId) {
            case 6858: values.removeEventListener(listener); break;
            default: super.removeObjectAttributeListener(values, attributeId, listener);
        }
    }

    // Overrides taking the base types cast and forward to the typed variants above.

    @Override
    protected void storeIntValue(ContextValues values, int attributeId, int value) {
        // This is the ContextValues entry point. Casting to EditingPreferenceValues throws a
        // ClassCastException if the framework passes any other values type.
        storeInt((EditingPreferenceValues) values, attributeId, value);
    }

    @Override
    public int loadIntValue(ContextValues values, int attributeId) {
        // Together with loadIntAttribute below, this gives two base-type routes into the same
        // loadInt.
        return loadInt((EditingPreferenceValues) values, attributeId);
    }

    @Override
    protected void removeObjectAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        // Each CoreDataObject override from here on performs the same cast and forwards to the
        // typed method with unchanged arguments.
        removeObjectListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    protected void addObjectAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        addObjectListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    protected void storeObjectAttribute(CoreDataObject object, int attributeId, Object value) {
        // Forwards to storeObject, so for id 6858 a stored object is handed to notifyEvent, and a
        // null value trips its assertion when assertions are enabled.
        storeObject((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    protected Object createObjectAttribute(CoreDataObject object, int attributeId, Object[] args) {
        // Forwards the args array untouched; createObject does not read it.
        return createObject((EditingPreferenceValues) object, attributeId, args);
    }

    @Override
    public void removeEnumAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        removeEnumListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void addEnumAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        addEnumListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void restoreEnumAttribute(CoreDataObject object, int attributeId, CoreOptionValue value) {
        restoreEnum((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public void applyEnumAttribute(CoreDataObject object, int attributeId, CoreOptionValue value) {
        applyEnum((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    protected void storeEnumAttribute(CoreDataObject object, int attributeId, CoreOptionValue value) {
        // Enum stores enter here and reach storeEnum, where the per-id option casts happen.
        storeEnum((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public CoreOptionValue loadEnumAttribute(CoreDataObject object, int attributeId) {
        return loadEnum((EditingPreferenceValues) object, attributeId);
    }

    @Override
    public void removeDoubleAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        removeDoubleListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void addDoubleAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        addDoubleListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void restoreDoubleAttribute(CoreDataObject object, int attributeId, double value) {
        restoreDouble((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public void applyDoubleAttribute(CoreDataObject object, int attributeId, double value) {
        applyDouble((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    protected void storeDoubleAttribute(CoreDataObject object, int attributeId, double value) {
        // Double stores enter here; storeDouble handles only id 10089 itself.
        storeDouble((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public double loadDoubleAttribute(CoreDataObject object, int attributeId) {
        return loadDouble((EditingPreferenceValues) object, attributeId);
    }

    @Override
    public void removeIntAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        removeIntListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void addIntAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        addIntListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void restoreIntAttribute(CoreDataObject object, int attributeId, int value) {
        restoreInt((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public void applyIntAttribute(CoreDataObject object, int attributeId, int value) {
        applyInt((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    protected void storeIntAttribute(CoreDataObject object, int attributeId, int value) {
        // This route and storeIntValue above both reach storeInt, so unmatched ids from either end
        // in ContextSource's storeIntValue.
        storeInt((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public int loadIntAttribute(CoreDataObject object, int attributeId) {
        // Forwards to loadInt, which also answers id 14 from getNodeId.
        return loadInt((EditingPreferenceValues) object, attributeId);
    }

    @Override
    public void removeBooleanAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        removeBooleanListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void addBooleanAttributeListener(CoreDataObject object, int attributeId, ValueListener2 listener) {
        addBooleanListener((EditingPreferenceValues) object, attributeId, listener);
    }

    @Override
    public void restoreBooleanAttribute(CoreDataObject object, int attributeId, boolean value) {
        restoreBoolean((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public void applyBooleanAttribute(CoreDataObject object, int attributeId, boolean value) {
        applyBoolean((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    protected void storeBooleanAttribute(CoreDataObject object, int attributeId, boolean value) {
        // Boolean stores enter here and reach storeBoolean's direct field writes.
        storeBoolean((EditingPreferenceValues) object, attributeId, value);
    }

    @Override
    public boolean loadBooleanAttribute(CoreDataObject object, int attributeId) {
        // Boolean reads enter here and reach loadBoolean, which covers the 27 ids built by the
        // getters.
        return loadBoolean((EditingPreferenceValues) object, attributeId);
    }
}
