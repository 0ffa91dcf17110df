/*
 * Click handler that closes the given activity: it hides the soft keyboard, finishes the activity,
 * then plays the right-slide exit animation.
 */
package com.evmeren.magicer.base;

import android.view.View;

import com.evmeren.magicer.R;
import com.evmeren.magicer.util.ToastUtil;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.hideKeyboard(activity);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
