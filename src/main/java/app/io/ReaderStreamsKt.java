package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class ReaderStreamsKt {
    public static long copyTo$default(Reader reader, Writer writer, int i, int i2, Object obj) throws IOException {
        // Bit 2 marks the buffer size as omitted, so 8192 chars are used.
        return copyTo(reader, writer, (i2 & 2) != 0 ? 8192 : i);
    }

    /**
     * Returns the number of chars copied, counted in a long.
     */
    public static final long copyTo(Reader reader, Writer out, int i) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] cArr = new char[i];
        int read = reader.read(cArr);
        long j = 0;
        // A read of 0 chars continues; only -1 ends the copy.
        while (read >= 0) {
            out.write(cArr, 0, read);
            j += read;
            read = reader.read(cArr);
        }
        return j;
    }

    /**
     * Reads to the end of the stream. The reader is not closed here; the caller owns it.
     */
    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        copyTo$default(reader, stringWriter, 0, 2, null);
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "buffer.toString()");
        return stringWriter2;
    }
}
