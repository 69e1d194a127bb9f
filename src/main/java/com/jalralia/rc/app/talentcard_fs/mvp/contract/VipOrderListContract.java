/*
 * Pairs a paged VIP order query and an order cancellation with View callbacks for each result.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrderVo;

import io.reactivex.Observable;

public interface VipOrderListContract {
    interface View extends IView {
        void showVipOrder(VipOrderVo orderVo);

        void showCancelResult(BaseJson res);
    }

    interface Model extends IModel {
        /**
         * Page index and size are passed as Strings, not ints, so callers convert before calling.
         */
        Observable<VipOrderVo> getVipOrder(String pageIndex, String pageSize);
        Observable<BaseJson> cancelVipOrder(String id);
    }
}
