/*
 * Shows and submits a receipt form tied to an order, creating a new receipt or editing the one
 * named by the "receiptUid" intent extra. onCreate reads the order and shop extras, then
 * getReceiptDist loads code-to-name dictionaries for ID-card and pay types and fills the form,
 * from the stored receipt when editing or from intent extras otherwise. The submit button runs
 * checkRequired, then asks whether to start collection at once. Confirming builds the field map in
 * convertData and sends it through submitPay; declining builds the same map inline and sends it
 * through submitOrder, which inserts or updates depending on isUpdate. The fields idCardTypeCode
 * and payTypeCode hold the codes behind the displayed names, and loading, the picker dialogs and
 * submission all share them.
 */
package com.dalnofen.vehiclesales.ui.orderReceipt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.DistType;
import com.dalnofen.vehiclesales.constance.PayType;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose views are bound with ButterKnife; it copies the loaded customer and payer details
 * into fields so the picker dialogs and both submit paths can reuse them without another request.
 */
public class OrderEditReceiptActivity extends BaseActivity {
    private static final String TAG = "EditReceiptActivityTag";
    /**
     * Every network call here goes through this loader; each result is subscribed with a success
     * consumer and an error consumer.
     */
    private MainLoader loader = new MainLoader();


    /**
     * Submission sends the code, not the name shown in idCardType, as "idCardType"; checkRequired
     * rejects null or empty.
     */
    private String idCardTypeCode;//证件类型
    /**
     * Sent as "payType"; set from the stored receipt in edit mode or from the pay picker, and
     * checkRequired blocks submission while it is null or empty.
     */
    private String payTypeCode;//支付类型


    /**
     * Reassigned each time validation passes; its own callbacks dismiss it through this field once
     * a request has been started.
     */
    Dialog payDialog;//是否直接发起收款的确认dialog
    /**
     * Shown in onCreate and before each submit request; every failing check in checkRequired and
     * every response or error consumer dismisses it.
     */
    private Dialog loadingDialog;


    private IsLoanDialog idCardTypeDialog;
    /**
     * Kept in a field so the selection lambda can dismiss the dialog it belongs to.
     */
    private IsLoanDialog payTypeDialog;
    private IsLoanDialog customerNameDialog;
    /**
     * A non-empty value puts the screen in edit mode via isUpdate; it also decides whether
     * "sponsorType" is added to the submitted map.
     */
    private String receiptUid;

    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.receipt_customer_name)
    TextView customName;
    @BindView(R.id.custom_phone)
    TextView customPhone;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.id_card_no)
    TextView idCardNo;
    @BindView(R.id.id_card_type)
    TextView idCardType;

    @BindView(R.id.receipt_price)
    EditText sellPrice;
    @BindView(R.id.receipt_remarks)
    EditText remarks;

    @BindView(R.id.submit_receipt)
    Button submitBtn;
    @BindView(R.id.scroller)
    ScrollView scrollView;
    /**
     * Shop code and name start from the "shopCode"/"shopName" extras and are replaced by the
     * stored receipt's values in edit mode; both are sent as shopCode and shopName.
     */
    private String materielDistributionShopCode;
    private String materielDistributionShopName;
    private String orderUid;
    private String orderCode;
    final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both dictionaries stay empty until getReceiptDist succeeds, so name lookups made before then
     * have nothing to match.
     */
    private DistType cardTypeDist = new DistType();
    private DistType payTypeDist = new DistType();

    /**
     * Pay-type names offered by the pay picker, without CLAIM, ENTERPRISE and GO; the list stays
     * empty if the dictionary request fails.
     */
    private List<String> payDistName = new ArrayList<>();
    /**
     * Customer and payer details held in pairs so the name picker can switch phone, card type and
     * card number together when the other party is chosen.
     */
    private String customerName;
    private String payName;
    private String customerPhone;
    private String payPhone;
    private String customerCardType;
    private String payCardType;
    private String customerIdCardNo;
    private String payCardNo;
    /**
     * When non-null and not "0", the name picker offers both the customer and the payer; otherwise
     * it offers only the customer.
     */
    private String izPay;
    private boolean isInFromUpData;
    /**
     * One-button notice shown when a save returns code "-9"; its callbacks dismiss it through this
     * field.
     */
    private Dialog oneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflated layout is bound before it becomes the content view, so the @BindView fields
        // are already set when super.onCreate and initBar run.
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_order_create_receipt, null);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        super.onCreate(savedInstanceState);

        initBar(new NavigationBarModel().init("填写收款单", false));

        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // Focus goes to the top text view so that neither EditText holds initial focus when the
        // screen opens.
        topText.setFocusable(true);
        topText.setFocusableInTouchMode(true);
        topText.requestFocus();

        // This extra alone picks create or edit mode; the others identify the order and the shop
        // the receipt belongs to.
        receiptUid = getIntent().getStringExtra("receiptUid");
        orderUid = getIntent().getStringExtra("orderUid");
        orderCode = getIntent().getStringExtra("orderCode");
        materielDistributionShopCode = getIntent().getStringExtra("shopCode");
        materielDistributionShopName = getIntent().getStringExtra("shopName");
        // getReceiptDist fills the form from its callbacks; initPage only wires the submit button
        // and does not read the loaded data.
        getReceiptDist();
        loadingDialog.dismiss();
        initPage();

    }

    /**
     * Loads the dictionaries, builds a code-to-name map for each, filters the pay names for the
     * picker, then fills the form from the stored receipt in edit mode or from the intent extras
     * in create mode.
     */
    private void getReceiptDist() {
        loader.getOrderDistInfo().subscribe(orderDistResEntity -> {

            List<CodeMasterEntity> cardTypeList = orderDistResEntity.getCardTypeDist();
            // A plain HashMap is enough because card types are only looked up by code; if two
            // entries share a code, the later name wins.
            Map<String, String> cardTypeMap = new HashMap<>();
            for (CodeMasterEntity codeMasterEntity : cardTypeList){
                cardTypeMap.put(codeMasterEntity.getCode(),codeMasterEntity.getName());
            }
            cardTypeDist.setDist(cardTypeMap);

            List<CodeMasterEntity> payTypeList = orderDistResEntity.getPayTypeList();
            // LinkedHashMap keeps the server's insertion order, unlike the card-type map above.
            Map<String, String> payTypeMap = new LinkedHashMap<>();
            for (CodeMasterEntity codeMasterEntity : payTypeList){
                payTypeMap.put(codeMasterEntity.getCode(),codeMasterEntity.getName());
            }
            payTypeDist.setDist(payTypeMap);

            // Comparison is by display name; names are appended on each successful load and the
            // list is never cleared.
            for (String name : payTypeDist.getAllName()){
                if (!PayType.CLAIM.getName().equals(name) && !PayType.ENTERPRISE.getName().equals(name) && !PayType.GO.getName().equals(name) ){
                    payDistName.add(name);
                }
            }
            /*
            * 修改收款单
            * */
            if (isUpdate()){
                // Edit mode: the receipt is fetched by receiptUid and its stored values overwrite
                // the views and the shop fields.
                isInFromUpData = true;
                // Local holder that showOrderInfo fills and that is then read back into the views;
                // it is not sent anywhere.
                ReceiptEntity.ResaultBean resaultBean = new ReceiptEntity.ResaultBean();
                loader.queryReceiptInfoById(receiptUid).subscribe(receiptDetailEntity -> {
                    showOrderInfo(receiptDetailEntity,resaultBean);
                    // The stored receipt's shop replaces the one from the extras, so an edit is
                    // submitted with the receipt's own shop.
                    materielDistributionShopCode = resaultBean.getShopCode();
                    materielDistributionShopName = resaultBean.getShopName();
                    if (resaultBean.getRemark() != null){
                        remarks.setText(resaultBean.getRemark());
                    }
                    customName.setText(resaultBean.getCustomerName());
                    customPhone.setText(resaultBean.getCustomerPhone());
                    idCardNo.setText(resaultBean.getCardNo());
                    // The amount is shown through doubleValue, so a stored 12345.50 appears as
                    // "12345.5"; a null amount leaves the field empty for the user to fill.
                    if (resaultBean.getReceiptPrice()!= null){
                        sellPrice.setText("" + resaultBean.getReceiptPrice().doubleValue());
                    }
                    // Codes are kept in the fields for submission, and only their names are
                    // displayed.
                    payTypeCode = resaultBean.getPayType();
                    payType.setText(payTypeDist.getNameByCode(payTypeCode));
                    idCardTypeCode = resaultBean.getCustomerCardType();
                    idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));
                },throwable -> {
                    // A failed detail fetch only shows a toast and logs, leaving whatever the form
                    // already shows.
                    Toast.makeText(this, R.string.get_receipt_detail_error_message,Toast.LENGTH_SHORT).show();
                    Log.e("异常信息",String.valueOf(throwable.getMessage()));
                });

            }else {
                // Create mode: the receipt is prefilled with the customer's details from the
                // extras, and the pay type is left for the user to pick.
                customName.setText(getIntent().getStringExtra("customerName"));
                customPhone.setText(getIntent().getStringExtra("customerPhone"));
                idCardNo.setText(getIntent().getStringExtra("customerIdCardNo"));
                idCardTypeCode = getIntent().getStringExtra("customerCardType");
                idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));

                // Both parties' details are kept so the name picker can switch between them later.
                customerName = getIntent().getStringExtra("customerName");
                payName = getIntent().getStringExtra("payName");
                customerPhone =  getIntent().getStringExtra("customerPhone");
                payPhone =  getIntent().getStringExtra("payPhone");
                customerCardType =  getIntent().getStringExtra("customerCardType");
                payCardType =  getIntent().getStringExtra("payCardType");
                customerIdCardNo =  getIntent().getStringExtra("customerIdCardNo");
                payCardNo =  getIntent().getStringExtra("payCardNo");
                izPay =  getIntent().getStringExtra("izPay");
            }
            // Shows the names for the current codes now that both dictionaries are filled.
            payType.setText(payTypeDist.getNameByCode(payTypeCode));
            idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));

        },throwable -> {
            // A dictionary failure is only logged; the pay picker then has no names and the form
            // keeps only what it already showed.
            Log.e("异常信息",String.valueOf(throwable.getMessage()));
        });

    }


    /**
     * Copies the receipt's own fields into resaultBean and the order's customer and payer details
     * into the activity fields; an empty response or empty data returns without touching either.
     */
    private void showOrderInfo(ReceiptDetailEntity data,ReceiptEntity.ResaultBean resaultBean) {
        if (ObjectUtil.isEmpty(data) || ObjectUtil.isEmpty(data.getData())) {
            return;
        }
        resaultBean.setCustomerName(data.getData().getReceiptInfoDo().getCustomerName());
        resaultBean.setCustomerPhone(data.getData().getReceiptInfoDo().getCustomerPhone());
        resaultBean.setCustomerCardType(data.getData().getReceiptInfoDo().getIdCardType());
        resaultBean.setCardNo(data.getData().getReceiptInfoDo().getCardNo());
        resaultBean.setRemark(data.getData().getReceiptInfoDo().getRemark());
        resaultBean.setPayType(data.getData().getReceiptInfoDo().getPayType());
        resaultBean.setShopCode(data.getData().getReceiptInfoDo().getShopCode());
        resaultBean.setShopName(data.getData().getReceiptInfoDo().getShopName());
        resaultBean.setReceiptPrice(data.getData().getReceiptInfoDo().getReceiptPrice());

        // Without order data the party fields keep their previous values (null on first load), and
        // a null izPay makes the name picker take the single-name branch.
        if (!ObjectUtil.isEmpty(data.getData().getOrderRes())) {
            customerName = data.getData().getOrderRes().getCustomerName();
            payName = data.getData().getOrderRes().getPayName();
            customerPhone =  data.getData().getOrderRes().getCustomerPhone();
            payPhone =  data.getData().getOrderRes().getPayPhone();
            customerCardType =  data.getData().getOrderRes().getCustomerCardType();
            payCardType =  data.getData().getOrderRes().getPayCardType();
            customerIdCardNo =  data.getData().getOrderRes().getCustomerIdCardNo();
            payCardNo =  data.getData().getOrderRes().getPayCardNo();
            izPay =  data.getData().getOrderRes().getIzPay();
        }
    }

    private boolean isUpdate() {
        // Edit mode means a non-empty receiptUid, as judged by ObjectUtil.isEmpty.
        return !ObjectUtil.isEmpty(receiptUid);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    private void initPage() {
        //创建当前时间
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        calendar.setTime(currentDate);

        //提交订单
        submitBtn.setOnClickListener(v -> {
            // Nothing is sent unless every required field passes; checkRequired shows its own
            // toast for the first failure.
            if (checkRequired()) {//非空校验
                // Confirming goes to convertData and submitPay, which calls submitReceiptInfo;
                // declining builds the same map here and goes to submitOrder, which inserts or
                // updates.
                payDialog = CustomDialogUtil.createTip(this, "提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        // The loading dialog is shown before the request so the response consumers
                        // can dismiss it.
                        loadingDialog.show();
                        convertData();
                        payDialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {

                        loadingDialog.show();
                        //生成整单封装的实体map
                        Map map = new HashMap();
                        // receiptUid and receiptCode are added only when present in the extras, so
                        // a new receipt's map has neither key.
                        if (getIntent().getStringExtra("receiptUid") != null) {
                            map.put("receiptUid", getIntent().getStringExtra("receiptUid"));
                        }
                        if (getIntent().getStringExtra("receiptCode") != null) {
                            map.put("receiptCode", getIntent().getStringExtra("receiptCode"));
                        }

                        map.put("customerName", customName.getText().toString());
                        map.put("customerPhone", customPhone.getText().toString());
                        map.put("idCardType", idCardTypeCode);
                        map.put("cardNo", idCardNo.getText().toString());
                        // The text already passed Double.parseDouble in checkRequired; building a
                        // BigDecimal from the text keeps the typed digits, so "199.90" is sent
                        // with scale 2.
                        map.put("receiptPrice", new BigDecimal(sellPrice.getText().toString()));
                        map.put("payType", payTypeCode);
                        map.put("remark", remarks.getText().toString());
                        map.put("shopCode", materielDistributionShopCode);
                        map.put("shopName", materielDistributionShopName);
                        // Fixed values sent for every receipt from this screen; convertData puts
                        // the same four.
                        map.put("receiptType", "0");
                        map.put("izEarn", "0");
                        map.put("orderUid", orderUid);
                        map.put("orderCode", orderCode);
                        map.put("izMountOrder", "1");

                        // sponsorType goes only with a new receipt, matching the convertData path.
                        if (ObjectUtil.isEmpty(receiptUid)) {//新建收款单时传入sponsorType
                            map.put("sponsorType", "0");
                        }
                        submitOrder(map);
                        payDialog.dismiss();
                    }

                    @Override
                    public void submit(String summary) {

                    }
                });
                payDialog.show();
            }
        });
    }

    /**
     * Builds the same keys as the decline path in initPage, then sends them through submitPay
     * instead of submitOrder.
     */
    private void convertData() {
        //生成整单封装的实体map
        Map map = new HashMap();
        if (getIntent().getStringExtra("receiptUid") != null) {
            map.put("receiptUid", getIntent().getStringExtra("receiptUid"));
        }
        if (getIntent().getStringExtra("receiptCode") != null) {
            map.put("receiptCode", getIntent().getStringExtra("receiptCode"));
        }

        map.put("customerName", customName.getText().toString());
        map.put("customerPhone", customPhone.getText().toString());
        map.put("idCardType", idCardTypeCode);
        map.put("cardNo", idCardNo.getText().toString());
        map.put("receiptPrice", new BigDecimal(sellPrice.getText().toString()));
        map.put("payType", payTypeCode);
        map.put("remark", remarks.getText().toString());
        map.put("shopCode", materielDistributionShopCode);
        map.put("shopName", materielDistributionShopName);
        map.put("receiptType", "0");
        if (ObjectUtil.isEmpty(receiptUid)) {//新建收款单时传入sponsorType
            map.put("sponsorType", "0");
        }
        map.put("izEarn", "0");
        map.put("orderUid", orderUid);
        map.put("orderCode", orderCode);
        map.put("izMountOrder", "1");


        submitPay(map);
    }

    /**
     * The enabled state of the submit button guards against duplicate requests: a call made while
     * it is disabled sends nothing, and every response or error enables it again.
     */
    private void submitPay(Map map) {

        if (submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
            Log.d("EditReceiptActivityTag", "----submit提交订单请求参数----: " + map);
            loader.submitReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Throwable {
                    loadingDialog.dismiss();
                    submitBtn.setEnabled(true);
                    // Any code other than "0" shows the server message and keeps the form open for
                    // another try.
                    if (!baseResponse.getCode().equals("0")) {
                        Toast.makeText(OrderEditReceiptActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                    Toast.makeText(OrderEditReceiptActivity.this, "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                    // On success the starting activity receives RESULT_OK and this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loadingDialog.dismiss();
                    Toast.makeText(OrderEditReceiptActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    Log.e("lixing", String.valueOf(throwable.getMessage()));
                    submitBtn.setEnabled(true);
                }
            });
        }
    }

    /**
     * Same button guard as submitPay; isUpdate picks insertReceiptInfo or updateReceiptInfo, and
     * both share one result handling: "-9" shows a notice and stays, "0" finishes with RESULT_OK,
     * and other codes show the server message.
     */
    private void submitOrder(Map map) {

        if (submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
            if (!isUpdate()) {
                loader.insertReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        // Code "-9" shows a one-button notice that, in the order's current state,
                        // only a customer receipt can be generated, and the screen stays open.
                        if (baseResponse.getCode().equals("-9")) {
                            oneDialog = CustomDialogUtil.createTipOneButton(OrderEditReceiptActivity.this, "提示", "订单在非同步或出库状态下只可生成客户收款单!", "确认", new CustomDialogUtil.OnTipClickListener() {
                                @Override
                                public void ok(Dialog dialog) {
                                    //点击确认按钮
                                    oneDialog.dismiss();
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    //点击取消按钮
                                    oneDialog.dismiss();
                                }

                                @Override
                                public void submit(String summary) {

                                }
                            });
                            oneDialog.show();
                            return;
                        }
                        if (baseResponse.getCode().equals("0") || baseResponse.getCode().equals("-9")) {
                            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                            // Success reports RESULT_OK to the starting activity and closes this
                            // screen.
                            setResult(RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(OrderEditReceiptActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loadingDialog.dismiss();
                        Toast.makeText(OrderEditReceiptActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.e("lixing", String.valueOf(throwable.getMessage()));
                        submitBtn.setEnabled(true);
                    }
                });
            } else {
                // Edit branch: isUpdate reads the same extra that fills "receiptUid" in the map,
                // so every update request carries it.
                loader.updateReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        if (baseResponse.getCode().equals("-9")) {
                            oneDialog = CustomDialogUtil.createTipOneButton(OrderEditReceiptActivity.this, "提示", "订单在非同步或出库状态下只可生成客户收款单!", "确认", new CustomDialogUtil.OnTipClickListener() {
                                @Override
                                public void ok(Dialog dialog) {
                                    //点击确认按钮
                                    oneDialog.dismiss();
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    //点击取消按钮
                                    oneDialog.dismiss();
                                }

                                @Override
                                public void submit(String summary) {

                                }
                            });
                            oneDialog.show();
                            return;
                        }
                        if (baseResponse.getCode().equals("0") || baseResponse.getCode().equals("-9")) {
                            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                            setResult(RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(OrderEditReceiptActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loadingDialog.dismiss();
                        Toast.makeText(OrderEditReceiptActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.e("lixing", String.valueOf(throwable.getMessage()));
                        submitBtn.setEnabled(true);
                    }
                });
            }
        }
    }

    /***
     * @description 必填字段非空校验
     * @params []
     * @return boolean
     */
    private boolean checkRequired() {

        //客户姓名非空校验
        if (customName.getText().toString().equals("")) {
            // Each failed check shows a centered long toast, dismisses the loading dialog and
            // returns false at once, so only the first problem is reported.
            Toast toast = Toast.makeText(this, "请输入客户姓名!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }
        //客户联系电话非空校验
        if (customPhone.getText().toString().equals("")) {
            Toast toast = Toast.makeText(this, "请输入客户电话!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }

        //客户联系电话长度校验
        if (customPhone.getText().toString().length() != 11) {
            Toast toast = Toast.makeText(this, "当前收款单客户联系方式格式有误,请返回订单中进行维护!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }


        //收款金额非空校验
        if (sellPrice.getText().toString().equals("")) {
            Toast toast = Toast.makeText(this, "当前收款单收款金额不能为空", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }
        //收款金额上限校验
        double receiptPriceValue;
        try {
            // Text that does not parse, such as "12.3.4", is rejected here rather than failing
            // later in new BigDecimal.
            receiptPriceValue = Double.parseDouble(sellPrice.getText().toString());
        } catch (NumberFormatException e) {
            Toast toast = Toast.makeText(this, "请输入正确的收款金额!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }
        // The limit is exclusive: 9999999.99 passes and 10000000 is rejected.
        if (receiptPriceValue >= 10000000) {
            Toast toast = Toast.makeText(this, "收款金额不能大于或等于一千万!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }

        //支付方式非空校验
        if (payTypeCode == null || "".equals(payTypeCode)) {
            // In create mode the code stays null until a choice is made in the pay picker, so this
            // check stops a submit made before then.
            Toast toast = Toast.makeText(this, "当前收款单结算方式为空,请返回订单中进行维护!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }

        //若支付方式为转账，则提示转账功能正在开发
        if (PayType.TRANSFER.getCode().equals(payTypeCode)) {
            Toast toast = Toast.makeText(this, "转账功能正在开发，敬请期待", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }

        //证件类型非空校验
        if (idCardTypeCode == null || "".equals(idCardTypeCode)) {
            // The card type comes from the extras, the stored receipt or the name picker; none of
            // these paths can be edited directly on this screen.
            Toast toast = Toast.makeText(this, "当前收款单客户证件类型为空,请返回订单中进行维护!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }

        //证件号非空校验
        if ("".equals(idCardNo.getText().toString())) {
            Toast toast = Toast.makeText(this, "当前收款单客户证件号为空,请返回订单中进行维护!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            loadingDialog.dismiss();
            return false;
        }
        // Reached only when every check above passed.
        return true;

    }//非空校验结束


    /**
     * ButterKnife routes clicks on the pay-type view and the customer-name view here.
     */
    @OnClick({R.id.pay_type, R.id.receipt_customer_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receipt_customer_name:
                // With two parties, the chosen name is matched against customerName first, so if
                // both names are equal, the customer's phone, card type and card number are used.
                if (izPay != null && !"0".equals(izPay)) {
                    List<String> name = new ArrayList<>();
                    name.add(customerName);
                    name.add(payName);
                    customerNameDialog = new IsLoanDialog(this, name, (items, selectIndex) -> {
                        customName.setText(items.get(selectIndex));
                        if (customerName.equals(items.get(selectIndex))){
                            customPhone.setText(customerPhone);
                            idCardTypeCode = customerCardType;
                            idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));
                            idCardNo.setText(customerIdCardNo);
                        }else
                        if (payName.equals(items.get(selectIndex))){
                            customPhone.setText(payPhone);
                            idCardTypeCode = payCardType;
                            idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));
                            idCardNo.setText(payCardNo);
                        }
                        customerNameDialog.dismiss();
                    },"请选择收款用户");
                    customerNameDialog.show();
                }else {
                    // Single-party case: the list holds only the customer name, and choosing it
                    // restores the customer's phone, card type and card number.
                    List<String> name = new ArrayList<>();
                    name.add(customerName);
                    customerNameDialog = new IsLoanDialog(this, name, (items, selectIndex) -> {
                        customName.setText(items.get(selectIndex));
                        customPhone.setText(customerPhone);
                        idCardTypeCode = customerCardType;
                        idCardNo.setText(customerIdCardNo);
                        idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));
                        customerNameDialog.dismiss();
                    },"请选择收款用户");
                    customerNameDialog.show();
                }
                break;
            case R.id.pay_type:
                // The chosen name is turned back into its code through the pay dictionary, and
                // that code is what submission sends.
                payTypeDialog = new IsLoanDialog(this, payDistName, (items, selectIndex) -> {
                            payTypeCode = payTypeDist.getCodeByName(items.get(selectIndex));
                            payType.setText(items.get(selectIndex));
                            payTypeDialog.dismiss();
                        },"请选择结算方式");
                payTypeDialog.show();
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per touch; the event is always
        // passed on to normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 隐藏键盘
            View view = getCurrentFocus();
            if (isShouldHideKeyBord(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断焦点输入框存在且触摸点落在其区域之外时需要隐藏键盘
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        // Only a focused EditText counts; the comparison is strict, so a touch exactly on its edge
        // is treated as outside. Example: an EditText at left 100, top 400, size 300×50 keeps the
        // keyboard for a touch at (120, 420) but hides it for one at (120, 460).
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide input from; HIDE_NOT_ALWAYS leaves the
        // keyboard up if the user opened it explicitly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
