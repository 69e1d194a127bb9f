package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context

/**
 * Re-identification for Shunde: the same steps as ReIdentificationProxy, whose "SD" branches pick
 * the Shunde endpoints and screen once the certification type is set to "SD".
 */
class SDReIdentificationProxy(context: Context) : ReIdentificationProxy(context)
