// Stand-in for MVPArms' AppLifecycles: work that a ConfigModule adds to the Application's own lifecycle.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Implementors override either onCreate/onTerminate or the short forms c/a; the AppDelegate calls the long ones.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    default void onCreate(Application application) {
        c(application);
    }

    default void onTerminate(Application application) {
        a(application);
    }

    default void c(Application application) {
    }

    default void a(Application application) {
    }
}
