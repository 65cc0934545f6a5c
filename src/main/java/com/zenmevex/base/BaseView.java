/*
 * Fragment base that serves a prebuilt rootView and forwards loading, permission and toast calls.
 * Loading and permission calls go to the host BaseActivity; toasts go to ToastUtils.
 */
package com.zenmevex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenmevex.utils.ToastUtils;

import common.functions.Action;

public class BaseView extends Fragment {
    /**
     * Both getView and onCreateView return this field, so a subclass must assign it before
     * onCreateView or the fragment has no view.
     */
    protected View rootView;

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    public void showLoading(boolean isCancelable) {
        // A detached fragment has no activity, so it returns early.
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView(isCancelable);
        }
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return this.rootView;
    }

    /**
     * Casts without checking, so the host activity must be a BaseActivity.
     */
    public void requestAppPermissions(String[] permissions, Action r, String msg) {
        ((BaseActivity) getActivity()).requestPermissions(permissions, r, msg);
    }

    public void showToastResId(int resId) {
        ToastUtils.getInstance().show(resId);
    }

    public void showToastText(String s) {
        ToastUtils.getInstance().show(s);
    }

    /**
     * A null activity fails the instanceof test, so a detached fragment does nothing here.
     */
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
    }
}
