/*
 * Draws one line of text in a widget. The setters store the text, font, colour and alignment, then
 * repaint. The preferred size is measured on a shared off-screen context, and paint places the
 * text in the widget's height by the vertical alignment. A text change also asks the parent to lay
 * out again, because the preferred width follows the text.
 */
package unnamed;

import java.awt.image.BufferedImage;

import com.drarovan.graphics.GraphicsContext;

/**
 * A line of text in a font and colour, placed in its height by its vertical alignment (0 top,
 * 0.5 centre, 1 bottom). A caption is set in the bold small font.
 */
public class Label extends Widget {

    /**
     * A 1x1 image context used only to measure text and shared by every label. Its font is set
     * anew for each measurement, so each use holds its lock.
     */
    private static final GraphicsContext MEASURE = new GraphicsContext(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), 0.0, 0.0, true);

    private String text = "";

    private String font = "";

    private ThemeColor color;

    private float verticalAlignment;

    protected Label() {
    }

    public static Label create(final String text) {
        final Label label = new Label();
        label.setText(text);
        return label;
    }

    public static Label createEmpty() {
        return new Label();
    }

    public static Label createText(final String text) {
        return create(text);
    }

    public static Label createCaption(final String text) {
        final Label label = create(text);
        label.setFont("Bold Smaller");
        return label;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        // Null is stored as the empty string, so measuring and drawing never see null.
        this.text = text == null ? "" : text;
        if (getParent() != null) {
            getParent().layout();
        }
        repaint();
    }

    /**
     * The font by the name of its style (FontStyle.named).
     */
    public void setFont(final String font) {
        this.font = font;
        repaint();
    }

    public void setColor(final ThemeColor color) {
        this.color = color;
        repaint();
    }

    public void setVerticalAlignment(final float alignment) {
        verticalAlignment = alignment;
        repaint();
    }

    @Override
    public long getPreferredWidth() {
        synchronized (MEASURE) {
            // The shared context keeps whichever font was set last, so it is set here before
            // measuring.
            MEASURE.setFont(font);
            return (long) Math.ceil(MEASURE.getTextWidth(text));
        }
    }

    @Override
    public long getPreferredHeight() {
        synchronized (MEASURE) {
            MEASURE.setFont(font);
            return (long) Math.ceil(MEASURE.getTextHeight());
        }
    }

    @Override
    protected void paint(final GraphicsContext g) {
        g.setFont(font);
        g.setColor(color != null ? color : getTheme().getTextColor());
        final double textHeight = g.getTextHeight();
        // The spare height is multiplied by the alignment. A 20-pixel-high label with 10-pixel
        // text and alignment 0.5 gets top 5, and the text is drawn at y 5 + 8 = 13.
        final double top = (getHeight() - textHeight) * verticalAlignment;
        g.drawText(text, 0.0, top + textHeight * 0.8);
    }

    /**
     * A label that shows the source's text and follows it.
     */
    public static Label createFor(final TextSource source) {
        final Label label = new Label();
        source.follow(label);
        return label;
    }
}
