/*
 * Gives NormalListDialog the text to show for each TalentStandard row: the item's content, or an
 * empty string when the item is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog

class SDRcpdRatingLevelCategoryLabel : NormalListDialog.OnGetContentListener<TalentStandard> {
    override fun getContent(item: TalentStandard?): String {
        return item?.content ?: ""
    }
}
