/*
 * Shows one sent customer service message in a vlayout section by filling its date and content
 * text. Unlike the received-message adapter, it adds no link styling or click handling.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class ChatSendAdapter extends BaseVLayoutAdapter<CustomerServiceDetailVo.SalesInfoBean> {

    public ChatSendAdapter(LayoutHelper layoutHelper, CustomerServiceDetailVo.SalesInfoBean data) {
        super(layoutHelper, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_chat_send;
    }

    @Override
    public void bindData(BaseHolder holder, int position, CustomerServiceDetailVo.SalesInfoBean data) {
        holder.setText2(R.id.chat_item_date, data.getTime())
                .setText2(R.id.tv_content, data.getContent());
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }
}
