package com.drarovan.flt.widget.theme;

/**
 * Stand-in: a style of the theme a widget paints with: its highlight colours and the line at the
 * centre of a lane.
 */
public class ThemeStyle {

    private static final unnamed.ThemeColor CENTER_LINE = new unnamed.ThemeColor(0xFF555555);

    private static final unnamed.ThemeColor HIGHLIGHT = new unnamed.ThemeColor(0xFFF0A030);

    public unnamed.ThemeColor getCenterLineColor() {
        return CENTER_LINE;
    }

    /**
     * The colours that highlight what the widget shows.
     */
    public unnamed.ColorProvider getHighlightColors() {
        return widget -> HIGHLIGHT;
    }
}
