/*
 * Holds a single Int color, set at construction and read-only afterwards.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

class ChangeToolbarEvent(val color: Int)
