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

public class OrderEditActivity extends BaseActivity {

    private static final String TAG = "OrderEditActivity";
    /**
     * Request codes passed when launching the camera or gallery; onActivityResult matches on them,
     * so the two values must stay distinct.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1001;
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

    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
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
    @BindView(R.id.ol_order_info)
    OrderItemLayout olOrderInfo;
    @BindView(R.id.ov_order_date)
    OrderItemView ovOrderDate;
    @BindView(R.id.ov_custom_deal_type)
    OrderItemView ovCustomDealType;
    @BindView(R.id.ov_custom_sale_type)
    OrderItemView ovCustomSaleType;
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;
    @BindView(R.id.ov_go_price)
    OrderOtherView ovGoPrice;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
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
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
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
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_down_payment)
    OrderItemView ovDownPayment;
    @BindView(R.id.ov_front_money)
    OrderItemView ovFrontMoney;
    @BindView(R.id.txt_contract_total)
    TextView txtContractTotal;
    @BindView(R.id.ov_settle_way)
    OrderItemView ovSettleWay;
    @BindView(R.id.ov_credits_agency)
    OrderItemView ovCreditsAgency;
    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    @BindView(R.id.txt_related_receipt)
    TextView txtRelatedReceipt;

    /**
     * Fields below hold the state of the order being edited: the materiel passed in by intent,
     * price figures used in totals, and per-order flags.
     */
    private RelatedReceiptEntity relatedReceiptData;

    private QueryMaterielEntity.ResultBean materielData;

    private String materielId;

    private String materielCode;

    private String materielName;

    private String materielVin;

    private String orderUid;

    private String orderCode;

    private OrderDetailEntity orderDetail;

    /**
     * Running contract total; starts at zero so showContractTotal can render before any price is
     * loaded.
     */
    private BigDecimal contractTotal = BigDecimal.ZERO;

    private String msg;

    private BigDecimal standardPrice;

    private BigDecimal newCarCost;

    private BigDecimal detailNewCarCost;

    private BigDecimal detailBareNewCarCost;

    private BigDecimal bareCarCost;

    private BigDecimal easMaterielPrice;

    private BigDecimal easNewCarCost;

    BigDecimal gpOnePrice;

    BigDecimal rebateRate;

    private Dialog loading;

    Dialog dialog;

    private Dialog messageDialog;

    private MainLoader loader = new MainLoader();

    /**
     * Totals for appreciation items and boutique items, kept apart for bought and gifted lines;
     * all start at zero so sums are defined before data arrives.
     */
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;

    private BigDecimal appreciationTotalGift = BigDecimal.ZERO;

    private BigDecimal boutiqueInfoTotalBuy = BigDecimal.ZERO;

    private BigDecimal boutiqueInfoTotalGift = BigDecimal.ZERO;

    private ZSGoOrderListEntity goOrder;

    /**
     * Watchers attached to customer and pay-for-another fields only when a goOrder was passed in;
     * see initGoWatcher and setGoWatcher.
     */
    private TextWatcher ovCustomNameGoWatcher;

    private TextWatcher ovCustomPhoneGoWatcher;

    private TextWatcher ovPayForAnotherNameGoWatcher;

    private TextWatcher ovPayForAnotherPhoneGoWatcher;

    /**
     * 是否上锁 默认没锁
     */
    private boolean isLocked;

    private boolean isAfterSubmit;

    private boolean flag;

    private boolean syncStatus;

    /**
     * Set when the user picks a different materiel, so later steps can tell a changed vehicle from
     * the loaded one.
     */
    private boolean hasChangeMateriel = false;

    private String orderType;

    private String stockDayName;

    private String orderPictureType;

    private String shopCode;

    private String shopName;

    private String brandAnotherCode;

    private String brandAnotherName;

    private String priceUid;

    private String vipCashDepositFlag;

    private String vipServiceFlag;

    private String agecnySignFlag;

    private int boutiqueFlag;

    private String boutiqueShopMemberPriceFlag;

    private String exclusivePriceFlag;

    private String mortgageDepositPriceFlag;

    private String optionalContentFlag;

    private String otherPriceFlag;

    private String restrictFlag;

    private String secondHandUccPriceFlag;

    private String preBoutiquePackageId;

    private String businessFlag;

    private IsLoanDialog chooseIdCardDialog;

    /**
     * Index of the entry chosen in chooseIdCardDialog; it selects which picture source
     * checkPermission goes on to open.
     */
    private int chooseIdCardType = 0;

    private String idCardPhotoPath;

    /**
     * Target fields for text read from an ID card photo; ovAddressTakePicture is created in
     * onCreate, so it is never null once the activity is built.
     */
    private OrderItemView ovUserNameTakePicture;

    private OrderItemView ovCardNumberTakePicture;

    private OrderItemMultiEditView ovAddressTakePicture;

    /**
     * Builds the form. Whether this is a new order or an edit follows isUpdate(); an edit loads
     * the saved order, a new one loads materiel info and attaches listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand so ButterKnife can bind the fields before setContentView;
        // every @BindView field is null until this bind.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_order_edit, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        initBar(new NavigationBarModel().init("填写订单", false));
        ovAddressTakePicture = new OrderItemMultiEditView(this);
        materielId = getIntent().getStringExtra("materielId");
        materielCode = getIntent().getStringExtra("materielCode");
        materielName = getIntent().getStringExtra("materielName");
        materielVin = getIntent().getStringExtra("vin");
        orderType = getIntent().getStringExtra("orderType");
        stockDayName = getIntent().getStringExtra("stockDayName");
        // A missing or empty price extra becomes zero rather than null, so later BigDecimal sums
        // do not fail. A non-numeric string would throw NumberFormatException here.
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
        // The managed shop is used only when both its code and name are set; otherwise the first
        // org of the signed-in user is used, which needs a non-empty org list.
        if (!ObjectUtil.isEmpty(BaseApplication.manageShopCode) && !ObjectUtil.isEmpty(BaseApplication.manageShopName)) {
            shopCode = BaseApplication.manageShopCode;
            shopName = BaseApplication.manageShopName;
        } else {
            shopCode = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode();
            shopName = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgName();
        }
        // Same rule for the brand: both managed values or the user's first brand entry.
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
        // Only a new order gets today's date, the materiel header and goOrder prefills; an edited
        // order gets these from getOrderInfo.
        if (!isUpdate()){
            ovOrderDate.setValue(CommonUtil.dateFormat(new Date()));
            txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
            txtMaterielName.setText(materielName);
            txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));
            // Name and phone from the goOrder are locked so they stay the same as the source
            // record. A card number of "0" is treated as no card number and left blank.
            if (!ObjectUtil.isEmpty(goOrder)) {
                ovCustomName.setValue(goOrder.getCustomerName());
                ovCustomName.setEnabled(false);
                ovCustomPhone.setValue(goOrder.getCustomerPhone());
                ovCustomPhone.setEnabled(false);
                if (!ObjectUtil.isEmpty(goOrder.getCustomerCardNo()) && !"0".equals(goOrder.getCustomerCardNo())) {
                    ovCustomCardNumber.setValue(goOrder.getCustomerCardNo());
                }
                if (!ObjectUtil.isEmpty(goOrder.getCustomerSource())) {
                    ovCustomSource.setValue(goOrder.getCustomerSource());
                }
                // Watchers are created before they are attached, because setGoWatcher uses the
                // fields that initGoWatcher fills.
                initGoWatcher();
                setGoWatcher();
            }
        }

        // The yes/no choosers start at FALSE so they always hold a value, even if the user never
        // touches them.
        ovVehicleLicenseIsRestrict.setChooseData(CommonUtil.getBooleanList());
        ovVehicleLicenseIsRestrict.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        ovPayForAnotherSign.setChooseData(CommonUtil.getBooleanList());
        ovPayForAnotherSign.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        ovCreditsAgency.setChooseData(CommonUtil.getBooleanList());
        ovCreditsAgency.showChooseValueByCode(BooleanEnum.FALSE.getCode());
        // Leaving the page asks for confirmation with the exit text and closes the activity only
        // after the user confirms.
        setSafeMode(getString(R.string.exit_order_edit_dialog_text), () -> {
            finish();
        });

        addNumberListener();

        addCheckListener();

        showContractTotal();
        ovCustomName.setIconVisibility(View.VISIBLE);
        // The loading dialog shown here is dismissed by the load callbacks; both branches below
        // start a request.
        loading.show();
        if (isUpdate()) {
            getOrderInfo();
        } else {
            getMaterielInfo();
            // On a new order, listeners are attached only after the materiel request starts; an
            // edited order is left to set them up in its own load path.
            addListener();
        }

        // Choosing an entry stores its position and then checks permissions, which starts the
        // camera or gallery pick.
        chooseIdCardDialog = new IsLoanDialog(this, Arrays.asList(getResources().getStringArray(R.array.choose_id_card_list)),
                (o, position) -> {
                    chooseIdCardType = position;
                    checkPermission();
                    chooseIdCardDialog.dismiss();
                }, getString(R.string.choose_id_card_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results lead to OCR. A camera result carries no data and relies on idCardPhotoPath
        // set before launch; a gallery result resolves the path from the returned Uri and skips
        // OCR when that fails.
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
        loading.dismiss();
        llSubmit.setEnabled(true);
        // Any code other than "0" is a failure: show the message, and the page stays open with
        // submit enabled again.
        if (!response.getCode().equals("0")) {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("looklook", response.getMsg() + response.getMessage());
        // CLEAR_TOP with SINGLE_TOP brings back an existing OrderListActivity and removes screens
        // above it, instead of stacking a new list.
        Intent intent = new Intent(OrderEditActivity.this, OrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    };

    /**
     * 保存监听
     */
    private Consumer<OrderSaveEntity> onSaveNext = response -> {
        loading.dismiss();
        if (!response.getCode().equals("0")) {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        // After a save the server's uid and code replace the local ones, so isUpdate() turns true
        // and the reload fetches the saved order.
        orderUid = response.getData().getOrderUid();
        orderCode = response.getData().getOrderCode();
        getOrderInfo();
    };

}
