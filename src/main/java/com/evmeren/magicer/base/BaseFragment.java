/*
 * Support-library base fragment that takes the MagicerApp singleton in its constructor, keeps the
 * host activity from onAttach, and starts activities through that host with the slide-left
 * animation. onCreateView returns whatever rootView a subclass has built, so a fragment that never
 * sets it has no view.
 */
package com.evmeren.magicer.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.ApiPaths;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.util.ToastUtil;

public class BaseFragment extends Fragment implements AppConstants, ApiPaths {
    protected final String simpleName = this.getClass().getSimpleName();
    public MagicerApp app;
    protected Activity hostActivity;
    protected View rootView;

    public BaseFragment() {
        app = MagicerApp.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a rootView kept from an earlier onCreateView is
        // removed from its old container before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            return null;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refreshData() {

    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void startActivityWithAnim(Intent intent) {
        startActivityFromHost(intent, null);
    }

    /**
     * The activity saved in onAttach is used when there is one. Otherwise the fragment's own
     * startActivity runs, with getActivity() playing the animation.
     */
    protected void startActivityFromHost(Intent intent, Activity activity) {
        if (intent != null) {
            Activity activityToBind = hostActivity;
            if (activityToBind != null) {
                activityToBind.startActivity(intent);
                activityToBind.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }
}
