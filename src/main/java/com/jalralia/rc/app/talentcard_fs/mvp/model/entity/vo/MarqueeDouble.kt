package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import java.io.Serializable

/**
 * Either item may be null. Java serialization of a non-null item fails unless Marquee is
 * Serializable too.
 */
class MarqueeDouble : Serializable {
    var marquee1: Marquee? = null
    var marquee2: Marquee? = null
}
