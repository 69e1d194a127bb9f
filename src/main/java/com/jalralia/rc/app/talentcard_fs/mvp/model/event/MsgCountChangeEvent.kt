/*
 * Holds one read-only Int count, which defaults to zero when omitted.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

class MsgCountChangeEvent(val count:Int =0)
