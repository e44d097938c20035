/*
 * Connects LoginActivity's fields and login button to the views under a given root. The
 * constructor looks up the button, the account field and the password field, and fails if any of
 * them is missing. Button clicks go to onViewClicked through a debouncing listener. unbind undoes
 * this once, clearing the fields and the listener; a second call throws.
 */
package com.dalnofen.vehiclesales.ui.Login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.AccountEditText;
import com.dalnofen.vehiclesales.control.PwdEditText;

/**
 * 登录相关信息的数据绑定
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view1233;

    /**
     * With no view given, the window's decor view is used as the root; ButterKnife.bind(activity,
     * view) in LoginActivity uses the two-argument constructor instead.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The login button is both a field and a click source, so it is looked up once, cast to
        // Button, and kept in view1233 for unbind.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        view1233 = view;
        // The debouncing listener ignores further clicks until the main thread runs the reset it
        // posts, which keeps a quick repeat tap from calling onViewClicked twice in the same pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType fails if the id is absent or the view is not an AccountEditText.
        target.userCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCode'", AccountEditText.class);
        target.passWd = Utils.findRequiredViewAsType(source, R.id.pass_wd, "field 'passWd'", PwdEditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind fail at the check above.
        this.target = null;

        target.loginBtn = null;
        target.userCode = null;
        target.passWd = null;

        // Removing the listener stops later clicks from reaching an activity whose fields are now
        // null.
        view1233.setOnClickListener(null);
        view1233 = null;
    }
}
