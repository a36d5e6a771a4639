// Stand-in for Google App Indexing: nothing is sent to Google; the actions under way are kept in memory (read them with getStartedActions).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    public static final Api API = new Api("AppIndex.API");

    private static final List<Action> startedActions = new ArrayList<Action>();

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public void start(GoogleApiClient client, Action action) {
            synchronized (startedActions) {
                startedActions.add(action);
            }
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
            synchronized (startedActions) {
                for (int i = 0; i < startedActions.size(); i++) {
                    Action started = startedActions.get(i);
                    if (started.type.equals(action.type) && started.title.equals(action.title)) {
                        startedActions.remove(i);
                        break;
                    }
                }
            }
        }
    };

    /** The actions started and not yet ended. */
    public static List<Action> getStartedActions() {
        synchronized (startedActions) {
            return new ArrayList<Action>(startedActions);
        }
    }

    private AppIndex() {
    }
}
