package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * ARouter finds the route tables by scanning the app's dex files. Where the classes don't come
 * from a dex (the JVM host the app runs on in tests and in the start runner) the scan finds none,
 * and ARouter then reads the table names from its own cache: this fills that cache, before
 * ARouter.init, with the tables that are on the class path.
 */
final class RouteTableCache {

    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$CommonRes",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$ModuleSupport",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$ModuleSupport",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};

    private RouteTableCache() {
    }

    static void seed(Context context) {
        Set<String> found = new HashSet<>();
        for (String table : TABLES) {
            try {
                Class.forName(table, false, RouteTableCache.class.getClassLoader());
                found.add(table);
            } catch (ClassNotFoundException e) {
                // the part holding this table is not in the build
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            sp.edit().putStringSet("ROUTER_MAP", found)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
