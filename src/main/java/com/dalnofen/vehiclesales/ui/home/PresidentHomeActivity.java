/*
 * Builds the president's home screen: a greeting, the account code split into groups, a grid of
 * shortcut entries and a list of brand sales data fetched for the organisations the user manages.
 * onCreate runs the setup in order. It binds views, creates the sales adapter over a shared list
 * and prepares the update dialog. It then fills the header and grid, starts the sales query,
 * checks for an initial password (which may redirect and finish) and, unless finishing, checks for
 * a newer app version. Network results arrive through loader subscriptions that append to the
 * shared list or show the dialog.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.entity.SaleDataEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.OperatePassword.UpdatePasswordActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ReportGuidActivity;
import com.dalnofen.vehiclesales.ui.SetUp.SetUpActivity;
import com.dalnofen.vehiclesales.ui.VersonUpdate.VersionUpdateActivity;
import com.dalnofen.vehiclesales.ui.adapter.CarSellInfoAdapter;
import com.dalnofen.vehiclesales.ui.adapter.CommonStagingAdapter;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.PackageUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @usage 员工(总经理首页)
 */
public class PresidentHomeActivity extends BaseActivity {
    /**
     * Wraps the same list object that the sales query appends to, so the query only has to notify
     * the adapter after adding rows.
     */
    private CarSellInfoAdapter adapter;
    private List<SaleDataEntity> list;
    private MainLoader loader;
    /**
     * Holds the version query subscription and is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Dialog updateDialog;//版本更新弹窗

    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.rv_common_staging)
    RecyclerView rvCommonStaging;
    @BindView(R.id.sell_listview)
    RecyclerView sellListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_president_home, null);
        // Binding against the inflated view before setContentView makes the @BindView fields
        // usable for all the setup below.
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        loader = new MainLoader();
        list = new ArrayList<>();
        adapter = new CarSellInfoAdapter(list);

        // initControl later sets a layout manager and assigns this adapter again.
        sellListView.setAdapter(adapter);
        //版本更新弹出框初始化
        updateDialog = CustomDialogUtil.createTipOfOneBtn(this, true
                , "版本更新", "已发布新版本，请前往更新！", "前往更新"
                , new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void cancel(Dialog dialog) {

                    }

                    @Override
                    public void ok(Dialog dialog) {
                        Intent intent = new Intent(PresidentHomeActivity.this, VersionUpdateActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void submit(String ad) {

                    }
                });
        // With both outside-touch and back cancellation off, the dialog only reacts to its button.
        // The cancel and submit callbacks do nothing, and ok opens the version update screen.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        initControlData();
        initControl();
        toUpdatePassWord();
        // toUpdatePassWord may already have called finish(), so the version check and its dialog
        // are skipped for a closing activity.
        if (isFinishing()) return;
        updateVersion();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void initControlData() {
        //设置用户名和账号
        txtUserName.setText(getString(R.string.hello, BaseApplication.userInfo.getData().getUserName()));
        // The user code is grouped as 3 then 4s, e.g. "13812345678" becomes "138 1234 5678".
        txtAccount.setText(getString(R.string.account, separateString(BaseApplication.userInfo.getData().getUserCode(), 3, 4, ' ')));
        //初始化常用操作
        List<CommonStagingAdapter.CommonStagingEntity> list = new ArrayList<>();
        // Each shortcut gets an ordering key, an icon, a label and a click action.
        // Collections.sort then orders them by the entity's own comparison.
        list.add(new CommonStagingAdapter.CommonStagingEntity(2, R.mipmap.check, R.string.order_check, v -> {
            startActivity(new Intent(PresidentHomeActivity.this, ApproveListActivity.class));
        }));
        list.add(new CommonStagingAdapter.CommonStagingEntity(3, R.mipmap.price_trend, R.string.price_trend, v -> {
            startActivity(new Intent(PresidentHomeActivity.this, ReportGuidActivity.class));
        }));
        Collections.sort(list);
        // A 5-column grid with scrolling turned off in both directions, so the shortcut grid never
        // scrolls inside itself.
        rvCommonStaging.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCommonStaging.setAdapter(new CommonStagingAdapter(this, list));
        //初始化汇总销售数据
        Map<String, Object> params = new HashMap<>();
        List<String> orgList = new ArrayList<>();
        // Collects the code of every managed organisation. These codes and the user id form the
        // sales query parameters.
        for (int i = 0; i < BaseApplication.userInfo.getData().getManageOrgInfoList().size(); i++) {
            orgList.add(BaseApplication.userInfo.getData().getManageOrgInfoList().get(i).getOrgCode());
        }
        params.put("distributionShopCodeList", orgList);
        params.put("userId", BaseApplication.userInfo.getData().getUserId());
        // On success the rows are appended to the adapter's list and the whole list is redrawn. A
        // failure is only logged, so the list stays empty.
        loader.queryBrandSaleData(params)
                .subscribe(data -> {
                    this.list.addAll(data);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // getMessage can be null, and Log.e rejects a null message, so it goes through
                    // String.valueOf.
                    Log.e("error", String.valueOf(throwable.getMessage()));
                });
        List<RoleEntity> mList = BaseApplication.userInfo.getData().getRoleList();
        List<String> roles = new ArrayList<>();
        for (RoleEntity mRoleEntity : mList) {
            roles.add(mRoleEntity.getRoleCode());
        }
    }

    private void initControl() {
        sellListView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the width and wrap their height.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // Reassigned after the layout manager so the list lays out with the full-width rows
        // defined above.
        sellListView.setAdapter(adapter);
    }

    /**
     * 判断用户状态，是否跳转到修改密码页面
     */
    public void toUpdatePassWord() {
        // Either of the two literal passwords counts as an initial password. Each branch passes
        // that same value as "oldPwd" to the password screen, then finishes this activity so the
        // user cannot come back without changing it.
        if ("111".equals(BaseApplication.loginEntity.getPassWord()) ) {
            Intent intent = new Intent(PresidentHomeActivity.this, UpdatePasswordActivity.class);
            intent.putExtra("oldPwd", "111");
            Toast.makeText(this, "密码为初始密码请修改密码!", Toast.LENGTH_LONG).show();
            startActivity(intent);
            finish();
        } else if ("INITIAL_PASSWORD".equals(BaseApplication.loginEntity.getPassWord()) ) {
            Intent intent = new Intent(PresidentHomeActivity.this, UpdatePasswordActivity.class);
            intent.putExtra("oldPwd", "INITIAL_PASSWORD");
            Toast.makeText(this, "密码为初始密码请修改密码!", Toast.LENGTH_LONG).show();
            startActivity(intent);
            finish();
        }
    }

    /**
     * 查询新版本信息
     */
    public void updateVersion() {
        // Compares the installed version code with the server's appVersion and shows the update
        // dialog only when the server's is higher. Equal or lower values, and errors, show
        // nothing.
        disposables.add(loader.queryVersionPay("01")
                .subscribe(mVersionInfoEntity -> {
                    int versionCode = PackageUtil.getLocalVersion(getApplicationContext());
                    if (versionCode < mVersionInfoEntity.getAppVersion()) {
                        updateDialog.show();
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                }));
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.ll_set_up})
    public void onViewClicked(View view) {
        // Only the settings row is wired to this handler, and it opens the settings screen.
        switch (view.getId()) {
            case R.id.ll_set_up:
                Intent intent = new Intent(PresidentHomeActivity.this, SetUpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 将sourceStr每baseNum增加或删除splitStr
     *
     * @param sourceStr 需要切割的字符串
     * @param startStep 开始地方
     * @param baseNum   多少个切割一次
     * @param splitStr  需要分割的节点字符
     * @return 分割后的字符串
     */
    private String separateString(String sourceStr, int startStep, int baseNum, char splitStr) {
        // Split marks belong at indexes startStep, startStep+baseNum+1, startStep+2*(baseNum+1)
        // and so on. A missing mark is inserted at each such index. A mark found anywhere else is
        // deleted and the scan restarts, so existing spaces in odd places are normalised rather
        // than kept.
        StringBuilder string = new StringBuilder(sourceStr);
        for (int i = 0, j = 0; i < string.length(); i++) {
            if (i == j * baseNum + startStep + j) {
                if (splitStr != string.charAt(i)) {
                    string.insert(i, splitStr);
                }
                j++;
            } else if (splitStr == string.charAt(i)) {
                string.deleteCharAt(i);
                // Setting i to -1 lets the loop increment restart at index 0. Resetting j makes
                // the expected mark positions count from the first group again after the string
                // shrank.
                i = -1;
                j = 0;
            }
        }
        return string.toString();
    }
}
