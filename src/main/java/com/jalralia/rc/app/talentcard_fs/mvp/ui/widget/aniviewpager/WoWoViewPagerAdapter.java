/*
 * Supplies the guide pager with count fragments, each showing a plain view filled with one colour
 * from colorsRes. The Builder collects the fragment manager, count and colour array and passes
 * them to the private constructor without checks. getItem makes a fresh ColorPage for a position
 * and hands it the colour resource id through its arguments Bundle, which ColorPage reads back
 * when it builds its view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the guide pager: count plain pages, each filled with its colour.
 */
public class WoWoViewPagerAdapter extends FragmentStatePagerAdapter {
    private final int count;
    /**
     * Indexed by page position, so it needs at least count entries: getItem for a position past
     * its end throws ArrayIndexOutOfBoundsException, and a null entry throws when unboxed.
     */
    private final Integer[] colorsRes;

    private WoWoViewPagerAdapter(FragmentManager fragmentManager, int count, Integer[] colorsRes) {
        // Only the page on screen is moved to the resumed state; the other live pages stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.colorsRes = colorsRes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ColorPage page = new ColorPage();
        Bundle args = new Bundle();
        args.putInt("colorRes", colorsRes[position]);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return count;
    }

    public static class ColorPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            // The colour id travels in the arguments, so a fragment recreated from saved state
            // still finds it.
            view.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), requireArguments().getInt("colorRes")));
            return view;
        }
    }

    public static class Builder {
        private FragmentManager fragmentManager;
        private int count;
        private Integer[] colorsRes;

        public Builder fragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder colorsRes(Integer[] colorsRes) {
            this.colorsRes = colorsRes;
            return this;
        }

        public WoWoViewPagerAdapter build() {
            return new WoWoViewPagerAdapter(fragmentManager, count, colorsRes);
        }
    }
}
