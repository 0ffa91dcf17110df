/*
 * Shows the about screen. After the titled layout is set, xUtils injects the annotated views. The
 * installed package's version name is then written into versionView with a leading "v". The two
 * rows open the feature introduction screen or the user guide.
 */
package com.evmeren.magicer.activity.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.main.UserGuideActivity;
import com.evmeren.magicer.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {

	@ViewInject(R.id.tv_version)
	TextView versionView;	//显示版本名称
	
	@ViewInject(R.id.rl_version_introduce)
	RelativeLayout versionIntroduceLayout;	//功能介绍按钮
	
	@ViewInject(R.id.rl_welcome)
	RelativeLayout welcomeLayout;	//欢迎按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_about_us, "关于我们");
		// Runs after showTitledContent and before showVersion, so versionView is bound by the time
		// the version text is written into it.
		ViewUtils.inject(this);
		
		showVersion();
	}
	
	/** 显示版本名称 */
	private void showVersion(){
		try {
			// For a versionName of 1.2.0 the label reads v1.2.0; if the lookup throws
			// NameNotFoundException, only the stack trace is printed and the label keeps its
			// layout text.
			versionView.setText("v"+getPackageManager().getPackageInfo(
									getPackageName(), PackageManager.GET_ACTIVITIES)
									.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** 按钮单击监听 */
	@OnClick({R.id.rl_version_introduce,R.id.rl_welcome})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_version_introduce:	//功能介绍
				startActivityOfClass(VersonIntroduceActivity.class);
				break;
				
			case R.id.rl_welcome:	//欢迎
				Bundle bundle =new Bundle();
				// The guide screen receives needjump set to false in its extras.
				bundle.putBoolean("needjump", false);
				startActivityOfClassWithBundle(
						UserGuideActivity.class,bundle);
				break;
		}

	}
}
