package unnamed;

import com.drarovan.base.io.FilePath;

/**
 * Something that gives a path, as text and as a file.
 */
public interface FilePathSource {

    String pathString();

    FilePath toFilePath();
}
