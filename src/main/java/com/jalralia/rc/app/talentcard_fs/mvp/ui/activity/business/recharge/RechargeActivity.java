/*
 * Runs the recharge screen. Two tabs switch a pager that cannot be swiped between a phone bill
 * page and a data flow page, and a phone number field and two charge grids sit above the pager.
 * Each change to the number field is posted as a ChargeEvent on the global EventBus, and a short
 * delay later the field is prefilled from stored preferences. A picked contact comes back through
 * onActivityResult, where readContact and stripPunctuation turn it into numbers for the field. The
 * presenter fills the charge grid through showRechargePhoneCharge, and tapping an item in that
 * grid asks the presenter to submit an order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRechargeComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.TabEntity;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ChargeEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ListFragmentPagerAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PhoneRechargeAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FlowRateFragmentFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RechargeBillFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NoscrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.DialogUtils;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

/**
 * Acts both as the contract view for RechargePresenter and as its own tab listener, so the
 * presenter callbacks and the tab handling share the fields below.
 */
public class RechargeActivity extends StatusActivity<RechargePresenter> implements RechargeContract.View, OnTabSelectListener {


    @BindView(R.id.content_viewpager)
    NoscrollViewPager mContentViewpager;
    /**
     * Second charge grid, backed by defaultCharges through defaultAdapter; showRechargePhoneCharge
     * hides it once presenter data arrives.
     */
    @BindView(R.id.rv_default)
    RecyclerView mRvDefault;
    /**
     * Set by RechargeActivity_MembersInjector.injectApplication when setupActivityComponent runs
     * the injection.
     */
    @Inject
    Application application;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.actv_phonerecharge_phone)
    AutoCompleteTextView actvPhonerechargePhone;
    @BindView(R.id.iv_phonerecharge_mail)
    ImageView ivPhonerechargeMail;
    @BindView(R.id.ll_phone)
    AutoLinearLayout llPhone;
    /**
     * Shown only by showRechargeContent, and only when both parts of the number are non-empty.
     */
    @BindView(R.id.tv_phonerecharge_content)
    TextView tvPhonerechargeContent;
    /**
     * Grid for presenter-supplied charges. Its adapter is the only one given a click listener, so
     * taps here are the only way this class reaches submitPhoneRechargeOrder.
     */
    @BindView(R.id.rv_phonerecharge)
    RecyclerView mRvPhonerecharge;

    //----tab----
    private String[] tabTitles = {"充话费", "充流量"};
    /**
     * Filled in initView by pairing index i of tabTitles, selectedTabIcons and unselectedTabIcons,
     * so those three arrays must keep the same length and order.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private PhoneRechargeAdapter phoneRechargeAdapter;
    private PhoneRechargeAdapter defaultAdapter;

    private int[] selectedTabIcons = {R.drawable.ic_phonebill_pressed, R.drawable.ic_phoneflow_pressed};
    private int[] unselectedTabIcons = {R.drawable.ic_phonebill_nomal, R.drawable.ic_phoneflow_nomal};

    /**
     * onTabSelect keeps this in step with the tab: position 0 gives "00" and any other position
     * gives "01".
     */
    private String rechargeType = "00";//00为话费充值  01为流量充值


    /**
     * Backing list for phoneRechargeAdapter. showRechargePhoneCharge clears and refills this same
     * instance rather than replacing it.
     */
    private List<PhoneCharge.DataBean.DefinitionsBean> phoneCharges = new ArrayList<>();
    private List<PhoneCharge.DataBean.DefinitionsBean> defaultCharges = new ArrayList<>();
    /**
     * Reset to false in onTabSelect whenever the selected position differs from currentTab.
     */
    private boolean needReload = false;
    /**
     * Starts at 0 to match setCurrentItem(0) in initView. onTabSelect compares the new position
     * against it before overwriting it.
     */
    private int currentTab = 0;

    /**
     * 获取指定联系人
     *
     * @param context
     * @param uri
     */
    public static List<List<String>> readContact(Context context, Uri uri) {


        // Builds a result with two slots: slot 0 is a one-item list with the display name, and
        // slot 1 holds the contact's non-empty phone numbers with symbols stripped. Slot 1 is
        // absent when the phone query returns no cursor or an exception stops the work early,
        // which is why the caller checks size() > 1. An exception is printed, and whatever was
        // collected so far is returned.
        ContentResolver cr;
        List<List<String>> results = new ArrayList<>();
        Cursor cursor = null;
        Cursor cursor1 = null;
        try {
            cr = context.getContentResolver();

            // Queries the picked contact's own URI. A null cursor makes the method return null
            // instead of an empty list.
            cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read, so each call takes one name and one contact id.
                cursor.moveToFirst();
                List<String> names = new ArrayList<>();
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                names.add(name);
                results.add(names);

                List<String> nums = new ArrayList<>();
                //3 获取联系人对应的id
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                // Fetches every phone row whose contact_id equals the id read above, passing the
                // id as a bound selection argument.
                cursor1 = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);

                if (cursor1 != null) {
                    while (cursor1.moveToNext()) {
                        String num = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Empty numbers are skipped, so no blank entry reaches slot 1.
                        if (TextUtils.isEmpty(num)) {
                            continue;
                        }
                        // Removes the symbols listed in stripPunctuation and trims the result, so
                        // separators such as brackets, dashes and spaces never reach the phone
                        // field.
                        num = stripPunctuation(num);
                        nums.add(num);
                    }
                    results.add(nums);
                    cursor1.close();
                }
                cursor.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both cursors on every path, including when a query or
            // getString throws part way through.
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }


        return results;
    }

    private void bindPhoneInput() {

        // Watches every text change in the phone field until the activity is destroyed; the
        // lifecycle binding stops the stream on DESTROY.
        RxTextView.textChanges(actvPhonerechargePhone)
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        // The filter does its work on every change, not only on those that pass.
                        // It posts the current text as a ChargeEvent and moves the cursor to the
                        // end, and only text of exactly 11 characters continues. For example,
                        // typing the tenth digit posts an event but is dropped, while the eleventh
                        // digit both posts and passes.
                        boolean result = charSequence.length() == 11;
                        EventBus.getDefault().post(new ChargeEvent(charSequence.toString()));
                        actvPhonerechargePhone.setSelection(charSequence.length());
                        return result;
                    }
                })

                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        String message = "accept: " + charSequence;
                    }
                });


        // Waits 500 ms before filling the field from PreferenceUtils.getUserName(). The setText call goes
        // through the text stream above, so a stored 11-character value also posts a ChargeEvent
        // and passes the filter. Both streams stop on DESTROY.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // The stored user name is placed in the phone field only when it is
                        // non-empty. Otherwise the field is left as it is, including any text
                        // already typed.
                        if (!TextUtils.isEmpty(PreferenceUtils.getUserName())) {
                            actvPhonerechargePhone.setText(PreferenceUtils.getUserName());
                        }

                    }
                });


    }

    /**
     * Runs for taps on phoneRechargeAdapter items. The order request carries the stored user id,
     * the current field text and the item's id.
     */
    private void onChargeItemClick(View holder, int position, PhoneCharge.DataBean.DefinitionsBean data, int pos) {
        String message = "initView: " + data.getRechargeAmount();
        // An order is placed only when the item has a non-empty id and the phone text has
        // exactly 11 characters.
        if (!TextUtils.isEmpty(data.getId()) && actvPhonerechargePhone.getText().toString().length() == 11) {
            mPresenter.submitPhoneRechargeOrder(PreferenceUtils.getUserId(), actvPhonerechargePhone.getText().toString(),
                    data.getId());
        } else {
            // Both failure cases, an empty item id and phone text that is not 11 characters long,
            // show the same message through showMessage.
            showMessage("请填写11位手机号码");
        }

    }

    /**
     * Bound to the mail icon through RechargeActivity_ViewBinding, which routes the click through
     * a debouncing listener.
     */
    @OnClick(R.id.iv_phonerecharge_mail)
    public void getPhoneNumFromContacts() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1300 with a result intent and RESULT_OK. Any other result does
        // nothing after the super call.
        if (requestCode == 1300 && data != null && resultCode == RESULT_OK) {
            List<List<String>> contact = readContact(this, data.getData());
            String message = "onActivityResult: " + (contact == null ? 0 : contact.size());
            // Fills the field only when readContact returned both slots and slot 1 holds at least
            // one number. A null result, a missing slot or an empty number list all end in the
            // toast.
            if (contact != null && contact.size() > 1 && contact.get(1).size() > 0) {
                List<String> nums = contact.get(1);
                int size = nums.size();
                // A single number goes straight into the field with the cursor at the end. Because
                // setText also feeds the stream in bindPhoneInput, an 11-character number posts a
                // ChargeEvent and passes the filter.
                if (size == 1) {
                    actvPhonerechargePhone.setText("" + nums.get(0));
                    actvPhonerechargePhone.setSelection(actvPhonerechargePhone.getText().toString().length());
                } else {
                    // 多个号码时弹框让用户选择
                    DialogUtils.showToolbarListDialog(this, "请选择", nums.toArray(new String[size]), new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id, String item) {
                            // The chosen number fills the field in the same way as the
                            // single-number case, including the ChargeEvent posted by the text
                            // stream.
                            actvPhonerechargePhone.setText(item);
                            actvPhonerechargePhone.setSelection(actvPhonerechargePhone.getText().toString().length());
                        }
                    });
                }
            } else {
                Toast.makeText(this, "联系人手机号不存在", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the mail icon click through
        // RechargeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for the base class to use. It is separate from the private,
        // no-argument initView() below.
        setTitle("充值");
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the tabs, pages and grids first, then starts the phone input streams.
        initView();
        bindPhoneInput();
    }

    private void initView() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedTabIcons[i], unselectedTabIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(this);


        List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        // Fragment order must match tab order: page 0 is the phone bill page and page 1 the data
        // flow page. onTabSelect uses the tab position as the page index.
        fragments.add(new RechargeBillFragment().newInstance());
        fragments.add(new FlowRateFragmentFragment().newInstance());

        ListFragmentPagerAdapter adapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mContentViewpager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        mContentViewpager.setOffscreenPageLimit(2);
        mContentViewpager.setCurrentItem(0);


        // Each adapter receives its backing list and its RecyclerView. showRechargePhoneCharge
        // later refills phoneCharges in place and calls notifyDataSetChanged on
        // phoneRechargeAdapter.
        phoneRechargeAdapter = new PhoneRechargeAdapter(phoneCharges, mRvPhonerecharge);
        defaultAdapter = new PhoneRechargeAdapter(defaultCharges, mRvDefault);

        // Only the presenter-filled grid gets a click listener. Taps on the default grid have no
        // handler in this class.
        phoneRechargeAdapter.setOnItemClickListener((holder, position, data, pos) -> {
            onChargeItemClick(holder, position, data, pos);
        });

        mRvPhonerecharge.setAdapter(phoneRechargeAdapter);
        // Both grids show two columns per row.
        mRvPhonerecharge.setLayoutManager(new GridLayoutManager(this, 2));

        mRvDefault.setAdapter(defaultAdapter);
        mRvDefault.setLayoutManager(new GridLayoutManager(this, 2));

        // One decoration is shared by both grids. The 10 and 6 are passed through DeviceUtils.dpToPixel,
        // and the results are truncated to int.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets space below and on both sides but none on top, so neighbouring
                // columns end up 12 dp apart (6 + 6).
                outRect.bottom = (int) DeviceUtils.dpToPixel(RechargeActivity.this, 10);
                outRect.right = (int) DeviceUtils.dpToPixel(RechargeActivity.this, 6);
                outRect.left = (int) DeviceUtils.dpToPixel(RechargeActivity.this, 6);
            }
        };

        mRvPhonerecharge.addItemDecoration(itemDecoration);
        mRvDefault.addItemDecoration(itemDecoration);
    }


    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide AppComponent and a RechargeModule holding
        // this view, then injects this activity's fields.
        DaggerRechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rechargeModule(new RechargeModule(this))
                .build()
                .injectRechargeActivity(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@androidx.annotation.NonNull String message) {
        // Rejects a null message before showing it as a snackbar through UiUtils.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@androidx.annotation.NonNull Intent intent) {
        // Rejects a null intent before UiUtils starts the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showRechargePhoneCharge(PhoneCharge.DataBean chargeData) {
        // Swaps which grid is visible, then replaces phoneCharges in place so the adapter shows
        // the new items after notifyDataSetChanged.
        mRvDefault.setVisibility(View.GONE);
        mRvPhonerecharge.setVisibility(View.VISIBLE);
        phoneCharges.clear();
        // getDefinitions() must not return null, because ArrayList.addAll throws
        // NullPointerException on a null collection.
        phoneCharges.addAll(chargeData.getDefinitions());
        phoneRechargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRechargeFlowRates(List<FlowRate> flowRates) {

    }

    @Override
    public void showRechargeFlowOrder(FlowRateOrder flowRateOrder) {

    }

    @Override
    public void showRechargeError(Throwable throwable) {

    }

    @Override
    public void showRechargeOrderResult(PhoneOrderRecharge.DataBean dataBean) {

    }

    @Override
    public void onTabSelect(int position) {
        // needReload is cleared only when the position differs from the tab that was current until
        // now.
        if (currentTab != position) {
            needReload = false;
        }
        if (position == 0) {
            rechargeType = "00";
        } else {
            rechargeType = "01";
        }
        currentTab = position;
        // Passing false turns off the page animation. The pager index equals the tab position
        // because the fragments were added in tab order.
        mContentViewpager.setCurrentItem(position, false);

    }

    @Override
    public void onTabReselect(int position) {

    }

    public void showRechargeContent(String phonePre, String phoneNum) {
        // Uses INVISIBLE rather than GONE so the label keeps its space when hidden. When both
        // parts are present they are joined with no separator inside the fixed text; for example,
        // "010" and "12345678" show as 01012345678.
        if (TextUtils.isEmpty(phonePre) || TextUtils.isEmpty(phoneNum)) {
            tvPhonerechargeContent.setVisibility(View.INVISIBLE);
        } else {
            tvPhonerechargeContent.setVisibility(View.VISIBLE);
            tvPhonerechargeContent.setText("充值手机号码（" + phonePre + phoneNum + "）");
        }
    }

    /**
     * 剔除字符串的符号
     */
    public static String stripPunctuation(String value) {
        // The class covers ASCII symbols, full-width and CJK punctuation, and the space, while
        // digits and letters are kept; for example, "+86 10-1234" becomes "86101234". trim() then
        // removes outer whitespace that the class does not cover, such as tabs.
        String regEx = "[` _\\-~!@#$%^&*()+=|{}':;',\\-\\[\\].<>/?~！@#￥¥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(value);
        return m.replaceAll("").trim();
    }
}
