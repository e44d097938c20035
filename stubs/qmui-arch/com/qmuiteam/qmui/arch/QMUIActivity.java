/*
 * Stand-in for QMUI's arch-module QMUIActivity (the QMUI arch module, which no registry serves):
 * the base activity the project's BaseActivity extends. The project only uses the framework
 * callbacks and API of AppCompatActivity through it; swipe-back is not provided.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 项目 Activity 的基类，行为与 AppCompatActivity 相同
 */
public class QMUIActivity extends AppCompatActivity {
}
