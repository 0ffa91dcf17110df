package com.evmeren.magicer.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.evmeren.magicer.base.MagicerApp;

/**
 * Small UI helpers: toasts through MagicerApp's Toaster, hiding the soft keyboard, dp conversion,
 * screen size and the two-decimal amount input.
 */
public class ToastUtil {

	/**
	 * Shown through the app's single toast, so a new message replaces the one showing.
	 */
	public static void show(String text) {
		MagicerApp.getInstance().getToaster().display(text, Toast.LENGTH_SHORT);
	}

	/**
	 * Hides the soft keyboard of the activity's window, whichever view has the focus.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		View view = focus != null ? focus : activity.getWindow().getDecorView();
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static int dpToPx(Context context, float dp) {
		return DensityUtil.dip2px(context, dp);
	}

	/**
	 * {width, height} in pixels.
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[]{metrics.widthPixels, metrics.heightPixels};
	}

	/**
	 * Limits the field to a number with at most two decimals.
	 */
	public static void setMoneyFilter(EditText editText) {
		editText.addTextChangedListener(new DecimalTextWatcher(editText));
	}
}
