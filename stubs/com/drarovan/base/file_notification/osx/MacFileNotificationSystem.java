// Stand-in: the operating system's file notification service, the same as on Linux.
package com.drarovan.base.file_notification.osx;

import com.drarovan.base.file_notification.linux.LinuxFileNotificationSystem;

import unnamed.FileNotificationSystem;

/**
 * The WatchService stand-in under the name chosen on a Mac.
 */
public class MacFileNotificationSystem extends LinuxFileNotificationSystem {

    private static final MacFileNotificationSystem INSTANCE = new MacFileNotificationSystem();

    public static FileNotificationSystem getInstance() {
        return INSTANCE;
    }
}
