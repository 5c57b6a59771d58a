/*
 * A FileSystemError for a missing file, whose message the superclass builds from the file, an
 * optional other file and an optional reason.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class NoSuchFileFailure extends FileSystemError {
    public NoSuchFileFailure(File file, File otherFile, String reason) {
        super(file, otherFile, reason);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
