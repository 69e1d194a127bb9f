/*
 * Wraps one non-null Message.ResultBean, fixed when the instance is built.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message

class ReadMsgEvent(val msg: Message.ResultBean)
