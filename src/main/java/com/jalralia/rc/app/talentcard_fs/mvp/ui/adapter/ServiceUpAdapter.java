/*
 * Shows one row per ServiceUpVo entry, each with a title, a delete icon and an image picker for
 * that entry's url list. Row 0 is titled as the applicant and has no delete icon. Later rows get a
 * title chosen by the type string and a delete icon that reports the row position to the listener
 * set through setOnRemoveListener. Picking images starts ImageGridActivity for a result from the
 * hosting activity, with the row position as request code, so the context must be a
 * HouseholdServiceActivity. Removing a picture in a row removes the same index from that entry's
 * url list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ServiceUpVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.HouseholdServiceActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoader;

public class ServiceUpAdapter extends RecyclerView.Adapter<ServiceUpAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference as passed to setList; setList triggers no redraw, so the caller refreshes
     * the adapter after setting or changing it.
     */
    private List<ServiceUpVo> list;
    /**
     * Compared against "2003" and "2004" to pick the title of rows after the first; any other
     * value leaves the title unchanged.
     */
    private String type;
    private OnClickListener listener;

    public ServiceUpAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setList(List<ServiceUpVo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Before setList is called the adapter reports no rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The loader, animation flag and picker listener are set on every bind, because holders
        // are recycled and the listener captures this row's position.
        holder.mImageShowPickerView.setImageLoaderInterface(new Loader());
        holder.mImageShowPickerView.setShowAnim(true);
        holder.mImageShowPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void onAddPicture(int num) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // num comes from the picker view and limits how many images the grid lets the user
                // select.
                imagePicker.setSelectLimit(num);
                imagePicker.setCrop(false);
                imagePicker.setMultiMode(true);
                // The row position becomes the request code, so the activity's result handling can
                // tell which entry the chosen images belong to; e.g. picking for the third row
                // returns with request code 2.
                Intent intent = new Intent(context, ImageGridActivity.class);
                ((HouseholdServiceActivity) context).startActivityForResult(intent, position);
            }

            @Override
            public void onPictureClick(List<ImageShowPickerBean> list, int pos, int total) {

            }

            @Override
            public void onDeletePicture(int pos, int total) {
                // Keeps the entry's url list in step with the picker: deleting the picker's second
                // image removes index 1 from list.get(position).url. Here list is the adapter
                // field, since this callback has no list parameter.
                list.get(position).url.remove(pos);
            }
        });

        // Row 0 is the applicant and cannot be removed; every later row gets a delete icon wired
        // to the listener.
        if (position == 0) {
            holder.mServiceUpDelete.setVisibility(View.GONE);
            holder.mServiceUpTitle.setText("申请人");
        } else {
            holder.mServiceUpDelete.setVisibility(View.VISIBLE);
            holder.mServiceUpDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Removal is left to the listener; the adapter neither changes its list
                        // nor notifies itself here.
                        listener.removeServiceUp(position);
                    }
                }
            });

            if (type.equals("2003")) {
                holder.mServiceUpTitle.setText("随迁人信息");
            } else if (type.equals("2004")) {
                holder.mServiceUpTitle.setText("子女入学信息");
            }
        }
        holder.mImageShowPickerView.show();
        // A null url list gives the picker an empty list instead of passing null.
        List strings = list.get(position).url;
        // A null url list shows an empty picker for this row.
        if (strings != null) {
            holder.mImageShowPickerView.addDataAndClear(strings);
        } else {
            holder.mImageShowPickerView.addDataAndClear(new ArrayList<>());
        }
    }

    /**
     * Receives the position of the row whose delete icon was tapped.
     */
    public interface OnClickListener {
        void removeServiceUp(int position);
    }

    public void setOnRemoveListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_up, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Image loader handed to every row's picker: string paths load through GlideArms, resource ids
     * are set directly on the ImageView.
     */
    class Loader extends ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            GlideArms.with(context)
                    .load(path)
                    .into(imageView);
        }

        @Override
        public void displayImage(Context context, Integer resId, ImageView imageView) {
            imageView.setImageResource(resId);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_up_title)
        TextView mServiceUpTitle;
        @BindView(R.id.service_up_delete)
        ImageView mServiceUpDelete;
        @BindView(R.id.picker_images_diploma)
        ImageShowPickerView mImageShowPickerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through ServiceUpAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
