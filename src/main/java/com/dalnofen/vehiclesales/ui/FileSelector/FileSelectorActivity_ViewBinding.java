/*
 * Binds FileSelectorActivity's two buttons. Each required view is found in the given root and gets
 * a debouncing listener that passes the clicked view to onViewClicked, which tells them apart by
 * id. The views are kept in fields only so that unbind can remove the listeners. unbind works once
 * and throws if called again.
 */
package com.dalnofen.vehiclesales.ui.FileSelector;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

/**
 * 文件选择器 相关的空间绑定
 */
public class FileSelectorActivity_ViewBinding implements Unbinder {
    private FileSelectorActivity target;

    /**
     * Kept so unbind can detach the click listener from check_one.
     */
    private View view8b0;
    /**
     * Kept so unbind can detach the click listener from check_multiple.
     */
    private View view8b2;

    public FileSelectorActivity_ViewBinding(FileSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileSelectorActivity_ViewBinding(final FileSelectorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no check_one, and the message names the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.check_one, "method 'onViewClicked'");
        view8b0 = view;
        // The debouncing listener ignores further clicks on bound views until the main thread runs
        // the reset it posts after each click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_multiple, "method 'onViewClicked'");
        view8b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FileSelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the listeners makes any later unbind call fail at the null check.
        this.target = null;

        view8b0.setOnClickListener(null);
        view8b0 = null;
        view8b2.setOnClickListener(null);
        view8b2 = null;
    }
}
