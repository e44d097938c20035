/*
 * Stand-in for QMUI's arch-module QMUIFragmentActivity (the QMUI arch module, which no registry
 * serves): the base of the project's BaseFragmentActivity, which only uses AppCompatActivity's
 * callbacks and API through it.
 */
package com.qmuiteam.qmui.arch;

/**
 * 承载 Fragment 的 Activity 基类，行为与 QMUIActivity 相同
 */
public class QMUIFragmentActivity extends QMUIActivity {
}
