/*
 * Declares an activity-scoped component whose only method injects a MsgCenterActivity, drawing
 * bindings from MsgCenterModule and from AppComponent.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MsgCenterModule.class, dependencies = AppComponent.class)
public interface MsgCenterComponent {
    void injectMsgCenterActivity(MsgCenterActivity activity);
}
