package unnamed;

/**
 * A style that gives a font.
 */
public interface IFontStyle {

    com.drarovan.graphics.Font getFont();
}
