// Stand-in for Nebula's page activity: a plain WebView screen (title bar from the app's H5ViewProvider, then the page) that loads the "url" param.
package com.alipay.mobile.nebulacore.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebView;

public class H5Activity extends FragmentActivity {
    private H5PageImpl page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        H5Service service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        page = (H5PageImpl) service.createPage(this, bundle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        H5ViewProvider viewProvider = (H5ViewProvider) service.getProviderManager().getProvider(H5ViewProvider.class.getName());
        H5TitleView titleView = viewProvider == null ? null : viewProvider.createTitleView(this);
        if (titleView != null) {
            page.setH5TitleBar(titleView);
            root.addView(titleView.getContentView(),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(page.getContentView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String url = params.getString("url");
        if (!TextUtils.isEmpty(url)) {
            page.getWebView().loadUrl(url.trim());
        }
    }

    public H5PageImpl getPage() {
        return page;
    }

    @Override
    public void onBackPressed() {
        if (page.sendEvent("h5PagePhysicalBack", null, null)) {
            return;
        }
        H5WebView webView = (H5WebView) page.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
