// Stand-in for AndPermission's RequestExecutor: goes on with or cancels a request after its rationale was shown.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
