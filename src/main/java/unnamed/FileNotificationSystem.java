package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Abstract class for registering {@link FileWatch filewatches}. The implementation is chosen by
 * the 'file-notification-system' system property or, if it is not set, by the operating system.
 */
public abstract class FileNotificationSystem
{
    private static FileNotificationSystem instance;

    /**
     * Returns the default notification system.
     * <p>
     * The default file notification system can be set with the 'file-notification-system' system
     * property; if it is not set, a Linux, Mac or JNotify based implementation is used depending on
     * the operating system.
     * 
     * @return the default notification system
     */
    public static FileNotificationSystem getInstance()
    {
        // The static initializer either sets instance to a non-null value or fails class loading,
        // so once the class is loaded this holds.
        assert Invariants.check(instance != null);
        return instance;
    }


    /**
     * Starts watching the specified path for file changes.
     * 
     * @param file the path to watch
     * @param filter a filter to specify the type of file changes that should be reported.
     * @param watchSubtree specify whether the subfolders should be watched.
     * @param listener the listener for the change event.
     * @return the <code>FileWatch</code> for the watched path
     */
    public abstract FileWatch watch(File file, int filter, boolean watchSubtree,
        FileListener listener) throws IOException;

    static
    {
        // The property must name a class with a public static no-argument getInstance that returns
        // a FileNotificationSystem.
        String systemName = System.getProperty("file-notification-system");
        if (systemName == null) {
            if (Platform.isLinux()) {
                systemName = "com.drarovan.base.file_notification.linux.LinuxFileNotificationSystem";
            } else if (Platform.isMac()) {
                systemName = "com.drarovan.base.file_notification.osx.MacFileNotificationSystem";
            } else {
                systemName = "com.drarovan.base.file_notification.jnotify.JNotifyFileNotificationSystem";
            }
        }

        // Every Throwable, including a missing class, a missing method or a failed cast, is
        // wrapped. Class loading then fails with ExceptionInInitializerError, and later uses get
        // NoClassDefFoundError.
        try {
            final Class clazz = Class.forName(systemName);
            final Method getInstanceMethod = clazz.getMethod("getInstance");
            instance = (FileNotificationSystem) getInstanceMethod.invoke(null);
        } catch (Throwable e) {
            throw new IllegalStateException("Could not create default file notification system", e);
        }

        // A getInstance that returns null is rejected as well.
        if (instance == null) {
            throw new IllegalStateException("Default file notification system is null");
        }
    }
}
