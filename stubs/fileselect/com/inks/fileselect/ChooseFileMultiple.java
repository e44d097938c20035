/*
 * Stand-in for the fileselect library's ChooseFileMultiple (com.inks.fileselect, which no registry
 * serves): popupChoose shows a dialog listing the files under the device's external storage
 * directory (folders can be opened); tapping a file marks or unmarks it, and "确定" returns the
 * marked paths through the onChooseFileBack callback.
 */
package com.inks.fileselect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.util.ArrayList;

/**
 * 多选文件
 */
public class ChooseFileMultiple {

    /**
     * 点“确定”后的回调
     */
    public interface onChooseFileBack {
        /**
         * @param paths 选中文件的绝对路径
         */
        void onChooseBack(ArrayList<String> paths);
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
        final ArrayList<String> selected = new ArrayList<>();
        FileListLayout list = new FileListLayout(activity, Environment.getExternalStorageDirectory(),
                new FileListLayout.OnFileClickListener() {
                    @Override
                    public void onFileClick(File file) {
                        String path = file.getAbsolutePath();
                        if (!selected.remove(path)) {
                            selected.add(path);
                        }
                    }
                }) {
            @Override
            String labelOf(File file) {
                String label = super.labelOf(file);
                return selected.contains(file.getAbsolutePath()) ? "✓ " + label : label;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择文件")
                .setView(list)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (chooseFileBack != null) {
                            chooseFileBack.onChooseBack(new ArrayList<>(selected));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        if (darken) {
            ChooseFile.setWindowAlpha(window, 0.5f);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    ChooseFile.setWindowAlpha(window, 1f);
                }
            });
        }
        dialog.show();
    }
}
