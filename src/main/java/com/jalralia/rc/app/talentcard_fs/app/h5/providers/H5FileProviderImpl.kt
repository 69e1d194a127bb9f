/*
 * Turns a File from the web container into a content Uri through androidx FileProvider, using the
 * application context and a fixed authority.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.providers

import android.net.Uri
import androidx.core.content.FileProvider
import com.alipay.mobile.nebula.provider.H5NebulaFileProvider
import com.jess.arms.base.BaseApplication
import java.io.File

class H5FileProviderImpl : H5NebulaFileProvider {
    override fun getUriForFile(file: File?): Uri {
        return FileProvider.getUriForFile(BaseApplication.getInstance(), "com.jalralia.rc.app.talentcard_fs.provider", file!!)
    }
}
