/*
 * Declares the type with id 23020 and its sixteen properties, ids 23021 to 23036 in declaration
 * order, each with this type as owner and kept in a final field. The fields are built while the
 * instance is constructed, so every getter returns the same object on each call. addSettings lists
 * the properties in that same order, which keeps list position and id in step: position k among
 * them holds id 23021 + k.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.IntProperty;
import unnamed.OptionProperty;
import unnamed.StringProperty;

/**
 * The type of the export and path defaults (DefaultPathPreferences): its sixteen properties, with
 * the defaults the record starts from.
 */
public class PreferenceParams extends ContextSource {

    /**
     * This is the only instance the private constructor makes, and its field initializers build
     * all sixteen properties with it as owner.
     */
    public static final PreferenceParams INSTANCE = new PreferenceParams();

    /**
     * The default is true here and for visible; every other boolean property of this type starts
     * false.
     */
    private final BooleanProperty enabledParam = new BooleanProperty("enabled", 23021, this, Boolean.TRUE, 0);

    private final BooleanProperty mutedParam = new BooleanProperty("muted", 23022, this, Boolean.FALSE, 0);

    /**
     * The default is 24, and the last two arguments span the whole int range.
     */
    private final IntProperty bufferSizeParam = new IntProperty("buffer_size", 23023, this, 24, 0, Integer.MIN_VALUE,
            Integer.MAX_VALUE);

    /**
     * Records start at ExportSampleRate.CURRENT for this option.
     */
    private final OptionProperty formatParam = new OptionProperty("format", 23024, this, null, ExportSampleRate.CURRENT, 0);

    private final BooleanProperty stereoParam = new BooleanProperty("stereo", 23025, this, Boolean.FALSE, 0);

    private final BooleanProperty pinnedParam = new BooleanProperty("pinned", 23026, this, Boolean.FALSE, 0);

    private final StringProperty labelParam = new StringProperty("label", 23027, this, "", null, 0, Integer.MAX_VALUE, 0);

    private final BooleanProperty visibleParam = new BooleanProperty("visible", 23028, this, Boolean.TRUE, 0);

    private final BooleanProperty loopingParam = new BooleanProperty("looping", 23029, this, Boolean.FALSE, 0);

    private final BooleanProperty reverseParam = new BooleanProperty("reverse", 23030, this, Boolean.FALSE, 0);

    private final BooleanProperty ditheredParam = new BooleanProperty("dithered", 23031, this, Boolean.FALSE, 0);

    private final BooleanProperty smoothedParam = new BooleanProperty("smoothed", 23032, this, Boolean.FALSE, 0);

    /**
     * BitDepth.BIT16 is the starting bit depth, and the three level options below each start at
     * their own MEDIUM constant.
     */
    private final OptionProperty bitDepthParam = new OptionProperty("bit_depth", 23033, this, null, BitDepth.BIT16, 0);

    private final OptionProperty qualityParam = new OptionProperty("quality", 23034, this, null, Mp3Quality.MEDIUM, 0);

    private final OptionProperty strengthParam = new OptionProperty("strength", 23035, this, null, Level.MEDIUM, 0);

    private final OptionProperty intensityParam = new OptionProperty("intensity", 23036, this, null, QualityLevel.MEDIUM, 0);

    private PreferenceParams() {
        super("default_path_preferences", 23020);
    }

    public BooleanProperty enabledParam() {
        return enabledParam;
    }

    public BooleanProperty mutedParam() {
        return mutedParam;
    }

    public IntProperty bufferSizeParam() {
        return bufferSizeParam;
    }

    public OptionProperty formatParam() {
        return formatParam;
    }

    public BooleanProperty stereoParam() {
        return stereoParam;
    }

    public BooleanProperty pinnedParam() {
        return pinnedParam;
    }

    public StringProperty labelParam() {
        return labelParam;
    }

    public BooleanProperty visibleParam() {
        return visibleParam;
    }

    public BooleanProperty loopingParam() {
        return loopingParam;
    }

    public BooleanProperty reverseParam() {
        return reverseParam;
    }

    public BooleanProperty ditheredParam() {
        return ditheredParam;
    }

    public BooleanProperty smoothedParam() {
        return smoothedParam;
    }

    public OptionProperty bitDepthParam() {
        return bitDepthParam;
    }

    public OptionProperty qualityParam() {
        return qualityParam;
    }

    public OptionProperty strengthParam() {
        return strengthParam;
    }

    public OptionProperty intensityParam() {
        return intensityParam;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Inherited properties go first, then these sixteen from 23021 to 23036. A new property
        // needs a field, a getter and a call here before it appears in the list.
        super.addSettings(properties);
        addSetting(enabledParam, properties);
        addSetting(mutedParam, properties);
        addSetting(bufferSizeParam, properties);
        addSetting(formatParam, properties);
        addSetting(stereoParam, properties);
        addSetting(pinnedParam, properties);
        addSetting(labelParam, properties);
        addSetting(visibleParam, properties);
        addSetting(loopingParam, properties);
        addSetting(reverseParam, properties);
        addSetting(ditheredParam, properties);
        addSetting(smoothedParam, properties);
        addSetting(bitDepthParam, properties);
        addSetting(qualityParam, properties);
        addSetting(strengthParam, properties);
        addSetting(intensityParam, properties);
    }
}
