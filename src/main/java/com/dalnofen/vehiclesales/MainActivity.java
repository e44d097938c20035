/*
 * Demo screen that builds three dialogs from CustomDialogUtil once, in onCreate, and shows one of
 * them when its matching view is tapped. Each dialog gets an OnTipClickListener, and the dialog
 * invokes its submit, ok and cancel callbacks. Here those callbacks only log, dismiss or do
 * nothing. MainActivity_ViewBinding binds the views before the content is set. The click listeners
 * capture the dialogs as effectively final locals, so every tap reuses the same dialog instance.
 */
package com.dalnofen.vehiclesales;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.ChartLine;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

@Deprecated
public class MainActivity extends BaseActivity {

    private ChartLine chartLine;
    private MainLoader loader = new MainLoader();
    private float[] x, y, y1;

    @BindView(R.id.my_test)
    LinearLayout myTest;
    @BindView(R.id.dialog2)
    Button dialog2;
    @BindView(R.id.dialog3)
    Button dialog3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        NavigationBarModel navigation = new NavigationBarModel();
        NavigationBarModel model = navigation.init("主页", false);
        initBar(model);
        // ok and cancel log the same tag and message, so the log alone does not tell which button
        // was pressed.
        Dialog dialog = CustomDialogUtil.leftTitleTip(this, "提示信息", "你看到了吗？",
                "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void submit(String txt) {

                    }

                    @Override
                    public void ok(Dialog dialog) {
                        Log.e("ok", "ok");
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        Log.e("ok", "ok");

                    }
                });

        myTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        // Only submit acts here: it logs the text that the dialog passes in as its argument.
        Dialog dialog1 = CustomDialogUtil.centerEditDialog(this, "审批不通过原因", "请输入审批不通过原因", "提交", "取消", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void submit(String txt) {
                //提交事件
                Log.e("txt", txt);
            }

            @Override
            public void cancel(Dialog dialog) {

            }

            @Override
            public void ok(Dialog dialog) {

            }
        });

        dialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.show();
            }
        });
        // ok dismisses the dialog handed to the callback rather than going through the dialog4
        // local.
        Dialog dialog4 = CustomDialogUtil.twoTextDialog(this, "您的审批结果已提交成功", "通过", "同意", "确定", new CustomDialogUtil.OnTipClickListener() {

                    @Override
                    public void ok(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {

                    }

                    @Override
                    public void submit(String txt) {

                    }
                });

        // dialog4 is built once above, so each tap shows the same instance, and dismissing it in
        // ok lets it be shown again.
        dialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog4.show();
            }
        });
    }
}
