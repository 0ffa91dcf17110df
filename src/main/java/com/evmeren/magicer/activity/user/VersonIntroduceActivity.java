/*
 * Shows the fixed version introduction layout under its title, with no views to wire and no
 * requests.
 */
package com.evmeren.magicer.activity.user;

import android.os.Bundle;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;

/**
 * 版本介绍
 */
public class VersonIntroduceActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_verson_introduce, "版本介绍");
	}
}
