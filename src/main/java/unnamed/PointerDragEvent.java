/*
 * Builds a drag event by copying the fields of a pointer event; for a COPY offer CONTROL is added
 * to the copied modifiers, and other offer kinds keep them unchanged.
 */
package unnamed;

import com.drarovan.windowing_system.OfferKind;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public class PointerDragEvent extends DragEventBase {
   public PointerDragEvent(PointerEvent pe, EventSource eventSource, OfferKind offerKind) {
      super(pe.getWindowHandle(), pe.getTime(),
              (offerKind == OfferKind.COPY) ? pe.getModifiers().with(Modifiers.CONTROL) : pe.getModifiers(),
              pe.isCapsLock(), pe.getMouseButtons(), pe.getX(), pe.getY(), pe.getScreenX(),
              pe.getScreenY(), pe.getDragX(), pe.getDragY(), eventSource);
   }

   @Override
   protected void onDispatch() {
      // Nothing to do for this event.
   }
}
