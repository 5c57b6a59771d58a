package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileRecursiveKt extends FileReadWriteKt {
    /**
     * Copies a file, or a directory with everything under it, to target and returns target. An
     * existing directory target is merged into; any other existing target is replaced only when
     * overwrite is set and it can be deleted.
     */
    public static final File copyRecursively(File file, File target, boolean overwrite, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        if (!file.exists()) {
            throw new NoSuchFileFailure(file, null, "The source file doesn't exist.");
        }
        // Two directories merge; otherwise delete must succeed, so a non-empty directory target is
        // not replaced.
        if (target.exists() && !(file.isDirectory() && target.isDirectory()) && (!overwrite || !target.delete())) {
            throw new FileAccessError(file, target, "The destination file already exists.");
        }
        if (file.isDirectory()) {
            target.mkdirs();
            for (File child : file.listFiles()) {
                copyRecursively(child, new File(target, child.getName()), overwrite, bufferSize);
            }
            return target;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            // Missing parent directories are made, so a deep target needs no preparation.
            parent.mkdirs();
        }
        // Any existing target was deleted above, so a fresh file is written.
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            ByteStreamsKt.copyTo(in, out, bufferSize);
        }
        return target;
    }
}
