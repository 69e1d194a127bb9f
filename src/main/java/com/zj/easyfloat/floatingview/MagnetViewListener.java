/*
 * Callbacks a FloatingMagnetView reports through; each one hands back the view that fired it.
 */
package com.zj.easyfloat.floatingview;

/**
 * 悬浮按钮的点击, 拖动与移除回调
 */
public interface MagnetViewListener {

    void onClick(FloatingMagnetView magnetView);

    void onDrag(FloatingMagnetView magnetView);

    void onDismiss(FloatingMagnetView magnetView);
}
