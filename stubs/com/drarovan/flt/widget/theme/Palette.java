package com.drarovan.flt.widget.theme;

/**
 * Stand-in: the colours of the theme by what they paint: automation, and the timeline's
 * expression curves.
 */
public class Palette {

    private static final unnamed.ThemeColor AUTOMATION = new unnamed.ThemeColor(0xFFE0A040);

    private static final unnamed.ThemeColor EXPRESSION_LINE = new unnamed.ThemeColor(0xFF60B0E0);

    public ThemeColor getAutomationColor() {
        return AUTOMATION;
    }

    /**
     * The timeline's colours.
     */
    public Palette getTimeline() {
        return this;
    }

    /**
     * The expression colours.
     */
    public Palette getExpression() {
        return this;
    }

    /**
     * The line of an expression curve.
     */
    public unnamed.ThemeColor getLine() {
        return EXPRESSION_LINE;
    }
}
