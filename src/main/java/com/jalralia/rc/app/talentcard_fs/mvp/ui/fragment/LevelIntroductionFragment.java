/*
 * Fragment for the level introduction screen that inflates its layout, logs in initData, and gets
 * its LevelIntroductionPresenter injected through a Dagger component built in
 * setupFragmentComponent. Messages and activity launches go through UiUtils after a null check;
 * the loading methods, killMyself and setData do nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerLevelIntroductionComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelIntroductionModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelIntroductionPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.LevelUpItemAdapter;

public class LevelIntroductionFragment extends BaseFragment<LevelIntroductionPresenter> implements LevelIntroductionContract.View {
	private LevelUpItemAdapter adapter;
	/**
	 * Static, so it is shared by every instance: each newInstance(String) call replaces the title
	 * for all of them.
	 */
	private static String title;
	Unbinder binding;
	
	public static LevelIntroductionFragment newInstance(String title) {
		LevelIntroductionFragment fragment = new LevelIntroductionFragment();
		LevelIntroductionFragment.title = title;
		return fragment;
	}
	
	/**
	 * Leaves title at whatever the last newInstance(String) call stored.
	 */
	public static LevelIntroductionFragment newInstance() {
		return new LevelIntroductionFragment();
	}
	
	@Override
	public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_level_introduction, container, false);
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		DebugPrinter.print("fragment initData");
	}
	
	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Builds the component from the app component and a module wrapping this view, then
		// injects the presenter into this fragment.
		DaggerLevelIntroductionComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.levelIntroductionModule(new LevelIntroductionModule(this))
				.build()
				.injectLevelIntroductionFragment(this);
	}
	
	@Override
	public void showLoading() {
		
	}
	
	@Override
	public void hideLoading() {
		
	}
	
	@Override
	public void showMessage(@NonNull String message) {
		// A null message throws here before reaching UiUtils; launchActivity does the same for a
		// null intent.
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
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The check skips unbind when no binder was stored in the field.
		if (binding != null) {
			binding.unbind();
		}
	}
}
