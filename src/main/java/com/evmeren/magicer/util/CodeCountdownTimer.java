package com.evmeren.magicer.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the get-code button: while running the button is disabled and shows the seconds
 * left; at the end it gets its text back and is enabled again.
 */
public class CodeCountdownTimer extends CountDownTimer {

	private final Button button;
	private CharSequence originalText;

	public CodeCountdownTimer(Button button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The text is kept on the first tick, which comes right after start().
		if (originalText == null) {
			originalText = button.getText();
		}
		button.setEnabled(false);
		// Rounded up, so 59.6s left shows "60秒".
		button.setText((millisUntilFinished + 999) / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		if (originalText != null) {
			button.setText(originalText);
			originalText = null;
		}
		button.setEnabled(true);
	}
}
