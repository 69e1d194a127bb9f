/*
 * Builds an after-sales request form for one order item and passes the completed request to the
 * presenter. initData reads the pay amount and an electronic flag from the launching Intent.
 * loadOrderInfo then fills the item header from either a serialized mall order or a JSON coupon
 * order, prefills the refund field with the maximum, and prepares two choice dialogs and an image
 * picker. The dialog callbacks store the chosen codes in reasonCode and serviceTypeCode, and
 * onActivityResult appends picked photos to the picker view. The submit handler checks the amount
 * and both choices before calling one of two presenter methods, chosen by the electronic flag.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCustomerServiceComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.CancelOrderDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

public class CustomerServiceActivity extends StatusActivity<CustomerServicePresenter> implements CustomerServiceContract.View {

    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_amount)
    TextView mTvGoodsAmount;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_choice_reason)
    TextView mTvGoodsChoiceReason;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.it_pickerView)
    ImageShowPickerView mItPickerView;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_spec)
    TextView mTvGoodsSpec;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_payamount)
    TextView mTvGoodsPayamount;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.et_return_price)
    EditText mEtReturnPrice;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_more_return_amount)
    TextView mTvMoreReturnAmount;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.tv_goods_choice_service)
    TextView mTvGoodsChoiceService;

    /**
     * Maximum refundable amount from PAY_AMOUNT_EXTRA in hundredths of a yuan; every display and
     * comparison divides it by 100 first.
     */
    private float payAmount;

    /**
     * Filled only when the order is not electronic; it is sent whole to
     * submitBatchDrawbackWithImages.
     */
    private MallMainOrderVo mainOrder;

    public static final String MALL_MAIN_ORDER_EXTRA = "MallMainOrderVo";

    /**
     * Filled only in the electronic path; at submit time only its main order number is read.
     */
    private ElectronicCouponOrder electronicOrder;

    public static final String ELECTRONIC_ORDER_EXTRA = "electronicOrderVo";
    private CancelOrderDialog reasonDialog;
    private CancelOrderDialog serviceTypeDialog;
    /**
     * 退货原因
     */
    private String reasonCode;
    /**
     * 售后服务类型
     */
    private String serviceTypeCode;

    public static final String PAY_AMOUNT_EXTRA = "payAmount";
    public static final String IS_ELECTRONIC_EXTRA = "isElectronic";
    /**
     * Static, so it holds the value from the most recent initData and is shared by every instance
     * of this activity.
     */
    public static boolean electronic;

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, which makes the maximum 0 and fails any positive
        // refund amount at submit.
        payAmount = getIntent().getFloatExtra(PAY_AMOUNT_EXTRA, 0);
        electronic = getIntent().getBooleanExtra(IS_ELECTRONIC_EXTRA, false);
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        if (!electronic) {
            // Only the first sub-order of the first batch is displayed, even if the order holds
            // more.
            mainOrder = (MallMainOrderVo) getIntent().getSerializableExtra(MALL_MAIN_ORDER_EXTRA);
            MallMainOrderVo.MallSubOrderVo mallSubOrderVo = mainOrder.getBatchs().get(0).getSubOrders().get(0);
            mTvGoodsTitle.setText(mallSubOrderVo.getItemTitile());
            GlideArms.with(this).load(mallSubOrderVo.getItemThumbnail()).into(mIvGoodsImg);
            mTvGoodsSpec.setText("商品规格：" + mallSubOrderVo.getItemStandard());
            // Prices are divided by 100.0F to turn hundredths into yuan before formatting; for
            // example, 1999 becomes 19.99.
            mTvGoodsPayamount.setText("￥" + MathUtils.getPointTwo(mallSubOrderVo.getItemTalentPrice() / 100.0F));
            mTvGoodsAmount.setText("￥" + MathUtils.getPointTwo(mallSubOrderVo.getItemOriginalPrice() / 100.0F));
            mTvGoodsCount.setText("x" + mallSubOrderVo.getCount());
        } else {
            String jsonExpenditure = getIntent().getStringExtra(ELECTRONIC_ORDER_EXTRA);
            electronicOrder = FastJsonUtils.INSTANCE.parseObject2(jsonExpenditure, ElectronicCouponOrder.class);
            // If the JSON extra does not parse into an order, the screen closes and the return
            // skips the rest of the setup, including both dialogs.
            if (electronicOrder == null) {
                finish();
                return;
            }
            mTvGoodsTitle.setText(electronicOrder.getItemTitile());
            GlideArms.with(this).load(electronicOrder.getItemThumbnail()).into(mIvGoodsImg);
            // The spec line is set only when a spec exists, so otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(electronicOrder.getItemStandard())) {
                mTvGoodsSpec.setText("商品规格：" + electronicOrder.getItemStandard());
            }
            mTvGoodsPayamount.setText("￥" + MathUtils.getPointTwo(electronicOrder.getItemTalentPrice() / 100.0F));
            mTvGoodsAmount.setText("￥" + MathUtils.getPointTwo(electronicOrder.getItemOriginalPrice() / 100.0F));
            mTvGoodsCount.setText("x" + electronicOrder.getCount());
        }

        // payAmount is a float, so this division keeps fractions; 2550 gives 25.5 before
        // formatting, and the same value fills both the editable field and the limit label.
        mEtReturnPrice.setText(MathUtils.getPointTwo(payAmount / 100));
        mTvMoreReturnAmount.setText("最多可退：" + MathUtils.getPointTwo(payAmount / 100) + "元");
        mTvGoodsAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Physical orders offer five reasons with codes 1 to 5. Electronic orders offer only codes
        // 4 and 5, which keep the same codes as the matching physical reasons.
        List<DialogListItem> datas = new ArrayList<>();
        if (!electronic) {
            datas.add(new DialogListItem("产品质量问题", 1));
            datas.add(new DialogListItem("快递导致产品损坏 ", 2));
            datas.add(new DialogListItem("发错货", 3));
            datas.add(new DialogListItem("我不想买了", 4));
            datas.add(new DialogListItem("其他", 5));
        } else {
            datas.add(new DialogListItem("我不想买了", 4));
            datas.add(new DialogListItem("其他", 5));
        }
        reasonDialog = new CancelOrderDialog(this, datas, "退货原因");
        reasonDialog.setItemClickListener(this::onReasonSelected);


        List<DialogListItem> datas2 = new ArrayList<>();
        try {
            // The electronic test comes first, so mainOrder, which is null in that path, is never
            // read. Only batch status "02" offers three service types (codes 1 to 3); every other
            // case offers only code 2.
            if (!electronic && "02".equals(mainOrder.getBatchs().get(0).getBusinessOrderStatus())) {
                datas2.add(new DialogListItem("已收到货", 1));
                datas2.add(new DialogListItem("未收到货 ", 2));
                datas2.add(new DialogListItem("拒收", 3));
            } else {
                datas2.add(new DialogListItem("未收到货", 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ArmsUtils.snackbarText("订单状态异常");
        }
        serviceTypeDialog = new CancelOrderDialog(this, datas2, "售后类型");
        serviceTypeDialog.setItemClickListener(this::onServiceTypeSelected);

        //配置图片加载器
        mItPickerView.setImageLoaderInterface(new FeedbackActivity.Loader());
        mItPickerView.setShowAnim(true);
        mItPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void onAddClick(int maxSize) {
                // The shared ImagePicker instance is reconfigured on each add click, with the
                // selection limit taken from the maxSize the picker view passes in.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setSelectLimit(maxSize);
                imagePicker.setCrop(false);
                imagePicker.setMultiMode(true);

                Intent intent = new Intent(CustomerServiceActivity.this, ImageGridActivity.class);
                // Request code 11 must match the check in onActivityResult, or the picked images
                // are ignored.
                startActivityForResult(intent, 11);
            }

            @Override
            public void onImageClick(List<ImageShowPickerBean> list, int position, int imgPos) {

            }

            @Override
            public void onImageDelete(int dataListSize, int position) {

            }
        });
        mItPickerView.show();
    }


    /**
     * Shows the chosen title and stores the item's data as a string; picking ("发错货", 3) sets
     * reasonCode to "3". The submit check reads the label, not this field.
     */
    private void onReasonSelected(DialogListItem content, int position) {
        mTvGoodsChoiceReason.setText(content.getTitle());
        reasonCode = content.getData().toString();
    }

    private void onServiceTypeSelected(DialogListItem content, int position) {
        mTvGoodsChoiceService.setText(content.getTitle());
        serviceTypeCode = content.getData().toString();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("申请售后");
        return com.jalralia.rc.app.talentcard_fs.R.layout.activity_customer_service;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ImagePicker item result code is handled. A null Intent with that code shows a
        // "no data" toast, and other request codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == 11) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    List<ImageBean> beans = new ArrayList<>();
                    // Each picked ImageItem path becomes an ImageBean, and addData appends the
                    // batch to the images already shown.
                    for (ImageItem item : images) {
                        ImageBean bean = new ImageBean(item.path);
                        beans.add(bean);
                    }
                    mItPickerView.addData(beans);
                    Logger.d("front" + images.size());
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCustomerServiceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .customerServiceModule(new CustomerServiceModule(this))
                .build()
                .injectCustomerServiceActivity(this);
    }


    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.arl_service_type)
    public void onViewClicked() {
        serviceTypeDialog.show();
    }

    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.arl_reason_type)
    public void onViewReasonTypeClick() {
        reasonDialog.show();
    }

    @OnClick(com.jalralia.rc.app.talentcard_fs.R.id.btn_submit)
    public void onPickerViewClicked() {

        try {
            // Spaces are removed before parsing. An empty field, a zero value or non-numeric text
            // (caught below) asks the user to set an amount. The limit is the same formatted value
            // shown on screen: with payAmount 2550 the limit is 25.5, so 30 is rejected and 25.5
            // is accepted.
            if (TextUtils.isEmpty(mEtReturnPrice.getText().toString().replace(" ", "")) || Double.valueOf(mEtReturnPrice.getText().toString().replace(" ", "")) == 0) {
                UiUtils.snackbarText("请设置退款金额");
                return;
            } else if (Double.valueOf(mEtReturnPrice.getText().toString().replace(" ", "")) > Double.valueOf(MathUtils.getPointTwo(payAmount / 100))) {
                UiUtils.snackbarText("超过最多可退金额¥" + MathUtils.getPointTwo(payAmount / 100));
                return;
            }
        } catch (NumberFormatException e) {
            UiUtils.snackbarText("请设置退款金额");
            return;
        }

        // A choice counts as missing while its label still reads "请选择", because the dialog
        // callbacks are the only code here that replace that text.
        if (mTvGoodsChoiceService.getText().toString().equals("请选择")) {
            UiUtils.snackbarText("请选择售后类型");
            return;
        }
        if (mTvGoodsChoiceReason.getText().toString().equals("请选择")) {
            UiUtils.snackbarText("请选择退货原因");
            return;
        }

        // Electronic orders are submitted with only their main order number, while physical orders
        // pass the whole mainOrder; both send the trimmed amount text and the picked image list.
        List<ImageBean> imagePaths = mItPickerView.getDataList();
        if (!electronic) {
            mPresenter.submitBatchDrawbackWithImages(reasonCode, serviceTypeCode, mEtContent.getText().toString(), mEtReturnPrice.getText().toString().replace(" ", ""), imagePaths, mainOrder);
        } else {
            mPresenter.submitDrawbackWithImages(reasonCode, serviceTypeCode, mEtContent.getText().toString(), mEtReturnPrice.getText().toString().replace(" ", ""), imagePaths, electronicOrder.getMainOrderNo());
        }

    }
}
