// Stand-in for AndPermission's Action: called with the permissions a request granted or refused.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
