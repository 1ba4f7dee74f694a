/*
 * Binds SetActivity's view fields and click handlers. bind finds each required view in source by
 * id and casts it into the matching field. Four of the views also get a debouncing listener that
 * forwards every accepted click to target.onClick, which picks the action by view id. unbind
 * clears the six fields. Each lookup fails if its id is missing from the inflated layout, so these
 * ids must match the activity's layout.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.widget.SwitchButton.SwitchButton;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.sb_wifi, "field 'sb_wifi'");
        target.sb_wifi = finder.castView(view, R.id.sb_wifi, "field 'sb_wifi'");
        view = finder.findRequiredView(source, R.id.sb_msg, "field 'sb_msg'");
        target.sb_msg = finder.castView(view, R.id.sb_msg, "field 'sb_msg'");
        // btn_exit and layout_cache are each stored in a field and also given a click listener.
        // The local view variable is reused, so the listener must be attached before view is
        // reassigned.
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onClick'");
        target.btn_exit = finder.castView(view, R.id.btn_exit, "field 'btn_exit'");
        // DebouncingOnClickListener ignores a second click that arrives before the main thread has
        // handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_cache, "field 'layout_cache' and method 'onClick'");
        target.layout_cache = finder.castView(view, R.id.layout_cache, "field 'layout_cache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
        target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
        // layout_swipebtn_wifi and layout_update have no fields here; only their clicks are wired.
        view = finder.findRequiredView(source, R.id.layout_swipebtn_wifi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_update, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.tv_version = null;
        target.sb_wifi = null;
        target.sb_msg = null;
        target.btn_exit = null;
        target.layout_cache = null;
        target.tv_cache = null;
    }
}
