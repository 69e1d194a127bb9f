/*
 * Hosts TalentCenterFragment in the container view of talent_center_activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.ui.main.TalentCenterFragment

class TalentCenterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.talent_center_activity)
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores it; commitNow applies this synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.jess.arms.R.id.container, TalentCenterFragment.newInstance())
                .commitNow()
        }
    }
}
