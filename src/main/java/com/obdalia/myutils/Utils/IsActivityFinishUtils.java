/*
 * Reports whether a context's Activity is finishing; a null context counts as finished, and a
 * context that is not an Activity throws ClassCastException.
 */
package com.obdalia.myutils.Utils;

import android.app.Activity;
import android.content.Context;

public class IsActivityFinishUtils {
	public static boolean isActivityFinish(Context context) {
		boolean isFinish = true;
		if (context != null) {
			Activity act = ((Activity) context);
			if (!act.isFinishing()) {
				isFinish = false;
			}
		}
		return isFinish;
	}
}
