/*
 * Builds the sales advisor's home screen: a greeting, a grid of shortcut tiles chosen by the
 * user's role codes, and a grid of sales figures fetched from the server. onCreate wires the
 * dialogs, may send the user to the password page, then checks the app version and overdue orders
 * and starts the first sales query. Each sales query goes through the querySaleData overloads: one
 * turns the chosen year, month, order/turnover tab, shop code and brand code into a request map by
 * role, and the map overload sends it and hands the result to showSaleData. The current year,
 * month, tab, shop code and brand code are fields shared by every query, and all requests go into
 * one CompositeDisposable that is cleared on destroy.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.TimeType;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.NewSaleDataDimensionEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.OperatePassword.UpdatePasswordActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ReportGuidActivity;
import com.dalnofen.vehiclesales.ui.SetUp.SetUpActivity;
import com.dalnofen.vehiclesales.ui.VersonUpdate.VersionUpdateActivity;
import com.dalnofen.vehiclesales.ui.adapter.CommonStagingAdapter;
import com.dalnofen.vehiclesales.ui.adapter.SellDataAdapter;
import com.dalnofen.vehiclesales.ui.calculate.ProfitCalculateActivity;
import com.dalnofen.vehiclesales.ui.decoration.HomeGridLayoutItemDecoration;
import com.dalnofen.vehiclesales.ui.order.OrderListActivity;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.ui.overdue.OverdueOrderActivity;
import com.dalnofen.vehiclesales.ui.queryStock.QueryStokeActivity;
import com.dalnofen.vehiclesales.ui.rank.GoRankingActivity;
import com.dalnofen.vehiclesales.ui.rank.SalesRankActivity;
import com.dalnofen.vehiclesales.ui.receipt.ReceiptListActivity;
import com.dalnofen.vehiclesales.ui.refund.RefundApproveListActivity;
import com.dalnofen.vehiclesales.ui.report.ReportAnalysisActivity;
import com.dalnofen.vehiclesales.ui.user.UserMangeActivity;
import com.dalnofen.vehiclesales.ui.zsgoOrder.ZsgoOrderListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.PackageUtil;
import com.dalnofen.vehiclesales.util.YearAndMonthDialog;
import com.dalnofen.vehiclesales.util.YearDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 顾问主页面
 */
public class AdvisorHomeActivity extends BaseActivity {

    /**
     * Log tag used by the sales-data request's error handler.
     */
    private static final String TAG = "AdvisorHomeActivityTag";

    /**
     * Loader shared by the version check, the overdue-order check and every sales-data request.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Holds every subscription started here so onDestroy can cancel them together and no callback
     * touches views after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Grouped money format with exactly two decimals, e.g. 12345.6 becomes "12,345.60"; used for
     * the values shown in units of ten thousand.
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
    /**
     * Ungrouped format with up to eleven fraction digits and no trailing zeros, e.g. 12.5 stays
     * "12.5"; used for the percentage rates.
     */
    private DecimalFormat doubleFormat = new DecimalFormat("###################.###########");
    /**
     * Loading dialog shared by the overdue check and every sales query, so whichever response
     * arrives first dismisses it.
     */
    private Dialog loading;
    /**
     * Role codes of the logged-in user; every tile, label and request branch in this class is
     * decided by contains() checks on this list.
     */
    private List<String> roleList;

    /**
     * Views below are bound by ButterKnife in onCreate, before setContentView.
     */
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.rv_common_staging)
    RecyclerView rvCommonStaging;

    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.txt_brand)
    TextView txtBrand;
    /**
     * Label naming the scope of the shown figures (shop, area, region, brand, group or personal);
     * each query branch overwrites it.
     */
    @BindView(R.id.txt_data_type)
    TextView txtDataType;
    /**
     * Two-column grid of sales figures, rebuilt on every successful query.
     */
    @BindView(R.id.rv_sell_data)
    RecyclerView rvSellData;
    @BindView(R.id.order_txt)
    TextView orderTxt;
    /**
     * Underline bar of the order tab; only selected() and unSelected() change its visibility.
     */
    @BindView(R.id.order_bar)
    LinearLayout orderBar;
    @BindView(R.id.order_dimension)
    LinearLayout orderDimension;
    @BindView(R.id.turnover_txt)
    TextView turnoverTxt;
    /**
     * Underline bar of the turnover tab; only selectedRight() and unSelectedRight() change its
     * visibility.
     */
    @BindView(R.id.turnover_bar)
    LinearLayout turnoverBar;
    @BindView(R.id.turnover_dimension)
    LinearLayout turnoverDimension;
    /**
     * Together with txtTimeType, written only by the TimeType-based querySaleData overload.
     */
    @BindView(R.id.txt_time)
    @Deprecated
    TextView txtTime;
    @BindView(R.id.txt_time_type)
    @Deprecated
    TextView txtTimeType;
    /**
     * Shows the year or year-month of the current query; tapping it opens yearAndMonthDialog.
     */
    @BindView(R.id.txt_date)
    TextView txtDate;
    /**
     * Single-button dialog built in onCreate and shown by updateVersion when the server reports a
     * newer version.
     */
    private Dialog updateDialog;
    /**
     * Selected tab: 0 for the order tab, 1 for the turnover tab. Set to 0 in onCreate before any
     * query, because the query methods unbox it and compare it with 0.
     */
    private Integer dimensionType;
    @Deprecated
    private TimeType currentTimeType = TimeType.MONTH;
    @Deprecated
    private String currentTimeValue;
    /**
     * Year and month of the last query, reused by refresh, tab switches and brand changes. Month
     * is "全部" for a whole-year query or a two-digit string such as "03".
     */
    private String currentYear;
    private String currentMonth;
    /**
     * Scope selector read by the query methods: "01" selects the user's own shop, "02" selects
     * managed shops filtered by brand, anything else (null or "") falls to the group branch.
     */
    private String currentShopCode;
    /**
     * Brand code sent as brandAnotherCode when non-empty; "" means no brand filter.
     */
    private String currentBrandCode;
    @Deprecated
    private YearDialog yearDialog;
    @Deprecated
    private YearDialog monthDialog;
    @Deprecated
    private IsLoanDialog timeTypeDialog;
    /**
     * Brand picker, built in initPageData only when the user's roles and brand list allow it;
     * stays null otherwise, so the click handler checks it first.
     */
    private IsLoanDialog brandDialog;
    /**
     * Year/month picker that drives the current query path.
     */
    private YearAndMonthDialog yearAndMonthDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflate with no parent and bind before setContentView so the bound fields exist before
        // any later step touches them.
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_advisor_home, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        loading = CustomDialogUtil.createLoading(this);
        // Start on the order tab, matching dimensionType 0 set just below.
        selected(orderDimension, orderTxt);
        unSelectedRight(turnoverDimension, turnoverTxt);
        dimensionType = 0;
        // The dialog's only action opens the version update page; the cancel and submit callbacks
        // do nothing.
        updateDialog = CustomDialogUtil.createTipOfOneBtn(this, true, "版本更新", "已发布新版本，请前往更新！", "前往更新", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void ok(Dialog dialog) {
                //前往版本更新页面
                Intent intent = new Intent(AdvisorHomeActivity.this, VersionUpdateActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel(Dialog dialog) {

            }

            @Override
            public void submit(String reason) {

            }
        });
        // The dialog cannot be closed by touching outside or by the back key, so once shown it
        // stays until the user goes to the update page.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        // Reads the role codes once from the logged-in user data; BaseApplication.userInfo and its
        // role list must already be filled when this screen starts.
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());
        // The lambda refers to the field yearDialog, which is assigned by the time the user can
        // pick a value.
        yearDialog = new YearDialog(this, s -> {
            querySaleData(TimeType.YEAR, s);
            yearDialog.dismiss();
        }, TimeType.YEAR.getCode());
        monthDialog = new YearDialog(this, s -> {
            querySaleData(TimeType.MONTH, s);
            monthDialog.dismiss();
        }, TimeType.MONTH.getCode());
        // After a time type is picked, queries the current year for YEAR, or otherwise the current
        // month (Calendar.MONTH is zero-based, so +1; March gives 3).
        timeTypeDialog = new IsLoanDialog(this, TimeType.getAllName(), (list, i) -> {
            timeTypeDialog.dismiss();
            currentTimeType = TimeType.getByName(list.get(i));
            Calendar calendar = Calendar.getInstance();
            int value;
            if (currentTimeType.equals(TimeType.YEAR)) {
                value = calendar.get(Calendar.YEAR);
            } else {
                value = calendar.get(Calendar.MONTH) + 1;
            }
            querySaleData(currentTimeType, String.valueOf(value));
        }, getString(R.string.time_type_title));
        // Picking a year and month runs a new query with the current tab, shop and brand.
        yearAndMonthDialog = new YearAndMonthDialog(this, (year, month) -> {
            yearAndMonthDialog.dismiss();
            querySaleData(year, month, dimensionType);
        });
        // A screen closed for the password page sets up and queries nothing more.
        toUpdatePassWord();
        if (isFinishing()) return;
        // The version check runs in the background; the update dialog appears only if its result
        // says the installed version is older.
        updateVersion();
        // initPageData must run before the first query: it sets currentYear, currentMonth and the
        // starting currentBrandCode that the call below reads.
        initPageData();
        needOverdueTip();
        // Users holding one of the group-level codes together with "menu-013" start on their own
        // shop ("01"), which matches the shop entry that initPageData puts first in the brand list
        // for menu-013 users.
        if ((roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) && roleList.contains("menu-013")) {
            currentShopCode = "01";
        }
        // First sales query, using the year and month that initPageData just set and the order
        // tab.
        querySaleData(currentYear, currentMonth, dimensionType);
    }

    /**
     * Fills the greeting and account line, builds the role-based shortcut grid, prepares the brand
     * picker and sets the starting year and month. onCreate calls it once.
     */
    private void initPageData() {
        //加载用户信息
        txtUserName.setText(getString(R.string.hello, BaseApplication.userInfo.getData().getUserName()));
        // The user code is shown in blocks of 3, 4, 4 characters, e.g. "12345678901" becomes "123
        // 4567 8901" (see separateString).
        txtAccount.setText(getString(R.string.account, separateString(BaseApplication.userInfo.getData().getUserCode(), 3, 4, ' ')));
        //初始化常用应用
        List<CommonStagingAdapter.CommonStagingEntity> commonStagingEntityList = new ArrayList<>();
        // Each block below adds tiles on its own role test, and one user may match several blocks.
        // The list is sorted after all blocks run, so the order of the blocks does not set the
        // tile order.
        if (roleList.contains("menu-001") || roleList.contains("menu-003") || roleList.contains("ds-001") || roleList.contains("ds-002")) {
            //查库存
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(0, R.mipmap.stock, R.string.query_stock, i -> {
                startActivity(new Intent(this, QueryStokeActivity.class));
            }));
            //销售订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(1, R.mipmap.sell_order, R.string.sell_order, i -> {
                startActivity(new Intent(this, OrderListActivity.class));
            }));
            //销售回执单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(2, R.mipmap.sell_order, R.string.sell_receipt, i -> {
                startActivity(new Intent(this, ReceiptListActivity.class));
            }));
            //ZSGO订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(9, R.mipmap.sell_order, R.string.sell_zs_go, i -> {
                startActivity(new Intent(this, ZsgoOrderListActivity.class));
            }));
            //数据分析
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(4, R.mipmap.report_analysis, R.string.report_analysis, i -> {
                startActivity(new Intent(this, ReportAnalysisActivity.class));
            }));
        }
        // The two inner checks skip stock and analysis tiles when the user's roles already matched
        // the first block or, for analysis, the block after this one, which would have added them.
        if (roleList.contains("menu-013")) {
            if (!(roleList.contains("menu-003") || roleList.contains("ds-001") || roleList.contains("menu-001") || roleList.contains("ds-002"))) {
                //查库存
                commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(0, R.mipmap.stock, R.string.query_stock, i -> {
                    startActivity(new Intent(this, QueryStokeActivity.class));
                }));
            }
            if (!(roleList.contains("menu_004") || roleList.contains("menu-000") || roleList.contains("menu-014") || roleList.contains("menu-003") || roleList.contains("ds-001") || roleList.contains("menu-001") || roleList.contains("ds-002"))) {
                //数据分析
                commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(4, R.mipmap.report_analysis, R.string.report_analysis, i -> {
                    startActivity(new Intent(this, ReportAnalysisActivity.class));
                }));
            }
        }
        if (roleList.contains("menu_004") || roleList.contains("menu-000") || roleList.contains("menu-014")) {
            //销售订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(1, R.mipmap.sell_order, R.string.sell_order, i -> {
                startActivity(new Intent(this, OrderListActivity.class));
            }));
            //销售回执单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(2, R.mipmap.sell_order, R.string.sell_receipt, i -> {
                startActivity(new Intent(this, ReceiptListActivity.class));
            }));
            //ZSGO订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(9, R.mipmap.sell_order, R.string.sell_zs_go, i -> {
                startActivity(new Intent(this, ZsgoOrderListActivity.class));
            }));
            //数据分析
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(4, R.mipmap.report_analysis, R.string.report_analysis, i -> {
                startActivity(new Intent(this, ReportAnalysisActivity.class));
            }));
        }
        // The approval tile comes from this test or from the "menu-014" test below; the two tests
        // are separate.
        if (roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("ds-003") || roleList.contains("ds-010") || roleList.contains("ds-004") || roleList.contains("ds-005") || roleList.contains("ds-006")) {
            //订单审批
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(2, R.mipmap.check, R.string.order_check, i -> {
                startActivity(new Intent(this, ApproveListActivity.class));
            }));
        }
        if (roleList.contains("menu-014")) {
            //订单审批
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(2, R.mipmap.check, R.string.order_check, i -> {
                startActivity(new Intent(this, ApproveListActivity.class));
            }));
        }
        if (roleList.contains("ds-001") || roleList.contains("ds-002")) {
            //退单审批
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(3, R.mipmap.check, R.string.refund_check, i -> {
                startActivity(new Intent(this, RefundApproveListActivity.class));
            }));
        }
        if (roleList.contains("ds-001") || roleList.contains("ds-002")) {
            //利润分析器
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(8, R.mipmap.loan_calculate, R.string.profit_calculate_title, i -> {
                startActivity(new Intent(this, ProfitCalculateActivity.class));
            }));
        }
        if (roleList.contains("ds-003") || roleList.contains("ds-004") || roleList.contains("ds-005") || roleList.contains("ds-006") || roleList.contains("menu_004") || roleList.contains("menu-000") || roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("menu-003") || roleList.contains("ds-010") || roleList.contains("menu-014")) {
            //价格趋势
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(3, R.mipmap.price_trend, R.string.price_trend, i -> {
                startActivity(new Intent(this, ReportGuidActivity.class));
            }));
        }
        if (roleList.contains("menu-003") || roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("ds-003") || roleList.contains("ds-004") || roleList.contains("ds-010") || roleList.contains("ds-005") || roleList.contains("ds-006") || roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) {
            //销售排行榜
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(6, R.mipmap.sales_rank, R.string.sales_rank, i -> {
                startActivity(new Intent(this, SalesRankActivity.class));
            }));
        }
        if (roleList.contains("menu-003") || roleList.contains("ds-001")) {
            //用户管理
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(7, R.mipmap.user_manage, R.string.user_manage, i -> {
                startActivity(new Intent(this, UserMangeActivity.class));
            }));
        }
        // These two blocks add the order tile only when the role list is exactly "menu-011", or
        // exactly "menu-011" plus "menu_012"; any extra role code stops both.
        if (roleList.contains("menu-011") && roleList.size() == 1) {
            //销售订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(1, R.mipmap.sell_order, R.string.sell_order, i -> {
                startActivity(new Intent(this, OrderListActivity.class));
            }));
        }
        if (roleList.contains("menu-011") && roleList.contains("menu_012") && roleList.size() == 2) {
            //销售订单
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(1, R.mipmap.sell_order, R.string.sell_order, i -> {
                startActivity(new Intent(this, OrderListActivity.class));
            }));
        }
        // The GO+ ranking tile is given to the widest set of role codes, including "menu-013".
        if (roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014") || roleList.contains("menu-005") || roleList.contains("ds-003") || roleList.contains("ds-004") || roleList.contains("ds-005") || roleList.contains("ds-006") || roleList.contains("menu-002") || roleList.contains("ds-010") || roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("menu-003") || roleList.contains("menu_006") || roleList.contains("menu-013")) {
            //GO+排行榜
            commonStagingEntityList.add(new CommonStagingAdapter.CommonStagingEntity(6, R.mipmap.sales_rank, R.string.go_ranking, i -> {
                startActivity(new Intent(this, GoRankingActivity.class));
            }));
        }
        //排序
        Collections.sort(commonStagingEntityList);
        // Five columns, with both scroll directions turned off so the grid lays out all tiles in
        // place inside the page instead of scrolling on its own.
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
        rvCommonStaging.setAdapter(new CommonStagingAdapter(this, commonStagingEntityList));
        // The brand picker exists only for these role codes and only when the user has at least
        // one brand; otherwise the brand label is hidden and brandDialog stays null.
        if (roleList.contains("ds-004") || roleList.contains("ds-006") || roleList.contains("ds-003") || roleList.contains("ds-005") || roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("ds-010") || roleList.contains("menu-014")) {
            //品牌管理信息
            if (!ObjectUtil.isEmpty(BaseApplication.userInfo.getData().getBrandList())) {
                txtBrand.setVisibility(View.VISIBLE);
                List<ItemEntity> brandList = new ArrayList<>();
                //本店信息
                if (roleList.contains("ds-002") || roleList.contains("ds-001") || roleList.contains("menu-013")) {
                    ItemEntity shopInfo = new ItemEntity();
                    if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                        //默认第一个店品牌
                        shopInfo.setCode(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode());
                    } else {
                        shopInfo.setCode(BaseApplication.manageShopCode);
                    }
                    shopInfo.setName("本店");
                    shopInfo.setLogoUrl("shop");
                    brandList.add(shopInfo);
                }
                //品牌
                brandList.addAll(BaseApplication.userInfo.getData().getBrandList());
                //集团
                if (roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) {
                    ItemEntity group = new ItemEntity();
                    group.setCode("");
                    group.setName("集团");
                    group.setLogoUrl("group");
                    brandList.add(group);
                }
                // The brand list has at least one real brand at this point, so get(0) is safe. The
                // starting selection takes the first entry's code and name directly; the "shop"
                // and "group" handling in the listener runs only when the user picks from the
                // dialog.
                currentBrandCode = brandList.get(0).getCode();
                txtBrand.setText(brandList.get(0).getName());
                // The listener finds the chosen entry by its logo value: "shop" sets shop code
                // "01" and clears the brand, "group" clears both, and a real brand sets "02" with
                // that brand's code. It then runs a new query with the current year, month and
                // tab.
                brandDialog = new IsLoanDialog(this, brandList.stream().map(ItemEntity::getName).collect(Collectors.toList()), (list, i) -> {
                    brandDialog.dismiss();
                    currentShopCode = "";
                    String logoUrl = brandList.get(i).getLogoUrl();
                    if ("shop".equals(logoUrl)) {
                        //本店
                        currentShopCode = "01";
                        currentBrandCode = "";
                    } else if ("group".equals(logoUrl)) {
                        //集团
                        currentBrandCode = "";
                    } else {
                        currentShopCode = "02";
                        currentBrandCode = brandList.get(i).getCode();
                    }
                    txtBrand.setText(brandList.get(i).getName());
                    querySaleData(currentYear, currentMonth, dimensionType);
                }, getString(R.string.brand_title));
            }
        } else {
            txtBrand.setVisibility(View.GONE);
        }
        // Starting period is the current year and month; the month is 1-based and not yet padded
        // (March gives "3"), and querySaleData pads it later.
        Calendar calendar = Calendar.getInstance();
        currentYear = String.valueOf(calendar.get(Calendar.YEAR));
        currentMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }


    /**
     * Marks the left (order) tab as selected; the order bar is shown whatever views are passed in,
     * and the text stays black in both states, so only the background and the bar change.
     */
    private void selected(LinearLayout linearLayout, TextView textView) {
        linearLayout.setBackground(getDrawable(R.drawable.left_selected));
        textView.setTextColor(getResources().getColor(R.color.black));
        orderBar.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the right (turnover) tab as selected and shows the turnover bar.
     */
    private void selectedRight(LinearLayout linearLayout, TextView textView) {
        linearLayout.setBackground(getDrawable(R.drawable.right_selected));
        textView.setTextColor(getResources().getColor(R.color.black));
        turnoverBar.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the left tab's background and hides the order bar.
     */
    private void unSelected(LinearLayout linearLayout, TextView textView) {
        linearLayout.setBackground(getDrawable(R.drawable.left_no_select));
        textView.setTextColor(getResources().getColor(R.color.black));
        orderBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the right tab's background and hides the turnover bar.
     */
    private void unSelectedRight(LinearLayout linearLayout, TextView textView) {
        linearLayout.setBackground(getDrawable(R.drawable.right_no_select));
        textView.setTextColor(getResources().getColor(R.color.black));
        turnoverBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only users with "ds-001" are checked. A response with code "0" and data false opens the
     * overdue order screen. Any other code shows the server message, and a request error shows a
     * fixed message and logs it.
     */
    private void needOverdueTip() {
        //拥有角色弹出提示
        if (roleList.contains("ds-001")) {
            loading.show();
            disposables.add(loader.getIsTipsSlippageOrder().subscribe(
                    baseBooleanResponse -> {
                        loading.dismiss();
                        if ("0".equals(baseBooleanResponse.getCode())) {
                            if (!baseBooleanResponse.isData()) {
                                Intent intent = new Intent(AdvisorHomeActivity.this, OverdueOrderActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(AdvisorHomeActivity.this, baseBooleanResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    },
                    error -> {
                        loading.dismiss();
                        Toast.makeText(AdvisorHomeActivity.this, R.string.approve_fail_error_message, Toast.LENGTH_LONG).show();
                        Log.e("approveError", String.valueOf(error.getMessage()));
                    }
            ));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request so none of the callbacks that show dialogs or set views
        // run after destroy.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * One handler for all clickable views; each case either opens a screen, shows a dialog or
     * reruns the query with the stored period.
     */
    @OnClick({R.id.ll_set_up, R.id.txt_time, R.id.txt_time_type, R.id.order_dimension, R.id.turnover_dimension, R.id.refresh_img, R.id.txt_brand, R.id.txt_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_up:
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.refresh_img:
                // Refresh repeats the last query unchanged.
                querySaleData(currentYear, currentMonth, dimensionType);
                break;
            // Tab switches swap the visual state, store the new dimension and query again, because
            // the figures shown differ by tab.
            case R.id.order_dimension:
                selected(orderDimension, orderTxt);
                unSelectedRight(turnoverDimension, turnoverTxt);
                dimensionType = 0;
                querySaleData(currentYear, currentMonth, dimensionType);
                break;
            case R.id.turnover_dimension:
                unSelected(orderDimension, orderTxt);
                selectedRight(turnoverDimension, turnoverTxt);
                dimensionType = 1;
                querySaleData(currentYear, currentMonth, dimensionType);
                break;
            case R.id.txt_brand:
                // brandDialog is null for users without brand access, so the tap does nothing for
                // them.
                if (!ObjectUtil.isEmpty(brandDialog)) {
                    brandDialog.show();
                }
                break;
            case R.id.txt_date:
                yearAndMonthDialog.show();
                break;
            case R.id.txt_time:
                // The old time view opens the year or month picker according to the last chosen
                // time type.
                if (currentTimeType.equals(TimeType.YEAR)) {
                    yearDialog.show();
                } else {
                    monthDialog.show();
                }
                break;
            case R.id.txt_time_type:
                timeTypeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 查询销售数据
     * @param timeType  时间维度
     * @param timeValue  时间值
     */
    @Deprecated
    private void querySaleData(TimeType timeType, String timeValue) {
        // Older query path driven by TimeType. A month value is padded to two digits and paired
        // with the current calendar year ("3" gives "<this year>-03" as queryDate); a year value
        // is sent as queryYear. Its role branches are a narrower version of the newer overload's
        // and never read manageShopCode.
        Map<String, Object> params = new HashMap<>();
        if (timeType.equals(TimeType.MONTH)) {
            if (timeValue.length() < 2) {
                timeValue = "0" + timeValue;
            }
            txtTimeType.setText(R.string.time_type_month);
            txtTime.setText(getString(R.string.time_type_month_label, timeValue));
            params.put("queryDate", String.format("%s-%s", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), timeValue));
        } else {
            txtTimeType.setText(R.string.time_type_year);
            txtTime.setText(getString(R.string.time_type_year_label, timeValue));
            params.put("queryYear", timeValue);
        }
        // Kept so the old path knows which value was last picked; the newer path keeps the period
        // in currentYear and currentMonth instead.
        currentTimeValue = timeValue;
        //查询维度标签
        if (roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("menu-003")) {
            //门店数据
            txtDataType.setText(R.string.sales_data_shop);
            //分通本店 : 集团
            if ("01".equals(currentShopCode)) {
                //本店
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            } else if ("02".equals(currentShopCode)) {
                //下属店
                //区域主管
                if (roleList.contains("ds-003") || roleList.contains("ds-005")) {
                    // Within the "02" scope the label is overwritten in order area, brand, region,
                    // so a user holding several of these codes sees the last one that matches.
                    txtDataType.setText(R.string.sales_data_area);
                }
                //品牌
                if (roleList.contains("ds-004") || roleList.contains("ds-006")) {
                    txtDataType.setText(R.string.sales_data_brand);
                }
                //大区
                if (roleList.contains("ds-010")) {
                    txtDataType.setText(R.string.sales_data_region);
                }
                //品牌不为空
                if (!ObjectUtil.isEmpty(currentBrandCode)) {
                    params.put("brandAnotherCode", currentBrandCode);
                }
                // The "02" scope always sends all managed org codes, narrowed further by brand
                // when one is chosen.
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            } else {
                //集团
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));

            }
        } else if (roleList.contains("ds-003") || roleList.contains("ds-005") || roleList.contains("ds-010")) {
            //大区 区域数据
            if (roleList.contains("ds-010")) {
                txtDataType.setText(R.string.sales_data_region);
            } else {
                txtDataType.setText(R.string.sales_data_area);
            }
            //分通本店 : 集团
            if ("01".equals(currentShopCode)) {
                //本店
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            } else if (!ObjectUtil.isEmpty(currentBrandCode)) {
                //品牌不为空
                params.put("brandAnotherCode", currentBrandCode);
            } else {
                //集团
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            }
        } else if (roleList.contains("ds-004") || roleList.contains("ds-006")) {
            //品牌数据
            txtDataType.setText(R.string.sales_data_brand);
            //品牌
            if ("01".equals(currentShopCode)) {
                //本店
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            } else if (!ObjectUtil.isEmpty(currentBrandCode)) {
                //品牌不为空
                params.put("brandAnotherCode", currentBrandCode);
            } else {
                //集团
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            }
        } else if (roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) {
            //集团数据
            txtDataType.setText(R.string.sales_data_group);
            //品牌
            if (!ObjectUtil.isEmpty(currentBrandCode)) {
                //品牌不为空
                params.put("brandAnotherCode", currentBrandCode);
            }
        } else {
            //个人数据
            txtDataType.setText(R.string.sales_data_personal);
            // Users matching none of the role groups get their own figures, keyed by user id and
            // code instead of shop codes.
            params.put("userId", BaseApplication.userInfo.getData().getUserId());
            params.put("userCode", BaseApplication.userInfo.getData().getUserCode());
        }
        // Sends the request with the tab selection stored in the field.
        querySaleData(params, dimensionType);
    }

    /**
     * Builds the request for the current query path. dataType is "01" for the order tab and "02"
     * otherwise. A month of "全部" asks for the whole year by queryYear; any other month is padded
     * and sent as queryDate, e.g. year Y and month "3" gives "Y-03". The role branches run top to
     * bottom and the first match wins, so a user holding both "ds-001" and "ds-010" falls in the
     * shop branch.
     */
    private void querySaleData(String year, String month, Integer dimensionType) {
        Map<String, Object> params = new HashMap<>();
        if (dimensionType == 0) {
            params.put("dataType", "01");
        } else {
            params.put("dataType", "02");
        }
        if (month.equals("全部")) {
            txtDate.setText(getString(R.string.time_type_year_label, year));
            params.put("queryYear", year);
        } else {
            if (month.length() < 2) {
                month = "0" + month;
            }
            txtDate.setText(getString(R.string.year_and_month_label, year, month));
            params.put("queryDate", String.format("%s-%s", year, month));
        }
        // Stores the padded month so refresh, tab switches and brand changes repeat the same
        // period.
        currentYear = year;
        currentMonth = month;

        //查询维度标签
        if (roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("menu-003") || roleList.contains("menu-013") || roleList.contains("menu-011")) {
            //门店数据
            txtDataType.setText(R.string.sales_data_shop);
            //分通本店 : 集团
            if ("01".equals(currentShopCode)) {
                //本店
                if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                    //无门店职位
                    params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
                } else {
                    List<String> shopCodeList = new ArrayList<>();
                    shopCodeList.add(BaseApplication.manageShopCode);
                    params.put("distributionShopCodeList", shopCodeList);
                }
            } else if ("02".equals(currentShopCode)) {
                //下属店
                //区域主管
                if (roleList.contains("ds-003") || roleList.contains("ds-005")) {
                    txtDataType.setText(R.string.sales_data_area);
                }
                //大区
                if (roleList.contains("ds-010")) {
                    txtDataType.setText(R.string.sales_data_region);
                }
                //品牌
                if (roleList.contains("ds-004") || roleList.contains("ds-006") || roleList.contains("menu_004") || roleList.contains("menu-000") || roleList.contains("menu-014")) {
                    txtDataType.setText(R.string.sales_data_brand);
                }
                //品牌不为空
                if (!ObjectUtil.isEmpty(currentBrandCode)) {
                    params.put("brandAnotherCode", currentBrandCode);
                }
                // The "02" scope sends all managed org codes and also the brand code when one is
                // chosen.
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            } else {
                //集团
                if (roleList.contains("menu_004") || roleList.contains("menu-000") || roleList.contains("menu-014")) {
                    txtDataType.setText(R.string.sales_data_group);
                    //品牌不为空
                    if (!ObjectUtil.isEmpty(currentBrandCode)) {
                        params.put("brandAnotherCode", currentBrandCode);
                    }
                } else {
                    txtDataType.setText(R.string.sales_data_shop);
                    //本店
                    if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                        //无门店职位
                        params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
                    } else {
                        List<String> shopCodeList = new ArrayList<>();
                        shopCodeList.add(BaseApplication.manageShopCode);
                        params.put("distributionShopCodeList", shopCodeList);
                    }
                }

            }
        } else if (roleList.contains("ds-003") || roleList.contains("ds-005") || roleList.contains("ds-010")) {
            //大区 区域数据
            if (roleList.contains("ds-010")) {
                txtDataType.setText(R.string.sales_data_region);
            } else {
                txtDataType.setText(R.string.sales_data_area);
            }
            //分通本店 : 集团
            if ("01".equals(currentShopCode)) {
                //本店
                if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                    //无门店职位
                    params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
                } else {
                    List<String> shopCodeList = new ArrayList<>();
                    shopCodeList.add(BaseApplication.manageShopCode);
                    params.put("distributionShopCodeList", shopCodeList);
                }
            } else if (!ObjectUtil.isEmpty(currentBrandCode)) {
                //品牌不为空
                params.put("brandAnotherCode", currentBrandCode);
            } else {
                //集团
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            }
        } else if (roleList.contains("ds-004") || roleList.contains("ds-006")) {
            //品牌数据
            txtDataType.setText(R.string.sales_data_brand);
            //品牌
            if ("01".equals(currentShopCode)) {
                //本店
                if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                    //无门店职位
                    params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
                } else {
                    List<String> shopCodeList = new ArrayList<>();
                    shopCodeList.add(BaseApplication.manageShopCode);
                    params.put("distributionShopCodeList", shopCodeList);
                }
            } else if (!ObjectUtil.isEmpty(currentBrandCode)) {
                //品牌不为空
                params.put("brandAnotherCode", currentBrandCode);
            } else {
                //集团
                params.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(ManageOrgInfoEntity::getOrgCode).collect(Collectors.toList()));
            }
        } else if (roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) {
            //集团数据
            txtDataType.setText(R.string.sales_data_group);
            //品牌不为空
            if (!ObjectUtil.isEmpty(currentBrandCode)) {
                params.put("brandAnotherCode", currentBrandCode);
            }
        } else {
            //个人数据
            txtDataType.setText(R.string.sales_data_personal);
            // Personal fallback, same as in the older overload.
            params.put("userId", BaseApplication.userInfo.getData().getUserId());
            params.put("userCode", BaseApplication.userInfo.getData().getUserCode());
        }
        querySaleData(params, dimensionType);
    }

    /**
     * Shows the loading dialog, sends the request and on success renders the figures, then
     * dismisses the dialog. On failure it only dismisses and logs, so the grid keeps the previous
     * figures.
     */
    private void querySaleData(Map<String, Object> params, Integer dimensionType) {
        loading.show();
        disposables.add(loader.getNewSalesData(params).subscribe((data) -> {
                    // The dimension passed here is the one captured when the request was made, so
                    // a reply renders with the tab that was active then.
                    showSaleData(data, dimensionType);
                    loading.dismiss();
                }
                , error -> {
                    loading.dismiss();
                    Log.e(TAG, String.valueOf(error.getMessage()));
                }));

    }

    /**
     * Turns the response into the figure list in a fixed order. The first figure is the sales
     * count on the order tab or the turnover on the other tab, and every null value is shown as
     * zero. Money values are divided by 10000 and rounded to two places, e.g. 123456789 becomes
     * 12345.6789, then 12345.68, shown as "12,345.68". Rates use the ungrouped format with a
     * percent sign.
     */
    private void showSaleData(NewSaleDataDimensionEntity data, Integer dataDimension) {
        List<SellDataAdapter.SellDataEntity> sellDataList = new ArrayList<>();
        if (dataDimension == 0) {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_sales_volume, data.getSalesVolume() != null ? data.getSalesVolume() : "0"));
        } else {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_turnover_volume, data.getTurnoverVolume() != null ? data.getTurnoverVolume() : "0"));
        }
        // A null or zero value skips the division and shows "0.00" directly.
        if (data.getSingleVolume() == null || data.getSingleVolume().doubleValue() == 0) {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_single_volume, decimalFormat.format(0.0)).setLeftResId(R.string.yuan).setRightResId(R.string.ten_thousand));
        } else {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_single_volume, decimalFormat.format(formatDouble1(data.getSingleVolume().doubleValue() / 10000))).setLeftResId(R.string.yuan).setRightResId(R.string.ten_thousand));
        }
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_order_convert_rate, doubleFormat.format(data.getOrderConvertRate() == null ? 0 : data.getOrderConvertRate().doubleValue())).setRightResId(R.string.percent));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_finance_loan_rate, doubleFormat.format(data.getFinanceLoanRate() == null ? 0 : data.getFinanceLoanRate().doubleValue())).setRightResId(R.string.percent));
        // Count figures are passed as longs, so any fraction from the server is dropped.
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_finance_volume, data.getFinanceVolume() == null ? 0L : data.getFinanceVolume().longValue()));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_finance_rate, doubleFormat.format(data.getFinanceRate() == null ? 0 : data.getFinanceRate().doubleValue())).setRightResId(R.string.percent));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_insurance_volume, data.getInsuranceVolume() == null ? 0L : data.getInsuranceVolume().longValue()));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_insurance_rate, doubleFormat.format(data.getInsuranceRate() == null ? 0 : data.getInsuranceRate().doubleValue())).setRightResId(R.string.percent));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_boutique_volume, data.getBoutiqueVolume() == null ? 0L : data.getBoutiqueVolume().longValue()));
        if (data.getBoutiqueIncome() == null || data.getBoutiqueIncome().doubleValue() == 0) {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_boutique_income, decimalFormat.format(0.0)).setLeftResId(R.string.yuan).setRightResId(R.string.ten_thousand));
        } else {
            sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_boutique_income, decimalFormat.format(formatDouble1(data.getBoutiqueIncome().doubleValue() / 10000))).setLeftResId(R.string.yuan).setRightResId(R.string.ten_thousand));
        }
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_double_insurance_volume, data.getDoubleInsuranceVolume() == null ? 0L : data.getDoubleInsuranceVolume().longValue()));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_double_insurance_rate, doubleFormat.format(data.getDoubleInsuranceRate() == null ? 0 : data.getDoubleInsuranceRate().doubleValue())).setRightResId(R.string.percent));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_vehicle_license_volume, data.getVehicleLicenseVolume() == null ? 0L : data.getVehicleLicenseVolume().longValue()));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_vehicle_license_rate, doubleFormat.format(data.getVehicleLicenseRate() == null ? 0 : data.getVehicleLicenseRate().doubleValue())).setRightResId(R.string.percent));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_replace_volume, data.getReplaceVolume() != null ? data.getReplaceVolume().longValue() : 0L));
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_replace_rate, doubleFormat.format(data.getReplaceRate() == null ? 0 : data.getReplaceRate().doubleValue())).setRightResId(R.string.percent));
        // The last figure is passed as a Double, with 0.0 when missing.
        sellDataList.add(new SellDataAdapter.SellDataEntity(R.string.home_page_zsgo_order, data.getStatusCount() == null ? Double.valueOf(0.0) : data.getStatusCount()));

        // A new non-scrolling two-column layout and a new adapter are set on every refresh, so the
        // grid always matches the newest list.
        rvSellData.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SellDataAdapter adapter = new SellDataAdapter(this, sellDataList);
        rvSellData.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The divider decoration is added only once; without this check each refresh would add
        // another copy.
        if (rvSellData.getItemDecorationCount() == 0) {
            rvSellData.addItemDecoration(new HomeGridLayoutItemDecoration(this, 2, R.drawable.divide_homepage));
        }
    }

    /***
     * 判断是否为初始密码，跳转修改密码
     */
    private void toUpdatePassWord() {
        // If the stored login password equals either fixed literal, the user is sent to the
        // password page with that literal as "oldPwd" and this activity finishes. onCreate checks
        // isFinishing right after this call and stops setup.
        if (BaseApplication.loginEntity != null && "111".equals(BaseApplication.loginEntity.getPassWord())) {
            Intent intent = new Intent(this, UpdatePasswordActivity.class);
            intent.putExtra("oldPwd", "111");
            Toast.makeText(this, "密码为初始密码请修改密码!", Toast.LENGTH_LONG).show();
            startActivity(intent);
            this.finish();
        } else if (BaseApplication.loginEntity != null && "INITIAL_PASSWORD_PLACEHOLDER".equals(BaseApplication.loginEntity.getPassWord())) {
            Intent intent = new Intent(this, UpdatePasswordActivity.class);
            intent.putExtra("oldPwd", "INITIAL_PASSWORD_PLACEHOLDER");
            Toast.makeText(this, "密码为初始密码请修改密码!", Toast.LENGTH_LONG).show();
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * 检查版本更新
     */
    private void updateVersion() {
        // Queries the latest version with argument "01" and compares its version number with the
        // installed one; the dialog shows only when the installed number is lower. Errors are just
        // logged.
        disposables.add(loader.queryVersionPay("01").subscribe(
                updateVersionEntity -> {
                    //本地版本低于最新版本时提示更新
                    if (PackageUtil.getLocalVersion(
                            getApplicationContext()) < updateVersionEntity.getAppVersion()
                    ) {
                        updateDialog.show();
                    }
                },
                error -> Log.e("error", String.valueOf(error.getMessage()))
        ));
    }

    //保留两位小数 四舍五入
    private double formatDouble1(double d) {
        // Rounds half up to two places by scaling, e.g. 1.2345678 becomes 123.45678, rounds to
        // 123, and gives 1.23.
        return (double) Math.round(d * 100) / 100;
    }

    //修改字符串 使之分层
    private String separateString(String str, int firstSeqLen, int seqLen, char ch) {
        // Inserts ch so the text reads as one block of firstSeqLen characters followed by blocks
        // of seqLen. Block i (from 0) must start at seqLen*i + firstSeqLen + i, the extra i
        // counting separators already inserted. With 3 and 4, "12345678901" gets a space at 3,
        // then at 8, giving "123 4567 8901"; the next position, 13, equals the length, so the loop
        // ends.
        StringBuilder content = new StringBuilder(str);
        int index = 0;
        for (int i = 0; i < content.length(); i++) {
            //分隔位置不是分隔符则插入分隔符
            if (i == seqLen * index + firstSeqLen + index) {
                if (ch != content.charAt(i)) {
                    content.insert(i, ch);
                }
                index = index + 1;
            } else if (ch == content.charAt(i)) {
                //去掉原有分隔符后重新开始
                content.deleteCharAt(i);
                index = 0;
                i = -1;
            }
        }
        return content.toString();
    }
}
