package unnamed;

import static unnamed.Checks.check;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * An event which is sent when a keyboard key is pressed.
 *
 * @see KeyType
 * @see KeyReleasedEvent
 */
public class KeyPressedEvent extends KeyEvent {

   /**
    * Modifier key presses must not be marked as repeats. A null key skips this check.
    */
   public KeyPressedEvent(TopLevelWindowHandle windowHandle, long time, Modifiers modifiers,
           boolean capsLock, MouseButtons mouseButtons, int rawKeyCode, KeyType key, KeyType usKey,
           boolean repeat) 
   {
      super(windowHandle, time, modifiers, capsLock, mouseButtons, rawKeyCode, key, usKey);
      mRepeat = repeat;
      // Runs after the super call, so the key checked is the original argument, before any
      // substitution.
      assert check(key == null || !key.isModifier() || !repeat,
              "Repeat events should not get sent for modifier key presses");
   }

   /**
    * Checks if the key is repeated.
    *
    * @return true if the key is repeated, false otherwise
    */
   public boolean isRepeat() {
      return mRepeat;
   }

   @Override
   public String toString() {
      return "KeyPressedEvent[rawKeyCode=" + getRawKeyCode() + ", key=" + getKey() + ", usKey="
              + getUsKey() + ", modifiers=" + getModifiers() + ", capsLock=" + isCapsLock()
              + ", mouseButtons=" + getMouseButtons() + ", time=" + getTime() + ", repeat="
              + mRepeat + "]";
   }

   private final boolean mRepeat;
}
