package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's map view: a plain FrameLayout holding a BaiduMap, with no map
 * tiles. Markers and the info window are child views placed by a flat projection around the map
 * status target (rotation is not drawn). A tap on the empty area calls the map's
 * OnMapClickListener with the point under it (the target when clicked without a touch).
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    /**
     * Layout params of a marker or info window: where it stands and its bottom's offset in pixels.
     */
    static class OverlayParams extends FrameLayout.LayoutParams {
        final LatLng position;
        final int yOffset;

        OverlayParams(LatLng position, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
            this.yOffset = yOffset;
        }
    }

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEAE6DC);
        setOnClickListener(v -> {
            LatLng point = fromScreen(touchX, touchY);
            touchX = Float.NaN;
            touchY = Float.NaN;
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(point);
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No zoom controls are drawn.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void addOverlayView(View view, LatLng position, int yOffset) {
        addView(view, new OverlayParams(position, yOffset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /**
     * Each overlay's bottom centre sits on its point, moved down by its offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof OverlayParams) {
                OverlayParams params = (OverlayParams) child.getLayoutParams();
                PointF point = toScreen(params.position);
                int childLeft = Math.round(point.x) - child.getMeasuredWidth() / 2;
                int childBottom = Math.round(point.y) + params.yOffset;
                child.layout(childLeft, childBottom - child.getMeasuredHeight(),
                        childLeft + child.getMeasuredWidth(), childBottom);
            }
        }
    }

    /**
     * Pixels per degree: 256 pixels for the whole 360 degrees at zoom 0, doubling with each level.
     */
    private double scale() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360;
    }

    PointF toScreen(LatLng point) {
        LatLng target = map.getMapStatus().target;
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - target.longitude) * scale()),
                (float) (getHeight() / 2.0 - (point.latitude - target.latitude) * scale()));
    }

    LatLng fromScreen(float x, float y) {
        LatLng target = map.getMapStatus().target;
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return target;
        }
        return new LatLng(target.latitude - (y - getHeight() / 2.0) / scale(),
                target.longitude + (x - getWidth() / 2.0) / scale());
    }
}
