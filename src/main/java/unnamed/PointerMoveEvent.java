package unnamed;

import com.drarovan.windowing_system.OfferKind;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A move event created from another pointer event. For a copy offer the
 * {@link Modifiers#CONTROL} modifier is added to the copied modifiers.
 */
public class PointerMoveEvent extends MoveEventBase {
   public PointerMoveEvent(PointerEvent pe, EventSource eventSource, OfferKind offerKind) {
      // The cast throws ClassCastException if the source handle is not a top-level window handle.
      // Every other field is copied unchanged.
      super(pe.getWindowHandle(), pe.getTime(),
              (offerKind == OfferKind.COPY) ? pe.getModifiers().with(Modifiers.CONTROL) : pe.getModifiers(), 
              pe.isCapsLock(), pe.getMouseButtons(), pe.getX(), pe.getY(), pe.getScreenX(),
              pe.getScreenY(), pe.getDragX(), pe.getDragY(), eventSource);
   }

   @Override
   protected void onDispatch() {
      // Nothing to do for this event.
   }

   /**
    * One shared static key, so any two move events can be reduced into each other.
    */
   @Override
   public Object getReductionKey() {
      return REDUCTION_KEY;
   }

   @Override
   public void reduce(Reducible future) {
      super.reduce(future);
   }

   /**
    * Compared by identity only; a new instance would never match existing events.
    */
   static final Object REDUCTION_KEY = new Object();
}
