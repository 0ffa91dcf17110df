/*
 * Shows a full-width dialog with the details of one AgencyDetail record, split into customer,
 * agent and guide key-value lists plus a history list fed to RengouInfoAdapter. The constructor
 * builds every part and then calls show, so callers only need to create the dialog. xUtils
 * ViewUtils binds the annotated views and the cancel click handler.
 */
package com.evmeren.magicer.activity.client;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.KeyValueAdapter;
import com.evmeren.magicer.adapter.RengouInfoAdapter;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.commission.AgencyDetail;
import com.evmeren.magicer.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoDialog extends Dialog implements AppConstants{
    private ClientManageActivity activity;
    /**
     * Holds this instance, set in the constructor, and is only tested for null in onCancelClick.
     */
    private ClientInfoDialog selfRef;
    private TextView titleView;
    private RengouInfoAdapter detailAdapter;
    private AgencyDetail clientEntity;

    @ViewInject(R.id.tv_cancel)
    private TextView cancelView;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    @ViewInject(R.id.in_guid)
    private LinearLayout guideLayout;
    @ViewInject(R.id.lv_dialog_customer)
    private MyListView customerListView;
    @ViewInject(R.id.lv_dialog_agent)
    private MyListView agentListView;
    @ViewInject(R.id.lv_dialog_guid)
    private MyListView guideListView;
    @ViewInject(R.id.lv_dialog)
    private MyListView detailListView;

    /**
     * clientEntity must be non-null, because initView calls its getters straight away.
     */
    public ClientInfoDialog(ClientManageActivity activity,AgencyDetail clientEntity) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.clientEntity = clientEntity;
        selfRef = this;
        initView();
    }


    private void initView(){
        View convertView = LayoutInflater.from(activity).inflate(R.layout.listview_dialog, null);
        setContentView(convertView);
        // The window size comes from the default display: full width and four fifths of the
        // height. For example, 1080x1920 pixels gives a 1080x1536 dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        lp.width = displaysMetrics.widthPixels;
        lp.height = displaysMetrics.heightPixels * 4 / 5;
        getWindow().setAttributes(lp);
        // Injection must come after setContentView and before any annotated field is used;
        // guideLayout, read on the next line, stays null until this runs.
        ViewUtils.inject(this, convertView);
        // The title view is looked up inside the included guide layout rather than injected, and
        // it gets a fixed title text.
        titleView = (TextView) guideLayout.findViewById(R.id.tv_info_title);
        titleView.setText("带看信息");
        // Each list holds label-plus-value strings for KeyValueAdapter. Values are joined as
        // returned, so a null getter result shows as the text null.
        List<String> customerInfos = new ArrayList<String>();
        customerInfos.add("客户姓名：" + clientEntity.getCustomerName());
        customerInfos.add("客户手机：" + clientEntity.getCustomerMobile());
        customerInfos.add("身  份  证：" + clientEntity.getCustomerCardId());
        customerInfos.add("楼盘名称：" + clientEntity.getEstateName());
        KeyValueAdapter customerAdapter = new KeyValueAdapter(activity,customerInfos);
        customerListView.setAdapter(customerAdapter);

        List<String> agentInfos = new ArrayList<String>();
        agentInfos.add("报  备  人：" + clientEntity.getAgencyName());
        agentInfos.add("手        机：" + clientEntity.getAgencyMobile());
        agentInfos.add("所属门店：" + clientEntity.getAgencyLevel());
        agentInfos.add("报备时间：" + clientEntity.getRecommendationTime());
        agentInfos.add("客户来源：" + clientEntity.getSource());
        KeyValueAdapter agentAdapter = new KeyValueAdapter(activity,agentInfos);
        agentListView.setAdapter(agentAdapter);

        List<String> guideInfos = new ArrayList<String>();
        guideInfos.add("带看次数：" + clientEntity.getGuideCnt());
        guideInfos.add("置业顾问：" + clientEntity.getReceiverName());
        guideInfos.add("初次带看时间：" + clientEntity.getGuideBeginTime());
        guideInfos.add("最后带看时间：" + clientEntity.getGuideEndTime());
        KeyValueAdapter guideAdapter = new KeyValueAdapter(activity,guideInfos);
        guideListView.setAdapter(guideAdapter);

        // The history list from getDetailhis goes to RengouInfoAdapter unchanged.
        detailAdapter = new RengouInfoAdapter(activity,clientEntity.getDetailhis());
        detailListView.setAdapter(detailAdapter);

        show();
    }

    /**
     * Bound by xUtils to the cancel view, and the switch handles only that id. dismiss runs when
     * selfRef is set, which the constructor always does.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                if(selfRef!=null){
                    dismiss();
                }
                break;
        }
    }


}
