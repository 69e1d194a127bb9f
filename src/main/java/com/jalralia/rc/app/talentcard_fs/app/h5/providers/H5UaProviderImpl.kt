/*
 * Adds a fixed client tag, after a space, to the container's default user-agent string.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.providers

import com.alipay.mobile.nebula.provider.H5UaProvider

class H5UaProviderImpl : H5UaProvider {

    override fun getUa(defaultUaStr: String): String {
        return "$defaultUaStr YouCaiKaClient/mPaaS"
    }
}
