/*
 * Declares an empty class; instances hold no data and no behaviour.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class SignCard {

}
