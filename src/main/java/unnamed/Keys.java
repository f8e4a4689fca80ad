package unnamed;

import static java.awt.event.KeyEvent.*;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys the program knows, by name and by key code. A key's code is its AWT virtual key code
 * (java.awt.event.KeyEvent); the right-hand modifier keys share the code of the left-hand ones
 * and are found by forRightCode.
 */
public final class Keys {

    private static final Map BY_NAME = new HashMap();

    private static final Map BY_CODE = new HashMap();

    private static final Map BY_RIGHT_CODE = new HashMap();

    public static final KeyType SHIFT_LEFT = add(VK_SHIFT, "ShiftLeft", "Shift");

    public static final KeyType SHIFT_RIGHT = addRight(VK_SHIFT, "ShiftRight", "Shift");

    public static final KeyType CONTROL_LEFT = add(VK_CONTROL, "ControlLeft", "Ctrl");

    public static final KeyType CONTROL_RIGHT = addRight(VK_CONTROL, "ControlRight", "Ctrl");

    public static final KeyType ALT_LEFT = add(VK_ALT, "AltLeft", "Alt");

    public static final KeyType ALT_RIGHT = addRight(VK_ALT, "AltRight", "Alt");

    /**
     * The Mac keyboard's Help key, which sits where other keyboards have Insert; a key event
     * reports it as SUBSTITUTE_KEY.
     */
    public static final KeyType SUBSTITUTED_KEY = add(VK_HELP, "Help", null);

    public static final KeyType SUBSTITUTE_KEY = add(VK_INSERT, "Insert", null);

    static {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(VK_A + c - 'A', String.valueOf(c), null);
        }
        for (char c = '0'; c <= '9'; c++) {
            add(VK_0 + c - '0', String.valueOf(c), null);
        }
        for (int i = 1; i <= 12; i++) {
            add(VK_F1 + i - 1, "F" + i, null);
        }
        add(VK_META, "Meta", null);
        add(VK_ENTER, "Enter", null);
        add(VK_ESCAPE, "Escape", null);
        add(VK_SPACE, "Space", null);
        add(VK_TAB, "Tab", null);
        add(VK_BACK_SPACE, "Backspace", null);
        add(VK_DELETE, "Delete", null);
        add(VK_HOME, "Home", null);
        add(VK_END, "End", null);
        add(VK_PAGE_UP, "PageUp", null);
        add(VK_PAGE_DOWN, "PageDown", null);
        add(VK_LEFT, "Left", null);
        add(VK_RIGHT, "Right", null);
        add(VK_UP, "Up", null);
        add(VK_DOWN, "Down", null);
    }

    private Keys() {
    }

    private static KeyType add(final int code, final String name, final String displayName) {
        final KeyType key = new KeyType(code, name, displayName);
        BY_NAME.put(name, key);
        BY_CODE.put(code, key);
        return key;
    }

    private static KeyType addRight(final int code, final String name, final String displayName) {
        final KeyType key = new KeyType(code, name, displayName);
        BY_NAME.put(name, key);
        BY_RIGHT_CODE.put(code, key);
        return key;
    }

    /**
     * The key with the name, or null.
     */
    public static KeyType forName(final String name) {
        return (KeyType) BY_NAME.get(name);
    }

    /**
     * The key with the code (the left-hand one of a modifier), or null.
     */
    public static KeyType forCode(final int code) {
        return (KeyType) BY_CODE.get(code);
    }

    /**
     * The right-hand key with the code where there is one, else the key with the code.
     */
    public static KeyType forRightCode(final int code) {
        final KeyType key = (KeyType) BY_RIGHT_CODE.get(code);
        return key != null ? key : forCode(code);
    }
}
