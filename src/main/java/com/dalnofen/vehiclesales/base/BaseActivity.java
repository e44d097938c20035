/*
 * Base activity that builds a QMUI top bar from a NavigationBarModel, sends bar clicks to back and
 * right-button handlers, and handles leaving the screen and runtime permissions. initBar stores
 * generated view ids in fields that onClick later compares against, so it must run after the
 * layout holding R.id.top_bar is set. Releasing the back key and tapping the bar's back button
 * both go through exit(). At the task root, exit() needs a second press within two seconds.
 * Elsewhere it shows the safe-mode dialog from setSafeMode or finishes. checkPermission requests
 * the missing entries of getPermissions(), and onRequestPermissionsResult passes the outcome to
 * the granted, forbidden or denied hook.
 */
package com.dalnofen.vehiclesales.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类：Activity
 * 此项目的activity都应该继承该类
 */


public class BaseActivity extends QMUIActivity implements View.OnClickListener {
    /**
     * Id given to the back button by initBar or initBarWhite; onClick treats a click on this id as
     * a back press. It stays zero until one of them runs.
     */
    protected int backBtnId = 0;

    /**
     * Time in milliseconds of the last root-screen back press that showed the exit toast. It
     * starts at zero, so the first press never exits.
     */
    private long exitTime = 0;

    /**
     * Set only by setSafeMode, together with safeDialog, so exit() can show the dialog without a
     * null check.
     */
    private boolean safeBack = false;

    private Dialog safeDialog;

    // 左右两个按钮的Id
    private int rightBtnId = 0;
    private int leftBtnId = 0;

    //请求权限回调码
    public static final Integer PERMISSIONS_REQUEST_CODE = 1;

    /**
     * Callback passed to setSafeMode. It runs after the confirm button dismisses the dialog, and
     * nothing in this class calls finish() afterwards.
     */
    public interface OnFinishListener {
        /**
         *  安全模式中，用户确认退出前做的动作
         */
        void beforeFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every subclass that calls super.onCreate.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     *  右侧按钮的点击事件，需在子类中覆写
     */
    protected void rightBtnOnClick() {

    }

    /**
     * 更改右侧按钮文字时调用
     */
    protected void updateRightText(String btnText){
        // rightBtnId is set only by initBar or initBarWhite.
        if (!ObjectUtil.isEmpty(rightBtnId)) {
            View rightView = findViewById(rightBtnId);
            // If findViewById finds nothing, or finds a view that is not a Button, the text stays
            // unchanged. An image button added by initBar does not take new text here.
            if(!ObjectUtil.isEmpty(rightView) && rightView instanceof Button){
                ((Button)rightView).setText(btnText);
            }
        }
    }

    /**
     * 初始化标题栏
     * @param model 包含标题栏所需的信息
     */
    public void initBar(NavigationBarModel model) {
        // Fresh ids are made on every call, so onClick always compares against the buttons of the
        // latest bar.
        backBtnId = QMUIViewHelper.generateViewId();
        rightBtnId = QMUIViewHelper.generateViewId();
        leftBtnId = QMUIViewHelper.generateViewId();

        QMUITopBarLayout mTopBar = findViewById(R.id.top_bar);
        // Both sides are cleared first, so initBar can be called again, for example to switch the
        // right button, without stacking duplicate buttons.
        mTopBar.removeAllLeftViews();
        mTopBar.removeAllRightViews();
        mTopBar.setTitle(model.getTitleString()).setTextColor(this.getResources().getColor(R.color.white));
        // This first back button takes the model's flag as a View visibility, so that value must
        // be VISIBLE, INVISIBLE or GONE. It gets its click listener below when the flag is 0.
        View backBtn = mTopBar.addLeftImageButton(R.mipmap.icon_back, backBtnId);
        // View.VISIBLE is 0, so the single value 0 both shows the button here and makes it
        // clickable below. INVISIBLE or GONE hides it and leaves it without a listener.
        backBtn.setVisibility(model.getHIDE_BACK());

        // 显示右侧图片按钮 根据getHIDE_RIGHT_IMG是否等于0
        if (model.getHIDE_RIGHT_IMG() == 0) {
            mTopBar.addRightImageButton(model.getRightImage(), rightBtnId).setOnClickListener(this);
        } else if (model.getHIDE_RIGHT_TEXT() == 0){ // 显示右侧按钮 根据getHIDE_RIGHT_TEXT是否等于0
            Button btnRight = mTopBar.addRightTextButton(model.getRightBtnString(), rightBtnId);
            btnRight.setTextColor(this.getResources().getColor(R.color.white));
            btnRight.setTextSize(12f);
            btnRight.setOnClickListener(this);
        }

        // 显示返回按钮 根据getHIDE_BACK是否等于0
        if (model.getHIDE_BACK() == 0) {
            // The back button added above is made clickable.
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
        // Both back-side ids lead to exit(), so the bar's back button behaves the same as the
        // hardware back key.
        if (id == backBtnId || id == leftBtnId) {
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
                // Returning here skips super.onKeyUp, so the default back handling does not also
                // run; only exit() handles the key.
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    protected void exit() {
        // 不是任务栈的根界面时，说明为子界面，点击返回将返回父界面
        if (this.isTaskRoot()) {
            // Double-press rule: a press at 10000 ms stores exitTime 10000 and shows the toast. A
            // second press at 11500 ms gives 1500 < 2000 and ends the process, while one at 12500
            // ms only restarts the window.
            if ((System.currentTimeMillis() - exitTime) < 2000) {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            } else {
                exitTime = System.currentTimeMillis();
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 安全模式
            if (safeBack) {
                // In safe mode the screen is not finished here. Leaving depends on the dialog's
                // confirm callback.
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
    protected void setSafeMode(String tipString, final OnFinishListener onFinishListener) {
        // Nothing in this class sets safeBack back to false; calling this again replaces the
        // dialog and listener.
        safeBack = true;
        // The dialog is built once here, and exit() shows it on every back press while the
        // activity is not the task root.
        safeDialog = CustomDialogUtil.createTip(this, "提示", tipString, "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void submit(String text) {

            }

            @Override
            public void ok(Dialog dialog) {
                dialog.dismiss();
                // The dialog is dismissed before beforeFinish runs, so the listener runs with it
                // already closed.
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
    @Deprecated
     public void initBarWhite(NavigationBarModel model) {
         // leftBtnId is not used here. The back button uses QMUI's own id and a separate
         // listener.
         backBtnId = QMUIViewHelper.generateViewId();
         rightBtnId = QMUIViewHelper.generateViewId();

         QMUITopBarLayout mTopBar = findViewById(R.id.top_bar);
         mTopBar.setTitle(model.getTitleString()).setTextColor(this.getResources().getColor(R.color.white));
         // Unlike initBar, this does not clear the existing bar views, so repeated calls add more
         // buttons.
         View backBtn = mTopBar.addLeftBackImageButton();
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

    /**
     * 需要申请的权限，可重写此方法
     */
    protected String[] getPermissions() {
        // Empty by default, so on a subclass that does not override this, checkPermission goes
        // straight to onAllPermissionHasGranted.
        return new String[]{};
    }

    /**
     * 检测权限
     */
    protected void checkPermission() {
        List<String> permissions = new ArrayList<>();

        // Before Android 6.0 permissions are granted at install, so the list stays empty and the
        // granted path runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : getPermissions()) {
                if (ActivityCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        }

        // Only permissions not yet granted are requested. If two are listed and one is already
        // granted, only the other is asked for.
        if (permissions.isEmpty()) {
            onAllPermissionHasGranted();
        } else {
            // The result arrives later in onRequestPermissionsResult, tagged with
            // PERMISSIONS_REQUEST_CODE.
            ActivityCompat.requestPermissions(
                    this,
                    permissions.toArray(new String[permissions.size()]),
                    PERMISSIONS_REQUEST_CODE
            );
        }
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // This stays true when grantResults is empty, as when the request is cancelled, so
            // onPermissionGranted runs in that case.
            boolean allGranted = true;

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            String forbiddenPermission = "";
            boolean hasForbidden = false;

            // A permission that is still denied and for which the system shows no rationale is
            // treated as refused with "don't ask again". Only the first such permission is
            // reported.
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i])
                        != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat
                        .shouldShowRequestPermissionRationale(this, permissions[i])) {
                    forbiddenPermission = permissions[i];
                    hasForbidden = true;
                    break;
                }
            }

            // The checks run in order: full grant first, then a refused-for-good permission, then
            // an ordinary denial.
            if (allGranted) {
                onPermissionGranted();
            } else if (hasForbidden) {
                onPermissionForbidden(forbiddenPermission);
            } else {
                onPermissionDenied();
            }

        }
        // super is called for every request code, after this class's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 所有权限已授权
     */
    protected void onAllPermissionHasGranted() {
        // The already-granted case goes to the same hook as a granted request, so subclasses need
        // to override only onPermissionGranted.
        onPermissionGranted();
    }

    protected void onPermissionGranted() {
    }

    /**
     * 权限被拒绝，显示一个Toast
     */
    protected void onPermissionDenied() {
        Toast.makeText(this, R.string.toast_no_permission, Toast.LENGTH_SHORT).show();
    }

    /**
     * 授权已被拒绝且不再询问，弹出一个窗口提示用户打开权限
     * 点击打开进入系统设置的应用详情界面
     *
     * @param permission 被拒绝的权限
     */
    protected void onPermissionForbidden(String permission) {
        // The dialog title includes the readable permission name from CommonUtil, and the open
        // button leads to the system settings page where the permission can be turned on by hand.
        CustomDialogUtil.createTip(
                this,
                getString(R.string.open_permission_title,
                        CommonUtil.getPermissionName(this, permission)),
                getString(R.string.open_permission_message),
                getString(R.string.open_label),
                getString(R.string.btn_cancel),
                new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void submit(String text) {

                    }

                    @Override
                    public void ok(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme with getPackageName() targets this app's own
                        // details page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
