/*
 * One screen serves two password flows, chosen by the isForget intent extra. In forget mode the
 * user types a phone number, requests an SMS code through sendCode, then enters and confirms a new
 * password. In change mode the phone comes from the "phone" extra, the phone and code rows are
 * hidden, and the current password is required instead. onClick reads every field on each tap and
 * runs the checks in order, showing only the first failing message. resetPassword then posts
 * either updateForgetPassword or updatePassword. Three flags track the show or hide state of the
 * three password fields.
 */
package com.evmeren.magicer.activity.user;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.CodeCountdownTimer;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

/**
 * 个人中心：设置——修改密码，或忘记密码
 * 1、设置-修改密码
 * 传入用户手机号，第一个不可编辑的输入框
 * showTitledContent(R.layout.activity_forget_password, "修改密码");
 * 验证码，第二个输入框，隐藏
 * 重置密码，第三个输入框
 * 确认密码，第四个输入框
 * 
 * 2、登录界面-忘记密码
 * 输入手机号，第一个输入框
 * showTitledContent(R.layout.activity_forget_password, "忘记密码"); 
 * 验证码，第二个输入框
 * 重置密码，第三个输入框
 * 确认密码，第四个输入框
 */
public class ForgetPasswordActivity extends BaseActivity {
	
	@ViewInject(R.id.et_forgetpwd_telephone)
	private TextView phoneView;	//手机号码
	
	@ViewInject(R.id.et_forgetpwd_code)
	private TextView codeView;		//验证码
	
	@ViewInject(R.id.et_forgetpwd_resetpwd)
	private EditText newPwdEdit;		//重置密码
	
	@ViewInject(R.id.et_forgetpwd_surepwd)
	private EditText confirmPwdEdit;		//确认密码
	
	@ViewInject(R.id.et_current_pwd)
	private EditText currentPwdEdit;		//当前密码
	
	@ViewInject(R.id.ib_current_show)
	private ImageButton currentPwdToggle;	//显示当前密码
	
	@ViewInject(R.id.btn_sure)
	private Button sureButton;		//确认按钮
	
	@ViewInject(R.id.btn_get_code)
	Button getCodeButton;		//获取验证码
	
	@ViewInject(R.id.rl_code)
	private RelativeLayout codeLayout;		//验证码
	
	@ViewInject(R.id.rl_current_psw)
	private RelativeLayout  currentPwdLayout;		//当前密码
	
	@ViewInject(R.id.ll_phone)
	private LinearLayout phoneLayout;		//手机号码
	
	@ViewInject(R.id.view_line)
	private View lineView;	//划线

	/**
	 * Each visibility flag starts true, meaning the next tap on its eye button will reveal the
	 * text.
	 */
	private boolean newPwdVisible = true;	// 重置密码 控制是否显示登录密码
	private boolean confirmPwdVisible = true;	//确认密码 控制是否显示登录密码
	private boolean currentPwdVisible=true;//当前密码
	
	CodeCountdownTimer codeTimer; // 验证码计时器
	private String phoneNumber;//电话号码
	@ViewInject(R.id.ib_resetpwd_show)
	private ImageButton newPwdToggle;	//显示或隐藏登录密码
	
	@ViewInject(R.id.ib_surepwd_show)
	private ImageButton confirmPwdToggle;// 登录密码显示隐藏按钮
	
	private boolean forgetMode;	//true：忘记密码 false：修改密码
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Defaults to false, so an intent without isForget opens change mode, which then reads the
		// "phone" extra.
		forgetMode=getIntent().getBooleanExtra("isForget", false);
		if(forgetMode){
			showTitledContent(R.layout.activity_forget_password, "忘记密码"); // 初始化布局
		}else {
			showTitledContent(R.layout.activity_forget_password, "修改密码");
			Bundle bundle=getIntent().getExtras();
			// Change mode relies on the caller passing phone, as PersonInfoActivity does for its
			// password row.
			phoneNumber=bundle.getString("phone");
		}
		ViewUtils.inject(this);
		initViews();
	}

	/** 初始化布局 */
	public void initViews() {
		// 获取验证码按钮
		codeTimer = new CodeCountdownTimer(getCodeButton, 60000, 1000);
		if (forgetMode) {	//忘记密码
			currentPwdLayout.setVisibility(ViewGroup.GONE);
			lineView.setVisibility(ViewGroup.GONE);
		}else {		//修改密码
			codeLayout.setVisibility(ViewGroup.GONE);
			phoneLayout.setVisibility(ViewGroup.GONE);
			// The hidden phone field is still filled and disabled, so onClick can read the number
			// from it in change mode too.
			phoneView.setEnabled(false);
			phoneView.setText(phoneNumber);
		}
	}

	/** 按钮单击监听 */
	@OnClick({R.id.ib_surepwd_show, R.id.ib_resetpwd_show, R.id.btn_get_code,
			R.id.btn_sure,R.id.ib_current_show})
	public void onClick(View v) {
		// All fields are read on every click, whichever button fired. After trim, input of only
		// spaces counts as empty.
		String code = codeView.getText().toString().trim();
		String newPwd = newPwdEdit.getText().toString().trim();	//重置密码
		String confirmPwd = confirmPwdEdit.getText().toString().trim();	//确认密码
		String oldPwd = currentPwdEdit.getText().toString().trim();	//当前密码
		String phone = phoneView.getText().toString().trim();	//手机号码
		switch (v.getId()) {
			case R.id.btn_get_code:	// 获取验证码
				if ("".equals(phone)) {
					showToast("手机号不能为空");
				} else if (!StringUtils.isMobilePhone(phone)) {
					showToast("请输入正确的手机号");
				} else if (!ApiClient.INSTANCES.isNetworkAvailable(this)) {
					showToast("联网失败 请检测网络");
				} else {
					// The button is made unclickable before the request goes out, so repeated taps
					// don't ask for several codes.
					getCodeButton.setClickable(false);
					sendCode(phone);
				}
	
				break;
			case R.id.ib_current_show :
				// The flag is passed before it flips: it starts true, so the first tap shows the
				// plain text and the second masks it again.
				togglePasswordVisibility(currentPwdEdit, currentPwdToggle, currentPwdVisible);
				currentPwdVisible=!currentPwdVisible;
				break;
			case R.id.ib_resetpwd_show: // 判断新密码是否显示
				togglePasswordVisibility(newPwdEdit, newPwdToggle, newPwdVisible);
				newPwdVisible = !newPwdVisible;
				break;
			case R.id.ib_surepwd_show:// 判断确认密码是否显示
				togglePasswordVisibility(confirmPwdEdit, confirmPwdToggle, confirmPwdVisible);
				confirmPwdVisible = !confirmPwdVisible;
				break;
			case R.id.btn_sure: // 确认 
				// Checks run top to bottom and only the first failure gives a toast; the phone and
				// code checks apply in forget mode alone.
				if(forgetMode&&"".equals(phone)){
					showToast("手机号不能为空");
				} else if (forgetMode && !StringUtils.isMobilePhone(phone)) {
					showToast("请输入正确的手机号");
				} else if (forgetMode && "".equals(code)) {
					showToast("验证码不能为空");
				} else if (!forgetMode) {//修改密码
					// Change mode needs a non-empty current password that passes isValidPassword
					// (the message says 6 to 20 characters). The new password must also pass it
					// and equal the confirmation, and the network must be up.
					if (TextUtils.isEmpty(oldPwd)) {
						showToast("当前密码不能为空");
					} else if (!StringUtils.isValidPassword(oldPwd)) {
						showToast("当前密码输入有误 请输入6-20位密码 可数字和字母组合");
					}else if ("".equals(newPwd)) {
						showToast("新密码不能为空");
					} else if (!StringUtils.isValidPassword(newPwd)) {
						showToast("密码输入有误 请输入6-20位密码 可数字和字母组合");
					} else if (!newPwd.equals(confirmPwd)) {
						showToast("两次输入密码必须一致");
					} else if (!ApiClient.INSTANCES.isNetworkAvailable(this)) {
						showToast("联网失败 请检测网络");
					} else {
						// confirmPwd is sent as the new password; it equals newPwd here because
						// the match check above passed.
						resetPassword(phone, code, confirmPwd,oldPwd);
					}
				}else{//忘记密码
					if ("".equals(newPwd)) {
						showToast("新密码不能为空");
					} else if (!StringUtils.isValidPassword(newPwd)) {
						showToast("密码输入有误 请输入6-20位密码 可数字和字母组合");
					} else if (!newPwd.equals(confirmPwd)) {
						showToast("两次输入密码必须一致");
					} else if (!ApiClient.INSTANCES.isNetworkAvailable(this)) {
						showToast("联网失败 请检测网络");
					} else {
						// In forget mode oldPwd is passed along, but resetPassword adds it only
						// for change mode.
						resetPassword(phone, code, confirmPwd,oldPwd);
					}
				}
		
				break;
		}
	}
	/**
	 *  隐藏或显示密码 
	 *  @param editText EditText控件
	 *  @param imageButton ImageButton控件
	 *  @param isVisibility true:显示 false:隐藏
	 */
	private void togglePasswordVisibility(EditText editText, ImageView imageButton, boolean isVisibility){
		// True applies HideReturnsTransformationMethod, which shows the characters, and sets the
		// show icon. False masks them with PasswordTransformationMethod and sets the hide icon.
		if (isVisibility) {
			// 显示密码
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			imageButton.setImageResource(R.drawable.icon_pwd_show);
		} else {
			// 隐藏密码
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			imageButton.setImageResource(R.drawable.icon_pwd_hide);
		}
		// 将光标移动到EditText最后
		CharSequence text = editText.getText();
		// Swapping the transformation method can move the cursor, so it is set back to the end of
		// the text; EditText content is normally Editable and so Spannable.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
	
	/** 获取验证码 */
	public void sendCode(String phone) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		// Posts messagegroup no_method, messagename sendCode and the mobile number.
		// SendCodeCallback handles the reply; the last ResultCallback argument is false here but
		// true in resetPassword.
		paramsMap.put("messagegroup", "no_method"); // 设置访问组名
		paramsMap.put("messagename", "sendCode");
		paramsMap.put("mobile", phone);
		ApiClient.INSTANCES.doHttpPost(paramsMap,
				new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class,
						new SendCodeCallback(this),
						ForgetPasswordActivity.this, false));
	}


	/** 重新设置密码 
	 * @param newPassword 新密码
	 * @param oldPassword 原密码
	 * @param phone 手机号
	 * @param code 验证码
	 * */
	public void resetPassword(String phone,String code,String newPassword, String oldPassword) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("messagegroup", "no_method"); // 设置访问组名
		// Change mode sends updatePassword with oldPassword; forget mode sends
		// updateForgetPassword with mobile and code instead. Both add newPassword, and
		// ResetPasswordCallback handles the reply.
		if(!forgetMode){//修改密码 
			paramsMap.put("messagename", "updatePassword");
			paramsMap.put("oldPassword", oldPassword);
			
		}else {//忘记密码
			paramsMap.put("messagename", "updateForgetPassword");
			paramsMap.put("mobile", phone);
			paramsMap.put("code", code);
		}
		paramsMap.put("newPassword", newPassword);
		ApiClient.INSTANCES.doHttpPost(paramsMap,
				new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class,
						new ResetPasswordCallback(this),
						ForgetPasswordActivity.this, true));
	}
}
