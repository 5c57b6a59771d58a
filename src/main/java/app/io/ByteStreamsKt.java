/*
 * Copies an InputStream into an OutputStream through one reused buffer until read returns -1, and
 * returns the number of bytes copied. readBytes gathers a whole stream into a byte array by
 * copying it into a ByteArrayOutputStream with the default 8192-byte buffer.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreamsKt {
    /**
     * Mask bit 2 marks bufferSize as omitted, and 8192 is then used. readBytes passes mask 2, so
     * its 0 is ignored.
     */
    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask, Object unused) throws IOException {
        return copyTo(inputStream, outputStream, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    public static final long copyTo(InputStream inputStream, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        int read = inputStream.read(buffer);
        long bytesCopied = 0;
        // A read of 0 bytes writes nothing and loops again. Only -1, the end of the stream, ends
        // the copy.
        while (read >= 0) {
            out.write(buffer, 0, read);
            bytesCopied += read;
            read = inputStream.read(buffer);
        }
        return bytesCopied;
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // The starting capacity is 8192, or available() if that is larger, which cuts down on
        // regrowth. available() is only an estimate, so the array still grows as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyTo$default(inputStream, byteArrayOutputStream, 0, 2, null);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
        return byteArray;
    }
}
