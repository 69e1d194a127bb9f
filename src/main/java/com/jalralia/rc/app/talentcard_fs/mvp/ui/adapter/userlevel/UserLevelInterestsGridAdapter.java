/*
 * Binds each privilege entry into item_user_level_interests, setting its name and discount value
 * text and loading its icon through the holder's chained setText2 and loadPlaceholderImage calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.userlevel;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo;

import java.util.List;

/**
 * 用户等级权益信息适配器
 */
public class UserLevelInterestsGridAdapter extends DefaultAdapter<UserLevelInfoVo.ProfitInfosBean> {


    public UserLevelInterestsGridAdapter(List<UserLevelInfoVo.ProfitInfosBean> infos) {
        super(infos);
    }


    @Override
    public void bindData(BaseHolder holder, int position, UserLevelInfoVo.ProfitInfosBean profitInfos) {
        // Any exception is only printed, and the calls after the failing one in the chain are
        // skipped for that row.
        try {
            holder.setText2(R.id.tv_interests_title, profitInfos.getPrivilegeName())
                    .setText2(R.id.tv_interests_value, profitInfos.getDiscountParam())
                    .loadPlaceholderImage(R.id.iv_icon, profitInfos.getPrivilegeIcon());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_user_level_interests;
    }
}
