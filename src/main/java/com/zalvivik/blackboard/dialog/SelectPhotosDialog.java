/*
 * Dialog built from dialog_select_photos that exposes album, camera and cancel buttons for callers
 * to wire up. showDialog just calls the guarded show.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalvivik.blackboard.R;

public class SelectPhotosDialog extends Dialog {
	private Context c;
	public View view;
	private Button cancelBtn, cameraBtn, albumBtn;

	public SelectPhotosDialog(Context context, int theme) {
		super(context, theme);
		view = View.inflate(context, R.layout.dialog_select_photos, null);
		setContentView(view);
		c = context;
		// Lookups go through the inflated view, which is already the content, so they match what
		// the dialog displays.
		albumBtn = (Button) view.findViewById(R.id.albumBtn);
		cameraBtn = (Button) view.findViewById(R.id.cameraBtn);
		cancelBtn = (Button) view.findViewById(R.id.cancelBtn);

	}


	/**
	 * Cancelling a hidden dialog does nothing, and neither does showing a visible one, so callers
	 * need not check first.
	 */
	@Override
	public void cancel() {
		if (isShowing()) super.cancel();
	}

	@Override
	public void show() {
		if (!isShowing()) super.show();
	}


	/**
	 * The three cached buttons are not looked up again when the content is replaced.
	 */
	public void setView(View view) {
		this.view = view;
		setContentView(view);
	}

	public View getView() {
		return this.view;
	}


	public void showDialog() {
		show();
	}

	public Button getCancelBtn() {
		return cancelBtn;
	}

	public void setCancelBtn(Button cancelBtn) {
		this.cancelBtn = cancelBtn;
	}

	public Button getCameraBtn() {
		return cameraBtn;
	}

	public void setCameraBtn(Button cameraBtn) {
		this.cameraBtn = cameraBtn;
	}

	public Button getAlbumBtn() {
		return albumBtn;
	}

	public void setAlbumBtn(Button albumBtn) {
		this.albumBtn = albumBtn;
	}
}
