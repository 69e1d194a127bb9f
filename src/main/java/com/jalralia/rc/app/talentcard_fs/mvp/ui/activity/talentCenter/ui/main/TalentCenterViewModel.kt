package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.ui.main

import androidx.lifecycle.ViewModel

/**
 * Holds no state yet. TalentCenterFragment obtains it through ViewModelProvider.
 */
class TalentCenterViewModel : ViewModel() {
    // TODO: Implement the ViewModel
}
