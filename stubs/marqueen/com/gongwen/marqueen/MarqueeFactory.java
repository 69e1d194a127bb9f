// Stand-in for MarqueeView's MarqueeFactory: turns each data item into the view that scrolls by.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<E> datas;
    protected List<T> mViews;
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        datas = data;
        mViews = new ArrayList<>();
        if (data != null) {
            for (E e : data) {
                mViews.add(generateMarqueeItemView(e));
            }
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    public List<T> getMarqueeViews() {
        return mViews == null ? new ArrayList<T>() : mViews;
    }

    void attach(MarqueeView<T, E> view) {
        marqueeView = view;
    }
}
