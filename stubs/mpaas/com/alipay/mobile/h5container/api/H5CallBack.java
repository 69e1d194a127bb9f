// Stand-in for Nebula's H5CallBack: told when data sent to the page has gone.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5CallBack {
    void onCallBack(JSONObject result);
}
