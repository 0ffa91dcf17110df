/*
 * A two-button dialog whose layout comes from a caller-supplied resource ID. Only the
 * three-argument constructor inflates that layout, sizes the window to three quarters of the
 * screen width, and injects the annotated title, content and button views with xUtils; the other
 * constructors leave those fields null. Clicks on confirm and cancel go to the
 * ShakeDialogListener, and the dialog does not dismiss itself on either. The text setters change a
 * view only when given non-empty text.
 */
package com.evmeren.magicer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ShakeDialog extends Dialog {

    /**
     * Set only by the layout constructor; the other constructors leave it null.
     */
    private Context context;
    private ShakeDialogListener listener;

    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.tv_content)
    private TextView contentView;

    @ViewInject(R.id.btn_confirm)
    private Button confirmButton;

    @ViewInject(R.id.btn_cancel)
    private Button cancelButton;

    /**
     * Looked up by ID in initLayout; these three may be null when the layout lacks them, and every
     * use checks for that.
     */
    private View dividerView; //分割线

    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    /**
     * These constructors inflate nothing, so the injected views stay null and the null-checking
     * setters do nothing.
     */
    public ShakeDialog(Context context,boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context,cancelable, cancelListener);
    }

    public ShakeDialog(Context context) {
        super(context);
    }

    /**
     *
     * @param context
     * @param resourceId 布局ID
     * @param listener
     */
    public ShakeDialog(Context context, int resourceId, ShakeDialogListener listener) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.listener = listener;
        // Must run after context is assigned, since initLayout inflates with it.
        initLayout(resourceId);

    }

    private void initLayout(int resourceId){
        LayoutInflater cInflater = LayoutInflater.from(context);
        // Inflated without a parent; setContentView then supplies the root's layout params.
        View view = cInflater.inflate(resourceId, null);
        this.setContentView(view);

        dividerView = view.findViewById(R.id.line_y);
        topLayout = view.findViewById(R.id.ll_top);
        bottomLayout = view.findViewById(R.id.ll_bottom);

        // setPadding replaces all four sides, so the top section ends with zero left, top and
        // right padding and only this bottom padding.
        int margin50 = ToastUtil.dpToPx(context, 50);

        if(topLayout != null && bottomLayout != null){
            topLayout.setPadding(0, 0, 0, margin50);
        }

        WindowManager windowManager = getWindow().getWindowManager();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math truncates; e.g. a 1080-pixel-wide display gives an 810-pixel-wide dialog.
        params.width = windowManager.getDefaultDisplay().getWidth() * 3 / 4;
        getWindow().setAttributes(params);

        // Injection runs last; until it does the @ViewInject fields are null, and it is also what
        // binds onButtonClick to the two buttons.
        ViewUtils.inject(this, view);
    }

    @OnClick({R.id.btn_confirm,R.id.btn_cancel})
    public void onButtonClick(View view){
        // With no listener a click does nothing; dismissing is left to the listener.
        switch(view.getId()){
            case R.id.btn_confirm:
                if(this.listener != null){
                    this.listener.onConfirm(this);
                }
                break;
            case R.id.btn_cancel:
                if(this.listener != null){
                    this.listener.onCancel(this);
                }
                break;
        }
    }


    public void setDismissible(boolean dismissible){
        // Back-key cancel and tap-outside cancel are switched together.
        this.setCancelable(dismissible);
        this.setCanceledOnTouchOutside(dismissible);
    }

    /**
     * 设置标题文本
     * @param text
     */
    public void setTitleText(String text){
        // Null or empty text is ignored, leaving the previous text and visibility unchanged.
        if(this.titleView != null && !TextUtils.isEmpty(text)){
            this.titleView.setText(text);
            this.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置内容文本
     * @param text
     */
    public void setContentText(String text){
        if(this.contentView != null && !TextUtils.isEmpty(text)){
            this.contentView.setText(text);
            this.contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setButtonTexts(String confirmText,String cancelText){
        if(this.confirmButton != null){
            // Empty text hides the button and the divider, leaving a one-button dialog; e.g.
            // setButtonTexts("OK", null) shows only confirm.
            if(!TextUtils.isEmpty(confirmText)){
                this.confirmButton.setText(confirmText);
            }else{
                if(dividerView != null){
                    dividerView.setVisibility(View.GONE);
                }
                this.confirmButton.setVisibility(View.GONE);
            }
        }
        if(this.cancelButton != null){
            if(!TextUtils.isEmpty(cancelText)){
                this.cancelButton.setText(cancelText);
            }else{
                if(dividerView != null){
                    dividerView.setVisibility(View.GONE);
                }
                this.cancelButton.setVisibility(View.GONE);
            }
        }
    }

    public void setTextSizes(int titleSize,int contentSize,int buttonSize){
        // Unlike the other setters this has no null checks, so it needs the layout constructor and
        // all four views; the one-argument setTextSize takes scaled pixels.
        this.titleView.setTextSize(titleSize);
        this.contentView.setTextSize(contentSize);
        this.confirmButton.setTextSize(buttonSize);
        this.cancelButton.setTextSize(buttonSize);
    }

    /**
     * Dialog监听接口
     */
    public interface ShakeDialogListener{
        /**
         * Both callbacks receive the dialog so the handler can dismiss or keep it.
         */
        public void onConfirm(ShakeDialog dialog);
        public void onCancel(ShakeDialog dialog);
    }

}
