// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.rewarded;

/** The reward for a watched ad; the game decides what it gives, so it carries nothing. */
public class Reward {
}
