/*
 * Themes the bottom section of a profile page by the stored city code, then shows or hides the
 * appointment entry from a cached flag. On every bind, the switch on PreferenceUtils.getCity()
 * picks one set of drawables for the order, talent information form, bank, help, setting, customer
 * and appointment icons, and decides whether the call-customer row is visible. After the switch, a
 * value from DaoUtil's cache decides whether the appointment row shows. The layout id comes from
 * the caller and must hold every id this bind touches.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 说明：我的底部内容
 */
public class Fm4BottomAdapter extends NormalViewAdapter {

    /**
     * The layout passed in must hold pic_my_order, pic_talent_information_form, pic_bank,
     * pic_help, pic_setting, pic_call_customer, rl_call_customer, pic_appointment and
     * ll_my_appointment. Bind casts each of them, expecting ImageView for the pics and
     * CustomRelativeLayout for the customer row.
     */
    public Fm4BottomAdapter(LayoutHelper layoutHelper, int layoutId) {
        super(layoutHelper, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A switch on a String calls its hashCode, so getCity must not return null. Every branch
        // sets all seven icons and the customer row's visibility, so a recycled view never keeps
        // the look of a previous code. Unrecognised codes fall to default.
        switch (PreferenceUtils.getCity()) {
            // CC: the yellow-suffixed icons, icon_my_appointment_cc for appointments, and the
            // customer row hidden.
            case "CC": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order_yellow);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form_yellow);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img_yellow);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help_yellow);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set_yellow);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer_yellow);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                // GONE also removes the row's space from the layout, so the items after it move
                // up.
                customerRl.setVisibility(View.GONE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                // The appointment icon is set even when the row holding it is hidden after the
                // switch.
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_cc);
            }
            // Each block ends in break, so only one code's theme is applied.
            break;

            // SS: the _ss icons with icon_my_appointment_ss; the customer row is hidden.
            case "SS": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order_ss);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form_ss);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img_ss);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help_ss);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set_ss);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer_ss);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                customerRl.setVisibility(View.GONE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_ss);
            }
            break;

            // SD: the green icons with icon_my_appointment_sd; the customer row is hidden.
            case "SD": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order_green);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form_green);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img_green);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help_green);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set_green);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer_green);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                customerRl.setVisibility(View.GONE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_sd);
            }
            break;

            // FS: the unsuffixed icons and icon_my_appointment_fs. This case and default are the
            // only branches that show the call-customer row.
            case "FS": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                // VISIBLE here undoes a GONE left on a recycled view by an earlier bind under
                // another code.
                customerRl.setVisibility(View.VISIBLE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_fs);
            }
            break;

            // NA: the blue icons, with icon_my_appointment_nh for the appointment; the customer
            // row is hidden.
            case "NA": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order_blue);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form_blue);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img_blue);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help_blue);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set_blue);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer_blue);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                customerRl.setVisibility(View.GONE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_nh);
            }
            break;

            // GM: the _gm icons and icon_my_appointment_gm; the customer row is hidden.
            case "GM": {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order_gm);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form_gm);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img_gm);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help_gm);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set_gm);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer_gm);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                customerRl.setVisibility(View.GONE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_gm);
            }
            break;

            // Any other code gets exactly the same drawables and visible customer row as FS.
            default: {
                holder.getImageView(R.id.pic_my_order).setImageResource(R.drawable.ic_my_order);
                ImageView talentInformationBtn = (ImageView) holder.getView(R.id.pic_talent_information_form);
                talentInformationBtn.setImageResource(R.drawable.icon_talent_information_form);
                ImageView mineBankBtn = (ImageView) holder.getView(R.id.pic_bank);
                mineBankBtn.setImageResource(R.drawable.icon_bank_img);
                ImageView mineContactComplaintBtn = (ImageView) holder.getView(R.id.pic_help);
                mineContactComplaintBtn.setImageResource(R.drawable.icon_mine_help);
                ImageView mineSettingBtn = (ImageView) holder.getView(R.id.pic_setting);
                mineSettingBtn.setImageResource(R.drawable.icon_mine_set);
                ImageView customerBtn = (ImageView) holder.getView(R.id.pic_call_customer);
                customerBtn.setImageResource(R.drawable.m_customer);
                CustomRelativeLayout customerRl = (CustomRelativeLayout) holder.getView(R.id.rl_call_customer);
                customerRl.setVisibility(View.VISIBLE);
                ImageView myAppointmentRl = (ImageView) holder.getView(R.id.pic_appointment);
                myAppointmentRl.setImageResource(R.drawable.icon_my_appointment_fs);
            }
        }

        // The appointment row shows only when the cached value is exactly "1"; a missing entry or
        // any other value hides it. Calling equals on the literal means a null result from the
        // cache hides the row instead of throwing.
        if ("1".equals(DaoUtil.INSTANCE.getCache("MY_APPOINTMENT_STATUS"))) {
            holder.getView(R.id.ll_my_appointment).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_my_appointment).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0x69 keeps this section's holders apart from the sibling adapters' rows in recycling by
        // view type.
        return 0x69;
    }
}
