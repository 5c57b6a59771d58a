// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner size in dp; a sticky banner is the given width and 50 dp high. */
public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize stickySize(int width) {
        return new AdSize(width, 50);
    }

    public int getHeightInPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density);
    }
}
