/*
 * Closes the user guide on a click, first opening the main activity when the starting intent
 * carried needjump set to true.
 */
package com.evmeren.magicer.activity.main;

import android.view.View;

class  IntroClickListener implements View.OnClickListener
{

	final UserGuideActivity activity;
	
	IntroClickListener(UserGuideActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		if(activity.getIntent().getExtras().getBoolean("needjump"))
		{
			activity.startActivityOfClass(MainActivity.class);
		}
		activity.finish();
	}
}
