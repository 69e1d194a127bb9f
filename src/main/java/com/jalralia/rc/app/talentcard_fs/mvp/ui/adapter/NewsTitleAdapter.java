/*
 * Binds media-type names into title items and highlights the one at selectedPosition with a
 * city-specific background and white text; all others get a white background and dark text. The
 * city code is read from preferences on each bind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.graphics.Color;

import com.jess.arms.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class NewsTitleAdapter extends DefaultAdapter<MediaType> {
    /**
     * Starts at the first item. setSelectedPosition only stores the new value, so callers must
     * trigger a rebind for the highlight to move.
     */
    int selectedPosition = 0;
    public NewsTitleAdapter(List<MediaType> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_news_title;
    }

    @Override
    public void bindData(BaseHolder holder, int position, MediaType mediaType) {
        String city= PreferenceUtils.getCity();
        holder.setText2(R.id.tv_title,mediaType.getTypeName());
        if (position==selectedPosition){
            // Codes other than the four listed fall back to the same background as FS.
            if(city.equals("FS")){
                holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#D52314"));
            }else if(city.equals("NA")) {
                holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#217BBD"));
            }else if(city.equals("SD")) {
                holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#24926C"));
            }else if(city.equals("CC")) {
                holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#F6AF00"));
            } else {
                holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#D52314"));
            }
            holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
