// Stand-in for mPaaS TinyAppCenterPresetProvider: the mini-program app centre's presets (none here).
package com.mpaas.tinyappcommonres;

import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

public class TinyAppCenterPresetProvider implements H5AppCenterPresetProvider {
}
