package com.drarovan.flt.widget.core.timeline;

/**
 * Whether a drag snaps to the grid: a snap session turns it on until the drag ends.
 */
public class SnapState {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean value) {
        enabled = value;
    }
}
