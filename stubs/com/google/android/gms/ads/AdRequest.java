// Stand-in for the ads SDK (not served here): an ad request with its test devices and location.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    /**
     * Never read in this stub, which has no getters, unlike the SDK's AdRequest, which exposes
     * these through getLocation() and isTestDevice(Context).
     */
    private final List<String> testDevices;
    private final Location location;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
        location = builder.location;
    }

    public static class Builder {

        private final List<String> testDevices = new ArrayList<>();
        private Location location;

        public Builder addTestDevice(String device) {
            testDevices.add(device);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
