/*
 * Empty class with no fields, so only its type carries any meaning.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

class CarServiceUseEvent
