/*
 * Formats file-system error messages as the file path, then " -> other" when another file is
 * given, then ": reason" when a reason is given. For example, file a, other b and reason "exists"
 * give "a -> b: exists", and with both optional parts null the result is just "a".
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileExceptionsKt {
    private static final String buildMessage(File file, File other, String reason) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        String message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
        return message;
    }

    public static final String formatMessage(File file, File other, String reason) {
        return buildMessage(file, other, reason);
    }
}
