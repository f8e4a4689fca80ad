package com.drarovan.flt.widget.core.timeline;

import unnamed.ClickHandler;
import unnamed.Interaction;
import unnamed.InputModifiers;
import unnamed.Layout;
import unnamed.MouseButton;
import unnamed.Widget;

/**
 * A small widget of the timeline that shows an icon (laid out by its layout) and can be clicked:
 * built in steps, initWidget, then its content, then finishInit, which refreshes it. A passive
 * one takes no presses.
 */
public class TimelineIconWidget extends Widget {

    private Layout layout;

    private ClickHandler clickHandler;

    private boolean passive;

    private boolean initializing;

    private boolean ready;

    protected TimelineIconWidget() {
    }

    protected void initWidget() {
        initializing = true;
    }

    /**
     * Removes the content.
     */
    protected void resetContent() {
        if (layout != null) {
            removeChild(layout);
            layout = null;
        }
    }

    protected void setLayout(final Layout newLayout) {
        resetContent();
        layout = newLayout;
        addChild(newLayout);
    }

    protected void finishInit() {
        ready = initializing;
        onRefresh();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Brings the widget up to date.
     */
    protected void onRefresh() {
    }

    public void setClickHandler(final ClickHandler handler) {
        clickHandler = handler;
    }

    public void setPassive(final boolean value) {
        passive = value;
    }

    @Override
    public boolean isInteractive() {
        return !passive;
    }

    @Override
    protected void layout() {
        if (layout != null) {
            layout.setBounds(0L, 0L, getWidth(), getHeight());
        }
    }

    @Override
    public long getPreferredWidth() {
        return layout == null ? 0L : layout.getPreferredWidth();
    }

    @Override
    public long getPreferredHeight() {
        return layout == null ? 0L : layout.getPreferredHeight();
    }

    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y, final InputModifiers modifiers,
            final int clickCount) {
        if (clickHandler == null || button != MouseButton.SELECTION) {
            return null;
        }
        return clickHandler;
    }
}
