/*
 * Lets the user pick one insured person from a list of avatar cards. Before the list reaches the
 * base adapter, the saved default person is swapped to the front, and the first entry starts out
 * selected. Clicks move the selection by clearing the old card on screen and in the model, then
 * highlighting the new one and telling an optional listener. The mode chooses whether the
 * purchased badge follows the meal mark or the business mark.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.DataHelper;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MedicarePerson;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class ChooseDoctorAdapter extends DefaultAdapter<MedicarePerson> {

    /**
     * These are public static but not final, so the compared values can be changed from outside.
     */
    public static int MODE_BUSINESS = 1;
    public static int MODE_MEAL = 2;

    /**
     * Starts at 0 to match the constructor's selection of the first entry.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    private MedicarePerson selectedPerson;
    private Context context;
    private int mode;

    public ChooseDoctorAdapter(List<MedicarePerson> infos, Context context, int mode, RecyclerView recyclerView) {
        // The reordering happens before super, so mInfos already has the default person first.
        super(moveDefaultToFront(infos));
        this.context = context;
        this.mode = mode;
        this.recyclerView = recyclerView;
        // The list must not be empty, or this index throws.
        this.selectedPerson = mInfos.get(0);
        mInfos.get(0).setSelected(true);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_doctor_choise;
    }

    // swaps the stored default person into the first position
    public static List<MedicarePerson> moveDefaultToFront(List<MedicarePerson> list) {
        String defaultMemberId = PreferenceUtils.getPersonId();
        // With no saved id, the list comes back untouched.
        if (TextUtils.isEmpty(defaultMemberId)) {
            return list;
        }
        // The old first entry is saved first, so it can be moved into the default person's slot.
        MedicarePerson defaultMember = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            // i > 0 skips the case where the default person is already first. For [A, B, C] with C
            // as default, the swap gives [C, B, A], so the other entries change order too.
            if (DataHelper.isEqual(list.get(i).getPersonId(), defaultMemberId) && i > 0) {
                list.set(0, list.get(i));
                list.set(i, defaultMember);
                // The caller's list is changed in place, and only the first match is moved.
                return list;
            }
        }
        return list;
    }

    @Override
    public void bindData(BaseHolder holder, int position, MedicarePerson data) {

        holder.getTextView(R.id.doctor_name_tv).setText(mInfos.get(position).getPersonName());
        int age = data.getPersonAge();
        int doctorImgRes = R.drawable.manyoung;
        // Any sex other than "m", including null, takes the female images. Example: a female aged
        // 45 falls in 18–59 and gets womanmiddle. A negative age matches no band and keeps
        // manyoung for either sex.
        if (DataHelper.isEqual(data.getPersonSex(), "m")) {
            if (age >= 0 && age < 1) {
                doctorImgRes = R.drawable.manbaby;
            } else if (age >= 1 && age < 6) {
                doctorImgRes = R.drawable.mankid;
            } else if (age >= 6 && age < 18) {
                doctorImgRes = R.drawable.manyoung;
            } else if (age >= 18 && age < 60) {
                doctorImgRes = R.drawable.manmiddle;
            } else if (age >= 60) {
                doctorImgRes = R.drawable.manold;
            }
        } else {
            if (age >= 0 && age < 1) {
                doctorImgRes = R.drawable.womanbaby;
            } else if (age >= 1 && age < 6) {
                doctorImgRes = R.drawable.womankid;
            } else if (age >= 6 && age < 18) {
                doctorImgRes = R.drawable.womanyoung;
            } else if (age >= 18 && age < 60) {
                doctorImgRes = R.drawable.womanmiddle;
            } else if (age >= 60) {
                doctorImgRes = R.drawable.womanold;
            }
        }
        holder.loadResourceImage(R.id.doctor_img_iv, doctorImgRes);
        // In meal mode the meal mark is read, and in any other mode the business mark. The badge
        // shows only when that mark equals "true".
        boolean hasBuyThis =DataHelper.isEqual(mode == MODE_MEAL ? data.getMealMark() : data.getBusinessMark(),"true");
        if (hasBuyThis) {
            holder.getImageView(R.id.iv_buy_mark).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_buy_mark).setVisibility(View.GONE);
        }
        holder.getRootView().setOnClickListener(v -> {
            onItemClicked(position, holder, data, v);
        });
        // The highlight is taken from the model flag every time, because recycled views may still
        // show another row's state.
        updateItemState(holder, data.isSelected());

    }

    public MedicarePerson getSelectedPerson() {
        return selectedPerson;
    }

    private void onItemClicked(int position, BaseHolder holder, MedicarePerson data, View v) {
        // The bounds check guards against setData having shrunk the list below the old index.
        if (selectedPosition != -1 && selectedPosition < mInfos.size()) {
            BaseHolder h = (BaseHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
            if (h != null) {
                updateItemState(h, false);
            } else {
                // An off-screen old row is redrawn later from its cleared flag.
                notifyItemChanged(selectedPosition);
            }
            mInfos.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        mInfos.get(selectedPosition).setSelected(true);
        updateItemState(holder, true);
        if (itemChooseListener != null) {
            itemChooseListener.onPersonChosen(data);
        }
        // This is set after the listener runs, so a listener that calls getSelectedPerson during
        // the callback still gets the previous person.
        selectedPerson = data;
    }

    private void updateItemState(BaseHolder<MedicarePerson> holder, boolean selected) {
        if (selected) {
            // A selected card gets the select border and a fixed blue name, and an unselected one
            // gets the normal border and tab text colour.
            holder.getView(R.id.doctor_border_cr).setBackground(UiUtils.getDrawablebyResource(holder.getRootView().getContext(), R.drawable.border_doctoritem_select));
            holder.getTextView(R.id.doctor_name_tv).setTextColor(Color.parseColor("#058dd8"));
        } else {
            holder.getView(R.id.doctor_border_cr).setBackground(UiUtils.getDrawablebyResource(holder.getRootView().getContext(), R.drawable.border_doctoritem_normal));
            holder.getTextView(R.id.doctor_name_tv).setTextColor(ContextCompat.getColor(holder.getRootView().getContext(), R.color.colorTextTab));
        }
    }

    private onChooseItemListener itemChooseListener;

    public interface onChooseItemListener {
        void onPersonChosen(MedicarePerson data);
    }

    /**
     * The new list is not reordered by the default person and no entry is marked selected.
     * selectedPosition and selectedPerson keep their old values.
     */
    public void setData(List<MedicarePerson> medicarePeople) {
        mInfos.clear();
        mInfos.addAll(medicarePeople);
        notifyDataSetChanged();
    }

    public void setOnChooseItemListener(onChooseItemListener itemChooseListener) {
        this.itemChooseListener = itemChooseListener;
    }
}
