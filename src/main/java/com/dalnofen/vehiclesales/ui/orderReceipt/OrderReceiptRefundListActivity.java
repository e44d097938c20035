/*
 * Shows an order's receipt summary with a selectable list of sales receipts, and opens
 * refund-receipt creation for the receipts the user ticks. onCreate inflates and binds the layout,
 * then initData reads the "entity_data" and "send_data" JSON extras, fills the summary, builds the
 * adapter and wires the refund button. That button asks for confirmation in a dialog; on OK,
 * updateDataSet checks the selection, adds up the receipt prices and starts
 * EditRefundReceiptActivity with the customer and order details. The refund button is disabled
 * while this runs and enabled again on each return path. Touching outside a focused EditText hides
 * the keyboard.
 */
package com.dalnofen.vehiclesales.ui.orderReceipt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.ClaimReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.OrderReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptListEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ReceiptRefundListAdapter;
import com.dalnofen.vehiclesales.ui.refund.EditRefundReceiptActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderReceiptRefundListActivity extends BaseActivity {

  private static final String TAG = "OrderReceiptListActivity";
  /**
   * Request code checked in onActivityResult; a RESULT_OK reply with this code reloads the screen.
   */
  public static final int REQUEST_CODE_RECEIPT_REFRESH = 1000;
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
  @BindView(R.id.go_refund)
  Button goRefundButton;

  private RecyclerView mRecycleView;
  private ReceiptRefundListAdapter mAdapter;
  private DecimalFormat decimalFormat = new DecimalFormat("￥,##0.0");
  private MainLoader loader = new MainLoader();
  private List<ReceiptListEntity> mList = new ArrayList<>();
  private List<ClaimReceiptEntity> dataList = new ArrayList<>();
  private LinearLayoutManager mLinearLayoutManager;
  /**
   * Kept so that cancel, a successful hand-off and onDestroy can all dismiss it; it stays null
   * until the refund button first opens it.
   */
  private Dialog submitDialog;
  /**
   * These four values are copied from the order entity in initData and passed on as extras to the
   * refund screen.
   */
  private String orderCode;
  private String orderUid;
  private String shopCode;
  private String shopName;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater inflater = LayoutInflater.from(this);
    // Inflated with no parent and bound before setContentView; ButterKnife searches this view
    // directly, so the bind does not depend on the window's content.
    View view = inflater.inflate(R.layout.activity_order_refund_receipt_list, null);
    ButterKnife.bind(this, view);
    setContentView(view);
    NavigationBarModel navigationBarModel = new NavigationBarModel();
    initBar(navigationBarModel.init("销售退款单", false));
    // The list is not a bound field, so it is looked up after setContentView has attached the
    // layout to the window.
    mRecycleView = findViewById(R.id.rv_receipt_refund_items);
    initData();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and RESULT_OK must match. initData reads the same intent extras again,
    // so the refresh rebuilds the screen from the original extras, not from new data.
    if (REQUEST_CODE_RECEIPT_REFRESH == requestCode && RESULT_OK == resultCode) {
      initData();
    }
  }

  /**
   * Rebuilds the whole screen from the intent extras. The "entity_data" extra must hold
   * OrderReceiptEntity JSON; Gson returns null for a null string, and the setText calls below then
   * throw.
   */
  public void initData() {
    Gson gson = new Gson();
    OrderReceiptEntity entity = gson.fromJson(getIntent().getStringExtra("entity_data"), OrderReceiptEntity.class);
    contractOrderCode.setText(entity.getOrderCode());
    contractCustomerName.setText(entity.getCustomerName());
    contractModelName.setText(entity.getModelName());
    contractSpecificationName.setText(entity.getVehicleDetail());
    orderUid = entity.getOrderUid();
    orderCode = entity.getOrderCode();
    shopCode = entity.getShopCode();
    shopName = entity.getShopName();
    orderTotalAmount.setText(entity.getOrderTotalAmount());
    // Fields that are null-checked here show an empty text instead.
    receiptLoanPrice.setText(entity.getReceiptLoanPrice() == null ? "" : entity.getReceiptLoanPrice());
    receiveAmount.setText(entity.getReceiveAmount());
    unreceiveAmount.setText(entity.getUnreceiveAmount());
    if (entity.getCouponAmount() == null) {
      orderDeductionAmount.setText("");
    } else {
      orderDeductionAmount.setText(entity.getCouponAmount());
    }
    replacePrice.setText(entity.getReplacePrice() != null ? entity.getReplacePrice() : "");
    // 接收 退款列表需要的数据
    String str = getIntent().getStringExtra("send_data");

    // The TypeToken keeps the List element type, so Gson builds ReceiptListEntity objects and not
    // generic maps.
    List<ReceiptListEntity> list = gson.fromJson(str, new TypeToken<List<ReceiptListEntity>>(){}.getType());
    mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // Each call makes a new adapter, so any ticks from before a refresh are lost.
    mAdapter = new ReceiptRefundListAdapter(list, OrderReceiptRefundListActivity.this, orderUid);
    mRecycleView.setLayoutManager(mLinearLayoutManager);
    mRecycleView.setAdapter(mAdapter);
    // 跳转 销售退款收款单页面
    goRefundButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ArrayList<ReceiptListEntity> selectedItem = mAdapter.getSelectedItem();
        // With nothing ticked, only a toast is shown and no dialog opens.
        if (null == selectedItem || selectedItem.size() <= 0){
          Toast.makeText(OrderReceiptRefundListActivity.this, "请勾选需退款的销售收款单", Toast.LENGTH_SHORT).show();
          return;
        }
        submitDialog = CustomDialogUtil.createTip(OrderReceiptRefundListActivity.this, "提示信息", "您将发起收款单退款申请，点击确定后跳转退款单生成页面", "确定", "取消", new CustomDialogUtil.OnTipClickListener() {
          @Override
          public void ok(Dialog dialog) {
            // The isEnabled check makes a second OK tap do nothing while a hand-off is in
            // progress; updateDataSet enables the button again.
            if (goRefundButton.isEnabled()) {
              goRefundButton.setEnabled(false);
              // The selection is read again when OK is pressed, not reused from when the dialog
              // opened.
              ArrayList<ReceiptListEntity> selectedItem = mAdapter.getSelectedItem();
              updateDataSet(selectedItem);
            }
          }

          @Override
          public void cancel(Dialog dialog) {
            // Only cancel and a successful updateDataSet dismiss the dialog; if validation fails,
            // the dialog stays open showing the toast.
            submitDialog.dismiss();
          }

          @Override
          public void submit(String s) {

          }
        });
        submitDialog.show();
      }
    });
  }

  /**
   * Needs at least one item, since it reads data.get(0). Example: receipts R1 at 1000 and R2 at
   * 500.50 for the same name and ID number, with pay types "2" and "3", give refundPrice
   * "1500.50", sourceReceiptCode "R1,R2" and payType "1".
   */
  public void updateDataSet(ArrayList<ReceiptListEntity> data) {
    BigDecimal requestData = BigDecimal.ZERO;
    // A receipt's customer is identified by its name joined to its ID number; every item must
    // produce the same string as the first.
    String customerInfo = data.get(0).getCustomerName() + data.get(0).getCustomerIdCardNo();
    List<String> codeList = new ArrayList<>();
    for (ReceiptListEntity item : data) {
      String itemCustomerInfo = item.getCustomerName() + item.getCustomerIdCardNo();
      // Prices are summed before each item is checked, but any failed check returns, so a partial
      // sum is never used.
      requestData = requestData.add(item.getReceiptPrice());
      codeList.add(item.getReceiptCode());
      if (!customerInfo.equals(itemCustomerInfo)) {
        Toast.makeText(OrderReceiptRefundListActivity.this, "收款单客户信息不一致", Toast.LENGTH_SHORT).show();
        goRefundButton.setEnabled(true);
        return;
      }
      // data.size() does not change in the loop, so any pay-type "5" item in a selection of two or
      // more is rejected, wherever it sits.
      if ("5".equals(item.getPayType()) && data.size() > 1) {
        Toast.makeText(OrderReceiptRefundListActivity.this, "一张示例平台订金的收款单只能单独生成一张退款单", Toast.LENGTH_SHORT).show();
        goRefundButton.setEnabled(true);
        return;
      }
    }

    String refundCode = TextUtils.join(",", codeList);
    String customerName = data.get(0).getCustomerName();
    String customerPhone = data.get(0).getCustomerPhone();
    String custCardType = data.get(0).getCustomerIdCardType();
    String idCardNo = data.get(0).getCustomerIdCardNo();
    // A single receipt keeps its own pay type; a combined selection is always sent as "1".
    String payType = data.size() == 1 ? data.get(0).getPayType() : "1";
    Intent intent = new Intent(this, EditRefundReceiptActivity.class);
    intent.putExtra("orderUid", orderUid);
    intent.putExtra("orderCode", orderCode);
    intent.putExtra("updateFlag", true);
    intent.putExtra("customerName", customerName);
    intent.putExtra("customerPhone", customerPhone);
    intent.putExtra("customerCardType", custCardType);
    intent.putExtra("customerIdCardNo", idCardNo);
    // toPlainString keeps exponent notation out of the extra, so a value stored as 1E+3 is sent as
    // "1000".
    intent.putExtra("refundPrice", requestData.toPlainString());
    intent.putExtra("sourceReceiptCode", refundCode);
    intent.putExtra("payType", payType);
    intent.putExtra("jumpFlag", true);
    intent.putExtra("shopCode", shopCode);
    intent.putExtra("shopName", shopName);
    // Enabled again before leaving, so the button works when the user comes back to this screen.
    goRefundButton.setEnabled(true);
    startActivity(intent);
    submitDialog.dismiss();
  }

  @Override
  protected void onDestroy() {
    // Dismissing here keeps a dialog that is still showing from outliving the activity's window.
    if (submitDialog != null) {
      submitDialog.dismiss();
    }
    super.onDestroy();
  }

  /**
   * 触摸屏幕空白处——隐藏输入框
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The check runs only on ACTION_DOWN and before dispatch, so the touch still reaches the view
    // under the finger.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideKeyBord(v, event)) {
        // v cannot be null here, because isShouldHideKeyBord returns false for null.
        hideSoftInput(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(event);
  }

  /**
   * 根据 EditText所在坐标 和 用户点击的坐标相对比  来判断是否隐藏键盘，因为当用户点击EditText时不需要隐藏
   *
   * @param v     输入框元素
   * @param event 触摸事件
   * @return true | false 是否隐藏键盘
   */
  protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
    // instanceof is false for null, so no focus, or focus on any view that is not an EditText,
    // never hides the keyboard.
    if (v != null && v instanceof EditText) {
      int[] l = {0, 0};
      // Example: a field at left 40, top 300, 200 wide and 50 high covers (40,300) to (240,350); a
      // touch at (100,320) keeps the keyboard and (100,400) hides it. The comparisons are strict,
      // so a touch exactly on an edge counts as outside.
      v.getLocationInWindow(l);
      int left = l[0];
      int top = l[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  private void hideSoftInput(IBinder token) {
    // A null token means there is no window to hide the keyboard from, so the call is skipped.
    if (token != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
      imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
