/*
 * Stand-in for LitePal's LitePalApplication (LitePal is served by no registry here): the
 * application class named in the manifest, which keeps the application Context for DataSupport
 * and for the app's static helpers.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
