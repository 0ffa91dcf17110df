/*
 * Screen for editing the user's name. It prefills the field from the stored userName, wires the
 * clear-icon touch listener and text watcher, and on save checks the trimmed name before posting
 * an updateNickname request. Checks stop at the first failure with a toast, in this order: empty
 * name, no network, then any digit. On success UpdateNameCallback stores the name and closes the
 * screen with RESULT_OK.
 */
package com.evmeren.magicer.activity.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息 姓名修改
 */
public class PersonInfoNameActivity extends BaseActivity {
	/**
	 * Package-private so ClearIconTouchListener and NameTextWatcher can read and change it.
	 */
	@ViewInject(R.id.et_name)
	EditText nameEditText;
	@ViewInject(R.id.btn_save) private Button saveButton;
	private TextWatcher textWatcher;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_personal_info_name, "姓名");
		 // Runs after showTitledContent has set the layout, so the annotated views can be found by
		 // id.
		 ViewUtils.inject(this);
		initView();
	}
	public void initView() {
		nameEditText.setText(PrefStore.USER.getString("userName", ""));
		nameEditText.setOnTouchListener(new ClearIconTouchListener(this));
		// The initial icon state is set here because the watcher is attached only at the end and
		// never sees the prefilled text.
		if(nameEditText.getText().toString()!=null&&!nameEditText.getText().toString().equals("")){
			Drawable drawable = getResources().getDrawable(R.drawable.clear);
			nameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);	
		}else {
			nameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		// 设置光标放在最后
		CharSequence text = nameEditText.getText();
		// Puts the cursor after the last character of the prefilled name, for example at 5 for a
		// five-letter name.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
		// Attached last so the setText above fires no watcher callback.
		textWatcher = new NameTextWatcher(this);
		nameEditText.addTextChangedListener(textWatcher);
	}
	@OnClick({R.id.btn_save})
	private void onSaveClick(View view) {
		String newName = nameEditText.getText().toString().trim();
		if (newName == null || "".equals(newName)) {
			showToast("姓名不能为空");
			return;
		}
		if (!ApiClient.INSTANCES.isNetworkAvailable(this)){
			showToast("联网失败 请检测网络");
            return;
           }
		// Any digit rejects the name before a request is made; for example, "Li3" only shows a
		// toast.
		if (!StringUtils.containsDigit(newName)) {
			updateNickname(newName);
		} else {
			showToast("不能包含数字，请输入真实姓名");
		}
	}
	
	//修改用户姓名
	public void updateNickname(String newName){
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "user");
		params.put("messagename", "updateNickname");
		params.put("nickname", newName);
		// The new name goes to UpdateNameCallback so it is saved locally only after the server
		// accepts it.
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new UpdateNameCallback(this, newName), this, true));
	}

}
