package com.drarovan.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;

import unnamed.FontStyle;
import unnamed.ResolvedColor;

/**
 * Stand-in: the renderer's drawing context, drawn with Java2D. Shapes are built as a path
 * (rectangle, moveTo, lineTo) and then filled or stroked with the current colour, line width and
 * dash.
 */
public class GraphicsContext implements Painter {

    private final Graphics2D g;

    private Path2D.Double path = new Path2D.Double();

    private float lineWidth = 1.0f;

    private float[] dash;

    /**
     * A context drawing into the image, its origin moved by (dx, dy); fast turns anti-aliasing
     * off.
     */
    public GraphicsContext(final BufferedImage image, final double dx, final double dy, final boolean fast) {
        this(clipped(image), dx, dy, fast);
        setFont("");
    }

    private static Graphics2D clipped(final BufferedImage image) {
        final Graphics2D graphics = image.createGraphics();
        graphics.setClip(0, 0, image.getWidth(), image.getHeight());
        return graphics;
    }

    protected GraphicsContext(final Graphics2D graphics, final double dx, final double dy, final boolean fast) {
        g = graphics;
        g.translate(dx, dy);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            fast ? RenderingHints.VALUE_ANTIALIAS_OFF : RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
    }

    /**
     * A context drawing into the same target as base, its origin moved further by (dx, dy).
     */
    protected GraphicsContext(final GraphicsContext base, final double dx, final double dy, final boolean fast) {
        this((Graphics2D) base.g.create(), dx, dy, fast);
    }

    public void setColor(final ResolvedColor color) {
        g.setColor(new Color(color.getArgb(), true));
    }

    public void setLineWidth(final double width) {
        lineWidth = (float) width;
    }

    public void setDash(final double[] lengths) {
        dash = new float[lengths.length];
        for (int i = 0; i < lengths.length; i++) {
            dash[i] = (float) lengths[i];
        }
    }

    /**
     * The font of the style, at its size.
     */
    public void setFont(final FontStyle style) {
        g.setFont(style.getFont().getAwtFont(style.getFontSize()));
    }

    /**
     * The font of the style of the name (FontStyle.named); text starts in the style "".
     */
    public void setFont(final String name) {
        setFont(FontStyle.named(name == null ? "" : name));
    }

    public void rectangle(final double x, final double y, final double width, final double height) {
        path.append(new java.awt.geom.Rectangle2D.Double(x, y, width, height), false);
    }

    public void moveTo(final double x, final double y) {
        path.moveTo(x, y);
    }

    public void lineTo(final double x, final double y) {
        path.lineTo(x, y);
    }

    public void moveTo(final DoublePoint p) {
        moveTo(p.getX(), p.getY());
    }

    public void lineTo(final DoublePoint p) {
        lineTo(p.getX(), p.getY());
    }

    public void moveToCoordinates(final double x, final double y) {
        moveTo(x, y);
    }

    public void lineToCoordinates(final double x, final double y) {
        lineTo(x, y);
    }

    /**
     * Fills the path built so far and starts a new one.
     */
    public void fill() {
        g.fill(path);
        path = new Path2D.Double();
    }

    /**
     * Strokes the path built so far and starts a new one.
     */
    public void stroke() {
        g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
        g.draw(path);
        path = new Path2D.Double();
    }

    public void drawText(final String text, final double x, final double baseline) {
        g.drawString(text, (float) x, (float) baseline);
    }

    public double getTextWidth(final String text) {
        return g.getFontMetrics().stringWidth(text);
    }

    public double getTextHeight() {
        return g.getFontMetrics().getHeight();
    }

    /**
     * The area drawing reaches, in this context's coordinates.
     */
    public LongRectangle getClipBounds() {
        final Rectangle r = g.getClipBounds();
        return new LongRectangle(r.x, r.y, r.width, r.height);
    }

    /**
     * Limits drawing to the rectangle, within the current limit.
     */
    public void clip(final double x, final double y, final double width, final double height) {
        g.clip(new java.awt.geom.Rectangle2D.Double(x, y, width, height));
    }

    /**
     * Drops the path, the line width and the dash.
     */
    public void reset() {
        path = new Path2D.Double();
        lineWidth = 1.0f;
        dash = null;
    }

    @Override
    public void dispose() {
        g.dispose();
    }

    /**
     * Fills the rectangle with the current colour.
     */
    public void fillRect(final double x, final double y, final double width, final double height) {
        rectangle(x, y, width, height);
        fill();
    }
}
