/*
 * Shows the rights of one sort id as a three-column grid. newInstance puts the sort id into the
 * arguments, and setupFragmentComponent injects the presenter. initData asks that presenter to
 * load the items, and the presenter's showRightsItems callback builds the grid. Tapping a cell
 * opens RightsDetailActivity with the cell's privilege id and the host activity's full rights
 * list, so this fragment must sit inside AllRightsActivity. ButterKnife binds mRecyclerView in
 * onCreateView and clears it in onDestroyView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerAllRightsComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.AllRightsActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.RightsDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.GridDivider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

public class AllRightsFragment extends BaseFragment<AllRightsPresenter> implements AllRightsContract.View {

    /**
     * Only newInstance sets this field, and the arguments Bundle holds only the sort id, so in a
     * fragment the system recreates this field is null.
     */
    private RightsListItem rightsListItem;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView. If onCreateView has not run,
     * onDestroyView would dereference null.
     */
    Unbinder unbinder;


    /**
     * Create this fragment only through this method, with a non-null item. Its sort id, which
     * initData reads, is kept in the arguments Bundle, so a fragment the system recreates has it.
     */
    public static AllRightsFragment newInstance(RightsListItem rightsListItem) {
        AllRightsFragment fragment = new AllRightsFragment();
        fragment.rightsListItem = rightsListItem;
        Bundle args = new Bundle();
        args.putString("sortId", rightsListItem.getSortId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_rights, container, false);
    }

    /**
     * The presenter calls this with the loaded items. Each call makes a new adapter and a new
     * GridLayoutManager, so the grid shows only the latest list.
     */
    @Override
    public void showRightsItems(List<RightsItem> rightsItems) {
        List<String> tets = new ArrayList<>();
        tets.add("a");
        tets.add("a");
        tets.add("a");
        tets.add("a");
        tets.add("a");
        RightsAdapter rightsAdapter = new RightsAdapter(rightsItems);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(rightsAdapter);
        mRecyclerView.addItemDecoration(new GridDivider(getActivity(), 1, R.color.colorDivider));
    }


    /**
     * Inner rather than static, so bindData and openDetail can use the fragment's getActivity and
     * startActivity.
     */
    class RightsAdapter extends DefaultAdapter<RightsItem> {

        public RightsAdapter(List<RightsItem> infos) {
            super(infos);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_level_welfare3;
        }

        @Override
        public void bindData(BaseHolder holder, int position, RightsItem item) {
            AutoLinearLayout rootView = (AutoLinearLayout) holder.getRootView();
            // The cast only holds because showRightsItems gives the RecyclerView a
            // GridLayoutManager. The 20 dp bottom margin is converted to pixels for the device,
            // and it is set again on every bind because holders are reused.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
            params.setMargins(0, 0, 0, UiUtils.dip2px(getActivity(), 20));

            holder.setText2(R.id.tv_title, item.getPrivilegeName())
                    .setText2(R.id.tv_detail, item.getDiscountParam())
                    .loadPlaceholderImage(R.id.iv_img, item.getPrivilegeIcon());
            // The listener is set again on every bind, so a reused view always opens the item it
            // now shows and not one it showed before.
            holder.getRootView().setOnClickListener(v -> openDetail(item, v));
        }

        /**
         * The detail screen gets the privilege id under "id". The host's rights list goes under
         * "data" as FastJson text only when that list is non-null and non-empty, so an empty list
         * leaves "data" out of the intent.
         */
        private void openDetail(RightsItem item, View v) {
            Intent intent = new Intent(getActivity(), RightsDetailActivity.class);
            intent.putExtra("id", item.getPrivilegeId());
            // This cast throws ClassCastException if the fragment is hosted by any activity other
            // than AllRightsActivity.
            List<RightsItem> rightsItems = ((AllRightsActivity) getActivity()).rightsItems;
            if (rightsItems != null && rightsItems.size() > 0) {
                intent.putExtra("data", FastJsonUtils.instance.toJsonString(rightsItems));
            }
            // Qualified with AllRightsFragment.this because this code runs inside the adapter. The
            // activity is therefore started from the fragment.
            AllRightsFragment.this.startActivity(intent);
        }
    }

    /**
     * getArguments() is null for a fragment built without newInstance, and this call would then
     * throw a NullPointerException.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // mPresenter is already injected here. The sort id comes from the arguments that
        // newInstance set.
        mPresenter.loadRightsItems(getArguments().getString("sortId"));
    }

    /**
     * Builds the component from the app component and a module that wraps this view.
     * injectAllRightsFragment then fills mPresenter, which initData relies on.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAllRightsComponent.builder()
                .initialize(appComponent)
                .allRightsModule(new AllRightsModule(this))
                .build().injectAllRightsFragment(this);
    }

    @Override
    public void showRightsList(List<RightsListItem> rightsList) {

    }

    /**
     * Preconditions.checkNotNull rejects a null message before it reaches UiUtils.snackbarText.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * The intent is started through UiUtils and not through this fragment's own startActivity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showRightsError(Throwable throwable) {

    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * ButterKnife fills mRecyclerView from the view the base class returns, and the Unbinder is
     * kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    /**
     * After unbind, mRecyclerView is null, so showRightsItems and the adapter must not run once
     * the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
