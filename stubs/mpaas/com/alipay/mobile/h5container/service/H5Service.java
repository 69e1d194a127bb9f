// Stand-in for Nebula's H5Service: keeps the plugin configs and providers, opens pages in the stand-in's plain WebView activity.
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5Service {
    private final List<H5PluginConfig> pluginConfigs = new CopyOnWriteArrayList<>();
    private final H5ProviderManager providerManager = new H5ProviderManager();
    private final List<H5Page> pages = new CopyOnWriteArrayList<>();

    /** A config for a class name already registered replaces the earlier one. */
    public synchronized void addPluginConfig(H5PluginConfig config) {
        if (config != null) {
            for (H5PluginConfig old : pluginConfigs) {
                if (old.className != null && old.className.equals(config.className)) {
                    pluginConfigs.remove(old);
                }
            }
            pluginConfigs.add(config);
        }
    }

    public List<H5PluginConfig> getPluginConfigs() {
        return new ArrayList<>(pluginConfigs);
    }

    public H5ProviderManager getProviderManager() {
        return providerManager;
    }

    /**
     * Opens the page that the bundle's params describe ("url", "appId", ...) in a new H5Activity.
     */
    public boolean startPage(MicroApplication app, H5Bundle bundle) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, H5Activity.class);
        if (bundle != null) {
            intent.putExtras(bundle.getParams());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * A page to embed in the caller's own activity; it loads nothing until its web view is told to.
     */
    public H5Page createPage(Activity activity, H5Bundle bundle) {
        return new H5PageImpl(activity, bundle == null ? null : bundle.getParams(), this);
    }

    /** The most recently opened page that is still alive, or null. */
    public H5Page getTopH5Page() {
        int n = pages.size();
        return n == 0 ? null : pages.get(n - 1);
    }

    public void onPageCreated(H5Page page) {
        pages.add(page);
    }

    public void onPageReleased(H5Page page) {
        pages.remove(page);
    }
}
