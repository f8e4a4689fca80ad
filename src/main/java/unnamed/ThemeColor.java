package unnamed;

/**
 * A colour of the theme (the theme stand-in's colour under the name this package uses). A theme
 * colour resolves to itself for any widget.
 */
public class ThemeColor extends com.drarovan.flt.widget.theme.ThemeColor {

    public ThemeColor(final int argb) {
        super(argb);
    }

    public ResolvedColor resolve(final Widget widget) {
        return this;
    }
}
