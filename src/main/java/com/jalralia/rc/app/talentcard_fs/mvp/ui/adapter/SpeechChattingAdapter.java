/*
 * Lists chat lines in two layouts, one for each side of the conversation. getItemViewType uses
 * each entry's getLeftRight value as the view type. onCreateViewHolder inflates the left layout
 * for 0 and the right layout for every other value. onBindViewHolder writes the entry's text into
 * the holder of the matching type. setData replaces the whole list with the given entries and
 * redraws every row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.model.entity.SpeechEntity;

public class SpeechChattingAdapter  extends RecyclerView.Adapter{
    private Context context;
    /**
     * These two values must match what getLeftRight returns: 0 selects the left layout, 1 the
     * right one.
     */
    private int leftViewType = 0;
    private int rightViewType = 1;

    /**
     * The adapter's own list; setData copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<SpeechEntity.ChattingContent> chatList = new ArrayList<>();

    public SpeechChattingAdapter(Context context) {
        this.context = context;
    }

    //设置数据
    public void setData(List<SpeechEntity.ChattingContent> dataList){
        // Clearing before adding makes setData a full replacement rather than an append.
        chatList.clear();
        chatList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return chatList.get(position).getLeftRight();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type is read back rather than recomputed, so the cast below always matches
        // the holder onCreateViewHolder built.
        int viewType = holder.getItemViewType();
        if(viewType == leftViewType){
            LeftHolder leftHolder = (LeftHolder)holder;
            leftHolder.contentText.setText(chatList.get(position).getData());
        }else if(viewType == rightViewType){
            RightHolder rightHolder = (RightHolder)holder;
            rightHolder.contentText.setText(chatList.get(position).getData());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(leftViewType == viewType){
            return new LeftHolder(LayoutInflater.from(context).inflate(R.layout.item_speech_left,parent,false));
        }else if (rightViewType == viewType){
            return new RightHolder(LayoutInflater.from(context).inflate(R.layout.item_speech_right,parent,false));
        }
        // Fallback for any other view type, so an unexpected getLeftRight value still gets the
        // right-side layout.
        return new RightHolder(LayoutInflater.from(context).inflate(R.layout.item_speech_right,parent,false));
    }

    public class LeftHolder extends RecyclerView.ViewHolder{
        //文本框
        TextView contentText;

        public LeftHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.chat_left_tv);
        }
    }
    public class RightHolder extends RecyclerView.ViewHolder{
        //文本框
        TextView contentText;

        public RightHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.chat_right_tv);
        }
    }
}
