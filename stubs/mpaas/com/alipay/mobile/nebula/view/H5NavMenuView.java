// Stand-in for Nebula's H5NavMenuView: the title bar's drop-down menu.
package com.alipay.mobile.nebula.view;

public interface H5NavMenuView {
}
