package unnamed;

/**
 * The preference set "audio_device_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class AudioDevicePreferences extends ContextSource {

    public static final AudioDevicePreferences INSTANCE = new AudioDevicePreferences();

    private AudioDevicePreferences() {
        super("audio_device_preferences", 0);
    }
}
