/*
 * Base for the app's ordinary activities. Each instance calls app.addActivity in onCreate and
 * app.removeActivity in onDestroy, and onResume and onPause forward to the JPushInterface and
 * MobclickAgent hooks. The custom action bar is built once by initActionBar, which both showTitled
 * methods call right after setContentView; setRightButton depends on the views it finds. Start
 * helpers go through a parent activity when this one is embedded in one. The image helpers start
 * pick, capture and crop activities whose results come back to onActivityResult under the caller's
 * request code.
 */
package com.evmeren.magicer.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.constants.ApiPaths;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.support.StatusBarTint;
import com.evmeren.magicer.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends Activity implements AppConstants, ApiPaths {
	protected static final int REQUEST_PICK_IMAGE = 1;
	protected static final int REQUEST_TAKE_PHOTO = 2;
	protected static final int REQUEST_CROP_IMAGE = 3;
	protected final String className = this.getClass().getName();
	public Context appContext;
	/**
	 * takePhoto sets this to "<current millis>.jpg", the name of the capture file in the public
	 * DCIM directory. It stays empty until a capture starts with storage mounted, and each capture
	 * replaces it.
	 */
	protected String photoFileName = "";
	/**
	 * This text is never shown: initActionBar measures these twelve characters at the title's text
	 * size and uses that pixel width as the title's maximum width.
	 */
	private final String titleSample = "标题最大长度标题最大长度";
	protected final static int MAX_TITLE_LENGTH = 256;
	protected final static int MAX_TEXT_LENGTH = 256;
    /**
     * These are null until initActionBar runs, and it also assigns the view fields below. Calls
     * that touch them earlier throw NullPointerException, except setTitleText, which checks for
     * null.
     */
    public ActionBar actionBar;
    private TextView leftText, titleView, rightText;
    private ImageView leftIcon, rightIcon;
    private LinearLayout leftLayout, rightLayout;
    private Paint titlePaint;
    private Rect titleBounds;
    private AlertDialog loadingDialog;
    /**
     * cropImage sets this to the MediaStore row it inserts as the crop output. takePhoto keeps its
     * file Uri in a local variable of the same name and leaves this field unchanged.
     */
    protected Uri imageUri;
    public MagicerApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton is stored and this instance registered before a subclass's onCreate
        // continues past its super call. onDestroy undoes the registration.
        app = MagicerApp.getInstance();
        app.addActivity(this);
        appContext = getApplicationContext();
    }

    /**
     * Order matters: the layout is set first, then initActionBar looks up its views, then they are
     * configured. The left icon is hidden, the back layout is shown, and the status bar gets the
     * default drawable through the -1 sentinel.
     */
    public void showTitledContent(int layout, String title) {
        setContentView(layout);
        initActionBar();
        leftIcon.setVisibility(View.GONE);
        leftLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);
        actionBar.show();
        setStatusBarColor(-1);
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    /**
     * The argument is a colour resource id for getResources().getColor, not an ARGB value, except
     * -1, which selects the statusbar_bg drawable. Below KitKat nothing changes. From KitKat on,
     * the status bar is made translucent first, then StatusBarTint is enabled and given the
     * drawable or the colour.
     */
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
            StatusBarTint tintManager = new StatusBarTint(this);
            tintManager.setStatusBarTintEnabled(true);
            if (color == -1) {
                tintManager.setStatusBarTintDrawable(getResources().getDrawable(R.drawable.statusbar_bg));
            } else {
                tintManager.setStatusBarTintColor(getResources().getColor(color));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setStatusBarTranslucent(boolean status) {
        if (status) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Unlike showTitledContent, the left icon carries the caller's listener and the back layout is
     * hidden. It never calls setStatusBarColor, so the status bar keeps its theme colour.
     */
    public void showTitledContentWithAction(int layout, String title, int iconRsc, View.OnClickListener listener) {
        setContentView(layout);
        initActionBar();
        leftIcon.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.GONE);
        titleView.setText(title);
        leftIcon.setImageResource(iconRsc);
        leftIcon.setOnClickListener(listener);
        actionBar.show();
    }

    /**
     * A zero icon or an empty text leaves that view as it is, because this method only ever shows
     * views and never hides them. The listener goes on the whole right layout, so the icon and the
     * text both respond. Call it only after initActionBar has run.
     */
    public void setRightButton(int iconRsc, String text, View.OnClickListener listener) {
        if (iconRsc != 0) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(iconRsc);
        }
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
        rightLayout.setOnClickListener(listener);
    }

    /**
     * The null check on actionBar makes the body run once per activity, so later showTitled calls
     * reuse the same custom view. It expects getActionBar to return a bar, which needs a window
     * theme that has one.
     */
    public void initActionBar() {
        if (actionBar == null) {
            actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.layout_actionbar);
            View actionBarView = actionBar.getCustomView();
            leftText = (TextView) actionBarView.findViewById(R.id.tv_left);
            titleView = (TextView) actionBarView.findViewById(R.id.tv_title);
            leftIcon = (ImageView) actionBarView.findViewById(R.id.iv_left);
            leftLayout = (LinearLayout) actionBarView.findViewById(R.id.ll_left);
            rightIcon = (ImageView) actionBarView.findViewById(R.id.iv_right);
            rightText = (TextView) actionBarView.findViewById(R.id.tv_right);
            rightLayout = (LinearLayout) actionBarView.findViewById(R.id.ll_right);

            // limit the title width to the width of the sample text
            titlePaint = new Paint();
            // The paint copies the title's text size so the measured bounds match what titleView
            // would draw. Any title wider than those bounds is limited to that width, whatever its
            // character count.
            titlePaint.setTextSize(titleView.getTextSize());
            titleBounds = new Rect();
            titlePaint.getTextBounds(titleSample, 0, titleSample.length(), titleBounds);
            titleView.setMaxWidth(titleBounds.width());

            leftLayout.setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each SDK gets a matching onResume and onPause from every subclass, so subclasses that
        // override these must call super.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (app != null) {
            app.removeActivity(this);
        }
        Log.e("TAG", this.getClass().getName());

        // The dialog is dismissed before super.onDestroy so its window is not left attached to an
        // activity that is going away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press (repeat count 0) finishes the activity with the
        // slide-right exit animation. The event is then still passed to the parent activity if
        // there is one, or to default handling. Repeats from a held key go straight to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            if (getParent() != null) {
                return getParent().onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void forceLogoutOnOtherDevice() {
        // The steps run in order: the stored user is cleared, a toast says the account logged in
        // on another device, and every registered activity is finished. Then LoginActivity starts
        // with NEW_TASK and CLEAR_TASK so no old screen stays beneath it, and push delivery is
        // stopped last.
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        MagicerApp.getInstance().clearUser();
        showToast("您的账户已在其它端登录");
        MagicerApp.getInstance().finishAll();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent);
        JPushInterface.stopPush(MagicerApp.getInstance());
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    protected void startActivityForResultWithAnim(Intent intent, int requestCode) {
        startActivityForResultFromParent(intent, requestCode, null);
    }

    public void startActivityWithAnim(Intent intent) {
        startActivityFromParent(intent, null);
    }

    /**
     * A null intent does nothing. When this activity is embedded, the parent starts the target and
     * plays the slide-left animation, so the result goes to the parent's onActivityResult, not to
     * this activity's.
     */
    protected void startActivityForResultFromParent(Intent intent, int requestCode, Activity parentActivity) {
        if (intent != null) {
            Activity parent = getParent();
            if (parent != null) {
                parent.startActivityForResult(intent, requestCode);
                parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    protected void startActivityFromParent(Intent intent, Activity parentActivity) {
        if (intent != null) {
            Activity parent = getParent();
            if (parent != null) {
                parent.startActivity(intent);
                parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    /**
     * This first inserts an empty MediaStore image row titled with the current time in
     * yyyy_MM_dd_HH_mm_ss form and passes its Uri as EXTRA_OUTPUT. The extras ask the system crop
     * activity for a square, circular crop scaled to width by height; for example, 300 and 300 ask
     * for a 300x300 image. return-data is also set, so the result Intent may carry the bitmap.
     */
    @SuppressLint("SimpleDateFormat")
    public void cropImage(Uri uri, int requestCode, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("circleCrop", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    public void pickImage(int requestCode) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, requestCode);
    }

    public void takePhoto(int requestCode) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Example: when System.currentTimeMillis() returns 1234, the camera is told to write
            // DCIM/1234.jpg. With EXTRA_OUTPUT set, the result Intent may carry no data, so
            // callers rebuild the path from photoFileName.
            photoFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File imageFile = new File(dir.getAbsolutePath() + File.separator + photoFileName);
            Uri imageUri = Uri.fromFile(imageFile);

            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra("orientation", 0);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(i, requestCode);
        } else {
            ToastUtil.show("未检测到SD卡，无法拍照获取图片");
        }
    }

    public void enableUpdateCheck() {
        app.getUpdateChecker().setEnabled(true);
    }

    public <T> void startActivityOfClass(Class<T> cls) {
        Intent i = new Intent(BaseActivity.this, cls);
        // SINGLE_TOP makes an instance already on top of the stack receive onNewIntent instead of
        // being created again. The two methods below use the same flag.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityWithAnim(i);
    }

    public <T> void startActivityOfClassWithBundle(Class<T> cls, Bundle extras) {
        Intent i = new Intent(BaseActivity.this, cls);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtras(extras);
        startActivityWithAnim(i);
    }

    public <T> void startActivityOfClassForResult(Class<T> cls, int requestCode) {
        Intent i = new Intent(BaseActivity.this, cls);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResultWithAnim(i, requestCode);
    }

    /**
     * Nothing is shown while the activity is finishing. The layout is set on the window after
     * show(), because AlertDialog installs its own content when first shown and would replace
     * anything set earlier. Back cancels the dialog but outside touches do not, and any exception
     * is swallowed, leaving no dialog and no error.
     */
    public void showLoadingDialog() {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new AlertDialog.Builder(BaseActivity.this).create();
                }
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
                loadingDialog.show();
                Window window = loadingDialog.getWindow();//可以在这个上面设定布局内容
                window.setContentView(R.layout.dialog_loading);
                window.setGravity(Gravity.CENTER);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The listener is attached only while the dialog is showing, so call this after
     * showLoadingDialog. The listener stays on the reused dialog for later shows.
     */
    public void setLoadingCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * The dialog is dismissed but kept for reuse. While the activity is finishing this does
     * nothing, and onDestroy dismisses it instead.
     */
    public void dismissLoadingDialog() {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
