// Stand-in for Google's consent SDK (com.google.ads.consent, not served on Maven Central): no consent server here.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
