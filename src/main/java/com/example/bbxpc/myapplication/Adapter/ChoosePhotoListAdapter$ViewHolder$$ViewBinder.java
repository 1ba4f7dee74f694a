/*
 * Binds the holder's iv_photo to the required R.id.iv_photo view found in source, failing if the
 * row has no such id; unbind sets it back to null.
 */
package com.example.bbxpc.myapplication.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class ChoosePhotoListAdapter$ViewHolder$$ViewBinder<T extends ChoosePhotoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
        target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    }

    @Override public void unbind(T target) {
        target.iv_photo = null;
    }
}
