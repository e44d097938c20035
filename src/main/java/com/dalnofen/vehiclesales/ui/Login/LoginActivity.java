/*
 * Signs a user in and prepares the session before opening the advisor home screen. onCreate
 * refills the account and password fields from SPUtil storage. Unless the launching intent carries
 * a "loginOut" extra, it also logs in automatically with the saved values. The login button checks
 * both fields and MD5-hashes the typed password first. Both paths meet in login, which chains two
 * loader calls: the credential check, then a user-info request carrying the returned tokens. The
 * user info, the login entity and the chosen shop and brand end up in static BaseApplication
 * fields and in SPUtil storage.
 */
package com.dalnofen.vehiclesales.ui.Login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.control.AccountEditText;
import com.dalnofen.vehiclesales.control.PwdEditText;
import com.dalnofen.vehiclesales.data.entity.LoginEntity;
import com.dalnofen.vehiclesales.data.entity.ManageControlOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.entity.UserInfoEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.home.AdvisorHomeActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.MD5Util;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.SPUtil;
import com.dalnofen.vehiclesales.util.StatusBarUtil;
import com.dalnofen.vehiclesales.util.ThreadPoolManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set back to
     * null by its unbind.
     */
    @BindView(R.id.user_code)
    AccountEditText userCode;

    @BindView(R.id.pass_wd)
    PwdEditText passWd;

    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * One loader serves both the credential request and the follow-up user-info request.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Created in onCreate and shown at the start of login. It is dismissed on the success,
     * rejection and error paths.
     */
    private Dialog dialog; // 加载中的弹窗
    private static final String TAG = "LoginActivityTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound on the inflated layout before setContentView and super.onCreate, so
        // every @BindView field is set before auto-login below can read it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        ButterKnife.bind(this, view); // 绑定注解
        setContentView(view);
        super.onCreate(savedInstanceState);

        initStatusBar();
        // The dialog must exist before the auto-login below, because login shows it at once.
        dialog = CustomDialogUtil.createLoading(this);
        // 设置点击外部不关闭窗体
        dialog.setCanceledOnTouchOutside(false);

        // A "loginOut" extra with any value skips auto-login, so a user who signed out stays on
        // this screen; without it, the saved credentials start a login immediately.
        if (this.getIntent().getStringExtra("loginOut") == null) {
            /**
             * 使用已保存的账号密码自动登录
             */
            if (SPUtil.getAccount(LoginActivity.this) != null && SPUtil.getPwd(LoginActivity.this) != null) {
                // Both saved values must be non-empty. The saved password is the MD5 string stored
                // by an earlier login call, so it is sent as it is and not hashed again.
                if (!"".equals(SPUtil.getAccount(LoginActivity.this)) && !"".equals(SPUtil.getPwd(LoginActivity.this))) {
                    this.login(SPUtil.getAccount(LoginActivity.this), SPUtil.getPwd(LoginActivity.this));
                }
            }
        }
        // 回显已保存的账号和密码
        if (SPUtil.getAccount(LoginActivity.this) != null && SPUtil.getPwd(LoginActivity.this) != null) {
            // The field gets the plain text saved through setPwdEdit rather than the hash used for
            // requests. The null check above tests the hashed value, not this one.
            passWd.setPwd(SPUtil.getPwdEdit(LoginActivity.this));
            userCode.setAccount(SPUtil.getAccount(LoginActivity.this));
        }
    }

    /**
     * 设置状态栏样式
     */
    private void initStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FAFAFA"));
        StatusBarUtil.setImmersiveStatusBar(this, false);
        // Dark status bar icons keep the bar readable over the light #FAFAFA colour set above,
        // using the StatusBarUtil.TYPE_M variant.
        StatusBarUtil.setStatusBarFontIconDark(this, StatusBarUtil.TYPE_M);
    }

    /**
     * 登录点击按钮事件
     */
    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // An exception while reading or hashing the fields is logged and shown as a generic
        // failure toast, and the screen stays open.
        try {
            // The empty account check comes before the password check, so with both empty only the
            // account prompt appears.
            if (userCode.getAccount().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入账号!", Toast.LENGTH_LONG).show();
            } else if (passWd.getPwd().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入密码!", Toast.LENGTH_LONG).show();
            } else {
                // The typed text is stored separately so the field can be refilled next time,
                // while only its MD5 hash is sent to the server and saved through setPwd in login.
                SPUtil.setPwdEdit(getApplicationContext(), passWd.getPwd());
                String password = MD5Util.backMD5(passWd.getPwd());
                login(userCode.getAccount(), password);
            }
        } catch (Exception e) {
            Log.e("Eerror", String.valueOf(e.getMessage()));
            Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects pwd to be MD5-hashed already. Both values are saved before the request, so a
     * rejected attempt still replaces the stored credentials that the next auto-login will use. An
     * exception thrown inside the outer success consumer, such as from a null code, is passed by
     * RxJava's lambda subscriber to the outer error consumer.
     */
    private void login(String username, String pwd) {
        try {
            dialog.show();
            // The credential request sends the keys usercode and passwd.
            Map<String, String> mapLogin = new HashMap<>();
            mapLogin.put("usercode", username);
            mapLogin.put("passwd", pwd);

            SPUtil.setAccount(getApplicationContext(), username);
            SPUtil.setPwd(getApplicationContext(), pwd);

            loader.login(mapLogin).subscribe(new Consumer<LoginEntity>() {
                @Override
                public void accept(LoginEntity login) throws Throwable {

                    // Only the code "01" counts as success; every other code is reported as a
                    // wrong account or password.
                    if (login.getCode().equals("01")) {

                        // The push alias is registered on a pool thread after an 8-second sleep,
                        // so the wait does not block this callback. An interrupt only prints the
                        // trace, and the alias is still set.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //休眠 8s 后再设置jpush别名
                                    Thread.sleep(8000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                JPushInterface.setAlias(BaseApplication.getContext(), 1, login.getUsercode());
                            }
                        });
                        // Replaces the usercode and password in the response with the current
                        // field contents before the entity is stored in BaseApplication.
                        login.setUsercode(userCode.getAccount());
                        login.setPassWord(passWd.getPwd());
                        Log.e("iiiinfo", login.getCode() + login.getMsg());
                        // The second request sends the account and both tokens from the login
                        // response and returns the roles and shop lists. Any exception thrown in
                        // its success consumer, for example from an empty brand list, ends in the
                        // error consumer below with a generic failure toast.
                        loader.userInfo(userCode.getAccount(), login.getAuthToken(), login.getxAuthToken()).subscribe(new Consumer<UserInfoEntity>() {
                            @Override
                            public void accept(UserInfoEntity userInfoEntity) throws Throwable {
                                Log.e("userIngo", GsonUtil.objectToString(userInfoEntity));
                                // Stored before the role loop, which reads the roles back through
                                // BaseApplication.userInfo.
                                BaseApplication.userInfo = userInfoEntity;
                                dialog.dismiss();
                                BaseApplication.loginEntity = login;

                                // 判断是否为CeO
                                boolean isCEO = false;
                                // isCEO becomes true if any role has the code "menu-000"; here it
                                // is only logged.
                                List<RoleEntity> roleList = BaseApplication.userInfo.getData().getRoleList();
                                for (RoleEntity roleEntity : roleList
                                ) {
                                    if (roleEntity.getRoleCode().equals("menu-000")) {
                                        //ceo
                                        isCEO = true;
                                    }
                                }
                                Log.d(TAG, "accept: isCEO = " + isCEO);

                                // managerList may be null or empty; the size checks below guard
                                // the map, the code list and the reads of its first entry.
                                List<ManageControlOrgInfoEntity> managerList = userInfoEntity.getData().getControlManageOrgInfoList();
                                List<String> managerCodeList = new ArrayList<>();
                                Map<String, ManageControlOrgInfoEntity> managerMap = new HashMap<>();
                                if (managerList != null && managerList.size() > 0) {
                                    // Keyed by org code so the saved shop can be looked up later.
                                    // Collectors.toMap throws IllegalStateException when two
                                    // entries share an org code, and that failure reaches the
                                    // user-info error consumer.
                                    managerMap = managerList.stream().collect(Collectors.toMap(ManageControlOrgInfoEntity::getOrgCode, Function.identity()));
                                }

                                String brandAnotherCode;
                                String brandAnotherName;
                                String logoUrl;
                                String orgCodeStr;
                                String orgNameStr;
                                String coordinate;
                                // With managed orgs, the first entry supplies the default shop and
                                // brand, and all their codes feed the membership test below.
                                // Without them, the first brand and the first manage org in the
                                // user data supply the defaults, and managerCodeList stays empty.
                                if (managerList != null && managerList.size() >= 1) {
                                    // 管控管理合作商信息表
                                    managerCodeList = managerList.stream().map(ManageControlOrgInfoEntity::getOrgCode).collect(Collectors.toList());
                                    brandAnotherCode = managerList.get(0).getBrandAnotherCode();
                                    brandAnotherName = managerList.get(0).getBrandAnotherName();
                                    logoUrl = managerList.get(0).getLogoUrl();
                                    orgCodeStr = managerList.get(0).getOrgCode();
                                    orgNameStr = managerList.get(0).getOrgName();
                                    coordinate = managerList.get(0).getMeterielCoordinate();
                                } else {
                                    brandAnotherCode = userInfoEntity.getData().getBrandList().get(0).getCode();
                                    brandAnotherName = userInfoEntity.getData().getBrandList().get(0).getName();
                                    logoUrl = userInfoEntity.getData().getBrandList().get(0).getLogoUrl();
                                    orgCodeStr = userInfoEntity.getData().getManageOrgInfoList().get(0).getOrgCode();
                                    orgNameStr = userInfoEntity.getData().getManageOrgInfoList().get(0).getOrgName();
                                    coordinate = userInfoEntity.getData().getManageOrgInfoList().get(0).getMeterielCoordinate();
                                }
                                // The decision rests on the saved shop name, not its code, and an
                                // empty name adopts the defaults. Example with a saved name: a
                                // saved shop A with managed orgs [B, A] keeps A, and with [B] it
                                // is replaced by B. With no managed orgs it is always replaced,
                                // because the code list is empty.
                                if (ObjectUtil.isEmpty(SPUtil.getDefaultManageShopName(LoginActivity.this))) {
                                    SPUtil.setDefaultManageShop(LoginActivity.this, orgCodeStr);
                                    SPUtil.setDefaultManageName(LoginActivity.this, orgNameStr);

                                    SPUtil.setDefaultManageBrand(LoginActivity.this, brandAnotherCode);
                                    SPUtil.setDefaultManageBrandName(LoginActivity.this, brandAnotherName);
                                    SPUtil.setDefaultManageBrandLogo(LoginActivity.this, logoUrl);
                                    SPUtil.setDefaultManageShopCoordinate(LoginActivity.this, coordinate);


                                    // The same values also go into BaseApplication, so this
                                    // session uses them without reading storage again.
                                    BaseApplication.manageShopCode = orgCodeStr;
                                    BaseApplication.manageShopName = orgNameStr;

                                    BaseApplication.manageBrandAnotherCode = brandAnotherCode;
                                    BaseApplication.manageBrandAnotherName = brandAnotherName;
                                    BaseApplication.manageBrandLogoUrl = logoUrl;
                                    BaseApplication.manageMeterielCoordinate = coordinate;
                                    Log.d(TAG, "accept: manageBrandAnotherCode = " + orgCodeStr);
                                } else {
                                    // 本地存储的门店是否在可管理的门店列表里
                                    String manageShopLocal = SPUtil.getDefaultManageShop(LoginActivity.this);
                                    if (managerCodeList.contains(manageShopLocal)) {
                                        BaseApplication.manageShopCode = SPUtil.getDefaultManageShop(LoginActivity.this);
                                        BaseApplication.manageShopName = SPUtil.getDefaultManageShopName(LoginActivity.this);

                                        // For a kept shop, the name and brand name are refreshed
                                        // from the server entry when they differ. The brand code,
                                        // logo and coordinate stay as saved.
                                        ManageControlOrgInfoEntity manageControlOrgInfoEntityInterface = managerMap.get(manageShopLocal);
                                        if (manageControlOrgInfoEntityInterface != null) {
                                            if (!manageControlOrgInfoEntityInterface.getOrgName().equals(SPUtil.getDefaultManageShopName(LoginActivity.this))) {
                                                SPUtil.setDefaultManageName(LoginActivity.this, manageControlOrgInfoEntityInterface.getOrgName());
                                                BaseApplication.manageShopName = manageControlOrgInfoEntityInterface.getOrgName();
                                            }
                                        }

                                        BaseApplication.manageBrandAnotherCode = SPUtil.getDefaultManageBrand(LoginActivity.this);
                                        BaseApplication.manageBrandAnotherName = SPUtil.getDefaultManageBrandName(LoginActivity.this);
                                        if (manageControlOrgInfoEntityInterface != null) {
                                            if (!manageControlOrgInfoEntityInterface.getBrandAnotherName().equals(SPUtil.getDefaultManageBrandName(LoginActivity.this))) {
                                                SPUtil.setDefaultManageBrandName(LoginActivity.this, manageControlOrgInfoEntityInterface.getBrandAnotherName());
                                                BaseApplication.manageBrandAnotherName = manageControlOrgInfoEntityInterface.getBrandAnotherName();
                                            }
                                        }
                                        BaseApplication.manageBrandLogoUrl = SPUtil.getDefaultManageBrandLogo(LoginActivity.this);
                                        BaseApplication.manageMeterielCoordinate = SPUtil.getDefaultManageShopCoordinate(LoginActivity.this);
                                    } else {
                                        // The saved shop is not in the managed list, so storage
                                        // and the statics get the defaults, just as in the
                                        // empty-name case.
                                        SPUtil.setDefaultManageShop(LoginActivity.this, orgCodeStr);
                                        SPUtil.setDefaultManageName(LoginActivity.this, orgNameStr);

                                        SPUtil.setDefaultManageBrand(LoginActivity.this, brandAnotherCode);
                                        SPUtil.setDefaultManageBrandName(LoginActivity.this, brandAnotherName);
                                        SPUtil.setDefaultManageBrandLogo(LoginActivity.this, logoUrl);
                                        SPUtil.setDefaultManageShopCoordinate(LoginActivity.this, coordinate);

                                        BaseApplication.manageShopCode = orgCodeStr;
                                        BaseApplication.manageShopName = orgNameStr;

                                        BaseApplication.manageBrandAnotherCode = brandAnotherCode;
                                        BaseApplication.manageBrandAnotherName = brandAnotherName;
                                        BaseApplication.manageBrandLogoUrl = logoUrl;
                                        BaseApplication.manageMeterielCoordinate = coordinate;
                                    }
                                    Log.d(TAG, "accept: SPUtil manageBrandAnotherCode = " + SPUtil.getDefaultManageShop(LoginActivity.this));
                                }
                                // NEW_TASK together with CLEAR_TASK removes this activity from the
                                // back stack, so Back on the home screen does not return to login.
                                Intent intent = new Intent(LoginActivity.this, AdvisorHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                // Reached when the user-info request fails or its success handling
                                // throws; the credential check itself has already passed.
                                dialog.dismiss();
                                Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_LONG).show();
                                Log.e("Lookerror", String.valueOf(e.getMessage()));
                            }
                        });
                    } else {
                        Toast.makeText(LoginActivity.this, "用户名或密码错误，请重试！", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Throwable {
                    Log.e("Lookerrorsssss", String.valueOf(e.getMessage()));
                    // A message containing "Failed to connect to" is shown as a network error, and
                    // any other failure as a wrong account or password.
                    if (e.getMessage().contains("Failed to connect to")) {
                        Toast.makeText(LoginActivity.this, "网络连接错误，请检查网络!", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(LoginActivity.this, "用户名或密码错误，请重试!", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Catches only what is thrown while setting up the requests; failures during them go
            // to the error consumers above.
            Log.e("Eerror", String.valueOf(e.getMessage()));
            Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_LONG).show();
        }
    }
}
