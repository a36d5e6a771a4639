// Stand-in for Google Play services: a client that "connects" without reaching Google.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * connect and disconnect do nothing here; the real client binds to Google Play services.
 */
public class GoogleApiClient {

    private final List<Api> apis;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {

        private final List<Api> apis = new ArrayList<Api>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(new ArrayList<Api>(apis));
        }
    }
}
