/*
 * Applies a building pick in SubscribeDialog. There is no blank entry, so index which reads
 * building entity which directly. The pick stores the building id. It then resolves the building's
 * stage and subarea ids against the sale record's lists to show their names.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

import com.evmeren.magicer.util.StringUtils;

class EstateBuildingSelectListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.buildingText.setText(items[which]);
		this.owner.buildingId = owner.roomSaleRecord.getEstateBuildingEntities().get(which).getId();
		this.owner.stageId = owner.roomSaleRecord.getEstateBuildingEntities().get(which).getStages();
		// The stage list is scanned only when the building has a stage id; if no entry matches,
		// the stage text keeps its previous value.
		if (!StringUtils.isEmpty(this.owner.stageId)) 
			for (int i = 0; i < this.owner.roomSaleRecord.getEstateStageEntities().size(); i++) {
				if (this.owner.stageId.equals(this.owner.roomSaleRecord.getEstateStageEntities().get(i).getId())){
					this.owner.stagesText.setText(this.owner.roomSaleRecord.getEstateStageEntities().get(i).getName());
				}
		}
		else {
			// A building with no stage clears the stage text, so a name left from an earlier pick
			// does not remain.
			this.owner.stagesText.setText("");
		}
	    this.owner.subareaId = owner.roomSaleRecord.getEstateBuildingEntities().get(which).getSubarea();
	    // The subarea follows the same rule: scan on a non-empty id, and clear the text otherwise.
	    if (!StringUtils.isEmpty(this.owner.subareaId)) {
	      for (int j = 0; j < this.owner.roomSaleRecord.getEstateSubareaEntities().size(); j++) {
	        if (this.owner.subareaId.equals(this.owner.roomSaleRecord.getEstateSubareaEntities().get(j).getId()))
	          this.owner.subareaText.setText(this.owner.roomSaleRecord.getEstateSubareaEntities().get(j).getName());
	      }
	    } else
	      this.owner.subareaText.setText("");
	    dialog.dismiss();
	}
	
	EstateBuildingSelectListener(SubscribeDialog dialog, String[] items) {
		this.owner = dialog;
		this.items = items;
	}

	final SubscribeDialog owner;
	private final String[] items;
}
