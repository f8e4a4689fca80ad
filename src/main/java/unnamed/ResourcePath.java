/*
 * Finds a program resource on the class path by joining its folder and name with a slash. Each of
 * exists, size and openStream looks the resource up again through the class loader of
 * ResourcePath, so they share no state beyond the two strings.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * A resource file of the program on the class path, by its folder and its name.
 */
public class ResourcePath {

    private final String directory;

    private final String name;

    public ResourcePath(final String directory, final String name) {
        this.directory = directory;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The file with the name in the same folder.
     */
    public ResourcePath withName(final String otherName) {
        return new ResourcePath(directory, otherName);
    }

    private URL getUrl() {
        return ResourcePath.class.getClassLoader().getResource(directory + "/" + name);
    }

    public boolean exists() {
        return getUrl() != null;
    }

    public long size() throws IOException {
        final URL url = getUrl();
        if (url == null) {
            throw new IOException("No resource " + directory + "/" + name);
        }
        final URLConnection connection = url.openConnection();
        // With caching off the stream is opened before the length is read, and try-with-resources
        // closes it again; the length is -1 when the connection does not report one.
        connection.setUseCaches(false);
        try (InputStream in = connection.getInputStream()) {
            return connection.getContentLengthLong();
        }
    }

    public InputStream openStream() throws IOException {
        final URL url = getUrl();
        if (url == null) {
            throw new IOException("No resource " + directory + "/" + name);
        }
        // The caller owns the returned stream and must close it.
        return url.openStream();
    }
}
