package unnamed;

/**
 * The colours of a lane; nothing in this fragment reads them.
 */
public class ColorScheme {
}
