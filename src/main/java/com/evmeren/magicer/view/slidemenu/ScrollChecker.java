/*
 * Answers whether a view can scroll horizontally in a given direction, or blocks that scrolling
 * outright, through a ScrollHandler picked per view class. getHandler tries the built-in handlers
 * by instanceof, then the ScrollHandlerFinder installed with setFinder, and caches the result by
 * the view's concrete class. Views with no handler answer false to both questions. The direction
 * sign runs against scroll offsets: negative asks whether content can move toward larger offsets,
 * positive whether it can move back toward the start.
 */
package com.evmeren.magicer.view.slidemenu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

/**
 * Checks whether a view can scroll horizontally. Built-in handlers:
 * <ul>
 *     <li>{@link ViewPager}</li>
 *     <li>{@link WebView}</li>
 *     <li>{@link HorizontalScrollView}</li>
 *     <li>{@link SwipeRefreshLayout}</li>
 * </ul>
 */
public class ScrollChecker {

	public static boolean canScroll(View view, int direction) {
		ScrollHandler handler = getHandler(view);
		return handler == null ? false : handler.canScroll(view, direction);
	}

	public static boolean blocksScroll(View view, int direction) {
		ScrollHandler handler = getHandler(view);
		return handler == null ? false : handler.blocksScroll(view, direction);
	}

	private static final WeakHashMap<Class<? extends View>, ScrollHandler> handlerCache = new WeakHashMap<Class<? extends View>, ScrollChecker.ScrollHandler>();
	
	private static ScrollHandler getHandler(View view) {
		Class<? extends View> viewClass = view.getClass();
		// A null result is never remembered: a class with no handler is looked up again on every
		// call.
		ScrollHandler handler = handlerCache.get(viewClass);
		if (handler == null) {
			// For a class matching several types the first match wins, and that choice is cached
			// for the class.
			if (view instanceof ViewPager) {
				handler = new ViewPagerHandler();
			} else if (view instanceof HorizontalScrollView) {
				handler = new HorizontalScrollHandler();
			} else if (view instanceof WebView) {
				handler = new WebViewHandler();
			} else if (view instanceof SwipeRefreshLayout) {
				handler = new SwipeRefreshHandler();
			} else if (finder != null) {
				// The finder's answer is cached too, so a later setFinder does not affect classes
				// already seen.
				handler = finder.getScrollHandler(view);
			} else {
				return null;
			}
			handlerCache.put(viewClass, handler);
		}
		return handler;
	}
 
	private static class ViewPagerHandler implements ScrollHandler {
		
		@Override
		public boolean canScroll(View view, int direction) {
			ViewPager vp = (ViewPager) view;
			PagerAdapter adapter = vp.getAdapter();
			// A pager with no adapter or no pages cannot be swiped either way.
			if (adapter == null || adapter.getCount() == 0) {
				return false;
			}
			int currentItem = vp.getCurrentItem();
			// E.g. 3 pages at item 1: both directions true; at item 2 only a positive direction is
			// true.
			return (direction < 0 && currentItem < adapter.getCount() - 1) 
					|| (direction > 0 && currentItem > 0);
		}

		@Override
		public boolean blocksScroll(View view, int direction) {
			return false;
		}
	}
	
	private static class HorizontalScrollHandler implements ScrollHandler {
		
		@Override
		public boolean canScroll(View view, int direction) {
			HorizontalScrollView hScrollView = (HorizontalScrollView) view;
			// The scrollable range is child width minus viewport width; e.g. child 1500, view
			// 1000, scrollX 500: negative is false, positive true.
			int hScroll = hScrollView.getScrollX();
			if (hScrollView.getChildCount() == 0) {
				return false;
			}
			return (direction < 0 && hScroll < hScrollView.getChildAt(0).getWidth() - hScrollView.getWidth())
					|| (direction > 0 && hScroll > 0);
		}

		@Override
		public boolean blocksScroll(View view, int direction) {
			return false;
		}

	}
	
	private static class WebViewHandler implements ScrollHandler {
		
		@Override
		public boolean canScroll(View view, int direction) {
			// The compute methods are protected, so they are fetched by reflection and made
			// accessible on every call; getDeclaredMethod finds them only where WebView itself
			// declares them.
			Method computeHorizontalScrollOffsetMethod;
			Method computeHorizontalScrollRangeMethod;
			try {
				computeHorizontalScrollOffsetMethod = WebView.class.getDeclaredMethod("computeHorizontalScrollOffset");
				computeHorizontalScrollRangeMethod = WebView.class.getDeclaredMethod("computeHorizontalScrollRange");
				computeHorizontalScrollOffsetMethod.setAccessible(true);
				computeHorizontalScrollRangeMethod.setAccessible(true);
		
				int webScrollOffset = ((Integer)computeHorizontalScrollOffsetMethod.invoke(view)).intValue();
				int webScrollRange = ((Integer)computeHorizontalScrollRangeMethod.invoke(view)).intValue();
			
				// The positive side uses the view's scrollX, the negative side the WebView's own
				// offset against range minus width.
				return (direction > 0 && view.getScrollX() > 0)
						|| (direction < 0 && webScrollOffset < webScrollRange - view.getWidth()); 
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Any reflection failure is logged and treated as not scrollable.
			return false;
		}

		@Override
		public boolean blocksScroll(View view, int direction) {
			return false;
		}
	}
	
	private static class SwipeRefreshHandler implements ScrollHandler {

		@Override
		public boolean canScroll(View view, int direction) {
			// A SwipeRefreshLayout never reports itself scrollable but always blocks, in both
			// directions.
			return false;
		}

		@Override
		public boolean blocksScroll(View view, int direction) {
			return true;
		}
		
	}
	
	/**
	 * canScroll: content can still move in that direction; blocksScroll:
	 * ScrollChecker.blocksScroll reports true for the view whatever canScroll says.
	 */
	public static interface ScrollHandler {
		
		boolean canScroll(View view, int direction);
		
		boolean blocksScroll(View view, int direction);
	}
	
	/**
	 * Static and shared by every caller; while null only the built-in handlers are used.
	 */
	private static ScrollHandlerFinder finder;

	public static void setFinder(ScrollHandlerFinder finder) {
		ScrollChecker.finder = finder;
	}
	
}
