// Stand-in for AndPermission's ContextSource: permissions asked from a Context.
package com.yanzhenjie.permission.source;

import android.content.Context;

public class ContextSource extends Source {
    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
