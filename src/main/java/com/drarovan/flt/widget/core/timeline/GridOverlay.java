package com.drarovan.flt.widget.core.timeline;

/**
 * The grid lines a timeline shows over its lanes while a drawing tool is armed, at a step in
 * beats.
 */
public class GridOverlay {

    private double step;

    private boolean visible;

    public void show(final double newStep) {
        step = newStep;
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public double getStep() {
        return step;
    }
}
