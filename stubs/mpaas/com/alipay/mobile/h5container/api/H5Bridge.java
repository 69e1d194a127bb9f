// Stand-in for Nebula's H5Bridge: sends native data to the page's JavaScript.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5Bridge {
    /** Dispatches a document event named name whose data is data; callback, if any, gets data back once sent. */
    void sendDataWarpToWeb(String name, JSONObject data, H5CallBack callback);
}
