/*
 * Loads data lazily: loadData runs only after the host activity is created and the fragment is
 * visible to the user. Both conditions are checked again after each of those two events.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.os.Bundle
import com.jess.arms.base.BaseFragment
import com.jess.arms.mvp.IPresenter

abstract class IndexFragment<P : IPresenter> : BaseFragment<P>() {
    protected var isActivityCreated = false
    protected var isVisibleToUser = false
    protected var isDataLoaded = false

    abstract fun loadData()

    fun checkAndLoad(): Boolean {
        return loadIfReady(false)
    }

    /**
     * Without force, loadData runs only while isDataLoaded is false, so setting that flag stops
     * repeat loads. force reruns loadData regardless of the flag. Returns whether loadData ran.
     */
    fun loadIfReady(force: Boolean):Boolean {
        if (isVisibleToUser && isActivityCreated && (!isDataLoaded || force)) {
            loadData()
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        checkAndLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        checkAndLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
