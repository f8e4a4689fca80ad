package com.drarovan.windowing_system;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import com.drarovan.graphics.GraphicsContext;

import unnamed.FontStyle;

/**
 * Stand-in: a top-level window of the windowing system. It owns the surface the program draws
 * into (a Java2D image, which exists without a display, so hit tests and tests run headless);
 * open shows it in a Swing frame that hands mouse, key, size and close events to the listener and
 * shows the surface. All of it runs on the AWT event dispatch thread.
 */
public final class Window {

    /**
     * What the window reports to the program.
     */
    public interface Listener {

        /**
         * Draws the program's content into the window's surface.
         */
        void paintWindow(GraphicsContext graphics);

        void mouseEvent(MouseEvent event);

        void keyEvent(KeyEvent event);

        void resized(int width, int height);

        void closed();
    }

    private final String title;

    private BufferedImage surface;

    private Listener listener;

    private JComponent view;

    private List menuLabels = new ArrayList();

    private List menuWork = new ArrayList();

    private int repaints;

    public Window(final String title, final int width, final int height) {
        this.title = title;
        surface = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public int getWidth() {
        return surface.getWidth();
    }

    public int getHeight() {
        return surface.getHeight();
    }

    /**
     * The window's surface; getGraphicsDevice and getBitmap are other names for it.
     */
    public BufferedImage getDevice() {
        return surface;
    }

    public BufferedImage getGraphicsDevice() {
        return surface;
    }

    public BufferedImage getBitmap() {
        return surface;
    }

    /**
     * A drawing context on the window's surface; dispose it when done.
     */
    public GraphicsContext getGraphics() {
        return new GraphicsContext(surface, 0.0, 0.0, false);
    }

    /**
     * Draws the content again on the next paint of the frame; while the window is not open it
     * only counts the requests (see getRepaintCount).
     */
    public void repaint() {
        repaints++;
        if (view != null) {
            view.repaint();
        }
    }

    private void paintSurface() {
        final GraphicsContext g = getGraphics();
        listener.paintWindow(g);
        g.dispose();
    }

    public void setCursor(final MouseCursorStyle cursor) {
        if (view != null) {
            view.setCursor(cursor == null ? null : cursor.toAwtCursor());
        }
    }

    /**
     * Shows the window in a frame. Closing the frame disposes it and tells the listener.
     */
    public void open() {
        open(null, null);
    }

    /**
     * Shows the window in a frame with a row of buttons below the surface (none when null):
     * pressing one tells pressed its index, then closes the frame.
     */
    public void open(final String[] buttons, final java.util.function.IntConsumer pressed) {
        view = new JComponent() {
            @Override
            protected void paintComponent(final Graphics g) {
                if (listener != null) {
                    paintSurface();
                }
                g.drawImage(surface, 0, 0, null);
            }
        };
        view.setPreferredSize(new Dimension(surface.getWidth(), surface.getHeight()));
        view.setFocusable(true);
        final MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent e) {
                view.requestFocusInWindow();
                listener.mouseEvent(e);
            }

            @Override
            public void mouseReleased(final MouseEvent e) {
                listener.mouseEvent(e);
            }

            @Override
            public void mouseMoved(final MouseEvent e) {
                listener.mouseEvent(e);
            }

            @Override
            public void mouseDragged(final MouseEvent e) {
                listener.mouseEvent(e);
            }
        };
        view.addMouseListener(mouse);
        view.addMouseMotionListener(mouse);
        view.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                listener.keyEvent(e);
            }

            @Override
            public void keyReleased(final KeyEvent e) {
                listener.keyEvent(e);
            }
        });
        view.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(final ComponentEvent e) {
                final int w = Math.max(1, view.getWidth());
                final int h = Math.max(1, view.getHeight());
                if (w != surface.getWidth() || h != surface.getHeight()) {
                    surface = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                    listener.resized(w, h);
                }
            }
        });
        final JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(final WindowEvent e) {
                listener.closed();
            }
        });
        frame.add(view);
        if (buttons != null) {
            final javax.swing.JPanel row = new javax.swing.JPanel();
            for (int i = 0; i < buttons.length; i++) {
                final int index = i;
                final javax.swing.JButton button = new javax.swing.JButton(buttons[i]);
                button.addActionListener(e -> {
                    pressed.accept(index);
                    frame.dispose();
                });
                row.add(button);
            }
            frame.add(row, java.awt.BorderLayout.SOUTH);
        }
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        view.requestFocusInWindow();
    }

    /**
     * Whether the window is shown in a frame.
     */
    public boolean isOpen() {
        return view != null;
    }

    /**
     * The handle of the window, for the events it sends.
     */
    public TopLevelWindowHandle getHandle() {
        return new TopLevelWindowHandle(WindowingSystem.getInstance(), view);
    }

    /**
     * How many times the content was asked to be drawn again.
     */
    public int getRepaintCount() {
        return repaints;
    }

    /**
     * Shows a context menu of one entry at (x, y); choosing it runs the work.
     */
    public void showMenu(final String label, final double x, final double y, final Runnable work) {
        showMenu(Collections.singletonList(label), x, y, Collections.singletonList(work));
    }

    /**
     * Shows a context menu at (x, y) of the entries labels names, a null label for a separator;
     * choosing entry i runs work.get(i). While the window is not open, the menu is only
     * remembered (see getMenuLabels and chooseMenu).
     */
    public void showMenu(final List labels, final double x, final double y, final List work) {
        menuLabels = new ArrayList(labels);
        menuWork = new ArrayList(work);
        if (view != null) {
            final javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
            for (int i = 0; i < labels.size(); i++) {
                final Runnable entry = (Runnable) work.get(i);
                if (labels.get(i) == null) {
                    menu.addSeparator();
                } else {
                    final javax.swing.JMenuItem item = new javax.swing.JMenuItem((String) labels.get(i));
                    item.addActionListener(e -> entry.run());
                    menu.add(item);
                }
            }
            menu.show(view, (int) x, (int) y);
        }
    }

    /**
     * The font of the entries of the menus shown from now on.
     */
    public void setMenuFont(final FontStyle style) {
        javax.swing.UIManager.put("MenuItem.font", style.getFont().getAwtFont(style.getFontSize()));
    }

    /**
     * The entries of the menu shown last, null for a separator; empty when none is shown.
     */
    public List getMenuLabels() {
        return menuLabels;
    }

    /**
     * The first entry of the menu shown last; null when none is shown.
     */
    public String getMenuLabel() {
        for (final Object label : menuLabels) {
            if (label != null) {
                return (String) label;
            }
        }
        return null;
    }

    /**
     * Chooses the first entry of the menu shown last, as a click on it does.
     */
    public void chooseMenu() {
        chooseMenu(getMenuLabel());
    }

    /**
     * Chooses the entry of the menu shown last with the label, as a click on it does.
     */
    public void chooseMenu(final String label) {
        final int index = label == null ? -1 : menuLabels.indexOf(label);
        final Runnable work = index < 0 ? null : (Runnable) menuWork.get(index);
        menuLabels = new ArrayList();
        menuWork = new ArrayList();
        if (work != null) {
            work.run();
        }
    }
}
