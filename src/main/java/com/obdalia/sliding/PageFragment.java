package com.obdalia.sliding;

import android.support.v4.app.Fragment;

/**
 * One page of a SimplePagerFragment.
 */
public abstract class PageFragment extends Fragment {
}
