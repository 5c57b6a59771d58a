/*
 * Resolves color state lists so that theme attributes in color XML work on every API level. On API
 * 23 and up the framework call is used directly. Below that, getColorStateList first asks a
 * per-Context cache keyed by resource id, and accepts a hit only while the stored Configuration
 * still equals the current one. On a miss it inflates the resource XML against the context's theme
 * and caches the result. Plain color values and inflation failures go to ContextCompat and are not
 * cached. All cache reads and writes hold cacheLock, and the TypedValue used for lookups is reused
 * per thread.
 */
package app.colors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint({"RestrictedAPI"})
public final class ThemedColorResources {
    // Weak keys let a Context's whole sparse array be dropped once that Context is no longer
    // strongly reachable. WeakHashMap is not synchronized, so every access goes through cacheLock.
    private static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache = new WeakHashMap<>(0);
    private static final Object cacheLock = new Object();
    // One TypedValue per thread, because getValue overwrites its fields. A single shared instance
    // could be clobbered by a concurrent lookup.
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private static class CachedColorStateList {
        final ColorStateList colorStateList;
        /**
         * The configuration in effect at insertion time, which getCached compares against the
         * current one to detect changes such as locale or night mode.
         */
        final Configuration configuration;

        CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    private static void addToCache(Context context, int id, ColorStateList colorStateList) {
        SparseArray<CachedColorStateList> sparseArray;
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> existing = colorStateListCache.get(context);
            if (existing == null) {
                sparseArray = new SparseArray<>();
                colorStateListCache.put(context, sparseArray);
            } else {
                sparseArray = existing;
            }
            // SparseArray.append is cheapest for a key larger than all existing keys and otherwise
            // behaves like put. Any id works, and an existing entry for the id is replaced.
            sparseArray.append(id, new CachedColorStateList(colorStateList, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCached(Context context, int id) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null) {
                if (sparseArray.size() > 0) {
                    CachedColorStateList cachedColorStateList = sparseArray.get(id);
                    if (cachedColorStateList != null) {
                        // On a configuration mismatch the stale entry is removed, so this call
                        // returns null and the caller re-inflates and re-caches under the new
                        // configuration.
                        if (cachedColorStateList.configuration.equals(context.getResources().getConfiguration())) {
                            return cachedColorStateList.colorStateList;
                        }
                        sparseArray.remove(id);
                    }
                }
            }
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        // API 23 and later resolve themed color state lists natively, so the cache is bypassed
        // entirely there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(id);
        }
        ColorStateList cached = getCached(context, id);
        if (cached != null) {
            return cached;
        }
        ColorStateList inflated = inflateColorStateList(context, id);
        // Null means either a plain color value or a failed inflation. ContextCompat resolves
        // those, and because nothing is cached for them, each later call repeats the type check.
        if (inflated == null) {
            return ContextCompat.getColorStateList(context, id);
        }
        addToCache(context, id, inflated);
        return inflated;
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    private static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue created = new TypedValue();
        typedValueCache.set(created);
        return created;
    }

    private static ColorStateList inflateColorStateList(Context context, int id) {
        // A color int has no XML behind it, so null is returned to send the caller to
        // ContextCompat.
        if (isColorResource(context, id)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(id);
        try {
            // Passing the context's theme lets ?attr references inside the selector resolve. Any
            // exception from parsing is logged and turned into null.
            return ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static boolean isColorResource(Context context, int id) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        // resolveRefs true follows reference chains to the final value, so an alias that points at
        // a color int still counts as a plain color.
        resources.getValue(id, typedValue, true);
        // 28..31 are the plain color int value types
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }
}
