// Stand-in for Nebula's H5EventFilter: the actions a plugin declares in onPrepare.
package com.alipay.mobile.h5container.api;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class H5EventFilter {
    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        if (action != null) {
            actions.add(action);
        }
    }

    public void setEventsList(List<String> events) {
        actions.clear();
        if (events != null) {
            for (String e : events) {
                addAction(e);
            }
        }
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }
}
