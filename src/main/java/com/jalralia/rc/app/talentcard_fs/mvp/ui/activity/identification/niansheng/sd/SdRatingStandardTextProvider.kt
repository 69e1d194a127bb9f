/*
 * Gives the list dialog each TalentStandard's content as display text. It uses an empty string
 * when the item or its content is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog

/**
 * 列表对话框中显示认定标准的内容
 */
class SdRatingStandardTextProvider : NormalListDialog.OnGetContentListener<TalentStandard> {
    override fun getContent(data: TalentStandard?): String {
        return data?.content ?: ""
    }
}
