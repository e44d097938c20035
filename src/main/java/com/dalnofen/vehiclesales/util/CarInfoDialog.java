package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Dialog listing a vehicle's details: code, name, brand, model, colours, drive train, VIN, prices
 * and stock age. Rows whose value is missing are left out.
 */
public class CarInfoDialog extends Dialog {

    private QueryMaterielEntity.ResultBean data;

    private String vin;

    /**
     * The vehicle's own price; when null the price of the materiel data is shown.
     */
    private BigDecimal materielPrice;

    private BigDecimal standardPrice;

    private String stockDayName;

    /**
     * False on the detail screens, where the order can no longer be changed. The dialog only shows
     * data, so both cases look the same.
     */
    private boolean canEdit = true;

    /**
     * True when the VIN differs from the approved version of the order; the VIN is then shown
     * in red.
     */
    private boolean vinModify;

    private final DecimalFormat priceFormat = new DecimalFormat(",##0.00");

    /**
     * Short form with no vehicle price and no stock age, so the price row comes from data and the
     * stock-age row is left out.
     */
    public CarInfoDialog(Context context, QueryMaterielEntity.ResultBean data, String vin, BigDecimal standardPrice) {
        this(context, data, vin, null, standardPrice, null);
    }

    public CarInfoDialog(Context context, QueryMaterielEntity.ResultBean data, String vin, BigDecimal materielPrice,
                         BigDecimal standardPrice, String stockDayName) {
        super(context);
        this.data = data;
        this.vin = vin;
        this.materielPrice = materielPrice;
        this.standardPrice = standardPrice;
        this.stockDayName = stockDayName;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Call before the dialog is first shown, since onCreate reads it to colour the VIN.
     */
    public void setVinModify(boolean vinModify) {
        this.vinModify = vinModify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_info);
        LinearLayout rows = findViewById(R.id.ll_car_info);
        // With no materiel data, only the VIN, price, standard price and stock-age rows can
        // appear.
        if (data != null) {
            addRow(rows, "物料代码", data.getMaterielCode());
            addRow(rows, "物料名称", data.getMaterielName());
            addRow(rows, "品牌", data.getBrandAnotherName());
            addRow(rows, "车系", data.getBrandName());
            addRow(rows, "车型", data.getModelName());
            addRow(rows, "规格", data.getSpecificationName());
            addRow(rows, "外饰颜色", data.getOuterColorName());
            addRow(rows, "内饰颜色", data.getInsideColorName());
            addRow(rows, "变速箱", data.getSpeedName());
            addRow(rows, "排量", data.getDisplacementName());
            addRow(rows, "驱动", data.getDriveName());
            addRow(rows, "动力", data.getPowerName());
        }
        // addRow returns null when the VIN is null or empty, so there is then no row to colour.
        TextView vinRow = addRow(rows, "VIN", vin);
        if (vinRow != null && vinModify) {
            vinRow.setTextColor(Color.RED);
        }
        // The vehicle's own price wins; otherwise the materiel data's price, or no row when data
        // is null too.
        BigDecimal price = materielPrice != null ? materielPrice : data == null ? null : data.getMaterielPrice();
        // Grouped with two decimals: 1234567.5 shows as 1,234,567.50.
        addRow(rows, "物料价格", price == null ? null : priceFormat.format(price));
        addRow(rows, "我方标准", standardPrice == null ? null : priceFormat.format(standardPrice));
        addRow(rows, "库龄", stockDayName);
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
    }

    /**
     * Appends a "label：value" row in call order and returns it. A null or empty value adds nothing
     * and returns null.
     */
    private TextView addRow(LinearLayout rows, String label, String value) {
        if (ObjectUtil.isEmpty(value)) {
            return null;
        }
        TextView row = new TextView(getContext());
        // These padding values are pixels, not dp.
        row.setPadding(0, 8, 0, 8);
        row.setTextColor(Color.parseColor("#333333"));
        row.setText(String.format("%s：%s", label, value));
        rows.addView(row);
        return row;
    }
}
