/*
 * Shows one order as a read-only detail screen, with its approval history below it. onCreate hides
 * the approve bar and starts a chain of three loader calls. Each call is started from the previous
 * call's success callback: the code dictionaries, then the order by uid, then the shop
 * configuration. This order guarantees the dictionary lists are filled before any code-to-name
 * lookup runs. showOrderInfo then sends each part of the order entity to a show* method that fills
 * its section and hides it when its switch or data is empty. Shop-config string flags equal to "0"
 * hide optional rows, and isOperator hides gross-profit rows throughout.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.ApprovalProcessType;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.constance.OrderStatus;
import com.dalnofen.vehiclesales.constance.OrderType;
import com.dalnofen.vehiclesales.control.OrderDetailApproveListView;
import com.dalnofen.vehiclesales.control.OrderDetailItemListView;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetailMulti;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDealPackageItemEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.OrderShopConfigEntity;
import com.dalnofen.vehiclesales.data.entity.OrderVipServiceDetailEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.BoutiqueInfoDialogAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderAppreciationDetailListAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderDealPackageDialogAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderDetailListAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderVipServiceDialogAdapter;
import com.dalnofen.vehiclesales.util.CarInfoDialog;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 订单完整详情（含审核记录），由订单审核页的“查看订单详情”打开
 * It loads the same data as NewOrderDetailActivity and always shows the detail view: every
 * section is filled in, the approval history is listed, and no approve buttons are offered.
 */
public class OrderDetailApproveActivity extends BaseActivity {
    private static final String TAG = "OrderDetailApproveActivity";
    //是否为运营
    private boolean isOperator;
    /**
     * Single loader used for every request on this screen; each returned stream is subscribed to
     * directly, with one lambda for success and one for failure.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Read from the intent in onCreate; it selects the order to fetch and is also sent with the
     * shop-config and VIP-service-detail requests.
     */
    private String orderUid;

    @BindView(R.id.od_order_status)
    OrderItemDetail odOrderStatus;
    @BindView(R.id.od_order_date)
    OrderItemDetail odOrderDate;
    @BindView(R.id.od_order_type)
    OrderItemDetail odOrderType;
    @BindView(R.id.od_order_code)
    OrderItemDetail odOrderCode;
    @BindView(R.id.od_shop_name)
    OrderItemDetail odShopName;
    @BindView(R.id.od_operator)
    OrderItemDetail odOperator;
    @BindView(R.id.od_custom_card_type)
    OrderItemDetail odCustomCardType;
    @BindView(R.id.od_credits_agency)
    OrderItemDetail odCreditsAgency;
    @BindView(R.id.od_custom_card_number)
    OrderItemDetail odCustomCardNumber;
    @BindView(R.id.od_custom_name)
    OrderItemDetailMulti odCustomName;
    @BindView(R.id.od_custom_phone)
    OrderItemDetail odCustomPhone;
    @BindView(R.id.od_custom_address)
    OrderItemDetailMulti odCustomAddress;
    @BindView(R.id.od_public_link_name)
    OrderItemDetailMulti odPublicLinkName;
    @BindView(R.id.od_public_link_phone)
    OrderItemDetail odPublicLinkPhone;
    @BindView(R.id.od_custom_deal_type)
    OrderItemDetail odCustomDealType;
    @BindView(R.id.od_custom_source_channel)
    OrderItemDetail odCustomSourceChannel;
    @BindView(R.id.od_sale_type)
    OrderItemDetail odSaleType;
    @BindView(R.id.od_mortgage_service)
    OrderItemDetail odMortgageService;
    @BindView(R.id.od_front_money)
    OrderItemDetail odFrontMoney;
    @BindView(R.id.od_settle_way)
    OrderItemDetail odSettleWay;
    @BindView(R.id.od_eas_outbound_date)
    OrderItemDetail odEASOutboundDate;
    @BindView(R.id.od_except_extraction_vehicle)
    OrderItemDetail odExceptExtractionVehicle;
    @BindView(R.id.od_sell_price_with_tax)
    OrderItemDetail odSellPriceWithTax;
    @BindView(R.id.od_rebate_rate)
    OrderItemDetail odRebateRate;
    @BindView(R.id.od_differential_price_gross)
    OrderItemDetail odDifferentialPriceGross;
    @BindView(R.id.od_comprehensive_gross_profit)
    OrderItemDetail odComprehensiveGrossProfit;
    @BindView(R.id.od_comprehensive_gross_no_tax)
    OrderItemDetail odComprehensiveGrossNoTax;
    @BindView(R.id.od_gp1_rate_text)
    OrderItemDetail odGpOneRateText;
    @BindView(R.id.od_gp3_rate_text)
    OrderItemDetail odGpThreeRateText;
    @BindView(R.id.od_sell_price)
    OrderItemDetail odSellPrice;
    @BindView(R.id.od_contract_total)
    OrderItemDetail odContractTotal;
    @BindView(R.id.od_materiel_price)
    OrderItemDetail odMaterielPrice;
    /**
     * Bottom-bar copy of the contract total, written from the same amount as odContractTotal.
     */
    @BindView(R.id.txt_bottom_value)
    TextView txtBottomValue;
    @BindView(R.id.rl_deal_package)
    RelativeLayout rlDealPackage;
    @BindView(R.id.txt_deal_package_name)
    TextView txtDealPackageName;
    @BindView(R.id.od_remark)
    OrderItemDetailMulti odRemark;
    @BindView(R.id.od_surtax)
    OrderItemDetail odSurtax;
    @BindView(R.id.od_surtax_rate)
    OrderItemDetail odSurtaxRate;
    @BindView(R.id.od_related_receipt_name)
    OrderItemDetail odRelatedReceiptName;
    @BindView(R.id.od_related_receipt_card_number)
    OrderItemDetail odRelatedReceiptCardNumber;
    @BindView(R.id.line_deposit_price)
    View lineDepositPrice;
    @BindView(R.id.line_go_price)
    View lineGoPrice;
    @BindView(R.id.txt_deposit_price_value)
    TextView txtDepositPriceValue;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDepositPrice;
    @BindView(R.id.txt_boutique_shop_member_value)
    TextView txtBoutiqueShopMember;
    @BindView(R.id.txt_materiel_code)
    TextView txtMaterielCode;
    @BindView(R.id.txt_materiel_name)
    TextView txtMaterielName;
    @BindView(R.id.txt_materiel_vin)
    TextView txtMaterielVin;
    @BindView(R.id.txt_optional_cost_value)
    TextView txtOptionalCost;
    @BindView(R.id.od_related_receipt_amount)
    OrderItemDetail odRelatedReceiptAmount;
    @BindView(R.id.rl_mortgage_deposit)
    RelativeLayout rlMortgageDeposit;
    @BindView(R.id.txt_mortgage_deposit_value)
    TextView txtMortgageDeposit;
    @BindView(R.id.line_mortgage_deposit_price)
    View lineMortgageDeposit;
    @BindView(R.id.line_optional_cost)
    View lineOptionalCost;
    @BindView(R.id.rl_optional_cost)
    RelativeLayout rlOptionalCost;
    @BindView(R.id.txt_exclusive_price_value)
    TextView txtExclusivePriceValue;
    @BindView(R.id.rl_exclusive_price)
    RelativeLayout rlExclusivePrice;
    @BindView(R.id.line_exclusive_price)
    View lineExclusivePrice;
    @BindView(R.id.od_optional_content)
    OrderItemDetailMulti odOptionalContent;
    @BindView(R.id.od_ratify_amount)
    OrderItemDetail odRatifyAmount;
    @BindView(R.id.od_coupon_amount)
    OrderItemDetail odCouponAmount;
    @BindView(R.id.line_boutique_shop_member)
    View lineBoutiqueShopMember;
    @BindView(R.id.rl_boutique_shop_member)
    RelativeLayout rlBoutiqueShopMember;
    @BindView(R.id.ol_insurance)
    OrderItemLayout olInsurance;
    @BindView(R.id.od_insure_amount)
    OrderItemDetail odInsureAmount;
    @BindView(R.id.od_insure_gross)
    OrderItemDetail odInsureGross;
    @BindView(R.id.ol_vehicle_license)
    OrderItemLayout olVehicleLicense;
    @BindView(R.id.od_vehicle_license_city)
    OrderItemDetail odVehicleLicenseCity;
    @BindView(R.id.od_vehicle_license_cost)
    OrderItemDetail odVehicleLicenseCost;
    @BindView(R.id.od_vehicle_license_deposit)
    OrderItemDetail odVehicleLicenseDeposit;
    @BindView(R.id.od_vehicle_license_fee)
    OrderItemDetail odVehicleLicenseFee;
    @BindView(R.id.od_vehicle_license_gross)
    OrderItemDetail odVehicleLicenseGross;
    @BindView(R.id.od_vehicle_license_is_restrict)
    OrderItemDetail odVehicleLicenseIsRestrict;
    @BindView(R.id.od_vehicle_license_name)
    OrderItemDetail odVehicleLicenseName;
    @BindView(R.id.od_vehicle_license_phone)
    OrderItemDetail odVehicleLicensePhone;
    @BindView(R.id.od_vehicle_license_card_type)
    OrderItemDetail odVehicleLicenseCardType;
    @BindView(R.id.od_vehicle_license_card_number)
    OrderItemDetail odVehicleLicenseCardNumber;
    @BindView(R.id.ol_mortgage)
    OrderItemLayout olMortgage;
    @BindView(R.id.od_financial_organization)
    OrderItemDetail odFinancialOrganization;
    @BindView(R.id.od_mortgage_loan_period)
    OrderItemDetail odMortgageLoanPeriod;
    @BindView(R.id.od_mortgage_fee)
    OrderItemDetail odMortgageFee;
    @BindView(R.id.od_first_monthly_price_fee)
    OrderItemDetail odFirstMonthlyPriceFee;
    @BindView(R.id.od_down_payment)
    OrderItemDetail odDownPayment;
    @BindView(R.id.od_loan_amount)
    OrderItemDetail odLoanAmount;
    @BindView(R.id.od_financial_gross)
    OrderItemDetail odFinancialGross;
    @BindView(R.id.ol_replace)
    OrderItemLayout olReplace;
    @BindView(R.id.od_replace_type)
    OrderItemDetail odReplaceType;
    @BindView(R.id.od_replace_car_type)
    OrderItemDetail odReplaceCarType;
    @BindView(R.id.od_replace_contract_number)
    OrderItemDetail odReplaceContractNumber;
    @BindView(R.id.od_replace_deposit)
    OrderItemDetail odReplaceDeposit;
    @BindView(R.id.od_replace_total)
    OrderItemDetail odReplaceTotal;
    @BindView(R.id.od_second_hand_deal_price)
    OrderItemDetail odSecondHandDealPrice;
    @BindView(R.id.od_second_hand_replace_subsidy)
    OrderItemDetail odSecondHandReplaceSubsidy;
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    @BindView(R.id.od_appreciation_item)
    OrderDetailItemListView odAppreciationItem;
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    @BindView(R.id.od_boutique_info)
    OrderDetailItemListView odBoutiqueInfo;
    /**
     * Approve/refuse bar; onCreate hides it, so its buttons can never be tapped here.
     */
    @BindView(R.id.ll_approve_bottom)
    LinearLayout llApproveBottom;
    @BindView(R.id.rl_order_detail_bottom)
    RelativeLayout rlOrderDetailBottom;
    /**
     * Link to the full detail view; hidden in onCreate because this screen already is that view.
     */
    @BindView(R.id.detail_wave)
    LinearLayout detailWave;
    @BindView(R.id.od_gp1_standard_price)
    OrderItemDetail gp1StandardPrice;
    @BindView(R.id.od_gp3_standard_price)
    OrderItemDetail gp3StandardPrice;
    @BindView(R.id.od_gp1_spread_price)
    OrderItemDetail gp1SpreadPrice;
    @BindView(R.id.od_gp3_spread_price)
    OrderItemDetail gp3SpreadPrice;
    @BindView(R.id.od_gp1_ultra_limit)
    OrderItemDetail gp1UltraLimit;
    @BindView(R.id.od_gp3_ultra_limit)
    OrderItemDetail gp3UltraLimit;
    /**
     * Receives the approval history list together with the current approve status, staff name and
     * role name.
     */
    @BindView(R.id.od_approve)
    OrderDetailApproveListView odApprove;
    @BindView(R.id.ol_approve)
    OrderItemLayout olApprove;
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.od_pay_for_another_name)
    OrderItemDetailMulti odPayForAnotherName;
    @BindView(R.id.od_pay_for_another_phone)
    OrderItemDetail odPayForAnotherPhone;
    @BindView(R.id.od_pay_for_another_card_type)
    OrderItemDetail odPayForAnotherCardType;
    @BindView(R.id.od_pay_for_another_card_number)
    OrderItemDetail odPayForAnotherCardNumber;
    @BindView(R.id.od_pay_for_another_sign)
    OrderItemDetail odPayForAnotherSign;
    @BindView(R.id.od_pay_for_another_amount)
    OrderItemDetail odPayForAnotherAmount;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ol_pick_up)
    OrderItemLayout olPickUp;
    @BindView(R.id.od_pick_up_name)
    OrderItemDetailMulti odPickUpName;
    @BindView(R.id.od_pick_up_phone)
    OrderItemDetail odPickUpPhone;
    @BindView(R.id.od_pick_up_card_type)
    OrderItemDetail odPickUpCardType;
    @BindView(R.id.od_pick_up_card_number)
    OrderItemDetail odPickUpCardNumber;
    @BindView(R.id.od_pick_up_relation)
    OrderItemDetail odPickUpRelation;
    @BindView(R.id.od_pick_up_reason)
    OrderItemDetailMulti odPickUpReason;
    /**
     * Standard-price section; hidden in onCreate for operators, though rightBtnOnClick still
     * toggles its open state.
     */
    @BindView(R.id.ol_standard_info)
    OrderItemLayout olStandard;
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    @BindView(R.id.ol_order_info)
    OrderItemLayout olOrderInfo;
    @BindView(R.id.rl_other_income)
    RelativeLayout rlOtherIncome;
    @BindView(R.id.txt_other_income_value)
    TextView txtOtherIncomeValue;
    @BindView(R.id.line_other_income)
    View lineOtherIncome;
    @BindView(R.id.rl_vip_service)
    RelativeLayout rlVIPService;
    @BindView(R.id.txt_vip_service_name)
    TextView txtVIPServiceName;
    @BindView(R.id.txt_vip_service_value)
    TextView txtVIPServiceValue;
    @BindView(R.id.rl_go_price)
    RelativeLayout rlGoPrice;
    @BindView(R.id.txt_go_price_value)
    TextView txtGoPrice;
    @BindView(R.id.od_area_average_sale_price)
    OrderItemDetail areaAverageSalePrice;
    @BindView(R.id.od_area_average_rebate_price)
    OrderItemDetail areaAverageRebatePrice;
    @BindView(R.id.od_area_average_gross)
    OrderItemDetail areaAverageGross;
    @BindView(R.id.od_area_average_single)
    OrderItemDetail areaAverageSingle;
    @BindView(R.id.od_gp3_rate_single)
    OrderItemDetail gp3RateSingle;
    @BindView(R.id.od_area_lately_sale_price)
    OrderItemDetail areaLatelySalePrice;
    @BindView(R.id.od_area_lately_rebate_price)
    OrderItemDetail areaLatelyRebatePrice;
    @BindView(R.id.od_area_lately_gross)
    OrderItemDetail areaLatelyGross;
    @BindView(R.id.od_area_lately_single)
    OrderItemDetail areaLatelySingle;
    @BindView(R.id.od_gp3_rate_last)
    OrderItemDetail gp3RateLast;
    @BindView(R.id.od_current_order_gross)
    OrderItemDetail currentOrderGross;
    @BindView(R.id.od_current_order_car_financial)
    OrderItemDetail currentOrderCarFinancial;
    /**
     * Tapping this row opens carInfoDialog through onViewClicked.
     */
    @BindView(R.id.ll_allocation)
    LinearLayout llAllocation;
    @BindView(R.id.od_second_hand_ucc_price)
    OrderItemDetail odSecondHandUccPrice;

    /**
     * Stock-month text from the car details, passed to CarInfoDialog when it is built.
     */
    private String stockDayName; //库存天数名称
    /**
     * Built in showCarInfo and null until the order has loaded; showCarInfoDialog and showCompare
     * both check it before use.
     */
    private CarInfoDialog carInfoDialog;
    /**
     * Starts true, matching the all_reduce label that onCreate gives the right-hand bar button;
     * rightBtnOnClick flips it.
     */
    private boolean isAllOpen = true;
    /**
     * One loading dialog shared by the whole request chain and by the VIP detail request.
     */
    private Dialog loading;
    /**
     * Set in showOrderInfo from the order's materiel distribution shop; getVipServiceDetail falls
     * back to the user's first organisation while it is empty.
     */
    private String shopCode;

    //记录customer的数据字典
    private List<CodeMasterEntity> cardTypeDist;
    /**
     * All seven dictionaries are filled together in getOrderDistInfo; until then getDistNameByCode
     * returns an empty string for them.
     */
    private List<CodeMasterEntity> dealTypeDist;
    private List<CodeMasterEntity> purchaseChannelDist;
    private List<CodeMasterEntity> saleTypeDist;
    private List<CodeMasterEntity> settleTypeDist;
    private List<CodeMasterEntity> replaceTypeDist;
    private List<CodeMasterEntity> deliverRelationDist;
    //记录车辆属性信息
    private OrderConfigResEntity.DealPackageConfigRespEntity dealPackageData;

    /**
     * Binds the views, sets role-based visibility, then starts loading; all data rendering happens
     * later in the network callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound against the inflated root before it becomes the content view, so every
        // @BindView field is ready before any callback writes to it.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_order_detail_approve, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        // Read once; every later show* method branches on this cached value rather than asking
        // again.
        isOperator = CommonUtil.isOperator();
        // The extra key is the constant defined on NewOrderDetailActivity, so the caller must put
        // the uid under that key.
        orderUid = getIntent().getStringExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID);

        // The right-hand button starts with the collapse label because isAllOpen starts true.
        initBar(new NavigationBarModel().init("订单详情", getString(R.string.all_reduce)));
        // This screen is the detail view itself, so the link to it and the approve bar stay
        // hidden; the contract total bar is shown.
        detailWave.setVisibility(View.GONE);
        llApproveBottom.setVisibility(View.GONE);
        rlOrderDetailBottom.setVisibility(View.VISIBLE);
        // Must be created before getOrderDistInfo, which calls show() on it at once.
        loading = CustomDialogUtil.createLoading(this);
        // Operators never see the standard-price or gross-profit rows.
        if (isOperator) {
            olStandard.setVisibility(View.GONE);
        }
        // First link of the chain getOrderDistInfo, then getOrderInfo, then getOrderShopConfig,
        // then showOrderInfo.
        getOrderDistInfo();
    }

    /**
     * Only ll_allocation acts; the approve buttons are bound too but stay hidden on this screen.
     */
    @OnClick({R.id.ll_allocation, R.id.ll_approve_pass, R.id.ll_approve_refused})
    public void onViewClicked(View view) {
        // Only ll_allocation has an action; ids of the hidden approve buttons fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.ll_allocation:
                showCarInfoDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void rightBtnOnClick() {
        // Flips the shared flag and relabels the button so the label always names the next action.
        isAllOpen = !isAllOpen;
        updateRightText(isAllOpen ? getString(R.string.all_reduce) : getString(R.string.all_expand));
        // Every collapsible section gets the same state, hidden ones included, so a section that
        // becomes visible later still matches the others.
        olOrderInfo.openOrClose(isAllOpen);
        olInsurance.openOrClose(isAllOpen);
        olMortgage.openOrClose(isAllOpen);
        olVehicleLicense.openOrClose(isAllOpen);
        olReplace.openOrClose(isAllOpen);
        olBoutiqueInfo.openOrClose(isAllOpen);
        olAppreciationItem.openOrClose(isAllOpen);
        olOtherItem.openOrClose(isAllOpen);
        olPurchaseItem.openOrClose(isAllOpen);
        olPayForAnother.openOrClose(isAllOpen);
        olPickUp.openOrClose(isAllOpen);
        olApprove.openOrClose(isAllOpen);
        olStandard.openOrClose(isAllOpen);
    }

    /**
     * 获取订单数据字典
     */
    private void getOrderDistInfo() {
        // Shown here and left up through getOrderInfo; it is dismissed when the shop config
        // arrives or in any error callback.
        loading.show();
        // On success all seven dictionaries are stored before getOrderInfo is started, so
        // rendering never runs with partly filled lists.
        loader.getOrderDistInfoForView().subscribe(orderDistResEntity -> {
            cardTypeDist = orderDistResEntity.getCardTypeDist();
            dealTypeDist = orderDistResEntity.getDealTypeDist();
            purchaseChannelDist = orderDistResEntity.getPurchaseChannelDist();
            saleTypeDist = orderDistResEntity.getSaleTypeList();
            settleTypeDist = orderDistResEntity.getSettleTypeDist();
            replaceTypeDist = orderDistResEntity.getReplaceTypeDist();
            deliverRelationDist = orderDistResEntity.getDeliverRelationDist();
            //数据字典获取完成，获取订单信息
            getOrderInfo();
        }, throwable -> {
            // A dictionary failure stops the chain: the order is never requested, and the screen
            // keeps only the empty bound views.
            loading.dismiss();
            Toast.makeText(this, R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 根据订单uid获取订单信息
     */
    private void getOrderInfo() {
        // Success passes the entity straight on without dismissing the loading dialog, because one
        // more request still follows.
        loader.queryOrderInfoNew(orderUid).subscribe(orderDetailEntity -> getOrderShopConfig(orderDetailEntity), throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 获取门店配置项
     */
    private void getOrderShopConfig(OrderDetailEntity orderDetailEntity) {
        // Without the basic order record there is no shop code to send, so the chain ends here and
        // nothing is rendered.
        if (ObjectUtil.isEmpty(orderDetailEntity) || ObjectUtil.isEmpty(orderDetailEntity.getData()) || ObjectUtil.isEmpty(orderDetailEntity.getData().getOrderBasicRes())) {
            return;
        }
        // The config is looked up for the shop the vehicle is distributed from; showOrderInfo
        // later stores the same value in the shopCode field.
        String shopCode = orderDetailEntity.getData().getOrderBasicRes().getMaterielDistributionShopCode();
        // The request body carries the order uid and this shop code as plain string entries.
        Map<String, String> map = new HashMap<>();
        map.put("orderUid", orderUid);
        map.put("shopCode", shopCode);
        loader.getOrderShopConfig(map).subscribe(res -> {
            // Dismissed before rendering; showOrderInfo itself makes no network calls.
            loading.dismiss();
            showOrderInfo(orderDetailEntity, res);
        }, throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 展示订单信息
     *
     * @param orderDetailEntity 订单详细数据
     */
    private void showOrderInfo(OrderDetailEntity orderDetailEntity, OrderShopConfigEntity res) {
        // Dispatches every section; an entity without data leaves the screen unfilled.
        if (ObjectUtil.isEmpty(orderDetailEntity) || ObjectUtil.isEmpty(orderDetailEntity.getData())) {
            return;
        } else {
            // Basic info goes first because it sets shopCode and decides which income rows are
            // visible.
            showOrderInfo(orderDetailEntity.getData().getOrderBasicRes(), res);
            // showCarInfo must come before showCompare, because it builds the carInfoDialog that
            // showCompare marks for a VIN change.
            showCarInfo(orderDetailEntity.getData().getOrderCarDetailRes());
            showAgency(orderDetailEntity.getData().getOrderAgency(), res);
            showSalesAgent(orderDetailEntity.getData().getOrderSalesAgent(), res);
            showMortgage(orderDetailEntity.getData().getOrderMortgage());
            showReplace(orderDetailEntity.getData().getOrderReplace(), res);
            showAppreciation(orderDetailEntity.getData().getOrderAppreciationList());
            // Boutique total and limitsAuthority come from the basic record rather than from the
            // boutique list itself.
            showBoutique(orderDetailEntity.getData().getOrderBoutiqueList(), orderDetailEntity.getData().getOrderBasicRes().getBoutiqueTotal(), orderDetailEntity.getData().getOrderBasicRes().getLimitsAuthority());
            if (!ObjectUtil.isEmpty(orderDetailEntity.getData().getOrderBasicRes())) {
                // Runs after the sections are filled, so it only sets selected states on views
                // that already hold their values.
                showCompare(orderDetailEntity.getData().getOrderBasicRes().getCompareMessage());
            }
            showStandardInfo(orderDetailEntity.getData().getOrderApprovePriceRes(), res);
            showGpInfo(orderDetailEntity.getData().getOrderGpInfoRes());
            // The approval section appears only when history exists; its header text is the
            // display name of the order's approval process type.
            if (!ObjectUtil.isEmpty(orderDetailEntity.getData().getOrderApproveHisList())) {
                olApprove.setVisibility(View.VISIBLE);
                olApprove.setOtherText(ApprovalProcessType.getNameByCode(orderDetailEntity.getData().getOrderBasicRes().getApprovalProcessType()));
                odApprove.setApproveHistoryData(orderDetailEntity.getData().getOrderApproveHisList(), orderDetailEntity.getData().getOrderBasicRes().getApproveStatus(), orderDetailEntity.getData().getOrderBasicRes().getApproveStaffName(), orderDetailEntity.getData().getOrderBasicRes().getApproveRoleName());
            } else {
                olApprove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示订单基本信息
     *
     * @param orderBasicRes 订单基本数据
     */
    private void showOrderInfo(OrderDetailEntity.OrderBasicRes orderBasicRes, OrderShopConfigEntity res) {
        //订单编号
        odOrderCode.setValue(orderBasicRes.getOrderCode());
        // Status and order type are shown by their enum display names; dictionary-backed fields go
        // through getDistNameByCode.
        odOrderStatus.setValue(OrderStatus.getNameByCode(orderBasicRes.getOrderStatus()));
        // The lookup returns an empty string when the code is absent or unmatched, so the row
        // shows blank rather than a raw code.
        odCustomCardType.setValue(getDistNameByCode(cardTypeDist, orderBasicRes.getCustomerIdType()));
        odCustomCardNumber.setValue(orderBasicRes.getCustomerIdNumber());
        odCustomAddress.setValue(orderBasicRes.getCustomerAddress());
        odCustomDealType.setValue(getDistNameByCode(dealTypeDist, orderBasicRes.getDealType()));
        odCustomSourceChannel.setValue(getDistNameByCode(purchaseChannelDist, orderBasicRes.getPurchaseChannel()));
        odSaleType.setValue(getDistNameByCode(saleTypeDist, orderBasicRes.getSaleType()));
        odMortgageService.setValue(CommonUtil.getYuanValue(orderBasicRes.getAgentPledgePrice()));
        odFrontMoney.setValue(CommonUtil.getYuanValue(orderBasicRes.getDepositPrice()));
        odSettleWay.setValue(getDistNameByCode(settleTypeDist, orderBasicRes.getSettleTypeCode()));
        odEASOutboundDate.setValue(CommonUtil.dateFormat(orderBasicRes.getEasOutboundDate()));
        odOrderType.setValue(OrderType.getNameByCode(orderBasicRes.getOrderType()));
        odOrderDate.setValue(CommonUtil.dateFormat(orderBasicRes.getOrderDate()));
        odExceptExtractionVehicle.setValue(CommonUtil.dateFormat(orderBasicRes.getBookingDate()));
        odOperator.setValue(orderBasicRes.getCreateUserName());
        odShopName.setValue(orderBasicRes.getMaterielDistributionShopName());
        // Kept for getVipServiceDetail, which runs later when the VIP service row is tapped.
        shopCode = orderBasicRes.getMaterielDistributionShopCode();
        odCustomName.setValue(orderBasicRes.getCustomerName());
        odCustomPhone.setValue(orderBasicRes.getCustomerPhone());
        odPublicLinkName.setValue(orderBasicRes.getPublicAccountLinkName());
        odPublicLinkPhone.setValue(orderBasicRes.getPublicAccountLinkPhone());
        odSellPriceWithTax.setValue(CommonUtil.getYuanValue(orderBasicRes.getSalesAmountPrice()));
        odRebateRate.setValue(orderBasicRes.getRebateRateString());
        // Operators lose the five gross-profit and GP-rate rows; other roles see them made visible
        // and filled.
        if (isOperator) {
            odDifferentialPriceGross.setVisibility(View.GONE);
            odComprehensiveGrossProfit.setVisibility(View.GONE);
            odComprehensiveGrossNoTax.setVisibility(View.GONE);
            odGpOneRateText.setVisibility(View.GONE);
            odGpThreeRateText.setVisibility(View.GONE);
        } else {
            odDifferentialPriceGross.setVisibility(View.VISIBLE);
            odDifferentialPriceGross.setValue(CommonUtil.getYuanValue(orderBasicRes.getDifferentialPriceGross()));
            odComprehensiveGrossProfit.setVisibility(View.VISIBLE);
            odComprehensiveGrossProfit.setValue(CommonUtil.getYuanValue(orderBasicRes.getComprehensiveGrossProfit()));

            // When the config or its excise flag is empty, the no-excise gross row keeps its
            // layout visibility; "0" hides it and any other value shows the no-excise gross
            // amount.
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getExcise())) {
                if ("0".equals(res.getExcise())) {
                    //未配置含消税毛利
                    odComprehensiveGrossNoTax.setVisibility(View.GONE);
                } else {
                    odComprehensiveGrossNoTax.setVisibility(View.VISIBLE);
                    odComprehensiveGrossNoTax.setValue(CommonUtil.getYuanValue(orderBasicRes.getNoExciseGross()));
                }
            }

            odGpOneRateText.setVisibility(View.VISIBLE);
            odGpOneRateText.setValue(orderBasicRes.getGpOneRateText());
            odGpThreeRateText.setVisibility(View.VISIBLE);
            odGpThreeRateText.setValue(orderBasicRes.getGpThreeRateText());
        }
        odSellPrice.setValue(CommonUtil.getYuanValue(orderBasicRes.getSellingPrice()));
        // The contract total is written twice, once in the detail list and once in the bottom bar.
        odContractTotal.setValue(CommonUtil.getYuanValue(orderBasicRes.getOrderTotalAmount()));
        //底部合同总额
        txtBottomValue.setText(CommonUtil.getYuanValue(orderBasicRes.getOrderTotalAmount()));
        // Also installs the click listener that opens the deal-package dialog.
        showDealPackage(orderBasicRes.getDealPackageName());
        odRemark.setValue(orderBasicRes.getOrderRemark());
        // The other-items section appears only when the order's isOther flag is true. For each
        // income row, a null config or empty flag hides the row, "0" hides it, and any other value
        // hands the amount to its show* helper. For example, with the other-price flag "1" and an
        // other price of 200, showOtherIncome shows the row with 200 formatted by
        // CommonUtil.getYuanValue.
        if (!ObjectUtil.isEmpty(orderBasicRes) && BooleanEnum.isTrue(orderBasicRes.getIsOther())) {
            olOtherItem.setVisibility(View.VISIBLE);
            // Rows are handled in a fixed order: VIP service, other income, exclusive price, VIP
            // deposit, mortgage deposit, boutique member, optional cost, then go price. The show*
            // helpers decide separator lines by reading sibling rows' visibility at call time, so
            // moving these calls changes which separators remain.
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getVipService())) {
                if ("0".equals(res.getVipService())) {
                    rlVIPService.setVisibility(View.GONE);
                } else {
                    showVIPService(orderBasicRes.getVipServiceId(), orderBasicRes.getVipServiceName(), orderBasicRes.getVipServicePrice());
                }
            } else {
                rlVIPService.setVisibility(View.GONE);
            }
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getOtherPrice())) {
                if ("0".equals(res.getOtherPrice())) {
                    rlOtherIncome.setVisibility(View.GONE);
                } else {
                    showOtherIncome(orderBasicRes.getOtherPrice());
                }
            } else {
                rlOtherIncome.setVisibility(View.GONE);
            }
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getExclusivePrice())) {
                if ("0".equals(res.getExclusivePrice())) {
                    rlExclusivePrice.setVisibility(View.GONE);
                } else {
                    showExclusivePrice(orderBasicRes.getExclusivePrice());
                }
            } else {
                rlExclusivePrice.setVisibility(View.GONE);
            }
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getVipCashDeposit())) {
                if ("0".equals(res.getVipCashDeposit())) {
                    rlDepositPrice.setVisibility(View.GONE);
                } else {
                    showVipDepositPrice(orderBasicRes.getVipCashDeposit());
                }
            } else {
                rlDepositPrice.setVisibility(View.GONE);
            }

            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getMortgageDepositPrice())) {
                if ("0".equals(res.getMortgageDepositPrice())) {
                    rlMortgageDeposit.setVisibility(View.GONE);
                } else {
                    showMortgageDeposit(orderBasicRes.getMortgageDeposit());
                }
            } else {
                rlMortgageDeposit.setVisibility(View.GONE);
            }
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getBoutiqueShopMemberPrice())) {
                if ("0".equals(res.getBoutiqueShopMemberPrice())) {
                    rlBoutiqueShopMember.setVisibility(View.GONE);
                } else {
                    showBoutiqueShopMember(orderBasicRes.getBoutiqueShopMember());
                }
            } else {
                rlBoutiqueShopMember.setVisibility(View.GONE);
            }
            // The optional-content text row shares the optional-cost flag: "0" hides both rows,
            // and any other value shows the text only when the order has text.
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getOptionalContent())) {
                if ("0".equals(res.getOptionalContent())) {
                    rlOptionalCost.setVisibility(View.GONE);
                    odOptionalContent.setVisibility(View.GONE);
                } else {
                    // Runs before this branch sets odOptionalContent's visibility, so
                    // showOptionalCost reads that row's visibility as it was before this call.
                    showOptionalCost(orderBasicRes.getOptionalCost());
                    // The optional-content text is shown only when it is non-empty.
                    if (ObjectUtil.isEmpty(orderBasicRes.getOptionalContent())) {
                        odOptionalContent.setVisibility(View.GONE);
                    } else {
                        odOptionalContent.setVisibility(View.VISIBLE);
                        odOptionalContent.setValue(orderBasicRes.getOptionalContent());
                    }
                }
            } else {
                rlOptionalCost.setVisibility(View.GONE);
                odOptionalContent.setVisibility(View.GONE);
            }

            // Go price has no config flag; it depends only on the order having a value.
            showGoPrice(orderBasicRes.getGoPrice());
        } else {
            olOtherItem.setVisibility(View.GONE);
        }
        // The purchase-tax section needs the isPurchase flag. An empty rate is shown as "0%", and
        // a rate of 10 becomes "10%".
        if (!ObjectUtil.isEmpty(orderBasicRes) && BooleanEnum.isTrue(orderBasicRes.getIsPurchase())) {
            olPurchaseItem.setVisibility(View.VISIBLE);
            odSurtax.setValue(CommonUtil.getYuanValue(orderBasicRes.getPurchaseTax()));
            if (!ObjectUtil.isEmpty(orderBasicRes.getPurchaseTaxRate())) {
                odSurtaxRate.setValue(orderBasicRes.getPurchaseTaxRate() + "%");
            } else {
                odSurtaxRate.setValue("0%");
            }
        } else {
            olPurchaseItem.setVisibility(View.GONE);
        }

        // Related-receipt rows exist only when the order is linked to a receipt uid; otherwise all
        // three rows are hidden.
        if (ObjectUtil.isEmpty(orderBasicRes.getReceiptUid())) {
            odRelatedReceiptName.setVisibility(View.GONE);
            odRelatedReceiptCardNumber.setVisibility(View.GONE);
            odRelatedReceiptAmount.setVisibility(View.GONE);
        } else {
            odRelatedReceiptName.setValue(orderBasicRes.getReceiptCustomerName());
            odRelatedReceiptCardNumber.setValue(orderBasicRes.getReceiptCustomerCardNo());
            odRelatedReceiptAmount.setValue(CommonUtil.getYuanValue(orderBasicRes.getReceiptPrice()));
        }
        // Ratify and coupon rows are hidden when their amount is empty instead of showing a zero.
        if (ObjectUtil.isEmpty(orderBasicRes.getRatifyPrice())) {
            odRatifyAmount.setVisibility(View.GONE);
        } else {
            odRatifyAmount.setValue(CommonUtil.getYuanValue(orderBasicRes.getRatifyPrice()));
        }
        if (ObjectUtil.isEmpty(orderBasicRes.getCouponPrice())) {
            odCouponAmount.setVisibility(View.GONE);
        } else {
            odCouponAmount.setValue(CommonUtil.getYuanValue(orderBasicRes.getCouponPrice()));
        }
    }

    /**
     * 展示车辆详细信息
     *
     * @param orderCarDetailRes 车辆详细数据
     */
    private void showCarInfo(OrderDetailEntity.OrderCarDetailRes orderCarDetailRes) {
        // Code and VIN go through format strings; an empty VIN is shown as "——".
        txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, orderCarDetailRes.getMaterielCode()));
        txtMaterielName.setText(orderCarDetailRes.getMaterielName());
        txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(orderCarDetailRes.getMeterielVin()) ? "——" : orderCarDetailRes.getMeterielVin()));
        // Copies the car fields into the entity CarInfoDialog accepts, so the same dialog can show
        // an order's car.
        QueryMaterielEntity.ResultBean carDetail = new QueryMaterielEntity.ResultBean();
        carDetail.setMaterielCode(orderCarDetailRes.getMaterielCode());
        carDetail.setMaterielName(orderCarDetailRes.getMaterielName());
        carDetail.setBrandAnotherName(orderCarDetailRes.getBrandAnotherName());
        carDetail.setModelName(orderCarDetailRes.getModelName());
        carDetail.setSpecificationName(orderCarDetailRes.getSpecificationName());
        carDetail.setOuterColorName(orderCarDetailRes.getOuterColorName());
        carDetail.setInsideColorName(orderCarDetailRes.getInsideColorName());
        carDetail.setSpeedName(orderCarDetailRes.getSpeedName());
        carDetail.setDisplacementName(orderCarDetailRes.getDisplacementName());
        carDetail.setDriveName(orderCarDetailRes.getDriveName());
        carDetail.setPowerName(orderCarDetailRes.getPowerName());
        carDetail.setBrandName(orderCarDetailRes.getBrandName());
        carDetail.setMnemonicCode(orderCarDetailRes.getMnemonicCode());

        //合同详情
        odMaterielPrice.setValue(CommonUtil.getYuanValue(orderCarDetailRes.getMaterielPrice()));
        // Only the first deal-package config is kept. If the list is null, empty or starts with
        // null, dealPackageData stays null and the package dialog shows nothing.
        if (orderCarDetailRes.getDealPackageConfigList() != null && orderCarDetailRes.getDealPackageConfigList().size() > 0 && orderCarDetailRes.getDealPackageConfigList().get(0) != null) {
            dealPackageData = orderCarDetailRes.getDealPackageConfigList().get(0);
        }
        this.stockDayName = orderCarDetailRes.getMeterielStockMonth();
        // The base price is passed as null for operators, so they do not get it from the dialog;
        // the dialog is set non-editable because this screen is read-only.
        carInfoDialog = new CarInfoDialog(this, carDetail, orderCarDetailRes.getMeterielVin(), null, isOperator ? null : orderCarDetailRes.getBasePrice(), stockDayName);
        carInfoDialog.setCanEdit(false);
    }

    /**
     * 展示我方标准
     *
     * @param orderApprovePriceRes 标准信息
     */
    private void showStandardInfo(OrderDetailEntity.OrderApprovePriceRes orderApprovePriceRes, OrderShopConfigEntity res) {
        // A null standard record skips the whole block, leaving the standard rows as the layout
        // defines them.
        if (!ObjectUtil.isEmpty(orderApprovePriceRes)) {
            gp1StandardPrice.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpOnePrice()));
            gp3StandardPrice.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpThreePrice()));
            gp1SpreadPrice.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpOneSpreadPrice()));
            gp3SpreadPrice.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpThreeSpreadPrice()));

            // The two ultra-limit rows follow the gpSpread flag together: "0" hides both, any
            // other value shows both with their amounts, and an empty flag leaves them untouched.
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getGpSpread())) {
                if ("0".equals(res.getGpSpread())) {
                    gp1UltraLimit.setVisibility(View.GONE);
                    gp3UltraLimit.setVisibility(View.GONE);
                } else {
                    gp1UltraLimit.setVisibility(View.VISIBLE);
                    gp3UltraLimit.setVisibility(View.VISIBLE);
                    gp1UltraLimit.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpOneUltraLimit()));
                    gp3UltraLimit.setValue(CommonUtil.getYuanValue(orderApprovePriceRes.getGpThreeUltraLimit()));
                }
            }
        }
    }

    /**
     * 展示毛利
     *
     * @param orderGpInfo 毛利数据
     */
    private void showGpInfo(OrderDetailEntity.OrderGpInfoRes orderGpInfo) {
        // Every figure uses "-" when null instead of a formatted zero. Ratios get a "%" suffix, so
        // 12.5 becomes "12.5%", while amounts go through getYuanValue.
        if (!ObjectUtil.isEmpty(orderGpInfo)) {
            areaAverageSalePrice.setValue(orderGpInfo.getAreaAverageSalePrice() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaAverageSalePrice()));
            areaAverageRebatePrice.setValue(orderGpInfo.getAreaAverageRebatePrice() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaAverageRebatePrice()));
            areaAverageGross.setValue(orderGpInfo.getAreaAverageGross() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaAverageGross()));
            areaAverageSingle.setValue(orderGpInfo.getAreaAverageSingle() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaAverageSingle()));
            gp3RateSingle.setValue(orderGpInfo.getGpThreeRatio() == null ? "-" : orderGpInfo.getGpThreeRatio() + "%");
            areaLatelySalePrice.setValue(orderGpInfo.getAreaLatelySalePrice() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaLatelySalePrice()));
            areaLatelyRebatePrice.setValue(orderGpInfo.getAreaLatelyRebatePrice() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaLatelyRebatePrice()));
            areaLatelyGross.setValue(orderGpInfo.getAreaLatelyGross() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaLatelyGross()));
            areaLatelySingle.setValue(orderGpInfo.getAreaLatelySingle() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getAreaLatelySingle()));
            gp3RateLast.setValue(orderGpInfo.getGpThreeRatioLast() == null ? "-" : orderGpInfo.getGpThreeRatioLast() + "%");
            currentOrderGross.setValue(orderGpInfo.getCurrentOrderGross() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getCurrentOrderGross()));
            currentOrderCarFinancial.setValue(orderGpInfo.getCurrentOrderCarFinancial() == null ? "-" : CommonUtil.getYuanValue(orderGpInfo.getCurrentOrderCarFinancial()));
        }

    }

    /**
     * 展示代理类型信息
     *
     * @param orderAgency 代理类型数据
     * @param res         代理信息的配置信息
     */
    private void showAgency(OrderDetailEntity.OrderAgency orderAgency, OrderShopConfigEntity res) {
        // The pay-for-another section is shown only when isAgencyPay is true; a null agency record
        // hides it.
        if (!ObjectUtil.isEmpty(orderAgency) && BooleanEnum.isTrue(orderAgency.getIsAgencyPay())) {
            olPayForAnother.setVisibility(View.VISIBLE);
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getAgencySign())) {
                // "0" hides the signature row and stores "否" in it; any other flag shows it with 是
                // or 否 from isAgencySign; an empty flag leaves the row untouched.
                if ("0".equals(res.getAgencySign())) {
                    odPayForAnotherSign.setVisibility(View.GONE);
                    odPayForAnotherSign.setValue("否");
                } else {
                    odPayForAnotherSign.setVisibility(View.VISIBLE);
                    if (BooleanEnum.isTrue(orderAgency.getIsAgencySign())) {
                        odPayForAnotherSign.setValue("是");

                    } else {
                        odPayForAnotherSign.setValue("否");
                    }
                }

            }
            // odCreditsAgency sits in the customer section but is written only here, so it is set
            // only for orders with agency pay.
            if (BooleanEnum.isTrue(orderAgency.getIsCreditsAgency())) {
                odCreditsAgency.setValue("是");
            } else {
                odCreditsAgency.setValue("否");
            }
            odPayForAnotherAmount.setValue(CommonUtil.getYuanValue(orderAgency.getPayAmount()));
            odPayForAnotherName.setValue(orderAgency.getPayName());
            odPayForAnotherPhone.setValue(orderAgency.getPayMobile());
            // Payer and pick-up card types are both resolved through cardTypeDist.
            odPayForAnotherCardType.setValue(getDistNameByCode(cardTypeDist, orderAgency.getPayCardType()));
            odPayForAnotherCardNumber.setValue(orderAgency.getPayCardNumber());
        } else {
            olPayForAnother.setVisibility(View.GONE);
        }
        // The pick-up section is independent of agency pay; it depends only on isAgencyDelivery.
        if (!ObjectUtil.isEmpty(orderAgency) && BooleanEnum.isTrue(orderAgency.getIsAgencyDelivery())) {
            olPickUp.setVisibility(View.VISIBLE);
            odPickUpName.setValue(orderAgency.getDeliverName());
            odPickUpPhone.setValue(orderAgency.getDeliverMobile());
            odPickUpCardType.setValue(getDistNameByCode(cardTypeDist, orderAgency.getDeliverCardType()));
            odPickUpCardNumber.setValue(orderAgency.getDeliverCardNumber());
            // The relation to the buyer is a dictionary code resolved through deliverRelationDist.
            odPickUpRelation.setValue(getDistNameByCode(deliverRelationDist, orderAgency.getDeliverRelation()));
            odPickUpReason.setValue(orderAgency.getDeliverReason());
        } else {
            olPickUp.setVisibility(View.GONE);
        }
    }

    /**
     * 展示销售代理信息
     *
     * @param orderSalesAgent 销售代理信息
     * @param res             销售代理的配置信息
     */
    private void showSalesAgent(OrderDetailEntity.OrderSalesAgent orderSalesAgent, OrderShopConfigEntity res) {
        // Insurance is shown only when isInsure is true; only the gross row depends on the role.
        if (!ObjectUtil.isEmpty(orderSalesAgent) && BooleanEnum.isTrue(orderSalesAgent.getIsInsure())) {
            olInsurance.setVisibility(View.VISIBLE);
            //保险金额
            odInsureAmount.setValue(CommonUtil.getYuanValue(orderSalesAgent.getInsureAmount()));
            if (isOperator) {
                //保险毛利
                odInsureGross.setVisibility(View.GONE);
            } else {
                odInsureGross.setVisibility(View.VISIBLE);
                odInsureGross.setValue(CommonUtil.getYuanValue(orderSalesAgent.getInsureGross()));
            }
        } else {
            olInsurance.setVisibility(View.GONE);
        }

        // The licence section needs isLicense; the restrict rows then follow the shop's restrict
        // flag and the order's isRestrict value.
        if (!ObjectUtil.isEmpty(orderSalesAgent) && BooleanEnum.isTrue(orderSalesAgent.getIsLicense())) {
            //开户 选择行
            olVehicleLicense.setVisibility(View.VISIBLE);
            odVehicleLicenseCity.setValue(orderSalesAgent.getLicensePlace());
            odVehicleLicenseFee.setValue(CommonUtil.getYuanValue(orderSalesAgent.getLicenseAmount()));
            odVehicleLicenseDeposit.setValue(CommonUtil.getYuanValue(orderSalesAgent.getLicenseDeposit()));
            odVehicleLicenseCost.setValue(CommonUtil.getYuanValue(orderSalesAgent.getLicenseCost()));
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getRestrict())) {
                // With the flag "0", the restrict question and all four holder rows are hidden;
                // the question still stores "否".
                if ("0".equals(res.getRestrict())) {
                    odVehicleLicenseIsRestrict.setVisibility(View.GONE);
                    odVehicleLicenseIsRestrict.setValue("否");
                    odVehicleLicenseName.setVisibility(View.GONE);
                    odVehicleLicensePhone.setVisibility(View.GONE);
                    odVehicleLicenseCardType.setVisibility(View.GONE);
                    odVehicleLicenseCardNumber.setVisibility(View.GONE);
                } else {
                    // When restriction applies, the holder's name, mobile, card type and number
                    // are shown; otherwise only the 否 answer remains visible.
                    if (BooleanEnum.isTrue(orderSalesAgent.getIsRestrict())) {
                        odVehicleLicenseIsRestrict.setValue("是");
                        odVehicleLicenseName.setValue(orderSalesAgent.getRestrictName());
                        odVehicleLicensePhone.setValue(orderSalesAgent.getRestrictMobile());
                        odVehicleLicenseCardType.setValue(getDistNameByCode(cardTypeDist, orderSalesAgent.getRestrictCardType()));
                        odVehicleLicenseCardNumber.setValue(orderSalesAgent.getRestrictCardNumber());
                    } else {
                        odVehicleLicenseIsRestrict.setValue("否");
                        odVehicleLicenseName.setVisibility(View.GONE);
                        odVehicleLicensePhone.setVisibility(View.GONE);
                        odVehicleLicenseCardType.setVisibility(View.GONE);
                        odVehicleLicenseCardNumber.setVisibility(View.GONE);
                    }
                }

            }
            // The gift marker on the licence header is both shown and checked only when
            // isLicenseGift is true.
            if (!ObjectUtil.isEmpty(orderSalesAgent) && BooleanEnum.isTrue(orderSalesAgent.getIsLicenseGift())) {
                olVehicleLicense.setChooseVisibility(true);
                olVehicleLicense.setChecked(true);
            } else {
                olVehicleLicense.setChooseVisibility(false);
                olVehicleLicense.setChecked(false);
            }
            if (isOperator) {
                //开户毛利
                odVehicleLicenseGross.setVisibility(View.GONE);
            } else {
                odVehicleLicenseGross.setVisibility(View.VISIBLE);
                odVehicleLicenseGross.setValue(CommonUtil.getYuanValue(orderSalesAgent.getLicenseGross()));
            }
        } else {
            olVehicleLicense.setVisibility(View.GONE);
        }
    }

    /**
     * 展示按揭信息
     *
     * @param orderMortgage 按揭信息
     */
    private void showMortgage(OrderDetailEntity.OrderMortgage orderMortgage) {
        // Mortgage has no on/off flag: any non-empty mortgage record shows the section.
        if (!ObjectUtil.isEmpty(orderMortgage)) {
            olMortgage.setVisibility(View.VISIBLE);

            //首期
            odDownPayment.setValue(CommonUtil.getYuanValue(orderMortgage.getDownPayment()));
            //贷款金额
            odLoanAmount.setValue(CommonUtil.getYuanValue(orderMortgage.getLoansPrice()));
            //金融机构
            odFinancialOrganization.setValue(orderMortgage.getBankName());
            //按揭贷款期数
            odMortgageLoanPeriod.setValue(getString(R.string.order_detail_mortgage_loan_period, orderMortgage.getPeriodsValue()));
            //押证费用
            odMortgageFee.setValue(CommonUtil.getYuanValue(orderMortgage.getPledgeRegisterPrice()));
            //首期放款费用
            odFirstMonthlyPriceFee.setValue(CommonUtil.getYuanValue(orderMortgage.getFirstMonthlyPrice()));
            if (isOperator) {
                //金融毛利运营不需要显示
                odFinancialGross.setVisibility(View.GONE);
            } else {
                odFinancialGross.setVisibility(View.VISIBLE);
                odFinancialGross.setValue(CommonUtil.getYuanValue(orderMortgage.getFinancialGross()));
            }
        } else {
            olMortgage.setVisibility(View.GONE);
        }
    }

    /**
     * 展示二手车信息
     *
     * @param orderReplace 二手车信息
     */
    private void showReplace(OrderDetailEntity.OrderReplaceRes orderReplace, OrderShopConfigEntity res) {
        // The trade-in section needs both a record and isReplace() returning true.
        if (!ObjectUtil.isEmpty(orderReplace) && orderReplace.isReplace()) {
            olReplace.setVisibility(View.VISIBLE);
            odReplaceType.setValue(getDistNameByCode(replaceTypeDist, orderReplace.getReplaceType()));
            odReplaceCarType.setValue(orderReplace.getReplaceModel());
            odReplaceContractNumber.setValue(orderReplace.getReplaceContractNo());
            odReplaceDeposit.setValue(CommonUtil.getYuanValue(orderReplace.getReplaceSubsidy()));
            odReplaceTotal.setValue(CommonUtil.getYuanValue(orderReplace.getReplaceTotal()));

            odSecondHandDealPrice.setValue(CommonUtil.getYuanValue(orderReplace.getSecondHandDealPrice()));
            odSecondHandReplaceSubsidy.setValue(CommonUtil.getYuanValue(orderReplace.getSecondHandReplaceSubsidy()));
            // The UCC price row follows its config flag: "0" hides it, any other value shows it,
            // and an empty flag leaves it as the layout defines it.
            if (!ObjectUtil.isEmpty(res) && !ObjectUtil.isEmpty(res.getSecondHandUccPrice())) {
                if ("0".equals(res.getSecondHandUccPrice())) {
                    odSecondHandUccPrice.setVisibility(View.GONE);
                } else {
                    odSecondHandUccPrice.setVisibility(View.VISIBLE);
                    odSecondHandUccPrice.setValue(CommonUtil.getYuanValue(orderReplace.getSecondHandUccPrice()));
                }
            }
        } else {
            olReplace.setVisibility(View.GONE);
        }
    }

    /**
     * 展示增值明细信息
     *
     * @param orderAppreciationList 增值明细
     */
    private void showAppreciation(List<OrderDetailEntity.OrderAppreciation> orderAppreciationList) {
        // An empty list hides the section; the adapter receives isOperator so it can hide
        // role-restricted columns itself.
        if (!ObjectUtil.isEmpty(orderAppreciationList)) {
            olAppreciationItem.setVisibility(View.VISIBLE);
            odAppreciationItem.setAdapter(new OrderAppreciationDetailListAdapter(orderAppreciationList, isOperator));
        } else {
            olAppreciationItem.setVisibility(View.GONE);
        }
    }

    /**
     * 其他收入
     *
     * @param otherPrice 价格
     */
    private void showOtherIncome(BigDecimal otherPrice) {
        // Other income is the second row in the group. Its separator is hidden when the VIP row
        // above is gone, so the group does not start with a line.
        if (!ObjectUtil.isEmpty(otherPrice)) {
            rlOtherIncome.setVisibility(View.VISIBLE);
            txtOtherIncomeValue.setText(CommonUtil.getYuanValue(otherPrice));
            // This method only ever hides the separator; it never makes it visible again.
            if (rlVIPService.getVisibility() == View.GONE) {
                lineOtherIncome.setVisibility(View.GONE);
            }
        } else {
            rlOtherIncome.setVisibility(View.GONE);
        }
    }

    /**
     * 购销差价酬佣
     *
     * @param goPrice 价格
     */
    private void showGoPrice(BigDecimal goPrice) {
        if (!ObjectUtil.isEmpty(goPrice)) {
            rlGoPrice.setVisibility(View.VISIBLE);
            txtGoPrice.setText(CommonUtil.getYuanValue(goPrice));
            // Hides its separator only if both rows checked before it, VIP service and other
            // income, are gone.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE) {
                lineGoPrice.setVisibility(View.GONE);
            }
        } else {
            rlGoPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 独占价
     *
     * @param exclusivePrice 价格
     */
    private void showExclusivePrice(BigDecimal exclusivePrice) {
        if (!ObjectUtil.isEmpty(exclusivePrice)) {
            rlExclusivePrice.setVisibility(View.VISIBLE);
            txtExclusivePriceValue.setText(CommonUtil.getYuanValue(exclusivePrice));
            // Drops its separator when VIP, other income and go price are all gone. Go price is
            // decided later in showOrderInfo, so its visibility here is whatever it was at this
            // point.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE && rlGoPrice.getVisibility() == View.GONE) {
                lineExclusivePrice.setVisibility(View.GONE);
            }
        } else {
            rlExclusivePrice.setVisibility(View.GONE);
        }
    }

    /**
     * VIPcash定金
     *
     * @param vipCashDepositPrice 价格
     */
    private void showVipDepositPrice(BigDecimal vipCashDepositPrice) {
        if (!ObjectUtil.isEmpty(vipCashDepositPrice)) {
            rlDepositPrice.setVisibility(View.VISIBLE);
            txtDepositPriceValue.setText(CommonUtil.getYuanValue(vipCashDepositPrice));
            // Same rule with one more row: the separator goes only when VIP, other income,
            // exclusive price and go price are all gone.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE && rlExclusivePrice.getVisibility() == View.GONE && rlGoPrice.getVisibility() == View.GONE) {
                lineDepositPrice.setVisibility(View.GONE);
            }
        } else {
            rlDepositPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 按揭定金
     *
     * @param mortgageDepositPrice 价格
     */
    private void showMortgageDeposit(BigDecimal mortgageDepositPrice) {
        if (!ObjectUtil.isEmpty(mortgageDepositPrice)) {
            rlMortgageDeposit.setVisibility(View.VISIBLE);
            txtMortgageDeposit.setText(CommonUtil.getYuanValue(mortgageDepositPrice));
            // Adds the VIP deposit row to the set that must all be gone before the separator is
            // hidden.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE && rlExclusivePrice.getVisibility() == View.GONE && rlDepositPrice.getVisibility() == View.GONE && rlGoPrice.getVisibility() == View.GONE) {
                lineMortgageDeposit.setVisibility(View.GONE);
            }
        } else {
            rlMortgageDeposit.setVisibility(View.GONE);
        }
    }

    /**
     * 精品店会员费用
     *
     * @param boutiqueShopMemberPrice 价格
     */
    private void showBoutiqueShopMember(BigDecimal boutiqueShopMemberPrice) {
        if (!ObjectUtil.isEmpty(boutiqueShopMemberPrice)) {
            rlBoutiqueShopMember.setVisibility(View.VISIBLE);
            txtBoutiqueShopMember.setText(CommonUtil.getYuanValue(boutiqueShopMemberPrice));
            // Adds the mortgage deposit row to the set that must all be gone before the separator
            // is hidden.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE && rlExclusivePrice.getVisibility() == View.GONE && rlDepositPrice.getVisibility() == View.GONE&&rlMortgageDeposit.getVisibility()==View.GONE && rlGoPrice.getVisibility() == View.GONE) {
                lineBoutiqueShopMember.setVisibility(View.GONE);
            }
        } else {
            rlBoutiqueShopMember.setVisibility(View.GONE);
        }
    }

    /**
     * 选装费用
     *
     * @param optionalCost 价格
     */
    private void showOptionalCost(BigDecimal optionalCost) {
        if (!ObjectUtil.isEmpty(optionalCost)) {
            rlOptionalCost.setVisibility(View.VISIBLE);
            txtOptionalCost.setText(CommonUtil.getYuanValue(optionalCost));
            // Has the longest check. It also counts odOptionalContent, which sits between these
            // rows, so the separator stays whenever that text row is visible.
            if (rlVIPService.getVisibility() == View.GONE && rlOtherIncome.getVisibility() == View.GONE && rlExclusivePrice.getVisibility() == View.GONE && rlDepositPrice.getVisibility() == View.GONE && rlMortgageDeposit.getVisibility() == View.GONE && rlBoutiqueShopMember.getVisibility() == View.GONE && odOptionalContent.getVisibility() == View.GONE && rlGoPrice.getVisibility() == View.GONE) {
                lineOptionalCost.setVisibility(View.GONE);
            }
        } else {
            rlOptionalCost.setVisibility(View.GONE);
        }
    }

    /**
     * 套餐项目
     *
     * @param packageName 套餐名称
     */
    private void showDealPackage(String packageName) {
        // The package row appears only when the order names a package, and the click opens its
        // item list.
        if (!ObjectUtil.isEmpty(packageName)) {
            rlDealPackage.setVisibility(View.VISIBLE);
            txtDealPackageName.setText(packageName);
            rlDealPackage.setOnClickListener(v -> {
                showDealPackageDialog();
            });
        } else {
            rlDealPackage.setVisibility(View.GONE);
        }
    }

    /**
     * 展示套餐详情点击弹框
     */
    private void showDealPackageDialog() {
        // Builds one list with boutique items first, each with name and sale price, then
        // appreciation items with name only. Two boutiques and one appreciation item give three
        // rows. The dialog opens only when the list is non-empty.
        if (!ObjectUtil.isEmpty(dealPackageData)) {
            List<OrderDealPackageItemEntity> infoList = new ArrayList<>();
            if (!ObjectUtil.isEmpty(dealPackageData.getBoutique())) {
                //精品
                infoList.addAll(dealPackageData.getBoutique().stream().map(m -> new OrderDealPackageItemEntity(m.getBoutiqueName(), m.getSalePrice())).collect(Collectors.toList()));
            }
            if (!ObjectUtil.isEmpty(dealPackageData.getAppreciationRate())) {
                //增值
                infoList.addAll(dealPackageData.getAppreciationRate().stream().map(m -> new OrderDealPackageItemEntity(m.getAppreciationName())).collect(Collectors.toList()));
            }
            if (!ObjectUtil.isEmpty(infoList)) {
                new ListBottomDialog(this, new OrderDealPackageDialogAdapter(infoList), getString(R.string.dialog_deal_package_info_item_name_detail)).show();
            }
        }
    }

    /**
     * VIP服务
     *
     * @param id    id
     * @param name  名称
     * @param price 价格
     */
    private void showVIPService(String id, String name, BigDecimal price) {
        // The row needs both a name and a price; a click fetches the service detail by id instead
        // of using local data.
        if (!ObjectUtil.isEmpty(name) && !ObjectUtil.isEmpty(price)) {
            rlVIPService.setVisibility(View.VISIBLE);
            txtVIPServiceName.setText(name);
            txtVIPServiceValue.setText(CommonUtil.getYuanValue(price));
            rlVIPService.setOnClickListener(v -> {
                getVipServiceDetail(id);
            });
        } else {
            rlVIPService.setVisibility(View.GONE);
        }
    }

    /**
     * 展示精品信息
     *
     * @param orderBoutiqueList 精品信息
     * @param boutiqueTotal     精品毛利
     * @param limitsAuthority   配置特殊权限的精品标识
     */
    private void showBoutique(List<OrderDetailEntity.OrderBoutique> orderBoutiqueList, BigDecimal boutiqueTotal, int limitsAuthority) {
        // The boutique adapter gets both the role and limitsAuthority, and so does the detail
        // dialog opened from the total row.
        if (!ObjectUtil.isEmpty(orderBoutiqueList)) {
            olBoutiqueInfo.setVisibility(View.VISIBLE);
            odBoutiqueInfo.setAdapter(new OrderDetailListAdapter(orderBoutiqueList, isOperator, limitsAuthority));
            // Operators see a total worked out here. Only items that are neither gifts nor merged
            // into the invoice count, each as count times price. Count 2 at price 150 adds 300,
            // while a gift item adds 0.
            if (isOperator) {
                //运营查看
                BigDecimal total = BigDecimal.ZERO;
                for (OrderDetailEntity.OrderBoutique m : orderBoutiqueList) {
                    BigDecimal tempGross = BigDecimal.ZERO;
                    if (BooleanEnum.FALSE.getCode().equals(m.getIsGift()) && BooleanEnum.FALSE.getCode().equals(m.getIsMergeInvoice())) {
                        tempGross = m.getBoutiqueCount().multiply(m.getBoutiquePrice());
                    }
                    total = total.add(tempGross);
                }
                odBoutiqueInfo.setTotal(total);
            } else {
                //经销商查看
                odBoutiqueInfo.setTotal(boutiqueTotal);
                odBoutiqueInfo.setTotalTitle(getString(R.string.boutique_gross_total_title));
            }
            odBoutiqueInfo.setTotalOnClickListener(v -> {
                showBoutiqueInfoDialog(orderBoutiqueList, limitsAuthority);
            });
        } else {
            olBoutiqueInfo.setVisibility(View.GONE);
        }


    }

    /**
     * 标记比对后有变化的项，设置选中状态
     */
    private void showCompare(OrderDetailEntity.OrderInfoAppCompare compareMessage) {
        // Marks each field the server reports as changed by setting its view selected; a null
        // compare record leaves all marks off.
        if (!ObjectUtil.isEmpty(compareMessage)) {
            odOrderCode.setSelected(compareMessage.isOrderCode());
            odOrderType.setSelected(compareMessage.isOrderType());
            odOrderDate.setSelected(compareMessage.isOrderDate());
            odExceptExtractionVehicle.setSelected(compareMessage.isBookingDate());
            odCustomName.setSelected(compareMessage.isCustomerName());
            odCustomPhone.setSelected(compareMessage.isCustomerPhone());
            odOperator.setSelected(compareMessage.isSalesName());
            odShopName.setSelected(compareMessage.isMaterielDistributionShopName());
            odSellPriceWithTax.setSelected(compareMessage.isGpOnePrice());
            odDifferentialPriceGross.setSelected(compareMessage.isDifferentialPriceGross());
            odComprehensiveGrossProfit.setSelected(compareMessage.isGpThreePrice());
            odSellPrice.setSelected(compareMessage.isSellingPrice());
            odContractTotal.setSelected(compareMessage.isOrderTotalAmount());
            odFinancialGross.setSelected(compareMessage.isFinancialGross());
            odMortgageFee.setSelected(compareMessage.isPledgeRegisterGross());
            odReplaceDeposit.setSelected(compareMessage.isReplaceSubsidy());
            odInsureGross.setSelected(compareMessage.isInsureGross());
            odVehicleLicenseGross.setSelected(compareMessage.isLicenseGross());
            olAppreciationItem.setSelected(compareMessage.isAppreciation());
            olBoutiqueInfo.setSelected(compareMessage.isBoutiqueGross());

            // The VIP row is marked when either its name or its price changed.
            rlVIPService.setSelected(compareMessage.isVipServiceName() || compareMessage.isVipServicePrice());
            rlOtherIncome.setSelected(compareMessage.isOtherPrice());
            rlGoPrice.setSelected(compareMessage.isGoPrice());
            rlDepositPrice.setSelected(compareMessage.isDepositPrice());

            //添加比对记录
            odRemark.setSelected(compareMessage.isOrderRemark());
            odCustomCardType.setSelected(compareMessage.isCustomerIdType());
            odCustomCardNumber.setSelected(compareMessage.isCustomerIdNumber());
            odCustomAddress.setSelected(compareMessage.isCustomerAddress());
            odCustomDealType.setSelected(compareMessage.isDealType());
            odCustomSourceChannel.setSelected(compareMessage.isPurchaseChannel());
            odSurtax.setSelected(compareMessage.isPurchaseTax());
            odMortgageService.setSelected(compareMessage.isAgentPledgePrice());
            odSettleWay.setSelected(compareMessage.isSettleType());
            // The VIN change is passed into the car dialog because the VIN is shown there, not in
            // a row on this screen.
            if (!ObjectUtil.isEmpty(carInfoDialog)) {
                carInfoDialog.setVinModify(compareMessage.isMeterielVin());
            }
            odReplaceTotal.setSelected(compareMessage.isReplaceTotal());
            odMaterielPrice.setSelected(compareMessage.isMaterielPrice());
            odPayForAnotherName.setSelected(compareMessage.isPayerName());
            odPickUpName.setSelected(compareMessage.isDeliverName());
        }
    }

    /**
     * 根据code获取name
     *
     * @param distList 数据字典集合
     * @param code     参数code
     * @return 参数Name
     */
    private String getDistNameByCode(List<CodeMasterEntity> distList, String code) {
        // An empty list or code returns "" rather than null, so callers can hand the result to
        // setValue unchecked.
        if (ObjectUtil.isEmpty(distList) || ObjectUtil.isEmpty(code)) {
            return "";
        }
        // When several entries share a code, the first one in list order gives the name. A code
        // with no match falls through to "".
        List<String> collect = distList.stream().filter(f -> code.equals(f.getCode())).map(m -> m.getName()).collect(Collectors.toList());
        if (!ObjectUtil.isEmpty(collect)) {
            return collect.get(0);
        } else {
            return "";
        }
    }

    /**
     * 展示车辆详细信息弹框
     */
    private void showCarInfoDialog() {
        // Does nothing before showCarInfo has run. The dialog is stretched to the full display
        // width and pinned to the bottom after show() on every opening.
        if (!ObjectUtil.isEmpty(carInfoDialog)) {
            carInfoDialog.show();
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = carInfoDialog.getWindow().getAttributes();
            p.width = d.getWidth(); //宽度设置为屏幕宽度
            carInfoDialog.getWindow().setAttributes(p);
            carInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 显示精品信息详情弹框
     *
     * @param boutiqueList    精品集合
     * @param limitsAuthority 配置特殊权限的精品标识
     */
    private void showBoutiqueInfoDialog(List<OrderDetailEntity.OrderBoutique> boutiqueList, int limitsAuthority) {
        // A new dialog and adapter are built on every tap, so no dialog state carries over between
        // openings.
        new ListBottomDialog(this, new BoutiqueInfoDialogAdapter(boutiqueList, isOperator, limitsAuthority), getString(R.string.boutique_info_detail)).show();
    }

    /**
     * vip服务点击获取详细信息
     */
    private void getVipServiceDetail(String id) {
        // The request carries the order uid, the tapped service id and a shop code. When shopCode
        // is empty, it uses the org code of the first entry in the logged-in user's own
        // organisation list.
        Map<String, String> map = new HashMap<>();
        map.put("orderUid", orderUid);
        map.put("serviceId", id);
        map.put("shopCode", ObjectUtil.isEmpty(shopCode) ? BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode() : shopCode);
        // Reuses the screen's loading dialog; both callbacks dismiss it.
        loading.show();
        loader.getVipServiceDetail(map).subscribe(orderVipServices -> {
            loading.dismiss();
            showVipServiceDetailDialog(orderVipServices);
        }, throwable -> {
            loading.dismiss();
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * vip服务详情弹框
     *
     * @param services 服务详情集合
     */
    private void showVipServiceDetailDialog(List<OrderVipServiceDetailEntity> services) {
        // Shows the fetched service entries in a bottom list dialog titled with the VIP detail
        // string.
        new ListBottomDialog(this, new OrderVipServiceDialogAdapter(services), getString(R.string.vip_service_info_detail)).show();
    }
}
