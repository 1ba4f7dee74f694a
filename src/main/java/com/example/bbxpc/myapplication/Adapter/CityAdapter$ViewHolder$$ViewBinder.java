/*
 * Binds CityAdapter.ViewHolder from a row view. tvCity is cast to its TextView type, while content
 * is stored as a plain View without a cast. Both ids are required, and unbind sets both fields
 * back to null.
 */
package com.example.bbxpc.myapplication.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = view;
    }

    @Override public void unbind(T target) {
        target.tvCity = null;
        target.content = null;
    }
}
