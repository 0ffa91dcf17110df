/*
 * Shows an estate's photo album in a ViewPager, with one radio tab per photo group and two
 * position counters. setupGallery splits the photos passed in the intent into five groups by
 * numeric type and adds a tab for each non-empty group. It then hands the adapter one list with
 * the groups laid end to end, so each group covers a contiguous range of pages. The five group
 * counts are the shared state: a tab click adds up the counts of the earlier groups to jump to its
 * group's first page, and onPageSelected compares the page with the same running sums to find the
 * group, its in-group number and the tab to check. The followingPage flag keeps these two paths
 * from triggering each other.
 */
package com.evmeren.magicer.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.ImgShowVpAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.estate.EstateDetail;
import com.evmeren.magicer.estate.EstateDetail.EstatePhoto;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class HouseImageShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Positions into radioIds and radioLabels. The two arrays must stay in the same group order,
     * which is also the order of the groups in the pager.
     */
    private final int effectIndex = 0;
    private final int sceneryIndex = 1;
    private final int peripheryIndex = 2;
    private final int sampleIndex = 3;
    private final int positionIndex = 4;
    private final int[] radioIds = new int[] {R.id.rb_effect, R.id.rb_scenery, R.id.rb_periphery,
            R.id.rb_sample, R.id.rb_position};
    private final int[] radioLabels = new int[] {R.string.img_effect, R.string.img_scenery,
            R.string.img_periphery, R.string.img_sample, R.string.img_position,};
    /**
     * Sizes of the five groups, set once in setupGallery; together they define the page ranges.
     * For example, counts 3, 2, 0, 4, 1 put scenery on pages 3 to 4 and sample on pages 5 to 8.
     */
    int effectCount;
    @ViewInject(R.id.tv_total)
    private TextView totalText;
    @ViewInject(R.id.tv_type_count)
    private TextView typeCountText;

    @ViewInject(R.id.rg_choice)
    private RadioGroup choiceGroup;
    @ViewInject(R.id.vp_imgs)
    ViewPager vpImgs;
    private LayoutInflater inflater;
    private ImgShowVpAdapter adapter;
    /**
     * Total page count as reported by the adapter, used as the denominator of the total counter.
     */
    private int pageCount;
    int sceneryCount;
    int peripheryCount;
    int sampleCount;
    
    private int positionCount;
    /** True while onPageSelected checks the tab of the shown page. */
    private boolean followingPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitledContent(R.layout.activity_house_image_show, "楼盘相册");
        // Injection must run before setupGallery, which uses the injected views.
        ViewUtils.inject(this);
        setupGallery();
    }

    private void setupGallery() {
        inflater = LayoutInflater.from(this);
        Intent intent = getIntent();
        // The intent must carry an EstateDetail under "total_info". Its photo list is replaced
        // below with the regrouped list.
        final EstateDetail info = (EstateDetail) intent.getSerializableExtra("total_info");
        List<EstatePhoto> urls = info.getPhotoList();

        List< EstatePhoto> effectList = new ArrayList< EstatePhoto>();
        List< EstatePhoto> sceneryList = new ArrayList< EstatePhoto>();
        List< EstatePhoto> peripheryList = new ArrayList< EstatePhoto>();
        List< EstatePhoto> sampleList = new ArrayList< EstatePhoto>();
        List< EstatePhoto> positionList = new ArrayList< EstatePhoto>();
        for (int i = 0; i < urls.size(); i++) {
            EstatePhoto photo = urls.get(i);
            // A photo whose type is not 1 to 5 matches no case, so it lands in no group and
            // appears neither as a tab nor as a page.
            int type = Integer.valueOf(photo.getType());
            // 图片类型：1效果图 2实景图 3样板间 4房型图 5配套图
            switch (type) {
                case 1:
                    effectList.add(photo);
                    break;
                case 2:
                    sceneryList.add(photo);
                    break;
                case 3:
                    peripheryList.add(photo);
                    break;
                case 4:
                    sampleList.add(photo);
                    break;
                case 5:
                    positionList.add(photo);
                    break;
            }
        }
        // Tabs are added in group order and only for non-empty groups, so the radio group can end
        // up with anywhere from zero to five children.
        addRadioTab(effectList, effectIndex);
        addRadioTab(sceneryList, sceneryIndex);
        addRadioTab(peripheryList, peripheryIndex);
        addRadioTab(sampleList, sampleIndex);
        addRadioTab(positionList, positionIndex);
        effectCount = effectList.size();
        sceneryCount = sceneryList.size();
        peripheryCount = peripheryList.size();
        sampleCount = sampleList.size();
        positionCount = positionList.size();
        // The adapter pages through the groups in that order too, whatever order the server sent.
        List<EstatePhoto> grouped = new ArrayList<EstatePhoto>(effectList);
        grouped.addAll(sceneryList);
        grouped.addAll(peripheryList);
        grouped.addAll(sampleList);
        grouped.addAll(positionList);
        info.setPhotoList(grouped);
        adapter = new ImgShowVpAdapter(this, info);
        pageCount = adapter.getCount();
        vpImgs.setAdapter(adapter);
        vpImgs.setOnPageChangeListener(this);
        vpImgs.setCurrentItem(0, false);

        // Initial counters show page 1 of all, and page 1 of the first non-empty group in tab
        // order. With no photo of a known type, the type counter keeps its layout text.
        totalText.setText("1/" + pageCount);
        if (effectCount > 0) {
            typeCountText.setText("效果图" + "1" + "/" + effectCount);
        } else if (effectCount == 0 && sceneryCount > 0) {
            typeCountText.setText("实景图" + "1" + "/" + sceneryCount);
        } else if (effectCount == 0 && sceneryCount == 0 && peripheryCount > 0) {
            typeCountText.setText("样板间" + "1" + "/" + peripheryCount);
        } else if (effectCount == 0 && sceneryCount == 0 && peripheryCount == 0 && sampleCount > 0) {
            typeCountText.setText("房型图" + "1" + "/" + sampleCount);
        } else if (effectCount == 0 && sceneryCount == 0 && peripheryCount == 0 && sampleCount == 0
                && positionCount > 0) {
            typeCountText.setText("配套图" + "1" + "/" + positionCount);
        }

        // With no photo of a known type there is no tab to check.
        if (choiceGroup.getChildCount() > 0) {
            ((RadioButton) choiceGroup.getChildAt(0)).setChecked(true);
        }
        // A tab click jumps to the first page of its group, whose index is the sum of the earlier
        // groups' counts. With counts 3, 2, 0, 4, 1, the sample tab goes to page index 5 and the
        // total counter shows 6/pageCount.
        choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tab checked by onPageSelected follows the page already shown: no jump.
                if (followingPage) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_effect:
                        vpImgs.setCurrentItem(0, false);
                        totalText.setText("1/" + pageCount);
                        if (effectCount == 0) {
                            typeCountText.setText("");
                        } else {
                            typeCountText.setText("效果图" + "1" + "/" + effectCount);
                        }
                        break;
                    case R.id.rb_scenery:

                        vpImgs.setCurrentItem(effectCount, false);
                        totalText.setText((effectCount + 1) + "/" + pageCount);
                        if (sceneryCount == 0) {
                            typeCountText.setText("");
                        } else {
                            typeCountText.setText("实景图" + "1" + "/" + sceneryCount);
                        }

                        break;
                    case R.id.rb_periphery:
                        vpImgs.setCurrentItem(effectCount + sceneryCount, false);
                        totalText.setText((effectCount + sceneryCount + 1 + "/" + pageCount));

                        if (peripheryCount == 0) {
                            typeCountText.setText("");
                        } else {
                            typeCountText.setText("样板间" + "1" + "/" + peripheryCount);
                        }
                        break;
                    case R.id.rb_sample:
                        vpImgs.setCurrentItem(effectCount + sceneryCount + peripheryCount, false);
                        totalText.setText((effectCount + sceneryCount + peripheryCount + 1 + "/" + pageCount));
                        if (sampleCount == 0) {
                            typeCountText.setText("");
                        } else {
                            typeCountText.setText("房型图" + "1" + "/" + sampleCount);
                        }
                        break;

                    case R.id.rb_position:
                        vpImgs.setCurrentItem(
                                effectCount + sceneryCount + peripheryCount + sampleCount, false);
                        totalText.setText((effectCount + sceneryCount + peripheryCount + sampleCount
                                + 1 + "/" + pageCount));
                        if (positionCount == 0) {
                            typeCountText.setText("");
                        } else {
                            typeCountText.setText("配套图" + "1" + "/" + positionCount);
                        }
                        break;
                }
            }
        });

    }


    /**
     * For a non-empty group, inflates a tab from item_big_img and gives the RadioButton the
     * group's id from radioIds, the id that the check listener and onPageSelected switch on. A
     * zero width with weight 1 splits the row evenly among the tabs present. An empty group gets
     * no tab.
     */
    private void addRadioTab(final List<EstatePhoto> photos, int index) {
        GroupInfo info = new GroupInfo();
        LogUtils.v(index + " " + photos.toString());
        info.count = photos.size();
        if (info.count > 0) {
            View view = inflater.inflate(R.layout.item_big_img, null);
            RadioButton rb = (RadioButton) view.findViewById(R.id.rb_some);
            rb.setText(radioLabels[index]);
            rb.setId(radioIds[index]);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    0, RadioGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            rb.setLayoutParams(lp);
            choiceGroup.addView(rb);
        }
        info.start = 0;
        info.index = index;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps the page to its group through the running sums of counts: group k covers positions from
     * the sum of the earlier counts up to that sum plus its own count minus one. The count != 0
     * tests skip empty groups. Any page past the first four groups falls to the position group.
     */
    @Override
    public void onPageSelected(int position) {
        totalText.setText((position + 1) + "/" + pageCount);
        // Set before check(), because RadioGroup calls its OnCheckedChangeListener synchronously
        // inside check(). The listener then returns early instead of moving the pager back to the
        // group's first page.
        followingPage = true;
        if (position <= effectCount - 1 && effectCount != 0) {
            typeCountText.setText("效果图" + (position + 1) + "/" + effectCount);
            choiceGroup.check(R.id.rb_effect);
        } else if (position > effectCount - 1
                && position <= effectCount + sceneryCount - 1 && sceneryCount != 0) {
            typeCountText.setText("实景图" + (position + 1 - effectCount) + "/"
                    + sceneryCount);
            choiceGroup.check(R.id.rb_scenery);
        } else if (position > effectCount + sceneryCount - 1
                && position <= effectCount + sceneryCount + peripheryCount - 1
                && peripheryCount != 0) {
            typeCountText.setText("样板间"
                    + (position + 1 - effectCount - sceneryCount) + "/"
                    + peripheryCount);
            choiceGroup.check(R.id.rb_periphery);
        } else if (position > effectCount + sceneryCount + peripheryCount - 1
                && position <= effectCount + sceneryCount + peripheryCount
                        + sampleCount - 1 && sampleCount != 0) {
            // Example with counts 3, 2, 0, 4, 1: position 5 fails the effect test (5 > 2), the
            // scenery test (5 > 4) and the periphery test, then passes 5 <= 8 here and shows 房型图
            // 1/4.
            typeCountText
                    .setText("房型图"
                            + (position + 1 - effectCount - sceneryCount - peripheryCount)
                            + "/"
                            + sampleCount);
            choiceGroup.check(R.id.rb_sample);
        } else if (position > effectCount + sceneryCount + peripheryCount
                + sampleCount - 1) {
            typeCountText.setText("配套图"
                    + (position + 1 - effectCount - sceneryCount
                            - peripheryCount - sampleCount) + "/"
                    + positionCount);
            choiceGroup.check(R.id.rb_position);
        }
        // Cleared after the check so that later tab clicks by the user jump again.
        followingPage = false;

    }

    private static class GroupInfo {
        int count;
        int start;
        int index;
    }

}
