/*
 * Handles a pick in SignConfirmDialog's building list. Index 0 is a blank entry, and every later
 * index i maps to building entity i-1. A real pick stores the building id on the owner. It then
 * matches the building's stage and subarea ids against the sale record's stage and subarea lists
 * and shows the matching names.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

import com.evmeren.magicer.util.StringUtils;

class BuildingSelectListener implements DialogInterface.OnClickListener {

	final SignConfirmDialog owner;

	BuildingSelectListener(SignConfirmDialog owner, String[] items) {
		this.owner = owner;
		this.items = items;
	}

	private final String[] items;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The blank entry clears only buildingId and the building text; stageId, subareaId and
		// their texts keep whatever an earlier pick set.
		if (which == 0) {
			owner.buildingId = "";
			owner.buildingView.setText("");
			dialog.dismiss();
		} else {
			owner.buildingView.setText(items[which]);
			// Items are one ahead of the entity list because of the blank entry, so picking item 3
			// reads building entity 2.
			owner.buildingId = owner.roomSaleRecord
					.getEstateBuildingEntities().get(which - 1).getId();
			owner.stageId = owner.roomSaleRecord
					.getEstateBuildingEntities().get(which - 1).getStages();
			// The stage list is scanned only for a non-empty stage id; with no matching entry the
			// stage text keeps its previous value.
			if (!StringUtils.isEmpty(owner.stageId))
				for (int i = 0; i < owner.roomSaleRecord
						.getEstateStageEntities().size(); i++) {
					if (!owner.stageId
							.equals(owner.roomSaleRecord
									.getEstateStageEntities().get(i).getId()))
						continue;
					owner.stageView
							.setText(owner.roomSaleRecord
									.getEstateStageEntities().get(i).getName());
				}
			owner.subareaId = owner.roomSaleRecord
					.getEstateBuildingEntities().get(which - 1).getSubarea();
			// Subareas follow the same rule as stages: scan only for a non-empty id, and leave the
			// text alone when nothing matches.
			if (!StringUtils.isEmpty(owner.subareaId))
				for (int j = 0; j < owner.roomSaleRecord
						.getEstateSubareaEntities().size(); j++) {
					if (!owner.subareaId
							.equals(owner.roomSaleRecord
									.getEstateSubareaEntities().get(j).getId()))
						continue;
					owner.subareaView
							.setText(owner.roomSaleRecord
									.getEstateSubareaEntities().get(j)
									.getName());
				}
			dialog.dismiss();
		}
	}
}
