// Stand-in for the xUtils 2 class BitmapLoadCallBack: only passed through BitmapUtils.display by the
// app (nothing subclasses it), so it carries no members.
package com.lidroid.xutils.bitmap.callback;

import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {
}
