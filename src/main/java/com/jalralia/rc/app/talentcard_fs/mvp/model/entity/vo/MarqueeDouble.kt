package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import java.io.Serializable

/**
 * Either item may be null. Marquee is Serializable too, so a pair serializes with its items.
 */
class MarqueeDouble : Serializable {
    var marquee1: Marquee? = null
    var marquee2: Marquee? = null
}
