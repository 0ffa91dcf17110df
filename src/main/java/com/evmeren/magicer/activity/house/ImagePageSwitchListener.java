/*
 * Treats the image pager as the categories laid end to end in a fixed order: effect, scenery,
 * periphery, sample, position. Each radio button jumps to its category's first page, found by
 * adding up the counts of the categories before it.
 */
package com.evmeren.magicer.activity.house;

import android.widget.RadioGroup;

import com.evmeren.magicer.R;

class ImagePageSwitchListener implements RadioGroup.OnCheckedChangeListener {

	final HouseImageShowActivity activity;

	ImagePageSwitchListener(HouseImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		// -1 means no button is checked, as after the group is cleared; nothing moves then.
		if (id != -1) {
			if (id == R.id.rb_effect) {
				int firstPage = 0;
				// Passing false jumps straight to the page without a smooth scroll.
				activity.vpImgs.setCurrentItem(firstPage, false);
			} else if (id == R.id.rb_scenery) {
				int firstPage = 0 + activity.effectCount;
				activity.vpImgs.setCurrentItem(firstPage, false);
			} else if (id == R.id.rb_periphery) {
				int firstPage = 0 + activity.effectCount + activity.sceneryCount;
				activity.vpImgs.setCurrentItem(firstPage, false);
			} else if (id == R.id.rb_sample) {
				int firstPage = 0 + activity.effectCount + activity.sceneryCount
						+ activity.peripheryCount;
				activity.vpImgs.setCurrentItem(firstPage, false);
			} else if (id == R.id.rb_position) {
				// With effect 3, scenery 2, periphery 4 and sample 1, the position category starts
				// at page 10.
				int firstPage = 0 + activity.effectCount + activity.sceneryCount
						+ activity.peripheryCount + activity.sampleCount;
				activity.vpImgs.setCurrentItem(firstPage, false);
			}
		}
	}
}
