/*
 * Sends after-sales requests to the main API: a refund application for a mall order, a refund
 * application for an electronic coupon, and an image upload. Both submit methods fill a TreeMap of
 * string parameters that includes the current user id from PreferenceUtils. They add the
 * explanation only when it is non-empty and join any image strings into one comma-separated value.
 * Each then calls NetUtils.getRequestForT and expects a BaseJson response. The upload method posts
 * one file through NetUtils.upLoadFileSpring and yields the list of strings that call returns.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class CustomerServiceModel extends BaseModel implements CustomerServiceContract.Model {

    private Application application;

    @Inject
    public CustomerServiceModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    /**
     * 提交退款申请
     *
     * @param reason 退款原因
     */
    @Override
    public Observable<BaseJson> submitServiceRequest(String reason, String drawbackType, String drawbackExplain,
                                                     String cost, List<String> imgsUrl, MallMainOrderVo orderDetail) {
        // A TreeMap keeps the keys in sorted order, so the parameters iterate alphabetically
        // whatever order they are inserted in.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "submitReturnGoodsOrder");
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("drawbackType", drawbackType);
        params.put("mainOrderNo", orderDetail.getMainOrderNo());
        // Only the first batch and that batch's first sub-order are used, so orderDetail must have
        // at least one batch with at least one sub-order. These get(0) calls sit outside the try
        // block, so an empty list throws to the caller instead of being caught.
        params.put("mallSubOrderId", orderDetail.getBatchs().get(0).getSubOrders().get(0).getId());
        params.put("mallBatchOrderNo", orderDetail.getBatchs().get(0).getBatchOrderNo());
        params.put("applyDrawbackMoney", cost);
        params.put("drawbackReason", reason);
        // TextUtils.isEmpty is true for both null and "", so a blank explanation leaves the key
        // out rather than sending an empty value.
        if (!TextUtils.isEmpty(drawbackExplain)) {
            params.put("drawbackExplain", drawbackExplain);
        }
        try {
            // A null or empty list skips the imgsUrl key entirely.
            if (imgsUrl != null && imgsUrl.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imgsUrl.size(); i++) {
                    stringBuilder.append(imgsUrl.get(i) + ",");
                }
                // Removes the trailing comma: ["a.jpg","b.jpg"] first builds "a.jpg,b.jpg," and
                // then becomes "a.jpg,b.jpg". The list is known to be non-empty here, so at least
                // one comma exists to delete.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                params.put("imgsUrl", stringBuilder.toString());
            }
        } catch (Exception e) {
            // Any exception while joining only leaves imgsUrl out, and the request is still sent.
            e.printStackTrace();
        }
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, BaseJson.class);
    }

    /**
     * 提交电子券售后申请
     *
     * @param reason 退款原因
     */
    @Override
    public Observable<BaseJson> submitServiceFeedback(String reason, String drawbackType, String drawbackExplain,
                                                      String cost,String electronicCouponCode,List<String> imgsUrl) {
        // Follows the same scheme as submitServiceRequest, but the coupon code is sent under the
        // mainOrderNo key and no batch or sub-order ids are added.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "afterSalesApplicationForElectronicCoupon");
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("drawbackType", drawbackType);
        params.put("mainOrderNo", electronicCouponCode);
        params.put("applyDrawbackMoney", cost);
        params.put("drawbackReason", reason);
        if (!TextUtils.isEmpty(drawbackExplain)) {
            params.put("drawbackExplain", drawbackExplain);
        }
        try {
            if (imgsUrl != null && imgsUrl.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imgsUrl.size(); i++) {
                    stringBuilder.append(imgsUrl.get(i) + ",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                params.put("imgsUrl", stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.MAIN, params, BaseJson.class);
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<List<String>> uploadServiceAttachments(File file, String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("uploadType", "commonImg");

        // The map carries only the upload type; the file and its name are passed to
        // upLoadFileSpring as separate arguments.
        return NetUtils.upLoadFileSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD, params, file, fileName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Application reference after the base cleanup has run.
        this.application = null;
    }
}
