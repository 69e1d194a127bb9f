/*
 * Shows picked images followed by one trailing placeholder item drawn as a camera tile. Tapping
 * the tile opens ImageGridActivity with the current images, minus the placeholder, through
 * startActivityForResult with request code 11. Tapping an image removes it from the list. The
 * constructor and setImages both copy the given images and append a fresh placeholder, so the tile
 * sits at the end.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.jalralia.rc.app.talentcard_fs.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<BaseHolder<ImageItem>> {
    /**
     * The last element is the placeholder, and every real image comes before it.
     */
    private List<ImageItem> images = new ArrayList<>();
    private Context context;

    public PhotoGalleryAdapter(Context context, List<ImageItem> images) {
        this.context = context;

        Resources resources=context.getResources();
        Uri uri= Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.ic_camera)
                + "/" + resources.getResourceTypeName(R.drawable.ic_camera)
                + "/" + resources.getResourceEntryName(R.drawable.ic_camera));

        // The placeholder goes after the copied images and is the only item given the camera role.
        this.images.addAll(0,images);
        this.images.add(this.images.size(),new ImageItem());

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        // Index images.size() equals the new length after addAll, so the placeholder lands at the
        // end, as in the constructor.
        this.images.add(images.size(),new ImageItem());

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ImageItem> holder, int position) {
        // The last position holds the placeholder tile.
        if (position==images.size()-1){
            // Ten entries means nine images plus the tile, so the tile is hidden once nine images
            // are present.
            if (images.size()!=10){
                holder.getRootView().setVisibility(View.VISIBLE);
                holder.loadResourceImage(com.jalralia.rc.app.modulesupport.R.id.iv_img,R.drawable.ic_camera);
                holder.getRootView().setOnClickListener(view -> {
                    openGallery(view);
                });
            }else{
                holder.getRootView().setVisibility(View.GONE);
            }

        }else{
            holder.getRootView().setVisibility(View.VISIBLE);
            holder.loadScaledImage(com.jalralia.rc.app.modulesupport.R.id.iv_img,images.get(position).path);
            // The position is read from the holder at click time, because a captured position
            // goes stale after a removal; removeImage also rebinds the following rows.
            holder.getRootView().setOnClickListener(view -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    removeImage(current,view);
                }
            });
        }
    }

    private void openGallery(View view){
        // The cast of context to Activity below requires the adapter to be built with an Activity;
        // otherwise the click throws ClassCastException.
        Intent intent = new Intent(context, ImageGridActivity.class);
        List<ImageItem> simple =  new ArrayList<>(images);
        // The placeholder is recognised by its empty or null path and dropped from the copy,
        // leaving the adapter's own list untouched.
        if (TextUtils.isEmpty(simple.get(simple.size()-1).path)){
            simple.remove(simple.size()-1);
        }
        intent.putExtra("IMAGES",(Serializable) simple);
        ((Activity)context).startActivityForResult(intent, 11);
    }

    /**
     * Removes one real image; only image rows get this listener and the tile row gets the gallery
     * one, so the placeholder stays at the end.
     */
    private void removeImage(int position,View view){
        images.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @NonNull
    @Override
    public BaseHolder<ImageItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return new BaseHolder<ImageItem>(view);
    }
    private int getLayoutId(int viewType){
        return R.layout.item_photo_gallery;
    }

}
