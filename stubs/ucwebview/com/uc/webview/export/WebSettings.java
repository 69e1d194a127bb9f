// Stand-in for the UC WebSettings: the platform android.webkit.WebSettings (and its LayoutAlgorithm) under the UC name.
package com.uc.webview.export;

public abstract class WebSettings extends android.webkit.WebSettings {
}
