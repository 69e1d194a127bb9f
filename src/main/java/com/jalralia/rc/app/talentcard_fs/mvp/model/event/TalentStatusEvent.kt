/*
 * Data class with one mutable, nullable status string, so equality compares status.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

data class TalentStatusEvent (
        var status:String?
)
