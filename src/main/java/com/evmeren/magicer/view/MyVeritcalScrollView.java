/*
 * A ScrollView that tells a listener once when scrolling reaches the bottom of its content. Each
 * scroll change runs the bottom check unless setCheckOnScroll(false) turned it off. After the
 * listener fires, further notices are held back until resetNotify() is called, so callers must
 * re-arm it to hear about the next bottom.
 */
package com.evmeren.magicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyVeritcalScrollView extends ScrollView {

    private OnBottomListener mListener;
    private boolean isSend2Bottom = true;// 是否允许发送到底部通知
    private boolean isCheck = true;

    public MyVeritcalScrollView(Context context) {
        super(context);
    }

    public MyVeritcalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVeritcalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isCheck) {
            checkIsBottom();
        }

    }

    public void setOnBottomListener(OnBottomListener onBottomListener) {
        mListener = onBottomListener;
    }


    private void checkIsBottom() {
        View view = getChildAt(0);
        if (isSend2Bottom) {
            // Bottom means the child's measured height is at most scroll offset plus viewport
            // height; e.g. content 2000 and height 800 fire once scrollY reaches 1200.
            if (view != null && view.getMeasuredHeight() <= getScrollY() + getHeight()) {
                if (mListener != null) {
                    // The flag is cleared only when a listener is set, so a bottom hit with no
                    // listener leaves notification armed.
                    isSend2Bottom = false;
                    mListener.onBottomReached();
                }
            } else if (getScrollY() == 0) {
            }
        }

    }

    public void setCheckOnScroll(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void resetNotify() {
        isSend2Bottom = true;
    }

    public interface OnBottomListener {
        void onBottomReached();
    }
}
