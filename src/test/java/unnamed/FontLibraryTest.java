package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class FontLibraryTest {

    @Test
    void theFontsLoadWithTheirCodepointsFiles() {
        assertEquals(7, FontLibrary.getLoadedFonts().size());
        assertSame(FontLibrary.latoRegular, FontLibrary.findFont("Lato-Regular.ttf"));
    }

    @Test
    void aCodepointsFileWhoseSizeIsNotAMultipleOf8IsRejected() throws Exception {
        final Method loadCodepoints = FontLibrary.class.getDeclaredMethod("loadCodepoints", String.class);
        loadCodepoints.setAccessible(true);
        final InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> loadCodepoints.invoke(null, "Bad.ttf"));
        assertEquals(IllegalStateException.class, thrown.getCause().getClass());
        assertEquals("Invalid codepoints file: Invalid file size 12", thrown.getCause().getMessage());
    }
}
