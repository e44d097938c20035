/*
 * Test screen that sets its title bar and builds a list of five placeholder car entries. The
 * layout is inflated and bound to myRecycler through MainActivity2_ViewBinding before
 * setContentView. A loop then fills the list, creating a new ResultBean on each pass with the same
 * fixed field values. Finally, a header row layout is inflated from the application context.
 */
package com.dalnofen.vehiclesales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.CarEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.ui.adapter.CarShopAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MainActivity2 extends BaseActivity {

    List<CarEntity.ResultBean> list;

    private CarShopAdapter adapter;

    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_main2, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        super.onCreate(savedInstanceState);

        NavigationBarModel navigation = new NavigationBarModel();
        NavigationBarModel model = navigation.init("测试", false);
        initBar(model);

        list = new ArrayList<>();
        // Each pass creates a new bean, so the five entries are separate objects even though their
        // values match, and changing one leaves the others as they were.
        for (int i = 0; i < 5 ; i++) {
            CarEntity.ResultBean bean = new CarEntity.ResultBean();
            bean.setBrand("11eda");
            bean.setCarName("奔驰");
            bean.setCarNumber("131421");
            bean.setCarTrain("adadad");
            bean.setCarType("aadsaf");
            bean.setColor("afadad");
            bean.setDisplacementName("adafa");
            bean.setPower("afafaf");
            list.add(bean);
        }
        View header = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_car_shop_header, null);
    }
}
