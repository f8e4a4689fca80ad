// Stand-in: the operating system's file notification service, on the JDK WatchService.
package com.drarovan.base.file_notification.linux;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.stream.Stream;

import unnamed.FileListener;
import unnamed.FileNotificationSystem;
import unnamed.FileWatch;

/**
 * Watches a folder (and its subfolders, when asked) with a WatchService and a daemon thread per
 * watch, which tells the listener of each change the filter lets through. Folders made later in
 * a watched subtree are not watched.
 */
public class LinuxFileNotificationSystem extends FileNotificationSystem {

    private static final LinuxFileNotificationSystem INSTANCE = new LinuxFileNotificationSystem();

    public static FileNotificationSystem getInstance() {
        return INSTANCE;
    }

    @Override
    public FileWatch watch(final File file, final int filter, final boolean watchSubtree, final FileListener listener) throws IOException {
        final WatchService service = FileSystems.getDefault().newWatchService();
        try (Stream<Path> folders = watchSubtree ? Files.walk(file.toPath()) : Stream.of(file.toPath())) {
            for (final Path folder : (Iterable<Path>) folders.filter(Files::isDirectory)::iterator) {
                folder.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
            }
        }
        final Thread thread = new Thread(() -> {
            try {
                while (true) {
                    final WatchKey key = service.take();
                    for (final WatchEvent event : key.pollEvents()) {
                        final int change = event.kind() == StandardWatchEventKinds.ENTRY_CREATE ? FileListener.CREATED
                            : event.kind() == StandardWatchEventKinds.ENTRY_DELETE ? FileListener.DELETED
                            : event.kind() == StandardWatchEventKinds.ENTRY_MODIFY ? FileListener.MODIFIED : 0;
                        if ((change & filter) != 0) {
                            listener.fileChanged(((Path) key.watchable()).resolve((Path) event.context()).toFile(), change);
                        }
                    }
                    key.reset();
                }
            } catch (final InterruptedException | ClosedWatchServiceException e) {
                // The watch was cancelled.
            }
        }, "file watch " + file);
        thread.setDaemon(true);
        thread.start();
        return () -> {
            try {
                service.close();
            } catch (final IOException e) {
                thread.interrupt();
            }
        };
    }
}
