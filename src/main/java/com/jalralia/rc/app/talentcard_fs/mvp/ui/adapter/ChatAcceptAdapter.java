/*
 * Shows one received customer service message in a vlayout section with its date and text. When
 * the message status is "2", the text is styled as an underlined blue link. Tapping it opens the
 * screen that updates the customer service request, passing the service id given at construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.UpdataCustomerServiceActivity;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class ChatAcceptAdapter extends BaseVLayoutAdapter<CustomerServiceDetailVo.SalesInfoBean> {
    private String serviceId;

    public ChatAcceptAdapter(LayoutHelper layoutHelper, CustomerServiceDetailVo.SalesInfoBean data, String serviceId) {
        super(layoutHelper, data);
        this.serviceId = serviceId;
    }

    /**
     * The service id is sent under the key the target activity exposes, so both sides agree on the
     * extra name.
     */
    private void openCustomerService(View view) {
        Intent intent = new Intent(view.getContext(), UpdataCustomerServiceActivity.class);
        intent.putExtra(UpdataCustomerServiceActivity.Companion.getIdExtraKey(), serviceId);
        UiUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_chat_accept;
    }

    @Override
    public void bindData(BaseHolder holder, int position, CustomerServiceDetailVo.SalesInfoBean data) {
        holder.setText2(R.id.chat_item_date, data.getTime())
                .setText2(R.id.tv_content, data.getContent());
        // status "2" shows the content as an underlined link to the service detail
        if (data.getStatus().equals("2")) {
            // setFlags replaces every paint flag with the underline alone, which also turns off
            // anti-aliasing; it is switched back on two lines below.
            holder.getTextView(R.id.tv_content).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            holder.getTextView(R.id.tv_content).setTextColor(Color.BLUE);
            holder.getTextView(R.id.tv_content).getPaint().setAntiAlias(true);
            holder.getTextView(R.id.tv_content).setOnClickListener(v->{
                openCustomerService(v);
            });
        }
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }
}
