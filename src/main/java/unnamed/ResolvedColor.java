package unnamed;

/**
 * A colour ready to draw with, as alpha, red, green and blue in one int.
 */
public interface ResolvedColor {

    int getArgb();
}
