package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.OrderType;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.AppreciationRateAdapter;
import com.dalnofen.vehiclesales.ui.adapter.BoutiqueGrossInfoAdapter;
import com.dalnofen.vehiclesales.ui.adapter.PreBoutiqueInfoAdapter;
import com.dalnofen.vehiclesales.util.CarInfoDialog;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.LogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderEditActivity extends BaseActivity {

    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;

    @BindView(R.id.ov_vehicle_license_cost)
    OrderItemView ovVehicleLicenseCost;

    @BindView(R.id.ov_financial_organization)
    OrderItemView ovFinancialOrganization;

    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;

    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;

    @BindView(R.id.ov_appreciation_item)
    OrderItemListView ovAppreciationItem;

    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;

    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;

    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo;

    @BindView(R.id.txt_contract_total)
    TextView txtContractTotal;

    private OrderDetailEntity orderDetail;
    private String businessFlag;
    private BigDecimal bareCarCost;
    private String priceUid;
    private BigDecimal newCarCost;

    private BigDecimal standardPrice;
    private BigDecimal easMaterielPrice;
    private String orderType;
    private String orderUid;

    private QueryMaterielEntity.ResultBean materielData;
    private String shopCode;
    private BigDecimal contractTotal = BigDecimal.ZERO;
    private int boutiqueFlag;
    private String stockDayName;

    private Dialog loading;

    private String materielId;
    private String materielVin;
    private MainLoader loader = new MainLoader();
    private boolean hasChangeMateriel = false;
    private boolean flag;
    private String msg;
    private boolean isLocked;
    private String preBoutiquePackageId;

    private void getChangeTypeConfigInfo(boolean flagA) {
        // Marks this as a materiel change, so getRuleInfo skips the first-load step (showOrderInfo
        // or decideOrderFieldShow) and then clears the flag.
        hasChangeMateriel = true;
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

            // When flagA is true the current appreciation and boutique adapters are kept, and
            // boutiqueFlag keeps its earlier value for the package adapter below.
            if (!flagA) {
                //升值优惠
                ovAppreciationItem.setAdapter(new AppreciationRateAdapter(this, data.getAppreciationList()));
                boutiqueFlag = data.getBoutiqueFlag();
                ovBoutiqueInfo.setAdapter(new BoutiqueGrossInfoAdapter(this, data.getBoutiqueInfoList(), boutiqueFlag, data.getBigBrandFlag()));

            }
            //一揽子套餐
            ovDealPackage.setData(data.getDealPackageConfigList());

            olBoutiqueInfo.setSwitchEnabled(true);
            olAppreciationItem.setSwitchEnabled(true);
            //如果后台有优惠套餐. 则显示套餐内容 并且按钮不可操作
            if (!ObjectUtil.isEmpty(data.getPreBoutiquePackageId())) {
                preBoutiquePackageId = data.getPreBoutiquePackageId();
                // Both branches install a PreBoutiqueInfoAdapter with an empty list; the fixed
                // list only gets items here, when the backend sends a package id.
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));

                data.getPreBoutiqueInfoList().forEach(item -> item.setSalePrice(item.getSalePrice()));
                ovBoutiqueInfo.getFixedAdapter().setData(data.getPreBoutiqueInfoList());
                olBoutiqueInfo.setSwitchChecked(true);
                // The switch is checked and then disabled, so a backend package is always shown
                // and cannot be switched off.
                olBoutiqueInfo.setSwitchEnabled(false);
            } else {
                // Cleared so a package id from a previously chosen materiel is not carried over.
                preBoutiquePackageId = null;
                ovBoutiqueInfo.setAdapter(new PreBoutiqueInfoAdapter(this, new ArrayList<>(), boutiqueFlag, data.getBigBrandFlag()));
            }
            // On a new order the backend license cost always applies; on an update it only fills a
            // blank field, so an entered value survives.
            if (!isUpdate() || ObjectUtil.isEmpty(ovVehicleLicenseCost.getNumber())) {
                ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(data.getLicenseCost()));
            }

            // A missing or "0" flag counts as "0"; any other value counts as "1".
            if (ObjectUtil.isEmpty(data.getBusinessFlag()) || "0".equals(data.getBusinessFlag())) {
                businessFlag = "0";
            } else {
                businessFlag = "1";
                if (!ObjectUtil.isEmpty(materielVin)) {
                    // With a VIN the materiel price comes from easMaterielPrice and is then locked
                    // below.
                    ovMaterielPrice.setValue(CommonUtil.decimalToString(easMaterielPrice));
                }
            }

            //有VIN且业务标志为1时，车型价格不可修改。
            if (!TextUtils.isEmpty(materielVin) && "1".equals(businessFlag)) {
                ovMaterielPrice.setMaterielPriceEnable(false);
            } else {
                ovMaterielPrice.setMaterielPriceEnable(true);
            }

            // getRuleInfo runs on both success and error so the loading dialog is always
            // dismissed.
            getDecideOrderField(data);

            getRuleInfo();

        }, ex -> {
            getRuleInfo();
            Log.e("异常信息", ex.getMessage());
        });
    }

    /**
     * First-load variant of getChangeTypeConfigInfo: always resets the appreciation and boutique
     * adapters and leaves hasChangeMateriel as it is.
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

            // Unlike the materiel-change path, a zero license cost on an update is also treated as
            // blank and replaced.
            if (!isUpdate() || ObjectUtil.isEmpty(ovVehicleLicenseCost.getNumber()) || BigDecimal.ZERO.compareTo(ovVehicleLicenseCost.getNumber()) == 0) {
                ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(data.getLicenseCost()));
            }

            if (ObjectUtil.isEmpty(data.getBusinessFlag()) || "0".equals(data.getBusinessFlag())) {
                businessFlag = "0";
            } else {
                businessFlag = "1";

                // On an update the saved materiel price is kept even when a VIN is present.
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
            // Runs after businessFlag and the price lock are set.
            getDecideOrderField(data);

            getRuleInfo();

        }, ex -> {
            getRuleInfo();
            Log.e("异常信息", ex.getMessage());
        });
    }

    /**
     * Loads the stock and price rules for the current materiel, then finishes the screen setup.
     * Runs after both the success and the error path of the config request.
     */
    private void getRuleInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("materielUid", materielId);
        param.put("meterielVin", materielVin);
        param.put("orderType", orderType);
        param.put("orderUid", orderUid);
        param.put("shopCode", shopCode);

        Log.d("OrderEditActivity", "getRuleInfo库存信息: " + param);
        loader.priceConfig(param).subscribe((data) -> {
            //查询有效库存
            if ("-1".equals(data.getCode()) && !OrderType.BIDDING.getCode().equals(orderType) && !isUpdate()) {
                isLocked = true;
                Log.d("OrderEditActivity", "getRuleInfo库存信息被锁定: code= "+data.getCode()+"orderType="+orderType);
            }else {
                isLocked = false;
                Log.d("OrderEditActivity", "getRuleInfo库存信息未被锁定: ");
            }

            // Price fields change only when the response has data; otherwise the earlier priceUid
            // and prices stay.
            if (!ObjectUtil.isEmpty(data) && !ObjectUtil.isEmpty(data.getData())) {
                if ("-1".equals(data.getCode())) {

                    // flag and msg record the "-1" result even for orders that are not locked.
                    flag = true;
                    msg = data.getMsg();
                } else {
                    flag = false;
                }

                priceUid = data.getData().getPriceUid();

                standardPrice = data.getData().getStandardPrice();

                // Both costs start from the same value.
                bareCarCost = newCarCost = data.getData().getNewCarCost();

            }

            // Called after the prices are set, so it uses the latest standardPrice and costs.
            calculateRebateRate();

            // Assumes loading was created before any request started.
            loading.dismiss();
            // On first load an update shows the saved order before adding listeners, so filling
            // the fields does not trigger them; a new order only sets which fields are shown.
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
            loading.dismiss();
            LogUtil.e("规则信息获取结果", ex.getMessage());
            // On error listeners are still added, but saved order data is not shown.
            addListener();
        });
    }


    /**
     * The dialog is shown before its window attributes are changed, so it has a window to resize;
     * it then fills the screen width at the bottom.
     */
    private void showCarInfoDialog() {
        CarInfoDialog carInfoDialog = new CarInfoDialog(this, materielData, materielVin, null, standardPrice, stockDayName);
        carInfoDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = carInfoDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        carInfoDialog.getWindow().setAttributes(params);
        carInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    private void showContractTotal() {
        // Shows contractTotal in yuan; it starts at zero, so the label is never empty.
        txtContractTotal.setText(CommonUtil.getYuanValue(contractTotal));
    }
}
