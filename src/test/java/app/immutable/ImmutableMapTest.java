/*
 * Checks that ImmutableMap.copyOf yields a map that reads, compares, hashes, prints and serializes
 * like the insertion-ordered map it copied. Its key, value and entry views keep that order, and it
 * refuses changes. It rejects duplicate keys and null values. Its key and entry sets copy
 * themselves into an array starting at a given offset.
 */
package app.immutable;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class ImmutableMapTest {
  /**
   * Insertion-ordered so that the expected orders [a, b] and [1, 2] and the string "{a=1, b=2}"
   * hold. The initializer below fills it before each test, as JUnit builds a new instance per
   * test.
   */
  private final Map source = new LinkedHashMap();

  {
    source.put("a", 1);
    source.put("b", 2);
  }

  @Test
  public void copyOfAnswersAsTheMapItCopied() {
    ImmutableMap map = ImmutableMap.copyOf(source);
    assertEquals(2, map.get("b"));
    assertNull(map.get("z"));
    assertTrue(map.containsKey("a"));
    assertFalse(map.containsKey("z"));
    assertTrue(map.containsValue(2));
    assertFalse(map.containsValue(3));
    assertEquals(Arrays.asList("a", "b"), new ArrayList(map.keySet()));
    assertEquals(Arrays.asList(1, 2), new ArrayList(map.values()));
    assertEquals(new ArrayList(source.entrySet()), new ArrayList(map.entrySet()));
    assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry("a", 1)));
    assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry("a", 2)));
    assertEquals(source, map);
    // Equality is checked both ways, so the copy's equals and the plain map's equals must each
    // accept the other.
    assertEquals(map, source);
    assertEquals(source.hashCode(), map.hashCode());
    assertEquals("{a=1, b=2}", map.toString());
    assertEquals(Arrays.asList("a", "b"), ImmutableList.copyOf(map.keySet()));
    assertThrows(UnsupportedOperationException.class, () -> map.put("c", 3));
  }

  @Test
  public void copyOfRejectsDuplicateKeysAndNulls() {
    // Overriding only entrySet lets this map report the key k twice, which a real map cannot hold.
    // The set keeps both entries because entries with different values are not equal.
    Map twice = new AbstractMap() {
      @Override
      public Set entrySet() {
        return new LinkedHashSet(Arrays.asList(
            new AbstractMap.SimpleEntry("k", 1), new AbstractMap.SimpleEntry("k", 2)));
      }
    };
    IllegalArgumentException e =
        assertThrows(IllegalArgumentException.class, () -> ImmutableMap.copyOf(twice));
    assertEquals("Multiple entries with same key: k=1 and k=2", e.getMessage());
    assertThrows(NullPointerException.class, () -> ImmutableMap.copyOf(Collections.singletonMap("k", null)));
  }

  @Test
  public void keysAndEntriesCopyFromTheOffset() {
    ImmutableMap map = ImmutableMap.copyOf(source);
    Object[] dst = {"x", null, null, null, null};
    // copyInto returns the index after the last element it wrote. The two keys go to slots 1 and
    // 2, giving 3; the two entries then go to slots 3 and 4, giving 5.
    assertEquals(3, ((ImmutableSet) map.keySet()).copyInto(dst, 1));
    assertEquals(5, map.entrySet().copyInto(dst, 3));
    assertArrayEquals(new Object[] {"x", "a", "b"}, Arrays.copyOf(dst, 3));
    assertEquals(new ArrayList(source.entrySet()), Arrays.asList(dst).subList(3, 5));
  }

  @Test
  public void aSerializedMapKeepsItsEntries() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(ImmutableMap.copyOf(source));
    }
    Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    // The read-back object is compared with the source map, so it needs equal entries but not the
    // same class.
    assertEquals(source, copy);
  }
}
