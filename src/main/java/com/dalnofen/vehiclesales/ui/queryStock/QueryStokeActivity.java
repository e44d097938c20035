/*
 * Builds a stock search screen whose filter grids are filled from the loader, and hands the chosen
 * criteria or a VIN to QueryResultActivity as intent extras. The brand code is fixed in onCreate.
 * Series loads first and cascades: a series change clears model and specification and reloads
 * model, speed and displacement, and a model tap reloads specifications. Drive and power load
 * once. Each FilterGroup keeps its items, names and selection in step, and getSelectedCode yields
 * null when nothing is chosen. Both search paths end in toResult, which adds the pre-order when
 * the screen was opened with one.
 */
package com.dalnofen.vehiclesales.ui.queryStock;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.control.MyGridView;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.SearchInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.GridAdapter;
import com.dalnofen.vehiclesales.ui.adapter.ModelGridAdapter;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存查询：按车系、车型、配置、变速箱、排量、驱动方式、动力类型筛选（品牌为当前管理品牌），
 * 或按 VIN 码查询，结果在 QueryResultActivity 显示。
 * 从 ZSGO预订单进入时带 extra "goOrder"，查询结果页据此（orderFlag "1"）直接用该预订单建单。
 */
public class QueryStokeActivity extends BaseActivity {
    private static final String TAG = "QueryStokeActivityTag";

    private EditText edtVin;
    private MainLoader loader = new MainLoader();
    /**
     * Null unless the launching intent carried a "goOrder" extra; it is read once in onCreate.
     */
    private ZSGoOrderListEntity goOrder;
    /** 品牌（管理品牌）编码 */
    private String brandAnotherCode;

    /** 车系：默认选中第一个 */
    private List<ItemEntity> seriesList = new ArrayList<>();
    private GridAdapter seriesAdapter;
    /**
     * Each group owns one grid. Only modelFilter gets a listener, so taps in the other grids just
     * store a selection that is read at query time.
     */
    private FilterGroup modelFilter, specificationFilter, speedFilter, displacementFilter, driveFilter, powerFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(this, R.layout.activity_query_stoke, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("库存查询", false));
        goOrder = (ZSGoOrderListEntity) getIntent().getSerializableExtra("goOrder");

        // 与查询结果页一致：优先用管理品牌，否则用用户的第一个品牌
        String brandName = null;
        // With no manage brand and no user brand, brandAnotherCode and brandName stay null: the
        // brand label is blank and requests put a null brandAnotherCode.
        if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode)) {
            brandAnotherCode = BaseApplication.manageBrandAnotherCode;
            brandName = BaseApplication.manageBrandAnotherName;
        } else if (BaseApplication.userInfo.getData().getBrandList() != null
                && BaseApplication.userInfo.getData().getBrandList().size() > 0) {
            brandAnotherCode = BaseApplication.userInfo.getData().getBrandList().get(0).getCode();
            brandName = BaseApplication.userInfo.getData().getBrandList().get(0).getName();
        }
        TextView txtBrand = findViewById(R.id.txt_query_brand);
        txtBrand.setText(brandName);
        edtVin = findViewById(R.id.edt_query_vin);

        MyGridView seriesGrid = findViewById(R.id.series_grid);
        seriesAdapter = new GridAdapter(this, seriesList);
        seriesGrid.setAdapter(seriesAdapter);
        // onSeriesChanged runs last because getSeriesCode reads the chosen position back from the
        // adapter, not from this callback's position.
        seriesGrid.setOnItemClickListener((parent, itemView, position, id) -> {
            seriesAdapter.changeColor(position);
            seriesAdapter.notifyDataSetChanged();
            onSeriesChanged();
        });

        modelFilter = new FilterGroup(findViewById(R.id.model_grid));
        // Any model tap, including one that deselects, first empties specifications so a stale
        // list is never shown; loadSpecification refills it only while a model is still selected.
        modelFilter.listener = () -> {
            specificationFilter.setItems(null);
            loadSpecification();
        };
        specificationFilter = new FilterGroup(findViewById(R.id.specification_grid));
        speedFilter = new FilterGroup(findViewById(R.id.speed_grid));
        displacementFilter = new FilterGroup(findViewById(R.id.displacement_grid));
        driveFilter = new FilterGroup(findViewById(R.id.drive_grid));
        powerFilter = new FilterGroup(findViewById(R.id.power_grid));

        findViewById(R.id.btn_query_vin).setOnClickListener(v -> queryByVin());
        findViewById(R.id.btn_query_stock).setOnClickListener(v -> queryByCondition());

        // Drive and power do not depend on the series, so they are requested once here and never
        // reloaded.
        loadSeries();
        load(loader.driveList(), driveFilter);
        load(loader.powerList(), powerFilter);
    }

    /**
     * 当前选中车系的编码（未点选时为默认的第一个）
     */
    private String getSeriesCode() {
        // A selPos of -1 means no tap yet, so the adapter's status position, the default, is used;
        // for example, after loadSeries sets selPos to -1, a status of 0 picks the first series.
        int position = seriesAdapter.getSelPos() != -1 ? seriesAdapter.getSelPos() : seriesAdapter.getStatus();
        // With no series loaded, any position is out of range and null is returned, which stops
        // onSeriesChanged before it loads anything.
        if (position < 0 || position >= seriesList.size()) {
            return null;
        }
        return seriesList.get(position).getCode();
    }

    private Map<String, Object> baseParams() {
        Map<String, Object> map = new HashMap<>();
        // Every request starts from these two keys, and callers add their own keys to the new map
        // each call returns.
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandAnotherCode);
        return map;
    }

    private void loadSeries() {
        loader.seriesList(baseParams()).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                seriesList.clear();
                if (itemEntities != null) {
                    seriesList.addAll(itemEntities);
                }
                // Resetting selPos to -1 makes getSeriesCode fall back to the default position,
                // since an old tap may point past the new list.
                seriesAdapter.setSelPos(-1);
                seriesAdapter.notifyDataSetChanged();
                onSeriesChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e(TAG, "seriesList: " + throwable.getMessage());
            }
        });
    }

    /**
     * 车系变化：清空车型与配置，重新加载车型、变速箱、排量
     */
    private void onSeriesChanged() {
        // Model and specification are emptied even when no series is found, so queryByCondition
        // cannot send stale codes; speed and displacement keep their previous items in that case.
        modelFilter.setItems(null);
        specificationFilter.setItems(null);
        String seriesCode = getSeriesCode();
        if (seriesCode == null) {
            return;
        }
        Map<String, Object> map = baseParams();
        map.put("brandCode", seriesCode);
        load(loader.modelList(map), modelFilter);
        load(loader.speedList(map), speedFilter);
        load(loader.displacementList(map), displacementFilter);
    }

    /**
     * 选中车型后加载配置；取消车型时配置保持为空
     */
    private void loadSpecification() {
        String modelCode = modelFilter.getSelectedCode();
        if (modelCode == null) {
            return;
        }
        Map<String, Object> map = baseParams();
        map.put("brandCode", getSeriesCode());
        map.put("modelCode", modelCode);
        load(loader.specificationList(map), specificationFilter);
    }

    /**
     * A result replaces the group's items and clears its selection through setItems; a failure is
     * only logged and leaves the grid as it was.
     */
    private void load(Observable<List<ItemEntity>> observable, FilterGroup filter) {
        observable.subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                filter.setItems(itemEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e(TAG, "load: " + throwable.getMessage());
            }
        });
    }

    /**
     * 按筛选条件查询
     */
    private void queryByCondition() {
        SearchInfoEntity info = new SearchInfoEntity();
        info.setBrandAnotherCode(brandAnotherCode);
        // Each unselected filter gives null, so besides the brand the entity holds only the chosen
        // criteria.
        info.setBrandCode(getSeriesCode());
        info.setModelCode(modelFilter.getSelectedCode());
        info.setSpecificationCode(specificationFilter.getSelectedCode());
        info.setSpeedCode(speedFilter.getSelectedCode());
        info.setDisplacementCode(displacementFilter.getSelectedCode());
        info.setDriveCode(driveFilter.getSelectedCode());
        info.setPowerCode(powerFilter.getSelectedCode());
        Intent intent = new Intent(this, QueryResultActivity.class);
        intent.putExtra("info", info);
        toResult(intent);
    }

    /**
     * 按 VIN 码查询
     */
    private void queryByVin() {
        // Input of only spaces trims to empty, shows the toast and launches nothing.
        String vin = edtVin.getText().toString().trim();
        if ("".equals(vin)) {
            Toast.makeText(this, "请输入VIN码!", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, QueryResultActivity.class);
        intent.putExtra("vinCondition", vin);
        toResult(intent);
    }

    /**
     * 从预订单进入时，把预订单带给查询结果页（orderFlag "1" 表示直接使用该预订单）
     */
    private void toResult(Intent intent) {
        // The two extras are added together or not at all; without a pre-order the result screen
        // gets neither key.
        if (goOrder != null) {
            intent.putExtra("goOrder", goOrder);
            intent.putExtra("orderFlag", "1");
        }
        startActivity(intent);
    }

    /**
     * 单选的筛选项：再次点击已选项则取消选择
     */
    private class FilterGroup {
        private List<ItemEntity> items = new ArrayList<>();
        private List<String> names = new ArrayList<>();
        private ModelGridAdapter adapter;
        /**
         * -1 means no selection; any other value indexes items and names, which are filled in
         * step.
         */
        private int selected = -1;
        /** 选择变化后的回调，可为空 */
        private Runnable listener;

        FilterGroup(MyGridView grid) {
            adapter = new ModelGridAdapter(QueryStokeActivity.this, names);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, itemView, position, id) -> {
                // Tapping the selected cell turns it off: with selected at 2, a tap on 2 gives -1
                // and a tap on 4 gives 4. The listener runs in both cases.
                selected = selected == position ? -1 : position;
                adapter.setClickPosition(selected);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.run();
                }
            });
        }

        void setItems(List<ItemEntity> list) {
            items.clear();
            names.clear();
            if (list != null) {
                for (ItemEntity item : list) {
                    items.add(item);
                    names.add(item.getName());
                }
            }
            // New items always drop the old selection, since its index may not exist in the new
            // list.
            selected = -1;
            adapter.setClickPosition(-1);
            adapter.notifyDataSetChanged();
        }

        String getSelectedCode() {
            // setItems resets selected whenever items change, so any value other than -1 lies
            // within items.
            return selected == -1 ? null : items.get(selected).getCode();
        }
    }
}
