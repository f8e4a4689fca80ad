package unnamed;

/**
 * Gives a colour for a widget.
 */
public interface ColorProvider {

    ThemeColor getColor(Widget widget);
}
