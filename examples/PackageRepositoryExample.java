import com.drarovan.flt.packaging.builder.PackageRepository;
import com.drarovan.flt.packaging.core.ContentInfo;
import com.drarovan.flt.packaging.core.ContentKind;
import com.drarovan.flt.packaging.core.FormatVersions;
import com.drarovan.flt.packaging.core.PackageBuilder;
import com.drarovan.flt.packaging.core.PackageId;

import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import unnamed.VirtualFile;

/**
 * Builds two versions of a package of samples from the files given (at least two), imports both
 * into the repository folder and lists the repository's files with their sizes. Version 1 holds
 * every file, version 2 all but the last, so the update from 1 to 2 lists a deleted file. A file
 * ending in .device (a device definition the document format wrote) goes in as a device, whose id
 * the repository indexes.
 *
 * Run: java -cp target/classes examples/PackageRepositoryExample.java REPOSITORY FILE FILE...
 */
public class PackageRepositoryExample {

    public static void main(final String[] args) throws Exception {
        final VirtualFile root = new VirtualFile(args[0]);
        final PackageRepository repository = new PackageRepository(root, new PrintWriter(System.out, true));
        for (int version = 1; version <= 2; version++) {
            final PackageBuilder builder = new PackageBuilder(new PackageId("example", "drums", version),
                "Example drums", "Drum samples from the files given", "", "Example", null, null, false);
            for (int i = 1; i < (version == 1 ? args.length : args.length - 1); i++) {
                final VirtualFile file = new VirtualFile(args[i]);
                final boolean device = file.getExtension().equals("device");
                builder.addEntry(file, device ? ContentKind.DEVICES : ContentKind.SAMPLES,
                    device ? new FormatVersions("copy", 117, 3, 2) : new ContentInfo("copy"), List.of(), List.of(), file.getName());
            }
            final VirtualFile packageFile = new VirtualFile(Files.createTempFile("example-drums-" + version, ".zip"));
            builder.write(packageFile);
            System.out.println("Importing version " + version + " (" + packageFile.getSize() + " bytes)");
            repository.importPackage(packageFile);
            Files.delete(packageFile.toPath());
        }
        try (Stream<Path> paths = Files.walk(root.toPath())) {
            paths.sorted().skip(1).forEach(path -> System.out.println(root.toPath().relativize(path)
                + (Files.isDirectory(path) ? "/" : "  " + path.toFile().length() + " bytes")));
        }
    }
}
