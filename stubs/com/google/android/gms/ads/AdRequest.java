// Stand-in for Google Mobile Ads (an ad service, not rebuilt): an ad request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code reported when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
