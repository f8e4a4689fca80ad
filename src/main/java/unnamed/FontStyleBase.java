package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A font style: its id, the name of its font and its size.
 */
public abstract class FontStyleBase extends CoreNode {

    private String id;

    protected String fontName;

    private float fontSize;

    private boolean initialized;

    public String getId() {
        return id;
    }

    protected void setId(final String id) {
        this.id = id;
    }

    public float getFontSize() {
        return fontSize;
    }

    protected void setFontNameAndSize(final String fontName, final float fontSize) {
        setFontName(fontName);
        setFontSize(fontSize);
    }

    protected void setFontName(final String fontName) {
        this.fontName = fontName;
    }

    protected void setFontSize(final float fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Completes a style that has been set up.
     */
    protected void completeInit() {
        initialized = true;
        finishInit();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Takes the values of another style.
     */
    protected void copyFrom(final CoreNode source) {
        final FontStyleBase other = (FontStyleBase) source;
        id = other.id;
        fontName = other.fontName;
        fontSize = other.fontSize;
        initialized = other.initialized;
    }
}
