/*
 * Holds the note-settings devices' property keys as one shared object: each key is a PropertyKey
 * built from a fixed snake_case name and handed out by the accessor of the same name. The private
 * constructor means callers reach the keys only through INSTANCE. Each accessor returns the field
 * itself, so every caller gets the same key object for a name and keys can be compared by
 * identity.
 */
package unnamed;

/**
 * The type of the note-settings devices: the keys of their properties.
 */
public class ParameterIds extends ContextHolder {

    /**
     * Built at class initialization. The constructor runs super("note_settings", 0) before any key
     * initializer below, so the keys exist once this field is set but are still null while the
     * ContextHolder constructor runs.
     */
    public static final ParameterIds INSTANCE = new ParameterIds();

    /**
     * Each key is created once per instance, and INSTANCE is the only instance, so each of the 32
     * names has exactly one PropertyKey; the fields are declared in alphabetical order of their
     * names.
     */
    private final PropertyKey armedParam = new PropertyKey("armed");

    private final PropertyKey audibleParam = new PropertyKey("audible");

    private final PropertyKey bypassedParam = new PropertyKey("bypassed");

    private final PropertyKey channelModeParam = new PropertyKey("channel_mode");

    private final PropertyKey clipModeParam = new PropertyKey("clip_mode");

    private final PropertyKey controllerParam = new PropertyKey("controller");

    private final PropertyKey defaultVelocityParam = new PropertyKey("default_velocity");

    private final PropertyKey enabledParam = new PropertyKey("enabled");

    private final PropertyKey expandedParam = new PropertyKey("expanded");

    private final PropertyKey expressionNameParam = new PropertyKey("expression_name");

    private final PropertyKey indexParam = new PropertyKey("index");

    private final PropertyKey invertedParam = new PropertyKey("inverted");

    private final PropertyKey keyModeParam = new PropertyKey("key_mode");

    private final PropertyKey lockedParam = new PropertyKey("locked");

    /**
     * This class keeps no relation among min_velocity, max_velocity, default_velocity and
     * velocity_limit; they are independent keys here.
     */
    private final PropertyKey maxVelocityParam = new PropertyKey("max_velocity");

    private final PropertyKey minVelocityParam = new PropertyKey("min_velocity");

    private final PropertyKey modeParam = new PropertyKey("mode");

    private final PropertyKey mutedParam = new PropertyKey("muted");

    private final PropertyKey noteInputParam = new PropertyKey("note_input");

    private final PropertyKey polyphonicParam = new PropertyKey("polyphonic");

    private final PropertyKey primaryInputParam = new PropertyKey("primary_input");

    private final PropertyKey rangeParam = new PropertyKey("range");

    private final PropertyKey recordModeParam = new PropertyKey("record_mode");

    private final PropertyKey recordableParam = new PropertyKey("recordable");

    private final PropertyKey secondaryInputParam = new PropertyKey("secondary_input");

    private final PropertyKey soloedParam = new PropertyKey("soloed");

    private final PropertyKey targetParam = new PropertyKey("target");

    private final PropertyKey trackParam = new PropertyKey("track");

    private final PropertyKey trackTypeParam = new PropertyKey("track_type");

    private final PropertyKey velocityLimitParam = new PropertyKey("velocity_limit");

    private final PropertyKey velocityScaleParam = new PropertyKey("velocity_scale");

    private final PropertyKey visibleParam = new PropertyKey("visible");

    private ParameterIds() {
        // Passes the name "note_settings" and the 0 to ContextHolder unchanged; the only call to
        // this constructor is the one that creates INSTANCE.
        super("note_settings", 0);
    }

    /**
     * Accessors return the stored field, never a fresh PropertyKey, and take no arguments.
     */
    public PropertyKey armedParam() {
        return armedParam;
    }

    public PropertyKey audibleParam() {
        return audibleParam;
    }

    public PropertyKey bypassedParam() {
        return bypassedParam;
    }

    public PropertyKey channelModeParam() {
        return channelModeParam;
    }

    public PropertyKey clipModeParam() {
        return clipModeParam;
    }

    public PropertyKey controllerParam() {
        return controllerParam;
    }

    public PropertyKey defaultVelocityParam() {
        return defaultVelocityParam;
    }

    public PropertyKey enabledParam() {
        return enabledParam;
    }

    public PropertyKey expandedParam() {
        return expandedParam;
    }

    public PropertyKey expressionNameParam() {
        return expressionNameParam;
    }

    public PropertyKey indexParam() {
        return indexParam;
    }

    public PropertyKey invertedParam() {
        return invertedParam;
    }

    public PropertyKey keyModeParam() {
        return keyModeParam;
    }

    public PropertyKey lockedParam() {
        return lockedParam;
    }

    public PropertyKey maxVelocityParam() {
        return maxVelocityParam;
    }

    public PropertyKey minVelocityParam() {
        return minVelocityParam;
    }

    public PropertyKey modeParam() {
        return modeParam;
    }

    public PropertyKey mutedParam() {
        return mutedParam;
    }

    public PropertyKey noteInputParam() {
        return noteInputParam;
    }

    public PropertyKey polyphonicParam() {
        return polyphonicParam;
    }

    public PropertyKey primaryInputParam() {
        return primaryInputParam;
    }

    public PropertyKey rangeParam() {
        return rangeParam;
    }

    public PropertyKey recordModeParam() {
        return recordModeParam;
    }

    public PropertyKey recordableParam() {
        return recordableParam;
    }

    public PropertyKey secondaryInputParam() {
        return secondaryInputParam;
    }

    public PropertyKey soloedParam() {
        return soloedParam;
    }

    public PropertyKey targetParam() {
        return targetParam;
    }

    public PropertyKey trackParam() {
        return trackParam;
    }

    public PropertyKey trackTypeParam() {
        return trackTypeParam;
    }

    public PropertyKey velocityLimitParam() {
        return velocityLimitParam;
    }

    public PropertyKey velocityScaleParam() {
        return velocityScaleParam;
    }

    /**
     * Adding a key means adding a field and an accessor together. A field written as a plain
     * instance initializer, like the others, is ready before INSTANCE is published.
     */
    public PropertyKey visibleParam() {
        return visibleParam;
    }
}
