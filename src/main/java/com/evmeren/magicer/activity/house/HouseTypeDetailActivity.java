/*
 * Shows a pager of house-type pictures, with the current type's name, room counts and area fields
 * beneath it. setupPager reads the EstateDetail under "layouts" and the start index "currentPos"
 * from the intent extras, builds the adapter over the house-type list and fills the text fields
 * for the start page. After that, onPageSelected refills them whenever the user swipes.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.ImgShowHTAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.estate.EstateDetail;
import com.evmeren.magicer.estate.EstateDetail.HouseType;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class HouseTypeDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(R.id.vp_pic)
    private ViewPager viewPager;
    @ViewInject(R.id.tv_title_name)
    private TextView titleNameText;
    @ViewInject(R.id.tv_title_type)
    private TextView titleTypeText;
    @ViewInject(R.id.tv_pic_number)
    private TextView picNumberText;

    @ViewInject(R.id.ftmj_content)
    private TextView shareAreaText;
    @ViewInject(R.id.zsmj_content)
    private TextView giftAreaText;
    @ViewInject(R.id.zxbz_content)
    private TextView decorationText;
    @ViewInject(R.id.cx_content)
    private TextView orientationText;
    @ViewInject(R.id.tnmj_content)
    private TextView insideAreaText;
    @ViewInject(R.id.xsmj_content)
    private TextView saleAreaText;

    private List<HouseType> houseTypes;
    private int currentPos;
    private ImgShowHTAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitledContent(R.layout.activity_house_type_detail, "户型详情");
        ViewUtils.inject(this);

        setupPager();
    }


    private void setupPager() {
        Bundle bundle = this.getIntent().getExtras();
        EstateDetail layout = (EstateDetail) bundle.getSerializable("layouts");
        houseTypes = layout.getHouseTypeList();
        // Defaults to the first type. The value must be a valid index into houseTypes, because
        // showHouseType reads the list at that index directly.
        currentPos = bundle.getInt("currentPos", 0);
        adapter = new ImgShowHTAdapter(this, houseTypes);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPos);
        // The fields for the start page are filled directly; the page listener is attached only
        // afterwards.
        showHouseType(currentPos);
        viewPager.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showHouseType(position);
    }
    
    /**
     * Fills the counter and every detail field from the type at index. The counter is one-based,
     * so index 2 of 5 types shows 3/5. The room line joins the bedroom, living-room and toilet
     * counts, as in 3室2厅1卫.
     */
    private void showHouseType(int index){
        picNumberText.setText((index + 1) + "/" + houseTypes.size());
        titleNameText.setText(houseTypes.get(index).getName());
        titleTypeText.setText(houseTypes.get(index).getBedroomNum() + "室"
                + houseTypes.get(index).getLivingroomNum() + "厅" + houseTypes.get(index).getToiletNum() + "卫");
        saleAreaText.setText(houseTypes.get(index).getSaleArea());
        insideAreaText.setText(houseTypes.get(index).getInsideArea());
        shareAreaText.setText(houseTypes.get(index).getShareArea());
        giftAreaText.setText(houseTypes.get(index).getGiftArea());
        decorationText.setText(houseTypes.get(index).getDecoration());
        orientationText.setText(houseTypes.get(index).getOrientation());
    }

}
