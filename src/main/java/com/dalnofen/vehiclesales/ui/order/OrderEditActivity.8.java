package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.OrderStatus;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.BitmapUtil;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.FileUtils;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderBeforeApproveUserDialog;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class OrderEditActivity extends BaseActivity {
    private Dialog messageDialog, loading;
    Dialog dialog;
    private IsLoanDialog chooseIdCardDialog;
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NBFile";

    private OrderItemView ovCardNumberTakePicture;
    private OrderItemMultiEditView ovAddressTakePicture;
    private OrderItemView ovUserNameTakePicture;
    private String orderPictureType, idCardPhotoPath;

    private boolean flag;
    private String msg;
    private String orderCode, orderUid;
    private boolean isLocked;
    private OrderDetailEntity orderDetail;
    private String orderType;

    private String brandAnotherCode, brandAnotherName;
    private String shopCode, stockDayName, shopName;
    BigDecimal rebateRate,gpOnePrice;
    private boolean isAfterSubmit, syncStatus;

    private RelatedReceiptEntity relatedReceiptData;

    private BigDecimal contractTotal = BigDecimal.ZERO;

    private MainLoader loader = new MainLoader();

    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_card_type)
    OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_name)
    OrderItemView ovCustomName;
    @BindView(R.id.ov_custom_phone)
    OrderItemView ovCustomPhone;
    @BindView(R.id.ov_down_payment)
    OrderItemView ovDownPayment;
    @BindView(R.id.ov_loan_amount)
    OrderItemView ovLoanAmount;
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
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
    @BindView(R.id.ov_pick_up_card_type)
    OrderItemView ovPickUpCardType;
    @BindView(R.id.ov_rebate_rate)
    OrderItemView ovRebateRate;
    @BindView(R.id.ov_sell_price_with_tax)
    OrderItemView ovSellPriceWithTax;
    @BindView(R.id.ov_vehicle_license_card_type)
    OrderItemView ovVehicleLicenseCardType;
    @BindView(R.id.txt_related_receipt)
    TextView txtRelatedReceipt;

    final void submit() {
        try {
            // The disabled button works as a re-entry guard against a double tap. Every path that
            // ends without a submit request must enable it again: the catch block, the dialog
            // buttons, and the error handlers of both audit queries.
            if (!llSubmit.isEnabled()) {
                return;
            }
            llSubmit.setEnabled(false);
            if (isLocked) {
                throw new OrderCheckException(getString(R.string.order_lock_error_message));
            }

            if (flag){
                throw new OrderCheckException(ObjectUtil.isEmpty(msg) ? getString(R.string.order_lock_error_message) : msg);
            }
            // The params are built before the loading dialog appears. Because of this, an
            // OrderCheckException thrown while building them only shows a toast and never leaves
            // the loading dialog open.
            Map<String, Object> params = getParams_2();
            loading.show();

            String custom = ovCustomCardNumber.getValue();
            String company = ovPayForAnotherCardNumber.getValue();
            // The two card numbers are compared only while the pay-for-another switch is on.
            // equals is called on the customer's value, so that value must not be null.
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

            // The order code and uid are added only when an order uid exists. Without them, the
            // request is treated as a new order.
            if (isUpdate()) {
                // 编辑单独处理
                params.put("orderUid", orderUid);
                params.put("orderCode", orderCode);
            }

            // An order that is already synchronized, or one that has been submitted before, goes
            // through the after-submit audit query and afterSyncSubmitModify. Every other order
            // uses orderSubmit.
            if (syncStatus||isAfterSubmit){
                beforeOrderAfterSyncSubmit(params);
            }else {
                beforeOrderSubmit(params);

            }
        } catch (OrderCheckException e) {
            llSubmit.setEnabled(true);
            Toast.makeText(OrderEditActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The submit request is sent only after the user confirms the list of approvers that the audit
     * role query returns. If the list is empty, the request is never sent, and the server message
     * is shown instead.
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
                orderBeforeApproveUserDialog.setOnClickListener((dialog, which) -> {
                    // onSubmitNext handles success. Only the error handler here enables the button
                    // again and dismisses the loading dialog.
                    loader.orderSubmit(params).subscribe(onSubmitNext, e -> {
                        loading.dismiss();
                        llSubmit.setEnabled(true);
                        Log.e("异常信息", e.getMessage());
                    });
                });
                // Cancelling at the approver step has to undo both the loading dialog and the
                // disabled button. The dialog cannot be dismissed any other way, because
                // setCancelable is false.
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
            Log.e("异常信息",e.getMessage());
        });
    }

    /**
     * This has the same flow as beforeOrderSubmit, but it uses the after-submit audit query and
     * the modify call.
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
                        Log.e("异常信息", e.getMessage());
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
            Log.e("异常信息",e.getMessage());
        });
    }

    /**
     * The first two checks fill in the pay-for-another fields from the receipt and then still
     * throw. This way the user can see the prefilled data before submitting again.
     */
    private void checkRelatedReceipt() throws OrderCheckException {
        // The receipt's name and card number must not be null, because equals is called on them.
        if (!relatedReceiptData.getCustomerName().equals(ovCustomName.getValue())&&(!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherName.getValue()))) {
            setPayForAnother(relatedReceiptData);
            throw new OrderCheckException(getString(R.string.related_receipt_error_person_name_error_message));
        }

        if (!relatedReceiptData.getCardNo().equals(ovCustomCardNumber.getValue())&&(!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()))) {
            setPayForAnother(relatedReceiptData);
            throw new OrderCheckException(getString(R.string.related_receipt_error_card_number_error_message));
        }

        // When the switch is on and the receipt name matches neither the customer nor the payer,
        // nothing is filled in automatically. This is reported as a three-party mismatch.
        if (!relatedReceiptData.getCustomerName().equals(ovCustomName.getValue()) && olPayForAnother.isSwitchOpen() && !relatedReceiptData.getCustomerName().equals(ovPayForAnotherName.getValue())) {
            throw new OrderCheckException(getString(R.string.related_receipt_error_three_people_error_message));
        }

        if (!relatedReceiptData.getCardNo().equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && !relatedReceiptData.getCardNo().equals(ovPayForAnotherCardNumber.getValue())) {
            throw new OrderCheckException(getString(R.string.related_receipt_error_three_people_card_no_error_message));
        }

    }

    private void setPayForAnother(RelatedReceiptEntity relatedReceiptData) {
        // Existing payer data is overwritten only when the switch is off or the payer name is
        // empty. A payer the user has already entered is kept.
        if (!olPayForAnother.isSwitchOpen()||ObjectUtil.isEmpty(ovPayForAnotherName.getValue())) {
            olPayForAnother.setSwitchChecked(true);
            ovPayForAnotherAmount.setValue(CommonUtil.decimalToString(relatedReceiptData.getReceiptPrice()));
            ovPayForAnotherName.setValue(relatedReceiptData.getCustomerName());
            ovPayForAnotherPhone.setValue(relatedReceiptData.getCustomerPhone());
            ovPayForAnotherCardType.showChooseValueByCode(relatedReceiptData.getIdCardType());
            ovPayForAnotherCardNumber.setValue(relatedReceiptData.getCardNo());
            setCardIconVisibility(ovPayForAnotherCardNumber, relatedReceiptData.getIdCardType());
            // This runs after setValue, so the selection is placed on the newly filled amount.
            ovPayForAnotherAmount.setSelection();
        }

    }

    private boolean isUpdate() {
        return !ObjectUtil.isEmpty(orderUid);
    }

    /**
     * 贷款金额 = 合同总价-定金-预计首付
     */
    @Deprecated
    private void calculateLoanAmount(BigDecimal contractTotal, BigDecimal depositAmount, BigDecimal firstPayment) {
        // For example, a total of 100000, a deposit of 5000 and a first payment of 30000 give a
        // loan of 65000. A negative result is clamped to 0.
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
        // For example, a contract total of 100000, a deposit of 5000 and a loan of 60000 give a
        // down payment of 35000. If the loan alone were 120000, the result would be clamped to 0.
        BigDecimal downPayment = contractTotal.subtract(depositAmount).subtract(loanAmount);
        // 小于0 按照0 处理
        if (downPayment.compareTo(BigDecimal.ZERO)==-1) {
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
        // Any null argument throws a NullPointerException here. The sell price and the rebate rate
        // are then left unchanged.
        BigDecimal priceWithTax = vicPrice.subtract(vesselFee).subtract(vehicleLicenseFee).subtract(taxes).add(insurancePrice).add(payForAnother);
        ovSellPriceWithTax.setValue(CommonUtil.getYuanValue(priceWithTax));

        //返利率
        gpOnePrice=priceWithTax;
        calculateRebateRate();
    }


    private void calculateRebateRate() {
        BigDecimal materialPurchaseTax = BigDecimal.ZERO;
        rebateRate = BigDecimal.ZERO;
        materialPurchaseTax = ovMaterielPrice.getNumber();
        // When either the material price or the sell price is missing or zero, the rate shows as
        // "100%" and the rebateRate field stays zero, so it never holds a value from an earlier
        // call.
        if (materialPurchaseTax==null||BigDecimal.ZERO.compareTo(materialPurchaseTax)==0||gpOnePrice==null||BigDecimal.ZERO.compareTo(gpOnePrice)==0) {
            ovRebateRate.setValue("100%");
        } else {
            // The quotient is rounded half-up to four places before the subtraction, so the rate
            // keeps two decimals once shown as a percentage. For example, 95000 / 100000 gives
            // 0.9500, the rate is 0.0500 and it shows as "5.00%".
            BigDecimal rebateTaxTmp = gpOnePrice.divide(materialPurchaseTax, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal rebateRateTemp = BigDecimal.ONE.subtract(rebateTaxTmp);
            // rebateRate was reset to zero above, so this sum equals rebateRateTemp. The field
            // only ever holds the rate from the latest call.
            rebateRate = rebateRate.add(rebateRateTemp);
            ovRebateRate.setValue(decimalRateFormat(rebateRateTemp));
        }
    }

    // 返利率保留2位
    public String decimalRateFormat(BigDecimal rebateRate) {
        // A null rate and a zero rate both show as "0%" rather than "0.00%".
        if (rebateRate==null||BigDecimal.ZERO.compareTo(rebateRate)==0){
            return "0%";
        }
        // Multiplying by 100 and rounding half-up to two places turns 0.0523 into "5.23%". A rate
        // below zero comes out with a minus sign, for example "-3.00%".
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
        // Only a positive exchangePrice counts toward the total. Zero or a negative value adds
        // nothing.
        exchangePrice = exchangePrice.compareTo(BigDecimal.ZERO) == 1 ? exchangePrice : BigDecimal.ZERO;
        // Every argument is added, including the discount and promotion amounts, so the caller has
        // to pass any reduction as a negative value. A null argument throws before
        // showContractTotal is reached.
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
            orderPictureType = ovCustomCardType.getCode();
        } else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_vehicle_license_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovVehicleLicenseCardType.getCode();
        }else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_pay_for_another_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovPayForAnotherCardType.getCode();
        }else if (!ObjectUtil.isEmpty(ovCardNumberTakePicture) && R.id.ov_pick_up_card_number == ovCardNumberTakePicture.getId()) {
            orderPictureType = ovPickUpCardType.getCode();
        }

        if ("01".equals(orderPictureType)) {
            // 将图片进行压缩
            String base64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            loading.show();
            Map<String, Object> params = new HashMap<>();
            params.put("infoImg", base64);
            loader.idCardOCR(params).subscribe(responseEntity -> {
                // The target field is checked again because it is cleared after each successful
                // fill. A late or repeated response cannot then overwrite the fields.
                if (!ObjectUtil.isEmpty(ovCardNumberTakePicture)) {
                    if (!ObjectUtil.isEmpty(responseEntity.getIdNo())) {
                        ovCardNumberTakePicture.setValue(responseEntity.getIdNo());
                        // The targets are cleared only when a number came back. On an empty result
                        // they stay set, so a retake fills the same fields.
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
        } else if ("03".equals(orderPictureType)) {
            //如果是营业执照
            // 将图片进行压缩
            String base64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            loading.show();
            Map<String, Object> params = new HashMap<>();
            params.put("img", base64);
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
        // The directory has to exist before the camera app writes idCardPhotoPath into it. The
        // mkdirs result is not checked.
        if (!file.exists() || !file.isDirectory()) {
            //创建目录
            file.mkdirs();
        }

        // The path is stored in a field, so the result handler for request code 1001 can read the
        // photo back from it.
        idCardPhotoPath = CACHE_PATH + File.separator + FileUtils.getFileName("idcard");
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        // The file path is registered through MediaStore DATA, and the camera receives the content
        // Uri that the resolver returns.
        contentValues.put(MediaStore.Images.Media.DATA, idCardPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app needs these grants to write to the content Uri passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, uri);
        startActivityForResult(intent, 1001);
    }

    private void setCardIconVisibility(OrderItemView ovCardNumberTakePicture, String cardType) {
        // The photo icon is shown only for the card types "01" and "03", which are the two types
        // getIdCardOcr sends for recognition.
        if ("01".equals(cardType) || "03".equals(cardType)) {
            ovCardNumberTakePicture.setIconVisibility(View.VISIBLE);
        } else {
            ovCardNumberTakePicture.setIconVisibility(View.GONE);
        }
    }

    private void chooseIdCard() {
        chooseIdCardDialog.show();
    }

    /**
     * 选取本地图片
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1002);
    }


    /**
     * 验证客户信息是否有填写
     *
     * @return true 有填写 false 完全没填写
     */
    private boolean checkCustomerInfo() {
        // This returns true as soon as any one of the name, phone or card number is filled in.
        return !ObjectUtil.isEmpty(ovCustomName.getValue()) || !ObjectUtil.isEmpty(ovCustomPhone.getValue()) || !ObjectUtil.isEmpty(ovCustomCardNumber.getValue());
    }

    /**
     * 验证代付人信息是否有填写
     *
     * @return true 有填写 false 完全没填写
     */
    private boolean checkPayForAnotherInfo() {
        // When the switch is off, this is always false, whatever the payer fields hold.
        return olPayForAnother.isSwitchOpen() && (!ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) || !ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) || !ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()));
    }

    private void getOrderInfo() {
        loader.queryOrderInfoNew(orderUid).subscribe(po -> {
            orderDetail = po;
            // When the response or its data is empty, loading is dismissed and the order fields
            // keep their earlier values. orderDetail is still replaced by the response.
            if (ObjectUtil.isEmpty(po)||ObjectUtil.isEmpty(po.getData())){
                loading.dismiss();
                return;
            }
            shopCode = po.getData().getOrderBasicRes().getMaterielDistributionShopCode();
            shopName = po.getData().getOrderBasicRes().getMaterielDistributionShopName();
            brandAnotherCode = po.getData().getOrderCarDetailRes().getBrandAnotherCode();
            brandAnotherName = po.getData().getOrderCarDetailRes().getBrandAnotherName();

            showCarInfo(po.getData().getOrderCarDetailRes());
            orderType = po.getData().getOrderBasicRes().getOrderType();
            stockDayName = po.getData().getOrderCarDetailRes().getMeterielStockMonth();
            // A synchronized order hides the save button, which leaves submit as the only action.
            // It also sends submit through the after-sync path.
            syncStatus = OrderStatus.SYNCHRONIZED.getCode().equals(po.getData().getOrderBasicRes().getOrderStatus());
            //校验订单是否是同步后的订单
            if (syncStatus) {
                // 隐藏保存按钮
                llSave.setVisibility(View.GONE);
                // 关联凭证不可填写
                txtRelatedReceipt.setHint("-");
            }
            // The loading dialog stays open here. It is dismissed only on the early return and in
            // the error handler shown.
            getMaterielInfo();
        }, e -> {
            loading.dismiss();
            Toast.makeText(OrderEditActivity.this,R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
            Log.e("异常信息", e.getMessage());
        });
    }

}
