/*
 * Adds a single tab_button_more button row to a vlayout list and forwards its clicks to the
 * listener given to the constructor; the data list goes to the base class but binding never reads
 * it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

/**
 * 说明：按钮
 */
public class ButtonBtnAdapter extends BaseVLayoutAdapter {
    private View.OnClickListener mOnClickListerer;

    public ButtonBtnAdapter(LayoutHelper layoutHelper, List infos, View.OnClickListener onClickListerer) {
        super(layoutHelper, infos);
        this.mOnClickListerer = onClickListerer;
    }

    @Override
    public void bindData(BaseHolder baseHolder, int position, Object info) {
        // The wrapper reads the stored listener at click time and passes it the clicked button
        // view.
        baseHolder.getButton(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListerer.onClick(v);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tab_button_more;
    }

    @Override
    public int getCount() {
        // One row whatever the list holds.
        return 1;
    }
}
