/*
 * A ButterKnife binder for FeedbackActivity. It fetches the photo list and the text field into
 * their fields, and routes clicks on the add-picture and confirm views to target.onClick through
 * debouncing listeners. unbind clears only the two fields.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvebex.fashionworld.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {

	  @Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
	    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");

		  view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.et_feedback, "field 'et_feedback'");
		  target.et_feedback = (EditText) finder.castView(view, com.example.bbxpc.myapplication.R.id.et_feedback, "field 'et_feedback'");
	    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.iv_addpicture, "method 'onClick'");
	    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
	    // onClick only once.
	    view.setOnClickListener(new DebouncingOnClickListener() {
		      @Override public void doClick(View p0) {
		        target.onClick(p0);
		      }
		    });
	    // Both views call the same onClick, which tells them apart by view id.
	    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.btn_confirm, "method 'onClick'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
		      @Override public void doClick(View p0) {
		        target.onClick(p0);
		      }
		    });
	  }

	  /**
	   * The click listeners stay attached to the views; only the two field references are cleared.
	   */
	  @Override public void unbind(T target) {
	    target.recyclerview = null;
	    target.et_feedback = null;
	  }

}
