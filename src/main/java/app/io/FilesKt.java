package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Static facade that forwards to FileReadWriteKt and FileRecursiveKt.
 */
public final class FilesKt extends FileRecursiveKt {
    /**
     * The mask is passed on unchanged; bit 1 there selects UTF-8 in place of charset.
     */
    public static String readText$default(File file, Charset charset, int i, Object obj) throws IOException {
        return FileReadWriteKt.readText$default(file, charset, i, obj);
    }

    public static void writeBytes(File file, byte[] bArr) throws IOException {
        FileReadWriteKt.writeBytes(file, bArr);
    }

    public static void writeText$default(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FileReadWriteKt.writeText$default(file, str, charset, i, obj);
    }

    /**
     * z and i are passed straight through to copyRecursively.
     */
    public static File copyRecursively$default(File file, File file2, boolean z, int i) throws IOException {
        return FileRecursiveKt.copyRecursively(file, file2, z, i);
    }
}
