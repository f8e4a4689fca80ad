package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Base class for key press and key release events. Each key event carries the
 * raw key code, the key, the key in the US keyboard layout, and the state of
 * the modifiers, Caps Lock and mouse buttons.
 */
public abstract class KeyEvent extends InputEvent {
   /**
    * The key may be replaced, but the raw code and the US key are stored exactly as given.
    */
   public KeyEvent(TopLevelWindowHandle windowHandle, long time, Modifiers modifiers,
           boolean capsLock, MouseButtons mouseButtons, int rawKeyCode, KeyType key, KeyType usKey)
   {
      super(windowHandle, time, modifiers, capsLock, mouseButtons);
      mRawKeyCode = rawKeyCode;
      // SUBSTITUTED_KEY is never stored; SUBSTITUTE_KEY is kept instead, and getKey and
      // getKeyBinding see it.
      mKey = (key == Keys.SUBSTITUTED_KEY) ? Keys.SUBSTITUTE_KEY : key;
      mUsKey = usKey;
   }

   /**
    * Gets the raw integer value of the pressed physical key.
    **/
   public int getRawKeyCode() {
      return mRawKeyCode;
   }

   /**
    * Gets the key identification of this event.
    **/
   public KeyType getKey() {
      return mKey;
   }

   /**
    * Create a key binding based on this key-event. The key and the modifiers
    * of this event are used for the key binding.
    * 
    * @return key binding based on the key and modifiers in this event
    */
   public KeyBinding getKeyBinding() {
      return new KeyBinding(mKey, getModifiers());
   }

   /**
    * Gets the US key identification. See getKey.
    * 
    * @return the key identification
    */
   public KeyType getUsKey() {
      return mUsKey;
   }

   /**
    * Checks the modifiers of this event against the shortcut modifier of the
    * windowing system.
    */
   public boolean isModifierActive() {
      // True if at least one of the windowing system's shortcut modifiers is held.
      return getModifiers().containsAny(getWindow().getWindowingSystem().getShortcutModifier());
   }

   /**
    * Only the held modifiers that are also shortcut modifiers; other held modifiers are dropped.
    */
   public Modifiers getActiveModifiers() {
      return getModifiers().intersect(getWindow().getWindowingSystem().getShortcutModifier());
   }

   private final int mRawKeyCode;
   private final KeyType mKey;
   private final KeyType mUsKey;
}
