// Stand-in for ImagePicker's com.lzy.imagepicker.ui.ImagePreviewActivity: pages through images; the checked ones can be returned as a pick.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.SuperCheckBox;

import java.io.File;
import java.util.ArrayList;

/** Shows ImagePicker.EXTRA_IMAGE_ITEMS from ImagePicker.EXTRA_SELECTED_IMAGE_POSITION on. */
public class ImagePreviewActivity extends Activity {
    private final ArrayList<ImageItem> checked = new ArrayList<>();
    private ArrayList<ImageItem> images;
    private int current;
    private TextView title;
    private SuperCheckBox checkBox;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_image_preview);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) images = new ArrayList<>();
        current = Math.max(0, Math.min(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), images.size() - 1));
        title = findViewById(R.id.tv_des);
        checkBox = findViewById(R.id.cb_check);
        Button ok = findViewById(R.id.btn_ok);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(ImagePreviewActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                show(images.get(position).path, view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showState();
            }
        });
        pager.setCurrentItem(current, false);
        checkBox.setOnClickListener(v -> {
            if (images.isEmpty()) return;
            ImageItem item = images.get(current);
            if (checkBox.isChecked()) {
                if (!checked.contains(item)) checked.add(item);
            } else {
                checked.remove(item);
            }
        });
        ok.setOnClickListener(v -> {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, checked));
            finish();
        });
        showState();
    }

    private void showState() {
        title.setText(images.isEmpty() ? "0/0" : (current + 1) + "/" + images.size());
        checkBox.setChecked(!images.isEmpty() && checked.contains(images.get(current)));
    }

    private void show(String path, ImageView view) {
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) {
            loader.displayImagePreview(this, path, view, getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
        } else if (path != null) {
            view.setImageURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
    }
}
