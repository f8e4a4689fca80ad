package unnamed;

/**
 * Tells the type of a file by its extension.
 */
public final class FileTypes {

    private FileTypes() {
    }

    /**
     * The file type, or null for a kind of file this fragment does not know; only device files are
     * known here.
     */
    public static Object detect(final VirtualFile file) {
        return file.getExtension().equalsIgnoreCase(DeviceFileType.INSTANCE.getExtension()) ? DeviceFileType.INSTANCE : null;
    }
}
