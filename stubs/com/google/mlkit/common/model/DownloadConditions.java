// Stand-in for ML Kit's DownloadConditions (library not served here): keeps whether a model
// download asks for Wi-Fi.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;

public class DownloadConditions {

    private final boolean wifiRequired;

    private DownloadConditions(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public static class Builder {

        private boolean wifiRequired;

        @NonNull
        public Builder requireWifi() {
            this.wifiRequired = true;
            return this;
        }

        @NonNull
        public DownloadConditions build() {
            return new DownloadConditions(wifiRequired);
        }
    }
}
