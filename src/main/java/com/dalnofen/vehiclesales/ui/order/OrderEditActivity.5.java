package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnCheckListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderEditActivity extends BaseActivity {

    private MainLoader loader = new MainLoader();

    ///加载进度Dialog
    private Dialog loading;

    //代理人标识
    private String agecnySignFlag;
    //限制驶出标识
    private String restrictFlag;
    //VIP服务标识
    private String vipServiceFlag;
    //其他收益标识
    private String otherPriceFlag;
    //厂商加价标识
    private String exclusivePriceFlag;
    //VIP备用金定金标识
    private String vipCashDepositFlag;
    //抵押定金标识
    private String mortgageDepositPriceFlag;
    //精品及店内会员费标识
    private String boutiqueShopMemberPriceFlag;
    //精选装潢标识
    private String optionalContentFlag;
    //二手车UCC定价标识
    private String secondHandUccPriceFlag;

    @BindView(R.id.ov_exclusive_price)
    OrderOtherView ovExclusivePrice;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_card_type)
    OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_deal_type)
    OrderItemView ovCustomDealType;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    @BindView(R.id.ov_custom_phone)
    OrderItemView ovCustomPhone;
    @BindView(R.id.ov_front_money)
    OrderItemView ovFrontMoney;
    @BindView(R.id.ov_optional_content)
    OrderItemMultiEditView ovOptionalContent;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;
    @BindView(R.id.ov_pay_for_another_amount)
    OrderItemView ovPayForAnotherAmount;
    @BindView(R.id.ov_pay_for_another_card_number)
    OrderItemView ovPayForAnotherCardNumber;
    @BindView(R.id.ov_pay_for_another_card_type)
    OrderItemView ovPayForAnotherCardType;
    @BindView(R.id.ov_pay_for_another_name)
    OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_pay_for_another_phone)
    OrderItemView ovPayForAnotherPhone;
    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;
    @BindView(R.id.ov_settle_way)
    OrderItemView ovSettleWay;
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    @BindView(R.id.ov_vehicle_license_card_number)
    OrderItemView ovVehicleLicenseCardNumber;
    @BindView(R.id.ov_vehicle_license_card_type)
    OrderItemView ovVehicleLicenseCardType;
    @BindView(R.id.ov_vehicle_license_phone)
    OrderItemView ovVehicleLicensePhone;
    @BindView(R.id.ov_custom_sale_type)
    OrderItemView ovCustomSaleType;
    @BindView(R.id.ov_replace_type)
    OrderItemView ovReplaceType;
    @BindView(R.id.ov_second_hand_deal_price)
    OrderItemView ovSecondHandDealPrice;
    @BindView(R.id.ov_custom_source_channel)
    OrderItemView ovCustomSourceChannel;
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_pick_up_phone)
    OrderItemView ovPickUpPhone;
    @BindView(R.id.ov_pick_up_card_number)
    OrderItemView ovPickUpCardNumber;
    @BindView(R.id.ov_pick_up_card_type)
    OrderItemView ovPickUpCardType;
    @BindView(R.id.ov_pick_up_relation)
    OrderItemView ovPickUpRelation;
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_second_hand_ucc_price)
    OrderItemView ovSecondHandUccPrice;

    /**
     * Registers every field-level validation rule; several listeners may sit on one field, as with
     * the sell price, which gets four checks in sequence.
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
                // Parses the raw text with Double.parseDouble, so an empty or non-numeric value
                // throws instead of failing the check; this rule relies on the field already
                // holding a number when checks run.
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
                // Strictly greater than 10000, so exactly 10000 is rejected; together with the
                // previous check the accepted range is 10000 < price < 10000000.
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

                // Attached to the sell price field but inspects the deposit field, so an empty
                // deposit is reported against the sell price and blocks submission even when the
                // price itself is valid.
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
                // Unlike the second-hand price checks, an empty amount fails here, so this field
                // must hold a positive number whenever its check runs.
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
                // An empty value passes, so the second-hand deal price is optional; only a
                // filled-in value of zero or below is rejected.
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
                // Same rule as the deal price: empty passes, and any entered value must be
                // strictly above zero.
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

                // The emptiness test runs first, so the null fallback to "0" is only reached when
                // the deposit has a value; a price equal to the deposit passes, e.g. price 50000
                // with deposit 50000.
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
                // 100 itself is rejected, so the accepted rate stays below 100; an empty value
                // throws on parse like the sell price checks.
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
     * Shared phone rule: an empty value passes so the phone stays optional, and only a filled-in
     * value must satisfy CommonUtil.isPhoneNumber.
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
     * Checks the card number against the card type selected in the paired type view, which is read
     * at check time, so changing the type after entry changes the result.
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
            // Passes when the number is empty or the type code is not "01"; only code "01" routes
            // the number through CommonUtil.isIDCardNumber.
            return  ObjectUtil.isEmpty(s) || !"01".equals(type.getCode()) || "01".equals(type.getCode()) && CommonUtil.isIDCardNumber(s);
        }

        @Override
        public String onError() {
            return getString(strResId);
        }
    }

    private String orderPictureType;
    private String materielId;
    /**
     * 物料信息
     */
    private QueryMaterielEntity.ResultBean materielData;
    /**
     * First step of a chained load: material info, then dictionary data, then order config, each
     * started from the previous success handler.
     */
    private void getMaterielInfo(){
        Map<String,String> param = new HashMap<>();
        param.put("materielUid",materielId);
        loader.queryMaterielInfo(param)
                .subscribe(queryMaterielRes ->{
                    materielData = queryMaterielRes.getData();
                    // The material price is filled in only when the order is new, so an existing
                    // order keeps its stored price.
                    if(!isUpdate()){
                        //回显物料价格
                        ovMaterielPrice.setValue(CommonUtil.decimalToString(materielData.getMaterielPrice()));
                    }
                    // The dictionary request starts only after the material response, because the
                    // chain is sequential.
                    getOrderDistInfo();
                },exception ->{
                    // On failure the chain stops here and the dictionary and config steps never
                    // run, so the loading dialog has to be dismissed in this handler.
                    loading.dismiss();
                    Log.e("异常信息",exception.getMessage());
                });


    }
    /**
     * Fills every choice list from one dictionary response; the card type dictionary is shared by
     * the customer, payer, license-holder and pick-up card type fields.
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
                    // New orders default every card type to code "01", which is also the code the
                    // ID card check keys on, so the ID card rule applies by default.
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
                    // Config loading continues on both success and failure, so a failed dictionary
                    // request leaves the choice lists empty but still applies the field
                    // visibility.
                    getOrderConfigInfo();
                },exception ->{
                    getOrderConfigInfo();
                    Log.e("异常信息",exception.getMessage());
                });
    }
    /**
     * Normalises the visibility flags: a missing config, missing item block or empty single flag
     * all become "0", so every flag is always non-empty afterwards.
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
     * Any flag other than "0" shows its field. The non-empty guards only matter if this runs
     * before the flags are set, in which case the fields keep their layout visibility.
     */
    private void decideOrderFieldShow(){
        if (!ObjectUtil.isEmpty(agecnySignFlag)){
            // A hidden pay-for-another sign is forced to "否" (no), so a hidden field never leaves
            // an unset value behind.
            if ("0".equals(agecnySignFlag)){
                //不显示代付标识时，代付设为否
                ovPayForAnotherSign.setVisibility(View.GONE);
                ovPayForAnotherSign.setValue("否");
            }else{
                ovPayForAnotherSign.setVisibility(View.VISIBLE);

            }
        }

        if (!ObjectUtil.isEmpty(restrictFlag)){
            if ("0".equals(restrictFlag)){
                // When hidden, all the license-holder detail fields are hidden too; when shown,
                // only the restrict selector is made visible and the detail fields keep their
                // current state.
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

        if (!ObjectUtil.isEmpty(optionalContentFlag)){
            if ("0".equals(optionalContentFlag)){
                // Optional content and its cost are shown and hidden together under the same flag.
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
}
