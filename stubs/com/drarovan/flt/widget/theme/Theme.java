package com.drarovan.flt.widget.theme;

import unnamed.ThemeColor;

/**
 * Stand-in: the colours of the user interface, a fixed dark theme.
 */
public class Theme {

    private static final ThemeColor BACKGROUND = new ThemeColor(0xFF2B2B2B);

    private static final ThemeColor TEXT = new ThemeColor(0xFFD0D0D0);

    private static final ThemeColor HEADER = new ThemeColor(0xFFFFFFFF);

    private static final ThemeColor HIGHLIGHT = new ThemeColor(0xFFF0A030);

    private static final ThemeColor RANGE = new ThemeColor(0xFF3A3A3A);

    private static final ThemeColor SELECTED_RANGE = new ThemeColor(0xFF4A4A55);

    public ThemeColor getBackgroundColor() {
        return BACKGROUND;
    }

    public ThemeColor getTextColor() {
        return TEXT;
    }

    public ThemeColor getHeaderColor() {
        return HEADER;
    }

    public ThemeColor getHighlightColor() {
        return HIGHLIGHT;
    }

    /**
     * The timeline outside the active range.
     */
    public ThemeColor getRangeColor() {
        return RANGE;
    }

    /**
     * The timeline inside the active range.
     */
    public ThemeColor getSelectedRangeColor() {
        return SELECTED_RANGE;
    }

    private static final Palette PALETTE = new Palette();

    private static final ThemeStyle STYLE = new ThemeStyle();

    public Palette getPalette() {
        return PALETTE;
    }

    /**
     * The theme's styles of widgets: their colours.
     */
    public ThemeStyle getColors() {
        return STYLE;
    }
}
