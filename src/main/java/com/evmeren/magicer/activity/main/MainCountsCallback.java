/*
 * Fills the main activity's home page from the home page request: six counters, the pledged amount
 * and the unread message badge. A loading dialog is shown at start and hidden at the end only when
 * homePageRefreshing is false, so a load started with the flag set gets no dialog. Both success
 * and error reset the flag to false afterwards.
 */
package com.evmeren.magicer.activity.main;

import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.HomePageResult;

import java.math.BigDecimal;

class  MainCountsCallback extends ApiClient.DataCallback<HomePageResult>{

  final MainActivity activity;
  
  MainCountsCallback(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // The flag is read here and again at the end; if it changed in between, the dialog would be
    // left showing or dismissed without having been shown.
    if (!activity.homePageRefreshing) {
      activity.showLoadingDialog();
    }
  }

  @Override
  public void onSuccess(HomePageResult result) {
    ((TextView) activity.noEnsureLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getNoConfirmCnt() + "");
    ((TextView) activity.noTakeLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getNoVisitedCnt() + "");
    ((TextView) activity.haveTakeLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getVisitedCnt() + "");
    ((TextView) activity.haveRaiseLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getRowCardCnt() + "");
    ((TextView) activity.haveBuyLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getSubscribeCnt() + "");
    ((TextView) activity.haveSignLayout.findViewById(R.id.tv_num))
        .setText(result.getData().getSignCnt() + "");
    // The total is rounded half up to two places and shown with the yuan sign, e.g. 3.456 shows as
    // 3.46元 and 10 as 10.00元.
    BigDecimal amount = new BigDecimal(result.getData().getTotalPlegedAmount())
        .setScale(2, BigDecimal.ROUND_HALF_UP);
    activity.inputNumView.setText(amount + "元");
    // 显示消息系统有多少条未读
    if (result.getData().getNoticeUnReadCnt() > 0) {
      activity.myMessageEntry.findViewById(R.id.iv_message_red_point)
          .setVisibility(View.VISIBLE);
      ((TextView) activity.myMessageLayout.findViewById(R.id.tv_red_point))
          .setText(result.getData().getNoticeUnReadCnt() + "");
      activity.myMessageLayout.findViewById(R.id.tv_red_point).setVisibility(
          View.VISIBLE);
    }
    else {
      activity.myMessageEntry.findViewById(R.id.iv_message_red_point)
          .setVisibility(View.INVISIBLE);
      activity.myMessageLayout.findViewById(R.id.tv_red_point).setVisibility(
          View.INVISIBLE);
    }
    if (!activity.homePageRefreshing) {
      activity.dismissLoadingDialog();
    }
    // Reset after every response so the next load shows the dialog again.
    activity.homePageRefreshing = false;
  }
  
  @Override
  public void onError(int code, String error) {
    if (!activity.homePageRefreshing) {
      activity.dismissLoadingDialog();
    }
    // The error path handles the dialog and flag the same way as success before showing the
    // message.
    activity.homePageRefreshing = false;
    activity.showToast(error);
  }


}
