/*
 * Shows one receipt's details and, when opened from an approval list, lets a user with an approval
 * role pass or refuse it. onCreate reads the receipt uid, approval flag and approval order from
 * the Intent, then getOrderDistInfo loads the card-type and pay-type dictionaries before
 * getOrderInfo fetches the receipt, so showOrderInfo can turn codes into names when it fills the
 * rows. The pass and refuse buttons open an edit dialog whose submitted text goes to orderApprove,
 * which posts the decision and, on success, opens the refund approval list and finishes this
 * screen.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.DistType;
import com.dalnofen.vehiclesales.constance.PayStatus;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetailMulti;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.ReceiptDetailApproveListView;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.refund.RefundApproveListActivity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @Description 新单据详情
 */
public class NewReceiptDetailActivity extends BaseActivity {

    /**
     * Collapsible section holding the receipt rows; rightBtnOnClick opens or closes it together
     * with olApprove.
     */
    @BindView(R.id.ol_receipt_info)
    OrderItemLayout olOrderInfo;
    @BindView(R.id.od_receipt_code)
    OrderItemDetail odOrderCode;
    @BindView(R.id.od_pay_status)
    OrderItemDetail odPayStatus;
    @BindView(R.id.od_receipt_type)
    OrderItemDetail odReceiptType;
    @BindView(R.id.od_receipt_date)
    OrderItemDetail odReceiptDate;
    @BindView(R.id.od_pay_str_date)
    OrderItemDetail odPayStrDate;
    @BindView(R.id.od_receipt_order_code)
    OrderItemDetail odReceiptOrderCode;
    @BindView(R.id.od_operator)
    OrderItemDetail odOperator;
    @BindView(R.id.od_shop_name)
    OrderItemDetail odShopName;
    @BindView(R.id.od_custom_name)
    OrderItemDetail odCustomName;
    @BindView(R.id.od_custom_phone)
    OrderItemDetail odCustomPhone;
    @BindView(R.id.od_custom_card_type)
    OrderItemDetail odCustomCardType;
    @BindView(R.id.od_custom_card_number)
    OrderItemDetail odCustomCardNumber;
    /**
     * Bound to the receipt price row; showOrderInfo writes the yuan-formatted receipt price here.
     */
    @BindView(R.id.od_receipt_price)
    OrderItemDetail odSurtax;
    @BindView(R.id.od_sponsor_type)
    OrderItemDetail odSponsorType;
    @BindView(R.id.od_pay_type)
    OrderItemDetail odPayType;
    @BindView(R.id.od_eas_receipt_code)
    OrderItemDetail odEasReceiptCode;
    @BindView(R.id.od_yinlian_serial_number)
    OrderItemDetail odYinlianSerialNumber;

    /**
     * These four multi-line rows are toggled by receipt type: type "1" shows source codes, sales
     * name and request reason and hides the remark, any other type shows only the remark.
     */
    @BindView(R.id.od_remark)
    OrderItemDetailMulti odRemark;
    @BindView(R.id.od_request_reason)
    OrderItemDetailMulti odRequestReason;
    @BindView(R.id.od_source_receipt_code)
    OrderItemDetailMulti odSourceReceiptCode;
    @BindView(R.id.od_sales_name)
    OrderItemDetailMulti odSalesName;

    /**
     * Approval history section, made visible only when the response carries a non-empty history
     * list.
     */
    @BindView(R.id.ol_approve)
    OrderItemLayout olApprove;
    @BindView(R.id.od_approve)
    ReceiptDetailApproveListView odApprove;

    /**
     * Bottom bar holding the pass and refuse buttons; onCreate decides its visibility once and
     * nothing changes it later.
     */
    @BindView(R.id.ll_approve_bottom)
    LinearLayout llApproveBottom;


    /**
     * Source of the dictionary, receipt detail and approval requests; each result is handled in
     * the success and error callbacks given to subscribe.
     */
    private MainLoader loader = new MainLoader();

    private static final String TAG = "NewOrderDetailActivity";

    /**
     * Intent extra keys read in onCreate; the receipt uid must be supplied, while the boolean
     * extras default to false and the approval order to 0 when absent.
     */
    public static final String RECEIPT_DETAIL_IS_APPROVE = "isApprove";
    public static final String RECEIPT_DETAIL_RECEIPT_UID = "receiptUid";
    public static final String RECEIPT_DETAIL_APPROVE_ORDER = "approveOrder";
    public static final String RECEIPT_DETAIL_IS_SHOW_BUTTON = "isShowButton";


    /**
     * Code-to-name maps for card type and pay type, filled by getOrderDistInfo before the receipt
     * is requested so showOrderInfo can translate codes.
     */
    private DistType cardTypeDist = new DistType();
    private DistType payTypeDist = new DistType();

    // 单据Id
    private String receiptUid;
    // 审批单中过来的单据详情 true：审批单中 false：为单据管理中
    private boolean isApprove;
    // 审批节点次序
    private Integer approveOrder;
    /**
     * Shared loading dialog: shown before the dictionary request and dismissed only by the receipt
     * request or either error callback, so it stays up across both chained calls.
     */
    private Dialog loading;
    /**
     * Holds the dialog being shown so its listener callbacks can dismiss it; each pass or refuse
     * click replaces it with a new one.
     */
    private Dialog approveDialog;
    private boolean isOperator;
    /**
     * Expanded state of both sections; starts true to match the initial all_reduce label on the
     * right button.
     */
    private boolean isAllOpen = true;

    /**
     * 创建页面元素
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding against the inflated view before setContentView means every bound field is set
        // before the visibility calls below.
        View currentView = LayoutInflater.from(this).inflate(R.layout.activity_new_receipt_detail, null);
        ButterKnife.bind(this, currentView);
        setContentView(currentView);
        isOperator = CommonUtil.isOperator();

        // A missing extra gives 0, boxed into approveOrder and later sent unchanged by
        // orderApprove.
        approveOrder = getIntent().getIntExtra(RECEIPT_DETAIL_APPROVE_ORDER, 0);
        receiptUid = getIntent().getStringExtra(RECEIPT_DETAIL_RECEIPT_UID);
        // isApprove is assigned inside the condition, so it holds the extra's value for the rest
        // of the activity.
        if (isApprove = getIntent().getBooleanExtra(RECEIPT_DETAIL_IS_APPROVE, false)) {
            initBar(new NavigationBarModel().init("单据审核", getString(R.string.all_reduce)));
        } else {
            initBar(new NavigationBarModel().init("单据详情", getString(R.string.all_reduce)));
        }
        loading = CustomDialogUtil.createLoading(this);
        // Needs BaseApplication.userInfo, its data and its role list to be loaded already; the
        // role codes gate the approval buttons below.
        List<String> roleCodes = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());

        // The bar shows only when approval mode, the show-button extra and any of the five listed
        // role codes all hold; every other combination hides it.
        if (isApprove){
            if (!getIntent().getBooleanExtra(RECEIPT_DETAIL_IS_SHOW_BUTTON, false)){
                llApproveBottom.setVisibility(View.GONE);
            } else {
                // 拥有审批角色时才显示审批按钮
                if (roleCodes.contains("ds-001") || roleCodes.contains("ds-002") || roleCodes.contains("ds-003") || roleCodes.contains("ds-004") || roleCodes.contains("ds-010")){
                    llApproveBottom.setVisibility(View.VISIBLE);
                }else {
                    llApproveBottom.setVisibility(View.GONE);
                }
            }
        } else {
            llApproveBottom.setVisibility(View.GONE);
        }
        // Starts the chained load: the receipt is fetched only after the dictionaries arrive.
        getOrderDistInfo();
    }

    @OnClick({R.id.ll_approve_refused, R.id.ll_approve_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_approve_pass:
                // 审核通过
                approvePass();
                break;
            case R.id.ll_approve_refused:
                // 审核拒绝
                approveRefuse();
                break;
            default:
                break;
        }
    }

    @Override
    protected void rightBtnOnClick() {
        // The label names the next action: while expanded the button offers collapse, while
        // collapsed it offers expand.
        isAllOpen = !isAllOpen;
        updateRightText(isAllOpen ? getString(R.string.all_reduce) : getString(R.string.all_expand));
        olOrderInfo.openOrClose(isAllOpen);
        olApprove.openOrClose(isAllOpen);
    }

    /**
     * @Title getOrderDistInfo
     * @Description 获取分销模块下字典
     */
    private void getOrderDistInfo() {
        loading.show();
        // On success both dictionaries are rebuilt as maps, where a repeated code keeps the last
        // name, and then the receipt is requested; on failure the dialog closes and the receipt is
        // never requested.
        loader.getOrderDistInfo()
                .subscribe(t -> {
                    // 获取证件类型下字典
                    List<CodeMasterEntity> cardTypeList = t.getCardTypeDist();
                    Map<String, String> cardTypeMap = new HashMap<>();
                    for (CodeMasterEntity codeMasterEntity : cardTypeList) {
                        cardTypeMap.put(codeMasterEntity.getCode(), codeMasterEntity.getName());
                    }
                    cardTypeDist.setDist(cardTypeMap);
                    // 获取支付方式下字典
                    List<CodeMasterEntity> payTypeList = t.getPayTypeList();
                    Map<String, String> payTypeMap = new HashMap<>();
                    for (CodeMasterEntity codeMasterEntity : payTypeList) {
                        payTypeMap.put(codeMasterEntity.getCode(), codeMasterEntity.getName());
                    }
                    payTypeDist.setDist(payTypeMap);
                    // 获取单据详情
                    getOrderInfo();
                }, t -> {
                    loading.dismiss();
                    Toast.makeText(this, R.string.get_order_detail_error_message, Toast.LENGTH_SHORT).show();
                    Log.e("异常信息", String.valueOf(t.getMessage()));
                });
    }

    /**
     * @Title getOrderInfo
     * @Description 查询单据详细信息
     */
    private void getOrderInfo() {
        // Closes the loading dialog opened in getOrderDistInfo on both outcomes, then renders the
        // response.
        loader.queryReceiptInfoById(receiptUid)
                .subscribe(t -> {
                    loading.dismiss();
                    showOrderInfo(t);
                }, t -> {
                    loading.dismiss();
                    Toast.makeText(this, R.string.get_receipt_detail_error_message, Toast.LENGTH_SHORT).show();
                    Log.e("异常信息", String.valueOf(t.getMessage()));
                });
    }

    /**
     * <p>@Description 展示单据信息</p>
     *
     * @param orderInfoResEntity 单据详情
     */
    private void showOrderInfo(ReceiptDetailEntity orderInfoResEntity) {
        // An empty response or empty data returns early, leaving every row and the approve section
        // as they already are.
        if (ObjectUtil.isEmpty(orderInfoResEntity) || ObjectUtil.isEmpty(orderInfoResEntity.getData())) {
            return;
        }
        // Basic rows are filled first; the history view then reads approve status, staff name and
        // role name from the same basic info.
        showOrderInfo(orderInfoResEntity.getData().getReceiptInfoDo());
        if (!ObjectUtil.isEmpty(orderInfoResEntity.getData().getReceiptApproveHisResList())) {
            olApprove.setVisibility(View.VISIBLE);

            odApprove.setApproveHistoryData(orderInfoResEntity.getData().getReceiptApproveHisResList(), orderInfoResEntity.getData().getReceiptInfoDo().getApproveStatus(),
                    orderInfoResEntity.getData().getReceiptInfoDo().getApproveStaffName(),orderInfoResEntity.getData().getReceiptInfoDo().getApproveRoleName());
        } else {
            olApprove.setVisibility(View.GONE);
        }
    }

    /**
     * <p>@Description 展示单据信息</p>
     *
     * @param receiptDetailRes 单据基本信息
     */
    private void showOrderInfo(ReceiptDetailEntity.ReceiptBasicRes receiptDetailRes) {
        odOrderCode.setValue(receiptDetailRes.getReceiptCode());
        //银联流水号
        odYinlianSerialNumber.setVisibility(View.GONE);

        // 支付状态
        odPayStatus.setValue(PayStatus.getNameByCode(receiptDetailRes.getPayStatus()));
        // 单据发起方式
        if ("0".equals(receiptDetailRes.getSponsorType())) {
            odSponsorType.setValue("订单生成");
        } else if ("1".equals(receiptDetailRes.getSponsorType())) {
            odSponsorType.setValue("EAS认领");
        } else if ("2".equals(receiptDetailRes.getSponsorType())) {
            odSponsorType.setValue("手工新增");
        }  else if ("3".equals(receiptDetailRes.getSponsorType())) {
             odSponsorType.setValue("收款单生成");
        } else if ("4".equals(receiptDetailRes.getSponsorType())){
            odSponsorType.setValue("星途订金");
        }
        // 审批中不显示EAS收据号
        if (isApprove) {
            odEasReceiptCode.setVisibility(View.GONE);
        } else {
            odEasReceiptCode.setValue(receiptDetailRes.getEasReceiptCode());
        }
        // For type "1" each comma in the source codes becomes a line break, e.g. "R1,R2" shows R1
        // and R2 on separate lines; an empty value shows an empty row.
        if ("1".equals(receiptDetailRes.getReceiptType())) {
            odSourceReceiptCode.setVisibility(View.VISIBLE);
            String sourceCodes = receiptDetailRes.getOriReceiptCode();
            if (!ObjectUtil.isEmpty(sourceCodes)) {
                odSourceReceiptCode.setValue(sourceCodes.replaceAll(",", "\r\n"));
            } else {
                odSourceReceiptCode.setValue("");
            }
            odSalesName.setVisibility(View.VISIBLE);
            odSalesName.setValue(receiptDetailRes.getSalesName());

            odRequestReason.setVisibility(View.VISIBLE);
            odRequestReason.setValue(receiptDetailRes.getRequestReason());

            odRemark.setVisibility(View.GONE);
        } else {
            odSourceReceiptCode.setVisibility(View.GONE);
            odSalesName.setVisibility(View.GONE);
            odRequestReason.setVisibility(View.GONE);
            odRemark.setVisibility(View.VISIBLE);
            odRemark.setValue(receiptDetailRes.getRemark());
        }
        //单据类型
        odReceiptType.setValue("1".equals(receiptDetailRes.getReceiptType()) ? "退款":"收款");
        // 操作员
        odOperator.setValue(receiptDetailRes.getCreateUserName());
        // 网点名称
        odShopName.setValue(receiptDetailRes.getShopName());
        // 订单号
        odReceiptOrderCode.setValue(receiptDetailRes.getOrderCode());
        // 客户姓名
        odCustomName.setValue(receiptDetailRes.getCustomerName());
        // 联系电话
        odCustomPhone.setValue(receiptDetailRes.getCustomerPhone());
        // 证件类型
        odCustomCardType.setValue(cardTypeDist.getNameByCode(receiptDetailRes.getIdCardType()));
        // 证件号码
        odCustomCardNumber.setValue(receiptDetailRes.getCardNo());
        // 单据金额
        odSurtax.setValue(CommonUtil.getYuanValue(receiptDetailRes.getReceiptPrice()));
        // 支付方式
        odPayType.setValue(payTypeDist.getNameByCode(receiptDetailRes.getPayType()));

        // 单据创建时间
        odReceiptDate.setValue(receiptDetailRes.getCreateStrTime());
        // 支付时间
        odPayStrDate.setValue(receiptDetailRes.getPayStrTime());
    }

    /**
     * Returns the name of the first entry whose code equals code, e.g. code "2" in
     * [("1","a"),("2","b")] gives "b"; an empty list, empty code or no match gives "".
     */
    private String getDistNameByCode(List<CodeMasterEntity> distList, String code) {
        if (ObjectUtil.isEmpty(distList) || ObjectUtil.isEmpty(code)) {
            return "";
        }
        List<String> stringData = distList.stream()
                .filter(codeMasterEntity -> code.equals(codeMasterEntity.getCode()))
                .map(CodeMasterEntity::getName)
                .collect(Collectors.toList());
        if (!ObjectUtil.isEmpty(stringData)) {
            return stringData.get(0);
        }
        return "";
    }

    /**
     * @Title approvePass
     * @Description 审核通过
     */
    private void approvePass() {
        createApproveDialog(true);
    }

    /**
     * @Title approveRefuse
     * @Description 审核拒绝
     */
    private void approveRefuse() {
        createApproveDialog(false);
    }

    /**
     * Builds the edit dialog with pass or refuse texts. On submit it closes first; an empty
     * refusal reason stops with a toast, an empty pass reason falls back to the default reason,
     * and ok does nothing.
     */
    private void createApproveDialog(boolean isPass) {
        String title;
        String hint;
        if (isPass) {
            title = getString(R.string.approve_pass_dialog_title);
            hint = getString(R.string.approve_pass_dialog_hint);
        } else {
            title = getString(R.string.approve_refuse_dialog_title);
            hint = getString(R.string.approve_refuse_dialog_hint);
        }
        approveDialog = CustomDialogUtil.centerEditDialog(this,
                title,
                hint,
                getString(R.string.submit),
                getString(R.string.btn_cancel), new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {

                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        approveDialog.dismiss();
                    }

                    @Override
                    public void submit(String message) {
                        approveDialog.dismiss();
                        if (ObjectUtil.isEmpty(message)) {
                            if (!isPass) {
                                Toast.makeText(NewReceiptDetailActivity.this, R.string.approve_empty_reason_error_message, Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                message = getString(R.string.approve_reason_default);
                            }
                        }
                        // Sends "01" for pass or "02" for refuse, with the success toast that
                        // matches the choice.
                        orderApprove(isPass ? ApproveFlag.PASS.getCode() : ApproveFlag.REFUSE.getCode(), message, getString(isPass ? R.string.approve_pass_success_message : R.string.approve_refuse_success_message));
                    }
                });
        approveDialog.show();
    }

    /**
     * @Title orderApprove
     * @Description 单据审核
     */
    private void orderApprove(String flag, String opinions, String successMessage) {
        // receiptCode is read back from the code row, so it is whatever showOrderInfo last wrote
        // there.
        HashMap<String, Object> approveParam = new HashMap<>();
        approveParam.put("receiptUid", receiptUid);
        approveParam.put("receiptCode", odOrderCode.getValue());
        approveParam.put("approveFlag", flag);
        approveParam.put("approveOrder", approveOrder);
        approveParam.put("approveOpinions", opinions);
        loading.show();
        loader.refundReceiptApprove(approveParam)
                .subscribe(t -> {
                    loading.dismiss();
                    // Code "0" counts as success: the refund approval list opens and this screen
                    // finishes; any other code shows the server's message and stays here.
                    if ("0".equals(t.getCode())) {
                        Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this , RefundApproveListActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }, t -> {
                    loading.dismiss();
                    Toast.makeText(this, R.string.approve_fail_error_message, Toast.LENGTH_LONG).show();
                    Log.e("approveError", String.valueOf(t.getMessage()));
                });
    }


    /**
     * Approval decision codes sent as approveFlag.
     */
    private enum ApproveFlag {
        PASS("01"),
        REFUSE("02");


        private String code;

        ApproveFlag(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

}
