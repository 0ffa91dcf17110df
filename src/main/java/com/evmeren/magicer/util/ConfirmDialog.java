/*
 * Shows an AlertDialog whose content is a caller-supplied layout, and passes clicks on its cancel
 * and confirm buttons to a ConfirmListener. Each call to show() creates a new dialog.
 * setCancelable and dismiss act on the most recent dialog and do nothing before the first show().
 * The xUtils injection runs after the layout is set, and it binds onButtonClick to the views with
 * those two ids.
 */
package com.evmeren.magicer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evmeren.magicer.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 编辑框
 */
public class ConfirmDialog {
    /**
     * Null until show() runs, then replaced by a new dialog on every show().
     */
    private AlertDialog dialog;
	private int layoutResId;
	private Activity activity;
	/**
	 * Public and read at click time, so it can be set or swapped after show(). While it is null,
	 * button clicks do nothing.
	 */
	public ConfirmListener listener;

    /**
     * Applied only when it differs from CENTER, and only on the next show().
     */
    public int gravity = Gravity.CENTER;

	public ConfirmDialog(Activity activity, int layoutResId) {
        this.activity = activity;
		this.layoutResId = layoutResId;
	}

	public void show(){
		dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
		Window window = dialog.getWindow();
		// Clearing these flags lets views in the custom layout take focus and use the soft
		// keyboard. SOFT_INPUT_STATE_VISIBLE asks for the keyboard to appear with the dialog.
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// The content is set after dialog.show(), directly on the window, and replaces the
		// builder's default view.
		window.setContentView(layoutResId);
		// Must come after setContentView, so the button views exist when the @OnClick handler is
		// bound.
		ViewUtils.inject(this, window.getDecorView());
		if (Gravity.CENTER != gravity) {
			window.setGravity(gravity);
		}
	}

    /**
     * 位置
     * @param g
     */
    public void setGravity(int g) {
        gravity = g;
    }

	/**
	 * Affects only a dialog that has already been shown. show() always resets both settings to
	 * true on the new dialog.
	 */
	public void setCancelable(boolean b){
		if(dialog != null)
		{
			dialog.setCancelable(b);
			dialog.setCanceledOnTouchOutside(b);
		}
	}
	public void dismiss(){
		if(dialog != null)
		{
			this.dialog.dismiss();
		}
	}


	/**
	 * Both callbacks receive this wrapper rather than the AlertDialog, so a listener closes the
	 * dialog by calling dismiss() on it.
	 */
	@OnClick({R.id.btn_cancel , R.id.btn_confirm})
	public void onButtonClick(View view){
		switch (view.getId()){
			case R.id.btn_cancel:
                if(listener != null){
                    listener.onCancel(this);
                }
				break;
			case R.id.btn_confirm:
				if(listener != null){
					listener.onConfirm(this);
				}
				break;
		}
	}

	public interface ConfirmListener{
		void onConfirm(ConfirmDialog dialog);
        void onCancel(ConfirmDialog dialog);
	}

}
