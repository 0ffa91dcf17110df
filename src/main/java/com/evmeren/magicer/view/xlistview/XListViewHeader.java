package com.evmeren.magicer.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;

/**
 * Pull-down header of XListView. Its visible height follows the pull; the content sits at the
 * bottom of it. States: 0 normal, 1 ready (release to refresh), 2 refreshing.
 */
public class XListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0; // 下拉刷新
	public final static int STATE_READY = 1; // 松开刷新
	public final static int STATE_REFRESHING = 2; // 正在刷新

	private View container; // 高度随下拉变化的容器
	private View arrowView; // 箭头
	private View progressBar; // 进度条
	private TextView hintView; // 文字提示
	private int state = STATE_NORMAL;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Starts collapsed: the container's height is 0 until the list is pulled.
		container = LayoutInflater.from(context).inflate(R.layout.layout_xlistview_header, null);
		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setGravity(Gravity.BOTTOM);

		arrowView = findViewById(R.id.xlistview_header_arrow);
		progressBar = findViewById(R.id.xlistview_header_progressbar);
		hintView = findViewById(R.id.xlistview_header_hint_textview);
		setState(STATE_NORMAL);
	}

	public void setState(int state) {
		// While refreshing only the progress shows; otherwise the arrow points down, or up when
		// ready.
		if (state == STATE_REFRESHING) {
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			hintView.setText("正在刷新...");
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			arrowView.setRotation(state == STATE_READY ? 180f : 0f);
			hintView.setText(state == STATE_READY ? "松开刷新" : "下拉刷新");
		}
		this.state = state;
	}

	public int getState() {
		return state;
	}

	/**
	 * A negative height counts as 0.
	 */
	public void setVisiableHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		return container.getLayoutParams().height;
	}
}
