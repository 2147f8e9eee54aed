// Stand-in for facebook-core's AppEventsLogger (the served package sends app events to Facebook's servers):
// NavigationActivity only creates one, so it logs nothing.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
