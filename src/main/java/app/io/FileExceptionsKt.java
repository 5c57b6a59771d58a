package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileExceptionsKt {
    /**
     * Builds "file -> other: reason" and leaves out each null part, e.g. "a -> b: denied" or just
     * "a".
     */
    private static final String buildMessage(File file, File other, String str) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }
        if (str != null) {
            sb.append(": " + str);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static final String formatMessage(File file, File file2, String str) {
        return buildMessage(file, file2, str);
    }
}
