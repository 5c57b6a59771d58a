// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.common;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
