/*
 * Screen where the user picks a brand, dealer store and year, plus a cascade of vehicle series,
 * model and specification, then loads a sales analysis report and shows it in four swipeable tabs.
 * Brands load on start. The first brand is picked automatically, which loads its series and stores
 * and runs a first report query for the current year. The brand, store and year selectors reach
 * the shared query map through text watchers, while series, model and specification codes live in
 * fields and are added by querySaleData. Picking a higher level clears and disables the levels
 * below it, and each lower dialog is rebuilt from the response of its own query.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ReportOrderInfoEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.YearDialog;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class SalesAnalysisActivity extends BaseActivity {

    public static final String TAG = "SalesAnalysisActivityTag";

    /**
     * The four tab headers each pair a container, a label and an underline bar, in the order sales
     * volume, sales value, deduction and premium; the tab clicks, page swipes and search button
     * highlight exactly one of them at a time.
     */
    @BindView(R.id.sale_value_linear)
    LinearLayout saleValueLinear;
    @BindView(R.id.sale_volume_bar)
    LinearLayout saleVolummeBar;
    @BindView(R.id.sale_volume_linear)
    LinearLayout saleVolumeLinear;
    @BindView(R.id.sale_volume_txt)
    TextView saleVolumeTxt;
    @BindView(R.id.premium_txt)
    TextView premiunTxt;
    @BindView(R.id.premium_linear)
    LinearLayout premiumLinear;
    @BindView(R.id.page_linear)
    LinearLayout pagerLinear;
    @BindView(R.id.sale_value_txt)
    TextView saleValueTxt;
    @BindView(R.id.sale_value_bar)
    LinearLayout saleValueBar;
    @BindView(R.id.deduction_bar)
    LinearLayout deductionBar;
    @BindView(R.id.deduction_linear)
    LinearLayout deductionLinear;
    @BindView(R.id.deduction_txt)
    TextView deductionTxt;
    /**
     * Series, model and specification selects form a cascade; each starts disabled and is enabled
     * only when the list query for its level succeeds.
     */
    @BindView(R.id.specification_code_select)
    TextView specificationSelect;
    @BindView(R.id.specification_code_linear)
    RelativeLayout specificationCodeLinear;
    @BindView(R.id.car_model_select)
    TextView carTypeSelect;
    @BindView(R.id.car_type_linear)
    RelativeLayout carTypeLinear;
    @BindView(R.id.car_train_select)
    TextView carTrainSelect;
    @BindView(R.id.car_train_linear)
    RelativeLayout carTrainLinear;
    @BindView(R.id.premium_bar)
    LinearLayout premiumBar;
    @BindView(R.id.store_select)
    TextView storeSelect;
    @BindView(R.id.brand_select)
    TextView brandSelect;
    /**
     * Arrow on the fold button: the up image while the filter rows are collapsed, the down image
     * while they are shown.
     */
    @BindView(R.id.flod_img)
    ImageView flodImg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_linear)
    RelativeLayout timeLinear;
    @BindView(R.id.flod_btn)
    RelativeLayout flodBtn;
    @BindView(R.id.store_linear)
    RelativeLayout storeLinear;

    /**
     * Issues every request on this screen; each call returns a stream that this class subscribes
     * to with one success consumer and one failure consumer.
     */
    private MainLoader loader;
    private String carTrainCode = "";  //车系码
    private String carTypeCode = "";  //车型码
    private String specificationCode = "";  //规格码
    /**
     * Query parameters for the search button, filled by the brand, store and year text watchers in
     * queryListener and completed by querySaleData with the three vehicle codes.
     */
    private HashMap<String, String> map;
    /**
     * Brand entities in the same order as brandList, so one dialog position indexes both.
     */
    private List<ItemEntity> brandCodeList;
    /**
     * Code of the current brand; getCarType and getSpecification send it under brandAnotherCode.
     */
    private String brandCode;
    /**
     * Stores of the current brand, parallel to storeNameList; the store watcher searches it by
     * name to find the org code.
     */
    private List<ManageOrgInfoEntity> storeList;
    private List<String> brandList = new ArrayList<>();
    private List<String> storeNameList;
    private IsLoanDialog.ItemClick branditemClick;
    private IsLoanDialog.ItemClick storeitemClick;
    /**
     * Latest report response, null until the first report query succeeds.
     */
    private ReportOrderInfoEntity entity;

    /**
     * True while the filter rows are collapsed; flipped by the fold button and set by a search.
     */
    private boolean flod = false;

    private Boolean firstLoad = true;


    /**
     * Returns the latest report response, or null if no report query has succeeded yet.
     */
    public ReportOrderInfoEntity ReportInfo() {
        return entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated by hand so ButterKnife can bind the fields to it before it
        // becomes the content view.
        View contentView = LayoutInflater.from(SalesAnalysisActivity.this).inflate(R.layout.activity_sales_analysis, null);
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("销售分析", false));

        // These selects stay disabled until their lists load, because their dialogs are only
        // created in the query callbacks, and a disabled view does not deliver its click to
        // onViewSelected.
        carTrainSelect.setEnabled(false);
        carTypeSelect.setEnabled(false);
        specificationSelect.setEnabled(false);
        carTrainList = new ArrayList<>();
        map = new HashMap<>();


        // The loader and these lists must exist before getBrandList runs, since its callbacks fill
        // them and the store and series queries it starts use them too.
        loader = new MainLoader();
        brandCodeList = new ArrayList<>();
        storeList = new ArrayList<>();
        storeNameList = new ArrayList<>();
        //查询品牌
        getBrandList();
        // Picking a brand resets the whole cascade below it and reloads series and stores for that
        // brand. The setText on brandSelect fires the brand watcher, which writes the new code and
        // name into map.
        branditemClick = new IsLoanDialog.ItemClick() {
            @Override
            public void onItemClick(List<String> list, int postion) {
                carTrainSelect.setText("");
                carTrainSelect.setEnabled(false);
                carTypeSelect.setText("");
                carTypeSelect.setEnabled(false);
                specificationSelect.setText("");
                specificationSelect.setEnabled(false);
                carTrainCode = "";
                carTypeCode = "";
                specificationCode = "";
                // Positions in the brand dialog index brandCodeList, which was filled from the
                // same response in the same order as brandList.
                brandCode = brandCodeList.get(postion).getCode();
                brandSelect.setText(list.get(postion));
                // The store text is cleared while storeList still holds the old stores, so the
                // watcher can reset the shop code; the explicit put covers an empty storeList,
                // where the watcher's loop runs zero times.
                storeSelect.setText("");
                map.put("materielDistributionShopCode", "");
                storeList.clear();
                storeNameList.clear();
                //查询车系
                getCarTrain(brandCodeList.get(postion).getCode());
                //查询经销店
                getStoreList(list.get(postion));
                dialog1.dismiss();
            }
        };

        // A position in the store dialog indexes storeList, because storeNameList was filled from
        // it in the same order.
        storeitemClick = new IsLoanDialog.ItemClick() {
            @Override
            public void onItemClick(List<String> list, int postion) {
                storeCode = storeList.get(postion).getOrgCode();
                storeSelect.setText(list.get(postion));
                dialog2.dismiss();
            }
        };
        dialog1 = new IsLoanDialog(SalesAnalysisActivity.this, brandList, branditemClick, "品牌");
        dialog2 = new IsLoanDialog(SalesAnalysisActivity.this, storeNameList, storeitemClick, "经销店");
        //初始化查询事件
        queryListener();
        // Confirming a year sets the time text, and the time watcher turns that text into the year
        // and lastYear parameters.
        YearDialog.InterConfirm confirm = new YearDialog.InterConfirm() {
            @Override
            public void confirm(String text) {
                time.setText(text);
                dialog.dismiss();
            }
        };
        dialog = new YearDialog(SalesAnalysisActivity.this, confirm, 0);

    }


    //初始化ViewPage
    private void initPager(ReportOrderInfoEntity info) {
        // Each query replaces the previous pager with a new one. This keeps only one ViewPager in
        // the container, and the previous pager's fragments leave the fragment manager with it.
        pagerLinear.removeAllViews();
        FragmentTransaction previous = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentSalesVolumeAnslysis) {
                previous.remove(fragment);
            }
        }
        previous.commitAllowingStateLoss();
        List<Fragment> fragmentList = new ArrayList<>();
        // All four pages get the same response, each with an index from 0 to 3 in the tab order
        // volume, value, deduction, premium.
        Fragment fragment1 = new FragmentSalesVolumeAnslysis(info, 0);
        Fragment fragment2 = new FragmentSalesVolumeAnslysis(info, 1);
        Fragment fragment3 = new FragmentSalesVolumeAnslysis(info, 2);
        Fragment fragment4 = new FragmentSalesVolumeAnslysis(info, 3);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);

        // Each new pager gets a freshly generated id. FragmentPagerAdapter tags its fragments with
        // the container id and item id and reuses any fragment it finds under that tag, so a new
        // id keeps it from picking up an earlier pager's fragments.
        final ViewPager pager = new ViewPager(getApplicationContext());
        pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        pager.setId(QMUIViewHelper.generateViewId());

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        pagerLinear.addView(pager);
        //ViewPage的按钮点击事件
        changePagerButtonClick(pager);
    }


    /**
     * Loads the brands, picks the first one automatically, and starts its series, store and first
     * report queries.
     */
    private void getBrandList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        loader.brandList(map).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                // Each name is added to brandList for the brand dialog, and the select is enabled
                // once at least one brand has arrived.
                for (ItemEntity item : itemEntities) {
                    brandList.add(item.getName());
                    brandSelect.setEnabled(true);
                }
                // brandCodeList is filled before the setText below, so the brand watcher can match
                // the first name and put its code into map.
                brandCodeList.addAll(itemEntities);
                // With no brands nothing is selected, and no series, store or report query starts.
                if (itemEntities.isEmpty()) {
                    return;
                }
                brandSelect.setText(itemEntities.get(0).getName());
                brandCode = brandCodeList.get(0).getCode();
                // The first report uses its own map, while the setText calls on brandSelect and
                // time still fill the field map through the watchers for later searches.
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("brandAnotherName", itemEntities.get(0).getName());
                map1.put("brandAnotherCode", itemEntities.get(0).getCode());

                //查询车系
                getCarTrain(itemEntities.get(0).getCode());
                //查询经销店
                getStoreList(itemEntities.get(0).getName());


                //当前年
                String lastYear = new SimpleDateFormat("yyyy").format(new Date());
                //上一年
                String nowYear = String.valueOf(Integer.parseInt(lastYear) - 1);
                // The key year gets the current year and lastYear the year before it, the same
                // pairing the time watcher writes.
                map1.put("year", lastYear);
                map1.put("lastYear", nowYear);


                //默认开始查年
                time.setText(lastYear);
                // The first report runs with empty series, model and specification codes, because
                // none has been chosen yet.
                querySaleData(map1);
                Log.e("barData", "3333333333333333333333333333333333333333333333333333333333333333333333333");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.d(TAG, "accept: 查询品牌失败" + throwable.getMessage());
            }
        });
    }


    /**
     * Requests the stores under the given brand name and appends them, so the brand callback
     * clears both store lists before calling this.
     */
    private void getStoreList(String barndName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("supOrgName", barndName);
        loader.queryStore(map).subscribe(new Consumer<List<ManageOrgInfoEntity>>() {
            @Override
            public void accept(List<ManageOrgInfoEntity> infoEntityList) throws Throwable {
                // Both lists grow in the same order, so a dialog position maps to the matching
                // store entity.
                storeList.addAll(infoEntityList);
                for (ManageOrgInfoEntity infoEntity : infoEntityList) {
                    storeNameList.add(infoEntity.getOrgName());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.d(TAG, "accept: 查询经销店失败" + throwable.getMessage());
            }
        });
    }

    private void querySaleData(HashMap<String, String> map1) {
        // Overwrites any earlier vehicle codes in the given map, so a cleared level is sent as an
        // empty string. As in getCarType and getSpecification, the brandCode key carries the
        // series code.
        map1.put("brandCode", carTrainCode);
        map1.put("modelCode", carTypeCode);
        map1.put("specificationCode", specificationCode);
        loader.salesAnlysis(map1).subscribe(new Consumer<ReportOrderInfoEntity>() {
            @Override
            public void accept(ReportOrderInfoEntity entity) throws Throwable {
                // The response is stored for ReportInfo before the pager is rebuilt from it.
                SalesAnalysisActivity.this.entity = entity;
                Log.e("reportInfo", GsonUtil.objectToString(entity));
                initPager(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.d(TAG, "accept: 销售分析查询失败" + throwable.getMessage());
            }
        });

    }

    /**
     * Keeps map in step with the brand, store and year texts, so every path that changes those
     * texts updates the query, including dialog picks, the delete button and the automatic first
     * selection.
     */
    private void queryListener() {
        brandSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each pass the name is rewritten, and the code is set when the name matches;
                // an empty text sets the code to empty. With an empty brandCodeList the loop runs
                // zero times and map keeps its old brand values.
                for (ItemEntity brandCodeInfo : brandCodeList) {
                    if (s.toString().equals(brandCodeInfo.getName())) {
                        map.put("brandAnotherCode", brandCodeInfo.getCode());
                    }
                    if (s.toString().equals("")) {
                        map.put("brandAnotherCode", "");
                    }
                    map.put("brandAnotherName", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        storeSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A matching store name writes its org code. Because the empty-text reset is
                // inside the loop, it only happens while storeList has entries.
                for (ManageOrgInfoEntity infoEntity : storeList) {
                    if (infoEntity.getOrgName().equals(s.toString())) {
                        map.put("materielDistributionShopCode", infoEntity.getOrgCode());
                    }
                    if (s.toString().equals("")) {
                        map.put("materielDistributionShopCode", "");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text clears both year keys; otherwise the text must parse as an integer,
                // and a year Y gives lastYear Y-1. Text that does not parse makes parseInt throw.
                if (s.toString().equals("")) {
                    map.put("year","");
                    map.put("lastYear","");
                }else {
                    map.put("year", s.toString());
                    map.put("lastYear", String.valueOf(Integer.parseInt(s.toString()) - 1));
                }
            }
        });
    }


    private IsLoanDialog dialog1;
    private IsLoanDialog dialog2;


    /**
     * One handler for every filter control: the open cases show a dialog, the delete cases clear
     * one level and everything below it, search runs the query, and flod_btn folds the filter
     * rows.
     */
    @OnClick({R.id.time_linear, R.id.brand_select, R.id.search, R.id.store_select, R.id.car_train_select, R.id.car_model_select, R.id.specification_code_select, R.id.del_btn_train, R.id.del_btn_car_model, R.id.del_btn_specification, R.id.flod_btn, R.id.del_btn2})
    public void onViewSelected(View view) {
        switch (view.getId()) {
            case R.id.time_linear:
                dialog.show();
                break;
            case R.id.brand_select:
                dialog1.show();
                break;
            case R.id.store_select:
                dialog2.show();
                break;
            case R.id.car_train_select:
                carTrainDialog.show();
                break;
            case R.id.car_model_select:
                carTypeDialog.show();
                break;
            // Clearing the store text lets the store watcher reset the shop code in map.
            case R.id.del_btn2:
                storeSelect.setText("");
                break;
            // Clearing the model also clears and disables the specification, because its list
            // belongs to the model.
            case R.id.del_btn_car_model:
                carTypeCode = "";
                carTypeSelect.setText("");
                specificationSelect.setText("");
                specificationCode = "";
                specificationSelect.setEnabled(false);
                break;
            case R.id.specification_code_select:
                specificationDialog.show();
                break;
            case R.id.del_btn_specification:
                specificationCode = "";
                specificationSelect.setText("");
                break;
            // Clearing the series clears the model and specification and disables both; the series
            // select stays enabled with its current dialog.
            case R.id.del_btn_train:
                carTrainSelect.setText("");
                carTrainCode = "";
                carTypeSelect.setText("");
                carTypeCode = "";
                specificationSelect.setText("");
                specificationCode = "";
                carTypeSelect.setEnabled(false);
                specificationSelect.setEnabled(false);
                break;
            case R.id.search:
                // The highlight goes back to the first tab, because the pager that querySaleData
                // rebuilds opens on page 0.
                saleVolumeTxt.setTextColor(getResources().getColor(R.color.text_3));
                saleVolummeBar.setVisibility(View.VISIBLE);
                saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleValueBar.setVisibility(View.INVISIBLE);
                deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                deductionBar.setVisibility(View.INVISIBLE);
                premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                premiumBar.setVisibility(View.INVISIBLE);

                if ("".equals(brandSelect.getText())) {
                    Toast.makeText(this, "请选择品牌！！", Toast.LENGTH_LONG).show();
                } else {
                    // A search collapses the filter rows, and querySaleData sends map after adding
                    // the current vehicle codes.
                    flod = true;
                    storeLinear.setVisibility(View.GONE);
                    timeLinear.setVisibility(View.GONE);
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationCodeLinear.setVisibility(View.GONE);
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationCodeLinear.setVisibility(View.GONE);
                    flodImg.setImageResource(R.mipmap.up);
                    querySaleData(map);
                }
                break;
            // Toggles the filter rows between shown and collapsed, and the arrow image follows the
            // flod state.
            case R.id.flod_btn:
                //打开关闭隐藏条件
                if (flod) {
                    flod = false;
                    storeLinear.setVisibility(View.VISIBLE);
                    timeLinear.setVisibility(View.VISIBLE);
                    carTrainLinear.setVisibility(View.VISIBLE);
                    carTypeLinear.setVisibility(View.VISIBLE);
                    specificationCodeLinear.setVisibility(View.VISIBLE);
                    carTrainLinear.setVisibility(View.VISIBLE);
                    carTypeLinear.setVisibility(View.VISIBLE);
                    specificationCodeLinear.setVisibility(View.VISIBLE);
                    flodImg.setImageResource(R.mipmap.down);
                } else {
                    flod = true;
                    storeLinear.setVisibility(View.GONE);
                    timeLinear.setVisibility(View.GONE);
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationCodeLinear.setVisibility(View.GONE);
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationCodeLinear.setVisibility(View.GONE);
                    flodImg.setImageResource(R.mipmap.up);
                }
                break;
        }
    }

    /**
     * @Description 初始化viewPage及按钮事件
     */
    private void changePagerButtonClick(ViewPager pager) {

        // Swiping to a page calls onPageSelected, which applies the same highlight as the matching
        // tab click, so the headers follow the page either way.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 match volume, value, deduction and premium. The selected label
                // gets text_3 and a visible bar; the other three get c_gray and an invisible bar.
                switch (position) {
                    case 0:
                        saleVolumeTxt.setTextColor(getResources().getColor(R.color.text_3));
                        saleVolummeBar.setVisibility(View.VISIBLE);
                        saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleValueBar.setVisibility(View.INVISIBLE);
                        deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        deductionBar.setVisibility(View.INVISIBLE);
                        premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        premiumBar.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleVolummeBar.setVisibility(View.INVISIBLE);
                        saleValueTxt.setTextColor(getResources().getColor(R.color.text_3));
                        saleValueBar.setVisibility(View.VISIBLE);
                        deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        deductionBar.setVisibility(View.INVISIBLE);
                        premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        premiumBar.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleVolummeBar.setVisibility(View.INVISIBLE);
                        saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleValueBar.setVisibility(View.INVISIBLE);
                        deductionTxt.setTextColor(getResources().getColor(R.color.text_3));
                        deductionBar.setVisibility(View.VISIBLE);
                        premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        premiumBar.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleVolummeBar.setVisibility(View.INVISIBLE);
                        saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        saleValueBar.setVisibility(View.INVISIBLE);
                        deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                        deductionBar.setVisibility(View.INVISIBLE);
                        premiunTxt.setTextColor(getResources().getColor(R.color.text_3));
                        premiumBar.setVisibility(View.VISIBLE);
                        break;
                }
                pager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //销量tab
        saleVolumeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleVolumeTxt.setTextColor(getResources().getColor(R.color.text_3));
                saleVolummeBar.setVisibility(View.VISIBLE);
                saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleValueBar.setVisibility(View.INVISIBLE);
                deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                deductionBar.setVisibility(View.INVISIBLE);
                premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                premiumBar.setVisibility(View.INVISIBLE);
                // A tab click sets the highlight and moves the pager; if the page changes,
                // onPageSelected applies the same highlight again.
                pager.setCurrentItem(0);
            }
        });
        //销售额
        saleValueLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleVolummeBar.setVisibility(View.INVISIBLE);
                saleValueTxt.setTextColor(getResources().getColor(R.color.text_3));
                saleValueBar.setVisibility(View.VISIBLE);
                deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                deductionBar.setVisibility(View.INVISIBLE);
                premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                premiumBar.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(1);

            }
        });
        //扣减
        deductionLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleVolummeBar.setVisibility(View.INVISIBLE);
                saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleValueBar.setVisibility(View.INVISIBLE);
                deductionTxt.setTextColor(getResources().getColor(R.color.text_3));
                deductionBar.setVisibility(View.VISIBLE);
                premiunTxt.setTextColor(getResources().getColor(R.color.c_gray));
                premiumBar.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(2);
            }
        });
        premiumLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleVolumeTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleVolummeBar.setVisibility(View.INVISIBLE);
                saleValueTxt.setTextColor(getResources().getColor(R.color.c_gray));
                saleValueBar.setVisibility(View.INVISIBLE);
                deductionTxt.setTextColor(getResources().getColor(R.color.c_gray));
                deductionBar.setVisibility(View.INVISIBLE);
                premiunTxt.setTextColor(getResources().getColor(R.color.text_3));
                premiumBar.setVisibility(View.VISIBLE);
                pager.setCurrentItem(3);
            }
        });

    }

    /**
     * Org code of the store last picked in the store dialog.
     */
    private String storeCode;
    /**
     * Series of the current brand, replaced on each successful series query and indexed by series
     * dialog positions.
     */
    private List<ItemEntity> carTrainList;
    /**
     * This dialog and the two below are null until their first query succeeds and are replaced on
     * every later response.
     */
    private IsLoanDialog carTrainDialog;//车系
    IsLoanDialog carTypeDialog;//车型
    private IsLoanDialog specificationDialog;//规格
    private YearDialog dialog;


    /**
     * @Param brandCode 品牌code
     * @Description 查询车系, 并创建车系选择框
     */
    public void getCarTrain(String brandCode) {
        // Logs the start of the series lookup; the matching success or failure line is logged from
        // the subscriber below.
        Log.d(TAG, "getCarTrain: 开始查询车系");
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandCode);
        // A new name list is made for each call and captured by the callback, so each dialog shows
        // only that response's names.
        List<String> list = new ArrayList<>();
        loader.seriesList(map).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                Log.d(TAG, "accept: 查询车系成功");
                carTrainSelect.setEnabled(true);
                // carTrainList is cleared before it is refilled, so its positions match the new
                // name list and the new dialog.
                carTrainList.clear();
                carTrainList.addAll(itemEntities);
                for (ItemEntity entity : itemEntities) {
                    list.add(entity.getName());
                }
                //选择车系
                IsLoanDialog.ItemClick labelItemClick = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int postion) {
                        // Picking a series clears the model and specification codes and disables
                        // both selects until getCarType loads the models for that series.
                        carTypeSelect.setEnabled(false);
                        specificationSelect.setEnabled(false);
                        carTypeCode = "";
                        specificationCode = "";
                        carTrainSelect.setText(list.get(postion));
                        carTrainCode = carTrainList.get(postion).getCode();
                        //查询车型
                        getCarType(carTrainList.get(postion).getCode());
                        //关闭弹出框
                        carTrainDialog.dismiss();
                    }
                };
                carTrainDialog = new IsLoanDialog(SalesAnalysisActivity.this, list, labelItemClick, "车系");

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the error is only logged; after a brand pick the series select stays
                // disabled, since the brand callback disabled it before this query.
                Log.d(TAG, "accept: 查询车系失败" + throwable.getMessage());
            }
        });


    }

    /**
     * Loads the models for a series of the current brand and rebuilds carTypeDialog. The brand
     * code comes from the field, and the series argument is sent under brandCode.
     */
    private void getCarType(String carTrainCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandCode);
        map.put("brandCode", carTrainCode);
        Log.d(TAG, "getCarType: 开始查询车型" + map);
        loader.modelList(map).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntityList) throws Throwable {
                Log.d(TAG, "accept: 车型查询成功");
                List<String> list1 = new ArrayList<>();
                for (ItemEntity entity : itemEntityList) {
                    list1.add(entity.getName());
                }
                //车型按钮激活
                carTypeSelect.setEnabled(true);
                //选择车型
                IsLoanDialog.ItemClick labelItemClick1 = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int postion) {
                        // The position indexes itemEntityList from this response, which is in the
                        // same order as the names in list1.
                        carTypeCode = itemEntityList.get(postion).getCode();
                        carTypeSelect.setText(itemEntityList.get(postion).getName());
                        //查询规格号
                        specificationSelect.setEnabled(false);
                        // The old specification code is cleared before the new list loads, so a
                        // search in between sends no stale specification.
                        specificationCode = "";
                        getSpecification(itemEntityList.get(postion).getCode());
                        //关闭弹出框
                        carTypeDialog.dismiss();
                    }
                };
                carTypeDialog = new IsLoanDialog(SalesAnalysisActivity.this, list1, labelItemClick1, "车型");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e("error", String.valueOf(throwable.getMessage()));
                Log.d(TAG, "accept: 车型查询失败" + throwable.getMessage());
            }
        });
    }

    /**
     * Loads the specifications for a model, sending the current brand and series fields with the
     * given model code, and rebuilds specificationDialog.
     */
    private void getSpecification(String carTypeCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandCode);
        map.put("brandCode", carTrainCode);
        map.put("modelCode", carTypeCode);
        loader.specificationList(map).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntityList) throws Throwable {
                List<String> specificationNameList = new ArrayList<>();
                specificationSelect.setEnabled(true);
                for (ItemEntity entity : itemEntityList) {
                    specificationNameList.add(entity.getName());
                }
                //选择规格
                IsLoanDialog.ItemClick labelItemClick2 = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int postion) {
                        // The code comes from the entity list and the name from the name list;
                        // both were built in the same order from one response.
                        specificationCode = itemEntityList.get(postion).getCode();
                        specificationSelect.setText(specificationNameList.get(postion));
                        specificationDialog.dismiss();
                    }
                };
                specificationDialog = new IsLoanDialog(SalesAnalysisActivity.this, specificationNameList, labelItemClick2, "规格型号");

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the error is only logged, and the specification select stays
                // disabled, since the model pick disabled it before this query.
                Log.e("look", String.valueOf(throwable.getMessage()));

            }
        });
    }

}
