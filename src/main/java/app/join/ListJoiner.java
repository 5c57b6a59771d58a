package app.join;

import kotlin.jvm.functions.Function1;

public final class ListJoiner {
    /**
     * Joins the elements as prefix, elements with separator between them, postfix. With limit
     * 0 or more, only that many elements are written, then truncated. Bits 8, 16 and 32 of the
     * mask mark limit, truncated and transform as omitted: -1, "..." and none.
     */
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object unused) {
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (Object element : iterable) {
            // The separator is written before the limit check: limit 2 over a, b, c with ", "
            // gives "a, b, ...".
            if (++count > 1) {
                sb.append(separator);
            }
            // Limit 0 writes no element: the output is prefix, truncated, postfix.
            if (limit >= 0 && count > limit) {
                break;
            }
            // Without transform the element goes through append(Object), so null prints as "null".
            sb.append(transform != null ? transform.invoke(element) : element);
        }
        if (limit >= 0 && count > limit) {
            sb.append(truncated);
        }
        sb.append(postfix);
        return sb.toString();
    }
}
