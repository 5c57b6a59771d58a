/*
 * Forwards file reads, writes and recursive copying to FileReadWriteKt and FileRecursiveKt, so
 * callers reach them through one class.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FilesKt extends FileRecursiveKt {
    /**
     * mask and unused are forwarded unchanged, so the UTF-8 default is resolved in
     * FileReadWriteKt.
     */
    public static String readText$default(File file, Charset charset, int mask, Object unused) throws IOException {
        return FileReadWriteKt.readText$default(file, charset, mask, unused);
    }

    public static void writeBytes(File file, byte[] array) throws IOException {
        FileReadWriteKt.writeBytes(file, array);
    }

    public static void writeText$default(File file, String text, Charset charset, int mask, Object unused) throws IOException {
        FileReadWriteKt.writeText$default(file, text, charset, mask, unused);
    }

    /**
     * overwrite and bufferSize are passed straight through to copyRecursively.
     */
    public static File copyRecursively$default(File file, File target, boolean overwrite, int bufferSize) throws IOException {
        return FileRecursiveKt.copyRecursively(file, target, overwrite, bufferSize);
    }
}
