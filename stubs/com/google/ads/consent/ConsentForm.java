// Stand-in for Google's consent SDK: load() reports loaded, show() reports opened.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener consentFormListener) {
        listener = consentFormListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private ConsentFormListener listener;

        /**
         * context and privacyUrl are ignored here, whereas the SDK's form uses the privacy policy
         * link.
         */
        public Builder(Context context, URL privacyUrl) {}

        public Builder withListener(ConsentFormListener consentFormListener) {
            listener = consentFormListener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
