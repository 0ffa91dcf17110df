package com.evmeren.magicer.view.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.evmeren.magicer.R;

/**
 * A drawer: the content slides aside to uncover a menu lying under it. The child with id
 * primaryMenu is the left menu, the child with id secondaryMenu the right menu, and the other
 * child is the content. Menus keep their own layout width and take the content's height. The
 * content is dragged sideways, or moved with open and close.
 */
public class SlideMenu extends ViewGroup {

	public static final int STATE_CLOSE = 1;
	/** The primary (left) menu is shown. */
	public static final int STATE_OPEN_LEFT = 2;
	/** The secondary (right) menu is shown. */
	public static final int STATE_OPEN_RIGHT = 4;
	public static final int STATE_DRAG = 8;
	public static final int STATE_SCROLL = 16;

	private static final int SCROLL_DURATION = 400;

	private View content, primaryMenu, secondaryMenu;
	/**
	 * The content's left edge: positive uncovers the primary menu, negative the secondary one.
	 */
	private int offset;
	private int state = STATE_CLOSE;
	/** The state a running scroll ends in. */
	private int targetState = STATE_CLOSE;
	private final Scroller scroller;
	private final int touchSlop;
	private float downX, downY, lastX;
	private boolean dragging;
	private SlideStateListener slideStateListener;
	private ContentTapListener contentTapListener;

	/**
	 * Moves the content one animation frame along the scroller, then again on the next frame
	 * until the scroll ends.
	 */
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			boolean more = scroller.computeScrollOffset();
			setOffset(scroller.getCurrX());
			if (more && !scroller.isFinished()) {
				postOnAnimation(this);
			} else {
				setState(targetState);
			}
		}
	};

	public SlideMenu(Context context) {
		this(context, null);
	}

	public SlideMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context, new EaseOutQuartInterpolator());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getId() == R.id.primaryMenu) {
				primaryMenu = child;
			} else if (child.getId() == R.id.secondaryMenu) {
				secondaryMenu = child;
			} else {
				content = child;
			}
		}
		// The content is drawn over the menus and is the first to get touches.
		content.bringToFront();
		updateMenuVisibility();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
		int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);

		int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		content.measure(exactWidth, exactHeight);
		for (View menu : new View[]{primaryMenu, secondaryMenu}) {
			if (menu != null) {
				menu.measure(getChildMeasureSpec(exactWidth, 0, menu.getLayoutParams().width), exactHeight);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		// A state set before the first layout (or before a size change) takes effect here.
		if (state != STATE_DRAG && state != STATE_SCROLL) {
			offset = offsetOf(state);
			updateMenuVisibility();
		}
		if (primaryMenu != null) {
			primaryMenu.layout(0, 0, primaryMenu.getMeasuredWidth(), height);
		}
		if (secondaryMenu != null) {
			secondaryMenu.layout(width - secondaryMenu.getMeasuredWidth(), 0, width, height);
		}
		content.layout(offset, 0, offset + width, height);
	}

	public boolean isOpen() {
		return state == STATE_OPEN_LEFT || state == STATE_OPEN_RIGHT;
	}

	/**
	 * slideLeft true moves the content left to show the secondary (right) menu; false moves it
	 * right to show the primary (left) menu. Does nothing if that menu does not exist.
	 */
	public void open(boolean slideLeft, boolean animated) {
		if ((slideLeft ? secondaryMenu : primaryMenu) == null) {
			return;
		}
		moveTo(slideLeft ? STATE_OPEN_RIGHT : STATE_OPEN_LEFT, animated);
	}

	public void close(boolean animated) {
		moveTo(STATE_CLOSE, animated);
	}

	public void setOnSlideStateChangeListener(SlideStateListener listener) {
		this.slideStateListener = listener;
	}

	public void setOnContentTapListener(ContentTapListener listener) {
		this.contentTapListener = listener;
	}

	private int offsetOf(int state) {
		if (state == STATE_OPEN_LEFT && primaryMenu != null) {
			return primaryMenu.getMeasuredWidth();
		} else if (state == STATE_OPEN_RIGHT && secondaryMenu != null) {
			return -secondaryMenu.getMeasuredWidth();
		}
		return 0;
	}

	private void moveTo(int newState, boolean animated) {
		stopScroll();
		int to = offsetOf(newState);
		if (!animated || to == offset) {
			setOffset(to);
			setState(newState);
			return;
		}
		targetState = newState;
		setState(STATE_SCROLL);
		scroller.startScroll(offset, 0, to - offset, 0, SCROLL_DURATION);
		postOnAnimation(scrollStep);
	}

	private void stopScroll() {
		removeCallbacks(scrollStep);
		scroller.abortAnimation();
	}

	private void setOffset(int newOffset) {
		content.offsetLeftAndRight(newOffset - offset);
		offset = newOffset;
		updateMenuVisibility();
		invalidate();
		if (slideStateListener != null) {
			// -1 is the secondary menu fully open, 1 the primary menu fully open.
			float ratio = 0;
			if (offset > 0) {
				ratio = (float) offset / primaryMenu.getMeasuredWidth();
			} else if (offset < 0) {
				ratio = (float) offset / secondaryMenu.getMeasuredWidth();
			}
			slideStateListener.onSlide(ratio);
		}
	}

	private void setState(int newState) {
		if (state != newState) {
			state = newState;
			if (slideStateListener != null) {
				slideStateListener.onStateChanged(newState);
			}
		}
	}

	/**
	 * Only the menu being uncovered is visible, so a see-through content never shows the other.
	 */
	private void updateMenuVisibility() {
		if (primaryMenu != null) {
			primaryMenu.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		}
		if (secondaryMenu != null) {
			secondaryMenu.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	private int clampOffset(int value) {
		int min = secondaryMenu != null ? -secondaryMenu.getMeasuredWidth() : 0;
		int max = primaryMenu != null ? primaryMenu.getMeasuredWidth() : 0;
		return Math.max(min, Math.min(max, value));
	}

	private boolean isOnContent(float x) {
		return x >= content.getLeft() && x < content.getRight();
	}

	/**
	 * A sideways move past the touch slop, larger than the vertical move, in a direction the
	 * content can still follow.
	 */
	private boolean isSlideGesture(float x, float y) {
		float dx = x - downX;
		float dy = y - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		return clampOffset(offset + (dx > 0 ? 1 : -1)) != offset;
	}

	/**
	 * Whether a view under (x, y), given in view's parent coordinates, scrolls sideways itself in
	 * that direction (see ScrollChecker), so the gesture is left to it.
	 */
	private boolean childScrolls(View view, int direction, float x, float y) {
		if (ScrollChecker.canScroll(view, direction) || ScrollChecker.blocksScroll(view, direction)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			float localX = x - view.getLeft() + view.getScrollX();
			float localY = y - view.getTop() + view.getScrollY();
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE && localX >= child.getLeft() && localX < child.getRight()
						&& localY >= child.getTop() && localY < child.getBottom()
						&& childScrolls(child, direction, localX, localY)) {
					return true;
				}
			}
		}
		return false;
	}

	private void startDrag(float x) {
		stopScroll();
		dragging = true;
		lastX = x;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		setState(STATE_DRAG);
	}

	/**
	 * After a drag the content goes to the nearer end: open when more than half the menu shows.
	 */
	private void settle() {
		dragging = false;
		if (offset > 0) {
			moveTo(offset > primaryMenu.getMeasuredWidth() / 2 ? STATE_OPEN_LEFT : STATE_CLOSE, true);
		} else if (offset < 0) {
			moveTo(-offset > secondaryMenu.getMeasuredWidth() / 2 ? STATE_OPEN_RIGHT : STATE_CLOSE, true);
		} else {
			moveTo(STATE_CLOSE, false);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				dragging = false;
				// While a menu is open (or moving) a touch on the content is ours: a tap closes
				// the menu and a drag moves the content.
				return (isOpen() || state == STATE_SCROLL) && isOnContent(ev.getX());
			case MotionEvent.ACTION_MOVE:
				if (isSlideGesture(ev.getX(), ev.getY())) {
					int direction = ev.getX() > downX ? 1 : -1;
					View touched = isOnContent(downX) ? content
							: (offset > 0 ? primaryMenu : secondaryMenu);
					if (touched == null || !childScrolls(touched, direction, downX, downY)) {
						startDrag(ev.getX());
						return true;
					}
				}
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				dragging = false;
				// Taken so that the tap or drag that follows comes here.
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && isSlideGesture(ev.getX(), ev.getY())) {
					startDrag(ev.getX());
				}
				if (dragging) {
					setOffset(clampOffset(offset + (int) (ev.getX() - lastX)));
					lastX = ev.getX();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					settle();
				} else if (Math.abs(ev.getX() - downX) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
					if (isOpen() || state == STATE_SCROLL) {
						close(true);
					} else if (contentTapListener != null && isOnContent(ev.getX())) {
						contentTapListener.onContentTap(this);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					settle();
				}
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * States are STATE_CLOSE (1), STATE_OPEN_LEFT (2), STATE_OPEN_RIGHT (4), STATE_DRAG (8) and
	 * STATE_SCROLL (16).
	 */
	public interface SlideStateListener {
		void onStateChanged(int state);

		/**
		 * openRatio runs from -1 (secondary menu fully open) through 0 (closed) to 1 (primary
		 * menu fully open).
		 */
		void onSlide(float openRatio);
	}

	public interface ContentTapListener {
		void onContentTap(SlideMenu slideMenu);
	}
}
