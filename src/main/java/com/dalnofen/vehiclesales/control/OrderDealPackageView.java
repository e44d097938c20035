/*
 * Field on an order form for choosing a deal package. setData builds a choice dialog from the
 * packages whose online state is "0", plus a final delete entry, and the row opens that dialog
 * when tapped. The chosen package is kept in dealPackageData, shown by name, and reported through
 * OnDealPackageChooseLister with its boutique and appreciation lists; getParam then returns its id
 * and name. The info icon opens a detail list of the chosen package's items. setData must run
 * before chooseDataIfOnlyOne or showChooseValueByCode, since both read the lists it fills.
 */
package com.dalnofen.vehiclesales.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDealPackageItemEntity;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.ui.adapter.OrderDealPackageDialogAdapter;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderDealPackageView extends RelativeLayout implements IParamView {

    private LinearLayout llChoose;
    private TextView txtName;
    private ImageView imgInfo;

    private IsLoanDialog chooseDialog;

    /**
     * Currently chosen package, or null; null hides the info icon and leaves getParam empty.
     */
    private OrderConfigResEntity.DealPackageConfigRespEntity dealPackageData;
    /**
     * Every package passed to setData, online or not; showChooseValueByCode searches this list.
     */
    private List<OrderConfigResEntity.DealPackageConfigRespEntity> allDealPackageData;
    /**
     * Online packages in the same order as the dialog names, so a dialog position indexes straight
     * into this list.
     */
    private List<OrderConfigResEntity.DealPackageConfigRespEntity> chooseData;

    private OnDealPackageChooseLister onDealPackageChooseLister;

    public OrderDealPackageView(Context context) {
        this(context, null);
    }

    public OrderDealPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDealPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderDealPackageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //region 公共方法
    @Override
    public void checkValue() throws OrderCheckException {

    }

    @Override
    public Map<String, Object> getParam() {
        // Returns an empty map when nothing is chosen, so no package keys are sent.
        Map<String, Object> param = new HashMap<>();
        if (!ObjectUtil.isEmpty(dealPackageData)) {
            param.put("dealPackageId", dealPackageData.getId());
            param.put("dealPackageName", dealPackageData.getDealName());
        }
        return param;
    }

    public void setData(List<OrderConfigResEntity.DealPackageConfigRespEntity> data) {
        allDealPackageData = data;
        if (!ObjectUtil.isEmpty(data)) {
            // names and chooseData use the same filter over the same list, which keeps their
            // indexes aligned; e.g. packages A (online), B (offline), C (online) give names [A, C]
            // and chooseData [A, C].
            List<String> names = data.stream().filter(t -> "0".equals(t.getOnlineState())).map(OrderConfigResEntity.DealPackageConfigRespEntity::getDealName).collect(Collectors.toList());
            chooseData = data.stream().filter(t -> "0".equals(t.getOnlineState())).collect(Collectors.toList());

            // The delete entry is appended after the names, so it always has the last position;
            // with two online packages it sits at position 2.
            names.add(getContext().getString(R.string.order_deal_package_delete));
            chooseDialog = new IsLoanDialog(getContext(), names, (list, pos) -> {
                // Delete: the listener receives the lists of the package being removed, or nulls
                // if none was chosen, with isDelete true, before the selection is cleared.
                if (pos == names.size() - 1) {
                    if (!ObjectUtil.isEmpty(onDealPackageChooseLister)) {
                        if (!ObjectUtil.isEmpty(dealPackageData)) {
                            onDealPackageChooseLister.onChoose(dealPackageData.getBoutique(), dealPackageData.getAppreciationRate(), true);
                        } else {
                            onDealPackageChooseLister.onChoose(null, null, true);
                        }
                    }
                    dealPackageData = null;
                    txtName.setText("");
                    imgInfo.setVisibility(INVISIBLE);
                } else {
                    // Any other position maps to the online package at the same index.
                    dealPackageData = chooseData.get(pos);
                    if (!ObjectUtil.isEmpty(onDealPackageChooseLister)) {
                        onDealPackageChooseLister.onChoose(dealPackageData.getBoutique(), dealPackageData.getAppreciationRate(), false);
                    }
                    txtName.setText(list.get(pos));
                    imgInfo.setVisibility(VISIBLE);
                }
                // The field is read when the callback runs, by which time it holds this dialog.
                chooseDialog.dismiss();
            }, getContext().getString(R.string.order_deal_package_dialog_title));

            //重置状态
            data.forEach(t -> {
                if (!ObjectUtil.isEmpty(t.getBoutique())) {
                    t.getBoutique().forEach(b -> {
                        b.reset();
                        b.setDealFlag(1);
                    });
                }

                if (!ObjectUtil.isEmpty(t.getAppreciationRate())) {
                    t.getAppreciationRate().forEach(a -> {
                        a.reset();
                        a.setDealFlag(1);
                    });
                }
            });
        } else {
            // With no packages the dialog is dropped, so tapping the row shows the no-data message
            // instead.
            chooseDialog = null;
            chooseData = null;
            dealPackageData = null;
            txtName.setText("");
            imgInfo.setVisibility(INVISIBLE);
        }
    }

    /**
     * Selects automatically only when exactly one online package exists, notifying the listener as
     * a normal, non-delete choice.
     */
    public void chooseDataIfOnlyOne() {
        if (hasDealPackage() && chooseData.size() == 1) {
            dealPackageData = chooseData.get(0);
            if (!ObjectUtil.isEmpty(onDealPackageChooseLister)) {
                onDealPackageChooseLister.onChoose(dealPackageData.getBoutique(), dealPackageData.getAppreciationRate(), false);
            }
            txtName.setText(chooseData.get(0).getDealName());
            imgInfo.setVisibility(VISIBLE);
        }
    }

    public boolean hasDealPackage() {
        return !ObjectUtil.isEmpty(chooseData);
    }

    /**
     * Restores a saved selection by id from all packages, offline ones included; the first match
     * wins, a missing id or empty code changes nothing, and the listener is not called.
     */
    public void showChooseValueByCode(String code) {
        if (!ObjectUtil.isEmpty(allDealPackageData) && !ObjectUtil.isEmpty(code)) {
            List<OrderConfigResEntity.DealPackageConfigRespEntity> data = allDealPackageData.stream().filter(t -> code.equals(t.getId())).collect(Collectors.toList());
            if (!ObjectUtil.isEmpty(data)) {
                dealPackageData = data.get(0);
                txtName.setText(dealPackageData.getDealName());
                imgInfo.setVisibility(VISIBLE);
            }
        }
    }

    public void setOnDealPackageChooseLister(OnDealPackageChooseLister onDealPackageChooseLister) {
        this.onDealPackageChooseLister = onDealPackageChooseLister;
    }

    /**
     * Clears the selection and its display without notifying the listener.
     */
    public void clear() {
        dealPackageData = null;
        txtName.setText("");
        imgInfo.setVisibility(INVISIBLE);
    }
    //endregion
    //region Private
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_order_deal_package_item, this);
        llChoose = findViewById(R.id.ll_choose);
        txtName = findViewById(R.id.txt_name);
        imgInfo = findViewById(R.id.img_info);

        llChoose.setOnClickListener(v -> {
            // chooseDialog stays null until setData receives a non-empty list.
            if (ObjectUtil.isEmpty(chooseDialog)) {
                Toast.makeText(context, context.getString(R.string.order_deal_package_no_data_message), Toast.LENGTH_SHORT).show();
            } else {
                chooseDialog.show();
            }
        });
        imgInfo.setOnClickListener(v -> {
            if (!ObjectUtil.isEmpty(dealPackageData)) {
                // Boutique rows carry a name and sale price, appreciation rows only a name;
                // boutiques are listed first.
                List<OrderDealPackageItemEntity> entityList = new ArrayList<>();
                if (!ObjectUtil.isEmpty(dealPackageData.getBoutique())) {
                    entityList.addAll(dealPackageData.getBoutique().stream().map(t -> new OrderDealPackageItemEntity(t.getBoutiqueName(), t.getSalePrice())).collect(Collectors.toList()));
                }
                if (!ObjectUtil.isEmpty(dealPackageData.getAppreciationRate())) {
                    entityList.addAll(dealPackageData.getAppreciationRate().stream().map(t -> new OrderDealPackageItemEntity(t.getAppreciationName())).collect(Collectors.toList()));
                }
                // The bottom dialog needs an Activity, so with another kind of context, or with no
                // items, nothing is shown.
                if (!ObjectUtil.isEmpty(entityList) && context instanceof Activity) {
                    new ListBottomDialog((Activity) context, new OrderDealPackageDialogAdapter(entityList), context.getString(R.string.dialog_deal_package_info_item_name_detail)).show();
                }
            }
        });
    }


    //endregion
    //region Inner Class
    public interface OnDealPackageChooseLister {
        /**
         * isDelete is true when the delete entry was picked; the lists then belong to the package
         * just removed and may be null.
         */
        void onChoose(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> boutiqueGrossInfo, List<OrderConfigResEntity.AppreciationRateResEntity> appreciationRateResp, boolean isDelete);
    }
    //endregion
}
