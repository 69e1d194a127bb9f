/*
 * Supplies a BaseAdapter of welfare titles, one row per Welfare entry, with a background that
 * shows whether the entry is selected. setData copies the given entries into the adapter's own
 * list and redraws. getView keeps each row's holder in the view's tag, so views are looked up by
 * id only once per inflated row. The selected state is read from each entry's isSelect flag and
 * never changed here.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;

import java.util.ArrayList;
import java.util.List;

public class TalentWelfareTitleAdapter extends BaseAdapter {
    private List<TalentControlPanel.Welfare> welfareList = new ArrayList<>();
    private Context context;

    public TalentWelfareTitleAdapter(Context context) {
        this.context = context;
    }

    // 设置数据
    public void setData(List<TalentControlPanel.Welfare> list) {
        welfareList.clear();
        welfareList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return welfareList.size();
    }

    @Override
    public Object getItem(int position) {
        return welfareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is created on every call but discarded when convertView already carries one
        // in its tag.
        TitleHolder titleHolder = new TitleHolder();
        if (convertView == null) {
            // Inflated with no parent, so layout params on the item root in XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_talent_left, null);
            titleHolder.background = convertView.findViewById(R.id.bg_talent_phone_benefit_sele_rl);
            titleHolder.titleText = convertView.findViewById(R.id.txt_talent_phone_benefit_tv);
            convertView.setTag(titleHolder);
        } else {
            titleHolder = (TitleHolder) convertView.getTag();
        }

        // With an empty list the row is returned without filling in background or title.
        if (welfareList.size() == 0) {
            return convertView;
        }

        if (welfareList.get(position).isSelect()) {
            titleHolder.background.setBackground(UiUtils.getDrawablebyResource(context, R.drawable.bg_talent_phone_benefit_sele));
        } else {
            titleHolder.background.setBackground(UiUtils.getDrawablebyResource(context, R.drawable.bg_talent_phone_benefit_nor));
        }
        titleHolder.titleText.setText(welfareList.get(position).getActivityTitle());


        return convertView;
    }

    class TitleHolder {
        RelativeLayout background;
        TextView titleText;
    }
}
