// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
