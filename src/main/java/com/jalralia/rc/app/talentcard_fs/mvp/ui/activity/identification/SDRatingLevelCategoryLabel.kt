/*
 * Gives NormalListDialog the text for each TalentStandard row: its content, or "" when the item or
 * the content is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog

class SDRatingLevelCategoryLabel : NormalListDialog.OnGetContentListener<TalentStandard> {
    override fun getContent(talentStandard: TalentStandard?): String {
        if (talentStandard == null) return ""
        return talentStandard.content ?: ""
    }
}
