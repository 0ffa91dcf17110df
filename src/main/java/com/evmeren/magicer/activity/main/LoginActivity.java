/*
 * Login screen: the phone field is prefilled from the stored user preferences, each input field
 * gets a clear button whose visibility follows both its text and its focus, and the eye button
 * flips the password between masked and plain text. When login is tapped, the phone number and
 * password are checked locally, phone first. Only a pair that passes both checks is posted to the
 * server as a dologin message, and the reply goes to a LoginResultCallback. A failed check only
 * shows a toast. The forgot-password link opens ForgetPasswordActivity with isForget set to true.
 */
package com.evmeren.magicer.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.user.ForgetPasswordActivity;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.et_telephone)
    private EditText    phoneInput;          // 电话号码输入框

    @ViewInject(R.id.iv_clear_phone)
    private ImageView   clearPhoneButton;    // 电话号码删除按钮

    @ViewInject(R.id.et_password)
    private EditText    passwordInput;       // 密码输入框

    @ViewInject(R.id.tv_forgetpwd)
    private TextView    forgetPasswordView;  // 忘记密码按钮

    @ViewInject(R.id.btn_login)
    private Button      loginButton;         // 登录按钮

    @ViewInject(R.id.ib_password_show)
    private ImageButton passwordToggle;      // 密码显示/隐藏按钮

    @ViewInject(R.id.iv_clear_psw)
    private ImageView   clearPasswordButton; // 密码删除按钮

    /***********************************************************************************************
     * 生命周期
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Must follow setContentView, because injection looks the annotated ids up in the inflated
        // layout, and must precede setupViews, which uses the injected fields.
        com.lidroid.xutils.ViewUtils.inject(this);
        setupViews();
    }

    /***********************************************************************************************
     * 功能方法
     **********************************************************************************************/
    /** 初始化页面控件 */
    private void setupViews() {
        // The field starts masked, and the hide icon set at the end of this method matches that
        // state; togglePasswordVisibility switches only between these two transformation types.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The last stored mobile number is filled in, or an empty string if none is saved; because
        // the text watcher is attached on the next line, this prefill does not change the clear
        // button's visibility.
        phoneInput.setText(PrefStore.USER.getString("userMobile", ""));
        phoneInput.addTextChangedListener(new ClearTextWatcher(phoneInput, clearPhoneButton));
        passwordInput.addTextChangedListener(new ClearTextWatcher(passwordInput, clearPasswordButton));
        // Focus also drives the clear buttons: gaining focus shows the button only when the field
        // already has text, and losing focus hides it.
        phoneInput.setOnFocusChangeListener(new FocusClearListener(clearPhoneButton));
        passwordInput.setOnFocusChangeListener(new FocusClearListener(clearPasswordButton));
        passwordToggle.setImageResource(R.drawable.icon_pwd_hide);
    }

    /***********************************************************************************************
     * 点击事件
     **********************************************************************************************/
    @OnClick({ R.id.iv_clear_phone, R.id.iv_clear_psw, R.id.ib_password_show, R.id.btn_login, R.id.tv_forgetpwd })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_clear_phone: // 清除电话号码输入框中的内容
            // Emptying the field fires ClearTextWatcher, which hides this clear button again.
            phoneInput.setText("");
            break;
        case R.id.iv_clear_psw: // 清除密码输入框中的内容
            passwordInput.setText("");
            break;
        case R.id.ib_password_show: // 密码的显示/隐藏
            togglePasswordVisibility();
            break;
        case R.id.btn_login: // 登录
            attemptLogin();
            break;
        case R.id.tv_forgetpwd: // 忘记密码
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            // SINGLE_TOP reuses a ForgetPasswordActivity that is already at the top of the stack
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isForget", true);
            startActivityWithAnim(intent);
            break;
        }
    }

    /***********************************************************************************************
     * 网络请求
     **********************************************************************************************/
    /** 执行登录操作 */
    private void attemptLogin() {
        /* 如果输入的是正常的电话号码和密码 */
        if (StringUtils.isMobilePhone(phoneInput.getText().toString())) {
            // Validation order matters: when both inputs are invalid, only the phone-number toast
            // is shown.
            if (StringUtils.isValidPassword(passwordInput.getText().toString())) {

                /** 登录接口的参数 */
                Map<String, String> params = new HashMap<String, String>();
                // messagename names the server operation; principal and password are sent exactly
                // as typed, with no trimming.
                params.put("messagename", "dologin");
                params.put("messagegroup", "no_method");
                params.put("principal", phoneInput.getText().toString());
                params.put("password", passwordInput.getText().toString());

                // The call does not block: the reply is parsed as LoginResult and handed to a
                // LoginResultCallback built with this activity, and this method returns at once.
                ApiClient.INSTANCES.doHttpPost(params,
                        new ApiClient.ResultCallback<LoginResult>(LoginResult.class,
                                new LoginResultCallback(LoginActivity.this), LoginActivity.this, true));

            } else {
                showToast("密码输入有误 请核实");
            }
        } else {
            showToast("手机号输入有误 请核实");
        }

    }

    /** 密码框TextView显示/隐藏密码（重写设置） */
    private void togglePasswordVisibility() {
        // Only the input type is logged, not the password text.
        LogUtils.v("文字类型" + passwordInput.getInputType());
        // Plain text is showing, so masking is restored and the hide icon set; if the
        // transformation were neither type, only the cursor move below would happen.
        if (passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordToggle.setImageResource(R.drawable.icon_pwd_hide);
        } else if (passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordToggle.setImageResource(R.drawable.icon_pwd_show);
        }
        // Keeps the cursor at the end of the text after the transformation change.
        passwordInput.setSelection(passwordInput.getText().length()); // 设置光标的移动位置到末尾
    }

    /**************************************************************************************************************
     * 内部类
     **************************************************************************************************************/

    /** 获取焦点时显示清除按钮失去焦点时不显示 的监听器 */
    private class FocusClearListener implements View.OnFocusChangeListener {
        /**
         * Each field gets its own listener instance bound to its own clear button.
         */
        private ImageView clearButton; // 清除按钮

        public FocusClearListener(ImageView iv) {
            this.clearButton = iv;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The cast requires this listener to be attached only to EditText views, as
                // setupViews does.
                if (!TextUtils.isEmpty(((EditText) v).getText())) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the field
                // does not shift when it hides.
                clearButton.setVisibility(View.INVISIBLE);
            }
        }

    }

    /** 输入框变化时删除按钮的显示/隐藏 监听器 */
    private class ClearTextWatcher implements TextWatcher {
        private EditText  editText;
        private ImageView clearButton;

        public ClearTextWatcher(EditText et, ImageView btn) {
            editText = et;
            clearButton = btn;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the field's current text: for example, typing one digit into an empty field
            // makes the button visible, and deleting it hides the button again.
            if (TextUtils.isEmpty(editText.getText())) {
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }

    }

}
