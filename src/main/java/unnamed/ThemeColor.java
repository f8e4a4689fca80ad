package unnamed;

/**
 * A colour of the theme (the theme stand-in's colour under the name this package uses). A theme
 * colour resolves to itself for any widget.
 */
public class ThemeColor extends com.drarovan.flt.widget.theme.ThemeColor {

    public ThemeColor(final int argb) {
        super(argb);
    }

    public ThemeColor resolve(final Widget widget) {
        return this;
    }

    /**
     * The colour with its hue turned, and its saturation and brightness changed, by the amounts
     * given (each 0..1 of the whole range), kept within range.
     */
    public ThemeColor adjust(final float hue, final float saturation, final float brightness) {
        final int argb = getArgb();
        final float[] hsb = java.awt.Color.RGBtoHSB((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, null);
        final int rgb = java.awt.Color.HSBtoRGB(hsb[0] + hue, (float) MathUtil.clamp(hsb[1] + saturation, 0.0, 1.0),
            (float) MathUtil.clamp(hsb[2] + brightness, 0.0, 1.0));
        return new ThemeColor((argb & 0xFF000000) | (rgb & 0x00FFFFFF));
    }
}
