/*
 * Callback for a numeric progress bar, receiving the current progress and its maximum.
 */
package me.jessyan.armscomponent.commonres.view.progress;

/**
 * Description: 进度条变化的回调
 */
public interface NumberProgressBarViewListener {

    void onProgressChange(int progress, int max);
}
