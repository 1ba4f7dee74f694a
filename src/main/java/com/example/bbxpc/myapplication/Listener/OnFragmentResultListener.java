/*
 * Callback contract that forwards a fragment's request code, result code and result Intent.
 */
package com.example.bbxpc.myapplication.Listener;

import android.content.Intent;

public interface OnFragmentResultListener {
    void onFragmentResult(int requestCode, int resultCode, Intent data);
}
