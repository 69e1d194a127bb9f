/*
 * Receives WeChat requests and responses through the social SDK's callback activity. Each request
 * is logged as JSON, and each response is re-posted on the default EventBus so subscribers
 * elsewhere can react to it.
 */
package com.jalralia.rc.app.talentcard_fs.wxapi;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        LoggerFactory.getTraceLogger().debug("WXEntryActivity", "onReq   " + FastJsonUtils.INSTANCE.toJsonString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);

        // The response is posted before logging, so subscribers get it even if building the log
        // text fails.
        EventBus.getDefault().post(baseResp);
        // 只记录类型和错误码，避免授权码等敏感字段写入日志
        LoggerFactory.getTraceLogger().debug("WXEntryActivity", "onResp   "
                + (baseResp == null ? "null" : "type=" + baseResp.getType() + " errCode=" + baseResp.errCode));
    }
}
