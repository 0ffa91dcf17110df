/*
 * Caches each row's child view lookups in a SparseArray stored as the row's tag, so repeated binds
 * skip findViewById.
 */
package com.evmeren.magicer.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewCached(View parent, int res) {
		// Expects the tag to be unset or this cache; any other tag object makes the cast throw.
		SparseArray<View> cachedViews = (SparseArray<View>) parent.getTag();
		if (cachedViews == null) {
			cachedViews = new SparseArray<View>();
			parent.setTag(cachedViews);
		}
		View view = cachedViews.get(res);
		// An id that is not found is looked up again on every call, because a stored null reads
		// back as absent.
		if (view == null) {
			view = parent.findViewById(res);
			cachedViews.put(res, view);
		}
		return (T) view;
	}
}
