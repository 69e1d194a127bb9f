/*
 * Callbacks sent by a loading progress view as it starts, advances its ring, ticks, and finishes
 * with a success or cancel flag.
 */
package me.jessyan.armscomponent.commonres.view.progress;

public interface LoadingProgressViewListener {

    /**
     * 启动时调用
     */
    void onStart();

    /**
     * 圆环进度变化的回调
     */
    void onProgress(float percent);

    /**
     * 走秒的回调
     */
    void onTick(float percent);

    /**
     * 进度条走完的时候返回是否成功的回调
     *
     * @param isSucceedOrClick true成功或者点击了完成按钮，false失败或者取消操作
     */
    void onFinish(boolean isSucceedOrClick);
}
