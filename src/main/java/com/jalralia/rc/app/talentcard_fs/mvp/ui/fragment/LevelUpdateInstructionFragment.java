/*
 * Lists level-up instructions for one category in a vertical RecyclerView. The category id is set
 * through newInstance(String) or setSortId, initData builds the list and its LinearRecycleAdapter,
 * and onStart asks the presenter to load content for that id; content lists come in through
 * showLevelContents, which hands them to the adapter. The recycler view is bound in onCreateView
 * and released in onDestroyView, and the presenter is injected by the component built in
 * setupFragmentComponent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerLevelUpdateInstructionComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateInstructionModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdateInstructionPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.LinearRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class LevelUpdateInstructionFragment extends BaseFragment<LevelUpdateInstructionPresenter> implements LevelUpdateInstructionContract.View {
	Unbinder binding;
	
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	private LinearRecycleAdapter adapter;
	
	/**
	 * Holds a copy of the last non-empty list shown, replaced wholesale on each update.
	 */
	private List<LevelUp.LevelContent> levelContents = new ArrayList<>();
	/**
	 * Stays null when the no-argument newInstance is used; it is passed to the presenter as is.
	 */
	private String sortId;
	
	public static LevelUpdateInstructionFragment newInstance(String sortId) {
		LevelUpdateInstructionFragment fragment = new LevelUpdateInstructionFragment();
		fragment.setSortId(sortId);
		return fragment;
	}
	
	public static LevelUpdateInstructionFragment newInstance() {
		return new LevelUpdateInstructionFragment();
	}
	
	/**
	 * Requires initData to have created the adapter; called earlier, adapter is null and this
	 * throws NullPointerException.
	 */
	public void refreshAdapter() {
		adapter.refresh();
	}
	
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
	
	@Override
	public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_level_update_instruction, container, false);
	}
	
	@Override
	public void showLevelContents(List<LevelUp.LevelContent> levelContents) {
		// Null or empty lists keep the current content, so an empty result never clears the list.
		if (null == levelContents || levelContents.size() == 0) return;
		// Updates that arrive before initData or after the view is unbound are dropped.
		if (null == adapter || null == mRecyclerView) return;
		this.levelContents.clear();
		this.levelContents.addAll(levelContents);
		// The adapter gets the caller's list, while this class keeps its own copy in the field.
		adapter.setLevelContents(levelContents);
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		DebugPrinter.print("the sort id is " + sortId);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// The adapter starts without content; items arrive later through showLevelContents.
		adapter = new LinearRecycleAdapter(getContext(), null,"");
		mRecyclerView.setAdapter(adapter);
	}
	
	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		DaggerLevelUpdateInstructionComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.levelUpdateInstructionModule(new LevelUpdateInstructionModule(this))
				.build()
				.injectLevelUpdateInstructionFragment(this);
	}
	
	@Override
	public void showLoading() {
		
	}
	
	@Override
	public void hideLoading() {
		
	}
	
	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		UiUtils.snackbarText(message);
	}
	
	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		UiUtils.startActivity(intent);
	}
	
	@Override
	public void killMyself() {
	}
	
	@Override
	public void setData(Object obj) {
	
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// mRecyclerView is set here and is null before this, and initData depends on it.
		binding = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding.unbind();
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		// 通过 presenter 按分类 id 加载等级说明内容
		mPresenter.loadLevelContent(sortId);
		DebugPrinter.print("frag onStart");
	}
	
}
