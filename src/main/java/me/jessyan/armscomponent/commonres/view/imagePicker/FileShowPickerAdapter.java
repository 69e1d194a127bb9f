/*
 * Shows the caller's FilePickerBean list as drawables, each with an optional delete badge. While
 * the list is under maxCount and hideAdd is false, an add slot follows the items. Rows are
 * FrameLayouts built in code, and the nested ViewHolder passes picture and delete taps through
 * ImageShowPickerPicListener to onPicClick and onDelClick. Those two methods raise add, open and
 * removal events on the FileShowPickerListener and edit the items list in place. Whatever lands at
 * index maxCount - 1 is hidden at bind, so with the add slot shown at most maxCount - 1 picks are
 * reachable. setHideAdd and setImageSize have to run before the list first lays out.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoaderInterface;

/**
 * 图片选择展示adapter
 */
public class FileShowPickerAdapter extends RecyclerView.Adapter<FileShowPickerAdapter.ViewHolder> implements ImageShowPickerPicListener {
    /**
     * Static, so setImageSize on any instance changes it for all of them, and it is 0 until set.
     * ViewHolder reads it only when it is constructed.
     */
    private static int imageSize;
    private List<FilePickerBean> items;
    private Context context;
    public ImageLoaderInterface imageLoader;
    /**
     * 是否展示del删除按钮
     */
    private boolean showDelIcon;
    /**
     * 图片选择展示监听
     */
    private FileShowPickerListener listener;
    /**
     * 控制立即删除
     */
    private boolean animateDelete;
    /**
     * Gate for animated deletes: each removal clears it, and a 250 ms timer sets it back from a
     * computation thread, hence volatile. Delete taps that arrive in between are dropped.
     */
    private volatile boolean canRemove = true;
    /**
     * 图片选择器最大数
     */
    private int maxCount;
    /**
     * 是否隐藏添加按钮
     */
    private Boolean hideAdd;
    /**
     * 添加按钮资源图片
     */
    private int addResId;
    /**
     * 删除按钮资源图片
     */
    private int delResId;
    /**
     * 无图片时展示
     */
    private View emptyView;

    private DelListener delListener;

    /**
     * Every call on listener is null-checked, so listener may be null. hideAdd has no default, so
     * setHideAdd is needed before the adapter is used.
     */
    public FileShowPickerAdapter(int maxCount, Context context, List<FilePickerBean> items, ImageLoaderInterface imageLoader, FileShowPickerListener listener) {
        this.maxCount = maxCount;
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public void onPicClick(int position) {
        if (position == items.size()) {
            if (listener != null) {
                // The room left excludes the hidden slot at maxCount - 1. With maxCount 9 and 3
                // items the add slot is position 3, so 9 - 3 - 1 = 5 is reported.
                listener.onPageSelected(maxCount - position - 1);
            }
        } else {
            if (listener != null) {
                // An item tap uses the same count, e.g. 5 for maxCount 9 and 3 items. Once the
                // size reaches maxCount, the count is 0 if the entry at maxCount - 1 is non-null
                // and stays 1 if that entry is null.
                int remain = 1;
                if (maxCount > items.size()) {
                    remain = maxCount - items.size() - 1;
                } else if (items.get(maxCount - 1) != null) {
                    remain = 0;
                }
                listener.onImagesSelected(items, position, remain);
            }
        }
    }

    /**
     * Bind shows badges only on item rows, never on the add slot or at maxCount - 1, so position
     * indexes into items.
     */
    @Override
    public void onDelClick(int position) {
        if (animateDelete) {
            if (canRemove) {
                canRemove = false;
                items.remove(position);
                notifyItemRemoved(position);
                // Rebinds every row from position on, so rows that moved up and the add slot get
                // their new index and visibility.
                notifyItemRangeChanged(position, getItemCount());
                Observable.timer(250, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        canRemove = true;
                    }
                });
                if (listener != null) {
                    // Remaining is maxCount minus the new size, without the - 1 used in
                    // onPicClick. With maxCount 9 and 4 items, deleting one reports 9 - 3 = 6.
                    listener.onImageRemoved(position, maxCount - items.size());
                }
                if (delListener != null) {
                    delListener.onDeleted();
                }
                if (emptyView != null) {
                    if (items.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // Plain branch: no tap gate, a full rebind instead of an animation, and delListener is
            // not called.
            items.remove(position);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onImageRemoved(position, maxCount - items.size());
            }
            if (emptyView != null) {
                if (items.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unboxes hideAdd, which must be set by now. With maxCount 9 and hideAdd false, 3 items
        // give 4 rows, the last being the add slot; 9 items give 9 rows.
        return items.size() < maxCount && !hideAdd ? items.size() + 1 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so the badge starts hidden on each bind, and only item rows turn
        // it back on.
        holder.delView.setVisibility(View.GONE);
        if (!hideAdd
                && (items.size() == 0 || items.size() == position)) {
            imageLoader.displayImage(context, addResId, holder.picView);
        } else {

            imageLoader.displayImage(context, items.get(position).getDefaultResId(), holder.picView);
            if (showDelIcon) {
                holder.delView.setVisibility(View.VISIBLE);
                holder.delView.setImageResource(delResId);
            } else {
                holder.delView.setVisibility(View.GONE);
            }
        }
        if (emptyView != null) {
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
        // Hides both views at index maxCount - 1, whatever that row holds. With maxCount 9 and 8
        // items, the add slot falls at index 8 and disappears. The else branch makes the picture
        // visible again on recycled holders.
        if (position == maxCount - 1) {
            holder.picView.setVisibility(View.GONE);
            holder.delView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(context);
        ViewHolder holder = new ViewHolder(layout, imageLoader, this);
        // The badge is added last so it draws over the picture, at the top-end corner.
        layout.addView(holder.picView);
        layout.addView(holder.delView);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageShowPickerPicListener listener;
        public View picView;
        public ImageView delView;

        public ViewHolder(View view, ImageLoaderInterface imageLoader, ImageShowPickerPicListener listener) {
            super(view);
            this.listener = listener;
            picView = imageLoader.createImageView(view.getContext());
            // A square of imageSize pixels with 10 px margins, read once here, so a setImageSize
            // call after creation has no effect on this holder.
            FrameLayout.LayoutParams picParams = new FrameLayout.LayoutParams(imageSize, imageSize);
            picParams.setMargins(10, 10, 10, 10);
            picView.setLayoutParams(picParams);

            delView = new ImageView(view.getContext());
            FrameLayout.LayoutParams delParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            delParams.gravity = Gravity.END | Gravity.TOP;
            delView.setPadding(5, 5, 5, 5);
            delView.setLayoutParams(delParams);

            picView.setId(R.id.iv_image_show_picker_pic);
            delView.setId(R.id.iv_image_show_picker_del);
            picView.setOnClickListener(this);
            delView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_image_show_picker_pic) {
                listener.onPicClick(getLayoutPosition());
            } else if (id == R.id.iv_image_show_picker_del) {
                listener.onDelClick(getLayoutPosition());
            }
        }
    }

    /**
     * 设置可添加图片按钮图片
     *
     * @param addResId
     */
    public void setAddResId(int addResId) {
        this.addResId = addResId;
    }

    /**
     * 删除监听
     *
     * @param delListener
     */
    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * 设置删除按钮图片
     *
     * @param delResId
     */
    public void setDelResId(int delResId) {
        this.delResId = delResId;
    }

    /**
     * 隐藏添加按钮
     * true （隐藏）
     * false 不隐藏
     *
     * @param showAdd
     */
    public void setHideAdd(Boolean showAdd) {
        this.hideAdd = showAdd;
    }

    /**
     * 每张图片的大小
     *
     * @param imageSize
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * 控制立即删除
     *
     * @param animateDelete
     */
    public void setAnimateDelete(boolean animateDelete) {
        this.animateDelete = animateDelete;
    }

    /**
     * 是否展示删除按钮
     *
     * @param showDelIcon
     */
    public void setShowDelIcon(boolean showDelIcon) {
        this.showDelIcon = showDelIcon;
    }

    /**
     * 设置图片为空时的view
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    // 删除监听
    public interface DelListener {
        void onDeleted();
    }
}
