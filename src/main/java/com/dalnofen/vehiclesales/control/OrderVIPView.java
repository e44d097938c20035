/*
 * A form row for picking an optional VIP service on an order and editing its price. Tapping the
 * choose area sends the brand, model, specification, shop and brand-another codes to MainLoader.
 * The reply goes to setData, which builds a pick dialog whose last entry clears the choice. The
 * chosen entry is held in vipData and the editable price in edtContent; getParam, getNumber and
 * the OnNumberChangeListener callbacks all read from these two. setBrandData must be called before
 * the choose area does anything, and the price text switches between a formatted TextView and an
 * EditText as focus comes and goes.
 */
package com.dalnofen.vehiclesales.control;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.MoneyValueFilter;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnNumberChangeListener;
import com.dalnofen.vehiclesales.util.OnVIPClickListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderVIPView extends RelativeLayout {
    private MainLoader loader = new MainLoader();
    private LinearLayout llChoose;
    private TextView txtName, txtContent;
    private EditText edtContent;
    private ImageView imgInfo;
    private IsLoanDialog chooseDialog;
    /**
     * The selected service, or null when none is chosen. getParam, the price editor and the info
     * icon act only while it is set.
     */
    private OrderConfigResEntity.OrderVipServiceResEntity vipData;
    private Dialog loading;
    /**
     * Vehicle codes stored by setBrandData; the service list is requested only when all three are
     * non-empty.
     */
    private String brandCode, modelCode, specificationCode;
    private OnNumberChangeListener onNumberChangeListener;
    private OnVIPClickListener onVIPClickListener;

    public OrderVIPView(Context context) {
        this(context, null);
    }

    public OrderVIPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderVIPView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public OrderVIPView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Validates first, so a selected service with a blank price throws OrderCheckException instead
     * of returning a map. With no service selected the map is empty. Otherwise the price is the
     * raw edited text, not the service's list price.
     */
    public Map<String, Object> getParam() throws OrderCheckException {
        checkValue();
        Map<String, Object> map = new HashMap<>();
        if (!ObjectUtil.isEmpty(vipData)) {
            map.put("vipServiceId", vipData.getServiceId());
            map.put("vipServiceName", vipData.getServiceName());
            map.put("vipServicePrice", edtContent.getText().toString());
        }
        return map;
    }

    /**
     * Hides the loading dialog and, for a non-empty list, replaces chooseDialog with a fresh one.
     * An empty or null list leaves any earlier dialog untouched.
     */
    public void setData(List<OrderConfigResEntity.OrderVipServiceResEntity> list) {
        loading.dismiss();
        if (!ObjectUtil.isEmpty(list)) {
            List<String> datas = list.stream().map(OrderConfigResEntity.OrderVipServiceResEntity::getServiceName).collect(Collectors.toList());
            // The delete label is appended after the service names, so with two services it sits
            // at index 2 and each index below it maps straight into list.
            datas.add(getContext().getString(R.string.order_vip_delete));
            chooseDialog = new IsLoanDialog(getContext(), datas, (list1, position) -> {
                // Picking the trailing delete entry drops the selection. Clearing edtContent also
                // fires the text watcher, which reports zero to the number listener.
                if (position == datas.size() - 1) {
                    vipData = null;
                    edtContent.setText("");
                    txtContent.setText("");
                    txtName.setText("");
                    imgInfo.setVisibility(View.INVISIBLE);
                } else {
                    vipData = list.get(position);
                    // setText here already triggers the text watcher's onChange with this price,
                    // so the listener below receives the same price a second time.
                    edtContent.setText(vipData.getServicePrice().toString());
                    txtContent.setText(CommonUtil.getYuanValue(vipData.getServicePrice()));
                    txtName.setText(list1.get(position));
                    if (!ObjectUtil.isEmpty(onNumberChangeListener)) {
                        onNumberChangeListener.onChange(vipData.getServicePrice());
                    }
                    imgInfo.setVisibility(View.VISIBLE);
                }
                // The lambda reads the chooseDialog field only when an item is picked, and by then
                // the new dialog has been assigned to it.
                chooseDialog.dismiss();
            }, getContext().getString(R.string.order_vip_service_choose_dialog_title));

        }
    }

    /**
     * Stores the codes the choose click needs; until all three are non-empty, tapping the choose
     * area does nothing.
     */
    public void setBrandData(String brandCode, String modelCode, String specificationCode) {
        this.brandCode = brandCode;
        this.modelCode = modelCode;
        this.specificationCode = specificationCode;
    }

    /**
     * Parses the edited price, returning zero for blank text.
     */
    public BigDecimal getNumber() {
        if (!ObjectUtil.isEmpty(edtContent.getText().toString())) {
            return new BigDecimal(edtContent.getText().toString());
        }
        return BigDecimal.ZERO;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    /**
     * 根据vipId、vipName和vipPrice设置vip服务
     *
     * @param vipId
     * @param vipName
     * @param vipPrice
     */
    public void setVipData(String vipId, String vipName, BigDecimal vipPrice) {
        // Applies a service only when id, name and price are all non-empty; otherwise the current
        // selection and fields stay as they are. The price setText also reaches the number
        // listener through the text watcher.
        if (!ObjectUtil.isEmpty(vipId) && !ObjectUtil.isEmpty(vipName) && !ObjectUtil.isEmpty(vipPrice)) {
            vipData = new OrderConfigResEntity.OrderVipServiceResEntity();
            vipData.setServiceId(vipId);
            vipData.setServiceName(vipName);
            vipData.setServicePrice(vipPrice);
            edtContent.setText(vipData.getServicePrice().toString());
            txtContent.setText(CommonUtil.getYuanValue(vipData.getServicePrice()));
            txtName.setText(vipData.getServiceName());
            imgInfo.setVisibility(View.VISIBLE);
        }
    }

    public void setOnVIPClickListener(OnVIPClickListener onVIPClickListener) {
        this.onVIPClickListener = onVIPClickListener;
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_order_vip_item, this);
        llChoose = (LinearLayout) view.findViewById(R.id.ll_choose);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtContent = (TextView) view.findViewById(R.id.txt_content);
        edtContent = (EditText) view.findViewById(R.id.edt_content);
        imgInfo = (ImageView) view.findViewById(R.id.img_info);

        // The edited price passes through MoneyValueFilter and is capped at 10 characters.
        edtContent.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(10)});

        // Tapping the formatted price swaps in the EditText only while a service is selected. It
        // then puts the caret after the last character and opens the soft keyboard.
        txtContent.setOnClickListener(view1 -> {
            if (!ObjectUtil.isEmpty(vipData)) {
                txtContent.setVisibility(View.GONE);
                edtContent.setVisibility(View.VISIBLE);
                edtContent.requestFocus();
                edtContent.setSelection(edtContent.getText().toString().length());
                InputMethodManager imm = (InputMethodManager) edtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtContent, 0);
            }

        });
        // On focus loss the formatted TextView returns, reformatted from the edited text so it
        // matches what getParam and getNumber will read.
        edtContent.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                txtContent.setVisibility(View.VISIBLE);
                edtContent.setVisibility(View.GONE);
                if (!ObjectUtil.isEmpty(edtContent.getText().toString())) {
                    txtContent.setText(CommonUtil.getYuanValue(edtContent.getText().toString()));
                } else {
                    txtContent.setText("");
                }
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change sends the parsed price to the number listener, if one is set,
                // or zero when the field is emptied.
                if (!ObjectUtil.isEmpty(onNumberChangeListener)) {
                    if (!ObjectUtil.isEmpty(charSequence.toString())) {
                        onNumberChangeListener.onChange(new BigDecimal(charSequence.toString()));
                    } else {
                        onNumberChangeListener.onChange(BigDecimal.ZERO);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        llChoose.setOnClickListener(view1 -> {
            // All three vehicle codes must be present before a request is made.
            if (!ObjectUtil.isEmpty(brandCode) && !ObjectUtil.isEmpty(modelCode) && !ObjectUtil.isEmpty(specificationCode)) {
                Map<String, Object> auditsEntityMap = new HashMap<>();
                String brandAnotherCode = "";
                // A managed brand code is used only when both its code and name are set; otherwise
                // the first brand in the logged-in user's brand list is taken. The shop code below
                // follows the same rule, using the user's first organisation.
                if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode) && !ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherName)) {
                    brandAnotherCode = BaseApplication.manageBrandAnotherCode;
                } else {
                    brandAnotherCode = BaseApplication.userInfo.getData().getBrandList().get(0).getCode();
                }
                String shopCode = "";
                if (!ObjectUtil.isEmpty(BaseApplication.manageShopCode) && !ObjectUtil.isEmpty(BaseApplication.manageShopName)) {
                    shopCode = BaseApplication.manageShopCode;
                } else {
                    shopCode = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode();
                }
                auditsEntityMap.put("shopCode", shopCode);
                auditsEntityMap.put("brandAnotherCode", brandAnotherCode);
                auditsEntityMap.put("brandCode", brandCode);
                auditsEntityMap.put("modelCode", modelCode);
                auditsEntityMap.put("specificationCode", specificationCode);
                // The loading dialog shown here is dismissed by setData on success or by the error
                // handler on failure.
                loading.show();
                loader.getOrderVipInfo(auditsEntityMap)
                        .subscribe(res -> {
                            setData(res.getOrderVipServiceList());
                            // chooseDialog stays null only until a non-empty list has arrived, so
                            // nothing is shown before that.
                            if (chooseDialog != null) {
                                chooseDialog.show();
                            }

                        }, throwable -> {
                            // On failure the error is logged, the loading dialog is closed and a
                            // short toast is shown; the current selection is kept.
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                            loading.dismiss();
                            Toast.makeText(getContext(), "获取vip套餐失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        });
            }

        });
        imgInfo.setOnClickListener(viewClick -> {
            // The info icon passes on the selected service id only when both a listener and a
            // selection exist.
            if (!ObjectUtil.isEmpty(onVIPClickListener)&&!ObjectUtil.isEmpty(vipData)) {
                onVIPClickListener.onClick(vipData.getServiceId());

            }
        });
        // Created during construction, so it exists before setData or the choose click use it.
        loading = CustomDialogUtil.createLoading(getContext());
    }

    /**
     * Rejects a selected service whose price field is blank; with no selection any text passes.
     */
    private void checkValue() throws OrderCheckException {
        if (!ObjectUtil.isEmpty(vipData) && ObjectUtil.isEmpty(edtContent.getText().toString())) {
            throw new OrderCheckException(getContext().getString(R.string.order_vip_service_error_message));
        }
    }

}
