/*
 * Fragment-activity counterpart of BaseActivity, with the same top-bar building, back-key
 * handling, double-press exit at the task root and safe-mode dialog, but without permission
 * handling and without clearing the bar. initBar records generated ids that onClick compares
 * against, so it must run after the layout holding R.id.top_bar is set. Releasing the back key and
 * tapping the bar's back button both end in exit().
 */
package com.dalnofen.vehiclesales.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 父类：FragmentActivity
 */

@Deprecated
public class BaseFragmentActivity extends QMUIFragmentActivity implements View.OnClickListener {
    /**
     * Time of the last root back press; it starts at zero, so the first press only shows the
     * toast.
     */
    private long exitTime = 0;

    /**
     * Set together with safeDialog in setSafeMode; exit() relies on both being set.
     */
    private boolean safeBack = false;

    private Dialog safeDialog;

    private int backBtnId = 0;

    // 右侧按钮的Id
    private int rightBtnId = 0;

    /**
     * Nested callback type; setSafeMode below takes BaseActivity.OnFinishListener instead.
     */
    protected interface OnFinishListener {
        /**
         *  安全模式中，用户确认退出前做的动作
         */
        void beforeFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied for every subclass that calls super.onCreate.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

    }

    /**
     * 右侧按钮的点击事件，需在子类中覆写
     */
    protected void rightBtnOnClick() {

    }

    /**
     * 初始化标题栏
     * @param model 包含标题栏所需的信息
     */
    public void initBar(NavigationBarModel model) {
        // Fresh ids on each call. A repeated call also adds new buttons, because the bar is not
        // cleared first.
        backBtnId = QMUIViewHelper.generateViewId();
        rightBtnId = QMUIViewHelper.generateViewId();

        QMUITopBarLayout mTopBar = findViewById(R.id.top_bar);

        mTopBar.setTitle(model.getTitleString()).setTextColor(this.getResources().getColor(R.color.white));
        // The back button takes the visibility value; its click listener is set below when
        // HIDE_BACK is 0.
        View backBtn = mTopBar.addLeftImageButton(R.mipmap.icon_back, backBtnId);
        // View.VISIBLE is 0, so a HIDE_BACK of 0 both shows the button and, below, makes it
        // clickable.
        backBtn.setVisibility(model.getHIDE_BACK());

        // 显示右侧图片按钮 根据getHIDE_RIGHT_IMG是否等于0
        if (model.getHIDE_RIGHT_IMG() == 0) {
            mTopBar.addRightImageButton(model.getRightImage(), rightBtnId).setOnClickListener(this);
        } else if (model.getHIDE_RIGHT_TEXT() == 0){ // 显示右侧按钮 根据getHIDE_RIGHT_TEXT是否等于0
            Button btnRight = mTopBar.addRightTextButton(model.getRightBtnString(), rightBtnId);
            btnRight.setTextColor(this.getResources().getColor(R.color.white));
            btnRight.setOnClickListener(this);
        }

        // 显示返回按钮 根据getHIDE_BACK是否等于0
        if (model.getHIDE_BACK() == 0) {
            backBtn.setOnClickListener(this);
        };
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stops a click from matching the id fields while they still hold 0, before initBar has
        // run.
        if (id == 0) {
            return;
        }
        // Only backBtnId leads to exit(); this class has no left-button id.
        if (id == backBtnId) {
            exit();
        } else if (id == rightBtnId) {
            rightBtnOnClick();
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                exit();
                // Returning without calling super keeps the default back handling from also
                // running.
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    protected void exit() {
        // 不是任务栈的根界面时，说明为子界面，点击返回将返回父界面
        if (this.isTaskRoot()) {
            // Example: the toast shows at 10000 ms, and a press at 11500 ms falls within 2000 ms
            // and ends the process. A press at 12500 ms only resets exitTime.
            if ((System.currentTimeMillis() - exitTime) < 2000) {
                System.exit(0);
            } else {
                exitTime = System.currentTimeMillis();
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 安全模式
            if (safeBack) {
                // The screen is not finished here; the confirm callback decides.
                safeDialog.show();
            } else {
                this.finish();
            }
        }
    }

    /**
     * 是否开启安全模式
     * @param tipString 提示语
     * @param onFinishListener 用户确认退出时的回调
     */
    protected void setSafeMode(String tipString, final BaseActivity.OnFinishListener onFinishListener) {
        // Nothing in this class sets safeBack back to false; a later call replaces the dialog.
        safeBack = true;
        safeDialog = CustomDialogUtil.createTip(this, "提示", tipString, "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void submit(String text) {

            }

            @Override
            public void ok(Dialog dialog) {
                dialog.dismiss();
                // Called after dismiss; this method never calls finish() itself.
                onFinishListener.beforeFinish();
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化标题栏
     * @param model 包含标题栏所需的信息
     */
    public void initBarWhite(NavigationBarModel model) {
        // The bar is not cleared, so repeated calls add buttons. Back uses its own listener
        // instead of backBtnId.
        backBtnId = QMUIViewHelper.generateViewId();
        rightBtnId = QMUIViewHelper.generateViewId();

        QMUITopBarLayout mTopBar = findViewById(R.id.top_bar);
        mTopBar.setTitle(model.getTitleString()).setTextColor(this.getResources().getColor(R.color.white));
        View backBtn = mTopBar.addLeftBackImageButton();
        // Visibility follows HIDE_BACK in the same way as in initBar.
        backBtn.setVisibility(model.getHIDE_BACK());

        // 显示右侧图片按钮 根据getHIDE_RIGHT_IMG是否等于0
        if (model.getHIDE_RIGHT_IMG() == 0) {
            mTopBar.addRightImageButton(model.getRightImage(), rightBtnId).setOnClickListener(this);
        } else if (model.getHIDE_RIGHT_TEXT() == 0){ // 显示右侧按钮 根据getHIDE_RIGHT_TEXT是否等于0
            Button btnRight = mTopBar.addRightTextButton(model.getRightBtnString(), rightBtnId);
            btnRight.setTextColor(this.getResources().getColor(R.color.white));
            btnRight.setOnClickListener(this);
        }

        // 显示返回按钮 根据getHIDE_BACK是否等于0
        if (model.getHIDE_BACK() == 0) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit();
                }
            });
        };
    }

}
