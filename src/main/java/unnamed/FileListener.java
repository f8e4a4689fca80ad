package unnamed;

import java.io.File;

/**
 * Told of the changes a FileWatch reports. The kinds of change are bits, so that a watch's filter
 * can combine them.
 */
public interface FileListener {

    int CREATED = 1;

    int DELETED = 2;

    int MODIFIED = 4;

    void fileChanged(File file, int change);
}
