/*
 * Screen for choosing the user's gender. It loads the stored sex value, marks the matching row
 * with an arrow, lets the two rows switch the selection, and posts updateGender with the current
 * value on save. Only 1 and 0 count as a choice; any other stored value shows no arrow. On success
 * UpdateGenderCallback stores the value and closes with RESULT_OK.
 */
package com.evmeren.magicer.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别修改
 */
public class PersonInfoSexActivity extends BaseActivity {
	/**
	 * Values sent as the gender parameter and stored under sex. UserInfoCallback reads the same
	 * mapping, 1 as male and 0 as female.
	 */
	private final int maleValue=1;
	private final int femaleValue=0;
	@ViewInject(R.id.btn_save) private Button saveButton;
	@ViewInject(R.id.rl_set_man) private RelativeLayout manLayout;
	@ViewInject(R.id.rl_set_woman) private RelativeLayout womanLayout;
	@ViewInject(R.id.iv_man_arrow) private ImageView manArrow;
	@ViewInject(R.id.iv_woman_arrow) private ImageView womanArrow;
	/**
	 * Current selection, loaded from preferences and changed by taps. Save sends it whether or not
	 * it differs from the stored value.
	 */
	private int sex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_person_info_sex, "性别");
		ViewUtils.inject(this);
		initSex();
	}
	private void initSex() {
		// A missing key defaults to 0, so a user with no stored sex starts with the female row
		// marked.
		sex = PrefStore.USER.getInt("sex", 0);
		if (sex == femaleValue) {
			manArrow.setVisibility(View.INVISIBLE);
			womanArrow.setVisibility(View.VISIBLE);
		}else if (sex == maleValue) {
			manArrow.setVisibility(View.VISIBLE);
			womanArrow.setVisibility(View.INVISIBLE);
		} else{
			manArrow.setVisibility(View.INVISIBLE);
			womanArrow.setVisibility(View.INVISIBLE);
		}
	}
	@OnClick({R.id.rl_set_man,R.id.rl_set_woman,R.id.btn_save})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.rl_set_man:
			// Tapping the row that is already selected does nothing; the arrows change only when
			// the value changes.
			if (sex!=maleValue) {
				sex =maleValue;
				manArrow.setVisibility(View.VISIBLE);
				womanArrow.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.rl_set_woman:
			if (sex!=femaleValue) {
				sex =femaleValue;
				manArrow.setVisibility(View.INVISIBLE);
				womanArrow.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_save:
			updateGender(sex);
			break;
		default:
			break;
		}
	}
	
	//修改用户性别
	private void updateGender(int newSex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "user");
		params.put("messagename", "updateGender");
		// Concatenating with an empty string gives the decimal text; for example, 1 becomes "1".
		params.put("gender", newSex+"");
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new UpdateGenderCallback(this, newSex), this, true));
	}

}
