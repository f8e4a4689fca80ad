package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowPosition;

/**
 * Identify a mouse button or touch point interaction.
 */
public abstract class PointerEvent extends InputEvent {
   /**
    * Pointer coordinates as passed in, not derived from the screen coordinates.
    */
   protected final double x;

   protected final double y;

   protected final double screenX;
   protected final double screenY;

   /**
    * Drag distances are not final, so addDrag can grow them after construction.
    */
   protected double dragX;
   protected double dragY;

   /**
    * Dragged, released and scale keep Java defaults (false, false, 0.0) unless a setter or
    * subclass assigns them.
    */
   protected boolean dragged;

   protected boolean released;

   protected double scale;
   
   public PointerEvent(TopLevelWindowHandle windowHandle, long time, Modifiers modifiers, boolean capsLock,
           MouseButtons mouseButtons, double x, double y, double screenX, double screenY, double dragX, double dragY) {
      super(windowHandle, time, modifiers, capsLock, mouseButtons);
      this.x = x;
      this.y = y;
      this.screenX = screenX;
      this.screenY = screenY;
      this.dragX = dragX;
      this.dragY = dragY;
   }

   /**
    * Gets the pointer x-coordinate.
    */
   public double getX() {
      return x;
   }

   /**
    * Gets the pointer y-coordinate.
    */
   public double getY() {
      return y;
   }

   /**
    * Returns a new point on each call, so changing it leaves the event untouched.
    */
   public DoublePoint getPosition() {
      return new DoublePoint(x, y);
   }

   /**
    * Gets the mouse x-coordinate relative to the actual screen.
    *
    * @return the x-coordinate relative to the actual screen
    */
   public double getScreenX() {
      return screenX;
   }

   /**
    * Gets the mouse y-coordinate relative to the actual screen.
    *
    * @return the y-coordinate relative to the actual screen
    */
   public double getScreenY() {
      return screenY;
   }

   /**
    * Gets the horizontal drag distance.
    *
    * @return the distance x is dragged
    */
   public double getDragX() {
      return dragX;
   }

   /**
    * Gets the vertical drag distance.
    *
    * @return the distance y is dragged
    */
   public double getDragY() {
      return dragY;
   }

   /**
    * Adds to the distance rather than replacing it. A drag of 3 followed by addDrag(2, 0) gives
    * dragX 5.
    */
   public void addDrag(double dx, double dy) {
      dragX += dx;
      dragY += dy;
   }

   public boolean isDragged() {
      return dragged;
   }

   public void setDragged(boolean dragged) {
      this.dragged = dragged;
   }

   public boolean isReleased() {
      return released;
   }

   public double getScale() {
      return scale;
   }
   
   public abstract int getType();

   public DoublePoint getScreenPosition() {
      return new DoublePoint(screenX, screenY);
   }

   /**
    * Recomputed through the window on every call from the screen coordinates, not from x and y.
    */
   public WindowPosition getWindowCoords() {
      return getWindow().screenToWindow(getScreenX(), getScreenY());
   }

}
