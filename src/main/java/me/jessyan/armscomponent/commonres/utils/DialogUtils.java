/*
 * Builds and shows the app's shared dialogs with fixed styling, on top of the module's
 * NormalDialog, MaterialDialog, NormalViewDialog, list and grid dialogs, QMUI's multi-choice
 * builder and a wheel picker. Each static method creates a fresh dialog, configures it through
 * chained setters and, except for the create and build methods that hand the dialog back unshown,
 * shows it at once. Layout-based dialogs are shown first and only then have their inner views
 * looked up through getCreateView. The bank-list dialog can chain into bindBankCard, which posts a
 * request and continues the selection only after a successful reply. List dialogs take their title
 * colour from the hosting StatusActivity's toolbar background, falling back to the stored city's
 * colour or a caller-given colour.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.BaseJson;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.adapter.BankListDialogAdapter;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomLinearLayout;
import me.jessyan.armscomponent.commonres.view.dialog.ImageViewDialog;
import me.jessyan.armscomponent.commonres.view.dialog.MaterialDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalGridDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalProgressDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalProgressNumDialog;
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog;
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter;
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickValue;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL;
import me.jessyan.armscomponent.commonres.view.wheelview.SinglePicker;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DialogUtils {

    /**
     * Two-button dialog in style 1 that ignores touches outside it; a null or empty cancelText or
     * confirmText falls back to a fixed default label, and the listeners are passed to the dialog
     * in the order given.
     */
    public static void showStyledDialog(Context context, String title, String content, String cancelText, String confirmText, OnBtnClickL... list){
        NormalDialog dialog = new NormalDialog(context);
        // Both button press colours are the same grey as the title, so the two buttons look alike
        // when pressed.
        int[] colors = new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")};
        dialog.setStyle(1)
                .setCanceledOnTouchOutsides(false)
                .setTitle(title)
                .setTitleTextSize(18)
                .setTitleTextColor(Color.parseColor("#333333"))
                .setContent(content)
                .setContentGravity(Gravity.CENTER_HORIZONTAL)
                .setContentTextSize(14)
                .setContentTextColor(Color.parseColor("#2DACF0"))
                .setBtnPressColor(colors)
                .setCornerRadius(18, 18)
                .setBtnNum(2)
                .setBtnText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                        TextUtils.isEmpty(confirmText) ? "确定" : confirmText)
                .setOnBtnClickL(list)
                .show();
    }

    /**
     * Same two-button layout as showStyledDialog but with fixed labels and the dialog's default
     * text sizes and colours.
     */
    public static void showCancelConfirmDialog(Context context, String title, String content, OnBtnClickL... list) {
        new NormalDialog(context)
                .setStyle(1)
                .setCanceledOnTouchOutsides(false)
                .setTitle(title)
                .setContent(content)
                .setBtnNum(2)
                .setBtnText("取消", "确定")
                .setOnBtnClickL(list)
                .show();
    }

    /**
     * The title is a fixed prefix followed directly by version, with no separator, so a version of
     * "2.1" appears right after the prefix text; touches outside are ignored so the user must pick
     * a button.
     */
    public static void showUpdateDialog(Context context, String version, String content, OnBtnClickL... list) {
        new MaterialDialog(context)
                .setCanceledOnTouchOutsides(false)
                .setTitle("新版本" + version)
                .setContent(content)
                .setBtnNum(2)
                .setBtnText("暂不更新", "现在更新")
                .setOnBtnClickL(list)
                .show();
    }

    /**
     * 补充银行卡开户行
     *
     * @param bankId       银行卡id
     * @param cardOpenBank 开户行
     */
    public static void bindBankCard(String bankId, String cardOpenBank, Runnable runnable) {
        NetUtils.INSTANCE.sendAppMessageFour();
        //发送数据
        Map<String,String> map = new TreeMap<>();
        map.put("cardOpenBank", cardOpenBank);
        map.put("bankId", bankId);
        map.put("userId", PreferenceUtils.getUserId2());
        // Results are observed on the main thread so the runnable may touch views; errors go to
        // the app's rxErrorHandler and never reach the runnable.
        NetUtils.INSTANCE.requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Method.UPDATE_CARD_OPEN_BANK, map, BaseJson.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(BaseApplication.getInstance().getAppComponent().rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        // Runs only after a successful emission; the runnable is not null-checked,
                        // so callers must always pass one.
                        runnable.run();
                    }
                });
    }

    /**
     * Returned without being shown; the message is set only when content is non-empty, otherwise
     * the dialog keeps whatever default text it has.
     */
    public static NormalProgressDialog createProgressDialog(Context context, String content) {
        NormalProgressDialog progressDialog = new NormalProgressDialog(context).setCanceledOnTouchOutsides(false);
        if (!TextUtils.isEmpty(content)) {
            progressDialog.setMessage(content);
        }
        return progressDialog;
    }

    /**
     * Neither back nor an outside touch closes this dialog, so the caller owns it and must dismiss
     * it once the work is done.
     */
    public static NormalProgressNumDialog createProgressNumDialog(Context context, String title, String content) {
        NormalProgressNumDialog progressDialog = new NormalProgressNumDialog(context).setCanceledOnTouchOutsides(false).setCancelables(false);
        if (!TextUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            progressDialog.setMessage(content);
        }
        return progressDialog;
    }

    @SuppressLint("CheckResult")
    public static void showBankListDialog(Context context, List<BankCardListVo> data, View.OnClickListener rightButtonClickListener, DefaultAdapter.OnRecyclerViewItemClickListener<BankCardListVo> itemClickListener) {
        // The dialog is shown before any view is looked up, and every lookup below goes through
        // getCreateView, so keep show() ahead of them.
        NormalViewDialog normalViewDialog = new NormalViewDialog(context, R.layout.public_dialog_bank_list).setGravity(Gravity.CENTER);
        normalViewDialog.widthScale(0.8f);
        normalViewDialog.show();
        RecyclerView recyclerView = normalViewDialog.getCreateView().findViewById(R.id.recyclerview);
        TextView getCodeBtn = normalViewDialog.getCreateView().findViewById(R.id.tv_add_bank);
        ImageView close = normalViewDialog.getCreateView().findViewById(R.id.iv_close);

        DefaultAdapter adapter = new BankListDialogAdapter(data);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        close.setOnClickListener(v -> {
            normalViewDialog.dismiss();
        });
        // With a null rightButtonClickListener the add button does nothing at all, not even
        // dismiss the dialog.
        getCodeBtn.setOnClickListener(v -> {
            if (rightButtonClickListener != null) {
                normalViewDialog.dismiss();
                rightButtonClickListener.onClick(v);
            }
        });
        // A card that already has cardOpenBank completes the selection at once; a card without it
        // keeps the dialog open and switches it into a form that collects the branch name first.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BankCardListVo>) (view, viewType, data1, position) -> {
            if (itemClickListener != null) {
                if (!TextUtils.isEmpty(data1.cardOpenBank)) {
                    normalViewDialog.dismiss();
                    itemClickListener.onItemClick(view, viewType, data1, position);
                } else {

                    View contentContainer = normalViewDialog.getCreateView().findViewById(R.id.ll_container);
                    View tipsContainer = normalViewDialog.getCreateView().findViewById(R.id.ll_tips);

                    // The list and the form share one dialog: hiding the list container and
                    // showing the tips container swaps the view without opening a second dialog.
                    contentContainer.setVisibility(View.GONE);
                    tipsContainer.setVisibility(View.VISIBLE);

                    Button submit = normalViewDialog.getCreateView().findViewById(R.id.btn_confirm);
                    EditText bankName = normalViewDialog.getCreateView().findViewById(R.id.et_bank_name);
                    TextView tvTitle = normalViewDialog.getCreateView().findViewById(R.id.tv_title);
                    tvTitle.setText("请补充银行支行名");

                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty entry only shows a snackbar and leaves the form open for
                            // another try.
                            if (TextUtils.isEmpty(bankName.getText())) {
                                ArmsUtils.snackbarText("请填写您的银行支行名");
                            } else {
                                // The selection finishes only inside the success callback, so a
                                // failed request leaves the dialog open with the typed text still
                                // in place.
                                bindBankCard(data1.getId(), bankName.getText().toString(), new Runnable() {
                                    @Override
                                    public void run() {
                                        normalViewDialog.dismiss();
                                        // The item is updated locally with the typed branch name,
                                        // so the listener receives the completed record without
                                        // reloading the list.
                                        data1.cardOpenBank = bankName.getText().toString();
                                        itemClickListener.onItemClick(view, viewType, data1, position);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The target image shows icon for as long as the dialog is open and switches to
     * iconAfterDismiss when the dialog reports its dismissal.
     */
    public static void showImageDialog(Context context, int layout, ImageView imageView, int icon, int iconAfterDismiss) {
        imageView.setImageResource(icon);
        NormalViewDialog normalViewDialog = new NormalViewDialog(context, layout).setGravity(Gravity.CENTER);
        normalViewDialog.addNormalViewDialogClickListener(new NormalViewDialog.OnNormalViewDialogClickListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(iconAfterDismiss);
            }
        });
        normalViewDialog.show();
    }


    /**
     * mode selects the behaviour: "0" reveals the phone field and validates it on confirm, "1"
     * prefills the phone field with content, "2" makes confirm only close the dialog, and any
     * other value validates like "0" without revealing the field.
     */
    @SuppressLint("SetTextI18n")
    public static void showGiftCouponDialog(Context context, String title, String content, String midContent, String right, String mode, OnBtnClickValue... list) {
        NormalViewDialog normalViewDialog = new NormalViewDialog(context, R.layout.public_dialog_gift_coupon).setGravity(Gravity.CENTER);
        normalViewDialog.widthScale(0.75f);
        normalViewDialog.show();
        TextView titleTv = normalViewDialog.getCreateView().findViewById(R.id.tv_title);
        // An empty title hides its view, though the text is still set, so the hidden view holds
        // the empty string.
        if (TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.GONE);
        }
        titleTv.setText(title);
        TextView contentTv = normalViewDialog.getCreateView().findViewById(R.id.tv_content);
        contentTv.setText(content);
        CustomLinearLayout phoneLayout = normalViewDialog.getCreateView().findViewById(R.id.layout_phone);
        EditText phone = normalViewDialog.getCreateView().findViewById(R.id.et_phone);
        CustomButton cancel = normalViewDialog.getCreateView().findViewById(R.id.cbt_cancel);
        cancel.setText(TextUtils.isEmpty(midContent) ? "取消" : midContent);
        // Cancel always reports through the first listener with an empty string; callers must pass
        // at least one listener for this button.
        cancel.setOnClickListener(v -> {
            if (list != null) {
                normalViewDialog.dismiss();
                list[0].onBtnClick("");
            }
        });
        CustomButton confirm = normalViewDialog.getCreateView().findViewById(R.id.cbt_confirm);
        confirm.setText(TextUtils.isEmpty(right) ? "确定" : right);
        // Apart from mode "2", confirm needs a second listener, which receives the entered phone
        // number once it passes both checks.
        confirm.setOnClickListener(v -> {
            if (list != null) {
                if ("2".equals(mode)) {
                    normalViewDialog.dismiss();
                } else {
                    // Only the length is checked: "1380013800" (10 characters) is rejected, while
                    // any 11 characters pass, digits or not.
                    if (phone.getText().length() < 11) {
                        ArmsUtils.snackbarText("手机号格式有误");
                        return;
                    }
                    // The number is compared with the stored username so the user cannot send the
                    // gift to their own account.
                    if (PreferenceUtils.getUsername2().equals(phone.getText().toString())) {
                        ArmsUtils.snackbarText("不能赠送给自己");
                        return;
                    }
                    normalViewDialog.dismiss();
                    list[1].onBtnClick(phone.getText().toString());
                }
            }
        });

        // The mode-specific setup runs after the listeners are attached; it touches only the phone
        // field's visibility and text.
        if ("0".equals(mode)) {
            phoneLayout.setVisibility(View.VISIBLE);
        }
        if ("1".equals(mode)) {
            phone.setText(content);
        }
    }

    public static void showImageViewDialog(Context context, int imgRes) {
        new ImageViewDialog(context, imgRes).setGravity(Gravity.CENTER).show();
    }

    @SuppressLint("CheckResult")
    public static void showMoneyDialog(Context context, String money, String content, View.OnClickListener listener) {
        // Back and outside touches are both disabled, so only the close icon or the button can
        // close this dialog.
        NormalViewDialog normalViewDialog = new NormalViewDialog(context, R.layout.public_dialog_money).setGravity(Gravity.CENTER);
        normalViewDialog.setCancelables(false);
        normalViewDialog.setCanceledOnTouchOutsides(false);
        normalViewDialog.widthScale(0.8f);
        normalViewDialog.show();
        TextView moneyTv = normalViewDialog.getCreateView().findViewById(R.id.tv_apply_money);
        TextView contentTv = normalViewDialog.getCreateView().findViewById(R.id.tv_detail);
        QMUIRoundButton button = normalViewDialog.getCreateView().findViewById(R.id.btn_enter);
        ImageView ok = normalViewDialog.getCreateView().findViewById(R.id.iv_close);
        contentTv.setText(content);
        // A single delayed tick triggers the count-up animation of the amount, with the currency
        // prefix, on the main thread after the dialog is already on screen.
        Observable.interval(10, TimeUnit.MICROSECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> NumAnimUtils.animateNumberFromStringWithPrefix(moneyTv, money, "¥"));
        ok.setOnClickListener(v -> {
            normalViewDialog.dismiss();
        });
        // With a null listener the button does nothing, and the close icon stays the only way out.
        button.setOnClickListener(v -> {
            if (listener != null) {
                normalViewDialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    /**
     * Receives the indexes of the items that are checked when the user confirms.
     */
    public interface OnMultiChoiceListener {
        void onChoiceSelected(int[] intList);
    }

    /**
     * Item taps are ignored here; the checked state is read from the builder only when the confirm
     * action fires, and the title is set only when non-empty.
     */
    public static void showMultiChoiceDialog(Context context, String title, String[] items, OnMultiChoiceListener listener) {
        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(context)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The listener is called before the dialog is dismissed and is not null-checked,
                // so a null listener fails at this point.
                int[] jj = builder.getCheckedItemIndexes();
                listener.onChoiceSelected(jj);
                dialog.dismiss();
            }
        });
        // The dialog is built with the QMUI_Dialog style and shown at once; no reference is kept.
        builder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Untitled grid that slides in from and out to the bottom, with no layout animation for the
     * items.
     */
    public static void showGridDialog(Context context, String[] items, OnOperItemClickL listener) {
        NormalGridDialog dialog = new NormalGridDialog(context, items);
        dialog.setShowTitle(false)
                .setLayoutAnimation(null)
                .showAnim(new SlideBottomEnter())
                .dismissAnim(new SlideBottomExit())
                .setItemStrokeColor(Color.parseColor("#D52314"))
                .setItemTextColor(Color.parseColor("#303030"))
                .setOnItemClickListener(listener)
                .show();
    }

    /**
     * contentListener supplies the text shown for each generic item, and item taps return the item
     * itself through itemDataClickL; the city colour set in the chain is replaced by the branch
     * below before the dialog is shown.
     */
    public static <T> void showDataListDialog(Context context, String title, List<T> items, OnOperItemDataClickL<T> itemDataClickL, NormalListDialog.OnGetContentListener contentListener){
        String city = PreferenceUtils.getCity();
        NormalListDialog dialog = new NormalListDialog(context, items, contentListener);
        dialog.setTitle(title)
                .setCanceledOnTouchOutsides(true)
                .setLayoutAnimation(null)
                .setTitleBgColor(context.getResources().getColor(ViewUtils.INSTANCE.getCityColor(city)))
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setItemTextColor(Color.parseColor("#303030"))
                .setOnItemDataClickListener(itemDataClickL);
        // A toolbar background of -1 or 0 counts as unset and falls back to the city colour; any
        // other value is used as a colour resource id.
        if (context instanceof StatusActivity) {
            int res = ((StatusActivity) context).getToolbarBg();
            if (res == -1 || res == 0) {
                dialog.setTitleBgColor(context.getResources().getColor(ViewUtils.INSTANCE.getCityColor(city)));
            } else {
                dialog.setTitleBgColor(context.getResources().getColor(((StatusActivity) context).getToolbarBg()));
            }
        } else {
            dialog.setTitleBgColor(context.getResources().getColor(ViewUtils.INSTANCE.getCityColor(city)));
        }
        dialog.show();

    }

    /**
     * OR-ing with 0xff000000 forces full opacity, so a colour passed as 0x00336699 is drawn as
     * 0xFF336699, while the RGB part stays unchanged.
     */
    public static void showColorListDialog(Context context, String title, String[] items, int color, OnOperItemClickL listener) {
        NormalListDialog dialog = new NormalListDialog(context, items);
        dialog.setTitle(title)
                .setCanceledOnTouchOutsides(true)
                .setLayoutAnimation(null)
                .setTitleBgColor(color | 0xff000000)
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setItemTextColor(Color.parseColor("#303030"))
                .setOnItemClickListener(listener)
                .show();

    }

    /**
     * Same title-colour rule as showDataListDialog, for plain string items reported by position
     * through listener.
     */
    public static void showToolbarListDialog(Context context, String title, String[] items, OnOperItemClickL listener) {
        String city = PreferenceUtils.getCity();
        NormalListDialog dialog = new NormalListDialog(context, items);
        dialog.setTitle(title)
                .setCanceledOnTouchOutsides(true)
                .setLayoutAnimation(null)
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setItemTextColor(Color.parseColor("#303030"))
                .setOnItemClickListener(listener);
        if (context instanceof StatusActivity) {
            int res = ((StatusActivity) context).getToolbarBg();
            if (res == -1 || res == 0) {
                dialog.setTitleBgColor(context.getResources().getColor(ViewUtils.INSTANCE.getCityColor(city)));
            } else {
                dialog.setTitleBgColor(context.getResources().getColor(((StatusActivity) context).getToolbarBg()));
            }
        }else {
            dialog.setTitleBgColor(context.getResources().getColor(ViewUtils.INSTANCE.getCityColor(city)));
        }
        dialog.show();

    }

    /**
     * defColor is parsed with Color.parseColor, which throws IllegalArgumentException on an
     * unparsable string, and is used only when the context is not a StatusActivity or its toolbar
     * background is -1 or 0.
     */
    public static void showTitledListDialog(Context context, String defColor, String title, String[] items, OnOperItemClickL listener) {
        NormalListDialog dialog = new NormalListDialog(context, items);
        dialog.setTitle(title)
                .setCanceledOnTouchOutsides(true)
                .setLayoutAnimation(null)
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setItemTextColor(Color.parseColor("#303030"))
                .setOnItemClickListener(listener);
        if (context instanceof StatusActivity) {
            int res = ((StatusActivity) context).getToolbarBg();
            if (res == -1 || res == 0) {
                dialog.setTitleBgColor(Color.parseColor(defColor));
            } else {
                dialog.setTitleBgColor(context.getResources().getColor(((StatusActivity) context).getToolbarBg()));
            }
        }else {
            dialog.setTitleBgColor(Color.parseColor(defColor));
        }
        dialog.show();

    }

    /**
     * The wheel picker can be dismissed without choosing; listener fires only when an item is
     * picked.
     */
    public static void showSinglePicker(Activity activity, String[] items, SinglePicker.OnItemPickListener<String> listener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, items);
        picker.setCancelable(true);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * Centred dialog that shows only the given layout; no listeners are attached, so any controls
     * inside it are left unwired.
     */
    public static void showViewDialog(Context context,int layout) {
        NormalViewDialog normalViewDialog = new NormalViewDialog(context, layout).setGravity(Gravity.CENTER);
        normalViewDialog.show();
    }

    /**
     * Single-button dialog with left-aligned content; an empty buttonName falls back to a default
     * label, and outside-touch behaviour is left at the dialog's default.
     */
    public static void showCustomConfirmDialog(Context context, String title, String content, String buttonName, OnBtnClickL list) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.setStyle(1)
                .setTitle(title)
                .setContent(content)
                .setBtnNum(1)
                .setBtnText(TextUtils.isEmpty(buttonName) ? "确认" : buttonName)
                .setContentGravity(Gravity.LEFT)
                .setOnBtnClickL(list)
                .show();
    }

    /**
     * Same as showCustomConfirmDialog but always with the fixed default label.
     */
    public static void showConfirmDialog(Context context, String title, String content, OnBtnClickL list) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.setStyle(1)
                .setTitle(title)
                .setContent(content)
                .setBtnNum(1)
                .setBtnText("确认")
                .setContentGravity(Gravity.LEFT)
                .setOnBtnClickL(list)
                .show();
    }

    /**
     * Configured like showConfirmDialog but returned unshown so the caller controls when it
     * appears; the cast gives the caller back a NormalDialog.
     */
    public static NormalDialog buildConfirmDialog(Context context, String title, String content, OnBtnClickL list) {
        NormalDialog dialog = new NormalDialog(context);
        return (NormalDialog) dialog.setStyle(1)
                .setTitle(title)
                .setContent(content)
                .setBtnNum(1)
                .setBtnText("确认")
                .setContentGravity(Gravity.LEFT)
                .setOnBtnClickL(list);
    }

    // The forms the identification and support screens call.
    public static void showListDialog(Context context, String title, String[] items, OnOperItemClickL listener) { showToolbarListDialog(context, title, items, listener); }

    /**
     * Delegates to showTitledListDialog, so defColor applies when no toolbar colour is available.
     */
    public static void showListDialog(Context context, String defColor, String title, String[] items, OnOperItemClickL listener) { showTitledListDialog(context, defColor, title, items, listener); }

    /**
     * Identical to the three-argument showListDialog; both route to showToolbarListDialog.
     */
    public static void showSelectDialog(Context context, String title, String[] items, OnOperItemClickL listener) { showToolbarListDialog(context, title, items, listener); }

    /**
     * Identical to the defColor form of showListDialog.
     */
    public static void showSelectDialog(Context context, String defColor, String title, String[] items, OnOperItemClickL listener) { showTitledListDialog(context, defColor, title, items, listener); }

    /**
     * Delegates to showConfirmDialog, so the tip shows a single button with the fixed label.
     */
    public static void showTipDialog(Context context, String title, String content, OnBtnClickL listener) { showConfirmDialog(context, title, content, listener); }
}
