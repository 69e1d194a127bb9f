/*
 * Gives NormalListDialog the label for each TalentStandard rating-standard option, taken from its
 * content, with a null item shown as an empty string.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog

class SDRcpdRatingStandardCategoryLabel : NormalListDialog.OnGetContentListener<TalentStandard> {
    override fun getContent(item: TalentStandard?): String {
        return item?.content ?: ""
    }
}
