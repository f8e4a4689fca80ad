/*
 * Checks the set of fonts the library loads, its rejection of a codepoints file whose size is
 * wrong, and that the help bar's caption is painted with the font the library supplies for its
 * style. The private loader is reached by reflection. Painting goes into a graphics context
 * subclass that records the text together with the font and size in force when drawText is called.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.graphics.GraphicsContext;

class FontLibraryTest {

    @Test
    void theFontsLoadWithTheirCodepointsFiles() {
        assertEquals(7, FontLibrary.getLoadedFonts().size());
        assertSame(FontLibrary.latoRegular, FontLibrary.findFont("Lato-Regular.ttf"));
    }

    @Test
    void aCodepointsFileWhoseSizeIsNotAMultipleOf8IsRejected() throws Exception {
        // loadCodepoints is private and is invoked with a null receiver, so it is static. Any
        // exception it throws comes back wrapped in InvocationTargetException.
        final Method loadCodepoints = FontLibrary.class.getDeclaredMethod("loadCodepoints", String.class);
        loadCodepoints.setAccessible(true);
        final InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> loadCodepoints.invoke(null, "Bad.ttf"));
        assertEquals(IllegalStateException.class, thrown.getCause().getClass());
        // A 12-byte file is rejected because 12 is not a multiple of 8.
        assertEquals("Invalid codepoints file: Invalid file size 12", thrown.getCause().getMessage());
    }

    @Test
    void aCaptionOfTheHelpBarIsDrawnWithTheFontFontLibraryFoundForItsStyle() {
        FloatApplication.start();
        final RootPanel root = FloatApplication.createMainWindow(EditSession.newDocument());
        InteractionHelpTest.hover(root, InteractionHelpTest.find(root, RangedValueControl.class));
        final Label caption = (Label) InteractionHelpTest.find(InteractionHelpTest.find(root, InteractionPanel.class), Label.class);
        final List drawn = new ArrayList();
        // setFont is overridden to remember the current style, because drawText receives only the
        // text and its position.
        caption.paint(new GraphicsContext(new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), 0.0, 0.0, false) {
            private FontStyle style;

            @Override
            public void setFont(final FontStyle newStyle) {
                style = newStyle;
                super.setFont(newStyle);
            }

            @Override
            public void drawText(final String text, final double x, final double baseline) {
                drawn.add(text);
                drawn.add(style.getFont());
                drawn.add(style.getFontSize());
            }
        });
        // The caption shown for the hovered ranged value control reads DRAG and is drawn in Lato
        // Semibold at size 10.
        assertEquals(List.of("DRAG", FontLibrary.latoSemibold, 10.0f), drawn);
    }
}
