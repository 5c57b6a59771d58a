// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.common;

/** What an impression reports; the game reads nothing of it. */
public interface ImpressionData {
}
