/*
 * A ListView with pull-down refresh and pull-up load-more. onTouchEvent tracks the raw finger Y:
 * with the first row visible a drag grows the header's visible height, with the last row visible
 * it grows the footer's bottom margin, both damped. On release it starts a refresh or a load if
 * the pull passed its threshold, calls the RefreshListener, and animates header or footer back
 * with a Scroller that computeScroll steps. The caller ends each operation with stopRefresh or
 * stopLoadMore; until then neither callback fires again.
 */
package com.evmeren.magicer.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.util.StringUtils;

import java.util.Date;

/**
 * 带下拉刷新和上拉加载更多的ListView
 *
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    // 现滚动的模式
    private static final int HEADER_MODE = 0;
    private static final int FOOTER_MODE = 1;

    // 定义滑动事件的持续时间
    private static final int SCROLL_DURATION = 400;
    private Scroller scroller; // 用于滑动
    /**
     * The outside listener; the list registers itself as the real OnScrollListener and forwards
     * both callbacks here.
     */
    private OnScrollListener scrollListener; // 用于滚动的监听
    private RefreshListener refreshListener; // 用于刷新的监听

    private static final float PULL_DAMPING = 3.0f; // 拉动阻尼
    private static final float FOOTER_DAMPING = 6.0f; // 底部拉动阻尼
    /**
     * -1 means no touch is being tracked; the next event seeds it from its raw Y.
     */
    private float lastY = -1; // 最后高度
    /**
     * Tells computeScroll whether the running animation drives the header height or the footer
     * margin.
     */
    private int scrollMode; // 滚动模式
    private boolean pullRefreshEnabled = true; // 是否启用下拉刷新
    private boolean pullLoadEnabled; // 是否启用加载更多
    private XListViewHeader headerView;
    RelativeLayout headerContent;
    private TextView headerTime; // 头部刷新时间
    /**
     * Header height above which a release starts a refresh; package-private, not assigned in this
     * class, and 0 until set.
     */
    int refreshThreshold; // 下拉滑动相关的参数
    private XListViewFooter footerView;
    private boolean footerAdded; // 是否已经加载了底部视图
    private boolean loading; // 是否正在加载更多
    /**
     * Shown in the header as time-ago text; replaced only when a refresh stops.
     */
    private Date refreshDate = new Date();

    /**
     * Copied from onScroll; this count includes the header and footer rows, so the last position
     * is the footer itself.
     */
    private int totalItemCount; // 滚动列表的总项目
    /**
     * E.g. a 150 px upward drag at damping 6 gives margin 25, which passes 20 and loads on
     * release.
     */
    private static final int LOAD_THRESHOLD = 20; // 距离底部的滑动距离
    /**
     * Unlike pullRefreshEnabled, which only stops a refresh from starting, this stops the header
     * from stretching at all.
     */
    private boolean pullEnabled = true;//是否允许下拉刷新
    /**
     * When true the footer can be pulled while the last row is visible even if the footer's bottom
     * is negative.
     */
    private boolean fullPage = false;//是否全屏模式，即在底部时依然向上拉动

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // super is needed because this class's setOnScrollListener only stores the outside
        // listener; the list must stay registered to track totalItemCount.
        super.setOnScrollListener(this);
        // 设置以不带分隔线的页脚
        setFooterDividersEnabled(false);
        // 初始化头部区域
        headerView = new XListViewHeader(context);
        // Kept so setPullRefreshEnable and setRefreshTime can reach them later.
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerTime = headerView.findViewById(R.id.xlistview_header_time);
        // Added at construction, so the header is always row 0.
        addHeaderView(headerView);
        // 初始化页脚区域
        footerView = new XListViewFooter(context);
        // Called after layout passes of the header's view tree, when its sizes are known; it is
        // handed this list.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // 页脚只添加一次
        if (!this.footerAdded) {
            // The flag stops later setAdapter calls from adding a second footer; adding it before
            // super.setAdapter matters on older ListView versions.
            this.footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    /**
     * 为ListView启用或禁用拉动刷新功能。
     * @param enable
     */
    public void setPullRefreshEnable(final boolean enable) {
        pullRefreshEnabled = enable;
        // INVISIBLE hides the content but keeps its space; the header row itself stays in the
        // list.
        if (!pullRefreshEnabled) {
            // 禁用，隐藏顶部区域
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置显示加载文字
     */
    public void setShowLoadText() {
        footerView.setState(XListViewFooter.STATE_LOADING);
    }

    /**
     * 设置拉动加载时隐藏布局
     */
    public void setPullLoadHide() {
        footerView.hideContent();
    }

    /**
     * 设置拉动加载时显示布局
     */
    public void setPullLoadShow() {
        footerView.showContent();
    }

    /**
     * now=true only records the current time; now=false only shows the stored time, so stopRefresh
     * stamps it and the next touch-down displays it.
     */
    public void setRefreshTime(final boolean now) {
        if (now) {
            refreshDate = new Date();
        }
        final String timeAgo = StringUtils.formatTimeAgo(refreshDate);

        if (!now) {
            headerTime.setText(timeAgo);
        }
    }

    /**
     * 为ListView启用或禁用加载更多功能。
     * @param enable
     */
    public void setPullLoadEnable(final boolean enable) {
        this.pullLoadEnabled = enable;
        if (!this.pullLoadEnabled) {
            // Set before setState, which checks allLoaded first and would otherwise show the
            // normal hint.
            this.footerView.allLoaded = true;
            this.footerView.showContent();

            this.footerView.setState(XListViewFooter.STATE_NORMAL);

            this.footerView.setOnClickListener(null);
        } else {
            // Clearing loading lets the next pull start a load even if stopLoadMore was never
            // called.
            this.loading = false;
            this.footerView.allLoaded = false;

            this.footerView.showContent();
            this.footerView.setState(XListViewFooter.STATE_NORMAL);
            this.footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    /**
     * 停止刷新，重置头部。
     */
    public void stopRefresh() {
        // The time is stamped even when no refresh was running.
        setRefreshTime(true);
        if (this.refreshing) {
            this.refreshing = false;
            // With refreshing now false, resetHeaderHeight animates the header fully closed.
            this.resetHeaderHeight();
        }
    }

    /**
     * 停止刷新，重置页脚
     */
    public void stopLoadMore() {
        // Footer text is reset only when a load was actually running.
        if (this.loading) {
            this.loading = false;
            this.footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /*
     * 通知ScrollEvent更新view
     */
    private void notifyScrollListener() {
        // Only a ScrollEventListener gets this; a plain OnScrollListener sees just the forwarded
        // scroll events.
        if (this.scrollListener instanceof ScrollEventListener) {
            ((ScrollEventListener) this.scrollListener).onScrollViewUpdate(this);
        }
    }

    private void updateHeaderHeight(final float delta) {
        // The damped delta is truncated to int, so small moves are lost; e.g. a 2 px drag divided
        // by 3 adds nothing.
        this.headerView.setVisiableHeight((int) delta + this.headerView.getVisiableHeight());
        // While a refresh runs the header keeps its REFRESHING state instead of flipping between
        // READY and NORMAL.
        if (this.pullRefreshEnabled && !this.refreshing) {
            // 1: 松开刷新, 0: 普通
            if (this.headerView.getVisiableHeight() > this.refreshThreshold) {
                this.headerView.setState(XListViewHeader.STATE_READY);
            } else {
                this.headerView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to the top so the growing header stays in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        final int height = this.headerView.getVisiableHeight();
        if (height == 0) {
            // 没有被拉伸下来.
            return;
        }
        if (this.refreshing && height <= this.refreshThreshold) {
            // 如果正在刷新 而且现在的高度没有超过阀值，不作处理
            return;
        }
        int dest = 0; // 默认把顶部视图隐藏掉
        // E.g. refreshing at height 300 with threshold 180 animates down to 180, a change of -120
        // over 400 ms.
        if (this.refreshing && height > this.refreshThreshold) {
            dest = this.refreshThreshold;
        }
        this.scrollMode = HEADER_MODE;
        // The Scroller only produces numbers; computeScroll copies its current Y into the header
        // height.
        this.scroller.startScroll(0, height, 0, dest - height, SCROLL_DURATION);
        // The redraw is what gets computeScroll called to step the animation.
        invalidate();
    }

    private void updateFooterMargin(final float delta) {
        final int margin = this.footerView.getBottomMargin() + (int) delta;
        if (this.pullLoadEnabled && !this.loading) {
            if (margin > LOAD_THRESHOLD) {
                this.footerView.setState(XListViewFooter.STATE_READY);
            } else {
                this.footerView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        // setBottomMargin ignores negatives; e.g. margin 3 plus delta -5 leaves the margin at 3.
        this.footerView.setBottomMargin(margin);
    }

    private void resetFooterMargin() {
        final int margin = this.footerView.getBottomMargin();
        if (margin > 0) {
            this.scrollMode = FOOTER_MODE;
            // Animates the margin from its current value down to 0.
            this.scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    final void startLoadMore() {
        // Set before the callback, so a pull released during the load starts no second one until
        // stopLoadMore clears it.
        loading = true;
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    public View getXFootView() {
        return footerView;
    }

    /**
     * Set on a release past the threshold and cleared only by stopRefresh.
     */
    private boolean refreshing = false; // 是否正在刷新

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Seeds lastY when no touch-down reset it, so the first move's delta is zero rather than
        // measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Shows the stored refresh time as a possible pull begins.
                setRefreshTime(false);
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                // Raw screen coordinates are unaffected by the list content shifting as the header
                // grows; lastY advances every move, so each event adds only its own delta. The
                // footer branch below needs the last row visible, divides by the larger damping 6
                // and negates the delta so upward drags grow the margin.
                lastY = ev.getRawY();
                // 处理下拉刷新
                if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // An open header keeps upward moves in this branch, so the header shrinks
                    // before the footer can be pulled; e.g. a 90 px drag adds 30 px of header.
                    if (pullEnabled) {
                        // 最上面的项目可见和拉动更新布局
                        updateHeaderHeight(deltaY / PULL_DAMPING);
                        // Listeners see each header change while dragging.
                        notifyScrollListener();
                    }
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottom() >= 0 || fullPage)) {
                    // 处理加载更多
                    updateFooterMargin(-deltaY / FOOTER_DAMPING);
                }
                break;

            // Every action other than down and move, including cancel and secondary-pointer
            // events, is handled as a release.
            default: {
                lastY = -1; // 触摸结束
                // As in ACTION_MOVE, the footer is handled unless the header has been pulled down.
                if (getFirstVisiblePosition() == 0 && headerView.getVisiableHeight() > 0) {
                    // With pulling off, the release neither starts a refresh nor animates the
                    // header back.
                    if (!pullEnabled) {
                        break;
                    }
                    // 超过阈值则开始刷新 (2: 刷新中); a running refresh is not started again
                    if (pullRefreshEnabled && !refreshing && headerView.getVisiableHeight() > refreshThreshold) {
                        // E.g. threshold 180: release at height 200 starts a refresh and the
                        // header settles at 180; at 150 nothing starts and it closes to 0.
                        refreshing = true;
                        headerView.setState(XListViewHeader.STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // 超过阈值则加载更多
                    if (pullLoadEnabled && footerView.getBottomMargin() > LOAD_THRESHOLD && !loading) {
                        // The margin animates back to 0 whether or not a load started.
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
            }
        }
        // super still gets every event, so normal list scrolling and clicks work alongside
        // pulling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's current Y into the header height or footer margin per
        // scrollMode and posts another redraw, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            if (scrollMode == HEADER_MODE) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    /************************** 为监听器实现 ****************************/

    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // Stores the listener instead of registering it, so the list stays the real listener.
        this.scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {
        // Recorded before forwarding so onTouchEvent can find the last row.
        this.totalItemCount = totalItemCount;

        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /************************** 回调接口 ****************************/

    public void setXListViewListener(final RefreshListener l) {
        // With null, a release still enters the refreshing or loading state, which only
        // stopRefresh or stopLoadMore leaves.
        this.refreshListener = l;
    }

    /**
     * 你可以监听更新,滚动视图事件
     * if you need the origin scroll event.
     *
     */
    public static interface ScrollEventListener extends OnScrollListener {
        /**
         * Called on each header drag step and each animation frame.
         */
        public void onScrollViewUpdate(View view);
    }

    /**
     * 实现这个接口可以得到刷新
     * 加载更多的事件回调
     *
     */
    public static interface RefreshListener {
        public void onRefresh();

        public void onLoadMore();
    }

    /**
     * The same listener under the name most callers use.
     */
    public static interface IXListViewListener extends RefreshListener {
    }

    /************************** 超级属性 ****************************/

    @Override
    public void setFadingEdgeLength(final int length) {
        // Any requested length is replaced by 0, so fading edges stay off.
        super.setFadingEdgeLength(0);
    }

    @Override
    public void setOverScrollMode(final int mode) {
        // Any mode is replaced by OVER_SCROLL_NEVER; header and footer give the pull feedback
        // instead.
        super.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void hideHeaderView() {
        // Closes the header at once, without animation and without clearing refreshing.
        this.headerView.setVisiableHeight(0);
    }

    public void setPullEnabled(final boolean enable) {
        this.pullEnabled = enable;
    }

    public void setFullPage(final boolean fullPage) {
        this.fullPage = fullPage;
    }
}
