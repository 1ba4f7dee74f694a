/*
 * Activity that finishes as soon as it is created and sets no content of its own.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.app.Activity;
import android.os.Bundle;

public class TransparentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
