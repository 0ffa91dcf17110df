package com.evmeren.magicer.activity.channel;

import android.view.View;

class RecipientAddClickListener implements View.OnClickListener {
    final ExportDataActivity activity;

    RecipientAddClickListener(ExportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Adding is refused once 30 rows exist. Each add increments itemMode and passes it on.
        if (this.activity.emailContainer.getChildCount() >= 30) {
            this.activity.showToast("收件人数上限为30");
        } else {
            this.activity.itemMode++;
            this.activity.addEmailItem(this.activity.itemMode);
        }

    }
}
