/*
 * Abstract base for order screens: a StatusFragment subclass that adds nothing beyond calling the
 * parent's onDestroyView.
 */
package me.jessyan.armscomponent.commonres.mvp.ui

import com.jess.arms.mvp.IPresenter

import me.jessyan.armscomponent.commonres.StatusFragment

/**
 * @description order界面的基类
 */
abstract class OrderFragment<P : IPresenter> : StatusFragment<P>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
