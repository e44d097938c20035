/*
 * Shows the receipt summary of one order and its receipts, and starts the collect, claim and
 * refund flows for that order. The order keys arrive as intent extras in onCreate. initData()
 * loads the order summary and receipts from the server, and showData() copies the amounts into the
 * views and fills mList, which the list adapter shares. The collect form reloads the list through
 * onActivityResult, and the refund flow reloads it through onNewIntent. A claim first queries the
 * matching payments, shows them in a picker dialog and asks for confirmation, then posts the claim
 * and reloads. Buttons that change receipts are shown only to users whose roles include one of
 * three codes.
 */
package com.dalnofen.vehiclesales.ui.orderReceipt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.PayType;
import com.dalnofen.vehiclesales.data.entity.ClaimReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.OrderReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.OrderReceiptInfoRes;
import com.dalnofen.vehiclesales.data.entity.ReceiptListEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ReceiptListAdapter;
import com.dalnofen.vehiclesales.util.ClaimListDialog;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 订单收款明细：订单金额汇总与该订单的收款单列表，可发起收款、认领收款和发起退款
 */
public class OrderReceiptListActivity extends BaseActivity {

    /**
     * Log tag used by the three error handlers.
     */
    private static final String TAG = "OrderReceiptListActivity";
    /**
     * Request code for the receipt editors; RESULT_OK reloads the list.
     */
    public static final int REQUEST_CODE_RECEIPT_REFRESH = 1000;

    /**
     * Bound by ButterKnife.bind in onCreate; the fields stay null until then and must not be read
     * before it.
     */
    @BindView(R.id.receipt_order_code)
    TextView contractOrderCode;
    @BindView(R.id.receipt_customer_name)
    TextView contractCustomerName;
    @BindView(R.id.receipt_model_name)
    TextView contractModelName;
    @BindView(R.id.receipt_specification_name)
    TextView contractSpecificationName;
    @BindView(R.id.order_total_amount)
    TextView orderTotalAmount;
    @BindView(R.id.receipt_loan_price)
    TextView receiptLoanPrice;
    @BindView(R.id.order_deduction_amount)
    TextView orderDeductionAmount;
    @BindView(R.id.replace_price)
    TextView replacePrice;
    @BindView(R.id.receive_amount)
    TextView receiveAmount;
    @BindView(R.id.unreceive_amount)
    TextView unreceiveAmount;
    @BindView(R.id.go_sponsor)
    Button goSponsorButton;
    @BindView(R.id.go_refund)
    Button goRefundButton;
    @BindView(R.id.go_add)
    Button goAddButton;

    /**
     * Not bound by annotation; looked up with findViewById after setContentView, which is the
     * first point where the activity can find it.
     */
    private RecyclerView mRecycleView;
    /**
     * Receives mList itself rather than a copy, so showData only has to refill mList and notify.
     */
    private ReceiptListAdapter mAdapter;
    private MainLoader loader = new MainLoader();
    /**
     * Filled only by showData and read by the adapter and by goRefund's filter; it is cleared on
     * every load, even a failed one that returns an empty entity.
     */
    private List<ReceiptListEntity> mList = new ArrayList<>();
    /**
     * One loading dialog is shared by the load, claim-query and claim requests.
     */
    private Dialog loading;
    /**
     * Kept in a field because the tip's ok and cancel callbacks dismiss it through this field, and
     * onDestroy dismisses it as well.
     */
    private Dialog claimDialog;
    private ClaimListDialog<ClaimReceiptEntity> claimListDialog;
    /**
     * The order summary of the last load; go_sponsor and go_refund read it.
     */
    private OrderReceiptEntity orderReceipt;
    /**
     * The order keys from the intent; they are read once in onCreate and sent with every request
     * and child screen.
     */
    private String orderUid;
    private String orderCode;
    private String shopCode;
    private String shopName;
    private String orderStatus;
    private String approveStatus;
    /**
     * Passed to the adapter unchanged; this class does not read it.
     */
    private boolean updateView;
    /**
     * 收款操作权限（menu-001、menu-003、ds-001），与收款单列表的操作权限相同
     */
    private boolean canUpdateReceipt;

    /**
     * Order matters here: the views are bound before the role check sets button visibility, and
     * the adapter exists before initData can notify it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and bound first, then set as the content view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_receipt_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initBar(new NavigationBarModel().init(getString(R.string.order_receipt_list_title), false));
        mRecycleView = findViewById(R.id.rv_receipt_items);
        loading = CustomDialogUtil.createLoading(this);

        // Extras that are missing read as null, or false for updateView; nothing here checks them
        // before they are used in requests.
        orderUid = getIntent().getStringExtra("orderUid");
        orderCode = getIntent().getStringExtra("orderCode");
        updateView = getIntent().getBooleanExtra("updateView", false);
        shopCode = getIntent().getStringExtra("shopCode");
        shopName = getIntent().getStringExtra("shopName");
        orderStatus = getIntent().getStringExtra("orderStatus");
        approveStatus = getIntent().getStringExtra("approveStatus");

        // Reads the roles of the signed-in user held by the application, so that user must be
        // loaded before this screen opens.
        List<String> roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());
        canUpdateReceipt = roleList.contains("menu-001") || roleList.contains("menu-003") || roleList.contains("ds-001");
        // When the user lacks the roles, all three action buttons are GONE, and the same flag goes
        // to the adapter so the rows and the buttons agree.
        goSponsorButton.setVisibility(canUpdateReceipt ? View.VISIBLE : View.GONE);
        goAddButton.setVisibility(canUpdateReceipt ? View.VISIBLE : View.GONE);
        goRefundButton.setVisibility(canUpdateReceipt ? View.VISIBLE : View.GONE);

        mAdapter = new ReceiptListAdapter(mList, this, updateView, canUpdateReceipt, shopCode, shopName, orderCode, orderUid, orderStatus, approveStatus);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(mAdapter);

        // Each lambda calls a private method; the flows are described at those methods.
        goSponsorButton.setOnClickListener(v -> goSponsor());
        goAddButton.setOnClickListener(v -> queryClaimList());
        goRefundButton.setOnClickListener(v -> goRefund());

        // The first load; it runs again after a claim, a collect result or a new intent.
        initData();
    }

    /**
     * A refund form returns here with CLEAR_TOP | SINGLE_TOP and no extras, so the extras read in
     * onCreate are kept and only the data is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the receipt editors started with this code and finishing with RESULT_OK trigger a
        // reload; a cancelled form changes nothing.
        if (REQUEST_CODE_RECEIPT_REFRESH == requestCode && RESULT_OK == resultCode) {
            initData();
        }
    }

    /**
     * 查询订单信息与收款单列表
     */
    public void initData() {
        // The dialog is shown before subscribing and is dismissed on both the success and the
        // error path, so it never stays up after a finished request.
        loading.show();
        loader.queryOrderReceiptInfoListById(orderUid).subscribe(entity -> {
            loading.dismiss();
            showData(entity);
        }, throwable -> {
            loading.dismiss();
            // A failed load leaves the previous data on screen; only the toast and the log report
            // it.
            Toast.makeText(this, R.string.order_receipt_list_error_message, Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * Keeps the entity for goSponsor and goRefund even when it is empty. An empty entity leaves
     * the summary views unchanged but still empties the list.
     */
    private void showData(OrderReceiptEntity entity) {
        mList.clear();
        orderReceipt = entity;
        if (!ObjectUtil.isEmpty(entity)) {
            contractOrderCode.setText(entity.getOrderCode());
            contractCustomerName.setText(entity.getCustomerName());
            contractModelName.setText(entity.getModelName());
            contractSpecificationName.setText(entity.getVehicleDetail());
            // The amounts arrive as display text and are shown as they are; a missing one is
            // blank.
            orderTotalAmount.setText(ObjectUtil.isEmpty(entity.getOrderTotalAmount()) ? "" : entity.getOrderTotalAmount());
            receiptLoanPrice.setText(ObjectUtil.isEmpty(entity.getReceiptLoanPrice()) ? "" : entity.getReceiptLoanPrice());
            orderDeductionAmount.setText(ObjectUtil.isEmpty(entity.getCouponAmount()) ? "" : entity.getCouponAmount());
            replacePrice.setText(ObjectUtil.isEmpty(entity.getReplacePrice()) ? "" : entity.getReplacePrice());
            receiveAmount.setText(ObjectUtil.isEmpty(entity.getReceiveAmount()) ? "" : entity.getReceiveAmount());
            unreceiveAmount.setText(ObjectUtil.isEmpty(entity.getUnreceiveAmount()) ? "" : entity.getUnreceiveAmount());
            // A summary without receipts gives an empty list rather than an error.
            if (!ObjectUtil.isEmpty(entity.getReceiptList())) {
                for (OrderReceiptInfoRes res : entity.getReceiptList()) {
                    mList.add(toReceiptListEntity(res));
                }
            }
        }
        // Always called, so the list redraws after a clear even when nothing was added.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 收款单记录转为列表行；金额文本转为 BigDecimal，证件字段改名
     */
    private ReceiptListEntity toReceiptListEntity(OrderReceiptInfoRes res) {
        ReceiptListEntity item = new ReceiptListEntity();
        item.setReceiptUid(res.getReceiptUid());
        item.setReceiptCode(res.getReceiptCode());
        item.setOrderUid(res.getOrderUid());
        item.setPayType(res.getPayType());
        item.setPayStatus(res.getPayStatus());
        item.setReceiptType(res.getReceiptType());
        item.setCustomerName(res.getCustomerName());
        item.setCustomerPhone(res.getCustomerPhone());
        item.setCustomerIdCardType(res.getIdCardType());
        item.setCustomerIdCardNo(res.getCardNo());
        // The text is parsed as it stands, for example "1200.50" gives 1200.50 with scale 2; empty
        // text becomes null, and text that is not a number throws NumberFormatException.
        item.setReceiptPrice(ObjectUtil.isEmpty(res.getReceiptPrice()) ? null : new BigDecimal(res.getReceiptPrice()));
        item.setApproveStatus(res.getApproveStatus());
        item.setPayStrTime(res.getPayStrTime());
        // The list adapter compares sponsorType without a null check, so a missing one counts as
        // an app-started receipt ("0").
        item.setSponsorType(ObjectUtil.isEmpty(res.getSponsorType()) ? "0" : res.getSponsorType());
        item.setRefundStatus(res.getRefundStatus());
        item.setSyncStatus(res.getSyncStatus());
        return item;
    }

    /**
     * 发起收款：填写本订单的新收款单
     */
    private void goSponsor() {
        // The collect form always gets the order keys; it gets the customer and payer details only
        // after a load has produced a non-empty summary.
        Intent intent = new Intent(this, OrderEditReceiptActivity.class);
        intent.putExtra("orderUid", orderUid);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("shopCode", shopCode);
        intent.putExtra("shopName", shopName);
        // The form offers the order's customer and payer as choices.
        if (!ObjectUtil.isEmpty(orderReceipt)) {
            intent.putExtra("customerName", orderReceipt.getCustomerName());
            intent.putExtra("customerPhone", orderReceipt.getCustomerPhone());
            intent.putExtra("customerCardType", orderReceipt.getCustomerCardType());
            intent.putExtra("customerIdCardNo", orderReceipt.getCustomerIdCardNo());
            intent.putExtra("payName", orderReceipt.getPayName());
            intent.putExtra("payPhone", orderReceipt.getPayPhone());
            intent.putExtra("payCardType", orderReceipt.getPayCardType());
            intent.putExtra("payCardNo", orderReceipt.getPayCardNo());
            intent.putExtra("izPay", orderReceipt.getIzPay());
        }
        // Started for a result so that a saved receipt returns RESULT_OK and reloads this list.
        startActivityForResult(intent, REQUEST_CODE_RECEIPT_REFRESH);
    }

    /**
     * 发起退款：只带入可退款的收款单（收款完成、已同步、非认领、收款类型、未全部退款）
     */
    private void goRefund() {
        // Before the first load succeeds there is no summary, so the button does nothing.
        if (ObjectUtil.isEmpty(orderReceipt)) {
            return;
        }
        // Every condition must hold. A receipt with payStatus "03", syncStatus "1", receiptType
        // "0", a non-claim pay type and refundStatus "1" is offered; the same receipt with
        // refundStatus "2", or with syncStatus "0", is left out.
        List<ReceiptListEntity> refundList = mList.stream().filter(item -> "03".equals(item.getPayStatus())
                && "1".equals(item.getSyncStatus())
                && "0".equals(item.getReceiptType())
                && !PayType.CLAIM.getCode().equals(item.getPayType())
                && !"2".equals(item.getRefundStatus())).collect(Collectors.toList());
        if (ObjectUtil.isEmpty(refundList)) {
            Toast.makeText(this, R.string.order_receipt_no_refund_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The summary and the selected receipts go to the refund screen as JSON strings under the
        // keys entity_data and send_data.
        Gson gson = new Gson();
        Intent intent = new Intent(this, OrderReceiptRefundListActivity.class);
        intent.putExtra("entity_data", gson.toJson(orderReceipt));
        intent.putExtra("send_data", gson.toJson(refundList));
        startActivity(intent);
    }

    /**
     * 认领收款：查询可认领的到账记录
     */
    private void queryClaimList() {
        // The query is narrowed by the order and its shop; the server decides which payments it
        // returns.
        Map<String, Object> map = new HashMap<>();
        map.put("orderUid", orderUid);
        map.put("shopCode", shopCode);
        loading.show();
        loader.queryClaimList(map).subscribe(list -> {
            loading.dismiss();
            // An empty or missing result shows a toast and opens no dialog.
            if (ObjectUtil.isEmpty(list)) {
                Toast.makeText(this, R.string.order_receipt_no_claim_message, Toast.LENGTH_SHORT).show();
                return;
            }
            showClaimListDialog(list);
        }, throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.order_receipt_claim_error_message, Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    private void showClaimListDialog(List<ClaimReceiptEntity> list) {
        // Rows reuse convertView when the list offers one, and every row's four text views are set
        // again, so a recycled row shows no old values.
        ClaimListDialog.ClaimReceiptAdapter<ClaimReceiptEntity> adapter = new ClaimListDialog.ClaimReceiptAdapter<ClaimReceiptEntity>(list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(OrderReceiptListActivity.this).inflate(R.layout.item_claim_receipt, parent, false);
                ClaimReceiptEntity item = getItem(position);
                ((TextView) view.findViewById(R.id.txt_claim_customer_name)).setText(item.getCustomerName());
                ((TextView) view.findViewById(R.id.txt_claim_price)).setText(CommonUtil.getYuanValue(item.getReceiptPrice()));
                ((TextView) view.findViewById(R.id.txt_claim_pay_time)).setText(item.getPayTime());
                ((TextView) view.findViewById(R.id.txt_claim_code)).setText(item.getEasReceiptCode());
                return view;
            }
        };
        // Tapping a row asks for confirmation first; the picker stays open until a claim succeeds.
        claimListDialog = new ClaimListDialog<>(this, getString(R.string.order_receipt_claim_title), list, adapter,
                (ClaimListDialog.OnItemClick<ClaimReceiptEntity>) (item, position, data) -> confirmClaim(item));
        claimListDialog.show();
    }

    private void confirmClaim(ClaimReceiptEntity item) {
        // Confirming dismisses the tip before the request starts; cancelling only closes the tip
        // and keeps the picker.
        claimDialog = CustomDialogUtil.createTip(this, "提示信息", getString(R.string.order_receipt_claim_confirm), "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void ok(Dialog dialog) {
                claimDialog.dismiss();
                claimReceipt(item);
            }

            @Override
            public void cancel(Dialog dialog) {
                claimDialog.dismiss();
            }

            @Override
            public void submit(String text) {

            }
        });
        claimDialog.show();
    }

    /**
     * 认领一笔到账记录到本订单，成功后关闭列表并刷新
     */
    private void claimReceipt(ClaimReceiptEntity item) {
        // The payment is named by its easReceiptCode, and the order is identified by uid, code and
        // shop.
        Map<String, Object> map = new HashMap<>();
        map.put("orderUid", orderUid);
        map.put("orderCode", orderCode);
        map.put("shopCode", shopCode);
        map.put("easReceiptCode", item.getEasReceiptCode());
        loading.show();
        loader.claimReceipt(map).subscribe(baseResponse -> {
            loading.dismiss();
            // Only code "0" counts as success. Otherwise the server's message is shown and the
            // picker stays open, so the user can pick another payment.
            if ("0".equals(baseResponse.getCode())) {
                Toast.makeText(this, R.string.order_receipt_claim_success_message, Toast.LENGTH_SHORT).show();
                // The picker is closed before the reload, so it no longer shows the claimed
                // payment.
                claimListDialog.dismiss();
                initData();
            } else {
                Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.order_receipt_claim_error_message, Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing when the activity is destroyed would leak their windows, so both
        // are dismissed before super.onDestroy().
        if (claimDialog != null) {
            claimDialog.dismiss();
        }
        if (claimListDialog != null) {
            claimListDialog.dismiss();
        }
        super.onDestroy();
    }
}
