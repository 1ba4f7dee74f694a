/*
 * Builds each page lazily from its class by reflection and caches the instance per position, so
 * the adapter always returns the same fragment for a position. The titles list is read by position
 * and must be at least as long as the class list.
 */
package com.obdalia.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per fragment class, titled. Each page is made once and kept, so getItem gives the page
 * that is shown; it gets its position as the argument "position".
 */
public class MStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Class<?>> fragments;
    private final List<String> titles;
    private final Fragment[] pages;

    public MStatePagerAdapter(FragmentManager fm, List<Class<?>> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        pages = new Fragment[fragments.size()];
    }

    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            try {
                // newInstance needs a public constructor with no arguments; a failure is rethrown
                // as IllegalStateException.
                pages[position] = (Fragment) fragments.get(position).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Bundle bundle = new Bundle();
            // This is set only when the page is first made, so the page built for position 2
            // always reads 2 from its arguments.
            bundle.putInt("position", position);
            pages[position].setArguments(bundle);
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
