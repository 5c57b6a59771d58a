/*
 * Reads a whole file into a String and writes a String or a byte array to a file. Charset defaults
 * to UTF-8 through the $default variants. readText decodes through an InputStreamReader and
 * ReaderStreamsKt.readText. writeText encodes the text to bytes and hands them via
 * FilesKt.writeBytes to writeBytes here. Each stream opened here goes to CloseableKt.closeFinally
 * on both the success and the failure path.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

class FileReadWriteKt extends FileBaseKt {
    public static String readText$default(File file, Charset charset, int mask, Object unused) throws IOException {
        // Mask bit 1 is the charset parameter: when it is set, UTF-8 replaces the passed charset.
        return readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static final String readText(File file, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        Reader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String readText;
        try {
            readText = ReaderStreamsKt.readText(inputStreamReader);
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(inputStreamReader, failure);
            }
        }
        // On success the reader is closed with a null cause before the text is returned.
        CloseableKt.closeFinally(inputStreamReader, null);
        return readText;
    }

    public static void writeText$default(File file, String text, Charset charset, int mask, Object unused) throws IOException {
        // Here charset is the third parameter, so bit 2 (not bit 1, which would be text) selects
        // the UTF-8 default.
        writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
    }

    public static final void writeText(File file, String text, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // The whole text is encoded in memory first and then written in one call.
        FilesKt.writeBytes(file, bytes);
    }

    public static void writeBytes(File file, byte[] array) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(array, "array");
        // Opening creates the file or truncates an existing one. If opening fails, the exception
        // is thrown before the try, so there is no stream to close.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(array);
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(stream, failure);
            }
        }
        CloseableKt.closeFinally(stream, null);
    }
}
