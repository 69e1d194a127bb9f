/*
 * A form where a card holder applies for a house-purchase service, using apply type "2005"
 * throughout. It shows the holder's details and lets the user pick photos. initData asks
 * BuyHousePresenter for the holder's details and for any saved application, whose JSON images then
 * fill the picker. Saving hands the picker's images to the presenter, and the presenter answers
 * through showHouseImages with a list of strings. That method merges the list with the picker's
 * http images and submits the result as BuyHouseVo JSON. Photos picked in the gallery come back
 * through onActivityResult as local paths and are added to the picker.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerBuyHouseComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.BuyHouseModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BuyHouseVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BuyHousePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoader;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

@Route(path = "/app/BuyHouseActivity")
public class BuyHouseActivity extends StatusActivity<BuyHousePresenter> implements BuyHouseContract.View {
    @BindView(R.id.tip_service_process)
    TextView mTipServiceProcess;

    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;

    @BindView(R.id.picker_images_diploma)
    ImageShowPickerView mImageShowPickerView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects the presenter that initData and the click handler call.
        DaggerBuyHouseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .buyHouseModule(new BuyHouseModule(this))
                .build()
                .injectBuyHouseActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("优粤佛山卡购房服务");
        return R.layout.activity_buy_house;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadTalentInfo();
        // applyType is declared further down but already holds "2005" here, because field
        // initializers run before any method.
        mPresenter.fetchHouseInfo(applyType);

        toolbar_right_text.setText("暂存");
        // fromHtml renders the font tag, so only the phrase inside the book-title brackets shows
        // in colour.
        mTipServiceProcess.setText(Html.fromHtml("温馨提示：请按《<font color=\"#D52314\">服务流程</font>》要求上传相关佐证材料。"));

        mImageShowPickerView.setImageLoaderInterface(new Loader());
        mImageShowPickerView.setShowAnim(true);//设置展示动画
        mImageShowPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void onAddClick(int maxCount) {//点击添加照片
                ImagePicker imagePicker = ImagePicker.getInstance();
                // ImagePicker is a shared instance, so these settings carry over to later uses.
                // The selection limit is the maxCount the view passes in.
                imagePicker.setSelectLimit(maxCount);
                imagePicker.setCrop(false);
                imagePicker.setMultiMode(true);
                Intent picker = new Intent(BuyHouseActivity.this, ImageGridActivity.class);
                // Request code 11 is the code onActivityResult checks before adding the chosen
                // images.
                BuyHouseActivity.this.startActivityForResult(picker, 11);
            }

            @Override
            public void onPictureClick(List<ImageShowPickerBean> data, int position, int maxCount) {

            }

            @Override
            public void onDeleteClick(int position, int maxCount) {

            }
        });
        mImageShowPickerView.show();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_right_text, R.id.tip_service_process, R.id.iv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                List<ImageBean> dataList = mImageShowPickerView.getDataList();
                // Hands every image now in the picker to the presenter, and the save is finished
                // in showHouseImages.
                mPresenter.uploadHouseImages(dataList);
                break;
            case R.id.iv_send:
                // Asks the presenter about the state of this application type.
                mPresenter.queryHouseState(applyType);
                break;
            default:
                break;
        }

    }

    /**
     * The same apply type is sent with the fetch, the state query and the submit on this screen.
     */
    private String applyType = "2005";

    @Override
    public int getToolbarBg() {
        return R.color.colorPrimaryDark;
    }

    @Override
    public void showTalentInfo(TalentInfo talentInfo) {
        tv_realname.setText(talentInfo.getRealName());
        // The level is turned into a holder name by IdentificationUtils, and the ID number is
        // shown as RxDataToolUtils formats it.
        tv_card_level.setText(IdentificationUtils.getCardHolderName(talentInfo.getLevel()));
        tv_idcard.setText(RxDataToolUtils.formatIdCard(talentInfo.getIdCardNoView()));
        tv_quarter.setText(talentInfo.getApplyTime());
    }

    @Override
    public void showHouseImages(List<String> images) {
        // Entries whose picker URL does not start with "http", such as local paths added in
        // onActivityResult, are removed before the merge.
        List<ImageBean> dataList = mImageShowPickerView.getDataList();
        // keep only remote images; iterate backwards so removal skips none
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (!dataList.get(i).getImageShowPickerUrl().startsWith("http"))
                dataList.remove(i);
        }

        BuyHouseVo buyHouseVo = new BuyHouseVo();
        // allImages is the same list object as dataList, so the new strings are appended to the
        // filtered list. For example, two http images and one local path, plus two strings in
        // images, give four entries. A null or empty images submits only the remote ones.
        List<ImageBean> allImages = dataList;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                allImages.add(new ImageBean(images.get(i)));
            }
        }

        buyHouseVo.images = allImages;
        // Gson turns the merged list into the JSON that submitHouseInfo sends together with the
        // apply type.
        String jsonStr = new Gson().toJson(buyHouseVo);
        mPresenter.submitHouseInfo(applyType, jsonStr);
        Logger.d("onUploadImg:" + jsonStr);
    }

    @Override
    public void showHouseMessage(String data) {
        Logger.d("onLoadPolicyApplyTemp:" + data);
        List<ImageShowPickerBean> dataList = new ArrayList<>();
        dataList.clear();
        // The saved JSON must contain an images array, and the url of each entry becomes one
        // picker item.
        BuyHouseVo buyHouseVo = new Gson().fromJson(data, BuyHouseVo.class);
        if (buyHouseVo.images.size() > 0) {
            for (int i = 0; i < buyHouseVo.images.size(); i++) {
                dataList.add(new ImageBean(buyHouseVo.images.get(i).getUrl()));
            }
        }

        mImageShowPickerView.addDataAndClear(dataList);
    }

    @Override
    public void showHouseSubmitResult(BaseJson data) {
        Toast.makeText(BuyHouseActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHouseCancelResult(BaseJson data) {
        Toast.makeText(BuyHouseActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHouseUpdateResult(BaseJson data) {
        Toast.makeText(BuyHouseActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled, and within it only request 11 reads the picked items.
        // A null intent shows a toast instead.
        if (resultCode == 1004) {
            if (data != null) {
                //添加图片返回
                if (requestCode == 11) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    List<ImageShowPickerBean> list = new ArrayList<>();
                    for (ImageItem item : images) {
                        // These are local file paths, so showHouseImages drops them before
                        // submitting unless they start with "http".
                        list.add(new ImageBean(item.path));
                    }
                    mImageShowPickerView.addData(list);
                    Logger.d("front" + images.size());
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @BindView(R.id.tv_realname)
    TextView tv_realname;

    @BindView(R.id.tv_card_level)
    TextView tv_card_level;

    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    @BindView(R.id.tv_quarter)
    TextView tv_quarter;

    /**
     * The image loader given to the picker: string paths are loaded through Glide, and integer
     * paths are set directly as drawable resource ids.
     */
    class Loader extends ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            GlideArms.with(context)
                    .load(path)
                    .into(imageView);
        }

        @Override
        public void displayImage(Context context, Integer path, ImageView imageView) {
            imageView.setImageResource(path);
        }
    }

}
