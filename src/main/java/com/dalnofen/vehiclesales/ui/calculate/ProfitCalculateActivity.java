/*
 * Runs a profit estimate for one vehicle sale and keeps a live contract total on screen. The user
 * picks brand, car train, car type and vehicle model in a chain where each choice clears the
 * levels below and loads the next level's options; picking the vehicle model fetches its price,
 * banks, boutique and value-added lists and deal packages. Price-related edits recompute the
 * purchase tax in calculateSurtax, which always ends in calculateContractTotal. profitSubmit
 * gathers every view's parameters plus cached totals, sends them, fills the summary row from the
 * reply and opens ProfitCalculateResultActivity. A store config fetched once in onCreate supplies
 * tax rate and fee defaults and is reused by reset.
 */
package com.dalnofen.vehiclesales.ui.calculate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.EstimationConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.ProfitCalculateResultEntity;
import com.dalnofen.vehiclesales.data.entity.ProfitConfigInfoEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.AppreciationRateAdapter;
import com.dalnofen.vehiclesales.ui.adapter.BoutiqueGrossInfoAdapter;
import com.dalnofen.vehiclesales.ui.adapter.PreBoutiqueInfoAdapter;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 利润计算器：选择车辆与成交条件（付款方式、精品、增值服务等），提交测算后进入计算结果页
 */
public class ProfitCalculateActivity extends BaseActivity {
    private static final String TAG = "ProfitCalculateActivity";
    /**
     * 付款方式中"全款"的编码，其余选项的编码为银行名称
     */
    private static final String FULL_PAYMENT_CODE = "0";

    /**
     * Summary row: the contract total is redrawn by each calculateContractTotal call and
     * overwritten by the reply total after a submit; the other three show "-" until a submit
     * succeeds or the page is reset.
     */
    @BindView(R.id.txt_contract_total_amount)
    TextView txtContractTotalAmount;
    @BindView(R.id.txt_actual_create_profit)
    TextView txtActualCreateProfit;
    @BindView(R.id.txt_selling_price_profit)
    TextView txtSellingPriceProfit;
    @BindView(R.id.txt_delivery_percentage)
    TextView txtDeliveryPercentage;
    /**
     * Container whose getParam supplies the base submit fields and whose clear empties the form on
     * reset.
     */
    @BindView(R.id.ol_profit_calculate)
    OrderItemLayout olProfitCalculate;
    /**
     * Four-level cascade; getCarType sends the car-train code as brandCode and getVehicleModel
     * sends the car-type code as modelCode, so in request keys the levels are brandAnotherCode,
     * brandCode, modelCode and specificationCode.
     */
    @BindView(R.id.ov_brand)
    OrderItemView ovBrand;
    @BindView(R.id.ov_car_train)
    OrderItemView ovCarTrain;
    @BindView(R.id.ov_car_type)
    OrderItemView ovCarType;
    @BindView(R.id.ov_vehicle_model)
    OrderItemView ovVehicleModel;
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_negotiated_difference)
    OrderItemView ovNegotiatedDifference;
    @BindView(R.id.ov_factory_optional)
    OrderItemView ovFactoryOptional;
    /**
     * Option codes are FULL_PAYMENT_CODE or a bank name; each bank option carries its rate list in
     * other for setPeriodData.
     */
    @BindView(R.id.ov_payment_way)
    OrderItemView ovPaymentWay;
    @BindView(R.id.ov_period)
    OrderItemView ovPeriod;
    /**
     * Period and loan-rate rows are visible only while a bank is chosen; showPaymentWay toggles
     * both.
     */
    @BindView(R.id.ov_loan_rate)
    OrderItemPercentView ovLoanRate;
    @BindView(R.id.ov_insurance_amount)
    OrderItemView ovInsuranceAmount;
    @BindView(R.id.ov_vehicle_license_amount)
    OrderItemView ovVehicleLicenseAmount;
    @BindView(R.id.ov_perfect_handover_vehicle_amount)
    OrderItemView ovPerfectHandoverVehicleAmount;
    @BindView(R.id.ov_replace_subsidy_amount)
    OrderItemView ovReplaceSubsidyAmount;
    @BindView(R.id.ov_other_income)
    OrderItemView ovOtherIncome;
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    /**
     * Written by calculateSurtax and read back as a number by calculateContractTotal.
     */
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;
    /**
     * Each section's switch decides whether its buy total counts in the contract total; a deal
     * package can lock a switch on.
     */
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo;
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    @BindView(R.id.ov_appreciation_item)
    OrderItemListView ovAppreciationItem;

    private MainLoader loader = new MainLoader();
    private Dialog loading;
    /**
     * Store whose config and vehicle data are requested, also sent as shopCode on submit.
     */
    private String shopCode;
    /**
     * 门店利润测算配置，重置时用来恢复默认值
     */
    private ProfitConfigInfoEntity profitConfig;
    /**
     * 所选配置的车辆配置信息（价格编号等）
     */
    private EstimationConfigResEntity estimationConfig;
    /**
     * Replaced on every clearConfig and each vehicle model load; the deal package listener always
     * works on the current pair.
     */
    private BoutiqueGrossInfoAdapter boutiqueAdapter;
    private AppreciationRateAdapter appreciationAdapter;
    /**
     * Last totalBuy reported by each list view, kept so calculateContractTotal can add it without
     * asking the views.
     */
    private BigDecimal boutiqueTotalBuy = BigDecimal.ZERO;
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;
    /**
     * Last computed contract total, sent as orderTotalAmount; profitSubmit does not recompute it.
     */
    private BigDecimal contractTotal = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_profit_calculate, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        initBar(new NavigationBarModel().init(getString(R.string.profit_calculate_title), false));
        loading = CustomDialogUtil.createLoading(this);

        // The managed shop wins; otherwise the user's first own org is used.
        if (!ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
            shopCode = BaseApplication.manageShopCode;
        } else {
            shopCode = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode();
        }

        // Listeners and empty adapters exist before any request starts, so callbacks from
        // initBrand and getProfitConfigInfo find them ready.
        initListener();
        setEmptyAdapter();
        // Loan rows start hidden because no payment way is chosen yet.
        showPaymentWay(false);
        initBrand();
        // Runs without the loading dialog; until it returns, profitConfig is null and the tax rate
        // and fee rows are not filled from config.
        getProfitConfigInfo();
    }

    @OnClick({R.id.btn_reset, R.id.btn_profit_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                resetPage();
                break;
            case R.id.btn_profit_calculate:
                profitSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 品牌、车系、车型、配置逐级选择；上级变化时清空下级
     */
    private void initListener() {
        // A new brand clears train, type and model plus all vehicle data before loading the trains
        // for that brand.
        ovBrand.setOnPickerListener((code, value) -> {
            clearMateriel(ovCarTrain);
            getCarTrain(code);
        });
        ovCarTrain.setOnPickerListener((code, value) -> {
            clearMateriel(ovCarType);
            getCarType(code);
        });
        ovCarType.setOnPickerListener((code, value) -> {
            clearMateriel(ovVehicleModel);
            getVehicleModel(code);
        });
        // Only the last level triggers a vehicle data request, using the codes of all four levels.
        ovVehicleModel.setOnPickerListener((code, value) -> getProfitInfo());

        // Choosing a bank offers its loan periods; full payment hides the loan rows.
        ovPaymentWay.setOnPickerListener((code, value) -> {
            // Periods belong to one bank, so they are cleared on any payment change, including a
            // switch to full payment.
            ovPeriod.clear();
            boolean isLoan = !FULL_PAYMENT_CODE.equals(code);
            showPaymentWay(isLoan);
            if (isLoan) {
                setPeriodData();
            }
        });

        // Discount and tax rate change the tax, which then updates the total; the other inputs
        // only affect the total.
        ovNegotiatedDifference.setOnNumberChangeListener(number -> calculateSurtax());
        ovSurtaxRate.setOnNumberChangeListener(number -> calculateSurtax());
        ovFactoryOptional.setOnNumberChangeListener(number -> calculateContractTotal());
        ovVehicleLicenseAmount.setOnNumberChangeListener(number -> calculateContractTotal());
        ovPerfectHandoverVehicleAmount.setOnNumberChangeListener(number -> calculateContractTotal());
        ovOtherIncome.setOnNumberChangeListener(number -> calculateContractTotal());
        olBoutiqueInfo.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> calculateContractTotal());
        olAppreciationItem.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> calculateContractTotal());

        // Only totalBuy is used; the gift, cost and gross figures are ignored here.
        ovBoutiqueInfo.setOnTotalChangeListener((total, totalBuy, totalGift, costTotal, grossTotal) -> {
            boutiqueTotalBuy = totalBuy;
            calculateContractTotal();
        });
        ovAppreciationItem.setOnTotalChangeListener((total, totalBuy, totalGift, costTotal, grossTotal) -> {
            appreciationTotalBuy = totalBuy;
            calculateContractTotal();
        });

        // Items brought in by an earlier package (dealFlag 1) are removed before the new
        // package's items are added, so packages replace each other instead of stacking.
        ovDealPackage.setOnDealPackageChooseLister((boutiqueList, appreciationList, removeOld) -> {
            boutiqueAdapter.setDisplayData(boutiqueAdapter.getDisplayData().stream()
                    .filter(item -> item.isDealFlag() != 1).collect(Collectors.toList()));
            appreciationAdapter.setDisplayData(appreciationAdapter.getDisplayData().stream()
                    .filter(item -> item.isDealFlag() != 1).collect(Collectors.toList()));
            // Switches are unlocked first, so when removeOld is true the old package items are
            // gone and the user may close the sections again.
            olBoutiqueInfo.setSwitchEnabled(true);
            olAppreciationItem.setSwitchEnabled(true);
            // Example: a package with two boutique items and no value-added items turns the
            // boutique switch on and locks it, adds both items, and leaves the value-added switch
            // unlocked.
            if (!removeOld) {
                // While a package's items are present their section stays open.
                if (!ObjectUtil.isEmpty(boutiqueList)) {
                    olBoutiqueInfo.setSwitchChecked(true);
                    olBoutiqueInfo.setSwitchEnabled(false);
                    boutiqueAdapter.addDisplayData(boutiqueList, false);
                }
                if (!ObjectUtil.isEmpty(appreciationList)) {
                    olAppreciationItem.setSwitchChecked(true);
                    olAppreciationItem.setSwitchEnabled(false);
                    appreciationAdapter.addDisplayData(appreciationList, false);
                }
            }
        });
    }

    /**
     * 精品与增值列表先放空数据，选择配置后替换
     */
    private void setEmptyAdapter() {
        // Also run by clearConfig, so every clear discards earlier boutique and value-added lists
        // by building fresh empty adapters.
        boutiqueAdapter = new BoutiqueGrossInfoAdapter(this, new ArrayList<>(), 0, null);
        ovBoutiqueInfo.setAdapter(boutiqueAdapter);
        ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), 0, null));
        appreciationAdapter = new AppreciationRateAdapter(this, new ArrayList<>());
        ovAppreciationItem.setAdapter(appreciationAdapter);
    }

    /**
     * 品牌选项取当前用户的品牌；有默认管理品牌时直接选中并加载车系
     */
    private void initBrand() {
        List<ItemEntity> brandList = BaseApplication.userInfo.getData().getBrandList();
        if (ObjectUtil.isEmpty(brandList)) {
            // No brands means no options and no cascade; the method returns before touching the
            // picker.
            return;
        }
        ovBrand.setChooseData(brandList.stream().map(item -> {
            CodeMasterEntity entity = new CodeMasterEntity();
            entity.setCode(item.getCode());
            entity.setName(item.getName());
            return entity;
        }).collect(Collectors.toList()));
        // A default brand loads trains only if showChooseValueByCode actually selected it, checked
        // by comparing getCode; a code absent from the options loads nothing.
        if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode)) {
            ovBrand.showChooseValueByCode(BaseApplication.manageBrandAnotherCode);
            if (BaseApplication.manageBrandAnotherCode.equals(ovBrand.getCode())) {
                getCarTrain(ovBrand.getCode());
            }
        }
    }

    /**
     * Turns item lists into picker options; an empty or missing list gives an empty option list,
     * not null.
     */
    private List<CodeMasterEntity> toCodeMaster(List<ItemEntity> list) {
        return ObjectUtil.isEmpty(list) ? new ArrayList<>() : list.stream().map(item -> {
            CodeMasterEntity entity = new CodeMasterEntity();
            entity.setCode(item.getCode());
            entity.setName(item.getName());
            return entity;
        }).collect(Collectors.toList());
    }

    /**
     * Each level request sends the codes of every level above it, so a level's options depend on
     * the current upper choices.
     */
    private void getCarTrain(String brandAnotherCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandAnotherCode);
        loading.show();
        loader.seriesList(map).subscribe(list -> {
            loading.dismiss();
            ovCarTrain.setChooseData(toCodeMaster(list));
        }, this::onLoadError);
    }

    private void getCarType(String brandCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", ovBrand.getCode());
        map.put("brandCode", brandCode);
        loading.show();
        loader.modelList(map).subscribe(list -> {
            loading.dismiss();
            ovCarType.setChooseData(toCodeMaster(list));
        }, this::onLoadError);
    }

    private void getVehicleModel(String modelCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", ovBrand.getCode());
        map.put("brandCode", ovCarTrain.getCode());
        map.put("modelCode", modelCode);
        loading.show();
        loader.specificationList(map).subscribe(list -> {
            loading.dismiss();
            ovVehicleModel.setChooseData(toCodeMaster(list));
        }, this::onLoadError);
    }

    /**
     * 清空某一级及其下级的选择，并清空依赖配置的内容
     */
    private void clearMateriel(OrderItemView from) {
        // from must be one of the three listed views: indexOf gives -1 otherwise and get(-1)
        // throws. Example: from = ovCarType starts at index 1, clearing type and model but keeping
        // the train.
        List<OrderItemView> levels = new ArrayList<>();
        levels.add(ovCarTrain);
        levels.add(ovCarType);
        levels.add(ovVehicleModel);
        for (int i = levels.indexOf(from); i < levels.size(); i++) {
            levels.get(i).clear();
        }
        // Any change above the vehicle model invalidates the loaded vehicle data, so that is
        // cleared too.
        clearConfig();
    }

    /**
     * 清空随配置带入的价格、付款方式、套餐、精品与增值项目
     */
    private void clearConfig() {
        estimationConfig = null;
        ovMaterielPrice.setValue("");
        ovPaymentWay.clear();
        ovPeriod.clear();
        ovLoanRate.clear();
        showPaymentWay(false);
        ovDealPackage.setData(null);
        // Switches are unlocked before being turned off, since a deal package may have locked them
        // on.
        olBoutiqueInfo.setSwitchEnabled(true);
        olAppreciationItem.setSwitchEnabled(true);
        olBoutiqueInfo.setSwitchChecked(false);
        olAppreciationItem.setSwitchChecked(false);
        setEmptyAdapter();
        // The price is now empty, so tax and total are recomputed from the remaining inputs.
        calculateSurtax();
    }

    /**
     * 门店利润测算配置：购置税率、上牌费用、完美交车与成交套餐开关
     */
    private void getProfitConfigInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopCode", shopCode);
        // The config is cached so resetPage can restore its defaults without a new request.
        loader.getProfitConfigInfo(map).subscribe(config -> {
            profitConfig = config;
            showProfitConfig();
        }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
    }

    private void showProfitConfig() {
        if (ObjectUtil.isEmpty(profitConfig)) {
            return;
        }
        // Fills tax rate and licence fee from the store config, overwriting whatever the user
        // typed.
        ovSurtaxRate.setValue(CommonUtil.decimalToString(profitConfig.getParamFaxRate()));
        ovVehicleLicenseAmount.setValue(CommonUtil.decimalToString(profitConfig.getLicenseAmount()));
        // A flag of 1 turns the row on; a missing flag counts as off.
        boolean perfectDelivery = Integer.valueOf(1).equals(profitConfig.getPerfectDeliveryFlag());
        ovPerfectHandoverVehicleAmount.setVisibility(perfectDelivery ? View.VISIBLE : View.GONE);
        // A hidden perfect-delivery row gets an empty value and is also skipped by
        // calculateContractTotal.
        ovPerfectHandoverVehicleAmount.setValue(perfectDelivery ? CommonUtil.decimalToString(profitConfig.getPerfectDeliveryPrice()) : "");
        // The deal package row follows the same rule: flag 1 shows it, anything else or null hides
        // it.
        ovDealPackage.setVisibility(Integer.valueOf(1).equals(profitConfig.getDealPackageFlag()) ? View.VISIBLE : View.GONE);
        calculateSurtax();
    }

    /**
     * 所选配置的车辆配置：指导价、金融机构、精品、增值项目与成交套餐
     */
    private void getProfitInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopCode", shopCode);
        map.put("brandAnotherCode", ovBrand.getCode());
        map.put("brandCode", ovCarTrain.getCode());
        map.put("modelCode", ovCarType.getCode());
        map.put("specificationCode", ovVehicleModel.getCode());
        loading.show();
        loader.getProfitInfo(map).subscribe(data -> {
            loading.dismiss();
            showProfitInfo(data);
        }, this::onLoadError);
    }

    private void showProfitInfo(EstimationConfigResEntity data) {
        // Clearing first means an empty reply leaves no data from the previous vehicle model.
        clearConfig();
        if (ObjectUtil.isEmpty(data)) {
            return;
        }
        estimationConfig = data;
        ovMaterielPrice.setValue(CommonUtil.decimalToString(data.getMaterialPrice()), CommonUtil.getYuanValue(data.getMaterialPrice()));
        // Insurance is written only when present; clearConfig does not touch it, so otherwise the
        // row keeps its earlier value.
        if (!ObjectUtil.isEmpty(data.getInsuranceAmount())) {
            ovInsuranceAmount.setValue(CommonUtil.decimalToString(data.getInsuranceAmount()));
        }

        // Payment ways: full payment first, then each bank with its loan periods kept in other.
        List<CodeMasterEntity> paymentWays = new ArrayList<>();
        CodeMasterEntity fullPayment = new CodeMasterEntity();
        fullPayment.setCode(FULL_PAYMENT_CODE);
        fullPayment.setName(getString(R.string.profit_calculate_full_payment));
        // Full payment is always the first option; banks follow in reply order.
        paymentWays.add(fullPayment);
        if (!ObjectUtil.isEmpty(data.getFinancialInfoList())) {
            paymentWays.addAll(data.getFinancialInfoList().stream().map(bank -> {
                CodeMasterEntity item = new CodeMasterEntity();
                // A bank is identified by its name, used as both code and label and later sent as
                // bankName.
                item.setCode(bank.getBankName());
                item.setName(bank.getBankName());
                item.setOther(bank.getBankRateList());
                return item;
            }).collect(Collectors.toList()));
        }
        ovPaymentWay.setChooseData(paymentWays);

        // New adapters are built on the reply's lists, or on empty lists when those are missing.
        boutiqueAdapter = new BoutiqueGrossInfoAdapter(this, ObjectUtil.isEmpty(data.getBoutiqueInfoList()) ? new ArrayList<>() : data.getBoutiqueInfoList(), 0, null);
        ovBoutiqueInfo.setAdapter(boutiqueAdapter);
        appreciationAdapter = new AppreciationRateAdapter(this, ObjectUtil.isEmpty(data.getAppreciationList()) ? new ArrayList<>() : data.getAppreciationList());
        ovAppreciationItem.setAdapter(appreciationAdapter);
        ovDealPackage.setData(data.getDealPackageConfigList());
        calculateSurtax();
    }

    /**
     * 所选银行的贷款期数；other 保存月利率
     */
    @SuppressWarnings("unchecked")
    private void setPeriodData() {
        CodeMasterEntity bank = ovPaymentWay.getCodeData();
        // Returns without periods when no option is chosen or its other is not a list, as for the
        // full-payment option, which is built without setOther.
        if (ObjectUtil.isEmpty(bank) || !(bank.getOther() instanceof List)) {
            return;
        }
        List<OrderConfigResEntity.FinancialInstitutionEntity> rates = (List<OrderConfigResEntity.FinancialInstitutionEntity>) bank.getOther();
        // Each period keeps the monthly interest rate in other and carries fixGross, financialRate
        // and grossType, which profitSubmit sends for the chosen period; its label is periodValue
        // as text.
        ovPeriod.setChooseData(rates.stream().map(rate -> {
            CodeMasterEntity period = new CodeMasterEntity();
            period.setCode(rate.getPeriodCode());
            period.setName(String.valueOf(rate.getPeriodValue()));
            period.setOther(rate.getInterestMonthRate());
            period.setFixGross(rate.getFixGross());
            period.setFinancialRate(rate.getFinancialRate());
            period.setGrossType(rate.getGrossType());
            return period;
        }).collect(Collectors.toList()));
    }

    private void showPaymentWay(boolean isLoan) {
        ovPeriod.setVisibility(isLoan ? View.VISIBLE : View.GONE);
        ovLoanRate.setVisibility(isLoan ? View.VISIBLE : View.GONE);
    }

    /**
     * 车辆售价 = 指导价 - 优惠金额
     */
    private BigDecimal getSellingPrice() {
        // Example: price 200000 and discount 5000 give 195000; a discount above the price gives a
        // negative result.
        return ovMaterielPrice.getNumber().subtract(ovNegotiatedDifference.getNumber());
    }

    /**
     * 购置税 = 不含税价(售价 / 1.13) × 税率(%)，例如售价 113000、税率 10 得 10000
     */
    private void calculateSurtax() {
        // Rounding happens twice: 100000 / 1.13 = 88495.58, times rate 10 = 884955.80, divided by
        // 100 = 8849.558, rounded to 8849.56. The divide by 100 has no scale argument and stays
        // exact because dividing by 100 always terminates.
        BigDecimal surtax = getSellingPrice().divide(new BigDecimal("1.13"), 2, BigDecimal.ROUND_HALF_UP)
                .multiply(ovSurtaxRate.getNumber()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Clamped at zero, for example when the discount exceeds the price.
        if (surtax.compareTo(BigDecimal.ZERO) < 0) {
            surtax = BigDecimal.ZERO;
        }
        ovSurtax.setValue(CommonUtil.decimalToString(surtax), CommonUtil.getYuanValue(surtax));
        // Tax feeds the total, so every tax change ends with a new total.
        calculateContractTotal();
    }

    /**
     * 合同总额 = 售价 + 原厂选装 + 上牌费用 + 完美交车费用 + 精品 + 增值服务 + 购置税 + 其他收入
     * A section whose switch is off counts as zero.
     */
    private void calculateContractTotal() {
        // Example: price 195000, optional 2000, licence 1500, perfect delivery hidden, boutique
        // off, value-added on with 3000, tax 17256.64 and other 0 give 218756.64.
        BigDecimal total = getSellingPrice()
                .add(ovFactoryOptional.getNumber())
                .add(ovVehicleLicenseAmount.getNumber())
                .add(ovPerfectHandoverVehicleAmount.getVisibility() == View.VISIBLE ? ovPerfectHandoverVehicleAmount.getNumber() : BigDecimal.ZERO)
                .add(olBoutiqueInfo.isSwitchOpen() ? boutiqueTotalBuy : BigDecimal.ZERO)
                .add(olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO)
                .add(ovSurtax.getNumber())
                .add(ovOtherIncome.getNumber());
        contractTotal = total;
        txtContractTotalAmount.setText(CommonUtil.getYuanValue(total));
    }

    /**
     * 重置：清空全部输入，恢复品牌选项与门店默认值
     */
    private void resetPage() {
        // Order matters: inputs are cleared first and clearConfig drops vehicle data, then
        // initBrand rebuilds options and reselects the default brand, and showProfitConfig puts
        // the cached store defaults back over the cleared rows; with no config cached those rows
        // are not refilled.
        olProfitCalculate.clear();
        ovNegotiatedDifference.setValue("");
        clearConfig();
        txtActualCreateProfit.setText("-");
        txtSellingPriceProfit.setText("-");
        txtDeliveryPercentage.setText("-");
        initBrand();
        showProfitConfig();
        calculateSurtax();
    }

    /**
     * 组装测算参数并提交，成功后进入计算结果页
     */
    private void profitSubmit() {
        Map<String, Object> param = new HashMap<>();
        try {
            // Any view can reject its input by throwing OrderCheckException; the first rejection
            // shows its message in a toast and stops the submit.
            param.putAll(olProfitCalculate.getParam());
            // No payment choice counts as full payment, so isMortgage is "0" in both cases.
            boolean isLoan = !ObjectUtil.isEmpty(ovPaymentWay.getCode()) && !FULL_PAYMENT_CODE.equals(ovPaymentWay.getCode());
            if (isLoan && ObjectUtil.isEmpty(ovPeriod.getCode())) {
                throw new OrderCheckException(getString(R.string.profit_calculate_empty_period_message));
            }
            param.put("isMortgage", isLoan ? "1" : "0");
            if (isLoan) {
                param.put("bankName", ovPaymentWay.getCode());
                param.put("periodsValue", ovPeriod.getValue());
                CodeMasterEntity period = ovPeriod.getCodeData();
                if (!ObjectUtil.isEmpty(period)) {
                    param.put("interestMonthRate", period.getOther());
                    param.put("grossType", period.getGrossType());
                    param.put("fixGross", period.getFixGross());
                    param.put("financialRate", period.getFinancialRate());
                }
            }
            // Later putAll calls overwrite earlier keys of the same name.
            param.putAll(ovDealPackage.getParam());
            param.putAll(olBoutiqueInfo.getParam());
            param.putAll(olAppreciationItem.getParam());
        } catch (OrderCheckException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Set after the views' maps, so these keys win over any same-named key they produced.
        param.put("shopCode", shopCode);
        param.put("brandAnotherName", ovBrand.getValue());
        param.put("brandName", ovCarTrain.getValue());
        param.put("modelName", ovCarType.getValue());
        param.put("specificationName", ovVehicleModel.getValue());
        param.put("sellingPrice", getSellingPrice());
        param.put("orderTotalAmount", contractTotal);
        if (!ObjectUtil.isEmpty(estimationConfig)) {
            // Sent only when vehicle data has been loaded; clearConfig resets estimationConfig to
            // null.
            param.put("priceUid", estimationConfig.getPriceUid());
        }

        loading.show();
        loader.profitSubmit(param).subscribe(result -> {
            loading.dismiss();
            // Success needs a reply, code "0" and non-empty data; anything else falls through to a
            // message toast.
            if (!ObjectUtil.isEmpty(result) && "0".equals(result.getCode()) && !ObjectUtil.isEmpty(result.getData())) {
                showResultSummary(result.getData());
                Intent intent = new Intent(this, ProfitCalculateResultActivity.class);
                // The whole reply, not just its data, goes to the result page.
                intent.putExtra(ProfitCalculateResultActivity.INTENT_KEY_RESULT, result);
                startActivity(intent);
            } else {
                // Message choice: msg, then message, then the generic error string.
                String message = ObjectUtil.isEmpty(result) ? null : (ObjectUtil.isEmpty(result.getMsg()) ? result.getMessage() : result.getMsg());
                Toast.makeText(this, ObjectUtil.isEmpty(message) ? getString(R.string.profit_calculate_error_message) : message, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.profit_calculate_error_message, Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 顶部汇总显示最近一次测算结果
     */
    private void showResultSummary(ProfitCalculateResultEntity.ResultBean data) {
        if (!ObjectUtil.isEmpty(data.getTotalAmount())) {
            // The reply's total replaces the live total on screen, but contractTotal keeps the
            // locally computed value.
            txtContractTotalAmount.setText(CommonUtil.getYuanValue(data.getTotalAmount()));
        }
        txtActualCreateProfit.setText(ObjectUtil.isEmpty(data.getActualProfit()) ? "-" : CommonUtil.getYuanValue(data.getActualProfit()));
        txtSellingPriceProfit.setText(ObjectUtil.isEmpty(data.getNegotiatedDifference()) ? "-" : CommonUtil.getYuanValue(data.getNegotiatedDifference()));
        // The ratio is a fraction, shown as a percentage with two decimals, e.g. 0.1234 gives
        // "12.34%".
        txtDeliveryPercentage.setText(ObjectUtil.isEmpty(data.getDeliverRatio()) ? "-"
                : new BigDecimal(data.getDeliverRatio()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
    }

    /**
     * Shared error path for the cascade and vehicle data loads: closes the dialog, shows a generic
     * load error and logs the cause.
     */
    private void onLoadError(Throwable throwable) {
        loading.dismiss();
        Toast.makeText(this, R.string.profit_calculate_load_error_message, Toast.LENGTH_SHORT).show();
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }
}
