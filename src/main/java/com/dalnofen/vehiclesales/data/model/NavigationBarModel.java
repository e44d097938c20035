package com.dalnofen.vehiclesales.data.model;

import android.view.View;

/**
 * @description: 标题栏配置。HIDE_* 的值直接作为 View 的可见性使用：0（View.VISIBLE）显示，View.GONE 隐藏。
 * 默认显示返回按钮，不显示右侧图片和文字按钮。
 */
public class NavigationBarModel {

    /** 标题 */
    private String titleString;

    /** 右侧文字按钮 */
    private String rightBtnString;

    /** 右侧图片按钮的资源id */
    private int rightImage;

    /** 返回按钮 */
    private int HIDE_BACK = View.VISIBLE;

    /** 右侧图片按钮 */
    private int HIDE_RIGHT_IMG = View.GONE;

    /** 右侧文字按钮 */
    private int HIDE_RIGHT_TEXT = View.GONE;

    /**
     * 只有标题的标题栏
     *
     * @param title    标题
     * @param hideBack true 时不显示返回按钮
     * @return 本对象
     */
    public NavigationBarModel init(String title, boolean hideBack) {
        this.titleString = title;
        // This overload leaves the right image and text untouched, so they keep their earlier
        // values, GONE on a new model.
        this.HIDE_BACK = hideBack ? View.GONE : View.VISIBLE;
        return this;
    }

    /**
     * 带返回按钮和右侧文字按钮的标题栏
     *
     * @param title          标题
     * @param rightBtnString 右侧按钮文字
     * @return 本对象
     */
    public NavigationBarModel init(String title, String rightBtnString) {
        this.titleString = title;
        this.rightBtnString = rightBtnString;
        // The back button is forced visible even if an earlier init call hid it.
        this.HIDE_BACK = View.VISIBLE;
        this.HIDE_RIGHT_TEXT = View.VISIBLE;
        return this;
    }

    public String getTitleString() {
        return titleString;
    }

    public String getRightBtnString() {
        return rightBtnString;
    }

    public int getRightImage() {
        return rightImage;
    }

    /**
     * The value is a View visibility constant, ready to pass straight to setVisibility.
     */
    public int getHIDE_BACK() {
        return HIDE_BACK;
    }

    public int getHIDE_RIGHT_IMG() {
        return HIDE_RIGHT_IMG;
    }

    public int getHIDE_RIGHT_TEXT() {
        return HIDE_RIGHT_TEXT;
    }
}
