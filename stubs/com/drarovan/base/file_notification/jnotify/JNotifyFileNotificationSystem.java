// Stand-in: the operating system's file notification service, the same as on Linux.
package com.drarovan.base.file_notification.jnotify;

import com.drarovan.base.file_notification.linux.LinuxFileNotificationSystem;

import unnamed.FileNotificationSystem;

/**
 * The WatchService stand-in under the name chosen on other systems.
 */
public class JNotifyFileNotificationSystem extends LinuxFileNotificationSystem {

    private static final JNotifyFileNotificationSystem INSTANCE = new JNotifyFileNotificationSystem();

    public static FileNotificationSystem getInstance() {
        return INSTANCE;
    }
}
