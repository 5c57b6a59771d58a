/*
 * The character counterpart of the byte copy: it copies a Reader into a Writer through one reused
 * char buffer until read returns -1 and returns the number of chars copied. readText uses it to
 * collect everything into a String.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class ReaderStreamsKt {
    /**
     * Mask bit 2 marks bufferSize as omitted, and 8192 is then used. readText passes mask 2.
     */
    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object unused) throws IOException {
        return copyTo(reader, writer, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        int read = reader.read(buffer);
        long charsCopied = 0;
        // A read of 0 chars just loops again. Only -1 ends the copy.
        while (read >= 0) {
            out.write(buffer, 0, read);
            charsCopied += read;
            read = reader.read(buffer);
        }
        return charsCopied;
    }

    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        // The StringWriter grows as needed, so the whole content is held in memory at once.
        copyTo$default(reader, stringWriter, 0, 2, null);
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }
}
