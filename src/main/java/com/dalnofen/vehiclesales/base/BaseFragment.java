/*
 * Base fragment that adds a right button to the QMUI top bar inside a given content view and sends
 * its clicks to rightBtnOnClick, with an optional back button that finishes the host activity.
 * initBar stores generated ids that onClick compares, so it must run before any click.
 * initBarWithBack calls initBar first, so backBtnId is already set when the back button is added.
 */
package com.dalnofen.vehiclesales.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 父类：Fragment
 * 此项目的子fragment都应该继承该类
 */

public abstract class BaseFragment extends QMUIFragment implements View.OnClickListener {

    /**
     * Generated in initBar; initBarWithBack attaches the back button to it.
     */
    private int backBtnId = 0;

    // 右侧按钮的Id
    private int rightBtnId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 右侧按钮的点击事件，需在子类中覆写
     */
    protected void rightBtnOnClick() { }

    /**
     * 初始化标题栏
     * @param model 包含标题栏所需的信息
     */
    public void initBar(NavigationBarModel model, View contentView) {
        backBtnId = QMUIViewHelper.generateViewId();
        rightBtnId = QMUIViewHelper.generateViewId();
        // 获取mTopBar
        QMUITopBarLayout mTopBar = contentView.findViewById(R.id.top_bar);

        String str = model.getTitleString();
        if (model.getTitleString().length() >= 10) {
            str = model.getTitleString().substring(0, 7);
        }
        mTopBar.setTitle(model.getTitleString()).setTextColor(this.getResources().getColor(R.color.white));

        // 显示右侧图片按钮 根据getHIDE_RIGHT_IMG是否等于0
        if (model.getHIDE_RIGHT_IMG() == 0) {
            mTopBar.addRightImageButton(model.getRightImage(), rightBtnId).setOnClickListener(this);
        } else if (model.getHIDE_RIGHT_TEXT() == 0) { // 显示右侧按钮 根据getHIDE_RIGHT_TEXT是否等于0
            Button btnRight = mTopBar.addRightTextButton(model.getRightBtnString(), rightBtnId);
            btnRight.setTextColor(this.getResources().getColor(R.color.white));
            btnRight.setOnClickListener(this);
        }

    }

    /**
     * 初始化标题栏
     * @param model 包含标题栏所需的信息  带有返回键
     */
    @Deprecated
    public void initBarWithBack(NavigationBarModel model, View contentView) {
        // The bar is never cleared, so each call adds another left button.
        initBar(model, contentView);
        QMUITopBarLayout mTopBar = contentView.findViewById(R.id.top_bar);
        //默认:返回图标，返回键点击事件
        mTopBar.addLeftImageButton(R.mipmap.icon_back, backBtnId).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 0) {
            return;
        }
        if (id == backBtnId) {
            // Back finishes the whole host activity, not only this fragment.
            getActivity().finish();
        } else if (id == rightBtnId) {
            rightBtnOnClick();
        }
    }
}
