/*
 * Builds and shows the operation popup for one client and carries out the actions its menu items
 * lead to. The constructor reads the client's status, picks the matching grid-setup callback and
 * creates the popup window with it, so the menu is fixed for the life of the helper. The callbacks
 * and their click listeners reach back into this object: they read activity, client and the label
 * and icon arrays, and call methods such as showConfirmDialog and showShareInfo. Each request
 * posts a parameter map whose messagename selects the server operation, then hands the parsed
 * reply to a callback object bound to this helper.
 */
package com.evmeren.magicer.activity.client;

import android.view.Gravity;
import android.view.View;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.ClientOperation;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.AgencyInfo;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.commission.AgencyDetailResult;
import com.evmeren.magicer.commission.CommissionDataResult;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.ShakeDialog;

import java.util.HashMap;

/**
 * 根据客户状态显示对应操作菜单的弹窗
 */
public class ClientActionHelper implements ClientOperation {
    /**
     * Action codes shared by showConfirmDialog and postConfirmRequest. The click listeners pass
     * the same numbers as literals: 1 and 2 from the status-1 menu and 3 from the status-12 menu.
     * These values must stay in step with those literals.
     */
    private final int ACTION_VALID = 1;
    private final int ACTION_INVALID = 2;
    private final int ACTION_DELAY = 3;

    /**
     * Package-visible so that menu callbacks and click listeners in this package can open dialogs
     * on the activity and read the client directly.
     */
    ClientManageActivity activity;
    CustomerRecord client;

    public ClientActionHelper(ClientManageActivity activity, CustomerRecord client) {
        this.activity = activity;
        this.client = client;
        // Instance field initializers, including the label and icon arrays declared below, run
        // before this body. The arrays are therefore ready when setupPopWindow hands a callback to
        // the window.
        setupPopWindow();
    }

    /**
     * Each menu is a label array and an icon array matched by index. OperationAdapter receives
     * both, and a clicked grid position indexes the same slot, so the two arrays of a pair must
     * keep the same length and order.
     */
    final String[] unconfirmedLabels = new String[]{"确客", "带看", "无效", "复制"};
    int[] unconfirmedIcons = new int[]{R.drawable.queke, R.drawable.daikan, R.drawable.wuxiao, R.drawable.copy};

    final String[] unguidedLabels = new String[]{"带看", "复制"};
    int[] unguidedIcons = new int[]{R.drawable.daikan, R.drawable.copy};

    final String[] guidedLabels = new String[]{"认筹", "认购", "复访", "详情"};
    int[] guidedIcons = new int[]{R.drawable.renchou, R.drawable.rengou, R.drawable.fufang, R.drawable.xiangqing};

    final String[] rowCardLabels = new String[]{"认购", "多次认筹", "解筹", "详情"};
    int[] rowCardIcons = new int[]{R.drawable.rengou, R.drawable.renchou, R.drawable.jiechou, R.drawable.xiangqing};

    final String[] subscribedLabels = new String[]{"签约", "多次认购", "解购", "详情"};
    int[] subscribedIcons = new int[]{R.drawable.qianyue, R.drawable.rengou, R.drawable.jiegou, R.drawable.xiangqing};

    final String[] signedLabels = new String[]{"解约", "详情"};
    int[] signedIcons = new int[]{R.drawable.jieyue, R.drawable.xiangqing};

    final String[] unsignedLabels = new String[]{"解筹", "认购", "详情"};
    int[] unsignedIcons = new int[]{R.drawable.jiechou, R.drawable.rengou, R.drawable.xiangqing};

    final String[] unsubscribedLabels = new String[]{"解筹", "认购", "详情"};
    int[] unsubscribedIcons = new int[]{R.drawable.jiechou, R.drawable.rengou, R.drawable.xiangqing};

    final String[] unRowCardLabels = new String[]{"认筹", "认购", "详情"};
    int[] unRowCardIcons = new int[]{R.drawable.renchou, R.drawable.rengou, R.drawable.xiangqing};

    final String[] reportExpiredLabels = new String[]{"延期"};
    int[] reportExpiredIcons = new int[]{R.drawable.delay};

    final String[] protectionExpiredLabels = new String[]{"详情"};
    int[] protectionExpiredIcons = new int[]{R.drawable.xiangqing};

    private OperationPopWindow popWindow;

    /**
     * Client status, captured once by chooseCallback and also passed to the OperationPopWindow
     * constructor.
     */
    private int status;

    private OperationPopWindow.GridSetupListener callback = null;

    /**
     * chooseCallback must run first because it sets both status and callback, and the window
     * constructor reads both.
     */
    private void setupPopWindow() {
        chooseCallback();
        popWindow = new OperationPopWindow(activity, status, callback);
    }

    public void showAnchoredTo(View anchor) {
        popWindow.showAnchored(anchor);
    }

    /**
     * Shows the popup at the bottom of the whole activity window, using the decor view as parent
     * with no offset. This is the alternative to showAnchoredTo.
     */
    public void showAtBottom() {
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps the status code to the menu callback, for example 1 to ConfirmMenuCallback and 12 to
     * DelayMenuCallback. Any other value, such as 10, leaves callback null when the window is
     * built.
     */
    private void chooseCallback() {
        status = client.getStatus();
        switch (status) {
            case 1:
                callback = new ConfirmMenuCallback(this);
                break;
            case 2:
                callback = new FlowOperationListener(this);
                break;
            case 3:
                callback = new GuideOperationListener(this);
                break;
            case 4:
                callback = new RowCardOperationListener(this);
                break;
            case 5:
                callback = new SubscribePopupCallback(this);
                break;
            case 6:
                callback = new SignPopupCallback(this);
                break;
            case 7:
                callback = new UnSignPopupCallback(this);
                break;
            case 8:
                callback = new UnSubscribePopupCallback(this);
                break;
            case 9:
                callback = new UnRowCardPopupCallback(this);
                break;
            case 11:
                callback = new DetailMenuCallback(this);
                break;
            case 12:
                callback = new DelayMenuCallback(this);
                break;
            default:
                break;
        }
    }

    /**
     * Copies a share text for the first agency to the clipboard, so the agencys list must hold at
     * least one entry. When withVisitInfo is true, the visit time, head count and travel mode are
     * appended.
     */
    void showShareInfo(boolean withVisitInfo) {
        AgencyInfo agency = client.getAgencys().get(0);
        String agencyMobiles = agency.getAgencyMobile();
        // Splits the comma-separated mobiles and puts each on its own line, so "a,b" becomes
        // "a\nb\n". That trailing newline is why the store line below is appended without adding
        // one.
        String[] mobiles = agencyMobiles.split(",");
        agencyMobiles = "";
        for (int i = 0; i < mobiles.length; i++) {
            agencyMobiles += mobiles[i] + "\n";
        }

        // When the begin and end times are both empty, the text is just the separator "到". It is
        // then blanked so the visit-time line shows nothing.
        String visitTime = (agency.getVisitTimeBegin() + "到" + agency.getVisitTimeEnd());
        if ("到".equals(visitTime)) {
            visitTime = "";
        }

        String result = "";
        if (withVisitInfo) {
            result = "项目名称：" + client.getEstateName() + "\n" +
                    "客户姓名：" + client.getCustomerName() + "\n" +
                    "客户电话：" + client.getCustomerMobile() + "\n" +
                    "报备人姓名：" + agency.getAgencyName() + "\n" +
                    "报备人电话：" + agencyMobiles +
                    "门店：" + agency.getLevel() + "\n" +
                    "报备时间：" + agency.getRecommendationTime() + "\n" +
                    "预计到访时间：" + visitTime + "\n" +
                    "预计到访人数：" + agency.getNumPeople() + "\n" +
                    "预计到访方式：" + agency.getTrafficMode();
        } else {
            result = "项目名称：" + client.getEstateName() + "\n" +
                    "客户姓名：" + client.getCustomerName() + "\n" +
                    "客户电话：" + client.getCustomerMobile() + "\n" +
                    "报备人姓名：" + agency.getAgencyName() + "\n" +
                    "报备人电话：" + agencyMobiles +
                    "门店：" + agency.getLevel() + "\n" +
                    "报备时间：" + agency.getRecommendationTime();
        }

        StringUtils.copyToClipboard(result, activity);
    }

    // 有效/无效/延期的确认弹窗
    void showConfirmDialog(final int action) {
        // The confirm listener receives the same action code as this dialog. The switch below only
        // chooses the prompt text, and an unknown code shows the dialog without setting any text.
        ShakeDialog dialog = new ShakeDialog(activity,
                R.layout.layout_normal_dialog, new ShakeDialogConfirmListener(this, action));
        switch (action) {
            case ACTION_VALID:
                dialog.setContentText("确认客户\"" + client.getCustomerName() + "\"有效？");
                break;
            case ACTION_INVALID:
                dialog.setContentText("将客户\"" + client.getCustomerName() + "\"置为无效？");
                break;
            case ACTION_DELAY:
                dialog.setContentText("确定将此报备延期？");
                break;
            default:
                break;
        }
        dialog.show();
    }

    // 提交有效/无效/延期请求
    final void postConfirmRequest(final int action) {
        // messagename selects the server operation. The valid and invalid requests identify the
        // record by waitConfirmId, while the delay request uses the recommendation id instead. An
        // unknown action posts an empty map.
        HashMap<String, String> params = new HashMap<>();
        switch (action) {
            case ACTION_VALID:
                params.put("messagename", "confirm/valid");
                params.put("waitConfirmId", client.getWaitConfirmId());
                break;
            case ACTION_INVALID:
                params.put("messagename", "confirm/inValid");
                params.put("waitConfirmId", client.getWaitConfirmId());
                break;
            case ACTION_DELAY:
                params.put("messagename", "confirm/recomInvalidDetail");
                params.put("recomId", client.getRecomid());
                break;
            default:
                break;
        }

        // The reply is parsed as BaseResponse and passed to ActionCallback together with the same
        // action code.
        ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(
                BaseResponse.class, new ActionCallback(this, action), activity,
                true, false));
    }

    // 根据操作类型打开对应的房源操作弹窗
    final void openOperation(final int method, final RoomSaleRecord room, final String lastOperateTime) {
        // method picks the room dialog: 0 renchou, 1 and 8 subscribe, 2 sign confirmation, 3
        // un-row-card, 4 unsubscribe, 5 unsign and 6 guide. The value 7, and any other value, does
        // nothing. Every dialog gets the same room, client, optFlowId and lastOperateTime.
        switch (method) {
            case 0:
                RenchouDialog renchou = new RenchouDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                renchou.show();
                break;
            case 1:
                SubscribeDialog subscribe = new SubscribeDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime, false);
                subscribe.show();
                break;
            case 2:
                SignConfirmDialog confirm = new SignConfirmDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                confirm.show();
                break;
            case 3:
                // Only this case reads the room itself, so room must be non-null here. When no
                // row-card time is recorded, a toast is shown and no dialog opens.
                if (StringUtils.isEmpty(room.getRowCardEntity().getRowCardTime())) {
                    ToastUtil.show("客户未认筹");
                    return;
                }
                UnRowCardDialog unRowCardDialog = new UnRowCardDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                unRowCardDialog.show();
                break;
            case 4:
                UnSubscribeDialog unSubscribeDialog = new UnSubscribeDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                unSubscribeDialog.show();
                break;
            case 5:
                UnsignDialog unsignDialog = new UnsignDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                unsignDialog.show();
                break;
            case 6:
                GuideDialog guideDialog = new GuideDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime);
                guideDialog.show();
                break;
            case 8:
                // Same dialog as case 1; only the last constructor flag differs, true here and
                // false there.
                SubscribeDialog subscribeDialog = new SubscribeDialog(activity, room,
                        client.getOptFlowId(), client, lastOperateTime, true);
                subscribeDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Fetches flow data for the client's optFlowId. itemAction and lastOperateTime go to
     * OperationDataCallback for use when the reply arrives.
     */
    final void loadDataByStatus(final int itemAction, final String lastOperateTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("messagename", "confirm/loadDataByStatus");
        params.put("optFlowId", client.getOptFlowId());
        // The reply is parsed as CommissionDataResult before OperationDataCallback receives it.
        ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<CommissionDataResult>
                (CommissionDataResult.class, new OperationDataCallback(this, itemAction, lastOperateTime),
                        activity, true, false));
    }

    // 查询流程详情
    final void loadFlowDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike loadDataByStatus, this query sends recomId as well as optFlowId. The parsed
        // AgencyDetailResult goes to DetailCallback.
        params.put("messagename", "confirm/queryFlowDetailById");
        params.put("optFlowId", client.getOptFlowId());
        params.put("recomId", client.getRecomid());
        ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<AgencyDetailResult>
                (AgencyDetailResult.class, new DetailCallback(this), activity, true, false));
    }

}
