package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import java.math.BigDecimal;
import java.util.HashMap;

public class OrderEditActivity extends BaseActivity {

    //同步标志
    private boolean syncStatus;
    private Dialog loading;
    private MainLoader loader = new MainLoader();

    //底盘号
    private String materielVin;
    //物料名称
    private String materielName;
    //物料ID
    private String materielId;
    //物料代码
    private String materielCode;
    //物料价格
    private BigDecimal easMaterielPrice;
    //裸车成本
    private BigDecimal easNewCarCost;

    //裸车成本，同上
    private BigDecimal bareCarCost;

    private String stockDayName;
    //车型信息
    private QueryMaterielEntity.ResultBean materielData;

    //订单类型
    private String orderType;

    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_custom_source)
    OrderItemView ovCustomSource;
    @BindView(R.id.txt_materiel_code)
    TextView txtMaterielCode;
    @BindView(R.id.txt_materiel_name)
    TextView txtMaterielName;
    @BindView(R.id.txt_materiel_vin)
    TextView txtMaterielVin;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The loading dialog is closed only in the query callbacks, so both the success and error
        // paths must dismiss it.
        loading.show();
        //物料ID
        materielId = intent.getStringExtra("materielId");
        //物料编号（车型编号）
        materielCode = intent.getStringExtra("materielCode");
        //物料名称
        materielName = intent.getStringExtra("materielName");
        materielVin = intent.getStringExtra("vin");
        // An empty or missing price becomes zero; a non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        if (!ObjectUtil.isEmpty(intent.getStringExtra("materielPrice"))) {
            easMaterielPrice = new BigDecimal(intent.getStringExtra("materielPrice"));

        } else {
            easMaterielPrice = BigDecimal.ZERO;
        }

        // Reset on every new intent so a cost from an earlier order never carries over;
        // bareCarCost stays null when newCarCost is empty, while easNewCarCost falls back to zero.
        bareCarCost = null;
        if (!ObjectUtil.isEmpty(intent.getStringExtra("newCarCost"))) {
            easNewCarCost = new BigDecimal(intent.getStringExtra("newCarCost"));
            bareCarCost = easNewCarCost;
        } else {
            easNewCarCost = BigDecimal.ZERO;
        }

        txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
        txtMaterielName.setText(materielName);
        txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));

        // orderType is kept from the previous intent when the new one does not carry it.
        if (intent.getStringExtra("orderType") != null) {
            orderType = intent.getStringExtra("orderType");
        }
        stockDayName = intent.getStringExtra("stockDayName");
        ovCustomSource.setEnabled(false);

        HashMap map = new HashMap<>();
        map.put("materielUid", materielId);
        // The handler keeps the previous materielData before replacing it, so the new result can
        // be compared against it; on the first query it is null and the isSame call would throw
        // inside the handler.
        loader.queryMaterielInfo(map).subscribe(body -> {
            QueryMaterielEntity.ResultBean data = materielData;
            materielData = body.getData();
            ovMaterielPrice.setValue(CommonUtil.decimalToString(materielData.getMaterielPrice()));
            getChangeTypeConfigInfo(data.isSame(materielData));
            loading.dismiss();
        }, throwable -> {
            loading.dismiss();
            // Log.e is given getMessage(), which can be null for some throwables.
            Log.e("异常信息", throwable.getMessage());
        });
    }


    @Override
    protected void onPermissionGranted() {
        if (chooseIdCardType == 0) {
            takePicture();
        } else if(chooseIdCardType == 1){
            selectImage();
        }
    }

    @Override
    protected String[] getPermissions() {
        // Type 0 takes a picture and also needs the camera; any other value only reads or writes
        // storage.
        if (chooseIdCardType == 0) {
            return new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }else{
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }

    /**
     * Selects the image source: 0 takes a picture, 1 picks an existing image, and other values
     * request storage permissions but start neither.
     */
    private int chooseIdCardType = 0;

    @OnClick({R.id.ll_save, R.id.ll_submit, R.id.ll_allocation,R.id.rl_related_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                //保存
                beforeSaveCheck();
                break;
            case R.id.ll_submit:
                //提交
                beforeSubmitCheck();
                break;
            case R.id.ll_allocation:
                //查看车辆调配信息
                showCarInfoDialog();
                break;
                case R.id.rl_related_receipt:
                        //关联收款，已同步订单不允许通过此方式关联
                        if (syncStatus){
                            Toast.makeText(this, "已同步订单不允许通过此方式关联收款，请通过后台进行挂载", Toast.LENGTH_SHORT).show();
                        }else {
                            getRelatedReceipt();
                        }
                        break;
            default:
                break;
        }
    }

}
