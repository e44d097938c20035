/*
 * Shows an order's header fields and its contracts, loaded by `initData` through `MainLoader` into
 * `mList`, which the adapter shares. The contract of type "0" is put first and the others follow
 * in server order. The user's role codes decide whether the sign button is shown, the `buttonFlag`
 * handed to the adapter and the `submitFlag` sent onward. Tapping the button serializes the
 * contracts that are not yet signed, together with the header values, to JSON for
 * `ContractSignActivity`. A `RESULT_OK` return reloads the list. Touches outside a focused
 * `EditText` also hide the soft keyboard.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.ContractListEntity;
import com.dalnofen.vehiclesales.data.entity.ContractSignEntity;
import com.dalnofen.vehiclesales.data.entity.OrderContractInfoRes;
import com.dalnofen.vehiclesales.data.entity.OrderContractSignUserEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ContractListAdapter;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ContractListActivity extends BaseActivity {

    private RecyclerView mRecycleView;
    private LinearLayoutManager mLinearLayoutManager;
    private ContractListAdapter mAdapter;
    /**
     * Grouped every three digits with no fraction digits, so a price of 1234567.8 formats as
     * "￥1,234,568" (half-even rounding).
     */
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");
    private MainLoader loader = new MainLoader();
    private String orderUid;
    private String orderCode;
    /**
     * "0" by default, or "1" when the user holds `menu_004`; it reaches the sign screen inside the
     * `ContractSignEntity`.
     */
    private String submitFlag;
    /**
     * True when the user holds `menu-001` or `menu-003`; the adapter receives it once, at
     * construction.
     */
    private boolean buttonFlag;
    private boolean updateView;
    private String shopCode;
    /**
     * These three lists and the two flags below are filled by each `initData` result and forwarded
     * as extras on sign. They stay null until the first load succeeds.
     */
    private List<OrderContractSignUserEntity> saleManagerList;
    private List<OrderContractSignUserEntity> operatorList;
    private List<OrderContractSignUserEntity> financialUserList;
    private String dialogFlag;
    private String mortgageFlag;
    @BindView(R.id.contract_order_code)
    TextView contractOrderCode;
    @BindView(R.id.contract_customer_name)
    TextView contractCustomerName;
    @BindView(R.id.contract_model_name)
    TextView contractModelName;
    @BindView(R.id.contract_specification_name)
    TextView contractSpecificationName;
    @BindView(R.id.contract_order_date)
    TextView contractOrderDate;
    @BindView(R.id.contract_selling_price)
    TextView contractSellingPrice;
    @BindView(R.id.go_sign)
    Button goSignButton;
    private List<String> roleList;
    // Must be registered before the activity is started
    private ActivityResultLauncher<Intent> signLauncher;

    /**
     * The adapter holds this same list instance, so `initData` mutates it in place rather than
     * replacing it, then notifies the adapter.
     */
    private List<ContractListEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated by hand so the same view can be given to ButterKnife and to
        // `setContentView`.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_third_contract_list, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        NavigationBarModel model = new NavigationBarModel().init("销售合同及附属协议",false);
        initBar(model);
        mRecycleView = findViewById(R.id.rv_contract_items);
        orderUid = getIntent().getStringExtra("orderUid");
        orderCode = getIntent().getStringExtra("orderCode");
        updateView = getIntent().getBooleanExtra("updateView",false);
        shopCode = getIntent().getStringExtra("shopCode");
        initData();
        submitFlag = "0";
        // Flattens the logged-in user's roles to their role codes; both `userInfo` and its data
        // must already be set here.
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());
        // For example, roles [`menu-003`] give `buttonFlag` true but leave the button's visibility
        // unchanged, while [`menu-001`] also shows it.
        if (roleList.contains("menu-001")||roleList.contains("menu-003")){
            if (roleList.contains("menu-001")){
                goSignButton.setVisibility(View.VISIBLE);
            }
            buttonFlag = true;
        }
        if (roleList.contains("menu_004")){
            goSignButton.setVisibility(View.VISIBLE);
            submitFlag = "1";
        }
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // Built after `initData` is called; the `mList` reference it takes is the one `initData`
        // fills.
        mAdapter = new ContractListAdapter(mList,this,updateView,orderUid,orderCode,buttonFlag,shopCode);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        signLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancel or any other result code leaves the current list as it is.
                if(result.getResultCode() == Activity.RESULT_OK) {
                    initData();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        goSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps contracts whose status is null or anything but "1" or "2". For example,
                // statuses [null, "1", "3"] send the first and third.
                List<ContractListEntity> sendList = new ArrayList<>();
                for (ContractListEntity contractListEntity : mList) {
                    String signStatus = contractListEntity.getSignStatus();
                    if (signStatus != null){
                        if (!"1".equals(signStatus)&&!"2".equals(signStatus)){
                            sendList.add(contractListEntity);
                        }
                    }else {
                        sendList.add(contractListEntity);
                    }
                }
                Gson gson = new Gson();
                String listToBroadcast = gson.toJson(sendList);
                Intent intent = new Intent(ContractListActivity.this, ContractSignActivity.class);
                intent.putExtra("send_data",listToBroadcast);
                ContractSignEntity signEntity = new ContractSignEntity();
                signEntity.setOrderUid(orderUid);
                // Header values are read back from the `TextView`s, so the price sent is the
                // formatted "￥…" string, not the raw number.
                signEntity.setCustomerName(contractCustomerName.getText().toString());
                signEntity.setOrderCode(contractOrderCode.getText().toString());
                signEntity.setModelName(contractModelName.getText().toString());
                signEntity.setSpecificationName(contractSpecificationName.getText().toString());
                signEntity.setOrderDate(contractOrderDate.getText().toString());
                signEntity.setPrice(contractSellingPrice.getText().toString());
                signEntity.setShopCode(shopCode);
                // Gson writes a null list as the JSON text "null", which happens when no load has
                // completed yet.
                intent.putExtra("sale",gson.toJson(saleManagerList));
                intent.putExtra("operator",gson.toJson(operatorList));
                intent.putExtra("finance",gson.toJson(financialUserList));
                signEntity.setDialogFlag(dialogFlag);
                signEntity.setMortgageFlag(mortgageFlag);
                signEntity.setSubmitFlag(submitFlag);
                intent.putExtra("entity_data",gson.toJson(signEntity));
                signLauncher.launch(intent);
            }
        });
    }

    public void initData(){
        // The list is emptied at once, before the request returns, so a failed request leaves it
        // empty.
        mList.clear();
        loader.getOrderContractInfo(orderUid).subscribe(result -> {
            contractOrderCode.setText(result.getOrderCode());
            contractCustomerName.setText(result.getCustomerName());
            contractModelName.setText(result.getModelName());
            contractSpecificationName.setText(result.getCarInfo());
            contractOrderDate.setText(result.getOrderDate());
            // `getSellingPrice` must be a numeric string for `BigDecimal` to parse.
            contractSellingPrice.setText(decimalFormat.format(new BigDecimal(result.getSellingPrice())));
            saleManagerList = result.getSaleManagerList();
            operatorList = result.getOperatorUserList();
            financialUserList = result.getFinancialUserList();
            dialogFlag = result.getDialogFlag();
            mortgageFlag = result.getMortgageFlag();
            Log.e("result", GsonUtil.objectToString(result));
            ContractListEntity contractSignInfoEntity = new ContractListEntity();
            List<ContractListEntity> contractListEntityList = new ArrayList<>();
            // The `size` check never excludes anything, so only a null contract list skips
            // rebuilding.
            if (result.getContractList()!= null && result.getContractList().size() >= 0){
                for (OrderContractInfoRes orderContractInfoREntity : result.getContractList()) {
                    ContractListEntity contractListEntity = new ContractListEntity();
                    contractListEntity.setContractName(orderContractInfoREntity.getContractName());
                    contractListEntity.setContractType(orderContractInfoREntity.getContractType());
                    contractListEntity.setSignStatus(orderContractInfoREntity.getFlowDesc());
                    contractListEntity.setOrderUid(result.getOrderUid());
                    contractListEntity.setFlowId(orderContractInfoREntity.getFlowId());
                    // Type "0" is held aside for position 0; if several have type "0", the last
                    // one wins and the earlier ones are dropped.
                    if ("0".equals(orderContractInfoREntity.getContractType())) {
                        contractSignInfoEntity = contractListEntity;
                    }else {
                        contractListEntityList.add(contractListEntity);
                    }
                }
                // When no contract has type "0", a blank `ContractListEntity` still occupies the
                // first row.
                mList.add(0,contractSignInfoEntity);
                if (contractListEntityList.size() > 0) {
                    mList.addAll(1, contractListEntityList);
                }
            }
            mAdapter.notifyDataSetChanged();
        }, throwable -> {
            // getMessage() may be null, and Log.e rejects a null message, so it goes through String.valueOf.
            Log.e("异常信息",String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 下面代码是解决点击页面空白处,键盘隐藏不掉的问题
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on the initial press. The event is always passed on to the superclass, so
        // views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断是否应该隐藏软键盘
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        boolean contain = false;
        // Returns false for a null focus or a non-`EditText` view, so the keyboard is left alone
        // in those cases.
        if (null != v && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop); //获取在当前窗口内的绝对坐标
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Window coordinates on both sides. For example, a 300×50 field at (100,200) treats a
            // touch at (50,220) as outside, so the method returns true. The comparisons are
            // strict, so a touch exactly on the edge also counts as outside.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                contain = false;
            } else {
                contain = true;
            }
        }
        return contain;
    }

    // 隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A view without a window token cannot have its keyboard dismissed, so nothing is done.
        if (null != token) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
