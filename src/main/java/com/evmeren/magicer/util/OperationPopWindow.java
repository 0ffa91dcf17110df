/*
 * Builds a full-width popup whose content is an operation grid with a close button. The
 * constructor that takes the activity inflates the layout and hands the grid and the window to a
 * GridSetupListener, which fills the grid. After that, showAnchored places the window relative to
 * a view, and a tap on the close button dismisses it.
 */
package com.evmeren.magicer.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.view.MyGridView;

public class OperationPopWindow extends PopupWindow implements View.OnClickListener {

    private ClientManageActivity activity;
    private ImageView closeButton;
    private MyGridView operationGrid;

    /**
     * Called once from setupContent, after the grid is found and before the animation and touch
     * settings are applied, so the caller can fill the grid and keep the window to dismiss it
     * later.
     */
    public interface GridSetupListener {
        void onGridReady(MyGridView gridView, PopupWindow window);
    }

    /**
     * Only this constructor builds the content and sets activity. The other constructors leave
     * activity null, and showAnchored needs it for dpToPx.
     */
    public OperationPopWindow(ClientManageActivity activity, int nodeType, GridSetupListener setupListener) {
        super(activity);

        // Must be assigned before setupContent, which inflates the layout from this activity.
        this.activity = activity;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        setupContent(nodeType, setupListener);
    }


    public OperationPopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OperationPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public OperationPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupContent(int nodeType, GridSetupListener setupListener) {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);


        // Inflated with a null parent because the PopupWindow, not a view hierarchy, owns this
        // view.
        View view = layoutInflater.inflate(R.layout.dialog_operation, null);
        // 设置弹出窗体的View
        this.setContentView(view);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        operationGrid = (MyGridView) view.findViewById(R.id.gv_operation);

        // The listener is optional; without it the grid stays empty.
        if (setupListener != null) {
            setupListener.onGridReady(operationGrid, this);
        }

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style_3);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Together with setFocusable(true), this lets the window take input and close when the
        // user taps outside it.
        this.setOutsideTouchable(true);

    }

    public void showAnchored(View anchor) {

        // The y offset moves the window up by the anchor's height plus ToastUtil.dpToPx(activity,
        // 20); if that call returns 40 and the anchor is 48 px tall, the offset is -88.
        showAsDropDown(anchor, 0, -anchor.getHeight() - ToastUtil.dpToPx(activity, 20));
    }

    @Override
    public void onClick(View v) {
        // Only closeButton registers this listener, so every click here comes from the close
        // button.
        dismiss();
    }
}
