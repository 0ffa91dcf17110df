/*
 * Applies a property-type tag pick in SignConfirmDialog. Because the business-type list is queried
 * per tag, it resets the business-type choice and queries it again.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class TagDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    TagDialogListener(SignConfirmDialog signConfirmDialog,
                      String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            owner.propertyClassCode = "";
            owner.propertyTypeView.setText("");
            dialog.dismiss();
        } else {
            owner.propertyTypeView.setText(options[which]);
            // Entry n-1 of getEstateTagRels supplies the code for option n. The reset comes before
            // queryPropertyClass so an earlier sysDicCode is not kept for the new tag; picking
            // index 0 does not reset it.
            owner.propertyClassCode = owner.roomSaleRecord.getEstateTagRels().get(which - 1).getDicCode();
            //重置业态选择
            owner.propertyClassView.setText("请选择");
            owner.sysDicCode = "";
            owner.queryPropertyClass(owner.propertyClassCode);
            dialog.dismiss();
        }
    }
}
