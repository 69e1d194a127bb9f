/*
 * Welfare dialog with welfare titles on the left, the selected welfare's coupons on the right and
 * a take button. All data comes from the static welfares list, which must hold at least one entry
 * before onCreateView runs, because that method reads welfares.get(0). Tapping a title in
 * onItemClick moves the selection and tempPosition. Tapping the take button passes the current
 * welfare's activity id to TakeWelfareListener, and haveTakenWelfare then marks that welfare
 * received and switches the button to its taken look. The select and receive flags live on the
 * shared list objects, so they carry over to later instances.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.TalentWelfareTitleAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.TechPanelWelfareAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FmTalentHealth;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.TakeWelfareListener;
import me.jessyan.armscomponent.commonres.view.dialog.listener.TalentWelfareListener;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * ================================================
 * 描    述：技师端领取福利弹窗
 * ================================================
 */
public class TechPanelWelfareDialog extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private TalentWelfareListener listener;
    /**
     * Static, so every instance shares it; callers fill it before the dialog is created.
     */
    public static List<TalentControlPanel.Welfare> welfares = new ArrayList<>();
    private RelativeLayout welfare_panel_close_view;//关闭区域
    private TextView txt_talent_welfare_content_tv; // 福利内容
    private TextView txt_talent_take_tv; // 领取
    private RelativeLayout bg_talent_take_rl;
    private TalentWelfareTitleAdapter titleAdapter;
    private TextView txt_talent_health_tv;//健康卡福利
    private TextView txt_talent_phone_tv;//手机卡福利
    private TechPanelWelfareAdapter adapter;//RecyclerView适配器
    private ListView left_part_lv;
    private TakeWelfareListener takeWelfareListener; // 领取监听
    /**
     * Backing list handed to the coupon adapter in onCreateView. It is cleared and refilled there,
     * so the adapter starts with the first welfare's coupons.
     */
    private List<TalentControlPanel.Welfare.CouponListBean> couponList = new ArrayList<>();
    private AutoRelativeLayout phone_rl;
    private AutoRelativeLayout health_rl;
    private FmTalentHealth fm_one;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private RecyclerView welfare_rv;
    private View list_tempView;
    /**
     * Index into welfares of the welfare the take button acts on. -1 means none, which is the case
     * when the selected welfare has no coupons.
     */
    private int tempPosition = -1;


    public TechPanelWelfareDialog(Context context) {
        super(context);
    }

    /**
     * 将当前福利标记为已领取并刷新按钮
     */
    public void haveTakenWelfare() {
        DebugPrinter.print("prepare refresh ui");

        // All three steps share one try block. If tempPosition is -1, welfares.get(-1) throws
        // after the button has already changed, and the exception is only printed.
        try {
            bg_talent_take_rl.setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_talent_non_take));
            txt_talent_take_tv.setText("已领取");
            welfares.get(tempPosition).setReceive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_talent_take_tv || v.getId() == R.id.bg_talent_take_rl) {
            // Taking requires a current welfare that is not yet received. takeWelfareListener is
            // called without a null check, so setDownloadListener must have run first.
            if (tempPosition != -1 && !welfares.get(tempPosition).isReceive()) {
                DebugPrinter.print("position is " + tempPosition);
            DebugPrinter.print("prepare to take");
             if(!welfares.get(tempPosition).isReceive()){
                 DebugPrinter.print("not taken yet");
             }
            takeWelfareListener.onTakeWelfare(welfares.get(tempPosition).getActivityId());
            return;
            } else {

                return;
            }
        }
        if (v.getId() == R.id.welfare_panel_close_view) {
            dismiss();
            return;
        }

    }

    @Override
    public View onCreateView() {
        DebugPrinter.print("userid is " + PreferenceUtils.getUserId2() + " username is " + PreferenceUtils.getUsername2());
        View view = View.inflate(mContext, R.layout.dialog_talent_welfare, null);
        welfare_panel_close_view = view.findViewById(R.id.welfare_panel_close_view);
        welfare_panel_close_view.setOnClickListener(this);
        // 福利内容
        txt_talent_welfare_content_tv = view.findViewById(R.id.talent_welfare_content_tv);
        // 领取按钮
        txt_talent_take_tv = view.findViewById(R.id.txt_talent_take_tv);
        txt_talent_take_tv.setOnClickListener(this);
        bg_talent_take_rl = view.findViewById(R.id.bg_talent_take_rl);
        bg_talent_take_rl.setOnClickListener(this);
        left_part_lv = view.findViewById(R.id.talent_left_part_lv);
        phone_rl = view.findViewById(R.id.bg_talent_phone_benefit_sele_rl);
        health_rl = view.findViewById(R.id.bg_talent_phone_benefit_nor_rl);
        txt_talent_health_tv = view.findViewById(R.id.txt_talent_health_benefit_tv);
        txt_talent_phone_tv = view.findViewById(R.id.txt_talent_phone_benefit_tv);
        left_part_lv = view.findViewById(R.id.talent_left_part_lv);
        titleAdapter = new TalentWelfareTitleAdapter(mContext);
        left_part_lv.setAdapter(titleAdapter);
        // 为左侧福利选色区域添加监听器
        left_part_lv.setOnItemClickListener(this);
        welfare_rv = view.findViewById(R.id.talent_welfare_rv);
        welfare_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // 初始化rv
        couponList.clear();
        // Throws IndexOutOfBoundsException when welfares is empty.
        couponList.addAll(welfares.get(0).getCouponList());
        adapter = new TechPanelWelfareAdapter(couponList, mContext);
        // Clears any selection left on the shared list by an earlier instance, then selects the
        // first title.
        for (int i = 0; i < welfares.size(); i++) {
            welfares.get(i).setSelect(false);
        }
        welfares.get(0).setSelect(true);
        // If the first welfare has no coupons, tempPosition is not set to 0. The content text
        // stays unset and the take button does nothing until a title with coupons is tapped.
        if (welfares.get(0).getCouponList().size() > 0) {
            tempPosition = 0;
        }
        titleAdapter.setData(welfares);
        welfare_rv.setAdapter(adapter);
        if (tempPosition != -1) {
            txt_talent_welfare_content_tv.setText(welfares.get(0).getCouponList().get(0).getContent());
        }
        // Only the received case changes the button here; otherwise it keeps the look given by the
        // layout.
        if (welfares.get(0).isReceive()) {
            bg_talent_take_rl.setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_talent_non_take));
            txt_talent_take_tv.setText("已领取");
        }
        return view;
    }
    @Override
    public void setUiBeforShow() {
    }

    private void initView() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        for (int i = 0; i < welfares.size(); i++) {
            welfares.get(i).setSelect(false);
        }
        welfares.get(position).setSelect(true);
        titleAdapter.setData(welfares);
        // Both button states are set here, since the button may still show the previously selected
        // title's state.
        if (welfares.get(position).isReceive()) {
            bg_talent_take_rl.setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_talent_non_take));
            txt_talent_take_tv.setText("已领取");
        } else {
            bg_talent_take_rl.setBackground(UiUtils.getDrawablebyResource(mContext, R.drawable.bg_talent_take));
            txt_talent_take_tv.setText("领取");
        }

        // A tapped position becomes current only if it has coupons; otherwise nothing is current.
        tempPosition = welfares.get(position).getCouponList().size() > 0 ? position : -1;
        adapter.setCoupons(welfares.get(position).getCouponList());
        // Shows the first coupon of the tapped welfare, or clears the text when that welfare has
        // no coupons.
        txt_talent_welfare_content_tv.setText(tempPosition != -1 ? welfares.get(position).getCouponList().get(0).getContent() : "");
    }

    /**
     * 设置监听以及领取监听
     */
    public void setDownloadListener(TalentWelfareListener listener2, TakeWelfareListener takeWelfareListener) {
        // onClick calls this listener, so it must be set before the take button can be tapped.
        this.takeWelfareListener = takeWelfareListener;
        listener = listener2;

    }


}
