/*
 * Stand-in for QMUI's arch-module QMUIFragment (the QMUI arch module, which no registry serves):
 * an androidx Fragment whose subclasses build their view in the no-argument onCreateView().
 */
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：子类覆写 onCreateView() 返回自己的根 View
 */
public abstract class QMUIFragment extends Fragment {

    /**
     * 创建并返回此 Fragment 的根 View，每次系统需要 View 时调用
     */
    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // QMUI wraps this view in a swipe-back layout; this stub returns it bare.
        return onCreateView();
    }
}
