package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu map SDK's marker/window image. The real one is a bitmap; here it keeps
 * the drawable id or the view it was made from, and the MapView shows that as a child view.
 */
public class BitmapDescriptor {

    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /**
     * The view given to fromView itself, or a new image of the drawable; a plain coloured square
     * when the drawable cannot be found.
     */
    View createView(Context context) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(resourceId);
        if (image.getDrawable() == null) {
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            image.setBackgroundColor(0xFFE53935);
            image.setMinimumWidth(size);
            image.setMinimumHeight(size);
        }
        return image;
    }
}
