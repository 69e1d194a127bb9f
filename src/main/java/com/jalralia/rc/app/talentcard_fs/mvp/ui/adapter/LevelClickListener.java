/*
 * Groups two callbacks for level tabs: choosing a sort by id, and scrolling to a sort by index.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

public interface LevelClickListener {

    interface ClickSortListener {
        void onSortClicked(int sortId);
    }


    interface ClickScrollListener {
        void onScrollClicked(int sortIndex);
    }

}
