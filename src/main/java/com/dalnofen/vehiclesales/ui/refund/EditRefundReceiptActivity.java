/*
 * Collects and submits a refund receipt form, prefilled either from intent extras or from an
 * existing receipt loaded by its uid. onCreate reads the extras, then getReceiptDist fetches the
 * card-type and settlement-type dictionaries and fills the form inside that callback, so
 * code-to-name lookups there run after the dictionaries are set. Choosing a handler loads a sales
 * list for the shop and stores the pick in relatedReceiptData, while choosing a settlement type
 * maps a display name back to payTypeCode. Submitting runs checkRequired, asks for confirmation,
 * builds a parameter map and lets submitOrder call the insert or update request depending on
 * updateFlag. A success code sends the user back to one of two list screens chosen by jumpFlag.
 */
package com.dalnofen.vehiclesales.ui.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnofen.vehiclesales.data.entity.RelatedPrepareSaleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.orderReceipt.OrderReceiptListActivity;
import com.dalnofen.vehiclesales.ui.receipt.ReceiptListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ListDialog;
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
 * 填写退款单
 */
public class EditRefundReceiptActivity extends BaseActivity {
    private static final String TAG = "EditReceiptActivityTag";
    @BindView(R.id.submit_receipt)
    Button submitBtn;
    @BindView(R.id.top_text)
    TextView topText;

    @BindView(R.id.receipt_request_reason)
    EditText receiptRequestReason;
    @BindView(R.id.custom_name)
    TextView customName;
    @BindView(R.id.custom_phone)
    TextView customPhone;
    @BindView(R.id.id_card_no)
    TextView idCardNo;
    @BindView(R.id.receipt_price)
    EditText sellPrice;
    @BindView(R.id.id_card_type)
    TextView idCardType;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.prepare_sale)
    TextView prepareSale;
    @BindView(R.id.scroller)
    ScrollView scrollView;

    /**
     * Shared spinner for network work, shown in onCreate, in the confirmation's ok handler and
     * before the handler-list request, and dismissed by their callbacks and by every failing check
     * in checkRequired.
     */
    private Dialog loadingDialog;

    private Dialog tipDialog;

    /**
     * Confirmation dialog built on each valid submit tap; kept in a field so its own callbacks and
     * onDestroy can dismiss it.
     */
    Dialog payDialog;

    /**
     * Held in a field so the selection callback can dismiss the dialog it belongs to.
     */
    private IsLoanDialog payTypeDialog;

    /**
     * Settlement-type code sent as payType; the payType label is only a display value looked up
     * from this code through payTypeDist.
     */
    private String payTypeCode;
    private String materielDistributionShopCode;
    private String materielDistributionShopName;
    /**
     * Card-type code sent as idCardType; checkRequired refuses to submit while it is null or
     * empty.
     */
    private String idCardTypeCode;
    /**
     * Chosen handler, set from a loaded receipt's salesId or from the list dialog; checkRequired
     * demands it with a non-empty id, which lets the ok handler read its id and name.
     */
    private RelatedPrepareSaleEntity relatedReceiptData;

    private Dialog oneDialog;

    /**
     * Amount from the refundPrice extra or the loaded receipt, kept positive for display; the
     * submitted amount is read again from the sellPrice text.
     */
    private BigDecimal refundPrice;
    /**
     * Sent as sourceReceiptCode; comes from the intent, and when updateFlag is false and a receipt
     * is loaded it is replaced by that receipt's oriReceiptCode.
     */
    private String sourceReceiptCode;
    private MainLoader loader = new MainLoader();
    final int REQUEST_EXTERNAL_STORAGE = 1;
    private String orderUid;
    private String orderCode;
    /**
     * Code-to-name dictionaries, filled through setDist inside getReceiptDist's callback.
     */
    private DistType cardTypeDist = new DistType();
    private DistType payTypeDist = new DistType();
    /**
     * Names offered in the settlement-type picker: the payTypeDist names other than those of
     * PayType.CLAIM, CASH and TRANSFER.
     */
    private List<String> payDistName = new ArrayList<>();
    /**
     * When true, submitOrder calls insertRefundReceiptInfo and no receiptUid is sent; when false,
     * it calls updateRefundReceiptInfo and a loaded receipt's oriReceiptCode becomes
     * sourceReceiptCode.
     */
    private boolean updateFlag;
    /**
     * Chooses where a successful submit returns to: OrderReceiptListActivity when true,
     * ReceiptListActivity otherwise.
     */
    private boolean jumpFlag;
    /**
     * A non-empty value makes isUpdate true, so the form is filled from this stored receipt
     * instead of from the caller's customer extras.
     */
    private String receiptUid;
    private boolean isInFromUpData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated by hand so ButterKnife can bind the fields against rootView
        // itself before that view becomes the content view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_create_refund_receipt, null);
        //注册
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
        NavigationBarModel navigationBarModel = new NavigationBarModel();
        navigationBarModel.init("填写退款单", false);
        initBar(navigationBarModel);
        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        topText.setFocusable(true);
        topText.setFocusableInTouchMode(true);
        //activity 打开时候光标总会跑到第一个输入框的原因
        topText.requestFocus();
        // Every extra is read before getReceiptDist runs, because its callback depends on
        // receiptUid, updateFlag and refundPrice already being set.
        receiptUid = getIntent().getStringExtra("receiptUid");
        orderUid = getIntent().getStringExtra("orderUid");
        orderCode = getIntent().getStringExtra("orderCode");
        materielDistributionShopCode = getIntent().getStringExtra("shopCode");
        materielDistributionShopName = getIntent().getStringExtra("shopName");
        updateFlag = getIntent().getBooleanExtra("updateFlag", false);
        jumpFlag = getIntent().getBooleanExtra("jumpFlag", false);
        // A missing extra leaves refundPrice null, and text that is not a decimal number makes the
        // BigDecimal constructor throw here.
        if(getIntent().getStringExtra("refundPrice") != null) {
            refundPrice = new BigDecimal(getIntent().getStringExtra("refundPrice"));
        }
        sourceReceiptCode = getIntent().getStringExtra("sourceReceiptCode");
        // Starts the dictionary request; the form fields are filled from its callback, not from
        // onCreate.
        getReceiptDist();
        loadingDialog.dismiss();
        // Only the submit listener is attached here; the two picker fields are wired by the
        // @OnClick method.
        initPage();
    }

    private void getReceiptDist() {
        // Both dictionaries are built first so the getNameByCode calls later in this callback have
        // codes to resolve.
        loader.getOrderDistInfo().subscribe(orderDistResEntity -> {
            List<CodeMasterEntity> cardTypeDem = orderDistResEntity.getCardTypeDist();
            Map<String, String> cardMap = new HashMap<>();
            for (CodeMasterEntity cardTypeCode : cardTypeDem) {
                cardMap.put(cardTypeCode.getCode(), cardTypeCode.getName());
            }
            cardTypeDist.setDist(cardMap);
            List<CodeMasterEntity> payTypeList = orderDistResEntity.getPayTypeList();
            // A LinkedHashMap hands the settlement codes to setDist in the order they arrived,
            // unlike the HashMap used for card types.
            Map<String, String> payMap = new LinkedHashMap<>();
            for (CodeMasterEntity payTypeCode : payTypeList) {
                payMap.put(payTypeCode.getCode(), payTypeCode.getName());
            }
            payTypeDist.setDist(payMap);
            // Claim, cash and transfer names are left out of the picker, yet a code for one of
            // them can still arrive from a loaded receipt or the intent.
            for(String name : payTypeDist.getAllName()) {
                if(!PayType.CLAIM.getName().equals(name)
                        && !PayType.CASH.getName().equals(name)
                        && !PayType.TRANSFER.getName().equals(name))
                    payDistName.add(name);
            }
            // The update branch fetches the stored receipt; the other branch fills the form from
            // the extras the caller passed.
            if (isUpdate()) {
                //是更新操作，先查询当前的详情信息
                ReceiptEntity.ResaultBean resaultBean = new ReceiptEntity.ResaultBean();
                loader.queryReceiptInfoById(receiptUid).subscribe(result -> {
                    showOrderInfo(result, resaultBean);
                    // The stored receipt's shop code and name replace the intent values, so both
                    // the handler list and the submitted shopCode follow that receipt.
                    materielDistributionShopCode = resaultBean.getShopCode();
                    materielDistributionShopName = resaultBean.getShopName();
                    if(resaultBean.getRequestReason() != null)
                        receiptRequestReason.setText(resaultBean.getRequestReason());
                    customName.setText(resaultBean.getCustomerName());
                    customPhone.setText(resaultBean.getCustomerPhone());
                    idCardNo.setText(resaultBean.getCardNo());
                    if(resaultBean.getReceiptPrice() != null) {
                        // Stored amounts are shown as positive: a receiptPrice of -500.00 gives
                        // abs 500.00, and doubleValue turns it into the text 500.0.
                        refundPrice = resaultBean.getReceiptPrice().abs();
                        sellPrice.setText(refundPrice.doubleValue() + "");
                    }
                    //结算方式 1 按 2 处理
                    if ("1".equals(resaultBean.getPayType())) {
                        // So a stored payType of 1 shows the name for code 2 and is later
                        // submitted as 2, while any other value, null included, is shown and kept
                        // unchanged.
                        payTypeCode = "2";
                        payType.setText(payTypeDist.getNameByCode("2"));
                    }
                    //其余情况按原值展示
                    else {
                        payTypeCode = resaultBean.getPayType();
                        payType.setText(payTypeDist.getNameByCode(resaultBean.getPayType()));
                    }
                    idCardTypeCode = resaultBean.getCustomerCardType();
                    idCardType.setText(cardTypeDist.getNameByCode(resaultBean.getCustomerCardType()));
                    // Only when updateFlag is false does the loaded receipt's original receipt
                    // code overwrite the sourceReceiptCode extra.
                    if(!updateFlag) {
                            sourceReceiptCode = resaultBean.getOriReceiptCode();
                    }
                }, (throwable) -> {
                    // On failure the form keeps only what was set before the query, and the user
                    // sees a short toast.
                    Toast.makeText(EditRefundReceiptActivity.this, R.string.get_receipt_detail_error_message, Toast.LENGTH_SHORT).show();
                    Log.e("异常信息", String.valueOf(throwable.getMessage()));
                });
            } else {
                // Customer fields come straight from the caller's extras; a missing extra gives
                // setText(null), which leaves the view empty.
                customName.setText(getIntent().getStringExtra("customerName"));
                customPhone.setText(getIntent().getStringExtra("customerPhone"));
                idCardNo.setText(getIntent().getStringExtra("customerIdCardNo"));
                idCardTypeCode = getIntent().getStringExtra("customerCardType");
                idCardType.setText(cardTypeDist.getNameByCode(getIntent().getStringExtra("customerCardType")));
                if (!ObjectUtil.isEmpty(getIntent().getStringExtra("payType") != null)) {
                    //结算方式 1 按 2 处理
                    if ("1".equals(getIntent().getStringExtra("payType"))) {
                        payTypeCode = "2";
                    }
                    //其余情况按原值展示
                    else {
                        payTypeCode = getIntent().getStringExtra("payType");
                    }
                    // The label is looked up only after payTypeCode is decided, so an extra of 1
                    // displays the name for code 2.
                    payType.setText(payTypeDist.getNameByCode(payTypeCode));
                }
                // This relies on onCreate having parsed the same extra into refundPrice: an extra
                // of -300 becomes 300 and is shown as 300.0.
                if(getIntent().getStringExtra("refundPrice") != null) {
                    refundPrice = refundPrice.abs();
                    sellPrice.setText(refundPrice.doubleValue() + "");
                }
            }
            // Both labels are refreshed from whatever codes are held when this line runs.
            payType.setText(payTypeDist.getNameByCode(payTypeCode));
            idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));
        }, throwable -> {
            // A dictionary failure is only logged, leaving the form unfilled and the settlement
            // picker list empty.
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }
    /**
     * 展示当前订单信息
     *
     * @param receiptDetailEntity 传入的结果集
     */
    private void showOrderInfo(ReceiptDetailEntity receiptDetailEntity, ReceiptEntity.ResaultBean resaultBean) {
        // Copies the stored receipt's fields into the caller's bean, which serves as an output
        // parameter; if the response or its data is empty nothing is copied and the caller reads
        // the bean as it was created.
        if (!ObjectUtil.isEmpty(receiptDetailEntity) && !ObjectUtil.isEmpty(receiptDetailEntity.getData())) {
            resaultBean.setCustomerName(receiptDetailEntity.getData().getReceiptInfoDo().getCustomerName());
            resaultBean.setCustomerPhone(receiptDetailEntity.getData().getReceiptInfoDo().getCustomerPhone());
            resaultBean.setCustomerCardType(receiptDetailEntity.getData().getReceiptInfoDo().getIdCardType());
            resaultBean.setCardNo(receiptDetailEntity.getData().getReceiptInfoDo().getCardNo());
            resaultBean.setRemark(receiptDetailEntity.getData().getReceiptInfoDo().getRemark());
            resaultBean.setPayType(receiptDetailEntity.getData().getReceiptInfoDo().getPayType());
            resaultBean.setShopCode(receiptDetailEntity.getData().getReceiptInfoDo().getShopCode());
            resaultBean.setShopName(receiptDetailEntity.getData().getReceiptInfoDo().getShopName());
            resaultBean.setReceiptPrice(receiptDetailEntity.getData().getReceiptInfoDo().getReceiptPrice());
            resaultBean.setRequestReason(receiptDetailEntity.getData().getReceiptInfoDo().getRequestReason());
            resaultBean.setOriReceiptCode(receiptDetailEntity.getData().getReceiptInfoDo().getOriReceiptCode());

            // A handler is preselected only when the receipt carries a salesId; otherwise
            // relatedReceiptData is left as it was and checkRequired will ask for one.
            if (!ObjectUtil.isEmpty(receiptDetailEntity.getData().getReceiptInfoDo().getSalesId())) {
                relatedReceiptData = new RelatedPrepareSaleEntity();
                relatedReceiptData.setId(receiptDetailEntity.getData().getReceiptInfoDo().getSalesId());
                relatedReceiptData.setName(receiptDetailEntity.getData().getReceiptInfoDo().getSalesName());
                prepareSale.setText(receiptDetailEntity.getData().getReceiptInfoDo().getSalesName());
            }
        }

    }

    private boolean isUpdate() {
        // receiptUid is read from the intent in onCreate, so this tells whether the screen was
        // opened for an existing receipt.
        return !ObjectUtil.isEmpty(receiptUid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the confirmation dialog before the activity is destroyed stops its window
        // from outliving the activity.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initPage() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The confirmation dialog is built only after checkRequired passes, so a failing field
        // shows its toast and nothing more.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (checkRequired()) {
                        payDialog = CustomDialogUtil.createTip(EditRefundReceiptActivity.this, "提示信息", "是否发起退款申请？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void ok(Dialog dialog) {
                                // The loading dialog is shown before the request starts. Each
                                // response handler and error handler dismisses it.
                                loadingDialog.show();
                                Map<String, Object> param = new HashMap<>();
                                // receiptUid is sent only when updateFlag is false, which is also
                                // the case in which submitOrder calls the update request.
                                if (!updateFlag) {
                                    if (getIntent().getStringExtra("receiptUid") != null)
                                        param.put("receiptUid", getIntent().getStringExtra("receiptUid"));
                                }
                                param.put("customerName", customName.getText().toString());
                                param.put("customerPhone", customPhone.getText().toString());
                                param.put("idCardType", idCardTypeCode);
                                param.put("cardNo", idCardNo.getText().toString());
                                // checkRequired has already parsed this text as a double and
                                // bounded it, so the validated field text is sent, not
                                // refundPrice.
                                param.put("receiptPrice", new BigDecimal(sellPrice.getText().toString()));
                                param.put("payType", payTypeCode);
                                param.put("requestReason", receiptRequestReason.getText().toString());
                                param.put("shopCode", materielDistributionShopCode);
                                param.put("shopName", materielDistributionShopName);
                                // receiptType is always the literal 1 from this screen.
                                param.put("receiptType", "1");
                                param.put("sourceReceiptCode", sourceReceiptCode);
                                // checkRequired has made sure relatedReceiptData and its id are
                                // non-empty before this handler can be reached.
                                param.put("salesId", relatedReceiptData.getId());
                                param.put("saleName", relatedReceiptData.getName());
                                submitOrder(param);
                                // The confirmation closes right after the request starts, while
                                // the loading dialog stays up until a response or error handler
                                // dismisses it.
                                payDialog.dismiss();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                payDialog.dismiss();
                            }

                            @Override
                            public void submit(String inputInfo) {

                            }
                        });
                        payDialog.show();
                    }
            }
        });
    }

    private void submitOrder(Map<String, Object> param) {

            // A disabled button blocks a second submit while a request is in flight; each response
            // and error handler enables it again.
            if(submitBtn.isEnabled()) {
                submitBtn.setEnabled(false);
                // updateFlag true selects the insert request and false the update request, and
                // both branches handle responses the same way.
                if(updateFlag) {
                    //新建退款单
                    loader.insertRefundReceiptInfo(param).subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Throwable {
                            loadingDialog.dismiss();
                            submitBtn.setEnabled(true);
                            // Code -9 shows the server message in a one-button dialog and keeps
                            // the user here so the form can be corrected.
                            if (baseResponse.getCode().equals("-9")) {
                                oneDialog = CustomDialogUtil.createTipOneButton(EditRefundReceiptActivity.this, "提示", baseResponse.getMsg(), "确认", new CustomDialogUtil.OnTipClickListener() {
                                    @Override
                                    public void ok(Dialog dialog) {
                                        oneDialog.dismiss();
                                    }

                                    @Override
                                    public void cancel(Dialog dialog) {
                                        oneDialog.dismiss();
                                    }

                                    @Override
                                    public void submit(String inputInfo) {

                                    }
                                });
                                oneDialog.show();
                            } else if (baseResponse.getCode().equals("0") || baseResponse.getCode().equals("-9")) {
                                Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                                // On code 0 the user goes back to the list screen that jumpFlag
                                // selects.
                                Intent intent;
                                if(jumpFlag)
                                    intent = new Intent(EditRefundReceiptActivity.this, OrderReceiptListActivity.class);
                                else
                                    intent = new Intent(EditRefundReceiptActivity.this, ReceiptListActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses a list activity already in the
                                // back stack, finishing the activities above it, this one
                                // included, and delivers the intent to that instance's
                                // onNewIntent.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            } else {
                                // Any other code is shown as a short toast and the form stays open
                                // for another attempt.
                                Toast.makeText(EditRefundReceiptActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Request failures are only logged; enabling the button again lets the
                            // user retry.
                            Log.e("devtag", String.valueOf(throwable.getMessage()));
                            loadingDialog.dismiss();
                            submitBtn.setEnabled(true);
                        }
                    });
                } else {
                    //修改退款单
                    loader.updateRefundReceiptInfo(param).subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Throwable {
                            loadingDialog.dismiss();
                            submitBtn.setEnabled(true);
                            if (baseResponse.getCode().equals("-9")) {
                                oneDialog = CustomDialogUtil.createTipOneButton(EditRefundReceiptActivity.this, "提示", baseResponse.getMsg(), "确认", new CustomDialogUtil.OnTipClickListener() {
                                    @Override
                                    public void ok(Dialog dialog) {
                                        oneDialog.dismiss();
                                    }

                                    @Override
                                    public void cancel(Dialog dialog) {
                                        oneDialog.dismiss();
                                    }

                                    @Override
                                    public void submit(String inputInfo) {

                                    }
                                });
                                oneDialog.show();
                            } else if (baseResponse.getCode().equals("0") || baseResponse.getCode().equals("-9")) {
                                Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                                Intent intent;
                                if(jumpFlag)
                                    intent = new Intent(EditRefundReceiptActivity.this, OrderReceiptListActivity.class);
                                else
                                    intent = new Intent(EditRefundReceiptActivity.this, ReceiptListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            } else {
                                Toast.makeText(EditRefundReceiptActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Log.e("devtag", String.valueOf(throwable.getMessage()));
                            loadingDialog.dismiss();
                            submitBtn.setEnabled(true);
                        }
                    });
                }
            }

    }


    /**
     * 点击是否提交按钮判断是否应为空项
     *
     * @return true 不为空 false 应为空
     */
    private boolean checkRequired() {

        //客户单基本信息必填项
        if (customName.getText().toString().equals("")) {
            // Checks run top to bottom and stop at the first failure, which shows a centred long
            // toast, hides the loading dialog and returns false, so one tap gives at most one
            // message.
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "请输入客户姓名!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        if (customPhone.getText().toString().equals("")) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "请输入客户电话!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        //对客户单电话进行判断
        if (customPhone.getText().toString().length() != 11) {
            // The length must be exactly 11 characters, so 10 or 12 are both rejected, and the
            // characters themselves are not checked.
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单客户联系方式格式有误!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        //收款单收款金额
        if (sellPrice.getText().toString().equals("")) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单收款金额不能为空", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        // Amounts are limited to below 10,000,000. For example, 9999999.99 passes and 10000000 is
        // rejected. Text that does not parse as a number is rejected here.
        double price;
        try {
            price = Double.parseDouble(sellPrice.getText().toString());
        } catch (NumberFormatException e) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单收款金额格式有误!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }
        if (price >= 10000000) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "收款金额不能大于或等于一千万!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        // A settlement type may come from the intent, the loaded receipt or the picker, and one of
        // them must have supplied it.
        if (payTypeCode == null || "".equals(payTypeCode)) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单结算方式不可为空!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }
        // The transfer code is refused even though the picker never offers it, because it can
        // still arrive through the intent or a stored receipt.
        if (PayType.TRANSFER.getCode().equals(payTypeCode)) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "转账功能正在开发，敬请期待", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }
        // The card-type code can only come from the intent or the stored receipt, since this
        // screen has no picker for it.
        if (idCardTypeCode == null || "".equals(idCardTypeCode)) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单客户证件类型不可为空!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;

        }
        //提交时证件号必填，不填提示
        if ("".equals(idCardNo.getText().toString())) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "当前收款单客户证件号不可为空!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        if(receiptRequestReason.getText().toString().equals("")) {
            // Only the exact empty string is refused, so text made of spaces passes this check.
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "请输入请款事由!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;

        }
        // A handler must be set, either preloaded from the stored receipt or picked in the list
        // dialog.
        if(ObjectUtil.isEmpty(relatedReceiptData) || ObjectUtil.isEmpty(relatedReceiptData.getId())) {
            Toast mToast = Toast.makeText(EditRefundReceiptActivity.this, "请选择经办人!", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            loadingDialog.dismiss();
            return false;
        }

        return true;
    }

    //关联经办人
    private void getRelatedPrepareSale() {
        // Handlers are requested for the current materielDistributionShopCode, which for an
        // existing receipt is the code loaded from it.
        List<RelatedPrepareSaleEntity> relatedPrepareSaleModels = new ArrayList<>();
        Map<String, Object> relatedParam = new HashMap<>();
        relatedParam.put("shopCode", materielDistributionShopCode);

        loadingDialog.show();
        loader.getSalesList(relatedParam).subscribe(result -> {
            // A null or empty list shows a long toast instead of the dialog; the loading dialog is
            // dismissed on every path, the error path included.
            if (result != null && result.size() > 0) {
                Log.e("result", GsonUtil.objectToString(result));
                relatedPrepareSaleModels.addAll(result);
                showRelatedPrepareSale(relatedPrepareSaleModels);
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismiss();
                Toast.makeText(EditRefundReceiptActivity.this, "当前经销店经办人列表为空,请联系管理员 ", Toast.LENGTH_LONG).show();
            }
        }, (throwable) -> {
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
            loadingDialog.dismiss();
        });
    }

    private void showRelatedPrepareSale(List<RelatedPrepareSaleEntity> relatedPrepareSaleModels) {
        // The adapter gets the current selection so that entry is highlighted; picking an entry
        // replaces relatedReceiptData with the chosen object and shows its name.
        ListDialog<RelatedPrepareSaleEntity> relatedCarInfoEntityListDialog = new ListDialog<RelatedPrepareSaleEntity>(EditRefundReceiptActivity.this, getString(R.string.related_prepare_sale_title), relatedPrepareSaleModels, new RelatedPrepareSaleAdapter(EditRefundReceiptActivity.this, relatedPrepareSaleModels, relatedReceiptData), (data, currentIndex, dialog) -> {
            relatedReceiptData = data;
            // 添加到已选关联单据类
            relatedReceiptData.setId(data.getId());
            relatedReceiptData.setName(data.getName());
            prepareSale.setText(data.getName());
        });
        relatedCarInfoEntityListDialog.show();
    }

    @OnClick({R.id.prepare_sale, R.id.pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prepare_sale:
                //选择经办人
                getRelatedPrepareSale();
                break;
            case R.id.pay_type:
                // The dialog lists payDistName, and the chosen name is mapped back to its code
                // through payTypeDist so the code and the label change together.
                payTypeDialog = new IsLoanDialog(EditRefundReceiptActivity.this, payDistName, (data, currentIndex) -> {
                    payTypeCode = payTypeDist.getCodeByName(data.get(currentIndex));
                    payType.setText(data.get(currentIndex));
                    payTypeDialog.dismiss();
                }, "请选择结算方式");
                payTypeDialog.show();
                break;
        }
    }

    /**
     * Draws each handler row in the list dialog and colours the row whose id matches the selection
     * given when the adapter was built.
     */
    private class RelatedPrepareSaleAdapter extends ListDialog.ListDialogAdapter<RelatedPrepareSaleEntity> {
        private Context context;
        private RelatedPrepareSaleEntity selectedData;

        public RelatedPrepareSaleAdapter(Context context, List<RelatedPrepareSaleEntity> datas, RelatedPrepareSaleEntity selectedData) {
            super(datas);
            this.context = context;
            this.selectedData = selectedData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Rows are recycled: a new row is inflated with its Holder stored as the tag, and a
            // reused row gets its Holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_prepare_sale, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            RelatedPrepareSaleEntity data = getItem(position);
            holder.txtRelatedReceiptName.setText(data.getName());

            // Both colour branches are always applied because a recycled row may still carry the
            // highlight from an earlier position.
            if (!ObjectUtil.isEmpty(selectedData) && selectedData.getId().equals(data.getId())) {
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_accent));
            } else {
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_3));
            }
            return convertView;
        }

        /**
         * Caches the name view so findViewById runs once for each inflated row.
         */
        class Holder {
            TextView txtRelatedReceiptName;

            public Holder(View itemView) {
                this.txtRelatedReceiptName = (TextView) itemView.findViewById(R.id.txt_related_receipt_name);
            }
        }
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a touch is examined, and the event always goes on to super so the
        // touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // getWindowToken returns null for a view that is not attached to a window, and that case
        // is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 判断当前点击位置是否输入框范围内
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. Example: a field at left 100 and top 200, 300 wide and 50 high, spans x
        // 100 to 400 and y 200 to 250; a touch at (150, 220) keeps the keyboard, one at (150, 260)
        // hides it, and one exactly on an edge such as x 100 also hides it because the comparisons
        // are strict.
        if (null != v && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击位置在输入框范围内
                // 不隐藏软键盘
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是输入框，不隐藏
        return false;
    }

}
