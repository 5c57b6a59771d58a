package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class FileSystemError extends IOException {
    private final File file;
    private final File otherFile;
    private final String reason;

    /**
     * The message is built before the fields are set. Only file is required; file2 and str may be
     * null.
     */
    public FileSystemError(File file, File file2, String str) {
        super(FileExceptionsKt.formatMessage(file, file2, str));
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.otherFile = file2;
        this.reason = str;
    }
}
