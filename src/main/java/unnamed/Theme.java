package unnamed;

/**
 * The user interface's colours (the theme stand-in under the name this package uses).
 */
public class Theme extends com.drarovan.flt.widget.theme.Theme {
}
