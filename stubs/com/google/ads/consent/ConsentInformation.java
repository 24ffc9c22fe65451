// Stand-in for Google's consent SDK: with no consent server here, every lookup fails and the location stays unknown.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToUpdate("no consent server"));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
