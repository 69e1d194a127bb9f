/*
 * Empty class with no fields; instances differ only by identity, never content.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

class ExchageOrderEvent
