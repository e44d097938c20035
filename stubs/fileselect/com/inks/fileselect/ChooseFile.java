/*
 * Stand-in for the fileselect library's ChooseFile (com.inks.fileselect, which no registry
 * serves): popupChoose shows a dialog listing the files under the device's external storage
 * directory (folders can be opened); tapping a file closes it and returns the file's path and
 * name through the onChooseFileBack callback.
 */
package com.inks.fileselect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

/**
 * 单选文件
 */
public class ChooseFile {

    /**
     * 选中文件后的回调
     */
    public interface onChooseFileBack {
        /**
         * @param path 文件的绝对路径
         * @param name 文件名
         */
        void onChooseBack(String path, String name);
    }

    private onChooseFileBack chooseFileBack;

    public void setOnChooseFileBack(onChooseFileBack chooseFileBack) {
        this.chooseFileBack = chooseFileBack;
    }

    /**
     * 弹出文件选择窗口
     * @param activity 所在的 Activity
     * @param anchor 触发的 View（窗口居中显示，不以它定位）
     * @param window activity 的窗口
     * @param inflater 未用，窗口的 View 在代码中创建
     * @param darken 为 true 时窗口弹出期间把 activity 的窗口调暗
     */
    public void popupChoose(Activity activity, View anchor, final Window window, LayoutInflater inflater, boolean darken) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择文件")
                .setNegativeButton("取消", null)
                .create();
        dialog.setView(new FileListLayout(activity, Environment.getExternalStorageDirectory(),
                new FileListLayout.OnFileClickListener() {
                    @Override
                    public void onFileClick(File file) {
                        dialog.dismiss();
                        if (chooseFileBack != null) {
                            chooseFileBack.onChooseBack(file.getAbsolutePath(), file.getName());
                        }
                    }
                }));
        if (darken) {
            setWindowAlpha(window, 0.5f);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    setWindowAlpha(window, 1f);
                }
            });
        }
        dialog.show();
    }

    /**
     * 设置 activity 窗口的透明度，用于弹出时调暗
     */
    static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
