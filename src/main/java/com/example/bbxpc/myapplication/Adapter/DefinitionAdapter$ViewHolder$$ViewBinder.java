package com.example.bbxpc.myapplication.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvebex.fashionworld.R;

/**
 * tv_name is looked up through the imported R class and tv_title through com.garvebex.R. These
 * must match the ids used in the holder's annotations.
 */
public class DefinitionAdapter$ViewHolder$$ViewBinder<T extends DefinitionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, com.garvebex.R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, com.garvebex.R.id.tv_title, "field 'tv_title'");
    }

    /**
     * Clears both text view references.
     */
    @Override public void unbind(T target) {
        target.tv_name = null;
        target.tv_title = null;
    }
}
