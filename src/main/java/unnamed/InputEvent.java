package unnamed;

import static unnamed.Checks.check;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Base class for all mouse or keyboard derived events.
 */
public abstract class InputEvent extends WindowEvent implements Timed {

   /**
    * Modifiers and mouse buttons must be non-null. The time is stored as given, without
    * validation.
    */
   protected InputEvent(TopLevelWindowHandle windowHandle, long time, Modifiers modifiers,
           boolean capsLock, MouseButtons mouseButtons)
   {
      super(windowHandle);
      assert check(modifiers != null);
      assert check(mouseButtons != null);

      // All state is final, so an input event never changes after construction.
      mTime = time;
      mModifiers = modifiers;
      mCapsLock = capsLock;
      mMouseButtons = mouseButtons;
   }

   @Override
   public long getTime() {
      return mTime;
   }

   /**
    * Returns modifiers which were active at the time this event occurred.
    *
    * @return modifiers which were active at the time of the event
    */
   public Modifiers getModifiers() {
      return mModifiers;
   }

   /**
    * Returns whether the Caps Lock key has been active at the time that this
    * event occurred.
    *
    * @return {@code true} if caps-lock is active; otherwise, {@code false}
    */
   public boolean isCapsLock() {
      return mCapsLock;
   }

   /**
    * Returns which mouse buttons have been pressed at the time that this event
    * occurred.
    *
    * @return the mouse buttons which have been pressed at the time of the
    *         event.
    */
   public MouseButtons getMouseButtons() {
      return mMouseButtons;
   }

   private final long mTime;
   private final Modifiers mModifiers;
   private final boolean mCapsLock;
   private final MouseButtons mMouseButtons;
}
