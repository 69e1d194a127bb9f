// Stand-in for Nebula's H5NebulaFileProvider: turns a file into a Uri that other apps may read.
package com.alipay.mobile.nebula.provider;

import android.net.Uri;

import java.io.File;

public interface H5NebulaFileProvider {
    Uri getUriForFile(File file);
}
