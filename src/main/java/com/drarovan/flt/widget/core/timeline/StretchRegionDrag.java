/*
 * Carries a handler's drag together with the stretch region it acts on: the handler, item, events
 * and selection go to DelegatingDrag, and only the region is kept here, for getRegion.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.interaction.DelegatingDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.flt.widget.core.timeline.renderer.StretchRegionHitTest;

import unnamed.EventItem;
import unnamed.StretchRegion;
import unnamed.StretchRegionHit;
import unnamed.Timebase;

/**
 * A drag in a stretch region of an audio event, by a handler.
 */
class StretchRegionDrag extends DelegatingDrag {

    /**
     * Set once by the constructor and never replaced, so getRegion returns the same region for the
     * whole drag.
     */
    private final StretchRegion region;

    StretchRegionDrag(final BeatMarkerWidget lane, final DragHandler handler, final StretchRegion region, final List events,
            final Timebase selection, final StretchRegionHitTest test, final StretchRegionHit hit, final EventItem item,
            final Timebase timebase, final StretchRegion original) {
        super(handler, item, events, selection);
        this.region = region;
    }

    public StretchRegion getRegion() {
        return region;
    }
}
