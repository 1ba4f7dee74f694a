/*
 * A ButterKnife view binder for CityActivity. bind looks up four required views in the source,
 * casts each one and stores it in the matching CityActivity field. unbind sets those same four
 * fields back to null.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;
import com.obdalia.PinnedHeader.IndexBar.widget.IndexBar;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {

	  @Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    // findRequiredView fails if the id is not in the inflated layout, and the quoted text
	    // names the field in that error. castView then checks that the view has the type the field
	    // expects.
	    view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
	    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
	    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
	    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
	    view = (View) finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
	    target.mTvSideBarHint = (TextView) finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
	    view = (View) finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
	    target.mIndexBar = (IndexBar) finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
	  }

	  @Override public void unbind(T target) {
		    // Once unbind has run, the target can no longer reach these views through its fields.
		    target.mRv = null;
		    target.et_search = null;
		    target.mTvSideBarHint = null;
		    target.mIndexBar = null;
	  }
}
