package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class FileSystemError extends IOException {
    private final File file;
    private final File otherFile;
    private final String reason;

    /**
     * The message is built before the fields are set. Only file is required; the other two may be
     * null.
     */
    public FileSystemError(File file, File otherFile, String reason) {
        super(FileExceptionsKt.formatMessage(file, otherFile, reason));
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.otherFile = otherFile;
        this.reason = reason;
    }
}
