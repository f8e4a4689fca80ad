package com.drarovan.flt.widget.core.timeline;

import unnamed.CueMarker;
import unnamed.Dialogs;
import unnamed.Label;
import unnamed.Panel;

/**
 * The dialog that renames a cue marker: renaming it closes it, as one undo step.
 */
public class RenameCueMarkerDialog extends Panel {

    private final CueMarkerLane lane;

    private final CueMarker marker;

    public RenameCueMarkerDialog(final CueMarkerLane lane, final CueMarker marker) {
        this.lane = lane;
        this.marker = marker;
        setTitle("Rename Cue Marker");
        setContent(Label.create(marker.getName()));
    }

    public CueMarker getMarker() {
        return marker;
    }

    public void rename(final String name) {
        lane.getEditSession().runUndoable("Rename cue marker", () -> marker.setName(name));
        Dialogs.close(this);
    }
}
