/*
 * Empty class with no fields, so code can tell it apart only by its type.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

class StopProgressEvent
