/*
 * Shows an order's summary and its contracts, lets the user tick contracts and choose signers, and
 * sends one request that starts electronic signing for the ticked items. initData builds the
 * screen from JSON intent extras and wires the submit button, whose listener either opens a
 * signer-picking dialog or takes the first sales manager and first operator, and both paths end in
 * updateDataSet. updateDataSet joins the contract types and user codes into one request through
 * MainLoader. Any reply closes the screen with RESULT_OK, while an error restores the list and
 * re-enables the button. Touch dispatch also hides the soft keyboard when a tap lands outside the
 * focused EditText.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import com.dalnofen.vehiclesales.data.entity.ContractListEntity;
import com.dalnofen.vehiclesales.data.entity.ContractSignEntity;
import com.dalnofen.vehiclesales.data.entity.OrderContractSignUserEntity;
import com.dalnofen.vehiclesales.data.entity.OrderPreviewAgreementEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ContractSignListAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.OrderContractSignUserDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractSignActivity extends BaseActivity {

    @BindView(R.id.contract_sign_order_code)
    TextView contractOrderCode;

    @BindView(R.id.contract_sign_customer_name)
    TextView contractCustomerName;

    @BindView(R.id.contract_sign_model_name)
    TextView contractModelName;

    @BindView(R.id.contract_sign_specification_name)
    TextView contractSpecificationName;

    @BindView(R.id.contract_sign_order_date)
    TextView contractOrderDate;

    @BindView(R.id.contract_sign_selling_price)
    TextView contractSellingPrice;

    @BindView(R.id.submit_sign)
    Button submitSign;

    private RecyclerView mRecycleView;
    private ContractSignListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Signer candidates parsed from the "sale" intent extra; null when that extra is missing,
     * which the direct-submit branch checks before use.
     */
    private List<OrderContractSignUserEntity> saleManagerList;
    /**
     * Signers actually sent for the current submit; it is cleared and refilled on every confirm,
     * so picks from an earlier dialog never carry over.
     */
    private List<OrderContractSignUserEntity> saleManagerCheckList = new ArrayList<>();
    private List<OrderContractSignUserEntity> operatorList;
    private List<OrderContractSignUserEntity> financialUserList;
    private String orderCode;
    private String orderUid;
    private String dialogFlag;
    private String submitFlag;
    private String shopCode;
    /**
     * Recomputed on every submit click from the ticked contracts and passed to the signer dialog.
     */
    private boolean financialFlag;
    private String mortgageFlag;
    private List<OrderContractSignUserEntity> operatorCheckList = new ArrayList<>();
    private List<OrderContractSignUserEntity> financialUserCheckList = new ArrayList<>();
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");
    private MainLoader loader = new MainLoader();
    /**
     * Kept in a field so cancel and onDestroy can dismiss the confirmation dialog.
     */
    private Dialog submitDialog;
    /**
     * Message dialog for a reply whose code is not "01"; its own callbacks dismiss it before
     * finishing.
     */
    private Dialog oneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and bound before setContentView, so the
        // ButterKnife fields are set from this view rather than from the activity's window.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_third_contract_sign_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initBar(new NavigationBarModel().init("销售合同及附属协议", false));
        // Read with findViewById after setContentView, because the RecyclerView has no @BindView
        // field.
        mRecycleView = findViewById(R.id.rv_contract_sign_items);
        initData();
    }

    private void initData() {
        Gson gson = new Gson();
        // The intent must carry "entity_data", because the lines below use the parsed entity
        // without a null check.
        ContractSignEntity entity = gson.fromJson(getIntent().getStringExtra("entity_data"),
                ContractSignEntity.class);
        contractOrderCode.setText(entity.getOrderCode());
        orderCode = entity.getOrderCode();
        contractCustomerName.setText(entity.getCustomerName());
        contractModelName.setText(entity.getModelName());
        contractSpecificationName.setText(entity.getSpecificationName());
        contractOrderDate.setText(entity.getOrderDate());
        contractSellingPrice.setText(entity.getPrice());
        orderUid = entity.getOrderUid();
        dialogFlag = entity.getDialogFlag();
        submitFlag = entity.isSubmitFlag();
        mortgageFlag = entity.getMortgageFlag();
        shopCode = entity.getShopCode();
        // Contract rows for the list; "sale", "operator" and "finance" hold the three signer
        // groups in the same JSON list form.
        List<ContractListEntity> dataList = gson.fromJson(getIntent().getStringExtra("send_data"),
                new TypeToken<List<ContractListEntity>>() {
                }.getType());
        saleManagerList = gson.fromJson(getIntent().getStringExtra("sale"),
                new TypeToken<List<OrderContractSignUserEntity>>() {
                }.getType());
        operatorList = gson.fromJson(getIntent().getStringExtra("operator"),
                new TypeToken<List<OrderContractSignUserEntity>>() {
                }.getType());
        financialUserList = gson.fromJson(getIntent().getStringExtra("finance"),
                new TypeToken<List<OrderContractSignUserEntity>>() {
                }.getType());
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter gets the order uid and shop code along with the rows, and it owns the tick
        // state that getSelectedItem reads.
        mAdapter = new ContractSignListAdapter(dataList, getApplicationContext(), orderUid, shopCode);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        submitSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing ticked, the else branch only shows a toast and no dialog opens.
                List<ContractListEntity> selectedItem = mAdapter.getSelectedItem();
                if (selectedItem != null && selectedItem.size() > 0) {
                    List<String> contractTypeList = new ArrayList<>();
                    for (ContractListEntity item : selectedItem) {
                        contractTypeList.add(item.getContractType());
                    }

                    financialFlag = false;
                    // A ticked contract of type "21" switches financialFlag on for the dialog.
                    // Types "10" and "21" set it, while "10" alone leaves it false.
                    if (contractTypeList.contains("21")) {
                        financialFlag = true;
                    }
                    // dialogFlag is set only in initData, so one screen always takes the same
                    // branch: either the picker dialog or automatic picks.
                    if ("1".equals(dialogFlag)) {
                        OrderContractSignUserDialog dialog = new OrderContractSignUserDialog(ContractSignActivity.this,
                                saleManagerList, operatorList, financialUserList, mortgageFlag, financialFlag, "提示信息", "您将发起合同协议的电子签约，系统自动发送签约信息，推送至各节点签署人，请按照签署流程依次进行签署。",submitFlag);


                        dialog.setOnClickListener((new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The dialog returns the three groups under the keys "sale",
                                // "operator" and "financial"; a missing or empty group adds
                                // nobody.
                                Map<String, List<OrderContractSignUserEntity>> data = dialog.getData();
                                List<OrderContractSignUserEntity> sale = data.get("sale");
                                List<OrderContractSignUserEntity> operator = data.get("operator");
                                List<OrderContractSignUserEntity> financial = data.get("financial");
                                // 重新收集本次勾选的签约人
                                saleManagerCheckList.clear();
                                operatorCheckList.clear();
                                financialUserCheckList.clear();
                                if (sale != null && sale.size() > 0) {
                                    for (OrderContractSignUserEntity item : sale) {
                                        if (item.isCheck()) {
                                            saleManagerCheckList.add(item);
                                        }
                                    }

                                }

                                if (operator != null && operator.size() > 0) {
                                    for (OrderContractSignUserEntity item : operator) {
                                        if (item.isCheck()) {
                                            operatorCheckList.add(item);
                                        }
                                    }
                                }

                                if (financial != null && financial.size() > 0) {
                                    for (OrderContractSignUserEntity item : financial) {
                                        if (item.isCheck()) {
                                            financialUserCheckList.add(item);
                                        }
                                    }
                                }
                                // At least one sales manager and one operator must be checked;
                                // financial signers are optional and may be an empty list.
                                if (saleManagerCheckList.size() > 0 && operatorCheckList.size() > 0) {
                                    // Disabling the button before the request means repeated OK
                                    // taps send only one request; only the error path enables it
                                    // again.
                                    if (submitSign.isEnabled()) {
                                        submitSign.setEnabled(false);
                                        // The ticked contracts are read again here, at confirm
                                        // time, not taken from the click that opened the dialog.
                                        updateDataSet(mAdapter.getSelectedItem(), saleManagerCheckList, operatorCheckList, financialUserCheckList);
                                    }

                                } else {
                                    Toast.makeText(ContractSignActivity.this, "请选择签约参与人！", Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
                        dialog.show();
                    } else {
                        // Both checks return before the check lists are touched, so a failed check
                        // leaves them as they were.
                        if (saleManagerList == null || saleManagerList.size() <= 0) {
                            Toast.makeText(ContractSignActivity.this, "该组织不存在销售经理,请联系管理员", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (operatorList == null || operatorList.size() <= 0) {
                            Toast.makeText(ContractSignActivity.this, "该组织不存在财务经办人,请联系管理员", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        saleManagerCheckList.clear();
                        operatorCheckList.clear();
                        // Without a dialog the first candidate of each group is used. For sales
                        // managers [A, B], only A's user code is sent. The financial list stays
                        // empty on this path, because only the dialog branch fills it.
                        saleManagerCheckList.add(saleManagerList.get(0));
                        operatorCheckList.add(operatorList.get(0));
                        submitDialog = CustomDialogUtil.createTip(ContractSignActivity.this, "提示信息", "您将发起合同协议的电子签约，系统自动发送签约信息，推送至各节点签署人，请按照签署流程依次进行签署。", "确定", "取消"
                                , new CustomDialogUtil.OnTipClickListener() {
                                    @Override
                                    public void ok(Dialog dialog) {
                                        if (submitSign.isEnabled()) {
                                            submitSign.setEnabled(false);
                                            updateDataSet(mAdapter.getSelectedItem(), saleManagerCheckList, operatorCheckList, financialUserCheckList);
                                        }
                                    }

                                    @Override
                                    public void cancel(Dialog dialog) {
                                        // Cancel only dismisses; the button stays enabled, so the
                                        // user can submit again.
                                        submitDialog.dismiss();

                                    }

                                    @Override
                                    public void submit(String showVal) {

                                    }
                                });
                        submitDialog.show();
                    }
                } else {
                    Toast.makeText(ContractSignActivity.this, "请勾选需签约的合同或协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Takes the ticked contracts and the chosen signers, builds the request map and starts
     * signing. The caller has already disabled the submit button, and only the error consumer
     * enables it again.
     */
    public void updateDataSet(ArrayList<ContractListEntity> list, List<OrderContractSignUserEntity> saleManager,
                              List<OrderContractSignUserEntity> operator, List<OrderContractSignUserEntity> financial) {
        // The adapter's list is replaced with the selected items, so until the activity finishes
        // or the request fails it shows only what is being signed.
        List<ContractListEntity> shownList = mAdapter.getmList();
        mAdapter.setmList(list);
        //合同类型
        List<String> contractTypeList = new ArrayList<>();
        for (ContractListEntity item : list) {
            contractTypeList.add(item.getContractType());
        }
        // Types join with commas in selection order, so ["10", "21"] becomes "10,21".
        String contractType = TextUtils.join(",", contractTypeList);

        //销售经理Code
        List<String> saleManagerCode = new ArrayList<>();
        for (OrderContractSignUserEntity item : saleManager) {
            saleManagerCode.add(item.getUserCode());
        }
        // Sales managers and financial users are sent by user code, while operators below are sent
        // by user id.
        String managerUserCode = TextUtils.join(",", saleManagerCode);

        List<String> operatorIdList = new ArrayList<>();
        for (OrderContractSignUserEntity item : operator) {
            operatorIdList.add(item.getUserId());
        }
        String operatorId = TextUtils.join(",", operatorIdList);

        List<String> financialUserList = new ArrayList<>();
        for (OrderContractSignUserEntity item : financial) {
            financialUserList.add(item.getUserCode());
        }
        // An empty financial list joins to an empty string, so the key is always present in the
        // map.
        String financialUserCode = TextUtils.join(",", financialUserList);
        Map<String, String> entity = new HashMap<>();
        entity.put("shopCode", shopCode);
        entity.put("contractType", contractType);
        entity.put("orderUid", orderUid);
        entity.put("managerUserCode", managerUserCode);
        entity.put("operatorId", operatorId);
        entity.put("financialUserCode", financialUserCode);
        entity.put("orderCode", orderCode);
        loader.initiatingElectricSignature(entity)
                .subscribe(new Consumer<OrderPreviewAgreementEntity>() {
            @Override
            public void accept(OrderPreviewAgreementEntity item) throws Throwable {

                // Code "01" closes the screen at once. Any other code first shows the server's
                // message, and both dialog buttons then close it the same way.
                if (item.getCode().equals("01")) {
                    // A fresh SparseBooleanArray clears the adapter's tick state before the
                    // activity finishes.
                    mAdapter.setmSelectedPositions(new SparseBooleanArray());
                    // RESULT_OK is returned on both reply paths, so the caller can refresh
                    // whichever code came back.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    oneDialog = CustomDialogUtil.createTipOneButton(ContractSignActivity.this, "提示", item.getMessage(), "确认", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            mAdapter.setmSelectedPositions(new SparseBooleanArray());
                            oneDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            mAdapter.setmSelectedPositions(new SparseBooleanArray());
                            oneDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void submit(String showVal) {

                        }
                    });
                    oneDialog.show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On a network or parse error the submit button is enabled again so the user can
                // retry with the list and selection it showed, and the screen stays open.
                mAdapter.setmList(shownList);
                submitSign.setEnabled(true);
                Toast.makeText(ContractSignActivity.this, "发起签约失败，请重试", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null exception message into the text "null" before it
                // reaches Log.e.
                Log.e("devuser", String.valueOf(throwable.getMessage()));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Only the confirmation dialog is dismissed here, so it is not left showing over a
        // destroyed activity.
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture decides once whether to hide the keyboard,
        // and the event is always passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen rectangle. For a box at (100, 200) sized 300 by 50, a touch at (250, 220) keeps
     * the keyboard, while (250, 260) hides it.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside and hides
            // the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // The null check skips the call when the focused view is not attached to a window.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
