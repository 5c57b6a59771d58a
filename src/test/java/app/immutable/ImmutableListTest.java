/*
 * Checks ImmutableList against the List contract: equality and hash with other lists, sublists
 * that are views, copyInto, mutators that all throw, and the message when copyOf meets a null.
 */
package app.immutable;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class ImmutableListTest {
  private final List abc = Arrays.asList("a", "b", "c");

  @Test
  public void copyOfEqualsAndHashesAsList() {
    ImmutableList list = ImmutableList.copyOf(abc);
    assertEquals(abc, list);
    // Equality must hold both ways with other List types, and it depends on order and length.
    assertEquals(list, new LinkedList(abc));
    assertNotEquals(list, new LinkedList(Arrays.asList("a", "b", "c", "d")));
    assertNotEquals(list, Arrays.asList("a", "c", "b"));
    assertEquals(abc.hashCode(), list.hashCode());
    assertEquals(2, list.indexOf("c"));
    // Copying an empty list gives back the shared empty instance.
    assertSame(ImmutableList.empty(), ImmutableList.copyOf(new ArrayList()));
    assertEquals(new ArrayList(), ImmutableList.empty());
  }

  @Test
  public void subListIsAViewThatCopyOfCopies() {
    ImmutableList list = ImmutableList.copyOf(Arrays.asList(1, 2, 3, 4, 5));
    ImmutableList sub = list.subList(1, 4);
    assertEquals(Arrays.asList(2, 3, 4), sub);
    // Offsets compose, so indices 1 to 3 of [2, 3, 4] are [3, 4].
    assertEquals(Arrays.asList(3, 4), sub.subList(1, 3));
    // A full-range sublist is the list itself.
    assertSame(list, list.subList(0, 5));
    assertTrue(list.subList(2, 2).isEmpty());
    assertArrayEquals(new Object[] {2, 3, 4}, sub.toArray());
    ImmutableList copy = ImmutableList.copyOf(sub);
    assertEquals(sub, copy);
    // copyOf makes a new list from a view instead of returning it.
    assertNotSame(sub, copy);
    // Position 3 is past the last of the view's three elements, so previous() walks back from 4.
    ListIterator it = sub.listIterator(3);
    assertEquals(4, it.previous());
    assertEquals(3, it.previous());
    assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 6));
    // Index 3 exists in the parent but not in the three-element view.
    assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
  }

  @Test
  public void copyIntoFillsFromTheOffsetAndReturnsTheNextOne() {
    ImmutableList list = ImmutableList.copyOf(abc);
    Object[] dst = {"x", null, null, null, null, null};
    // a, b and c fill slots 1 to 3, and the next free slot, 4, is returned; the view [b, c] then
    // fills slots 4 and 5 and returns 6.
    assertEquals(4, list.copyInto(dst, 1));
    assertEquals(6, list.subList(1, 3).copyInto(dst, 4));
    assertArrayEquals(new Object[] {"x", "a", "b", "c", "b", "c"}, dst);
  }

  @Test
  public void everyMutatorThrows() {
    ImmutableList list = ImmutableList.copyOf(abc);
    List<Runnable> mutators = Arrays.asList(
        () -> list.add("d"), () -> list.add(0, "d"), () -> list.addAll(abc),
        () -> list.addAll(0, abc), () -> list.remove("a"), () -> list.remove(0),
        () -> list.set(0, "d"), () -> list.clear(), () -> list.removeAll(abc),
        () -> list.retainAll(abc), () -> list.removeIf(o -> true),
        () -> list.sort(null), () -> { ListIterator it = list.listIterator(); it.next(); it.remove(); },
        () -> list.listIterator().add("d"));
    for (Runnable mutator : mutators) {
      assertThrows(UnsupportedOperationException.class, mutator::run);
    }
    // No mutator may have changed the list before throwing.
    assertEquals(abc, list);
  }

  @Test
  public void copyOfNamesTheIndexOfANull() {
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> ImmutableList.copyOf(Arrays.asList("a", null)));
    assertEquals("at index 1", e.getMessage());
  }
}
