package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * An icon, by the name of its image file, drawn in a colour: the image files are not in this
 * fragment, so it is drawn as an outlined square of its size with the name's first letter.
 */
public class IconElement extends Widget {

    private String iconName = "";

    private ThemeColor color = IconColors.defaultColor();

    protected IconElement() {
    }

    public static IconElement create() {
        return new IconElement();
    }

    public void setIconName(final String name) {
        iconName = name;
        repaint();
    }

    public void setColor(final ThemeColor newColor) {
        color = newColor;
        repaint();
    }

    @Override
    public long getPreferredWidth() {
        return scale(12L);
    }

    @Override
    public long getPreferredHeight() {
        return scale(12L);
    }

    @Override
    protected void paint(final GraphicsContext g) {
        g.setColor(color);
        g.rectangle(0.5, 0.5, getWidth() - 1.0, getHeight() - 1.0);
        g.stroke();
        if (!iconName.isEmpty()) {
            g.setFont("Smaller");
            g.drawText(iconName.substring(0, 1).toUpperCase(), 2.0, getHeight() - 2.0);
        }
    }
}
