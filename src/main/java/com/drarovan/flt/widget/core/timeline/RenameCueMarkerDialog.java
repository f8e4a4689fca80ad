package com.drarovan.flt.widget.core.timeline;

import unnamed.CueMarker;
import unnamed.Dialogs;
import unnamed.Label;
import unnamed.Panel;
import unnamed.ValueEntryPopup;

/**
 * The dialog that renames a cue marker: the name is typed in the window's entry popup; renaming it
 * (one undo step, shown in the lane at once) closes it, and so does cancelling the entry.
 */
public class RenameCueMarkerDialog extends Panel {

    private final CueMarkerLane lane;

    private final CueMarker marker;

    public RenameCueMarkerDialog(final CueMarkerLane lane, final CueMarker marker) {
        this.lane = lane;
        this.marker = marker;
        setTitle("Rename Cue Marker");
        setContent(Label.create(marker.getName()));
        ValueEntryPopup.ask(lane.getWindow(), "Name", marker.getName(), name -> {
            if (name != null) {
                rename(name);
            } else {
                Dialogs.close(this);
            }
        });
    }

    public CueMarker getMarker() {
        return marker;
    }

    public void rename(final String name) {
        lane.getEditSession().runUndoable("Rename cue marker", () -> marker.setName(name));
        lane.repaint();
        Dialogs.close(this);
    }
}
