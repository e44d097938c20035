/*
 * Drives the screen that creates a vehicle sales order or edits an existing one, chosen by whether
 * an order uid arrived in the intent. Loading is a chain of loader calls: order detail (edit
 * only), vehicle data, dropdown dictionaries, order configuration and price rules, after which
 * saved values are written into the form. Number and switch listeners recompute price with tax,
 * purchase tax, down payment, rebate rate and the contract total into shared fields. Save and
 * submit first check preset boutique items and linked receipts, then getParams_2 builds the
 * request map. A camera or gallery photo can fill identity fields through OCR.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.OrderSaveEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.FileUtils;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import butterknife.OnClick;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.util.OnCheckListener;
import java.util.Map;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import com.dalnofen.vehiclesales.constance.OrderType;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.ui.adapter.AppreciationRateAdapter;
import com.dalnofen.vehiclesales.ui.adapter.BoutiqueGrossInfoAdapter;
import com.dalnofen.vehiclesales.ui.adapter.PreBoutiqueInfoAdapter;
import com.dalnofen.vehiclesales.util.CarInfoDialog;
import com.dalnofen.vehiclesales.util.LogUtil;
import java.util.ArrayList;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import io.reactivex.rxjava3.core.Observable;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import com.dalnofen.vehiclesales.constance.OrderStatus;
import com.dalnofen.vehiclesales.util.BitmapUtil;
import com.dalnofen.vehiclesales.util.OrderBeforeApproveUserDialog;
import java.math.RoundingMode;
import com.dalnofen.vehiclesales.data.entity.OrderVipServiceDetailEntity;
import com.dalnofen.vehiclesales.ui.adapter.OrderVipServiceDialogAdapter;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import android.content.Context;
import android.text.Editable;
import android.view.ViewGroup;
import com.dalnofen.vehiclesales.util.ListDialog;

/**
 * Keeps the bound form views and the state that many async callbacks share: vehicle data,
 * price-rule results, section totals and the config flags. Several fields hold a value only after
 * a load step, so the callbacks depend on the order in which the load chain runs.
 */
public class OrderEditActivity extends BaseActivity {

    private static final String TAG = "OrderEditActivity";
    /**
     * Request code for the camera intent; the photo is read back from idCardPhotoPath, which
     * takePicture sets before it starts the camera.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1001;
    /**
     * Request code for the gallery picker; the returned content URI is turned into a file path
     * before OCR runs.
     */
    private static final int REQUEST_CODE_CHOOSE_PICTURE = 1002;
    /**
     * 身份证
     */
    private static final String TYPE_ID_CARD = "01";
    /**
     * 名片
     */
    private static final String BUSINESS_CARD = "03";
    /**
     * 自定义存储路径名称
     */
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NBFile";

    /**
     * Its enabled state also guards against repeat taps: submit() returns at once while it is
     * disabled, and each failure or cancel path of a submission turns it back on.
     */
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Hidden once a loaded order turns out to be synchronized, so submit is then the only action
     * left.
     */
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ol_insurance)
    OrderItemLayout olInsurance;
    @BindView(R.id.ll_allocation)
    LinearLayout llAllocation;
    @BindView(R.id.txt_materiel_code)
    TextView txtMaterielCode;
    @BindView(R.id.txt_materiel_name)
    TextView txtMaterielName;
    @BindView(R.id.txt_materiel_vin)
    TextView txtMaterielVin;
    /**
     * Its getParam() gives the general order fields that getParams_2 merges into the top level of
     * the request.
     */
    @BindView(R.id.ol_order_info)
    OrderItemLayout olOrderInfo;
    @BindView(R.id.ov_order_date)
    OrderItemView ovOrderDate;
    @BindView(R.id.ov_custom_deal_type)
    OrderItemView ovCustomDealType;
    @BindView(R.id.ov_custom_sale_type)
    OrderItemView ovCustomSaleType;
    /**
     * When this switch is open the purchase tax counts toward the contract total and the rate and
     * tax are sent; when closed a zero is used instead.
     */
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    /**
     * Deal price typed by the user; a change updates purchase tax, down payment, price with tax
     * and contract total in turn.
     */
    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;
    @BindView(R.id.ov_go_price)
    OrderOtherView ovGoPrice;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
    /**
     * Output only; calculateSellPriceWithTax writes the yuan-formatted result here and keeps the
     * raw value in gpOnePrice.
     */
    @BindView(R.id.ov_sell_price_with_tax)
    OrderItemView ovSellPriceWithTax;
    @BindView(R.id.ov_second_hand_ucc_price)
    OrderItemView ovSecondHandUccPrice;
    @BindView(R.id.ov_second_hand_deal_price)
    OrderItemView ovSecondHandDealPrice;
    @BindView(R.id.ov_second_hand_replace_subsidy)
    OrderItemView ovSecondHandReplaceSubsidy;
    @BindView(R.id.ov_exclusive_price)
    OrderOtherView ovExclusivePrice;
    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_first_monthly_price)
    OrderItemView ovFirstMonthlyPrice;
    @BindView(R.id.ov_predict_insurance_amount)
    OrderItemView ovPredictInsuranceAmount;
    /**
     * Its checked state (setChecked, separate from the section switch) picks whether the license
     * fee is deducted from price with tax or added to the contract total.
     */
    @BindView(R.id.ol_vehicle_license)
    OrderItemLayout olVehicleLicense;
    @BindView(R.id.ov_vehicle_license_name)
    OrderItemView ovVehicleLicenseName;
    @BindView(R.id.ov_vehicle_license_city)
    OrderItemView ovVehicleLicenseCity;
    @BindView(R.id.ov_vehicle_license_is_restrict)
    OrderItemView ovVehicleLicenseIsRestrict;
    @BindView(R.id.ov_vehicle_license_card_type)
    OrderItemView ovVehicleLicenseCardType;
    @BindView(R.id.ov_vehicle_license_card_number)
    OrderItemView ovVehicleLicenseCardNumber;
    @BindView(R.id.ov_vehicle_license_phone)
    OrderItemView ovVehicleLicensePhone;
    @BindView(R.id.ov_vehicle_license_cost)
    OrderItemView ovVehicleLicenseCost;
    @BindView(R.id.ov_vehicle_license_deposit)
    OrderItemView ovVehicleLicenseDeposit;
    @BindView(R.id.ov_vehicle_license_fee)
    OrderItemView ovVehicleLicenseFee;
    /**
     * When open, VIP service, other income, mortgage deposit and boutique shop member amounts
     * count in the totals, and getParams_2 sends them.
     */
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    /**
     * Holds a percentage such as 10 meaning 10%, because calculateSurtax divides the product by
     * 100.
     */
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    /**
     * Shows the rebate rate that calculateRebateRate or a loaded order formats as a percent
     * string.
     */
    @BindView(R.id.ov_rebate_rate)
    OrderItemView ovRebateRate;
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    @BindView(R.id.ov_appreciation_item)
    OrderItemListView ovAppreciationItem;
    @BindView(R.id.ol_mortgage)
    OrderItemLayout olMortgage;
    @BindView(R.id.ov_financial_organization)
    OrderItemView ovFinancialOrganization;
    @BindView(R.id.ov_loan_amount)
    OrderItemView ovLoanAmount;
    @BindView(R.id.ov_mortgage_loan_period)
    OrderItemView ovMortgageLoanPeriod;
    @BindView(R.id.ov_mortgage_fee)
    OrderItemView ovMortgageFee;
    @BindView(R.id.ov_mortgage_service)
    OrderItemView ovMortgageService;
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    /**
     * Has a main adapter for free entries and a fixed adapter for preset package items;
     * preBoutiqueCompare and showBoutique read or fill the fixed one.
     */
    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo;
    @BindView(R.id.ol_replace)
    OrderItemLayout olReplace;
    @BindView(R.id.ov_replace_type)
    OrderItemView ovReplaceType;
    @BindView(R.id.ov_replace_car_type)
    OrderItemView ovReplaceCarType;
    @BindView(R.id.ov_replace_contract_number)
    OrderItemView ovReplaceContractNumber;
    @BindView(R.id.ov_replace_total)
    OrderItemView ovReplaceTotal;
    @BindView(R.id.ov_replace_deposit)
    OrderItemView ovReplaceDeposit;
    @BindView(R.id.ov_except_extraction_vehicle)
    OrderItemView ovExceptExtractionVehicle;
    @BindView(R.id.ol_pick_up)
    OrderItemLayout olPickUp;
    @BindView(R.id.ov_pick_up_name)
    OrderItemView ovPickUpName;
    @BindView(R.id.ov_pick_up_card_type)
    OrderItemView ovPickUpCardType;
    @BindView(R.id.ov_pick_up_card_number)
    OrderItemView ovPickUpCardNumber;
    @BindView(R.id.ov_pick_up_phone)
    OrderItemView ovPickUpPhone;
    @BindView(R.id.ov_pick_up_relation)
    OrderItemView ovPickUpRelation;
    @BindView(R.id.ov_pick_up_reason)
    OrderItemMultiEditView ovPickUpReason;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ov_pay_for_another_sign)
    OrderItemView ovPayForAnotherSign;
    @BindView(R.id.ov_pay_for_another_name)
    OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_pay_for_another_card_type)
    OrderItemView ovPayForAnotherCardType;
    @BindView(R.id.ov_pay_for_another_card_number)
    OrderItemView ovPayForAnotherCardNumber;
    @BindView(R.id.ov_pay_for_another_phone)
    OrderItemView ovPayForAnotherPhone;
    @BindView(R.id.ov_pay_for_another_amount)
    OrderItemView ovPayForAnotherAmount;
    @BindView(R.id.ov_custom_source)
    OrderItemView ovCustomSource;
    @BindView(R.id.ov_custom_source_channel)
    OrderItemView ovCustomSourceChannel;
    @BindView(R.id.ov_custom_name)
    OrderItemView ovCustomName;
    @BindView(R.id.ov_custom_phone)
    OrderItemView ovCustomPhone;
    @BindView(R.id.ov_custom_card_type)
    OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_address)
    OrderItemMultiEditView ovCustomAddress;
    @BindView(R.id.ov_public_link_name)
    OrderItemView ovPublicLinkName;
    @BindView(R.id.ov_public_link_phone)
    OrderItemView ovPublicLinkPhone;
    @BindView(R.id.ov_remark)
    OrderItemMultiEditView ovRemark;
    @BindView(R.id.ov_optional_content)
    OrderItemMultiEditView ovOptionalContent;
    /**
     * Vehicle base price; it is the divisor of the rebate rate and is locked when a VIN is present
     * and businessFlag is "1".
     */
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    /**
     * Output of calculateDownPayment, clamped at zero.
     */
    @BindView(R.id.ov_down_payment)
    OrderItemView ovDownPayment;
    /**
     * Customer deposit; validation needs it to be filled in and no larger than the sell price.
     */
    @BindView(R.id.ov_front_money)
    OrderItemView ovFrontMoney;
    /**
     * Shows contractTotal through showContractTotal after every recalculation.
     */
    @BindView(R.id.txt_contract_total)
    TextView txtContractTotal;
    @BindView(R.id.ov_settle_way)
    OrderItemView ovSettleWay;
    @BindView(R.id.ov_credits_agency)
    OrderItemView ovCreditsAgency;
    /**
     * Choosing a package here swaps the package-derived boutique and appreciation rows through the
     * listener set in addListener.
     */
    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    /**
     * Shows "name/amount" of the linked receipt; a tap opens the receipt list unless the order is
     * synchronized.
     */
    @BindView(R.id.txt_related_receipt)
    TextView txtRelatedReceipt;

    /**
     * Receipt the user linked, or one rebuilt from the loaded order; null means no link, which
     * sends save and submit through a receipt lookup first.
     */
    private RelatedReceiptEntity relatedReceiptData;

    /**
     * Vehicle data from queryMaterielInfo; getParams_2 throws when it is empty, and both config
     * loads read its brand and model codes.
     */
    private QueryMaterielEntity.ResultBean materielData;

    private String materielId;

    private String materielCode;

    private String materielName;

    private String materielVin;

    /**
     * Non-empty means edit mode (see isUpdate); a successful first save fills it so later saves
     * use orderModify.
     */
    private String orderUid;

    private String orderCode;

    private OrderDetailEntity orderDetail;

    /**
     * Last sum made by calculateContractTotal; sent as orderTotalAmount, so it reflects whatever
     * the most recent recalculation produced.
     */
    private BigDecimal contractTotal = BigDecimal.ZERO;

    /**
     * Server message kept when the price-rule call returns code "-1"; submit shows it when flag is
     * set.
     */
    private String msg;

    /**
     * Standard price from the price rules, sent as basePrice and shown in the car info dialog.
     */
    private BigDecimal standardPrice;

    /**
     * New-car cost from the price rules, sent unless the VIN and businessFlag branch of
     * getParams_2 picks another source.
     */
    private BigDecimal newCarCost;

    /**
     * Costs read from a loaded order; getParams_2 uses them only when businessFlag is "1", a VIN
     * exists and easNewCarCost is zero.
     */
    private BigDecimal detailNewCarCost;

    private BigDecimal detailBareNewCarCost;

    /**
     * Set together with newCarCost by getRuleInfo; onNewIntent clears it and may take the intent's
     * new-car cost.
     */
    private BigDecimal bareCarCost;

    /**
     * Prices passed in the intent, zero when absent; easMaterielPrice fills the base price when
     * businessFlag is "1" and a VIN exists.
     */
    private BigDecimal easMaterielPrice;

    private BigDecimal easNewCarCost;

    /**
     * Raw price with tax from the last calculation, or the saved sales amount in edit mode; it is
     * the dividend of the rebate rate.
     */
    BigDecimal gpOnePrice;

    /**
     * Rebate rate sent with the order; reset to zero on each calculateRebateRate and left at zero
     * when either operand is zero or null.
     */
    BigDecimal rebateRate;

    private Dialog loading;

    Dialog dialog;

    private Dialog messageDialog;

    /**
     * Single loader used for every request made by this screen.
     */
    private MainLoader loader = new MainLoader();

    /**
     * Section totals reported by the appreciation and boutique lists; "buy" parts go into the
     * contract total and "gift" parts are subtracted from price with tax.
     */
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;

    private BigDecimal appreciationTotalGift = BigDecimal.ZERO;

    private BigDecimal boutiqueInfoTotalBuy = BigDecimal.ZERO;

    private BigDecimal boutiqueInfoTotalGift = BigDecimal.ZERO;

    /**
     * Deposit order the new order comes from; when set, matching name and phone fields are locked
     * by the text watchers.
     */
    private ZSGoOrderListEntity goOrder;

    /**
     * Watchers created by initGoWatcher; they are kept in fields so removeGoWatcher can unregister
     * the exact same instances.
     */
    private TextWatcher ovCustomNameGoWatcher;

    private TextWatcher ovCustomPhoneGoWatcher;

    private TextWatcher ovPayForAnotherNameGoWatcher;

    private TextWatcher ovPayForAnotherPhoneGoWatcher;

    /**
     * 是否上锁 默认没锁
     */
    private boolean isLocked;

    /**
     * Read from a loaded order; together with syncStatus it sends submission through the
     * after-sync endpoints.
     */
    private boolean isAfterSubmit;

    /**
     * True when the last price-rule reply had code "-1" with data; submit then throws with msg.
     */
    private boolean flag;

    /**
     * True when the loaded order's status equals OrderStatus.SYNCHRONIZED; it hides save, blocks
     * receipt linking and changes the submit endpoints.
     */
    private boolean syncStatus;

    /**
     * Set by getChangeTypeConfigInfo so the next getRuleInfo reply skips filling the form, then
     * cleared there.
     */
    private boolean hasChangeMateriel = false;

    private String orderType;

    private String stockDayName;

    /**
     * Card type code of the most recent capture target; getIdCardOcr uses it to pick the OCR
     * endpoint.
     */
    private String orderPictureType;

    /**
     * Shop used in every request; starts from the managed shop or the user's first organisation
     * and is replaced by the loaded order's shop.
     */
    private String shopCode;

    private String shopName;

    private String brandAnotherCode;

    private String brandAnotherName;

    /**
     * Price-rule id from getRuleInfo, sent as priceUid.
     */
    private String priceUid;

    /**
     * Field-visibility flags from the order config, each "0" when missing; they decide which
     * optional fields show and which values getParams_2 forces to 0.
     */
    private String vipCashDepositFlag;

    private String vipServiceFlag;

    private String agecnySignFlag;

    /**
     * Boutique flag from the order config, passed to every boutique adapter built here.
     */
    private int boutiqueFlag;

    private String boutiqueShopMemberPriceFlag;

    private String exclusivePriceFlag;

    private String mortgageDepositPriceFlag;

    private String optionalContentFlag;

    private String otherPriceFlag;

    private String restrictFlag;

    private String secondHandUccPriceFlag;

    /**
     * Preset boutique package id; when set, save and submit first run preBoutiqueCompare and the
     * id is sent with the order.
     */
    private String preBoutiquePackageId;

    /**
     * "1" when the config's business flag is set to anything other than empty or "0", else "0".
     */
    private String businessFlag;

    /**
     * Chooser between camera and gallery; the chosen position becomes chooseIdCardType.
     */
    private IsLoanDialog chooseIdCardDialog;

    /**
     * 0 means camera and 1 means gallery; it selects both the permission set and the action run
     * after permission is granted.
     */
    private int chooseIdCardType = 0;

    /**
     * File path of the photo that OCR will read; set by takePicture before the camera starts or by
     * the gallery result.
     */
    private String idCardPhotoPath;

    /**
     * Fields that the pending OCR result will fill; set by OnCaptureIdCardListener and cleared
     * after a successful fill.
     */
    private OrderItemView ovUserNameTakePicture;

    private OrderItemView ovCardNumberTakePicture;

    private OrderItemMultiEditView ovAddressTakePicture;

    /**
     * Reads the vehicle and order extras, picks shop and brand, sets defaults, registers the
     * number and check listeners, then starts either the edit load (getOrderInfo) or the new-order
     * load (getMaterielInfo). The loading dialog shown here is closed at the end of that chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and bound before setContentView, so every bound field can be used for
        // the rest of this method.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_order_edit, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        initBar(new NavigationBarModel().init("填写订单", false));
        // Gives the address target a detached view until a capture listener sets the real target.
        ovAddressTakePicture = new OrderItemMultiEditView(this);
        materielId = getIntent().getStringExtra("materielId");
        materielCode = getIntent().getStringExtra("materielCode");
        materielName = getIntent().getStringExtra("materielName");
        materielVin = getIntent().getStringExtra("vin");
        orderType = getIntent().getStringExtra("orderType");
        stockDayName = getIntent().getStringExtra("stockDayName");
        // new BigDecimal throws NumberFormatException on a non-numeric extra; an absent or empty
        // extra becomes zero instead.
        if (!ObjectUtil.isEmpty(getIntent().getStringExtra("materielPrice"))) {
            //EAS车辆裸车价
            easMaterielPrice = new BigDecimal(getIntent().getStringExtra("materielPrice"));
        } else {
            easMaterielPrice = BigDecimal.ZERO;
        }
        if (!ObjectUtil.isEmpty(getIntent().getStringExtra("newCarCost"))) {
            //EAS车辆裸新车价
            easNewCarCost = new BigDecimal(getIntent().getStringExtra("newCarCost"));
        } else {
            easNewCarCost = BigDecimal.ZERO;
        }
        // The managed shop wins only when both its code and name are set; otherwise the first own
        // organisation is used, and get(0) throws if that list is empty.
        if (!ObjectUtil.isEmpty(BaseApplication.manageShopCode) && !ObjectUtil.isEmpty(BaseApplication.manageShopName)) {
            shopCode = BaseApplication.manageShopCode;
            shopName = BaseApplication.manageShopName;
        } else {
            shopCode = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode();
            shopName = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgName();
        }
        // Brand follows the same rule as the shop: managed values only when both are set, else the
        // first brand of the user.
        if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode) && !ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherName)) {
            brandAnotherCode = BaseApplication.manageBrandAnotherCode;
            brandAnotherName = BaseApplication.manageBrandAnotherName;
        } else {
            brandAnotherCode = BaseApplication.userInfo.getData().getBrandList().get(0).getCode();
            brandAnotherName = BaseApplication.userInfo.getData().getBrandList().get(0).getName();
        }
        goOrder = (ZSGoOrderListEntity) getIntent().getSerializableExtra("goOrder");
        orderUid = getIntent().getStringExtra("orderUid");
        orderCode = getIntent().getStringExtra("orderCode");
        loading = CustomDialogUtil.createLoading(this);
        ovCustomSource.setEnabled(false);
        // New orders get today's date and the vehicle header here; in edit mode these come later
        // from the loaded order.
        if (!isUpdate()){
            ovOrderDate.setValue(CommonUtil.dateFormat(new Date()));
            txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
            txtMaterielName.setText(materielName);
            // A missing VIN is shown as a dash.
            txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));
            if (!ObjectUtil.isEmpty(goOrder)) {
                ovCustomName.setValue(goOrder.getCustomerName());
                ovCustomName.setEnabled(false);
                ovCustomPhone.setValue(goOrder.getCustomerPhone());
                ovCustomPhone.setEnabled(false);
                // A card number of "0" from the deposit order is treated as no number.
                if (!ObjectUtil.isEmpty(goOrder.getCustomerCardNo()) && !"0".equals(goOrder.getCustomerCardNo())) {
                    ovCustomCardNumber.setValue(goOrder.getCustomerCardNo());
                }
                if (!ObjectUtil.isEmpty(goOrder.getCustomerSource())) {
                    ovCustomSource.setValue(goOrder.getCustomerSource());
                }
                // The watchers capture goOrder when created, so they are built only after goOrder
                // is known.
                initGoWatcher();
                setGoWatcher();
            }
        }

        // Yes/no dropdowns start at the false code of BooleanEnum.
        ovVehicleLicenseIsRestrict.setChooseData(CommonUtil.getBooleanList());
        ovVehicleLicenseIsRestrict.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        ovPayForAnotherSign.setChooseData(CommonUtil.getBooleanList());
        ovPayForAnotherSign.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        ovCreditsAgency.setChooseData(CommonUtil.getBooleanList());
        ovCreditsAgency.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        // Registers the exit prompt text with the base activity, along with a callback that
        // finishes this screen.
        setSafeMode(getString(R.string.exit_order_edit_dialog_text), () -> {
            finish();
        });

        // Number and check listeners go in before any data loads, so values written later by the
        // load chain already trigger recalculation.
        addNumberListener();

        addCheckListener();

        // Shows the initial zero total before any amount is entered.
        showContractTotal();
        ovCustomName.setIconVisibility(View.VISIBLE);
        loading.show();
        // Edit mode loads the order first; a new order loads vehicle data directly and registers
        // the remaining listeners at once, while edit mode defers addListener until getRuleInfo
        // has filled the form.
        if (isUpdate()) {
            getOrderInfo();
        } else {
            getMaterielInfo();
            addListener();
        }

        // chooseIdCardType must be set before checkPermission, because getPermissions and
        // onPermissionGranted both read it.
        chooseIdCardDialog = new IsLoanDialog(this, Arrays.asList(getResources().getStringArray(R.array.choose_id_card_list)),
                (o, position) -> {
                    chooseIdCardType = position;
                    checkPermission();
                    chooseIdCardDialog.dismiss();
                }, getString(R.string.choose_id_card_title));
    }

    /**
     * Camera results need no data because the output path was fixed in advance; gallery results
     * carry a URI that FileUtils turns into a path, and an empty path skips OCR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == RESULT_OK) {
            getIdCardOcr();
        } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == RESULT_OK) {
            if (!ObjectUtil.isEmpty(data)) {
                idCardPhotoPath = FileUtils.getRealPath(this, data.getData());
                if (!ObjectUtil.isEmpty(idCardPhotoPath)) {
                    getIdCardOcr();
                }
            }
        }
    }

    /**
     * 提交监听
     */
    private Consumer<BaseResponse> onSubmitNext = response -> {
        // Handles the submit reply: the button is turned back on, a non-"0" code only shows the
        // message, and success returns to the order list.
        loading.dismiss();
        llSubmit.setEnabled(true);
        if (!response.getCode().equals("0")) {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("looklook", response.getMsg() + response.getMessage());
        Intent intent = new Intent(OrderEditActivity.this, OrderListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing order list below this screen and removes
        // everything above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    };

    /**
     * 保存监听
     */
    private Consumer<OrderSaveEntity> onSaveNext = response -> {
        // On success the returned uid and code switch the screen into edit mode, and getOrderInfo
        // reloads the whole form from the server.
        loading.dismiss();
        if (!response.getCode().equals("0")) {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        orderUid = response.getData().getOrderUid();
        orderCode = response.getData().getOrderCode();
        getOrderInfo();
    };


    /**
     * Called when a different vehicle is picked for this screen: it replaces the vehicle fields,
     * reloads vehicle data and refreshes the config while leaving the form values in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loading.show();
        //物料ID
        materielId = intent.getStringExtra("materielId");
        //物料编号（车型编号）
        materielCode = intent.getStringExtra("materielCode");
        //物料名称
        materielName = intent.getStringExtra("materielName");
        materielVin = intent.getStringExtra("vin");
        if (!ObjectUtil.isEmpty(intent.getStringExtra("materielPrice"))) {
            easMaterielPrice = new BigDecimal(intent.getStringExtra("materielPrice"));

        } else {
            easMaterielPrice = BigDecimal.ZERO;
        }

        // Cleared first so the bare cost comes only from this intent's new-car cost or from the
        // next price-rule reply.
        bareCarCost = null;
        if (!ObjectUtil.isEmpty(intent.getStringExtra("newCarCost"))) {
            easNewCarCost = new BigDecimal(intent.getStringExtra("newCarCost"));
            bareCarCost = easNewCarCost;
        } else {
            easNewCarCost = BigDecimal.ZERO;
        }

        txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
        txtMaterielName.setText(materielName);
        txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));

        // Order type is kept unless the new intent carries one.
        if (intent.getStringExtra("orderType") != null) {
            orderType = intent.getStringExtra("orderType");
        }
        stockDayName = intent.getStringExtra("stockDayName");
        ovCustomSource.setEnabled(false);

        HashMap map = new HashMap<>();
        map.put("materielUid", materielId);
        loader.queryMaterielInfo(map).subscribe(body -> {
            // The previous vehicle data is kept so the reply can be compared; when isSame reports
            // a match, the user's appreciation and boutique rows are kept.
            QueryMaterielEntity.ResultBean data = materielData;
            materielData = body.getData();
            ovMaterielPrice.setValue(CommonUtil.decimalToString(materielData.getMaterielPrice()));
            getChangeTypeConfigInfo(data.isSame(materielData));
            loading.dismiss();
        }, throwable -> {
            loading.dismiss();
            // getMessage() can be null for some throwables, so it goes through String.valueOf.
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }


    /**
     * Runs after the permissions from getPermissions are granted: 0 starts the camera, 1 opens the
     * gallery, any other value does nothing.
     */
    @Override
    protected void onPermissionGranted() {
        if (chooseIdCardType == 0) {
            takePicture();
        } else if(chooseIdCardType == 1){
            selectImage();
        }
    }

    /**
     * The camera path also needs CAMERA; the gallery path asks only for storage read and write.
     */
    @Override
    protected String[] getPermissions() {
        if (chooseIdCardType == 0) {
            return new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }else{
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }

    /**
     * Routes the four bound click targets; save and submit go through their check steps rather
     * than calling save() or submit() directly.
     */
    @OnClick({R.id.ll_save, R.id.ll_submit, R.id.ll_allocation,R.id.rl_related_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                //保存
                beforeSaveCheck();
                break;
            case R.id.ll_submit:
                //提交
                beforeSubmitCheck();
                break;
            case R.id.ll_allocation:
                //查看车辆调配信息
                showCarInfoDialog();
                break;
                case R.id.rl_related_receipt:
                        //关联收款，已同步订单不允许通过此方式关联
                        if (syncStatus){
                            Toast.makeText(this, "已同步订单不允许通过此方式关联收款，请通过后台进行挂载", Toast.LENGTH_SHORT).show();
                        }else {
                            getRelatedReceipt();
                        }
                        break;
            default:
                break;
        }
    }


    /**
     * Shared by all four card-type dropdowns: records the picked type for OCR and shows the
     * capture icon on the matching number field only for identity-card or BUSINESS_CARD types.
     */
    private class OnCardTypePickerListener implements OrderItemView.OnPickerListener {
        private OrderItemView ovCardNumber;

        public OnCardTypePickerListener(OrderItemView ovCardNumber) {
            this.ovCardNumber = ovCardNumber;
        }

        @Override
        public void onPicker(String type, String name) {
            orderPictureType = type;
            setCardIconVisibility(ovCardNumber, type);
        }
    }

    /**
     * Registers picker, icon, switch and package listeners. Each switch listener recomputes price
     * with tax and the contract total from the current view values, so a section's amounts count
     * only while its switch is open.
     */
    private void addListener() {
        ovCustomCardType.setOnPickerListener(new OnCardTypePickerListener(ovCustomCardNumber));
        ovPayForAnotherCardType.setOnPickerListener(new OnCardTypePickerListener(ovPayForAnotherCardNumber));
        ovVehicleLicenseCardType.setOnPickerListener(new OnCardTypePickerListener(ovVehicleLicenseCardNumber));
        ovPickUpCardType.setOnPickerListener(new OnCardTypePickerListener(ovPickUpCardNumber));

        // Restricted-driving details show only when "yes" is picked; showLine draws the separator
        // line only in that case.
        ovVehicleLicenseIsRestrict.setOnPickerListener((type, name) -> {
            boolean isRestrict = BooleanEnum.isTrue(type);
            ovVehicleLicenseName.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicensePhone.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseCardType.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseCardNumber.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseIsRestrict.showLine(isRestrict);
        });

        // A new financial institution invalidates the chosen period, so the period is cleared and
        // refilled from that institution's rate list.
        ovFinancialOrganization.setOnPickerListener((type, name) -> {
            ovMortgageLoanPeriod.clear();

            setMortgageLoanPeriod();
        });

        // The icon on both name fields opens the swap dialog between invoice customer and payer.
        ovCustomName.setIconOnClickListener(new OnCustomerNameChangeListener());
        ovPayForAnotherName.setIconOnClickListener(new OnCustomerNameChangeListener());

        // 身份证扫描
        ovCustomCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovCustomCardNumber, ovCustomName, ovCustomAddress));
        // Only the customer capture passes an address field; the payer, restricted-driver and
        // pick-up captures fill number and name only.
        ovPayForAnotherCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovPayForAnotherCardNumber, ovPayForAnotherName, null));
        ovVehicleLicenseCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovVehicleLicenseCardNumber, ovVehicleLicenseName, null));
        ovPickUpCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovPickUpCardNumber, ovPickUpName, null));

        //车牌切换
        olVehicleLicense.setOnCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift: BigDecimal.ZERO,
                    b ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift: BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO
            );
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    b ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Toggling the mortgage section refreshes the down payment as well as the contract total;
        // the mortgage fee and service amounts are always summed, whatever the switch says.
        olMortgage.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //首付计算
            calculateDownPayment(ovSellPrice.getNumber(),
                    ovLoanAmount.getNumber(),
                    ovFrontMoney.getNumber());
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen()? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Only the contract total changes here, since the replace deposit never enters price with
        // tax.
        olReplace.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()?ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });


        // The checked state of this layout means the license fee is gifted: checked deducts the
        // fee from price with tax and leaves it out of the contract total, unchecked does the
        // reverse. The checked listener registered above receives the new state as b; this switch
        // listener reads it back through isChecked.
        olVehicleLicense.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );

        });


        // The new state arrives as b and is used directly for the appreciation amounts instead of
        // being read back through isSwitchOpen.
        olAppreciationItem.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    b ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    b ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });

        // Same pattern with the boutique totals taken from isChecked.
        olBoutiqueInfo.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    isChecked ? boutiqueInfoTotalGift: BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    isChecked ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });


        // Other income enters the contract total in the clamped slot of calculateContractTotal, so
        // a negative other income counts as zero there, while price with tax adds it unchanged.
        olOtherItem.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });


        // Purchase tax counts only while this switch is open.
        olPurchaseItem.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Tapping VIP service fetches its detail for the given service id and shows it in a bottom
        // dialog.
        ovVIPService.setOnVIPClickListener(this::getVipServiceDetail);

        // Package change: rows added by a previous package (dealFlag 1) are dropped from both
        // lists first, and both switches are unlocked. Unless removeOld is set, the new package
        // rows are added and the matching switch is turned on and locked, so package items cannot
        // be turned off.
        ovDealPackage.setOnDealPackageChooseLister((boutiqueInfoTotalList, appreciationItemList, removeOld) -> {
            // 移除套餐带入的精品项目
            List boutiqueInfoData = (List) ovBoutiqueInfo.getAdapter()
                    .getDisplayData()
                    .stream()
                    .filter(item -> ((OrderConfigResEntity.BoutiqueGrossInfoResEntity) item).isDealFlag() != 1)
                    .collect(Collectors.toList());
            ovBoutiqueInfo.getAdapter().setDisplayData(boutiqueInfoData);

            olBoutiqueInfo.setSwitchEnabled(true);

            // 移除套餐带入的增值项目
            List appreciationData = (List) ovAppreciationItem.getAdapter()
                    .getDisplayData()
                    .stream()
                    .filter(item -> ((OrderConfigResEntity.AppreciationRateResEntity) item).isDealFlag() != 1)
                    .collect(Collectors.toList());
            ovAppreciationItem.getAdapter().setDisplayData(appreciationData);
            olAppreciationItem.setSwitchEnabled(true);

            if (!removeOld) {
                // 精品信息
                if (!ObjectUtil.isEmpty(boutiqueInfoTotalList)) {
                    olBoutiqueInfo.setSwitchChecked(true);
                    olBoutiqueInfo.setSwitchEnabled(false);
                    ovBoutiqueInfo.getAdapter()
                            .addDisplayData(boutiqueInfoTotalList, false);
                }
                // 增值项目
                if (!ObjectUtil.isEmpty(appreciationItemList)) {
                    olAppreciationItem.setSwitchChecked(true);
                    olAppreciationItem.setSwitchEnabled(false);
                    ovAppreciationItem.getAdapter()
                            .addDisplayData(appreciationItemList, false);
                }
            }
        });
    }

    /**
     * 根据输入数字改变控件
     */
    private void addNumberListener() {
        //车辆成交价
        ovSellPrice.setOnNumberChangeListener(number -> {
            // calculateSurtax already recomputes the contract total with the fresh tax; the later
            // call recomputes it again, reading the tax back from the view.
            calculateSurtax(number, ovSurtaxRate.getNumber());
            calculateDownPayment(number, ovLoanAmount.getNumber(), ovFrontMoney.getNumber());
            calculateSellPriceWithTax(number, olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovVIPService.getNumber():BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovOtherIncome.getNumber():BigDecimal.ZERO);


            // The new price arrives as number; the other amounts are read from their views, gated
            // by their section switches.
            calculateContractTotal(number, olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovBoutiqueShopMember.getNumber():BigDecimal.ZERO);

        });

        //车辆底价
        ovMaterielPrice.setOnNumberChangeListener(number -> calculateSellPriceWithTax(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO));

        //购置税税率
        ovSurtaxRate.setOnNumberChangeListener(number ->
                calculateSurtax(ovSellPrice.getNumber(), number)
        );
        //购置税
        ovSurtax.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                        olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                        olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                        ovMortgageFee.getNumber(),
                        olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                        ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(),
                        ovDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                        ovVehicleLicenseDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));
        //消费者需要支付款项
        ovMortgageService.setOnNumberChangeListener(number -> {
            // The changed amount is passed in its own slot in place of its view value; the other
            // slots are read from views as usual.
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO, number,
                    ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //垫资款
        ovDeposit.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                        olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                        olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                        olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                        ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), number,
                        olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                        ovVehicleLicenseDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));

        //首付款
        ovFrontMoney.setOnNumberChangeListener(number ->
                calculateDownPayment(ovSellPrice.getNumber(), ovLoanAmount.getNumber(), number));
        //贷款款
        ovLoanAmount.setOnNumberChangeListener(number ->
                calculateDownPayment(ovSellPrice.getNumber(), number, ovFrontMoney.getNumber()));
        //代办服务费
        ovMortgageFee.setOnNumberChangeListener(number -> {
            // Mortgage fee uses slot five of calculateContractTotal and counts whether or not the
            // mortgage section is open.
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, number,
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //办证资料费
        ovVehicleLicenseFee.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? number : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            //合同应收总金额
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : number,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //办证资料押金
        ovVehicleLicenseDeposit.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //应收总金额
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    number,
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //置换定金车款
        ovReplaceDeposit.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                        olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                        olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                        olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                        ovMortgageService.getNumber(), number, ovDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                        ovVehicleLicenseDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));


        // Totals reported by the appreciation list: the buy part feeds the contract total and the
        // gift part is subtracted from price with tax.
        ovAppreciationItem.setOnTotalChangeListener((total, totalBuy, totalGift, paybackAmount, withholdingIncome) -> {
            // Stored before recalculating because both calculations read these fields rather than
            // the callback arguments.
            appreciationTotalBuy = totalBuy;
            appreciationTotalGift = totalGift;
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);

        });
        //VIP服务费
        ovVIPService.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    number,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    number,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //其他收入
        ovOtherIncome.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    number);
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    number,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //按揭押金
        ovMortgageDeposit.setOnNumberChangeListener(number -> {
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    number,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //精品店会员费
        ovBoutiqueShopMember.setOnNumberChangeListener(number -> {
            //应收款
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    number);
        });
        // Same flow for the boutique list; paybackAmount and withholdingIncome from the callback
        // are not used.
        ovBoutiqueInfo.setOnTotalChangeListener((total, totalBuy, totalGift, paybackAmount, withholdingIncome) -> {
            boutiqueInfoTotalBuy = totalBuy;
            boutiqueInfoTotalGift = totalGift;
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(), olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
    }

    /**
     * Adds field rules that the views apply with their own values. A rule can read other fields,
     * as the deposit rules on the sell price do, and each failure message comes from onError.
     */
    private void addCheckListener(){
        //先设置单个控件的校验
        //手机号是否合法
        ovCustomPhone.addOnCheckListener(new OnPhoneCheckListener(R.string.mobile_error_message));
        //若证件类型为身份证则需进行校验
        ovCustomCardNumber.addOnCheckListener(new OnIdCardCheckListener(R.string.custom_card_number_error_id_card_message,ovCustomCardType));
        //销售总额不可大于1000万
        ovSellPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                // The price must be strictly below 10,000,000; 9,999,999.99 passes and 10,000,000
                // fails. Non-numeric text makes parseDouble throw.
                return Double.parseDouble(s)<10000000;
            }

            @Override
            public String onError() {

                return getString(R.string.sales_amount_over_message);
            }
        });

        //销售总额须大于1万
        ovSellPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                // Strictly above 10,000, so exactly 10,000 fails this rule.
                return Double.parseDouble(s)>10000;
            }

            @Override
            public String onError() {

                return getString(R.string.sales_amount_less_message);
            }
        });

        //订金不能为空
        ovSellPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {

                // Attached to the sell price but checks the deposit field, so an empty deposit is
                // reported while the sell price is checked.
                return !ObjectUtil.isEmpty(ovFrontMoney.getValue());
            }

            @Override
            public String onError() {

                return "订金不可为空,请录入后,再次提交！";
            }
        });

        //代付金额不可小于等于0
        ovPayForAnotherAmount.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                // An empty value fails here, unlike the second-hand price rules, which accept
                // empty; the zero on the right side parses to 0.0.
                return !ObjectUtil.isEmpty(s) && Double.parseDouble(s) > Double.parseDouble(BigDecimal.ZERO.toPlainString());
            }

            @Override
            public String onError() {

                return "代付金额不能小于等于0,请录入后,再次提交！";
            }
        });

        //二手车成交价不可小于等于0
        ovSecondHandDealPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                // Empty passes, so the price is optional, but a value given must be above zero.
                return ObjectUtil.isEmpty(s) || Double.parseDouble(s) > Double.parseDouble(BigDecimal.ZERO.toPlainString());
            }

            @Override
            public String onError() {

                return "二手车成交价不能小于等于0,请录入后,再次提交！";
            }
        });

        //二手车UCC定价不可小于等于0
        ovSecondHandUccPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                return ObjectUtil.isEmpty(s) || Double.parseDouble(s) > Double.parseDouble(BigDecimal.ZERO.toPlainString());
            }

            @Override
            public String onError() {

                return "二手车UCC定价不能小于等于0,请录入后,再次提交！";
            }
        });

        //销售总额不可小于已填写的订金
        ovSellPrice.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {

                // Requires a deposit and a price at least equal to it; with deposit 20,000 a price
                // of 20,000 passes and 19,999 fails.
                return !ObjectUtil.isEmpty(ovFrontMoney.getValue()) && Double.parseDouble(s) >= Double.parseDouble(ovFrontMoney.getValue() == null ? "0" :ovFrontMoney.getValue());
            }

            @Override
            public String onError() {

                return getString(R.string.sales_amount_error_message);
            }
        });
        //附加税率不可大于等于100
        ovSurtaxRate.addOnCheckListener(new OnCheckListener() {
            @Override
            public boolean onCheck(String s) {
                // Rate must be below 100, so 100 itself is rejected.
                return Double.parseDouble(s) < 100;
            }

            @Override
            public String onError() {

                return getString(R.string.surtax_rate_error_message);
            }
        });
        //代付人手机号是否合法
        ovPayForAnotherPhone.addOnCheckListener(new OnPhoneCheckListener(R.string.pay_for_another_phone_error_message));
        //若证件类型为身份证则需进行校验
        ovPayForAnotherCardNumber.addOnCheckListener(new OnIdCardCheckListener(R.string.pay_for_another_card_number_error_id_card_message,ovPayForAnotherCardType));
        //限驶状态手机号是否合法
        ovVehicleLicensePhone.addOnCheckListener(new OnPhoneCheckListener(R.string.vehicle_license_phone_error_message));
        //若证件类型为身份证则需进行校验
        ovVehicleLicenseCardNumber.addOnCheckListener(new OnIdCardCheckListener(R.string.vehicle_license_card_number_error_id_card_message,ovVehicleLicenseCardType));
        //提车人手机号是否合法
        ovPickUpPhone.addOnCheckListener(new OnPhoneCheckListener(R.string.pick_up_phone_error_message));
        //若证件类型为身份证则需进行校验
        ovPickUpCardNumber.addOnCheckListener(new OnIdCardCheckListener(R.string.pick_up_card_number_error_id_card_message,ovPickUpCardType));
    }
    /**
     * Phone rule reused for several fields; empty passes, otherwise CommonUtil.isPhoneNumber
     * decides.
     */
    private class OnPhoneCheckListener implements OnCheckListener{
        private int strResId;

        public OnPhoneCheckListener(int strResId) {
            this.strResId = strResId;
        }

        @Override
        public boolean onCheck(String s) {
            return ObjectUtil.isEmpty(s) || CommonUtil.isPhoneNumber(s);
        }

        @Override
        public String onError() {
            return getString(strResId);
        }
    }

    /**
     * Validates the number as an identity card only when the linked type view has the
     * identity-card code "01"; empty values and other types pass.
     */
    private class OnIdCardCheckListener implements OnCheckListener{
        private int strResId;
        private OrderItemView type;
        public OnIdCardCheckListener(int strResId,OrderItemView type) {
            this.strResId = strResId;
            this.type = type;
        }

        @Override
        public boolean onCheck(String s) {
            // Reads the type at check time, so changing the card type changes which rule the
            // number must meet.
            return  ObjectUtil.isEmpty(s) || !"01".equals(type.getCode()) || "01".equals(type.getCode()) && CommonUtil.isIDCardNumber(s);
        }

        @Override
        public String onError() {
            return getString(strResId);
        }
    }
    /**
     * First shared step of both load paths: stores the vehicle data and then fetches dictionaries.
     * On failure the chain stops and only the loading dialog is closed.
     */
    private void getMaterielInfo(){
        Map<String,String> param = new HashMap<>();
        param.put("materielUid",materielId);
        loader.queryMaterielInfo(param)
                .subscribe(queryMaterielRes ->{
                    materielData = queryMaterielRes.getData();
                    // In edit mode the price already came from showCarInfo, so only new orders
                    // take it from the vehicle data.
                    if(!isUpdate()){
                        //回显物料价格
                        ovMaterielPrice.setValue(CommonUtil.decimalToString(materielData.getMaterielPrice()));
                    }
                    getOrderDistInfo();
                },exception ->{
                    loading.dismiss();
                    Log.e("异常信息",String.valueOf(exception.getMessage()));
                });


    }
    /**
     * Fills every dropdown from the dictionary reply; new orders also default all four card types
     * to "01" and show their capture icons. A failed request still moves on to the config load,
     * with the dropdowns left empty.
     */
    private void getOrderDistInfo(){
        loader.getOrderDistInfo()
                .subscribe(orderDistInfoRes ->{
                    ovCustomCardType.setChooseData(orderDistInfoRes.getCardTypeDist());
                    ovCustomDealType.setChooseData(orderDistInfoRes.getDealTypeDist());
                    ovCustomSourceChannel.setChooseData(orderDistInfoRes.getPurchaseChannelDist());
                    ovSettleWay.setChooseData(orderDistInfoRes.getSettleTypeDist());
                    ovPayForAnotherCardType.setChooseData(orderDistInfoRes.getCardTypeDist());
                    ovVehicleLicenseCardType.setChooseData(orderDistInfoRes.getCardTypeDist());
                    ovReplaceType.setChooseData(orderDistInfoRes.getReplaceTypeDist());
                    ovPickUpCardType.setChooseData(orderDistInfoRes.getCardTypeDist());
                    ovPickUpRelation.setChooseData(orderDistInfoRes.getDeliverRelationDist());
                    ovCustomSaleType.setChooseData(orderDistInfoRes.getSaleTypeList());
                    // Defaults apply only to new orders, because edit mode sets the saved types
                    // later in showOrderInfo.
                    if (!isUpdate()){
                        ovCustomCardType.showChooseValueByCode("01");
                        orderPictureType = "01";
                        setCardIconVisibility(ovCustomCardNumber,"01");
                        ovPayForAnotherCardType.showChooseValueByCode("01");
                        setCardIconVisibility(ovPayForAnotherCardNumber,"01");
                        ovVehicleLicenseCardType.showChooseValueByCode("01");
                        setCardIconVisibility(ovVehicleLicenseCardNumber,"01");
                        ovPickUpCardType.showChooseValueByCode("01");
                        setCardIconVisibility(ovPickUpCardNumber,"01");
                        ovPayForAnotherName.setIconVisibility(View.VISIBLE);
                    }
                    getOrderConfigInfo();
                },exception ->{
                    getOrderConfigInfo();
                    Log.e("异常信息",String.valueOf(exception.getMessage()));
                });
    }
    /**
     * Turns the config into the ten visibility flags; with no config or no item block every flag
     * becomes "0", and any empty single value also becomes "0".
     */
    private void getDecideOrderField(OrderConfigResEntity orderConfigData){
        if (ObjectUtil.isEmpty(orderConfigData) || ObjectUtil.isEmpty(orderConfigData.getParamItemDO())){
            agecnySignFlag = "0";
            restrictFlag = "0";
            vipServiceFlag = "0";
            otherPriceFlag = "0";
            exclusivePriceFlag = "0";
            vipCashDepositFlag = "0";
            mortgageDepositPriceFlag = "0";
            boutiqueShopMemberPriceFlag = "0";
            optionalContentFlag = "0";
            secondHandUccPriceFlag = "0";
        }else{
            agecnySignFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getAgencySign()) ? "0":orderConfigData.getParamItemDO().getAgencySign();
            restrictFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getRestrict()) ? "0":orderConfigData.getParamItemDO().getRestrict();
            vipServiceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getVipService())? "0":orderConfigData.getParamItemDO().getVipService();
            otherPriceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getOtherPrice()) ? "0" : orderConfigData.getParamItemDO().getOtherPrice();
            exclusivePriceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getExclusivePrice()) ? "0" :orderConfigData.getParamItemDO().getExclusivePrice();
            vipCashDepositFlag= ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getVipCashDeposit()) ? "0" :orderConfigData.getParamItemDO().getVipCashDeposit();
            mortgageDepositPriceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getMortgageDepositPrice()) ? "0" : orderConfigData.getParamItemDO().getMortgageDepositPrice();
            boutiqueShopMemberPriceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getBoutiqueShopMemberPrice()) ? "0" : orderConfigData.getParamItemDO().getBoutiqueShopMemberPrice();
            optionalContentFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getOptionalContent()) ? "0" : orderConfigData.getParamItemDO().getOptionalContent();
            secondHandUccPriceFlag = ObjectUtil.isEmpty(orderConfigData.getParamItemDO().getSecondHandUccPrice()) ? "0" : orderConfigData.getParamItemDO().getSecondHandUccPrice();

        }
    }

    /**
     * Applies the flags for a new order: "0" hides a field and any other value shows it. An empty
     * flag leaves that field as the layout had it.
     */
    private void decideOrderFieldShow(){
        if (!ObjectUtil.isEmpty(agecnySignFlag)){
            if ("0".equals(agecnySignFlag)){
                //不显示代付标识时，代付设为否
                ovPayForAnotherSign.setVisibility(View.GONE);
                // With payer signing hidden, the sign choice is set to its "no" value so nothing
                // left over from the layout is kept.
                ovPayForAnotherSign.setValue("否");
            }else{
                ovPayForAnotherSign.setVisibility(View.VISIBLE);

            }
        }

        if (!ObjectUtil.isEmpty(restrictFlag)){
            // Hiding the restriction picker also hides the restricted-driver fields it would
            // otherwise control.
            if ("0".equals(restrictFlag)){
                ovVehicleLicenseIsRestrict.setVisibility(View.GONE);
                ovVehicleLicenseName.setVisibility(View.GONE);
                ovVehicleLicensePhone.setVisibility(View.GONE);
                ovVehicleLicenseCardType.setVisibility(View.GONE);
                ovVehicleLicenseCardNumber.setVisibility(View.GONE);
            }else{

                ovVehicleLicenseIsRestrict.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(vipServiceFlag)){
            if ("0".equals(vipServiceFlag)){
                ovVIPService.setVisibility(View.GONE);
            }else{
                ovVIPService.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(otherPriceFlag)){
            if ("0".equals(otherPriceFlag)){
                ovOtherIncome.setVisibility(View.GONE);
            }else{
                ovOtherIncome.setVisibility(View.VISIBLE);
            }
        }


        if (!ObjectUtil.isEmpty(exclusivePriceFlag)){
            if ("0".equals(exclusivePriceFlag)){
                ovExclusivePrice.setVisibility(View.GONE);
            }else{
                ovExclusivePrice.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(vipCashDepositFlag)){
            if ("0".equals(vipCashDepositFlag)){
                ovDeposit.setVisibility(View.GONE);
            }else{
                ovDeposit.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(mortgageDepositPriceFlag)){
            if ("0".equals(mortgageDepositPriceFlag)){
                ovMortgageDeposit.setVisibility(View.GONE);
            }else{
                ovMortgageDeposit.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(boutiqueShopMemberPriceFlag)){
            if ("0".equals(boutiqueShopMemberPriceFlag)){
                ovBoutiqueShopMember.setVisibility(View.GONE);
            }else{
                ovBoutiqueShopMember.setVisibility(View.VISIBLE);
            }
        }

        // Optional content and optional cost share one flag and always show or hide together.
        if (!ObjectUtil.isEmpty(optionalContentFlag)){
            if ("0".equals(optionalContentFlag)){
                ovOptionalContent.setVisibility(View.GONE);
                ovOptionalCost.setVisibility(View.GONE);
            }else{
                ovOptionalContent.setVisibility(View.VISIBLE);
                ovOptionalCost.setVisibility(View.VISIBLE);
            }
        }

        if (!ObjectUtil.isEmpty(secondHandUccPriceFlag)){
            if ("0".equals(secondHandUccPriceFlag)){
                //二手车UCC定价
                ovSecondHandUccPrice.setVisibility(View.GONE);
            }else{
                ovSecondHandUccPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Config reload after the vehicle changes. flagA reports whether the new vehicle equals the
     * old one; when it does, the appreciation and boutique adapters and their rows are left alone.
     * Ends in getRuleInfo on success and on failure.
     */
    private void getChangeTypeConfigInfo(boolean flagA) {
        // Tells getRuleInfo that this reload must not refill the form or re-apply field
        // visibility.
        hasChangeMateriel = true;
        Map<String, String> params = new HashMap();
        params.put("shopCode", shopCode);
        params.put("brandAnotherCode", materielData.getBrandAnotherCode());
        params.put("brandCode", materielData.getBrandCode());
        params.put("modelCode", materielData.getModelCode());
        params.put("specificationCode", materielData.getSpecificationCode());
        // VIN is sent only when present, so the config can differ for a specific car and a
        // model-only order.
        if (!ObjectUtil.isEmpty(materielVin))
            params.put("vin", materielVin);
        // Each financial institution becomes a dropdown entry with the bank name as both code and
        // label and its rate list in other, which setMortgageLoanPeriod later reads.
        loader.getOrderConfigInfo(params).subscribe((data) -> {
            //订单金融机构
            ovFinancialOrganization.setChooseData(ObjectUtil.isEmpty(data.getFinancialInfoList()) ? new ArrayList() :
                    data.getFinancialInfoList().stream().map((e) -> {
                        CodeMasterEntity item = new CodeMasterEntity();
                        item.setCode(e.getBankName());
                        item.setName(e.getBankName());
                        item.setOther(e.getBankRateList());
                        return item;
                    }).collect(Collectors.toList()));

            ovVIPService.setBrandData(materielData.getBrandCode(), materielData.getModelCode(), materielData.getSpecificationCode());

            // In the "not same" case the adapters are rebuilt from the new config, and the
            // boutique flag is refreshed.
            if (!flagA) {
                //升值优惠
                ovAppreciationItem.setAdapter(new AppreciationRateAdapter(this, data.getAppreciationList()));
                boutiqueFlag = data.getBoutiqueFlag();
                ovBoutiqueInfo.setAdapter(new BoutiqueGrossInfoAdapter(this, data.getBoutiqueInfoList(), boutiqueFlag, data.getBigBrandFlag()));

            }
            //一揽子套餐
            ovDealPackage.setData(data.getDealPackageConfigList());

            // Both switches are unlocked before the preset-package check, which may lock the
            // boutique switch again.
            olBoutiqueInfo.setSwitchEnabled(true);
            olAppreciationItem.setSwitchEnabled(true);
            //如果后台有优惠套餐. 则显示套餐内容 并且按钮不可操作
            if (!ObjectUtil.isEmpty(data.getPreBoutiquePackageId())) {
                // A preset package fills the fixed boutique list and forces the boutique section
                // on and locked.
                preBoutiquePackageId = data.getPreBoutiquePackageId();
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));

                data.getPreBoutiqueInfoList().forEach(item -> item.setSalePrice(item.getSalePrice()));
                ovBoutiqueInfo.getFixedAdapter().setData(data.getPreBoutiqueInfoList());
                olBoutiqueInfo.setSwitchChecked(true);
                olBoutiqueInfo.setSwitchEnabled(false);
            } else {
                preBoutiquePackageId = null;
                // Both branches install a PreBoutiqueInfoAdapter starting from an empty list; only
                // the preset branch adds fixed rows.
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));
            }
            // License cost is taken from the config for new orders, or in edit mode when the field
            // is empty.
            if (!isUpdate() || ObjectUtil.isEmpty(ovVehicleLicenseCost.getNumber())) {
                ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(data.getLicenseCost()));
            }

            // With businessFlag "1" and a VIN, the base price is reset to the price from the
            // intent.
            if (ObjectUtil.isEmpty(data.getBusinessFlag()) || "0".equals(data.getBusinessFlag())) {
                businessFlag = "0";
            } else {
                businessFlag = "1";
                if (!ObjectUtil.isEmpty(materielVin)) {
                    ovMaterielPrice.setValue(CommonUtil.decimalToString(easMaterielPrice));
                }
            }

            //有VIN且业务标志为1时，车型价格不可修改。
            if (!TextUtils.isEmpty(materielVin) && "1".equals(businessFlag)) {
                // The base price can be edited unless a VIN is present and businessFlag is "1".
                ovMaterielPrice.setMaterielPriceEnable(false);
            } else {
                ovMaterielPrice.setMaterielPriceEnable(true);
            }

            // Flags are refreshed, but this path does not call decideOrderFieldShow, so visibility
            // stays as it was.
            getDecideOrderField(data);

            getRuleInfo();

        }, ex -> {
            // A failed config call still loads the price rules so the loading dialog is closed.
            getRuleInfo();
            Log.e("异常信息", String.valueOf(ex.getMessage()));
        });
    }

    /**
     * Config load of the first-time chain. Unlike the vehicle-change variant it always rebuilds
     * both adapters, also refills a zero license cost in edit mode, and changes the base price
     * only for new orders.
     */
    private void getOrderConfigInfo() {
        Map<String, String> params = new HashMap();
        params.put("shopCode", shopCode);
        params.put("brandAnotherCode", materielData.getBrandAnotherCode());
        params.put("brandCode", materielData.getBrandCode());
        params.put("modelCode", materielData.getModelCode());
        params.put("specificationCode", materielData.getSpecificationCode());
        if (!ObjectUtil.isEmpty(materielVin))
            params.put("vin", materielVin);
        loader.getOrderConfigInfo(params).subscribe((data) -> {
            //订单金融机构
            ovFinancialOrganization.setChooseData(ObjectUtil.isEmpty(data.getFinancialInfoList()) ? new ArrayList() :
                    data.getFinancialInfoList().stream().map((e) -> {
                        CodeMasterEntity item = new CodeMasterEntity();
                        item.setCode(e.getBankName());
                        item.setName(e.getBankName());
                        item.setOther(e.getBankRateList());
                        return item;
                    }).collect(Collectors.toList()));

            ovVIPService.setBrandData(materielData.getBrandCode(), materielData.getModelCode(), materielData.getSpecificationCode());

            //升值优惠
            ovAppreciationItem.setAdapter(new AppreciationRateAdapter(this, data.getAppreciationList()));
            // Must be set before the boutique adapters are built, since each one receives it.
            boutiqueFlag = data.getBoutiqueFlag();
            ovBoutiqueInfo.setAdapter(new BoutiqueGrossInfoAdapter(this, data.getBoutiqueInfoList(), boutiqueFlag, data.getBigBrandFlag()));

            //一揽子套餐
            ovDealPackage.setData(data.getDealPackageConfigList());

            olBoutiqueInfo.setSwitchEnabled(true);
            olAppreciationItem.setSwitchEnabled(true);
            //如果后台有优惠套餐. 则显示套餐内容 并且按钮不可操作
            if (!ObjectUtil.isEmpty(data.getPreBoutiquePackageId())) {
                preBoutiquePackageId = data.getPreBoutiquePackageId();
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));

                data.getPreBoutiqueInfoList().forEach(item -> item.setSalePrice(item.getSalePrice()));
                ovBoutiqueInfo.getFixedAdapter().setData(data.getPreBoutiqueInfoList());
                olBoutiqueInfo.setSwitchChecked(true);
                olBoutiqueInfo.setSwitchEnabled(false);
            } else {
                preBoutiquePackageId = null;
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));
            }

            // In edit mode a stored cost of zero counts as missing and is replaced from the
            // config, e.g. a saved 0 becomes the configured cost.
            if (!isUpdate() || ObjectUtil.isEmpty(ovVehicleLicenseCost.getNumber()) || BigDecimal.ZERO.compareTo(ovVehicleLicenseCost.getNumber()) == 0) {
                ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(data.getLicenseCost()));
            }

            if (ObjectUtil.isEmpty(data.getBusinessFlag()) || "0".equals(data.getBusinessFlag())) {
                businessFlag = "0";
            } else {
                businessFlag = "1";

                // In edit mode the saved base price is kept even when businessFlag is "1".
                if (!isUpdate() && !ObjectUtil.isEmpty(materielVin)) {
                    ovMaterielPrice.setValue(CommonUtil.decimalToString(easMaterielPrice));
                }
            }

            //有VIN且业务标志为1时，车型价格不可修改。
            if (!TextUtils.isEmpty(materielVin) && "1".equals(businessFlag)) {
                ovMaterielPrice.setMaterielPriceEnable(false);
            } else {
                ovMaterielPrice.setMaterielPriceEnable(true);
            }
            // Flags must be set here because getRuleInfo and later showOrderInfo decide visibility
            // from them.
            getDecideOrderField(data);

            getRuleInfo();

        }, ex -> {
            getRuleInfo();
            Log.e("异常信息", String.valueOf(ex.getMessage()));
        });
    }

    /**
     * Last step of the load chain. It sets the lock state, price uid, standard price and costs,
     * then closes the loading dialog and either fills the form (edit mode) or applies field
     * visibility (new order), unless a vehicle-change reload is in progress.
     */
    private void getRuleInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("materielUid", materielId);
        param.put("meterielVin", materielVin);
        param.put("orderType", orderType);
        param.put("orderUid", orderUid);
        param.put("shopCode", shopCode);

        Log.d("OrderEditActivity", "getRuleInfo库存信息: " + param);
        // Code "-1" has two effects: the order is locked only for a new, non-bidding order, while
        // flag is raised whenever data is present too, so an edit can still be blocked with the
        // server's message.
        loader.priceConfig(param).subscribe((data) -> {
            //查询有效库存
            if ("-1".equals(data.getCode()) && !OrderType.BIDDING.getCode().equals(orderType) && !isUpdate()) {
                isLocked = true;
                Log.d("OrderEditActivity", "getRuleInfo库存信息被锁定: code= "+data.getCode()+"orderType="+orderType);
            }else {
                isLocked = false;
                Log.d("OrderEditActivity", "getRuleInfo库存信息未被锁定: ");
            }

            // Price values are replaced only when the reply has data; otherwise the previous
            // values stay.
            if (!ObjectUtil.isEmpty(data) && !ObjectUtil.isEmpty(data.getData())) {
                if ("-1".equals(data.getCode())) {

                    flag = true;
                    msg = data.getMsg();
                } else {
                    flag = false;
                }

                priceUid = data.getData().getPriceUid();

                standardPrice = data.getData().getStandardPrice();

                // The new-car cost fills both fields, so bare cost and new-car cost start equal.
                bareCarCost = newCarCost = data.getData().getNewCarCost();

            }

            // Recomputed because the base price or the price with tax may have changed during the
            // chain.
            calculateRebateRate();

            loading.dismiss();
            // In edit mode the form is filled before addListener runs, so the picker and switch
            // listeners are not yet registered while saved values are written back.
            if (!hasChangeMateriel) {
                if (isUpdate()) {
                    showOrderInfo(orderDetail);
                    addListener();
                } else {
                    decideOrderFieldShow();
                }
            }
            hasChangeMateriel = false;
        }, (ex) -> {
            // A failed rule request still registers the listeners; for a new order they were
            // already registered in onCreate.
            loading.dismiss();
            LogUtil.e("规则信息获取结果", ex.getMessage());
            addListener();
        });
    }


    /**
     * Shows vehicle, VIN, standard price and stock month in a bottom dialog sized to the full
     * display width.
     */
    private void showCarInfoDialog() {
        CarInfoDialog carInfoDialog = new CarInfoDialog(this, materielData, materielVin, null, standardPrice, stockDayName);
        carInfoDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = carInfoDialog.getWindow().getAttributes();
        // Width and gravity are applied after show() by changing the window attributes of the
        // dialog.
        params.width = display.getWidth();
        carInfoDialog.getWindow().setAttributes(params);
        carInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    private void showContractTotal() {
        txtContractTotal.setText(CommonUtil.getYuanValue(contractTotal));
    }

    /**
     * Builds the request and calls orderModify in edit mode or orderSave for a new order. A check
     * failure while building shows a long toast, and the loading dialog is shown only once the map
     * is built, so it never stays open after a check failure.
     */
    final void save() {
        try {
            Map param = getParams_2();
            loading.show();
            Observable observable;
            if (isUpdate()) {
                param.put("orderUid", orderUid);
                param.put("orderCode", orderCode);
                observable = loader.orderModify(param);
            } else {
                observable = loader.orderSave(param);
            }
            observable.subscribe(
                    onSaveNext,
                    (Consumer<Throwable>) throwable -> {
                        loading.dismiss();
                        Log.e("异常信息", String.valueOf(throwable.getMessage()));
                    }
            );
        } catch (OrderCheckException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the request map from vehicle data, price-rule results, and each section's getParam(),
     * in a fixed order where later putAll calls can overwrite earlier keys. It throws
     * OrderCheckException when vehicle data is missing, the linked receipt does not match, or
     * other income or exclusive price fall outside ±1,000,000.
     */
    private Map<String, Object> getParams_2() throws OrderCheckException {
        Map param = new HashMap();
        param.put("materielDistributionShopCode", shopCode);
        param.put("materielDistributionShopName", shopName);
        param.put("orderType", orderType);
        param.put("meterielVin", materielVin);
        param.put("materielUid", materielId);
        param.put("materielCode", materielCode);
        param.put("materielName", materielName);
        param.put("meterielStockMonth", stockDayName);
        // Vehicle data is required; without it the brand, model and colour fields below cannot be
        // filled.
        if (ObjectUtil.isEmpty(materielData)) {
            throw new OrderCheckException(getString(R.string.order_empty_materiel_error_message));
        }
        param.put("brandAnotherCode", materielData.getBrandAnotherCode());
        param.put("brandAnotherName", materielData.getBrandAnotherName());
        param.put("brandCode", materielData.getBrandCode());
        param.put("brandName", materielData.getBrandName());
        param.put("modelCode", materielData.getModelCode());
        param.put("modelName", materielData.getModelName());
        param.put("specificationCode", materielData.getSpecificationCode());
        param.put("specificationName", materielData.getSpecificationName());
        param.put("outColorAnotherCode", materielData.getOutColorAnotherCode());
        param.put("outColorAnotherName", materielData.getOutColorAnotherName());
        param.put("outerColorCode", materielData.getOuterColorCode());
        param.put("outerColorName", materielData.getOuterColorName());
        param.put("insideColorAnotherCode", materielData.getInsideColorAnotherCode());
        param.put("insideColorAnotherName", materielData.getInsideColorAnotherName());
        param.put("insideColorCode", materielData.getInsideColorCode());
        param.put("insideColorName", materielData.getInsideColorName());
        param.put("mnemonicCode", materielData.getMnemonicCode());
        param.put("driveName", materielData.getDriveName());
        param.put("powerName", materielData.getPowerName());
        param.put("displacementName", materielData.getDisplacementName());
        param.put("speedName", materielData.getSpeedName());
        param.put("rebateRate", rebateRate);
        param.put("priceUid", priceUid);
        param.put("basePrice", standardPrice);
        // With businessFlag "1" and a VIN, costs come from the intent, or from the loaded order
        // when the intent cost is zero, and the base-price view adds no parameters; otherwise
        // rule-based costs and the base-price parameters are used.
        if ("1".equals(businessFlag) && !ObjectUtil.isEmpty(materielVin)) {
            // Zero means no cost came with the intent; for example a cost of 150,000 fills both
            // newCarCost and bareCarCost with 150,000.
            if (BigDecimal.ZERO.compareTo(easNewCarCost) == 0) {
                param.put("newCarCost", detailNewCarCost);
                param.put("bareCarCost", detailBareNewCarCost);
            } else {
                param.put("newCarCost", easNewCarCost);
                param.put("bareCarCost", easNewCarCost);
            }
        } else {
            param.put("newCarCost", newCarCost);
            param.put("bareCarCost", bareCarCost);
            param.putAll(ovMaterielPrice.getParam());
        }
        //订单信息
        param.putAll(olOrderInfo.getParam());
        //关联收款单
        if (!ObjectUtil.isEmpty(relatedReceiptData)) {
            // Runs the receipt rules first, which may fill the payer section and throw, so the
            // receipt uid is added only after the check passes.
            checkRelatedReceipt();
            param.put("receiptUid", relatedReceiptData.getReceiptUid());
        }
        //代办信息
        Map orderAgencyParam = new HashMap();
        orderAgencyParam.putAll(olPayForAnother.getParam());
        orderAgencyParam.putAll(olPickUp.getParam());
        // With payer signing hidden by config, isAgencySign is forced to 0 whatever the hidden
        // control holds.
        if (ObjectUtil.isEmpty(agecnySignFlag) || "0".equals(agecnySignFlag)) {
            orderAgencyParam.put("isAgencySign", 0);
        }
        param.put("orderAgency", orderAgencyParam);
        //销售业务
        Map orderSalesAgentParam = new HashMap();
        orderSalesAgentParam.putAll(olInsurance.getParam());
        orderSalesAgentParam.putAll(olVehicleLicense.getParam());
        // Likewise isRestrict is forced to 0 when the restriction picker is hidden.
        if (ObjectUtil.isEmpty(restrictFlag) || "0".equals(restrictFlag)) {
            orderSalesAgentParam.put("isRestrict", 0);
        }
        param.put("orderSalesAgent", orderSalesAgentParam);
        //按揭贷款
        Map orderMortgageParam = olMortgage.getParam();
        // An empty map from the mortgage section means no mortgage block is sent.
        if (!ObjectUtil.isEmpty(orderMortgageParam)) {
            // Period, rate and gross fields come from the chosen period entry that
            // setMortgageLoanPeriod built from the institution's rate list.
            orderMortgageParam.put("periodsValue", ovMortgageLoanPeriod.getValue());
            if (!ObjectUtil.isEmpty(ovMortgageLoanPeriod.getParam()) && !ObjectUtil.isEmpty(ovMortgageLoanPeriod.getCodeData())) {
                orderMortgageParam.put("interestRate", ovMortgageLoanPeriod.getCodeData().getOther());
                orderMortgageParam.put("grossType", ovMortgageLoanPeriod.getCodeData().getGrossType());
                orderMortgageParam.put("fixGross", ovMortgageLoanPeriod.getCodeData().getFixGross());
                orderMortgageParam.put("financialRate", ovMortgageLoanPeriod.getCodeData().getFinancialRate());
            }
            param.put("orderMortgage", orderMortgageParam);
        }
        //置换
        Map orderReplaceParam = olReplace.getParam();
        // The replace block is sent only when its section returns values.
        if (!ObjectUtil.isEmpty(orderReplaceParam)) {
            param.put("orderReplace", orderReplaceParam);
        }
        //精品
        param.putAll(olBoutiqueInfo.getParam());
        //增值项目
        param.putAll(olAppreciationItem.getParam());
        //其他收益
        param.put("isOther", olOtherItem.getParam().get("isOther"));
        // Other-income amounts are sent only while the section is open; only the isOther flag is
        // sent when it is closed.
        if (olOtherItem.isSwitchOpen()) {
            param.putAll(ovVIPService.getParam());
            // The range is inclusive: -1,000,000 and 1,000,000 pass, 1,000,000.01 fails.
            if (ovOtherIncome.getNumber().compareTo(new BigDecimal(-1000000)) == -1 || ovOtherIncome.getNumber().compareTo(new BigDecimal(1000000)) == 1) {
                throw new OrderCheckException(getString(R.string.order_other_error_message));
            }
            param.putAll(ovOtherIncome.getParam());
            param.putAll(ovDeposit.getParam());
            param.putAll(ovMortgageDeposit.getParam());
            param.putAll(ovBoutiqueShopMember.getParam());
            param.putAll(ovOptionalContent.getParam());
            param.putAll(ovOptionalCost.getParam());
            param.putAll(ovGoPrice.getParam());
            if (ovExclusivePrice.getNumber().compareTo(new BigDecimal(-1000000)) == -1 || ovExclusivePrice.getNumber().compareTo(new BigDecimal(1000000)) == 1) {
                throw new OrderCheckException(getString(R.string.order_exclusive_price_error_message));
            }
            param.putAll(ovExclusivePrice.getParam());
        }
        //购置税
        param.put("isPurchase", olPurchaseItem.getParam().get("isPurchase"));
        // Rate and tax are sent as the text shown in their views.
        if (olPurchaseItem.isSwitchOpen()) {
            param.put("purchaseTaxRate", ovSurtaxRate.getValue());
            param.put("purchaseTax", ovSurtax.getValue());
        }
        // Uses the stored total, so it is only as current as the last recalculation.
        param.put("orderTotalAmount", contractTotal);
        // Links the order to the deposit order it came from.
        if (!ObjectUtil.isEmpty(goOrder)) {
            param.put("depositUid", goOrder.getDepositUid());
            param.put("depositCode", goOrder.getDepositCode());
        }
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            param.put("preBoutiquePackageId", preBoutiquePackageId);
        }
        return param;
    }

    private boolean checkRelatedReceiptParam() {
        if (ObjectUtil.isEmpty(shopCode)) {
            Toast.makeText(this, R.string.empty_shop_code_error_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        boolean customNameEmpty = ObjectUtil.isEmpty(ovCustomName.getValue());
        boolean customIdNoEmpty = ObjectUtil.isEmpty(ovCustomCardNumber.getValue());
        boolean payNameEmpty = ObjectUtil.isEmpty(ovPayForAnotherName.getValue());
        boolean payNoEmpty = ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue());

        if (customNameEmpty && customIdNoEmpty && payNameEmpty && payNoEmpty) {
            Toast.makeText(this, R.string.empty_buy_person_error_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        // either the customer or an enabled payer must be fully filled in
        if ((!customNameEmpty && !customIdNoEmpty) || (olPayForAnother.isSwitchOpen() && !payNameEmpty && !payNoEmpty)) {
            return true;
        }
        Toast.makeText(this, R.string.empty_buy_person_error_message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * With a preset package, save continues only after the fixed items are confirmed unchanged on
     * the server.
     */
    private void beforeSaveCheck() {
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            preBoutiqueCompare((v) -> {
                beforeSave();
            });
        } else {
            beforeSave();
        }
    }

    /**
     * With no receipt linked, asks the server for open receipts of the customer or payer; none
     * means save at once, otherwise the user picks between saving anyway and linking one. With a
     * receipt linked, a confirm dialog appears only when customer and payer numbers both equal the
     * receipt's number.
     */
    private void beforeSave() {
        if (ObjectUtil.isEmpty(relatedReceiptData)) {
            Map param = new HashMap();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            // The payer name is sent only while the payer section is open; the payer number is
            // sent either way.
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("orderUid", orderUid);
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            loading.show();
            loader.getRelatedReceipt(param).subscribe(
                    result -> {
                        if (ObjectUtil.isEmpty(result)) {
                            save();
                        } else {
                            Dialog tipDialog = CustomDialogUtil.createTip(
                                    OrderEditActivity.this,
                                    "提示",
                                    "客户或代付人存在未核销的收款单，如需关联请选否，继续提交请选是。",
                                    "是",
                                    "否",
                                    new CustomDialogUtil.OnTipClickListener() {
                                        @Override
                                        public void submit(String s) {

                                        }

                                        @Override
                                        public void ok(Dialog dialog) {
                                            dialog.dismiss();
                                            save();
                                        }

                                        @Override
                                        public void cancel(Dialog dialog) {
                                            dialog.dismiss();
                                            // Choosing "no" opens the receipt list so one can be
                                            // linked before saving again.
                                            getRelatedReceipt();
                                        }
                                    }
                            );
                            // The dialog cannot be dismissed by touch or back, so one of the two
                            // buttons must be chosen.
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.show();
                        }
                        loading.dismiss();
                    },
                    throwable -> {
                        loading.dismiss();
                        Log.e("异常信息", String.valueOf(throwable.getMessage()));
                    }
            );
        } else {
            // Here a receipt is linked, and its card number is dereferenced directly.
            String cardNo = relatedReceiptData.getCardNo();
            // The prompt appears only when both numbers match the receipt while the payer section
            // is open; all other cases save directly.
            if (cardNo.equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && cardNo.equals(ovPayForAnotherCardNumber.getValue())) {
                Dialog dialog = CustomDialogUtil.createTip(
                        OrderEditActivity.this,
                        "提示",
                        "当前订单客户和代付人信息均与收款单客户信息一致，如需修改请选否，继续提交请选是。",
                        "是",
                        "否",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void ok(Dialog dialog) {
                                dialog.dismiss();
                                save();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                save();
            }
        }
    }

    /**
     * Same preset-package gate as for saving, leading to beforeSubmit.
     */
    private void beforeSubmitCheck() {
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            preBoutiqueCompare((v) -> {
                beforeSubmit();
            });
        } else {
            beforeSubmit();
        }
    }

    /**
     * Works like beforeSave with submit() as the end step, except that synchronized orders skip
     * the receipt lookup and an empty receipt card number is read as "".
     */
    private void beforeSubmit() {
        // Synchronized orders skip the lookup even with no receipt linked.
        if (ObjectUtil.isEmpty(relatedReceiptData) && !syncStatus) {
            Map param = new HashMap();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("orderUid", orderUid);
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            loading.show();
            loader.getRelatedReceipt(param).subscribe(
                    result -> {
                        if (ObjectUtil.isEmpty(result) || syncStatus) {
                            submit();
                        } else {
                            Dialog tipDialog = CustomDialogUtil.createTip(
                                    OrderEditActivity.this,
                                    "提示",
                                    "客户或代付人存在未核销的收款单，如需关联请选否，继续提交请选是。",
                                    "是",
                                    "否",
                                    new CustomDialogUtil.OnTipClickListener() {
                                        @Override
                                        public void submit(String s) {

                                        }

                                        @Override
                                        public void ok(Dialog dialog) {
                                            dialog.dismiss();
                                            OrderEditActivity.this.submit();
                                        }

                                        @Override
                                        public void cancel(Dialog dialog) {
                                            dialog.dismiss();
                                            getRelatedReceipt();
                                        }
                                    }
                            );
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.show();
                        }
                        loading.dismiss();
                    },
                    throwable -> {
                        loading.dismiss();
                        Log.e("异常信息", String.valueOf(throwable.getMessage()));
                    }
            );
        } else {
            // Also reached by a synchronized order with no receipt, so a missing receipt or card
            // number becomes "", which matches no filled-in number.
            String cardNo = ObjectUtil.isEmpty(relatedReceiptData) || ObjectUtil.isEmpty(relatedReceiptData.getCardNo()) ? "" : relatedReceiptData.getCardNo();
            if (cardNo.equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && cardNo.equals(ovPayForAnotherCardNumber.getValue())) {
                Dialog dialog = CustomDialogUtil.createTip(
                        OrderEditActivity.this,
                        "提示",
                        "当前订单客户和代付人信息均与收款单客户信息一致，如需修改请选否，继续提交请选是。",
                        "是",
                        "否",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void ok(Dialog dialog) {
                                dialog.dismiss();
                                OrderEditActivity.this.submit();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                submit();
            }
        }
    }

    /**
     * Runs the checks and builds the request, then hands off to the audit-role query for the
     * normal or the after-sync flow. The button stays disabled until a reply, a dialog or an error
     * re-enables it.
     */
    final void submit() {
        try {
            // A disabled button means a submission is already running, so a second call returns
            // here.
            if (!llSubmit.isEnabled()) {
                return;
            }
            llSubmit.setEnabled(false);
            // Rule checks run before the map is built, so a locked order never reaches the check
            // code in getParams_2.
            if (isLocked) {
                throw new OrderCheckException(getString(R.string.order_lock_error_message));
            }

            if (flag){
                throw new OrderCheckException(ObjectUtil.isEmpty(msg) ? getString(R.string.order_lock_error_message) : msg);
            }
            Map<String, Object> params = getParams_2();
            loading.show();

            String custom = ovCustomCardNumber.getValue();
            String company = ovPayForAnotherCardNumber.getValue();
            // When the payer section is open and both numbers are equal, a one-button tip blocks
            // submission; both of its actions re-enable the button and close the loading dialog.
            if (olPayForAnother.isSwitchOpen()&&custom.equals(company)) {
                messageDialog = CustomDialogUtil.createTipOneButton(this, "提示", "当前客户证件号与代付人证件号相同,请检查订单数据后再次提交!", "确认", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        llSubmit.setEnabled(true);
                        messageDialog.dismiss();
                        loading.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        llSubmit.setEnabled(true);
                        messageDialog.dismiss();
                        loading.dismiss();

                    }

                    @Override
                    public void submit(String money) {

                    }
                });
                messageDialog.show();
                return;
            }

            // Edit mode adds the order uid and code so the server updates the order instead of
            // creating one.
            if (isUpdate()) {
                // 编辑单独处理
                params.put("orderUid", orderUid);
                params.put("orderCode", orderCode);
            }

            // Synchronized or already submitted orders use the after-sync endpoints.
            if (syncStatus||isAfterSubmit){
                beforeOrderAfterSyncSubmit(params);
            }else {
                beforeOrderSubmit(params);

            }
        } catch (OrderCheckException e) {
            // Any check failure turns the button back on before showing the message.
            llSubmit.setEnabled(true);
            Toast.makeText(OrderEditActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for the approval chain of this order. An empty chain shows the server message and
     * re-enables submit; otherwise the approver dialog must be confirmed before orderSubmit runs,
     * and cancelling releases the button.
     */
    private void beforeOrderSubmit(Map<String,Object> params){
        loader.queryAppOrderAuditRole(params).subscribe(po->{
            if (po==null||po.getPriceApproveConfigList()==null||po.getPriceApproveConfigList().size()<=0){
                Toast.makeText(this, po.getMsg(), Toast.LENGTH_SHORT).show();
                loading.dismiss();
                llSubmit.setEnabled(true);
            }else {
                OrderBeforeApproveUserDialog orderBeforeApproveUserDialog=new OrderBeforeApproveUserDialog(this,po.getPriceApproveConfigList(),"审批流程");
                orderBeforeApproveUserDialog.setCancelable(false);
                // The actual submit runs only from the confirm button; its reply goes to
                // onSubmitNext.
                orderBeforeApproveUserDialog.setOnClickListener((dialog, which) -> {
                    loader.orderSubmit(params).subscribe(onSubmitNext, e -> {
                        loading.dismiss();
                        llSubmit.setEnabled(true);
                        Log.e("异常信息", String.valueOf(e.getMessage()));
                    });
                });
                // Cancelling has to re-enable submit itself, because no request was sent.
                orderBeforeApproveUserDialog.setCancelClickListener((dialog,which)->{
                    loading.dismiss();
                    llSubmit.setEnabled(true);
                    orderBeforeApproveUserDialog.dismiss();
                });
                orderBeforeApproveUserDialog.show();
            }
        },e->{
            loading.dismiss();
            llSubmit.setEnabled(true);
            Log.e("异常信息",String.valueOf(e.getMessage()));
        });
    }

    /**
     * Same flow for synchronized or already submitted orders, using the after-submit audit query
     * and afterSyncSubmitModify.
     */
    private void beforeOrderAfterSyncSubmit(Map<String,Object> params){
        loader.queryAfterSubmitAppOrderAuditRole(params).subscribe(po->{
            if (po==null||po.getPriceApproveConfigList()==null||po.getPriceApproveConfigList().size()<=0){
                Toast.makeText(this, po.getMsg(), Toast.LENGTH_SHORT).show();
                loading.dismiss();
                llSubmit.setEnabled(true);
            }else {
                OrderBeforeApproveUserDialog orderBeforeApproveUserDialog=new OrderBeforeApproveUserDialog(this,po.getPriceApproveConfigList(),"审批流程");
                orderBeforeApproveUserDialog.setCancelable(false);
                orderBeforeApproveUserDialog.setOnClickListener((dialog, which) -> {
                    loader.afterSyncSubmitModify(params).subscribe(onSubmitNext, e -> {
                        loading.dismiss();
                        llSubmit.setEnabled(true);
                        Log.e("异常信息", String.valueOf(e.getMessage()));
                    });
                });
                orderBeforeApproveUserDialog.setCancelClickListener((dialog,which)->{
                    loading.dismiss();
                    llSubmit.setEnabled(true);
                    orderBeforeApproveUserDialog.dismiss();
                });
                orderBeforeApproveUserDialog.show();
            }
        },e->{
            loading.dismiss();
            llSubmit.setEnabled(true);
            Log.e("异常信息",String.valueOf(e.getMessage()));
        });
    }

    /**
     * Checks the linked receipt's name and card number against the customer and payer. The first
     * two rules fill the payer section from the receipt and throw, so the user sees prefilled
     * data; the last two throw when the receipt matches neither person.
     */
    private void checkRelatedReceipt() throws OrderCheckException {
        // Example: receipt name A, customer B, payer section closed: the payer becomes A and the
        // name error is thrown.
        if (!relatedReceiptData.getCustomerName().equals(ovCustomName.getValue())&&(!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherName.getValue()))) {
            setPayForAnother(relatedReceiptData);
            throw new OrderCheckException(getString(R.string.related_receipt_error_person_name_error_message));
        }

        // Same rule for the card number when the payer section is closed or its number is empty.
        if (!relatedReceiptData.getCardNo().equals(ovCustomCardNumber.getValue())&&(!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()))) {
            setPayForAnother(relatedReceiptData);
            throw new OrderCheckException(getString(R.string.related_receipt_error_card_number_error_message));
        }

        // Reached with the payer section open; the receipt name must match customer or payer, else
        // the three-person name error is thrown.
        if (!relatedReceiptData.getCustomerName().equals(ovCustomName.getValue()) && olPayForAnother.isSwitchOpen() && !relatedReceiptData.getCustomerName().equals(ovPayForAnotherName.getValue())) {
            throw new OrderCheckException(getString(R.string.related_receipt_error_three_people_error_message));
        }

        // Same three-way rule for card numbers.
        if (!relatedReceiptData.getCardNo().equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && !relatedReceiptData.getCardNo().equals(ovPayForAnotherCardNumber.getValue())) {
            throw new OrderCheckException(getString(R.string.related_receipt_error_three_people_card_no_error_message));
        }

    }

    /**
     * Copies the receipt into the payer section, including the receipt price as the paid amount,
     * and moves the cursor into the amount field.
     */
    private void setPayForAnother(RelatedReceiptEntity relatedReceiptData) {
        // Existing payer data is never overwritten; the fill happens only when the section is
        // closed or the name is empty.
        if (!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherName.getValue())) {
            olPayForAnother.setSwitchChecked(true);
            ovPayForAnotherAmount.setValue(CommonUtil.decimalToString(relatedReceiptData.getReceiptPrice()));
            ovPayForAnotherName.setValue(relatedReceiptData.getCustomerName());
            ovPayForAnotherPhone.setValue(relatedReceiptData.getCustomerPhone());
            ovPayForAnotherCardType.showChooseValueByCode(relatedReceiptData.getIdCardType());
            ovPayForAnotherCardNumber.setValue(relatedReceiptData.getCardNo());
            setCardIconVisibility(ovPayForAnotherCardNumber, relatedReceiptData.getIdCardType());
            ovPayForAnotherAmount.setSelection();
        }

    }

    /**
     * Edit mode is defined only by a non-empty orderUid, which is why a successful first save
     * switches the screen into edit mode.
     */
    private boolean isUpdate() {
        return !ObjectUtil.isEmpty(orderUid);
    }

    /**
     * 贷款金额 = 合同总价-定金-预计首付
     */
    @Deprecated
    private void calculateLoanAmount(BigDecimal contractTotal, BigDecimal depositAmount, BigDecimal firstPayment) {
        BigDecimal loanAmount = contractTotal.subtract(depositAmount).subtract(firstPayment);
        // 小于0 按照0 处理
        if (loanAmount.compareTo(BigDecimal.ZERO)==-1) {
            loanAmount = BigDecimal.ZERO;
        }
        ovLoanAmount.setValue(CommonUtil.decimalToString(loanAmount));
    }

    /**
     * 贷款首付 = 订单合同总价-订金-预计贷款
     */
    private void calculateDownPayment(BigDecimal contractTotal, BigDecimal depositAmount, BigDecimal loanAmount) {
        // Down payment is price minus deposit minus loan; example 200,000 − 20,000 − 150,000 =
        // 30,000.
        BigDecimal downPayment = contractTotal.subtract(depositAmount).subtract(loanAmount);
        // 小于0 按照0 处理
        if (downPayment.compareTo(BigDecimal.ZERO)==-1) {
            // A negative result shows as zero; with a 190,000 loan the result −10,000 becomes 0.
            downPayment = BigDecimal.ZERO;
        }
        ovDownPayment.setValue(CommonUtil.decimalToString(downPayment));
    }

    /**
     * 订单含税销售价格 = 车辆裸车价（车辆含税价）- 验船费 - 验车费 - 车船税 + 保险金额 + 代付金额
     *
     * @param vicPrice           车辆裸车价（含税价）
     * @param vesselFee          车辆验船费
     * @param vehicleLicenseFee  车辆验车费
     * @param taxes              车船税
     * @param insurancePrice     保险金额
     * @param payForAnother      代付金额
     */
    private void calculateSellPriceWithTax(BigDecimal vicPrice, BigDecimal vesselFee, BigDecimal vehicleLicenseFee,
                                           BigDecimal taxes, BigDecimal insurancePrice, BigDecimal payForAnother) {
        // Callers pass sell price, boutique gifts, gifted license fee, appreciation gifts, VIP
        // service and other income in that order, so the result is price − gifts − gifted fee +
        // VIP + other income. Example: 200,000 − 3,000 − 800 − 1,000 + 2,000 + 0 = 197,200.
        BigDecimal priceWithTax = vicPrice.subtract(vesselFee).subtract(vehicleLicenseFee).subtract(taxes).add(insurancePrice).add(payForAnother);
        ovSellPriceWithTax.setValue(CommonUtil.getYuanValue(priceWithTax));

        //返利率
        gpOnePrice=priceWithTax;
        // The rebate rate depends on this result, so it is refreshed on every price-with-tax
        // change.
        calculateRebateRate();
    }


    /**
     * Rebate rate is 1 − priceWithTax ÷ basePrice, with the quotient rounded half-up to 4 places.
     * Example: 190,000 ÷ 200,000 = 0.9500, rate 0.0500, shown as "5.00%". A null or zero on either
     * side shows "100%" and leaves rebateRate at zero.
     */
    private void calculateRebateRate() {
        BigDecimal materialPurchaseTax = BigDecimal.ZERO;
        // Reset first so a skipped calculation sends zero rather than a stale rate.
        rebateRate = BigDecimal.ZERO;
        materialPurchaseTax = ovMaterielPrice.getNumber();
        if (materialPurchaseTax==null||BigDecimal.ZERO.compareTo(materialPurchaseTax)==0||gpOnePrice==null||BigDecimal.ZERO.compareTo(gpOnePrice)==0) {
            ovRebateRate.setValue("100%");
        } else {
            // Division needs a scale, since BigDecimal.divide without one throws for
            // non-terminating results such as 1 ÷ 3.
            BigDecimal rebateTaxTmp = gpOnePrice.divide(materialPurchaseTax, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal rebateRateTemp = BigDecimal.ONE.subtract(rebateTaxTmp);
            rebateRate = rebateRate.add(rebateRateTemp);
            ovRebateRate.setValue(decimalRateFormat(rebateRateTemp));
        }
    }

    // 返利率保留2位
    public String decimalRateFormat(BigDecimal rebateRate) {
        // Null or zero prints "0%"; otherwise the value is scaled by 100 and rounded to two
        // places, e.g. 0.12345 gives "12.35%".
        if (rebateRate==null||BigDecimal.ZERO.compareTo(rebateRate)==0){
            return "0%";
        }
        return rebateRate.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }


    /**
     * 计算合同总价，exchangePrice 不大于0 时按0 计入
     *
     * @param vicPrice          车辆裸车价
     * @param insurancePrice    保险经济赔偿金额
     * @param registerFee       验车验船费
     * @param otherPrice        附加费用
     * @param carMaintenanceFee 精品抵用金额
     * @param brakeoutPrice     加装金额
     * @param warrantyPrice     售后延保金额
     * @param privilegeFee      优惠费用
     * @param vehicleLicenseFee 上牌手续费
     * @param taxes             车船税
     */
    private void calculateContractTotal(BigDecimal vicPrice,
                                          BigDecimal insurancePrice,
                                          BigDecimal registerFee,
                                          BigDecimal otherPrice,
                                          BigDecimal carMaintenanceFee,
                                          BigDecimal brakeoutPrice,
                                          BigDecimal warrantyPrice,
                                          BigDecimal privilegeFee,
                                          BigDecimal vehicleLicenseFee,
                                          BigDecimal taxes,
                                          BigDecimal exchangePrice,
                                          BigDecimal shopSalesPromotion,
                                          BigDecimal brandSalesPromotionBack,
                                          BigDecimal brandSalesPromotionReduce
                                          ) {
        // Only the eleventh argument is clamped; callers pass other income there, so −5,000 adds 0
        // while 5,000 adds 5,000.
        exchangePrice = exchangePrice.compareTo(BigDecimal.ZERO) == 1 ? exchangePrice : BigDecimal.ZERO;
        // Plain sum of all fourteen values with no switch logic here; callers pass zero for closed
        // sections. Example: 200,000 price + 5,000 boutique + 800 license fee + 2,000 appreciation
        // + 1,000 mortgage fee + 10,000 tax = 218,800. Each argument is dereferenced, so a null
        // one would throw.
        contractTotal = vicPrice.add(insurancePrice)
                .add(registerFee)
                .add(otherPrice)
                .add(carMaintenanceFee)
                .add(brakeoutPrice)
                .add(warrantyPrice)
                .add(privilegeFee)
                .add(vehicleLicenseFee)
                .add(taxes)
                .add(exchangePrice)
                .add(shopSalesPromotion)
                .add(brandSalesPromotionBack)
                .add(brandSalesPromotionReduce);
        showContractTotal();
    }


    /**
     * 证件OCR识别
     */
    private void getIdCardOcr() {
        //获取照片类型
        if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_custom_card_number == ovCardNumberTakePicture.getId()) {
            // The card type is re-read from the dropdown that belongs to the capture target, so a
            // type changed after tapping the icon is still honoured; unknown targets keep the
            // previous orderPictureType.
            orderPictureType = ovCustomCardType.getCode();
        } else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_vehicle_license_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovVehicleLicenseCardType.getCode();
        }else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_pay_for_another_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovPayForAnotherCardType.getCode();
        }else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_pick_up_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovPickUpCardType.getCode();
        }

        // Only the identity-card and BUSINESS_CARD types call OCR, each at its own endpoint; any
        // other type does nothing.
        if (TYPE_ID_CARD.equals(orderPictureType)) {
            // 将图片进行压缩
            String base64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            // The photo is scaled to 800 pixels wide and Base64-encoded before upload to keep the
            // request small.
            loading.show();
            Map<String, Object> params = new HashMap<>();
            params.put("infoImg", base64);
            loader.idCardOCR(params).subscribe(responseEntity -> {
                // With no pending target the result is dropped; after a fill the targets are
                // cleared, so a repeated reply cannot overwrite the fields.
                if (!ObjectUtil.isEmpty(ovCardNumberTakePicture)) {
                    if (!ObjectUtil.isEmpty(responseEntity.getIdNo())) {
                        ovCardNumberTakePicture.setValue(responseEntity.getIdNo());
                        ovCardNumberTakePicture = null;
                        ovUserNameTakePicture.setValue(responseEntity.getName());
                        ovUserNameTakePicture = null;
                        if (!ObjectUtil.isEmpty(ovAddressTakePicture)) {
                            ovAddressTakePicture.setValue(responseEntity.getAddress());
                            ovAddressTakePicture = null;
                        }
                    } else {
                        Toast.makeText(OrderEditActivity.this, R.string.empty_id_card_number_error_message, Toast.LENGTH_SHORT).show();
                    }
                }
                loading.dismiss();

            }, e -> {
                loading.dismiss();
                Toast.makeText(OrderEditActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } else if (BUSINESS_CARD.equals(orderPictureType)) {
            //如果是营业执照
            // 将图片进行压缩
            String base64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            loading.show();
            Map<String, Object> params = new HashMap<>();
            params.put("img", base64);
            // Business-card OCR sends the image under "img" and reads the certificate number
            // instead of the identity number.
            loader.businessCardOcr(params).subscribe(responseEntity -> {
                if (!ObjectUtil.isEmpty(ovCardNumberTakePicture)) {
                    if (!ObjectUtil.isEmpty(responseEntity.getCertNo())) {
                        ovCardNumberTakePicture.setValue(responseEntity.getCertNo());
                        ovCardNumberTakePicture = null;
                        ovUserNameTakePicture.setValue(responseEntity.getName());
                        ovUserNameTakePicture = null;
                        if (!ObjectUtil.isEmpty(ovAddressTakePicture)) {
                            ovAddressTakePicture.setValue(responseEntity.getAddress());
                            ovAddressTakePicture = null;
                        }
                    } else {
                        Toast.makeText(OrderEditActivity.this, R.string.empty_business_card_number_error_message, Toast.LENGTH_SHORT).show();
                    }
                }
                loading.dismiss();
            }, e -> {
                loading.dismiss();
                Toast.makeText(OrderEditActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });

        }
    }


    /**
     * 拍照
     */
    private void takePicture() {
        //激活相机
        final File file = new File(CACHE_PATH);
        // The folder is created on first use so the camera has a place to write the file.
        if (!file.exists() || !file.isDirectory()) {
            //创建目录
            file.mkdirs();
        }

        // The path is stored in a field, so the result handler for REQUEST_CODE_TAKE_PICTURE can
        // read the photo back from it.
        idCardPhotoPath = CACHE_PATH + File.separator + FileUtils.getFileName("idcard");
        // Registers the path with MediaStore to get a content URI the camera app may write to; the
        // granted read and write flags cover that URI.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        contentValues.put(MediaStore.Images.Media.DATA, idCardPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Only identity-card and BUSINESS_CARD types have an OCR path, so only they show the capture
     * icon.
     */
    private void setCardIconVisibility(OrderItemView ovCardNumberTakePicture, String cardType) {
        if (TYPE_ID_CARD.equals(cardType) || BUSINESS_CARD.equals(cardType)) {
            ovCardNumberTakePicture.setIconVisibility(View.VISIBLE);
        } else {
            ovCardNumberTakePicture.setIconVisibility(View.GONE);
        }
    }

    /**
     * Shows the camera-or-gallery chooser; its callback stores the choice and requests
     * permissions.
     */
    private void chooseIdCard() {
        chooseIdCardDialog.show();
    }

    /**
     * 选取本地图片
     */
    private void selectImage() {
        // Any image type may be chosen; the result comes back under REQUEST_CODE_CHOOSE_PICTURE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PICTURE);
    }


    /**
     * 验证客户信息是否有填写
     *
     * @return true 有填写 false 完全没填写
     */
    private boolean checkCustomerInfo() {
        // True if any customer name, phone or number is filled, so one field is enough.
        return !ObjectUtil.isEmpty(ovCustomName.getValue()) || !ObjectUtil.isEmpty(ovCustomPhone.getValue()) || !ObjectUtil.isEmpty(ovCustomCardNumber.getValue());
    }

    /**
     * 验证代付人信息是否有填写
     *
     * @return true 有填写 false 完全没填写
     */
    private boolean checkPayForAnotherInfo() {
        // A closed payer section counts as empty even when its fields still hold text.
        return olPayForAnother.isSwitchOpen() && (!ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) || !ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) || !ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()));
    }

    /**
     * First step of the edit load: stores the detail, takes shop, brand and vehicle from the
     * order, sets syncStatus, then continues with getMaterielInfo. An empty reply ends the chain
     * without filling the form.
     */
    private void getOrderInfo() {
        loader.queryOrderInfoNew(orderUid).subscribe(po -> {
            orderDetail = po;
            // orderDetail is stored before the check so showOrderInfo can later read the same
            // object.
            if (ObjectUtil.isEmpty(po)||ObjectUtil.isEmpty(po.getData())){
                loading.dismiss();
                return;
            }
            shopCode = po.getData().getOrderBasicRes().getMaterielDistributionShopCode();
            shopName = po.getData().getOrderBasicRes().getMaterielDistributionShopName();
            brandAnotherCode = po.getData().getOrderCarDetailRes().getBrandAnotherCode();
            brandAnotherName = po.getData().getOrderCarDetailRes().getBrandAnotherName();

            // Must run before getMaterielInfo, because it sets the materielId that call sends.
            showCarInfo(po.getData().getOrderCarDetailRes());
            orderType = po.getData().getOrderBasicRes().getOrderType();
            stockDayName = po.getData().getOrderCarDetailRes().getMeterielStockMonth();
            // Synchronized status hides save and turns the receipt field into a dash hint.
            syncStatus = OrderStatus.SYNCHRONIZED.getCode().equals(po.getData().getOrderBasicRes().getOrderStatus());
            //校验订单是否是同步后的订单
            if (syncStatus) {
                // 隐藏保存按钮
                llSave.setVisibility(View.GONE);
                // 关联凭证不可填写
                txtRelatedReceipt.setHint("-");
            }
            getMaterielInfo();
        }, e -> {
            loading.dismiss();
            Toast.makeText(OrderEditActivity.this,R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
            Log.e("异常信息", String.valueOf(e.getMessage()));
        });
    }


    /**
     * Display car information
     */
    private void showCarInfo(OrderDetailEntity.OrderCarDetailRes bean) {

        // Replaces the vehicle fields with the order's values, so later config and rule calls use
        // the saved vehicle.
        brandAnotherCode = bean.getBrandAnotherCode();
        brandAnotherName = bean.getBrandAnotherName();
        materielId = bean.getMaterielUid();
        materielCode = bean.getMaterielCode();
        materielName = bean.getMaterielName();
        materielVin = bean.getMeterielVin();
        txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
        txtMaterielName.setText(materielName);
        txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));

        stockDayName = bean.getMeterielStockMonth();

        // In edit mode the base price comes from the saved order and getMaterielInfo leaves it
        // alone.
        ovMaterielPrice.setValue(CommonUtil.decimalToString(bean.getMaterielPrice()));


    }

    /**
     * Fills every section from the detail. It runs at the end of the load chain, when dropdown
     * data, adapters, the deal package and the flags are already in place, which the section
     * methods depend on.
     */
    private void showOrderInfo(OrderDetailEntity vinBean) {
        if (!ObjectUtil.isEmpty(vinBean) && !ObjectUtil.isEmpty(vinBean.getData())) {
            // The basic info runs first; it restores shop, prices and the linked receipt that
            // later sections and checks read.
            showOrderInfo(vinBean.getData().getOrderBasicRes());
            showAgency(vinBean.getData().getOrderAgency());
            showSalesAgent(vinBean.getData().getOrderSalesAgent());
            // The mortgage step picks the institution before the period, because the period list
            // is built from it.
            showMortgage(vinBean.getData().getOrderMortgage());
            showReplace(vinBean.getData().getOrderReplace());
            // Appreciation and boutique rows need the deal-package data to decide whether package
            // rows stay.
            showAppreciation(vinBean.getData().getOrderAppreciationList());
            showBoutique(vinBean.getData().getOrderBoutiqueList());
            showOther(vinBean.getData().getOrderBasicRes());
            showPurchase(vinBean.getData().getOrderBasicRes());
            setGoOrder(vinBean.getData().getOrderDepositRes());

        }
    }

    /**
     * Restores customer, price, deposit, date and remark fields and the linked receipt. Writing
     * the sell price and other amounts here triggers the number listeners registered in onCreate,
     * which recompute the totals.
     */
    private void showOrderInfo(OrderDetailEntity.OrderBasicRes data) {


        shopCode = data.getMaterielDistributionShopCode();
        shopName = data.getMaterielDistributionShopName();
        ovCustomSource.setValue(data.getCustomerSource());
        ovCustomName.setValue(data.getCustomerName());
        ovCustomPhone.setValue(data.getCustomerPhone());
        ovCustomCardType.showChooseValueByCode(data.getCustomerIdType());
        orderPictureType = data.getCustomerIdType();
        ovCustomCardNumber.setValue(data.getCustomerIdNumber());
        setCardIconVisibility(ovCustomCardNumber, data.getCustomerIdType());
        ovCustomAddress.setValue(data.getCustomerAddress());
        ovCustomDealType.showChooseValueByCode(data.getDealType());

        ovCustomSourceChannel.showChooseValueByCode(data.getPurchaseChannel());

        // Sale type
        ovCustomSaleType.showChooseValueByCode(data.getSaleType());
        // Selling price
        ovSellPriceWithTax.setValue(CommonUtil.getYuanValue(data.getSalesAmountPrice()));
        // The saved sales amount becomes the rebate dividend until the next recalculation replaces
        // it.
        gpOnePrice = data.getSalesAmountPrice();
        ovSellPrice.setValue(CommonUtil.decimalToString(data.getSellingPrice()));

        // Purchase tax
        ovSurtax.setValue(CommonUtil.decimalToString(data.getPurchaseTax()));
        // Purchase tax rate
        ovSurtaxRate.setValue(ObjectUtil.isEmpty(data.getPurchaseTaxRate()) ? "0" : data.getPurchaseTaxRate());

        // Mortgage fee
        ovMortgageService.setValue(CommonUtil.decimalToString(data.getAgentPledgePrice()));
        // Customer deposit
        ovFrontMoney.setValue(CommonUtil.decimalToString(data.getDepositPrice()));
        // Settlement method
        ovSettleWay.showChooseValueByCode(data.getSettleTypeCode());
        // Selling package
        ovDealPackage.showChooseValueByCode(data.getDealPackageId());
        // Remarks
        ovRemark.setValue(data.getOrderRemark());
        // Order date
        ovOrderDate.setValue(CommonUtil.dateFormat(data.getOrderDate()));
        // Expected pick-up date.
        ovExceptExtractionVehicle.setValue(CommonUtil.dateFormat(data.getBookingDate()));
        // Decides later whether submit uses the after-sync endpoints.
        isAfterSubmit = BooleanEnum.isTrue(data.getIsAfterSubmit());
        // Public account contact
        ovPublicLinkName.setValue(data.getPublicAccountLinkName());

        ovPublicLinkPhone.setValue(data.getPublicAccountLinkPhone());
        // Rebate rate
        ovRebateRate.setValue(decimalRateFormat(data.getRebateRate()));

        // Both detail costs are taken when the app cost is present and set to zero otherwise;
        // getParams_2 uses them when the intent cost is zero.
        if (!ObjectUtil.isEmpty(data.getNewCarCostApp())) {
            detailNewCarCost = data.getNewCarCostApp();
            detailBareNewCarCost = data.getBareCarCost();
        } else {
            detailNewCarCost = BigDecimal.ZERO;
            detailBareNewCarCost = BigDecimal.ZERO;
        }
        // A saved receipt link is rebuilt so save and submit treat the order as already linked.
        if (!ObjectUtil.isEmpty(data.getReceiptUid())) {
            relatedReceiptData = new RelatedReceiptEntity();
            relatedReceiptData.setReceiptUid(data.getReceiptUid());
            relatedReceiptData.setReceiptCode(data.getReceiptCode());
            relatedReceiptData.setCustomerName(data.getReceiptCustomerName());
            // The stored number is the visible form the server returned for display.
            relatedReceiptData.setCardNo(data.getReceiptCustomerVisibleCardNo());
            relatedReceiptData.setReceiptPrice(data.getReceiptPrice());

            txtRelatedReceipt.setText(String.format("%s/%s", relatedReceiptData.getCustomerName(), CommonUtil.getYuanValue(relatedReceiptData.getReceiptPrice())));
        }
    }


    /**
     * Show other charges
     */
    private void showOther(OrderDetailEntity.OrderBasicRes bean) {
        // Section on: each optional field shows when its flag is "1" and gets its saved value; any
        // other non-empty flag hides it. Unlike decideOrderFieldShow, only "1" shows a field here.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsOther())) {
            olOtherItem.setSwitchChecked(true);

            // An empty flag leaves that field's visibility and value untouched.
            if (!ObjectUtil.isEmpty(vipServiceFlag)) {
                if ("1".equals(vipServiceFlag)) {
                    ovVIPService.setVisibility(View.VISIBLE);
                    showVIPService(bean.getVipServiceId(), bean.getVipServiceName(), bean.getVipServicePrice());

                } else {
                    ovVIPService.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(otherPriceFlag)) {
                if ("1".equals(otherPriceFlag)) {
                    ovOtherIncome.setVisibility(View.VISIBLE);
                    showOtherIncome(bean.getOtherPrice());

                } else {
                    ovOtherIncome.setVisibility(View.GONE);
                }
            }

            if (!ObjectUtil.isEmpty(exclusivePriceFlag)) {
                if ("1".equals(exclusivePriceFlag)) {
                    ovExclusivePrice.setVisibility(View.VISIBLE);

                    showExclusivePrice(bean.getExclusivePrice());

                } else {
                    ovExclusivePrice.setVisibility(View.GONE);

                }
            }

            if (!ObjectUtil.isEmpty(vipCashDepositFlag)) {
                if ("1".equals(vipCashDepositFlag)) {
                    ovDeposit.setVisibility(View.VISIBLE);

                    showDepositPrice(bean.getVipCashDeposit());

                } else {
                    ovDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(mortgageDepositPriceFlag)) {
                if ("1".equals(mortgageDepositPriceFlag)) {
                    ovMortgageDeposit.setVisibility(View.VISIBLE);
                    showMortgageDeposit(bean.getMortgageDeposit());

                } else {
                    ovMortgageDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(boutiqueShopMemberPriceFlag)) {
                if ("1".equals(boutiqueShopMemberPriceFlag)) {
                    ovBoutiqueShopMember.setVisibility(View.VISIBLE);
                    showBoutiqueShopMember(bean.getBoutiqueShopMember());

                } else {
                    ovBoutiqueShopMember.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(optionalContentFlag)) {
                if ("1".equals(optionalContentFlag)) {
                    ovOptionalContent.setVisibility(View.VISIBLE);
                    ovOptionalCost.setVisibility(View.VISIBLE);
                    ovOptionalContent.setValue(bean.getOptionalContent());
                    showOptionalCost(bean.getOptionalCost());

                } else {
                    ovOptionalContent.setVisibility(View.GONE);
                    ovOptionalCost.setVisibility(View.GONE);

                }
            }

            // The go price is restored whatever the flags say.
            showGoPrice(bean.getGoPrice());

        } else {
            // Section off: only visibility is applied from the flags and no saved amounts are
            // written.
            olOtherItem.setSwitchChecked(false);

            if (!ObjectUtil.isEmpty(vipServiceFlag)) {
                if ("1".equals(vipServiceFlag)) {
                    ovVIPService.setVisibility(View.VISIBLE);


                } else {
                    ovVIPService.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(otherPriceFlag)) {
                if ("1".equals(otherPriceFlag)) {
                    ovOtherIncome.setVisibility(View.VISIBLE);

                } else {
                    ovOtherIncome.setVisibility(View.GONE);
                }
            }

            if (!ObjectUtil.isEmpty(exclusivePriceFlag)) {
                if ("1".equals(exclusivePriceFlag)) {
                    ovExclusivePrice.setVisibility(View.VISIBLE);

                } else {
                    ovExclusivePrice.setVisibility(View.GONE);

                }
            }

            if (!ObjectUtil.isEmpty(vipCashDepositFlag)) {
                if ("1".equals(vipCashDepositFlag)) {
                    ovDeposit.setVisibility(View.VISIBLE);


                } else {
                    ovDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(mortgageDepositPriceFlag)) {
                if ("1".equals(mortgageDepositPriceFlag)) {
                    ovMortgageDeposit.setVisibility(View.VISIBLE);

                } else {
                    ovMortgageDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(boutiqueShopMemberPriceFlag)) {
                if ("1".equals(boutiqueShopMemberPriceFlag)) {
                    ovBoutiqueShopMember.setVisibility(View.VISIBLE);


                } else {
                    ovBoutiqueShopMember.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(optionalContentFlag)) {
                if ("1".equals(optionalContentFlag)) {
                    ovOptionalContent.setVisibility(View.VISIBLE);

                    ovOptionalCost.setVisibility(View.VISIBLE);


                } else {
                    ovOptionalContent.setVisibility(View.GONE);

                    ovOptionalCost.setVisibility(View.GONE);

                }
            }
        }

    }


    /**
     * Restores the purchase-tax switch; with the switch on, rate and tax are written, and an empty
     * rate shows "0".
     */
    private void showPurchase(OrderDetailEntity.OrderBasicRes bean) {
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsPurchase())) {
            olPurchaseItem.setSwitchChecked(true);

            ovSurtaxRate.setValue(ObjectUtil.isEmpty(bean.getPurchaseTaxRate()) ?
                    "0" :
                    bean.getPurchaseTaxRate());

            ovSurtax.setValue(CommonUtil.decimalToString(bean.getPurchaseTax()));
        } else {
            olPurchaseItem.setSwitchChecked(false);

        }

    }

    /**
     * Rebuilds goOrder from the saved deposit and re-installs the watchers. Name and phone fields
     * are locked at once when they already match the deposit's customer.
     */
    private void setGoOrder(OrderDetailEntity.OrderDepositRes depositRes) {
        if (!ObjectUtil.isEmpty(depositRes)) {
            goOrder = new ZSGoOrderListEntity();
            // parseLong throws NumberFormatException on a non-numeric deposit uid.
            goOrder.setDepositUid(Long.parseLong(depositRes.getDepositUid()));
            goOrder.setDepositCode(depositRes.getDepositCode());
            goOrder.setCustomerName(depositRes.getCustomerName());
            goOrder.setCustomerPhone(depositRes.getCustomerPhone());
            goOrder.setCustomerCardNo(depositRes.getCustomerCardNo());
            goOrder.setCustomerSource(depositRes.getCustomerSource());
            // Old watchers are removed before new ones are added, so a reload does not leave two
            // watchers on the same field.
            removeGoWatcher();
            initGoWatcher();
            setGoWatcher();

            // The customer pair is locked only when both name and phone match the deposit.
            if (goOrder.getCustomerName().equals(ovCustomName.getValue()) && goOrder.getCustomerPhone().equals(ovCustomPhone.getValue())) {
                ovCustomName.setEnabled(false);
                ovCustomPhone.setEnabled(false);
            }

            if (goOrder.getCustomerName().equals(ovPayForAnotherName.getValue()) && goOrder.getCustomerPhone().equals(ovPayForAnotherPhone.getValue())) {
                ovPayForAnotherName.setEnabled(false);
                ovPayForAnotherPhone.setEnabled(false);
            }
        }
    }

    /**
     * Pay-for-another and pick-up agency information
     */
    private void showAgency(OrderDetailEntity.OrderAgency bean) {
        // Restores the payer section with its card icon and the swap icon on the name.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsAgencyPay())) {
            olPayForAnother.setSwitchChecked(true);
            ovPayForAnotherAmount.setValue(CommonUtil.decimalToString(bean.getPayAmount()));
            ovPayForAnotherName.setValue(bean.getPayName());
            ovPayForAnotherPhone.setValue(bean.getPayMobile());
            ovPayForAnotherCardType.showChooseValueByCode(bean.getPayCardType());
            ovPayForAnotherCardNumber.setValue(bean.getPayCardNumber());
            setCardIconVisibility(ovPayForAnotherCardNumber, bean.getPayCardType());
            ovPayForAnotherName.setIconVisibility(View.VISIBLE);
            // 是否需要签调配单
            if (!ObjectUtil.isEmpty(agecnySignFlag)) {
                // A hidden sign option is forced to "0" and the saved value is ignored.
                if ("0".equals(agecnySignFlag)) {
                    ovPayForAnotherSign.setVisibility(View.GONE);
                    ovPayForAnotherSign.showChooseValueByCode("0");
                } else {
                    ovPayForAnotherSign.setVisibility(View.VISIBLE);
                    ovPayForAnotherSign.showChooseValueByCode(bean.getIsAgencySign());
                }
            }
            ovCreditsAgency.showChooseValueByCode(bean.getIsCreditsAgency());

        } else {
            olPayForAnother.setSwitchChecked(false);
            // With the section off, a hidden sign option is still set to "0" so the value sent
            // matches the flag.
            if (!ObjectUtil.isEmpty(agecnySignFlag) && "0".equals(agecnySignFlag)) {
                ovPayForAnotherSign.setVisibility(View.GONE);
                ovPayForAnotherSign.showChooseValueByCode("0");
            }
        }

        // Pick-up details are filled only when pick-up by someone else was saved.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsAgencyDelivery())) {
            olPickUp.setSwitchChecked(true);
            ovPickUpName.setValue(bean.getDeliverName());
            ovPickUpPhone.setValue(bean.getDeliverMobile());
            ovPickUpCardType.showChooseValueByCode(bean.getDeliverCardType());
            ovPickUpCardNumber.setValue(bean.getDeliverCardNumber());
            setCardIconVisibility(ovPickUpCardNumber, bean.getDeliverCardType());
            ovPickUpRelation.showChooseValueByCode(bean.getDeliverRelation());

            ovPickUpReason.setValue(bean.getDeliverReason());

        } else {
            olPickUp.setSwitchChecked(false);
        }
    }

    /**
     * Restores insurance and license sections; restricted-driver data is shown only when
     * restrictFlag is "1" and the saved order marks the car as restricted.
     */
    private void showSalesAgent(OrderDetailEntity.OrderSalesAgent agent) {
        if (!ObjectUtil.isEmpty(agent) && BooleanEnum.isTrue(agent.getIsInsure())) {
            olInsurance.setSwitchChecked(true);
            ovPredictInsuranceAmount.setValue(CommonUtil.decimalToString(agent.getInsureAmount()));
        } else {
            olInsurance.setSwitchChecked(false);
        }
        if (!ObjectUtil.isEmpty(agent) && BooleanEnum.isTrue(agent.getIsLicense())) {
            olVehicleLicense.setSwitchChecked(true);
            // The checked state stands for a gifted license fee, which decides where the fee is
            // counted.
            olVehicleLicense.setChecked(BooleanEnum.isTrue(agent.getIsLicenseGift()));
            ovVehicleLicenseCity.setValue(agent.getLicensePlace());
            ovVehicleLicenseFee.setValue(CommonUtil.decimalToString(agent.getLicenseAmount()));
            ovVehicleLicenseDeposit.setValue(CommonUtil.decimalToString(agent.getLicenseDeposit()));
            ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(agent.getLicenseCost()));
            // Only "1" shows the restriction picker here; any other value hides the picker and its
            // four fields.
            if ("1".equals(restrictFlag)) {
                ovVehicleLicenseIsRestrict.showChooseValueByCode(agent.getIsRestrict());
                boolean isRestrict = BooleanEnum.isTrue(agent.getIsRestrict());
                ovVehicleLicenseName.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicensePhone.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseCardType.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseCardNumber.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseIsRestrict.showLine(isRestrict);
                if (isRestrict) {
                    ovVehicleLicenseName.setValue(agent.getRestrictName());
                    ovVehicleLicensePhone.setValue(agent.getRestrictMobile());
                    ovVehicleLicenseCardType.showChooseValueByCode(agent.getRestrictCardType());
                    ovVehicleLicenseCardNumber.setValue(agent.getRestrictCardNumber());
                    setCardIconVisibility(ovVehicleLicenseCardNumber, agent.getRestrictCardType());
                }
            } else {
                ovVehicleLicenseIsRestrict.setVisibility(View.GONE);
                ovVehicleLicenseName.setVisibility(View.GONE);
                ovVehicleLicensePhone.setVisibility(View.GONE);
                ovVehicleLicenseCardType.setVisibility(View.GONE);
                ovVehicleLicenseCardNumber.setVisibility(View.GONE);
            }
        } else {
            olVehicleLicense.setSwitchChecked(false);
            // With the license section off, the picker is hidden only when the flag is "0".
            if ("0".equals(restrictFlag)) {
                ovVehicleLicenseIsRestrict.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any non-empty mortgage block turns the section on; there is no separate yes/no field for it.
     */
    private void showMortgage(OrderDetailEntity.OrderMortgage mortgage) {
        if (!ObjectUtil.isEmpty(mortgage)) {
            olMortgage.setSwitchChecked(true);
            ovFinancialOrganization.showChooseValueByCode(mortgage.getBankName());
            // Periods are built from the institution just chosen, before the saved period code is
            // looked up.
            setMortgageLoanPeriod();
            ovDownPayment.setValue(CommonUtil.decimalToString(mortgage.getDownPayment()));
            ovLoanAmount.setValue(CommonUtil.decimalToString(mortgage.getLoansPrice()));
            ovMortgageLoanPeriod.showChooseValueByCode(mortgage.getPeriodsCode());
            ovMortgageFee.setValue(CommonUtil.decimalToString(mortgage.getPledgeRegisterPrice()));
            ovFirstMonthlyPrice.setValue(CommonUtil.decimalToString(mortgage.getFirstMonthlyPrice()));
        } else {
            olMortgage.setSwitchChecked(false);
        }
    }

    /**
     * Restores the replace section; the UCC price field is filled only when its flag is "1".
     */
    private void showReplace(OrderDetailEntity.OrderReplaceRes res) {
        if (!ObjectUtil.isEmpty(res) && res.isReplace()) {
            olReplace.setSwitchChecked(true);
            ovReplaceType.showChooseValueByCode(res.getReplaceType());
            ovReplaceCarType.setValue(res.getReplaceModel());
            ovReplaceDeposit.setValue(CommonUtil.decimalToString(res.getReplaceSubsidy()));
            ovReplaceTotal.setValue(CommonUtil.decimalToString(res.getReplaceTotal()));
            ovReplaceContractNumber.setValue(res.getReplaceContractNo());
            ovSecondHandDealPrice.setValue(CommonUtil.decimalToString(res.getSecondHandDealPrice()));
            ovSecondHandReplaceSubsidy.setValue(CommonUtil.decimalToString(res.getSecondHandReplaceSubsidy()));
            if (!ObjectUtil.isEmpty(secondHandUccPriceFlag)) {
                if ("1".equals(secondHandUccPriceFlag)) {
                    ovSecondHandUccPrice.setVisibility(View.VISIBLE);
                    ovSecondHandUccPrice.setValue(CommonUtil.decimalToString(res.getSecondHandUccPrice()));
                } else {
                    ovSecondHandUccPrice.setVisibility(View.GONE);
                }
            }
        } else {
            olReplace.setSwitchChecked(false);
            if (!ObjectUtil.isEmpty(secondHandUccPriceFlag)) {
                if ("1".equals(secondHandUccPriceFlag)) {
                    ovSecondHandUccPrice.setVisibility(View.VISIBLE);
                } else {
                    ovSecondHandUccPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Restores appreciation rows as adapter entities. Without a deal package, package rows
     * (dealFlag 1) are dropped first, and any package row left locks the switch.
     */
    private void showAppreciation(List<OrderDetailEntity.OrderAppreciation> list) {
        // 无成交套餐时去掉套餐内的增值项目
        if (!ovDealPackage.hasDealPackage()) {
            // Example: with no deal package, rows with dealFlag 1, 0, 1 reduce to the single
            // dealFlag 0 row.
            list = list.stream().filter(appreciation -> appreciation.isDealFlag() != 1).collect(Collectors.toList());
        }
        if (!ObjectUtil.isEmpty(list)) {
            olAppreciationItem.setSwitchChecked(true);
            ovAppreciationItem.getAdapter().setDisplayData(list.stream().map(appreciation -> {
                OrderConfigResEntity.AppreciationRateResEntity entity = new OrderConfigResEntity.AppreciationRateResEntity();
                entity.setAppreciationId(appreciation.getAppreciationId());
                entity.setAppreciationName(appreciation.getAppreciationName());
                entity.setIsGift(appreciation.getIsGift());
                entity.setAppreciationPrice(CommonUtil.decimalToString(appreciation.getAppreciationPrice()));
                entity.setAppreciationRateId(appreciation.getAppreciationRateId());
                entity.setOnlineSales(appreciation.getOnlineSales());
                entity.setDealFlag(appreciation.isDealFlag());
                if (appreciation.isDealFlag() == 1) {
                    olAppreciationItem.setSwitchEnabled(false);
                }
                return entity;
            }).collect(Collectors.toList()));
        } else {
            olAppreciationItem.setSwitchChecked(false);
        }
    }

    private void showOtherIncome(BigDecimal decimal) {
        ovOtherIncome.setNumber(decimal);
    }

    private void showOptionalCost(BigDecimal decimal) {
        ovOptionalCost.setNumber(decimal);
    }

    private void showGoPrice(BigDecimal decimal) {
        ovGoPrice.setNumber(decimal);
    }

    private void showExclusivePrice(BigDecimal decimal) {
        ovExclusivePrice.setNumber(decimal);
    }

    private void showDepositPrice(BigDecimal decimal) {
        ovDeposit.setNumber(decimal);
    }

    private void showMortgageDeposit(BigDecimal decimal) {
        ovMortgageDeposit.setNumber(decimal);
    }

    private void showBoutiqueShopMember(BigDecimal decimal) {
        ovBoutiqueShopMember.setNumber(decimal);
    }

    private void showVIPService(String code, String name, BigDecimal price) {
        ovVIPService.setVipData(code, name, price);
    }

    /**
     * Splits saved boutique rows: dealFlag 2 rows are preset-package items and go to the fixed
     * list only when a preset package id exists; the others go to the main list.
     */
    private void showBoutique(List<OrderDetailEntity.OrderBoutique> list) {
        if (!ObjectUtil.isEmpty(list)) {
            olBoutiqueInfo.setSwitchChecked(true);
            if (!ovDealPackage.hasDealPackage()) {
                list = list.stream().filter(boutique -> boutique.isDealFlag() != 1).collect(Collectors.toList());
            }
            // 普通精品（dealFlag 为 2 的精品单独显示在固定列表中）
            List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> displayList = list.stream()
                .filter(boutique -> boutique.getDealFlag() != 2).map(boutique -> {
                    OrderConfigResEntity.BoutiqueGrossInfoResEntity entity = new OrderConfigResEntity.BoutiqueGrossInfoResEntity();
                    entity.setId(boutique.getBoutiqueId());
                    entity.setBoutiqueCount(CommonUtil.decimalToString(boutique.getBoutiqueCount()));
                    entity.setBoutiqueName(boutique.getBoutiqueName());
                    entity.setSalePrice(boutique.getBoutiquePrice());
                    entity.setCostPrice(boutique.getCostPrice());
                    entity.setIsGift(boutique.getIsGift());
                    entity.setDealFlag(boutique.getDealFlag());
                    if (boutique.isDealFlag() == 1) {
                        olBoutiqueInfo.setSwitchEnabled(false);
                    }
                    // A merged-invoice value of "1" replaces the gift value on the entity.
                    if ("1".equals(boutique.getIsMergeInvoice())) {
                        entity.setIsGift(boutique.getIsMergeInvoice());
                    }
                    entity.setComboPrice(boutique.getComboPrice());
                    return entity;
                }).collect(Collectors.toList());
            // Rows with dealFlag 1 remain in the main list when a deal package exists, and they
            // lock the switch.
            ovBoutiqueInfo.getAdapter().setDisplayData(displayList);
            if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
                List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> fixedList = list.stream()
                    .filter(boutique -> boutique.getDealFlag() == 2).map(boutique -> {
                        OrderConfigResEntity.BoutiqueGrossInfoResEntity entity = new OrderConfigResEntity.BoutiqueGrossInfoResEntity();
                        entity.setId(boutique.getBoutiqueId());
                        entity.setBoutiqueCount(CommonUtil.decimalToString(boutique.getBoutiqueCount()));
                        entity.setBoutiqueName(boutique.getBoutiqueName());
                        entity.setSalePrice(boutique.getBoutiquePrice());
                        entity.setCostPrice(boutique.getCostPrice());
                        entity.setDealFlag(boutique.getDealFlag());
                        entity.setComboPrice(boutique.getComboPrice());
                        if ("1".equals(boutique.getIsMergeInvoice())) {
                            entity.setIsGift(boutique.getIsMergeInvoice());
                        }
                        return entity;
                    }).collect(Collectors.toList());
                ovBoutiqueInfo.getFixedAdapter().setData(fixedList);
            }
        } else {
            olBoutiqueInfo.setSwitchChecked(false);
        }
    }

    /**
     * Builds the loan-period dropdown from the chosen institution. The element check makes the
     * unchecked cast valid; an empty or different list leaves the periods unchanged.
     */
    @SuppressWarnings("unchecked")
    private void setMortgageLoanPeriod() {
        CodeMasterEntity codeData = ovFinancialOrganization.getCodeData();
        // getOther is typed as Object, so the list and its first element are checked before
        // casting.
        if (!ObjectUtil.isEmpty(codeData.getOther()) && codeData.getOther() instanceof List
                && !((List<?>) codeData.getOther()).isEmpty()
                && ((List<?>) codeData.getOther()).get(0) instanceof OrderConfigResEntity.FinancialInstitutionEntity) {
            List<OrderConfigResEntity.FinancialInstitutionEntity> institutions =
                (List<OrderConfigResEntity.FinancialInstitutionEntity>) codeData.getOther();
            // Each rate entry becomes a period entry whose other field holds the interest rate;
            // getParams_2 reads it back together with gross type, fixed gross and financial rate.
            ovMortgageLoanPeriod.setChooseData(institutions.stream().map(institution -> {
                CodeMasterEntity period = new CodeMasterEntity();
                period.setCode(institution.getPeriodCode());
                period.setName(String.valueOf(institution.getPeriodValue()));
                period.setOther(institution.getInterestRate());
                period.setFixGross(institution.getFixGross());
                period.setFinancialRate(institution.getFinancialRate());
                period.setGrossType(institution.getGrossType());
                return period;
            }).collect(Collectors.toList()));
        }
    }

    /**
     * Fetches the detail of the tapped VIP service for this order and shop and shows it in a
     * bottom list dialog.
     */
    private void getVipServiceDetail(String serviceId) {
        Map<String, String> param = new HashMap<>();
        param.put("orderUid", orderUid);
        param.put("serviceId", serviceId);
        param.put("shopCode", shopCode);
        loading.show();
        loader.getVipServiceDetail(param).subscribe(data -> {
            loading.dismiss();
            showVipServiceDetailDialog(data);
        }, error -> {
            loading.dismiss();
            Log.e("异常信息", String.valueOf(error.getMessage()));
        });
    }

    private void showVipServiceDetailDialog(List<OrderVipServiceDetailEntity> list) {
        new ListBottomDialog(this, new OrderVipServiceDialogAdapter(list), getString(R.string.vip_service_info_detail))
                .show();
    }

    /**
     * Purchase tax = price ÷ 1.13 rounded to 2 places, times the rate, ÷ 100, rounded to 2 places.
     * Example: 113,000 at 10 gives 100,000.00 × 10 ÷ 100 = 10,000.00; dividing by 100 always ends,
     * so no scale is needed there.
     */
    private void calculateSurtax(BigDecimal price, BigDecimal rate) {
        // 购置税 = 不含税价(售价 / 1.13) × 税率(%)
        BigDecimal surtax = price.divide(new BigDecimal("1.13"), 2, BigDecimal.ROUND_HALF_UP).multiply(rate)
                .divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Sets both the raw value and the yuan text on the tax view.
        ovSurtax.setValue(CommonUtil.decimalToString(surtax), CommonUtil.getYuanValue(surtax));
        // The new tax is passed directly instead of being read back from the view, and counts only
        // while the purchase section is open.
        calculateContractTotal(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                olPurchaseItem.isSwitchOpen() ? surtax : BigDecimal.ZERO, ovMortgageService.getNumber(),
                ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                ovVehicleLicenseDeposit.getNumber(),
                olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
    }

    /**
     * Lists open receipts for the customer or payer; it needs a customer name or an open payer
     * section with a name, and an empty result only shows a toast.
     */
    private void getRelatedReceipt() {
        // Example: empty customer name with the payer section closed shows the "no name" message
        // and sends nothing.
        if (ObjectUtil.isEmpty(ovCustomName.getValue())
            && (!olPayForAnother.isSwitchOpen() || ObjectUtil.isEmpty(ovPayForAnotherName.getValue()))) {
            Toast.makeText(this, R.string.related_receipt_error_no_name_message, Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            param.put("orderUid", orderUid);
            loading.show();
            loader.getRelatedReceipt(param)
                .subscribe(data -> {
                    if (ObjectUtil.isEmpty(data)) {
                        Toast.makeText(this, R.string.related_receipt_error_no_data_message, Toast.LENGTH_LONG).show();
                    } else {
                        showRelatedReceipt(data);
                    }
                    loading.dismiss();
                }, error -> {
                    loading.dismiss();
                    Log.e("异常信息", String.valueOf(error.getMessage()));
                });
        }
    }

    /**
     * Type 0 watches a name field paired with its phone field and type 1 the reverse, so either
     * edit can complete the match against the deposit order.
     */
    private void initGoWatcher() {
        // 第一个参数：0 为姓名输入，1 为电话输入
        ovCustomNameGoWatcher = new OnGoInputWatcher(
            0, ovCustomName, ovCustomPhone, goOrder);
        ovCustomPhoneGoWatcher = new OnGoInputWatcher(
            1, ovCustomPhone, ovCustomName, goOrder);
        ovPayForAnotherNameGoWatcher = new OnGoInputWatcher(
            0, ovPayForAnotherName, ovPayForAnotherPhone, goOrder);
        ovPayForAnotherPhoneGoWatcher = new OnGoInputWatcher(
            1, ovPayForAnotherPhone, ovPayForAnotherName, goOrder);
    }

    /**
     * Adds the current watcher instances; callers remove the old ones first.
     */
    private void setGoWatcher() {
        ovCustomName.addTextChangedListener(ovCustomNameGoWatcher);
        ovCustomPhone.addTextChangedListener(ovCustomPhoneGoWatcher);
        ovPayForAnotherName.addTextChangedListener(ovPayForAnotherNameGoWatcher);
        ovPayForAnotherPhone.addTextChangedListener(ovPayForAnotherPhoneGoWatcher);
    }

    /**
     * Used before programmatic value changes, such as the swap, so the watchers do not lock fields
     * while values move.
     */
    private void removeGoWatcher() {
        ovCustomName.removeTextChangedListener(ovCustomNameGoWatcher);
        ovCustomPhone.removeTextChangedListener(ovCustomPhoneGoWatcher);
        ovPayForAnotherName.removeTextChangedListener(ovPayForAnotherNameGoWatcher);
        ovPayForAnotherPhone.removeTextChangedListener(ovPayForAnotherPhoneGoWatcher);
    }


    //小票关联的弹框
    private void showRelatedReceipt(List<RelatedReceiptEntity> list) {
        // Picking a receipt links it and copies its name, phone, card type and number into the
        // customer fields; the adapter highlights the previously linked receipt.
        new ListDialog<RelatedReceiptEntity>(this, getString(R.string.related_receipt_dialog_title), list,
                new RelatedReceiptAdapter(this, list, relatedReceiptData), (relatedReceiptData, index, list1) -> {
            this.relatedReceiptData = relatedReceiptData;
            txtRelatedReceipt.setText(String.format("%s/%s", relatedReceiptData.getCustomerName(),
                    CommonUtil.getYuanValue(this.relatedReceiptData.getReceiptPrice())));
            ovCustomName.setValue(this.relatedReceiptData.getCustomerName());
            ovCustomPhone.setValue(this.relatedReceiptData.getCustomerPhone());
            ovCustomCardType.showChooseValueByCode(this.relatedReceiptData.getIdCardType());
            orderPictureType = this.relatedReceiptData.getIdCardType();
            ovCustomCardNumber.setValue(this.relatedReceiptData.getCardNo());
            setCardIconVisibility(ovCustomCardNumber, this.relatedReceiptData.getIdCardType());
        }).show();
    }


    /**
     * Sends the fixed preset items to the server and calls listener only when it reports no
     * change; a reported change shows a tip and stops there, and a failed request only logs, so
     * save or submit is not run.
     */
    private void preBoutiqueCompare(View.OnClickListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", materielVin);
        map.put("shopCode", shopCode);
        // Each fixed item sends its typed sale price, so edits to a preset price are part of the
        // comparison.
        map.put("preBoutiqueInfoList", ((List<OrderConfigResEntity.BoutiqueGrossInfoResEntity>) ovBoutiqueInfo.getFixedAdapter().getData()).stream().map(boutiqueEntity -> {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("boutiqueId", boutiqueEntity.getId());
            map1.put("boutiqueName", boutiqueEntity.getBoutiqueName());
            map1.put("boutiqueCount", boutiqueEntity.getBoutiqueCount());
            map1.put("boutiquePrice", boutiqueEntity.getSalePriceInput());
            return map1;
        }).collect(Collectors.toList()));
        loader.preBoutiqueCompare(map).subscribe(entity -> {
            if (BooleanEnum.isTrue(entity.getIsChange())) {
                Dialog dialog = CustomDialogUtil.createTipOfOneBtn(this, true, "提示", "内容已修改",
                        "确认", new UserWatchPriceDialog(entity) {
                            @Override
                            public void OkClicked(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // The listener is used only as a callback here, so the view argument is null.
                listener.onClick(null);
            }
        },e->{
            Log.e("异常信息",String.valueOf(e.getMessage()));
        });

    }

    /**
     * Records which fields the next OCR result fills and opens the chooser. The targets live in
     * activity fields, so only the latest tapped icon is filled.
     */
    private class OnCaptureIdCardListener implements View.OnClickListener {
        private OrderItemView ovCardNumber, ovUserName;
        private OrderItemMultiEditView ovAddress;

        public OnCaptureIdCardListener(OrderItemView ovCardNumber, OrderItemView ovUserName, OrderItemMultiEditView ovAddress) {
            this.ovCardNumber = ovCardNumber;
            this.ovUserName = ovUserName;
            this.ovAddress = ovAddress;
        }

        @Override
        public void onClick(View v) {
            ovCardNumberTakePicture = ovCardNumber;
            ovAddressTakePicture = ovAddress;
            ovUserNameTakePicture = ovUserName;
            chooseIdCard();
        }
    }

    //进入编辑时监听文本框内变化
    private class OnGoInputWatcher implements TextWatcher {
        /**
         * 0 means this watcher sits on a name field, any other value means a phone field; the
         * comparison swaps sides to match.
         */
        private int type;
        private OrderItemView self, another;
        private ZSGoOrderListEntity goOrder;

        public OnGoInputWatcher(int type, OrderItemView self, OrderItemView another, ZSGoOrderListEntity goOrder) {
            this.type = type;
            this.self = self;
            this.another = another;
            this.goOrder = goOrder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Once name and phone both match the deposit order, both fields are disabled; the
            // watcher never re-enables them.
            if (type == 0) {
                if (goOrder.getCustomerName().equals(self.getValue()) && goOrder.getCustomerPhone().equals(another.getValue())) {
                    self.setEnabled(false);
                    another.setEnabled(false);
                }
            } else {
                if (goOrder.getCustomerName().equals(another.getValue()) && goOrder.getCustomerPhone().equals(self.getValue())) {
                    self.setEnabled(false);
                    another.setEnabled(false);
                }
            }
        }
    }

    /**
     * Swaps invoice customer and payer after a confirm dialog. Only-customer data moves to the
     * payer (opening that section), only-payer data moves to the customer, and data on both sides
     * is exchanged. Empty card types default to "01".
     */
    private class OnCustomerNameChangeListener implements View.OnClickListener {
        public OnCustomerNameChangeListener() {

        }

        @Override
        public void onClick(View v) {
            // At least one side must hold data; a closed payer section counts as empty.
            if (!checkCustomerInfo() && !checkPayForAnotherInfo()) {
                Toast.makeText(OrderEditActivity.this, "请填写开票客户或代付客户信息", Toast.LENGTH_SHORT).show();
            } else {
                dialog = CustomDialogUtil.createTip(OrderEditActivity.this, "提示信息", "是否互换开票客户与代付客户信息？", "确认", "取消",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void ok(Dialog dialog) {
                                // Watchers are removed before values move so the intermediate
                                // states do not lock fields.
                                removeGoWatcher();
                                boolean customNameEnabled = ovCustomName.isEnabled();
                                boolean customPhoneEnabled = ovCustomPhone.isEnabled();
                                boolean payForAnotherNameEnabled = ovPayForAnotherName.isEnabled();
                                boolean payForAnotherPhoneEnabled = ovPayForAnotherPhone.isEnabled();
                                // Enabled states are captured first so they can follow the data to
                                // the other side afterwards.
                                if (checkCustomerInfo() && !checkPayForAnotherInfo()) {
                                    olPayForAnother.setSwitchChecked(true);
                                    ovPayForAnotherName.setValue(ObjectUtil.isEmpty(ovCustomName.getValue()) ? "" :
                                            ovCustomName.getValue());
                                    ovPayForAnotherPhone.setValue(ObjectUtil.isEmpty(ovCustomPhone.getValue()) ? "" :
                                            ovCustomPhone.getValue());
                                    ovPayForAnotherCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovCustomCardType.getCode()) ? "01" :
                                            ovCustomCardType.getCode());
                                    ovPayForAnotherCardNumber.setValue(ObjectUtil.isEmpty(ovCustomCardNumber.getValue()) ? "" :
                                            ovCustomCardNumber.getValue());
                                    ovPayForAnotherAmount.setSelection();
                                    ovCustomName.setValue("");
                                    ovCustomPhone.setValue("");
                                    ovCustomCardType.showChooseValueByCode("01");
                                    ovCustomCardNumber.setValue("");
                                } else if (!checkCustomerInfo() && checkPayForAnotherInfo()) {
                                    ovCustomName.setValue(ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) ? "" :
                                            ovPayForAnotherName.getValue());
                                    ovCustomPhone.setValue(ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) ? "" :
                                            ovPayForAnotherPhone.getValue());
                                    ovCustomCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovPayForAnotherCardType.getCode()) ? "01" :
                                            ovPayForAnotherCardType.getCode());
                                    ovCustomCardNumber.setValue(ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()) ? "" :
                                            ovPayForAnotherCardNumber.getValue());
                                    ovPayForAnotherName.setValue("");
                                    ovPayForAnotherPhone.setValue("");
                                    ovPayForAnotherCardType.showChooseValueByCode("01");
                                    ovPayForAnotherCardNumber.setValue("");
                                } else {
                                    // The customer values are saved in locals before being
                                    // overwritten, so the exchange loses nothing.
                                    String customName = ObjectUtil.isEmpty(ovCustomName.getValue()) ? "" :
                                            ovCustomName.getValue();
                                    String customPhone = ObjectUtil.isEmpty(ovCustomPhone.getValue()) ? "" :
                                            ovCustomPhone.getValue();
                                    String customCardType = ObjectUtil.isEmpty(ovCustomCardType.getCode()) ? "01" :
                                            ovCustomCardType.getCode();
                                    String customCardNumber = ObjectUtil.isEmpty(ovCustomCardNumber.getValue()) ? "" :
                                            ovCustomCardNumber.getValue();
                                    ovCustomName.setValue(ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) ? "" :
                                            ovPayForAnotherName.getValue());
                                    ovCustomPhone.setValue(ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) ? "" :
                                            ovPayForAnotherPhone.getValue());
                                    ovCustomCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovPayForAnotherCardType.getCode()) ? "01" :
                                            ovPayForAnotherCardType.getCode());
                                    ovCustomCardNumber.setValue(ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()) ? "" :
                                            ovPayForAnotherCardNumber.getValue());
                                    ovPayForAnotherName.setValue(customName);
                                    ovPayForAnotherPhone.setValue(customPhone);
                                    ovPayForAnotherCardType.showChooseValueByCode(customCardType);
                                    ovPayForAnotherCardNumber.setValue(customCardNumber);
                                }
                                // With a deposit order the lock states swap along with the data
                                // and the watchers are re-added; without one they stay removed.
                                if (!ObjectUtil.isEmpty(goOrder)) {
                                    ovCustomName.setEnabled(payForAnotherNameEnabled);
                                    ovCustomPhone.setEnabled(payForAnotherPhoneEnabled);
                                    ovPayForAnotherName.setEnabled(customNameEnabled);
                                    ovPayForAnotherPhone.setEnabled(customPhoneEnabled);
                                    setGoWatcher();
                                }
                                Toast.makeText(OrderEditActivity.this, "操作成功！", Toast.LENGTH_SHORT).show();
                                OrderEditActivity.this.dialog.dismiss();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                OrderEditActivity.this.dialog.dismiss();
                            }

                            @Override
                            public void submit(String str) {
                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * 关联小票列表的适配器
     */
    private class RelatedReceiptAdapter extends ListDialog.ListDialogAdapter<RelatedReceiptEntity> {
        /**
         * Row adapter for the receipt list, reusing row views through a holder. The receipt whose
         * uid equals the currently linked receipt is drawn in the accent colour and all others in
         * the normal text colour.
         */
        private Context context;
        private RelatedReceiptEntity selectedData;

        public RelatedReceiptAdapter(Context context, List<RelatedReceiptEntity> data, RelatedReceiptEntity selectedData) {
            super(data);
            this.context = context;
            this.selectedData = selectedData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A new row is inflated only when no recycled view is given; the holder is stored as
            // the view's tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_related_receipt, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            RelatedReceiptEntity rowData = (RelatedReceiptEntity) getItem(position);
            holder.txtRelatedReceiptName.setText(rowData.getCustomerName());
            // Card numbers are masked for display; the full value stays in the entity.
            holder.txtRelatedReceiptCardNumber.setText(CommonUtil.idCardNumberMask(rowData.getCardNo()));
            holder.txtRelatedReceiptAmount.setText(CommonUtil.getYuanValue(rowData.getReceiptPrice()));
            // Both colour branches set every text view, so a recycled row never keeps the
            // highlight of another receipt.
            if (!ObjectUtil.isEmpty(selectedData) && selectedData.getReceiptUid().equals(rowData.getReceiptUid())) {
                holder.txtRelatedReceiptNameTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptCardNumberTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptCardNumber.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptAmountTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptAmount.setTextColor(getResources().getColor(R.color.text_accent));
            } else {
                holder.txtRelatedReceiptNameTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptCardNumberTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptCardNumber.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptAmountTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptAmount.setTextColor(getResources().getColor(R.color.text_3));
            }
            return convertView;
        }

        /**
         * Caches the six text views of a row so getView avoids repeated findViewById calls.
         */
        class Holder {
            TextView txtRelatedReceiptNameTitle, txtRelatedReceiptName,
                    txtRelatedReceiptCardNumberTitle, txtRelatedReceiptCardNumber,
                    txtRelatedReceiptAmountTitle, txtRelatedReceiptAmount;

            public Holder(View view) {
                txtRelatedReceiptNameTitle = view.findViewById(R.id.txt_related_receipt_name_title);
                txtRelatedReceiptName = view.findViewById(R.id.txt_related_receipt_name);
                txtRelatedReceiptCardNumberTitle = view.findViewById(R.id.txt_related_receipt_card_number_title);
                txtRelatedReceiptCardNumber = view.findViewById(R.id.txt_related_receipt_card_number);
                txtRelatedReceiptAmountTitle = view.findViewById(R.id.txt_related_receipt_amount_title);
                txtRelatedReceiptAmount = view.findViewById(R.id.txt_related_receipt_amount);

            }
        }
    }
}
