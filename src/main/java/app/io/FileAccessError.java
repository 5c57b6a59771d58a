package app.io;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileAccessError extends FileSystemError {
    /**
     * Mask bits 2 and 4 mark otherFile and reason as omitted, and each then becomes null.
     */
    public FileAccessError(File file, File otherFile, String reason, int mask, DefaultConstructorMarker marker) {
        this(file, (mask & 2) != 0 ? null : otherFile, (mask & 4) != 0 ? null : reason);
    }

    public FileAccessError(File file, File otherFile, String reason) {
        super(file, otherFile, reason);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
