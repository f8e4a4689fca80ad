/*
 * Represents a key release as a KeyEvent that adds no state of its own; the constructor hands
 * every argument to KeyEvent, and toString lists the inherited fields.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * An event which is sent when a keyboard key is released.
 *
 * @see KeyType
 * @see KeyPressedEvent
 */
public class KeyReleasedEvent extends KeyEvent {
   public KeyReleasedEvent(TopLevelWindowHandle windowHandle, long time, Modifiers modifiers, boolean capsLock, MouseButtons mouseButtons, int rawKeyCode, KeyType key, KeyType usKey) {
      // KeyEvent replaces Keys.SUBSTITUTED_KEY with Keys.SUBSTITUTE_KEY, so getKey can differ from
      // the key passed here.
      super(windowHandle, time, modifiers, capsLock, mouseButtons, rawKeyCode, key, usKey);
   }

   @Override
   public String toString() {
      return "KeyReleasedEvent[rawKeyCode=" + getRawKeyCode() + ", key=" + getKey() + ", usKey=" + getUsKey()
         + ", modifiers=" + getModifiers() + ", capsLock=" + isCapsLock() + ", mouseButtons=" + getMouseButtons()
         + ", time=" + getTime() + "]";
   }
}
