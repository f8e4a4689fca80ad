package com.drarovan.flt.widget.core.timeline;

/**
 * Whether a timeline scrolls to follow the play position; a press in a lane turns it off.
 */
public class FollowMode {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean value) {
        active = value;
    }
}
