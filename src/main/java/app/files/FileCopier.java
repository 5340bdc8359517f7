package app.files;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/** Copies a file, or a folder with its contents, into a directory under its own name. */
public class FileCopier {
    public static void copyToDirectory(File src, File destDir) throws IOException {
        FileUtils.copyToDirectory(src, destDir);
    }

    public static void copy(File src, File destDir) throws IOException {
        copyToDirectory(src, destDir);
    }

    public static void copyFile(File src, File destDir) throws IOException {
        copyToDirectory(src, destDir);
    }
}
