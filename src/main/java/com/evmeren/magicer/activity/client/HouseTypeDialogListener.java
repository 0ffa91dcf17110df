/*
 * Applies a house-type pick in SignConfirmDialog, filling in the house type, bedroom count and
 * sale area from the matching estate house-type entry.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class HouseTypeDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    HouseTypeDialogListener(SignConfirmDialog signConfirmDialog,
                            String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Option 0 is the blank entry, so options has one more item than
        // getEstateHouseTypeEntities and option n maps to entity n-1. For example, which 2 reads
        // entity 1.
        if (which == 0) {
            owner.houseTypeView.setText("");
            owner.houseTypeId = "";
            dialog.dismiss();
        } else {
            owner.houseTypeView.setText(options[which]);
            owner.houseTypeId = owner.roomSaleRecord.getEstateHouseTypeEntities().get(which - 1).getId();
            owner.bedroomNumView.setText(owner.roomSaleRecord.getEstateHouseTypeEntities().get(which - 1).getBedroomNum());
            owner.saleAreaEdit.setText(owner.roomSaleRecord.getEstateHouseTypeEntities().get(which - 1).getSaleArea());
            dialog.dismiss();
        }
    }
}
