/*
 * Checks that a watch for created files on a temporary directory hands the new file to its
 * listener. The listener feeds a blocking queue so the test can wait for a notification that may
 * arrive later.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileNotificationSystemTest {

    @TempDir
    Path dir;

    @Test
    void aWatchTellsItsListenerOfANewFile() throws Exception {
        final BlockingQueue changes = new LinkedBlockingQueue();
        final FileWatch watch = FileNotificationSystem.getInstance().watch(dir.toFile(), FileListener.CREATED, false,
            (file, change) -> changes.add(file));
        Files.writeString(dir.resolve("a.txt"), "a");
        // poll waits up to 20 seconds and returns null on timeout, and a null then fails the
        // equality check.
        assertEquals(dir.resolve("a.txt").toFile(), changes.poll(20, TimeUnit.SECONDS));
        watch.cancel();
    }
}
