// Stand-in for Nebula's H5BridgeContext: answers one JavaScript bridge call.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);

    boolean sendBridgeResult(String key, String value);
}
