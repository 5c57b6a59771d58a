/*
 * Exercises the file and stream helpers: writing and reading whole files as text or bytes, copying
 * streams and readers with a small buffer, copying a file or a directory tree recursively, and the
 * messages of the file-system errors a failed copy throws. Each test works inside the fresh
 * temporary folder the rule provides.
 */
package app.io;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes with the charset left at its default, since the int argument 2 flags it as omitted; the
   * first test shows that this default encodes text as UTF-8.
   */
  private File write(String name, String text) throws Exception {
    File file = new File(tmp.getRoot(), name);
    FilesKt.writeText$default(file, text, null, 2, null);
    return file;
  }

  @Test
  public void writesAndReadsTextAndBytes() throws Exception {
    File file = write("a.txt", "h\u00e9");
    // é takes two bytes in UTF-8, so comparing raw bytes proves the encoding, which reading the
    // text back alone would not.
    assertArrayEquals("h\u00e9".getBytes(UTF_8), Files.readAllBytes(file.toPath()));
    assertEquals("h\u00e9", FilesKt.readText$default(file, null, 1, null));
    FilesKt.writeText$default(file, "\u00e9", ISO_8859_1, 0, null);
    assertEquals("\u00e9", FilesKt.readText$default(file, ISO_8859_1, 0, null));
    FilesKt.writeBytes(file, new byte[] {1, 2});
    try (FileInputStream in = new FileInputStream(file)) {
      assertArrayEquals(new byte[] {1, 2}, ByteStreamsKt.readBytes(in));
    }
  }

  @Test
  public void streamsCopyAndRead() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Both copies return the number of units copied: 5 bytes for the stream and 3 chars for the
    // reader, even though the buffer of 2 forces several reads.
    assertEquals(5, ByteStreamsKt.copyTo(new ByteArrayInputStream("hello".getBytes(UTF_8)), out, 2));
    assertEquals("hello", out.toString("UTF-8"));
    StringWriter writer = new StringWriter();
    assertEquals(3, ReaderStreamsKt.copyTo(new StringReader("abc"), writer, 2));
    assertEquals("abc", writer.toString());
    assertEquals("xyz", ReaderStreamsKt.readText(new StringReader("xyz")));
  }

  @Test
  public void copyRecursivelyCopiesAFileAndATree() throws Exception {
    File src = tmp.newFolder("src");
    new File(src, "d").mkdir();
    write("src/a", "A");
    write("src/d/b", "B");
    File dst = new File(tmp.getRoot(), "dst");
    // The returned file is the destination itself, and the nested directory d is recreated with
    // its file b.
    assertSame(dst, FilesKt.copyRecursively$default(src, dst, false, 1));
    assertEquals("A", FilesKt.readText$default(new File(dst, "a"), null, 1, null));
    assertEquals("B", FilesKt.readText$default(new File(dst, "d/b"), null, 1, null));
    File one = new File(tmp.getRoot(), "x/one");
    // A single-file source copies to a destination whose parent directory x does not exist yet.
    FilesKt.copyRecursively$default(new File(src, "a"), one, false, 8192);
    assertEquals("A", FilesKt.readText$default(one, null, 1, null));
  }

  @Test
  public void copyRecursivelyFailsOnMissingSourceOrExistingTarget() throws Exception {
    File missing = new File(tmp.getRoot(), "missing");
    File a = write("a", "A");
    File b = write("b", "B");
    // A missing source fails even with overwrite on, and the message is the source path followed
    // by the reason.
    FileSystemError e = assertThrows(NoSuchFileFailure.class,
        () -> FilesKt.copyRecursively$default(missing, b, true, 8192));
    assertEquals(missing + ": The source file doesn't exist.", e.getMessage());
    e = assertThrows(FileAccessError.class, () -> FilesKt.copyRecursively$default(a, b, false, 8192));
    assertEquals(a + " -> " + b + ": The destination file already exists.", e.getMessage());
    // A failed copy without overwrite leaves the existing target untouched; with overwrite on, the
    // same copy then replaces it.
    assertEquals("B", FilesKt.readText$default(b, null, 1, null));
    FilesKt.copyRecursively$default(a, b, true, 8192);
    assertEquals("A", FilesKt.readText$default(b, null, 1, null));
  }

  @Test
  public void fileSystemErrorMessageLeavesOutMissingParts() {
    // The message joins the file, " -> " and the other file when both are given, and drops the
    // arrow part when the other file is null.
    assertEquals("a -> b: denied", new FileSystemError(new File("a"), new File("b"), "denied").getMessage());
    assertEquals("a: denied", new NoSuchFileFailure(new File("a"), null, "denied").getMessage());
    // The flag 6 lets the other file and the reason take their defaults, so the message is the
    // file path alone.
    assertEquals("a", new FileAccessError(new File("a"), new File("b"), "denied", 6, null).getMessage());
  }
}
