/*
 * Shows one insured person's health card. A MedicarePerson arrives through newInstance (stored in
 * the argument Bundle under "data"), setPerson, updatePerson or setData, and initData later fills
 * the name, sex, age and meal title views and picks a man or woman background. When arguments
 * exist, initData replaces person with the bundled value, so of the setters only updatePerson
 * changes what a later initData shows. View fields are bound in onCreateView and released in
 * onDestroyView, and the card view is tagged with the person's position.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MedicarePerson;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView;

public class HealthCardFragment extends BaseFragment {
	@BindView(R.id.health_card)
	AutoCardView mHealthCard;
	@BindView(R.id.tv_age)
	TextView mTvAge;
	@BindView(com.jalralia.rc.app.modulesupport.R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_product)
	TextView mTvProduct;
	@BindView(R.id.tv_sex)
	TextView mTvSex;
	@BindView(R.id.content_layout)
	AutoConstraintLayout mContentLayout;
	private HealthCardFragment fragment;
	Unbinder binding;
	private MedicarePerson person;
	private int position;
	
	/**
	 * 工厂方法，创建 Fragment 并将参数保存到该 Fragment 实例中
	 *
	 * @param person 持卡人信息
	 * @return Fragment
	 */
	public static HealthCardFragment newInstance(MedicarePerson person) {
		HealthCardFragment fragment = new HealthCardFragment();
		Bundle bundle = new Bundle();
		// The "data" key must match the key read in initData and rewritten in updatePerson.
		bundle.putSerializable("data", person);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Sets only the field; if the fragment has arguments, initData overwrites this value with the
	 * bundled person.
	 */
	public void setPerson(MedicarePerson person) {
		this.person = person;
	}
	
	/**
	 * Also rewrites the bundled person, so a later initData, which prefers the arguments, shows
	 * this person.
	 */
	public void updatePerson(MedicarePerson person) {
		this.person = person;
		Bundle arguments = getArguments();
		if (null != arguments) {
			arguments.putSerializable("data", person);
		}
	}
	
	@Override
	public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_health_card, container, false);
	}
	
	public MedicarePerson getPerson() {
		return person;
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		if (null != arguments) {
			person = (MedicarePerson) arguments.getSerializable("data");
		}
		
		// person must be non-null by this point; its position is kept in the field and also set as
		// the card view's tag.
		mHealthCard.setTag(position = person.getPosition());
		
		mTvName.setText(person.getPersonName());
		// Only the exact value "m" gives 男 and every other value, for example "f", gives 女; the
		// same test picks the background below. For sex "m" and age 30 the views read 性别：男 and
		// 年龄：30.
		mTvSex.setText(String.format("性别：%s", DataHelper.isEqual(person.getPersonSex(), "m") ? "男" : "女"));
		mTvAge.setText(String.format("年龄：%s", person.getPersonAge()));
		
		// A null or empty meal title leaves the product view's layout text in place.
		if (!TextUtils.isEmpty(person.getMealTitle())) {
			mTvProduct.setText(person.getMealTitle());
		}
		
		if (DataHelper.isEqual(person.getPersonSex(), "m")) {
			mContentLayout.setBackground(UiUtils.getDrawablebyResource(getActivity(), R.drawable.bg_health_card_man));
		} else {
			mContentLayout.setBackground(UiUtils.getDrawablebyResource(getActivity(), R.drawable.bg_health_card_woman));
		}
	}
	
	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
	
	}
	
	@OnClick(R.id.health_card)
	public void onCardClicked() {
	
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The @BindView fields are set here, on the view returned by the base class, and stay null
		// before this runs.
		binding = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields; a second unbind on the same binding throws
		// IllegalStateException.
		binding.unbind();
	}
	
	@Override
	public void setData(Object obj) {
		// An object that is not a MedicarePerson throws ClassCastException; only the field and
		// position change and the views are not redrawn.
		this.person = (MedicarePerson) obj;
		position = person.getPosition();
	}
}
