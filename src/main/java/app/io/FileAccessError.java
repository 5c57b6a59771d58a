package app.io;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileAccessError extends FileSystemError {
    /**
     * Mask bits 2 and 4 mark file2 and str as omitted, and each then becomes null.
     */
    public FileAccessError(File file, File file2, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(file, (i & 2) != 0 ? null : file2, (i & 4) != 0 ? null : str);
    }

    public FileAccessError(File file, File otherFile, String reason) {
        super(file, otherFile, reason);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
