package com.drarovan.flt.widget.core.timeline;

import unnamed.PitchMapping;
import unnamed.PitchSettings;

/**
 * A vertical axis of pitches (0..127): its y for a pitch and the pitch at a y, its row height, the
 * range it centres on and the mapping new pitches follow.
 */
public interface PitchAxis {

    double pitchToY(double pitch);

    int yToPitch(double y);

    void setRowHeight(double rowHeight);

    /**
     * Centres the axis on the base pitch, trackHeight rows high, with the pitch at y at the top.
     */
    void centerOn(double base, double trackHeight, double top);

    PitchMapping getPitchMapping();

    void onPitchSettingsChanged(PitchSettings settings);
}
