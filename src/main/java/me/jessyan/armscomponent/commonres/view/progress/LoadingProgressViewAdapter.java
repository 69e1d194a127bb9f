/*
 * Gives an empty body to every LoadingProgressViewListener callback, so a subclass overrides just
 * the events it needs and ignores the rest.
 */
package me.jessyan.armscomponent.commonres.view.progress;

/**
 * LoadingProgressViewListener 适配器，如果不想实现listener的所有方法，则可以直接继承此类
 */
public class LoadingProgressViewAdapter implements LoadingProgressViewListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float percent) {

    }

    @Override
    public void onTick(float percent) {

    }

    /**
     * 进度条走完的时候返回是否成功的回调
     *
     * @param isSucceedOrClick true成功或者点击了完成按钮，false失败或者取消操作
     */
    @Override
    public void onFinish(boolean isSucceedOrClick) {

    }
}
