/*
 * Drives a settings screen where users holding at least one of five role codes can toggle a stored
 * sale-verbal flag and pick a default shop and brand, while every user gets password change,
 * logout, about, message center and privacy links. onCreate checks the roles, fills the shop and
 * brand labels from SPUtil and starts loading the shop list into mList. The shop and brand pickers
 * read mList and itemEntityList, which that load and the shop picker fill in. Each choice goes
 * both to static fields on BaseApplication for the running session and to SPUtil for later
 * launches. onResume refreshes the unread-message dot.
 */
package com.dalnofen.vehiclesales.ui.SetUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.ManageDistType;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgBrandInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.messagepush.MessageCenterActivity;
import com.dalnofen.vehiclesales.messagepush.MessageListResultBean;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.AboutUs.AboutUsActivity;
import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.ui.OperatePassword.UpdatePasswordActivity;
import com.dalnofen.vehiclesales.ui.privacyPolicy.PrivacyPolicyActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.SPUtil;
import com.dalnofen.vehiclesales.util.SearchDialog;
import com.dalnofen.vehiclesales.util.ThreadPoolManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SetUpActivity extends BaseActivity {
    private final String TAG = "SetUpActivityTag";
    @BindView(R.id.default_manage_brand)
    TextView defaultManageBrand;
    @BindView(R.id.default_manage_shop)
    TextView defaultManageShop;
    @BindView(R.id.default_brand)
    View defaultManageBrandLayout;
    @BindView(R.id.default_manage)
    View defaultManageShopLayout;
    @BindView(R.id.sale_verbal)
    View saleVerbal;
    @BindView(R.id.sw_sale_verbal)
    Switch swSaleVerbal;
    private MainLoader loader;
    private List<ManageOrgBrandInfoEntity> mList; //经销店列表
    /**
     * Filled from mList just before the shop picker opens, then read back in its callback to turn
     * the picked name into a shop code and entity.
     */
    private ManageDistType shopDist = new ManageDistType();
    /**
     * Filled from itemEntityList just before the brand picker opens, then read in its callback to
     * map the picked name to a code and brand entity.
     */
    private ManageDistType brandDist = new ManageDistType();
    private Dialog dialog;
    private SearchDialog shopDialog;
    private SearchDialog brandAnotherDialog;
    /**
     * Brands offered by the brand picker. The shop-list load sets it to the brands of the shop
     * whose name equals the saved default shop name, and picking a shop replaces it; while it is
     * null or empty, the brand row does nothing.
     */
    private List<ItemEntity> itemEntityList;

    @BindView(R.id.view_red_point)
    View viewRedPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before setContentView and super.onCreate, so the bound
        // fields are set before any later step in this method reads them.
        View view = View.inflate(SetUpActivity.this, R.layout.activity_set_up, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("设置", false));
        loader = new MainLoader();
        //获取角色权限信息代码集合
        List<String> roleCodeList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());
        //判断是否含有相关角色权限
        if (roleCodeList.contains("menu-001") || roleCodeList.contains("menu-003") || roleCodeList.contains("ds-001") || roleCodeList.contains("ds-002") || roleCodeList.contains("menu-013")) {
            saleVerbal.setVisibility(View.VISIBLE);
            // The switch starts from the stored value, and each toggle is saved at once, so
            // leaving the screen needs no extra save step.
            swSaleVerbal.setChecked(SPUtil.getSaleVerbal(this));
            swSaleVerbal.setOnCheckedChangeListener((buttonView, isChecked) -> {
                SPUtil.setSaleVerbal(SetUpActivity.this, isChecked);
            });
            defaultManageShopLayout.setVisibility(View.VISIBLE);
            defaultManageShop.setText(SPUtil.getDefaultManageShopName(SetUpActivity.this));
            defaultManageBrandLayout.setVisibility(View.VISIBLE);
            defaultManageBrand.setText(SPUtil.getDefaultManageBrandName(SetUpActivity.this));
            // Starts the asynchronous shop-list load; until it delivers, mList is null and tapping
            // the shop row opens nothing.
            setDefaultManageShopClick();
        }  else {
            saleVerbal.setVisibility(View.GONE);
            defaultManageShopLayout.setVisibility(View.GONE);
            defaultManageBrandLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume, not only in onCreate, so the dot reflects messages read in the
        // message center after returning from it.
        checkMessageRead();
    }

    private void setDefaultManageShopClick() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("dataType", "0");
        loader.getManageOrgBrandList(paramsMap)
                .subscribe(new Consumer<List<ManageOrgBrandInfoEntity>>() {
                    @Override
                    public void accept(List<ManageOrgBrandInfoEntity> manageShopListEntities) throws Throwable {
                        // A null or empty result leaves mList and itemEntityList as they were.
                        if (manageShopListEntities != null && manageShopListEntities.size() > 0) {
                            mList = manageShopListEntities;
                            String shopName = SPUtil.getDefaultManageShopName(SetUpActivity.this);
                            // The loop does not stop at the first hit, so if two shops share the
                            // saved name, the last one's brands are used.
                            for (ManageOrgBrandInfoEntity manageBrandEntity : manageShopListEntities){
                                if (manageBrandEntity.getOrgName().equals(shopName)){
                                    itemEntityList = manageBrandEntity.getBrandList();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures are only logged; mList stays null and the shop picker will not
                        // open.
                        Log.e("getStoreListErrorInfo", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    private void setDefaultManageBrandClick() {
        itemEntityList = BaseApplication.userInfo.getData().getBrandList();
    }

    private void chooseDefaultBrand() {
        Map<String, String> mapList = new HashMap<>();
        Map<String, ItemEntity> orgBrandMap = new HashMap<>();
        // With no brands the dialog is never built, so tapping the row has no visible effect.
        if (itemEntityList != null && itemEntityList.size() > 0) {
            for (ItemEntity item : itemEntityList) {
                // Both maps are keyed by code, so a later item with a repeated code replaces the
                // earlier one.
                mapList.put(item.getCode(), item.getName());
                orgBrandMap.put(item.getCode(), item);
            }
            brandDist.setDist(mapList);
            brandDist.setOrgBrandDist(orgBrandMap);
            // The callback ignores the passed position when the name is found in the full list:
            // with names [A, B, C] and C picked from a filtered list showing only C at position 0,
            // the loop sets position to 2. If the name matches nothing, the passed position is
            // used as is.
            brandAnotherDialog = new SearchDialog(SetUpActivity.this, brandDist.getAllName(), (view, position, shopName1) -> {
                for (int i = 0; i < brandDist.getAllName().size(); ++i) {
                    if (brandDist.getAllName().get(i).equals(shopName1)) {
                        position = i;
                    }
                }
                defaultManageBrand.setText(brandDist.getAllName().get(position));
                // Holds the brand code looked up from the picked name, which then keys every
                // entity lookup below.
                String brandName = brandDist.getCodeByName(brandDist.getAllName().get(position));
                // Statics update the current session; the SPUtil writes below keep the same code,
                // name and logo for later launches.
                BaseApplication.manageBrandAnotherCode = brandDist.getObjectByBrandCode(brandName).getCode();
                BaseApplication.manageBrandAnotherName = brandDist.getObjectByBrandCode(brandName).getName();
                BaseApplication.manageBrandLogoUrl = brandDist.getObjectByBrandCode(brandName).getLogoUrl();
                SPUtil.setDefaultManageBrand(SetUpActivity.this, brandDist.getObjectByBrandCode(brandName).getCode());
                SPUtil.setDefaultManageBrandName(SetUpActivity.this, brandDist.getObjectByBrandCode(brandName).getName());
                SPUtil.setDefaultManageBrandLogo(SetUpActivity.this, brandDist.getObjectByBrandCode(brandName).getLogoUrl());
                brandAnotherDialog.dismiss();
            }, "请选择品牌", "请输入品牌");
            brandAnotherDialog.show();
        }
    }

    private void clickOrgBrandList() {
        Map<String, String> mapList = new HashMap<>();
        Map<String, ManageOrgBrandInfoEntity> orgBrandMap = new HashMap<>();
        if (mList != null && mList.size() > 0) {
            for (ManageOrgBrandInfoEntity item : mList) {
                mapList.put(item.getOrgCode(), item.getOrgName());
                orgBrandMap.put(item.getOrgCode(), item);
            }
            shopDist.setDist(mapList);
            shopDist.setOrgDist(orgBrandMap);
            // Picking a shop also resets the default brand to the first brand of that shop. A shop
            // with no brands keeps the previous default brand.
            shopDialog = new SearchDialog(SetUpActivity.this, shopDist.getAllName(), (view, position, shopName) -> {
                // Same name-to-index rescan as in the brand picker; the last matching index wins.
                for (int i = 0; i < shopDist.getAllName().size(); ++i) {
                    if (shopDist.getAllName().get(i).equals(shopName)) {
                        position = i;
                    }
                }
                defaultManageShop.setText(shopDist.getAllName().get(position));
                String mddShopCode = shopDist.getCodeByName(shopDist.getAllName().get(position)); //dpbh
                BaseApplication.manageShopCode = shopDist.getCodeByName(shopDist.getAllName().get(position));
                BaseApplication.manageShopName = shopDist.getAllName().get(position);
                // The shop's coordinate is stored with its code and name, both in the static field
                // and in SPUtil two lines below.
                BaseApplication.manageMeterielCoordinate = shopDist.getObjectByCode(mddShopCode).getMeterielCoordinate();
                SPUtil.setDefaultManageShop(SetUpActivity.this, mddShopCode);
                SPUtil.setDefaultManageName(SetUpActivity.this, shopDist.getAllName().get(position));
                SPUtil.setDefaultManageShopCoordinate(SetUpActivity.this, shopDist.getObjectByCode(mddShopCode).getMeterielCoordinate());
                // Replacing the brand list makes the next brand picker offer only this shop's
                // brands.
                itemEntityList = shopDist.getObjectByCode(mddShopCode).getBrandList();
                // Shown even if the role check in onCreate hid it, because a shop has now been
                // chosen.
                defaultManageBrandLayout.setVisibility(View.VISIBLE);
                if (itemEntityList != null && itemEntityList.size() > 0) {
                    // Brand index 0 becomes the new default; the label, statics and SPUtil entries
                    // all take it together.
                    defaultManageBrand.setText(shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getName());
                    BaseApplication.manageBrandAnotherCode = shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getCode();
                    BaseApplication.manageBrandAnotherName = shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getName();
                    BaseApplication.manageBrandLogoUrl = shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getLogoUrl();
                    SPUtil.setDefaultManageBrand(SetUpActivity.this, shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getCode());
                    SPUtil.setDefaultManageBrandName(SetUpActivity.this, shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getName());
                    SPUtil.setDefaultManageBrandLogo(SetUpActivity.this, shopDist.getObjectByCode(mddShopCode).getBrandList().get(0).getLogoUrl());
                }
                shopDialog.dismiss();
            }, "请选择经销店", "请输入经销店");
            shopDialog.show();
        }
    }

    private void checkMessageRead(){
        Map<String,String> map = new HashMap<>();
        // Asks only for unread messages, so the list size alone decides the dot.
        map.put("isRead","0");
        loader.queryMessageList(map).subscribe(new Consumer<List<MessageListResultBean>>() {
            @Override
            public void accept(List<MessageListResultBean> messageListResultBeans) throws Throwable {
                // Any unread message shows the dot; an empty list hides it.
                if (messageListResultBeans.size()>0){
                    viewRedPoint.setVisibility(View.VISIBLE);
                }else {
                    viewRedPoint.setVisibility(View.GONE);
                }

                Log.d(TAG, "accept:  size" + messageListResultBeans.size());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors are logged only, so the dot keeps whatever state it had before.
                Log.d(TAG, "accept: " + throwable.getMessage());
                Log.d(TAG, "accept: code= " +throwable.getStackTrace() + " msg= " + throwable.getMessage() + "");
            }
        });
    }

    @OnClick({R.id.update_pwd, R.id.login_out, R.id.about_us,R.id.default_brand,
            R.id.default_manage,R.id.message_center,R.id.privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_pwd:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.default_brand:
                chooseDefaultBrand();
                break;
            case R.id.default_manage:
                clickOrgBrandList();
                break;
            case R.id.login_out:
                // The confirm dialog is kept in a field so both callbacks can dismiss that same
                // instance.
                dialog = CustomDialogUtil.createTip(SetUpActivity.this, "退出登录", "是否退出登录？", "退出登录", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        SetUpActivity.this.dialog.dismiss();
                        Intent intent = new Intent(SetUpActivity.this, LoginActivity.class);
                        // Clearing the task removes this screen and everything below it, so Back
                        // from the login screen cannot return into the signed-in app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("loginOut", "loginOut");
                        // The alias change runs on a pool thread after an 8000 ms wait while the
                        // login screen starts at once; an interrupt only cuts the wait short, and
                        // setAlias still runs.
                        ThreadPoolManager.getInstance().execute(() -> {
                            try {
                                Thread.sleep(8000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            JPushInterface.setAlias(BaseApplication.getContext(), 1, "exit");
                        });
                        startActivity(intent);
                        // finish is called even though the cleared task already removes this
                        // screen.
                        finish();
                        Log.e("嘿嘿","4444");
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        SetUpActivity.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String s) {

                    }
                });
                dialog.show();
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.message_center:
                startActivity(new Intent(this, MessageCenterActivity.class));
                break;

            case R.id.privacy_policy:
                startActivity(new Intent(this,PrivacyPolicyActivity.class));
                break;
        }
    }
}
