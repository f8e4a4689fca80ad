package unnamed;

/**
 * Gives the theme a widget paints with.
 */
public interface ThemeResolver {

    Theme getTheme();
}
