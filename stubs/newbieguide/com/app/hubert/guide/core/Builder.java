// Stand-in for NewbieGuide's Builder: collects a guide's pages and shows it (once per label unless alwaysShow); the short names are the forms the app calls.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    String label = "";
    boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder f(String label) {
        return setLabel(label);
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder b(boolean alwaysShow) {
        return alwaysShow(alwaysShow);
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder a(GuidePage page) {
        return addGuidePage(page);
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }

    public Controller j() {
        return show();
    }
}
