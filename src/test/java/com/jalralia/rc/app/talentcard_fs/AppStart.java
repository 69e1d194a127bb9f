package com.jalralia.rc.app.talentcard_fs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.core.RouterHub;

/**
 * The start runner (README): boots the manifest's Application with the back-end stand-in running,
 * opens the launcher as a user would (agreeing to the first run's consent dialog), prints the texts on the screen and saves a screenshot.
 * With -Dstart.route=/group/Screen it opens that screen through its ARouter route instead, and with
 * -Dstart.phone=... -Dstart.password=... it logs that user in through the password screen first.
 * Not a test of its own: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", back-end at " + System.getProperty("talent.server"));
        Backend.awaitRouter();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent next;
        Activity shown = null;
        String route = System.getProperty("start.route");
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            System.out.println("Logging in " + phone);
            RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, System.getProperty("start.password", ""));
            org.robolectric.Shadows.shadowOf(app).clearNextStartedActivities();
        }
        if (route != null) {
            // a screen of the app opened through its route, as the app's own links open it
            System.out.println("Opening " + route);
            ARouter.getInstance().build(route).navigation(app);
        } else if (launcher == null) {
            // the launcher (the app module's SplashActivity) is not in the build yet: open the
            // log-in screen through its route, as the app does for a user who is not logged in
            System.out.println("No launcher activity is in the build yet; opening " + RouterHub.LOGIN_ACTIVITY);
            ARouter.getInstance().build(RouterHub.LOGIN_ACTIVITY).navigation();
        } else {
            shown = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            ShadowLooper.idleMainLooper();
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) { // first run: the consent dialog, agreed to as a user does
                Thread.sleep(1000);
                ShadowLooper.idleMainLooper();
                System.out.println("Dialog on " + shown.getClass().getName() + ":");
                printTexts(consent.getWindow().getDecorView());
                consent.findViewById(R.id.tv_know).performClick();
            }
        }
        next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 20; i++) { // the screen's first loads answer on io threads
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        System.out.println("Screen: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + shown.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
