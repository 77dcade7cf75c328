/*
 * Shows a full-screen loading view in a Dialog styled loadingStyle; the dialog is built once in
 * the constructor and reused by show and close.
 */
package com.elvitro.tennews.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;

public class LoadingDialog {
	private Dialog mDialog;

	public LoadingDialog(Context context) {
		// The layout is inflated with the application context, while the Dialog itself uses the
		// caller's context.
		View view = View.inflate(AppUtils.getContext(), R.layout.view_loading, null);
		mDialog = new Dialog(context, R.style.loadingStyle);
		mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isShowing() {
		return mDialog.isShowing();
	}

	public void setCancelable(boolean isCancelable) {
		mDialog.setCancelable(isCancelable);
	}

	public void show() {
		mDialog.show();
	}

	public void close() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
