/*
 * Footer row for XListView with a hint text and a progress bar inside an inflated content view.
 * setState picks the text: allLoaded overrides every state with the end-of-content message;
 * otherwise NORMAL, READY and LOADING show their own hints, and LOADING also shows the progress
 * bar. The content view's bottom margin is the pull distance XListView grows and animates, and
 * hideContent and showContent collapse or restore its height.
 */
package com.evmeren.magicer.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;

public class XListViewFooter extends LinearLayout {

    public final static int STATE_NORMAL = 0; // 普通模式
    public final static int STATE_READY = 1; // 准备模式（释放开始加载）
    public final static int STATE_LOADING = 2; // 加载模式

    private Context context;
    private View contentView; // 内容视图
    private View progressBar; // 进度条
    private TextView hintView; // 文字提示栏
    public boolean allLoaded; // 是否已加载所有内容

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setState(int state) {
        // Everything is hidden first so only the branch below decides what shows; an unknown state
        // leaves both hidden.
        hintView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);

        // allLoaded wins over any state, so even STATE_LOADING shows the end message without the
        // progress bar.
        if (allLoaded) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("已展示全部内容");
        } else if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("松开加载");
        } else if (state == STATE_LOADING) {
            hintView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintView.setText("正在加载...");
        } else if (state == STATE_NORMAL) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("上拉加载更多");
        }
    }

    public void setBottomMargin(int height) {
        // Negatives are ignored rather than clamped, so the margin keeps its old value.
        if (height < 0)
            return;
        // The cast needs the content's params to be LinearLayout.LayoutParams.
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 文字提示模式
     */
    public void showHint() {
        // showHint and showProgress use GONE, which frees the hidden view's space, while setState
        // uses INVISIBLE, which keeps it.
        hintView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 进度条模式
     */
    public void showProgress() {
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏页脚视图
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        // Height 0 collapses the content while the footer row stays in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 显示页脚视图
     */
    public void showContent() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    private void initView(Context context) {
        this.context = context;

        // 初始化页脚视图
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(
                R.layout.layout_xlistview_footer, null);
        // Inflated without a parent, so width and height are set explicitly right after adding.
        addView(moreView);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // The other methods use these three views without null checks, so the footer layout must
        // define all three IDs.
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }
}
