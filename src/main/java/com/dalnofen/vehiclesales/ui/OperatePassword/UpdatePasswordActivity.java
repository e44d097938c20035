/*
 * Lets the logged-in user change their password. onCreate wires three text fields and may prefill
 * the old one from the launching intent; the confirm button runs updatePassword, which checks the
 * inputs, hashes old and new passwords with MD5Util and sends them with the user code from
 * BaseApplication.loginEntity. On a "0" response toLogin blanks the stored password and restarts
 * at LoginActivity on a fresh task; any other outcome keeps the user here with a toast.
 */
package com.dalnofen.vehiclesales.ui.OperatePassword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.MD5Util;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.SPUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 * 从设置页进入，或登录后密码为初始密码时由首页强制进入（extra "oldPwd" 为原密码明文，预先填入）。
 * 密码与登录一样以 MD5 发送；修改成功后需重新登录。
 */
public class UpdatePasswordActivity extends BaseActivity {
    private static final String TAG = "UpdatePasswordActivityTag";

    private EditText edtOldPwd;
    private EditText edtNewPwd;
    private EditText edtConfirmPwd;
    private MainLoader loader = new MainLoader();
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(this, R.layout.activity_update_password, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("修改密码", false));
        loading = CustomDialogUtil.createLoading(this);
        // Outside taps cannot close the dialog; only the response callbacks dismiss it.
        loading.setCanceledOnTouchOutside(false);

        edtOldPwd = findViewById(R.id.edt_old_pwd);
        edtNewPwd = findViewById(R.id.edt_new_pwd);
        edtConfirmPwd = findViewById(R.id.edt_confirm_pwd);
        // 初始密码强制修改时，原密码已知，直接填入
        String oldPwd = getIntent().getStringExtra("oldPwd");
        if (!ObjectUtil.isEmpty(oldPwd)) {
            edtOldPwd.setText(oldPwd);
        }
        Button btnConfirm = findViewById(R.id.btn_update_pwd);
        btnConfirm.setOnClickListener(v -> updatePassword());
    }

    /**
     * 校验输入后提交修改
     */
    private void updatePassword() {
        // The raw texts are used without trimming, so spaces count as characters and a spaces-only
        // entry passes the empty checks.
        String oldPwd = edtOldPwd.getText().toString();
        String newPwd = edtNewPwd.getText().toString();
        String confirmPwd = edtConfirmPwd.getText().toString();
        // Checks run in a fixed order and the first failure shows its toast and returns; for
        // example, an empty old password hides every later problem.
        if ("".equals(oldPwd)) {
            Toast.makeText(this, "请输入原密码!", Toast.LENGTH_LONG).show();
            return;
        }
        if ("".equals(newPwd)) {
            Toast.makeText(this, "请输入新密码!", Toast.LENGTH_LONG).show();
            return;
        }
        if ("".equals(confirmPwd)) {
            Toast.makeText(this, "请再次输入新密码!", Toast.LENGTH_LONG).show();
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(this, "两次输入的新密码不一致!", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the user code and two hashes are sent; the confirmation text serves just the local
        // match.
        Map<String, Object> param = new HashMap<>();
        // Requires BaseApplication.loginEntity to be set, as it is read without a check.
        param.put("usercode", BaseApplication.loginEntity.getUsercode());
        param.put("oldPasswd", MD5Util.backMD5(oldPwd));
        param.put("newPasswd", MD5Util.backMD5(newPwd));
        loading.show();
        loader.changePassWordt(param).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                loading.dismiss();
                if ("0".equals(baseResponse.getCode())) {
                    Toast.makeText(UpdatePasswordActivity.this, "密码修改成功，请重新登录", Toast.LENGTH_LONG).show();
                    toLogin();
                } else {
                    // 原密码错误等，显示服务端返回的提示
                    String msg = !ObjectUtil.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg() : baseResponse.getMessage();
                    Toast.makeText(UpdatePasswordActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e(TAG, "changePassWordt: " + throwable.getMessage());
                // Request errors keep the entered values, so the user can retry.
                Toast.makeText(UpdatePasswordActivity.this, "密码修改失败!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 清除保存的旧密码（不再用它自动登录），回到登录页并清空任务栈
     */
    private void toLogin() {
        SPUtil.setPwd(getApplicationContext(), "");
        SPUtil.setPwdEdit(getApplicationContext(), "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // this page or to the one that opened it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("loginOut", "loginOut");
        startActivity(intent);
        finish();
    }
}
