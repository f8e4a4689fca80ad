/*
 * Decides after a key press whether it was a quick tap or a hold or drag, and selects index in the
 * session only in the second case. onEvent watches for the release of the same raw key code, while
 * onDragStarted and onDragEnded track any drag in between. A release within 300 ms with no drag
 * detaches the listener without selecting. A longer hold, or any drag, selects on release or at
 * drag end, whichever comes later.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.InteractionDispatcher;
import unnamed.KeyPressedEvent;
import unnamed.KeyReleasedEvent;
import unnamed.MouseDrag;
import unnamed.Reducible;
import unnamed.Session;

class ClickOrDragTracker implements InteractionDispatcher.Listener {
    public ClickOrDragTracker(InteractionDispatcher handler, Session context,
                              KeyPressedEvent anchor, int index) {
        this.handler = handler;
        this.context = context;
        this.anchor = anchor;
        this.index = index;
    }

    @Override
    public void onEvent(Reducible event) {
        if (event instanceof KeyReleasedEvent) {
            if (((KeyReleasedEvent) event).getRawKeyCode() == this.anchor.getRawKeyCode()) {
                this.clickPending = false;
                if (!this.dragging) {
                    // With no drag, a release 250 ms after the press is treated as a tap and
                    // selects nothing; a release at 400 ms selects.
                    if (!this.dragStarted && ((KeyReleasedEvent) event).getTime() - this.anchor.getTime() <= 300L) {
                        this.handler.removeListener(this);
                    } else {
                        this.commit();
                    }
                }
            }
        }

    }

    private void commit() {
        this.context.getSelection().select(this.index);
        this.handler.removeListener(this);
    }

    @Override
    public void onDragStarted(MouseDrag drag) {
        this.dragging = true;
        this.dragStarted = true;
    }

    @Override
    public void onDragEnded(MouseDrag drag,
                            boolean canceled) {
        this.dragging = false;
        // If the key was released during the drag, the release deferred the selection to this
        // point; if the key is still held, the later release commits instead.
        if (!this.clickPending) {
            this.commit();
        }

    }

    /**
     * Stays true until the anchor key is released, and marks that the release has not been seen
     * yet.
     */
    private boolean clickPending = true;
    private boolean dragging;
    private final InteractionDispatcher handler;
    private final Session context;
    private final KeyPressedEvent anchor;
    private final int index;
    private boolean dragStarted;
}
