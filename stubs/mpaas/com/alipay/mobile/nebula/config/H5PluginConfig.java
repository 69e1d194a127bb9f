// Stand-in for Nebula's H5PluginConfig: how to create a bridge plugin (class name, scope) and the actions it serves.
package com.alipay.mobile.nebula.config;

import java.util.ArrayList;
import java.util.List;

public class H5PluginConfig {
    public String bundleName;
    public String className;
    /** "page": one plugin per page, released with it; "app": one for the process. */
    public String scope;
    public final List<String> events = new ArrayList<>();

    public void setEvents(String event) {
        if (event != null && !events.contains(event)) {
            events.add(event);
        }
    }
}
