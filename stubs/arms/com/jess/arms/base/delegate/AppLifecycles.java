// Stand-in for MVPArms' AppLifecycles: work that a ConfigModule adds to the Application's own lifecycle.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Implementors override onCreate and, where they need it, onTerminate; the AppDelegate calls them.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    default void onTerminate(Application application) {
    }
}
