/*
 * Label provider for a NormalListDialog of TalentStandard items; it returns the item's content, or
 * an empty string if either is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.view.dialog.NormalListDialog

class CCRatingCategoryLabel internal constructor(): NormalListDialog.OnGetContentListener<TalentStandard> {
    override fun getContent(t: TalentStandard?): String {
        return t?.content.orEmpty()
    }
}
