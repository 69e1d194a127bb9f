// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig: rescales display metrics so a design size spans the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private volatile boolean customFragment;
    private Application application;
    /** from the manifest's meta-data design_width_in_dp; 0 when not given */
    private int designWidthInDp;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private float initXdpi;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /** whether fragments that implement CustomAdapt adapt to their own design size */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    /** starts adapting every activity (and CustomAdapt fragment) created from now on; call once at app start */
    public synchronized void init(Application app) {
        if (application != null) return;
        application = app;
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        initDensity = m.density;
        initDensityDpi = m.densityDpi;
        initScaledDensity = m.scaledDensity;
        initXdpi = m.xdpi;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // Only design_width_in_dp is read in this stub, while AndroidAutoSize also reads
            // design_height_in_dp for activities that adapt on height.
            if (info.metaData != null) designWidthInDp = info.metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                            if (customFragment && f instanceof CustomAdapt) {
                                adapt(f.requireActivity(), ((CustomAdapt) f).getSizeInDp(), ((CustomAdapt) f).isBaseOnWidth());
                            }
                        }
                    }, true);
                }
                adapt(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** an activity adapts to its own design size, else to the manifest's, else keeps its metrics */
    private void adapt(Activity activity) {
        if (activity instanceof CustomAdapt) {
            adapt(activity, ((CustomAdapt) activity).getSizeInDp(), ((CustomAdapt) activity).isBaseOnWidth());
        } else if (designWidthInDp > 0) {
            // Activities that do not implement CustomAdapt always adapt on width in this stub,
            // while AndroidAutoSize lets AutoSizeConfig.setBaseOnWidth(false) switch them to
            // height.
            adapt(activity, designWidthInDp, true);
        }
    }

    private void adapt(Activity activity, float sizeInDp, boolean baseOnWidth) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        if (sizeInDp <= 0) return;
        float scale = (baseOnWidth ? screen.widthPixels : screen.heightPixels) / sizeInDp;
        float density = unitsManager.isSupportDP() ? scale : initDensity;
        int densityDpi = unitsManager.isSupportDP() ? (int) (scale * DisplayMetrics.DENSITY_DEFAULT) : initDensityDpi;
        float scaledDensity = unitsManager.isSupportSP() ? scale * initScaledDensity / initDensity : initScaledDensity;
        // 1pt is 1/72 inch, so an xdpi of scale * 72 makes one design pt take scale pixels
        float xdpi = unitsManager.getSupportSubunits() == Subunits.PT ? scale * 72f : initXdpi;
        for (DisplayMetrics m : new DisplayMetrics[]{screen, application.getResources().getDisplayMetrics()}) {
            m.density = density;
            m.densityDpi = densityDpi;
            m.scaledDensity = scaledDensity;
            m.xdpi = xdpi;
        }
    }
}
