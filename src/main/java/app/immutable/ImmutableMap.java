/*
 * Read-only Map base whose subclasses supply get, size and creators for the key, value and entry
 * views. Each view is created on first request and cached in a transient field. copyOf stores the
 * mappings in one array, keys at even slots and values at odd slots, and rejects nulls and
 * repeated keys. containsKey and getOrDefault treat a null from get as absent, which matches
 * copyOf never storing null values. Mutators throw UnsupportedOperationException.
 */
package app.immutable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} whose contents will never change.
 */
public abstract class ImmutableMap
    implements Map, Serializable {

  ImmutableMap(){
  }

  /**
   * Returns an immutable map with the mappings of the given map, in its iteration order.
   *
   * @throws NullPointerException if any key or value is null
   * @throws IllegalArgumentException if two keys are equal
   */
  public static ImmutableMap copyOf(Map map) {
    // The array is sized from size() before iterating. Entry i's key goes to slot 2i and its value
    // to 2i+1, so {a=1, b=2} becomes [a, 1, b, 2] with n = 2.
    Object[] array = new Object[2 * map.size()];
    int n = 0;

    for (Object o : map.entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      Object key = entry.getKey();
      Object value = entry.getValue();

      if (key == null || value == null) {
        throw new NullPointerException("null key or value in entry: " + key + "=" + value);
      }

      // A linear scan of the keys stored so far, so building is quadratic in size. Duplicates can
      // come from source maps whose key matching differs from equals, such as IdentityHashMap.
      for (int i = 0; i < n; i++) {
        if (array[i + i].equals(key)) {
          throw new DuplicateKeyError(key, array[i + i + 1], value).duplicateKeyException();
        }
      }

      array[n + n] = key;
      array[n + n + 1] = value;
      n++;
    }

    return new RegularImmutableMap(array, n);
  }

  transient private BaseCollection valuesCache;
  abstract BaseCollection createValues();

  @Override
  public final BaseCollection values() {
    // The caches are transient, so after deserialization each view is built again on first use.
    BaseCollection values = valuesCache;

    if (values != null)
      return values;

    valuesCache = values = createValues();
    return values;
  }

  // Cached entry set, created on first use.
  transient private ImmutableSet entrySetCache;
  abstract ImmutableSet createEntrySet();

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsKey(Object key){
    return get(key) != null;
  }

  @Override
  public final boolean containsValue(Object value){
    return values().contains(value);
  }

  // Cached key set, created on first use.
  transient private ImmutableSet keySetCache;

  abstract ImmutableSet createKeySet();

  @Override
  public final ImmutableSet entrySet() {
    ImmutableSet result = entrySetCache;

    if (result != null)
      return result;

    entrySetCache = result = createEntrySet();
    return result;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (object instanceof Map) {
      Map that = (Map) object;
      // Equality is delegated to the entry sets, so any Map with the same mappings compares equal.
      return entrySet().equals(that.entrySet());
    }

    return false;
  }

  @Override
  public abstract Object get(Object key);

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    Object result = get(key);
    return (result != null) ? result : defaultValue;
  }

  @Override
  public final int hashCode(){
    return SetUtil.hashCodeOf(entrySet());
  }

  @Override
  public final boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public final Set keySet() {
      ImmutableSet result = keySetCache;
      
      if (result != null){
        return result;
      }
      
      keySetCache = result = createKeySet();
      return result;
    }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final Object put(Object k, Object v) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final Object remove(Object o){
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString(){
    int length = size();

    if (length < 0) {
      throw new IllegalArgumentException("size cannot be negative but was: " + length);
    }

    // Capacity assumes 8 characters per entry, computed in long to avoid int overflow and capped
    // at 2^30. Three entries give 24.
    StringBuilder result = new StringBuilder((int) Math.min(length * (long) 8, 1073741824));
    result.append('{');
    boolean first = true;

    for (Iterator i =entrySet().iterator(); i.hasNext();) {
      Map.Entry entry = (Map.Entry) i.next();
      if (!first)
        result.append(", ");

      first = false;

      result.append(entry.getKey());
      result.append('=');
      result.append(entry.getValue());
    }

    result.append('}');
    return result.toString();
  }
}
