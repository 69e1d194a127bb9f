/*
 * Dagger component for four password-related activities, all drawing on SetPayPasswordModule and
 * the provision methods AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.BankCardVerifyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.CodeSetPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ResetPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.SetPayPasswordActivity;

import dagger.Component;

/**
 * Only bindings AppComponent declares as provision methods are visible here; ActivityScope objects
 * are shared only within one built instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetPayPasswordModule.class)
public interface SetPayPasswordComponent {

    /**
     * Fills the set-password activity's injected fields.
     */
    void injectSetPayPasswordActivity(SetPayPasswordActivity activity);

    /**
     * Fills the reset-password activity's injected fields.
     */
    void injectResetPasswordActivity(ResetPasswordActivity activity);

    /**
     * Fills the card-verify activity's injected fields.
     */
    void injectBankCardVerifyActivity(BankCardVerifyActivity activity);

    /**
     * Fills the code-based password activity's injected fields.
     */
    void injectCodeSetPasswordActivity(CodeSetPasswordActivity activity);
}
