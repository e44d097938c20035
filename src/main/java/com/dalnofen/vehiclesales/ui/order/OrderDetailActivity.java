/*
 * Shows an order's details and its car info in two swipeable tabs and, for users whose roles allow
 * it, lets them approve or reject the order. onCreate binds the views against an inflated root and
 * reads the order id and approval step from the intent. It then builds the reject and approve
 * input dialogs, sets up the pager and decides whether the approval bar is visible from the user's
 * roles and the intent. Tapping pass or reject opens the matching dialog, whose submit sends an
 * approval request through MainLoader with flag "01" or "02". The shared hasSubmit flag keeps a
 * second request from starting while one is outstanding or after one has succeeded.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class OrderDetailActivity extends BaseActivity {
    private static final String TAG = "OrderDetailActivityTag";
    /**
     * Intent extra key naming the caller; the value "orderListActivityTag" hides the approval bar
     * in initPage.
     */
    public static final String PAGE_FROM_KEY = "pageFromKey";
    private List<Fragment> fragmentList;
    /**
     * Approval step sent as approveOrder; it is read with getIntExtra, so it is 0 when the extra
     * is absent.
     */
    private Integer approveOrder;
    /**
     * Default opinion text, read only by approPass.
     */
    private String approveOpinion;
    /**
     * Order id from the intent, sent with every approval request.
     */
    private String orderUid;
    private MainLoader loader;
    /**
     * dialog1 collects the rejection reason. loadingDialog is created in initPage rather than in
     * onCreate, and it cannot be cancelled by a touch outside it.
     */
    private Dialog dialog1, loadingDialog;
    /**
     * Collects an optional opinion for approval.
     */
    private Dialog dialogSuccess;

    @BindView(R.id.my_pager)
    ViewPager pager;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.car_info)
    LinearLayout carInfo;
    @BindView(R.id.car_info_txt)
    TextView carInfoTxt;
    @BindView(R.id.car_info_linear)
    LinearLayout carInfoLinear;
    @BindView(R.id.order_info_linear)
    LinearLayout orderInfoLinear;
    @BindView(R.id.order_info_txt)
    TextView orderInfoTxt;
    @BindView(R.id.approve_bar)
    LinearLayout approveBar;
    @BindView(R.id.approve_pass)
    LinearLayout approvePass;

    /**
     * Set before each approval request. It stays true after a successful request, so further
     * submits from this activity send nothing.
     */
    private boolean hasSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates without a parent and binds against that root before setContentView, so the
        // bound fields are already set when the layout is attached and super.onCreate runs.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_order_detail, null);
        ButterKnife.bind(this, rootView);
        super.setContentView(rootView);
        super.onCreate(savedInstanceState);
        // The title depends only on whether an "isApprove" extra exists; its value is never read.
        if (getIntent().getStringExtra("isApprove") == null) {
            super.initBar(new NavigationBarModel().init("订单详情", false));
        } else {
            super.initBar(new NavigationBarModel().init("订单审核", false));
        }

        approveOrder = getIntent().getIntExtra("approveOrder", 0);
        orderUid = getIntent().getStringExtra("orderUid");
        approveOpinion = "同意";
        loader = new MainLoader();
        fragmentList = new ArrayList<>();

        // Reject dialog: ok does nothing, and submit with empty text only shows a toast and sends
        // no request.
        dialog1 = CustomDialogUtil.centerEditDialog(OrderDetailActivity.this, "审批不通过原因",
                "请输入审批不通过原因", "提交", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {

                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog1.dismiss();
                    }

                    @Override
                    public void submit(String content) {
                        if (content.equals("")) {
                            Toast.makeText(OrderDetailActivity.this, "请输入审核意见！", Toast.LENGTH_LONG).show();
                        } else {
                            // A rejection sends flag "02" together with the order id, the typed
                            // reason and the approval step.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("orderUid", orderUid);
                            params.put("approveFlag", "02");
                            params.put("approveOpinions", content);
                            params.put("approveOrder", approveOrder);
                            // hasSubmit is shared by pass and reject and is cleared only when a
                            // request fails, so one approval request runs at a time and a failed
                            // one can be sent again.
                            if (!hasSubmit) {
                                hasSubmit = true;
                                loader.orderApprove(params).subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse response) throws Throwable {
                                        // On code "0" the dialog is dismissed and the approval
                                        // list opens, but this activity is not finished and
                                        // hasSubmit stays true.
                                        if ("0".equals(response.getCode())) {
                                            Toast.makeText(OrderDetailActivity.this, "驳回成功！", Toast.LENGTH_LONG).show();
                                            dialog1.dismiss();
                                            Intent intent = new Intent(OrderDetailActivity.this, ApproveListActivity.class);
                                            startActivity(intent);
                                        } else {
                                            // Any other code clears hasSubmit and leaves the
                                            // dialog open, so the same reason can be submitted
                                            // again.
                                            hasSubmit = false;
                                            Toast.makeText(OrderDetailActivity.this, "审核异常，请联系管理员！", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // On an error the flag is cleared as well, and the message
                                        // is logged; null messages become the text "null" through
                                        // String.valueOf.
                                        hasSubmit = false;
                                        Toast.makeText(OrderDetailActivity.this, "审核失败！", Toast.LENGTH_LONG).show();
                                        Log.e("approveError", String.valueOf(throwable.getMessage()));
                                    }
                                });
                            }

                        }
                    }
                });

        // Approve dialog: the opinion is optional, and the dialog closes before the request is
        // sent.
        dialogSuccess = CustomDialogUtil.centerEditDialog(OrderDetailActivity.this, "审批意见",
                "请输入审批意见", "提交", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {

                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialogSuccess.dismiss();
                    }

                    @Override
                    public void submit(String content) {
                        dialogSuccess.dismiss();
                        if (approveOrder != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("orderUid", orderUid);
                            params.put("approveFlag", "01");
                            // TextUtils.isEmpty treats null and "" alike, so a blank opinion is
                            // sent as the same default text that approveOpinion holds.
                            params.put("approveOpinions", TextUtils.isEmpty(content) ? "同意" : content);
                            params.put("approveOrder", approveOrder);
                            if (!hasSubmit) {
                                hasSubmit = true;
                                // loadingDialog exists by now because initPage runs at the end of
                                // onCreate, before any dialog can be submitted. It is shown only
                                // once the hasSubmit check has passed.
                                loadingDialog.show();
                                loader.orderApprove(params).subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse response) throws Throwable {
                                        // Logs the server message at error level for every
                                        // response, successful or not.
                                        Log.e("response", String.valueOf(response.getMessage()));
                                        // Only code "0" counts as success; on any other code the
                                        // loading dialog is dismissed and hasSubmit is cleared,
                                        // so the user can submit again.
                                        if ("0".equals(response.getCode())) {
                                            Toast.makeText(OrderDetailActivity.this, "审核成功！", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(OrderDetailActivity.this, ApproveListActivity.class);
                                            startActivity(intent);
                                            // The loading dialog is dismissed before finish, and
                                            // finish removes this activity, so going back from the
                                            // approval list does not return here.
                                            loadingDialog.dismiss();
                                            finish();
                                        } else {
                                            hasSubmit = false;
                                            loadingDialog.dismiss();
                                            Toast.makeText(OrderDetailActivity.this, "审核异常，请联系管理员！", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // The error path clears hasSubmit and hides the loading
                                        // dialog, so the user can press pass again and resubmit.
                                        hasSubmit = false;
                                        Toast.makeText(OrderDetailActivity.this, "审核失败！", Toast.LENGTH_LONG).show();
                                        Log.e("approveError", String.valueOf(throwable.getMessage()));
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });

        // initPager must run after fragmentList is created above. initPage creates the loading
        // dialog that the approve callback uses.
        initPager();
        initPage();
    }

    /**
     * 获取权限相关的角色配置
     * 并进行相关的页面类型初始化
     */
    private void initPage() {
        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Role codes are checked in list order, and the last matching code decides. "menu-001"
        // hides the bar and any of the five "ds-" codes shows it, so roles [ds-001, menu-001] end
        // GONE while [menu-001, ds-001] end VISIBLE. With no matching code, the layout's own
        // visibility stays. BaseApplication.userInfo must already be loaded.
        List<RoleEntity> roleList = BaseApplication.userInfo.getData().getRoleList();
        for (RoleEntity entity : roleList) {
            if (entity.getRoleCode().equals("menu-001")) {
                approveBar.setVisibility(View.GONE);
            }
            if (entity.getRoleCode().equals("ds-001")) {
                approveBar.setVisibility(View.VISIBLE);
            }
            if (entity.getRoleCode().equals("ds-002")) {
                approveBar.setVisibility(View.VISIBLE);
            }
            if (entity.getRoleCode().equals("ds-003")) {
                approveBar.setVisibility(View.VISIBLE);
            }
            if (entity.getRoleCode().equals("ds-004")) {
                approveBar.setVisibility(View.VISIBLE);
            }
            if (entity.getRoleCode().equals("ds-010")) {
                approveBar.setVisibility(View.VISIBLE);
            }
        }
        // These checks run after the loop and override it: any approveStatus extra, or arrival
        // from the order list, hides the bar whatever the roles.
        if (getIntent().getStringExtra("approveStatus") != null) {
            approveBar.setVisibility(View.GONE);
        }
        if ("orderListActivityTag".equals(getIntent().getStringExtra(PAGE_FROM_KEY))) {
            approveBar.setVisibility(View.GONE);
        }
    }

    private void initPager() {
        // Page 0 is the order details and page 1 the car info; these indices must match
        // onPageSelected and the tab clicks.
        fragmentList.add(new FragmentOrderDetail());
        fragmentList.add(new FragmentCarInfo());
        // getItem returns the same fragment instances from the list instead of creating new ones.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets color text_3 and a VISIBLE indicator, and the other gets
                // text_6 and INVISIBLE, so the tab row keeps its size while the indicator moves.
                switch (position) {
                    case 0:
                        carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        carInfoLinear.setVisibility(View.INVISIBLE);
                        orderInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                        orderInfoLinear.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        carInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                        carInfoLinear.setVisibility(View.VISIBLE);
                        orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        orderInfoLinear.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.order_info, R.id.car_info, R.id.approve_pass, R.id.approve_refused})
    public void onViewClicked(View view) {
        // Tab clicks apply the same styling as onPageSelected and then move the pager; when the
        // page actually changes, the listener styles the tabs again with identical results.
        switch (view.getId()) {
            case R.id.order_info:
                carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                carInfoLinear.setVisibility(View.INVISIBLE);
                orderInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                orderInfoLinear.setVisibility(View.VISIBLE);
                pager.setCurrentItem(0);
                break;
            case R.id.car_info:
                carInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                carInfoLinear.setVisibility(View.VISIBLE);
                orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                orderInfoLinear.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(1);
                break;
            case R.id.approve_pass:
                // 审批通过
                dialogSuccess.show();
                break;
            case R.id.approve_refused:
                // 审核驳回
                dialog1.show();
                break;
            default:
                break;
        }
    }

    @Deprecated
    private void approPass() {
        if (approveOrder != null) {
            loadingDialog.show();
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderUid", orderUid);
            params.put("approveFlag", "01");
            params.put("approveOpinions", approveOpinion);
            params.put("approveOrder", approveOrder);
            if (!hasSubmit) {
                hasSubmit = true;
                loader.orderApprove(params).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Throwable {
                        Log.e("response", String.valueOf(response.getMessage()));
                        // On code "0" it behaves like the dialog path; on any other code it only
                        // shows a toast.
                        if ("0".equals(response.getCode())) {
                            Toast.makeText(OrderDetailActivity.this, "审核成功！", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(OrderDetailActivity.this, ApproveListActivity.class);
                            startActivity(intent);
                            loadingDialog.dismiss();
                            finish();
                        } else {
                            Toast.makeText(OrderDetailActivity.this, "审核异常，请联系管理员！", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Toast.makeText(OrderDetailActivity.this, "审核失败！", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

}
