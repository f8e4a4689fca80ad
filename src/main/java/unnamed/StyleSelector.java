package unnamed;

import com.drarovan.flt.widget.theme.ThemeStyle;

/**
 * A style a widget picks to paint in: a style of the theme, selected or not.
 */
public class StyleSelector {

    private final ThemeStyle style;

    private final boolean selected;

    public StyleSelector(final ThemeStyle style, final boolean selected) {
        this.style = style;
        this.selected = selected;
    }

    public ThemeStyle getStyle() {
        return style;
    }

    public boolean isSelected() {
        return selected;
    }
}
