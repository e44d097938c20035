/*
 * Shows four grids of fixed filter options, for types, brands, groups and stores, and highlights
 * the tapped item in each. onCreate binds the views and creates the four lists. initControlData
 * fills them, the adapters are built on them, and initControlEvent installs the click listeners.
 * Tapping a type also adds a SearchItemControl for that type to the tag row and disables the type
 * grid. The other three grids only change their highlight.
 */
package com.dalnofen.vehiclesales.ui.price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.MyGridView;
import com.dalnofen.vehiclesales.control.SearchItemControl;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.ui.adapter.GridAdapter2;
import com.dalnofen.vehiclesales.ui.adapter.GridAdapter3;

import java.util.ArrayList;
import java.util.List;

public class SearchTrendActivity extends BaseActivity {
    @BindView(R.id.type_grid)
    MyGridView typeGrid;
    @BindView(R.id.brand_grid)
    MyGridView brandGrid;
    @BindView(R.id.group_grid)
    MyGridView groupGrid;
    @BindView(R.id.store_grid)
    MyGridView storeGrid;
    @BindView(R.id.tag_linear)
    LinearLayout linearLayout;

    /**
     * adapter serves the type grid, adapter1 the brands and adapter2 the groups, while adapter3, a
     * GridAdapter3, serves the stores.
     */
    private GridAdapter2 adapter, adapter1, adapter2;
    private GridAdapter3 adapter3;
    private List<String> typeList, brandList, groupList, storeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_search_trend, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("价格趋势", false));
        typeList = new ArrayList<>();
        brandList = new ArrayList<>();
        groupList = new ArrayList<>();
        storeList = new ArrayList<>();
        // Must run after the lists are created and before the adapters are built on them.
        initControlData();
        adapter = new GridAdapter2(getApplicationContext(), typeList);
        adapter1 = new GridAdapter2(getApplicationContext(), brandList);
        adapter2 = new GridAdapter2(getApplicationContext(), groupList);
        adapter3 = new GridAdapter3(getApplicationContext(), storeList);
        typeGrid.setAdapter(adapter);
        brandGrid.setAdapter(adapter1);
        groupGrid.setAdapter(adapter2);
        storeGrid.setAdapter(adapter3);
        initControlEvent();
    }

    /**
     * Fixed sample values with no network source. Grid positions follow insertion order, so
     * position 0 in brandList is the first brand added.
     */
    private void initControlData() {
        typeList.add("国产1系");
        typeList.add("国产3系");
        typeList.add("国产5系");
        typeList.add("国产X3");
        typeList.add("国产iX3");
        brandList.add("宝马");
        brandList.add("梅赛德斯奔驰");
        brandList.add("奥迪");
        brandList.add("雷克萨斯");
        brandList.add("一汽丰田");
        brandList.add("东风本田");
        groupList.add("项目组1");
        groupList.add("项目组2");
        groupList.add("项目组3");
        groupList.add("项目组4");
        groupList.add("项目组5");
        storeList.add("样例汽贸奔驰");
        storeList.add("样例汽贸一汽丰田4s店");
        storeList.add("样例汽贸雷克萨斯4s店");
        storeList.add("样例汽贸东风本田4s店");
        storeList.add("样例汽贸奥迪4s店");
    }

    public void initControlEvent() {
        // A type click recolours the chosen position and redraws the grid. It then adds a tag
        // control built from that type's text, and the control is given typeGrid.
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeColor(position);
                adapter.notifyDataSetChanged();
                SearchItemControl control = new SearchItemControl(getApplicationContext(),typeList.get(position),typeGrid);
                linearLayout.addView(control);
                // A disabled grid stops taking item clicks, so no second type tag is added while
                // it stays disabled.
                typeGrid.setEnabled(false);
            }
        });
        // Brand, group and store clicks only move the highlight and add no tag.
        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.changeColor(position);
                adapter1.notifyDataSetChanged();
            }
        });
        groupGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.changeColor(position);
                adapter2.notifyDataSetChanged();
            }
        });
        storeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.changeColor(position);
                adapter3.notifyDataSetChanged();
            }
        });
    }
}
