/*
 * Screen for changing the phone number in two steps: request a code for the typed number, then
 * submit the number and code as an updateMobile post. The current number comes from the phone
 * extra and is appended to the info text. Getting a code disables the button until
 * SendRegisterCodeCallback re-enables it. On success that callback also starts the 60-second
 * countdown on the same button. UpdateMobileCallback saves the number once the server accepts it.
 */
package com.evmeren.magicer.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.Map;

/**
 * 手机修改
 */
public class PersonInfoPhoneActivity extends BaseActivity {
	@ViewInject(R.id.et_telephone) private EditText phoneEditText;
	@ViewInject(R.id.et_code) private EditText codeEditText;
	/**
	 * Package-private, like countDownTimer, so SendRegisterCodeCallback can re-enable the button
	 * and start the timer.
	 */
	@ViewInject(R.id.btn_get_code) Button getCodeButton;
	@ViewInject(R.id.tv_info) private TextView infoTextView;
	CodeCountdownTimer countDownTimer;
	private String phoneNumber;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the layout is shown. The launching intent must carry extras, since getExtras
		// returns null when it has none.
		phoneNumber = getIntent().getExtras().getString("phone");
		showTitledContent(R.layout.activity_person_info_phone, "手机修改");
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		// Runs for 60000 ms with a tick every 1000 ms, so 60 ticks. It is started only after a
		// code request succeeds.
		countDownTimer = new CodeCountdownTimer(getCodeButton,60 * 1000L, 1000L); 
		// Appends the number to the label text already in the layout, separated by one space.
		infoTextView.setText(infoTextView.getText() + " " + phoneNumber);
	}
	
	@OnClick({ R.id.btn_get_code, R.id.btn_sure })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_get_code:
			onGetCodeClick();
			break;
		case R.id.btn_sure:
			onSureClick();
			break;
		default:
			break;
		}
	}
	
	//点击获取验证码
	private void onGetCodeClick() {
		String telephone = phoneEditText.getText().toString().trim();
		// Checks for an empty number first, then the format via StringUtils.isMobilePhone. Either
		// failure returns before the button is disabled.
		if ("".equals(telephone)) {
			showToast("手机号不能为空");
			return;
		}else if (!StringUtils.isMobilePhone(telephone)){
			showToast("请输入正确的手机号");
			return;
		}
		// Blocks repeat taps while the request is in flight; SendRegisterCodeCallback re-enables
		// the button on both success and error.
		getCodeButton.setClickable(false);
		sendRegisterCode(telephone);
	}
	
	//点击确定
	private void onSureClick() {
		String phone = phoneEditText.getText().toString().trim();
		String code = codeEditText.getText().toString().trim();

		// Uses the same two phone checks as getting a code, plus a non-empty code, and shows the
		// first failure only.
		if ("".equals(phone)) {
			showToast("手机号不能为空");
		} else if (!StringUtils.isMobilePhone(phone)) {
			showToast("请输入正确的手机号");
		} else if ("".equals(code)) {
			showToast("验证码不能为空");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("messagegroup", "user");
			params.put("messagename", "updateMobile");
			params.put("mobile", phone);
			params.put("mobileCode", code);
			// The submitted phone goes to UpdateMobileCallback, which stores it as userMobile
			// after success.
			ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new UpdateMobileCallback(this, phone), this, true));
		}
	}
	
	// 发送验证码
	public void sendRegisterCode(String telephone) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "user");
		params.put("messagename", "sendRegisterCode");
		params.put("mobile", telephone);
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new SendRegisterCodeCallback(this), this, false));
	}

}
