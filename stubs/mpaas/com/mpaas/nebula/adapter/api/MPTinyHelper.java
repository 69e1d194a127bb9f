// Stand-in for mPaaS MPTinyHelper: mini-program IDE debugging, which has no IDE here; launches are refused.
package com.mpaas.nebula.adapter.api;

import android.net.Uri;
import android.os.Bundle;

public final class MPTinyHelper {
    private static final MPTinyHelper INSTANCE = new MPTinyHelper();

    public static MPTinyHelper getInstance() {
        return INSTANCE;
    }

    public void setTinyAppVHost(String vHost) {
    }

    public boolean launchIdeQRCode(Uri uri, Bundle params) {
        return false;
    }
}
