/*
 * Lets the user set a rating and attach photos for a comment. initData calls the private
 * no-argument initView, which sets the rating to five, sets a limit on the image picker and wires
 * the picker view. Tapping the view's add cell opens the image grid with request code 11.
 * onActivityResult receives the chosen images, wraps each path in an ImageBean and appends them to
 * the picker view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PhotoGalleryAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

public class SendCommentActivity extends StatusActivity {

  private List<ImageItem> selectedImages = new ArrayList<>();
  private PhotoGalleryAdapter adapter;
  @BindView(R.id.toolbar_right_text)
  TextView mToolbarRightText;
  @BindView(R.id.itPickerView)
  ImageShowPickerView mItPickerView;
  @BindView(R.id.ratingBar)
  MyRatingBar mRatingBar;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // This resolves to the private no-argument overload, not the overridden initView that returns
    // the layout id.
    initView();
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    setTitle("发表评论");
    return R.layout.activity_send_comment;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1004: result code of the image picker when images were chosen
    if (resultCode == 1004) {
      // A 1004 result with a null intent shows a "no data" toast. Any other result code is ignored
      // without a message.
      if (data != null) {
        // 11 matches the request code used when onAddClick opens the image grid.
        if (requestCode == 11) {
          // The list under "extra_result_items" is turned into one ImageBean per path, in pick
          // order; for example, three picks append three beans.
          ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
          List stringsTemp = new ArrayList<>();
          for (ImageItem item:images) {
            stringsTemp.add(new ImageBean(item.path));
          }
          mItPickerView.addData(stringsTemp);
          Logger.d("front" + images.size());
        }

      } else {
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
      }
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }



  private void initView() {
    // The rating bar starts with five marks selected.
    mRatingBar.setCountSelected(5);
    GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);

    ImagePicker imagePicker = ImagePicker.getInstance();
    // This limit is set again in onAddClick, on the instance returned by getInstance, just before
    // the grid opens.
    imagePicker.setSelectLimit(9);

    mItPickerView.setImageLoaderInterface(new FeedbackActivity.Loader());
    mItPickerView.setShowAnim(true);
    mItPickerView.setPickerListener(new ImageShowPickerListener() {
      @Override
      public void onAddClick(int count) {

        ImagePicker imagePicker = ImagePicker.getInstance();
        // The count reported by the picker view becomes the most images the grid accepts. Crop is
        // off and several images can be picked in one pass.
        imagePicker.setSelectLimit(count);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);
        Intent intent = new Intent(SendCommentActivity.this, ImageGridActivity.class);
        // The results come back to onActivityResult, which acts only on request code 11.
        startActivityForResult(intent, 11);
      }

      @Override
      public void onPictureClick(List<ImageShowPickerBean> dataList, int position, int deletePosition) {

      }

      @Override
      public void onDeleteClick(int disable, int selectMax) {
      }
    });
    // Called after the loader, animation and listener are set, so the view starts with its full
    // configuration.
    mItPickerView.show();

  }

}
