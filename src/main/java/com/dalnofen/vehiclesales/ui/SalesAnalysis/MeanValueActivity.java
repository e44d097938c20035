/*
 * Builds a filterable, paged report screen: a chain of network lookups fills the brand, series,
 * model, specification, dealer and area pickers, and loadData sends the chosen codes to
 * getAverageData and shows the returned rows in a RecyclerView. On start the chain runs
 * initQueryDimension, then initQueryBrandAnother, then initQueryBrand(0), which finally loads page
 * 1, so the first list appears only once every earlier step has succeeded. Each picker keeps its
 * code-to-name map in a DistType and writes the chosen code into a field that loadData reads
 * later. Pull-to-refresh reloads page 1, and pull-up loads the next page of 10 rows, bounded by
 * totalPages from the last response. Touches outside a focused EditText also close the soft
 * keyboard.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.DistType;
import com.dalnofen.vehiclesales.data.entity.AreaBrandEntity;
import com.dalnofen.vehiclesales.data.entity.AverageDataEntity;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.MeanValueAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.SearchDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Extends BaseActivity, whose superclass chain supplies initBar. Views are bound by ButterKnife
 * against the inflated layout, and every network call goes through the single MainLoader instance
 * below.
 */
public class MeanValueActivity extends BaseActivity {

    /**
     * Shared loading dialog: the picker and load methods show it before subscribing, and both
     * their success and error consumers dismiss it. It cannot be closed by a touch outside, so a
     * request whose callbacks never run leaves it on screen.
     */
    private Dialog loading;

    @BindView(R.id.refreshView)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Looked up with findViewById rather than ButterKnife; it is assigned in onCreate before the
     * refresh listener can fire.
     */
    private RecyclerView mRecycleView;
    private LinearLayoutManager mLinearLayoutManager;
    private MeanValueAdapter mAdapter;

    @BindView(R.id.brand_another_name)
    TextView brandAnotherName;
    @BindView(R.id.brand_another_button)
    TextView brandAnotherButton;
    @BindView(R.id.brand_button)
    TextView brandButton;
    @BindView(R.id.model_button)
    TextView modelButton;
    @BindView(R.id.specification_button)
    TextView specificationButton;
    @BindView(R.id.shop_button)
    TextView shopButton;
    @BindView(R.id.area_button)
    TextView areaButton;
    @BindView(R.id.data_button)
    TextView dataButton;
    @BindView(R.id.query_dimension)
    TextView queryDimension;
    @BindView(R.id.search)
    Button searchButton;

    @BindView(R.id.brand_layout)
    LinearLayout brandLayout;
    @BindView(R.id.model_layout)
    LinearLayout modelLayout;
    @BindView(R.id.specification_layout)
    LinearLayout specificationLayout;
    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    @BindView(R.id.operate_img)
    ImageView operateImg;
    @BindView(R.id.operate_text)
    TextView operateText;
    @BindView(R.id.query_reset)
    TextView resetQuery;

    /**
     * True while the six filter rows are visible. onCreate and the collapse branch set it to
     * false, and the expand branch sets it to true.
     */
    private boolean operateFlag = false;

    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

    private MainLoader loader = new MainLoader();
    /**
     * Rows shown by the adapter. The adapter receives this list in onCreate; loadData then edits
     * it in place, clearing it for page 1 or on error and appending each page's rows, and follows
     * each change with notifyDataSetChanged.
     */
    private List<AverageDataEntity.ResaultBean> mList = new ArrayList<>();

    private List<String> roleList;

    /**
     * Each code is the current selection for one filter, and null or empty means nothing is
     * chosen. loadData then leaves model, specification, shop, area and data mode out of the
     * request, but it sends brandAnotherCode and brandCode whatever their value.
     */
    private String queryDimensionCode;            //查询维度编码
    private String brandAnotherCode;            //品牌编码
    private String brandCode;             //车系编码
    private String modelCode;            //车型编码
    private String specificationCode;    //规格型号编码
    private String shopCode;            //经销店编码
    private String areaCode;            //区域编码
    private String dataCode;            //数据模式编码

    /**
     * One DistType per picker, each filled with a code-to-name map from a lookup. The picker lists
     * getAllName(), and the chosen name is turned back into a code with getCodeByName.
     */
    private DistType queryDimensionDist = new DistType();
    private DistType brandAnotherDist = new DistType();
    private DistType brandDist = new DistType();
    private DistType modelDist = new DistType();
    private DistType specificationDist = new DistType();
    private DistType shopDist = new DistType();
    private DistType areaDist = new DistType();
    private DistType dataDist = new DistType();

    //选择下拉框
    private SearchDialog modelDialog;
    /**
     * These dialogs are rebuilt on every fetch or click and kept in fields so that their own
     * selection callbacks can dismiss them.
     */
    private SearchDialog specificationDialog;
    private SearchDialog shopDialog;
    private SearchDialog areaDialog;
    private IsLoanDialog brandAnotherDialog;
    private IsLoanDialog brandDialog;
    private IsLoanDialog dimensionDialog;
    private IsLoanDialog dataDialog;


    /**
     * Last page number stored by loadData, starting at 1; the refresh and load-more handlers read
     * and change it.
     */
    private Integer page = 1;

    /**
     * Page count worked out from the record total in the last successful response. It stays 0
     * until a response arrives, so before then load-more only shows the finished message.
     */
    private int totalPages = 0;

    /**
     * Inflates and binds the layout, starts the asynchronous dimension-brand-series chain that
     * ends in the first load, collapses the filter rows, and wires up the refresh control and the
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_mean_value_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initBar(new NavigationBarModel().init("GP均值报表-上周", false));
        mRecycleView = findViewById(R.id.rv_mean_value_items);
        //初始化对话框
        loading = CustomDialogUtil.createLoading(this);
        loading.setCanceledOnTouchOutside(false); //设置点击屏幕Dialog不消失
        //获取登录时获取的角色权限
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());
        //默认收起查询条件
        brandLayout.setVisibility(View.GONE);
        modelLayout.setVisibility(View.GONE);
        specificationLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        // The flag, label and icon must agree with the hidden rows, because the toggle in
        // onViewClicked decides which way to switch from operateFlag alone.
        operateFlag = false;
        operateText.setText("展开");
        operateImg.setImageResource(R.mipmap.ic_expand_down);
        //初始化查询维度
        initQueryDimension();
        //初始化刷新控件与适配器
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // onRefresh and onLoadMore both end with a finish call that closes the indicator after
        // 2000 ms, whenever the request itself returns.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes loadData clear mList before it adds rows; the list
                // then scrolls to the top.
                page = 1;
                loadData(page);
                mRecycleView.smoothScrollToPosition(0);
                smartRefreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page counter is raised before the bound check and is not lowered when the
                // check fails. Each further pull past the end pushes it higher, until a load of
                // page 1 sets it back to 1.
                page += 1;
                // Example with 23 records: totalPages is 3, so the pulls that raise page to 2 and
                // 3 load data, and the next pull, to page 4, only shows the finished toast.
                if (totalPages >= page) {
                    Log.d("msg", "上拉加载时候当前页数与总页数" + String.valueOf(page) + "/" + totalPages);
                    loadData(page);
                } else {
                    Toast.makeText(MeanValueActivity.this, "数据已全部加载完成", Toast.LENGTH_SHORT).show();
                }
                smartRefreshLayout.finishLoadMore(2000);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(MeanValueActivity.this, RecyclerView.VERTICAL, false);
        // queryDimensionCode is still null here unless the lookup has already answered, so the
        // adapter starts with dimension 2, the same fallback that loadData sends as type.
        mAdapter = new MeanValueAdapter(mList, MeanValueActivity.this, queryDimensionCode == null ? 2 : Integer.valueOf(queryDimensionCode));
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Starts the startup chain: it resets the data mode, fetches the dimension list into
     * queryDimensionDist, then forces dimension 2 and hands on to initQueryBrandAnother. It does
     * not show the loading dialog, and on error it only logs, so the chain stops and no data is
     * loaded.
     */
    public void initQueryDimension() {
        //初始化数据模式
        initQueryDataDist();
        //查询维度
        loader.getOrderDistInfo().subscribe(response -> {
            List<CodeMasterEntity> dimensionList = response.getDimensionList();
            Map<String, String> distCodeMaps = new HashMap<>();
            // A later entry with the same code replaces an earlier one in the HashMap.
            for (CodeMasterEntity item : dimensionList) {
                distCodeMaps.put(item.getCode(), item.getName());
            }
            queryDimensionDist.setDist(distCodeMaps);
            //默认为品牌
            this.queryDimensionCode = "2";
            mAdapter.changeDimensionFlag(2);
            this.queryDimension.setText("品牌-经销店-规格型号");

            //初始化品牌
            initQueryBrandAnother();
        }, throwable -> {
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * Fills the data-mode picker with two fixed entries and selects code 1, so every startup or
     * reset returns to the 交车 mode.
     */
    public void initQueryDataDist() {
        Map<String, String> distCodeMaps = new HashMap<>();
        distCodeMaps.put("0", "订单");
        distCodeMaps.put("1", "交车");
        dataDist.setDist(distCodeMaps);
        this.dataCode = "1";
        this.dataButton.setText("交车");
    }

    /**
     * Uses the brand list stored in BaseApplication.userInfo. The first brand becomes the
     * selection, and initQueryBrand(0) carries the chain on to the first load.
     */
    public void initQueryBrandAnother() {
        List<ItemEntity> brandAnotherList = BaseApplication.userInfo.getData().getBrandList();
        // With a null or empty list nothing is selected and the chain ends here, so no data is
        // requested.
        if (brandAnotherList != null && brandAnotherList.size() > 0) {
            Map<String, String> distCodeMaps = new HashMap<>();
            for (ItemEntity item : brandAnotherList) {
                distCodeMaps.put(item.getCode(), item.getName());
            }
            brandAnotherDist.setDist(distCodeMaps);
            this.brandAnotherCode = brandAnotherList.get(0).getCode();
            this.brandAnotherButton.setText(brandAnotherList.get(0).getName());
            //初始化品牌接口
            initQueryBrand(0);
        }
    }

    /**
     * Fetches the series list for the selected brand and always makes its first entry the current
     * brandCode. isShow decides what follows: 1 opens a picker so the user can change that choice,
     * 0 skips the picker and loads page 1, and any other value only sets the default.
     */
    public void initQueryBrand(Integer isShow) {
        // Without a brand the request is not sent, and a centred toast asks for one.
        if (!ObjectUtil.isEmpty(brandAnotherCode)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("dataType", "0");
            param.put("brandAnotherCode", this.brandAnotherCode);
            //加载框
            loading.show();
            loader.seriesList(param).subscribe(new Consumer<List<ItemEntity>>() {
                @Override
                public void accept(List<ItemEntity> itemEntities) throws Throwable {
                    loading.dismiss();
                    // An empty or null result changes nothing: brandCode keeps its earlier value,
                    // and for isShow 0 no reload happens.
                    if (itemEntities != null && itemEntities.size() > 0) {
                        Map<String, String> distCodeMaps = new HashMap<>();
                        for (ItemEntity item : itemEntities) {
                            distCodeMaps.put(item.getCode(), item.getName());
                        }
                        brandDist.setDist(distCodeMaps);
                        // The default is set before the picker opens, so if the picker callback
                        // never runs, the first series stays selected.
                        brandCode = itemEntities.get(0).getCode();
                        brandButton.setText(itemEntities.get(0).getName());
                        //是否显示
                        if (isShow == 1) {
                            //显示
                            brandDialog = new IsLoanDialog(MeanValueActivity.this,
                                    brandDist.getAllName(),
                                    (list, select) -> {
                                        // Picking only stores the code and the label; nothing is
                                        // reloaded until search is pressed.
                                        brandCode = brandDist.getCodeByName(list.get(select));
                                        brandButton.setText(list.get(select));
                                        brandDialog.dismiss();
                                    }, "请选择车系");
                            brandDialog.show();
                        }
                        // Only the startup and brand-change paths pass 0, so this is where they
                        // end in a page-1 load.
                        if (isShow == 0) {
                            //不显示，直接加载数据
                            loadData(1);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loading.dismiss();
                }
            });
        } else {
            Toast toast = Toast.makeText(this, "请选择品牌!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Needs both a brand and a series, then fetches the models for them and opens a searchable
     * picker. An empty result shows no picker and leaves modelCode as it was.
     */
    public void initModel() {
        if (!ObjectUtil.isEmpty(brandAnotherCode) && !ObjectUtil.isEmpty(brandCode)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("dataType", "0");
            param.put("brandAnotherCode", this.brandAnotherCode);
            param.put("brandCode", this.brandCode);
            //加载框
            loading.show();
            loader.modelList(param).subscribe(new Consumer<List<ItemEntity>>() {
                @Override
                public void accept(List<ItemEntity> modelEntities) throws Throwable {
                    loading.dismiss();
                    if (modelEntities != null && modelEntities.size() > 0) {
                        Map<String, String> modelCodeMaps = new HashMap<>();
                        for (ItemEntity item : modelEntities) {
                            modelCodeMaps.put(item.getCode(), item.getName());
                        }
                        modelDist.setDist(modelCodeMaps);
                        // The dialog is built over getAllName(), and the callback reads
                        // getAllName() again by index, so both calls must return the names in the
                        // same order.
                        modelDialog = new SearchDialog(MeanValueActivity.this, modelDist.getAllName(),
                                (itemView, position, keyWord) -> {
                                    // The typed keyword takes priority over the clicked position:
                                    // if it equals a name exactly, that name's index is used, and
                                    // with repeated names the last match counts. Example: with
                                    // names [A, B, C], position 0 and keyword B give index 1; a
                                    // keyword that matches nothing keeps the passed position.
                                    for (int i = 0; i < modelDist.getAllName().size(); i++) {
                                        if ((modelDist.getAllName().get(i)).equals(keyWord)) {
                                            position = i;
                                        }
                                    }
                                    // The name at the resolved index is turned back into a code
                                    // through modelDist, and the button shows that name.
                                    modelCode = modelDist.getCodeByName(modelDist.getAllName().get(position));
                                    modelButton.setText(modelDist.getAllName().get(position));
                                    modelDialog.dismiss();
                                }, "请选择车型", "请输入车型");
                        modelDialog.show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loading.dismiss();
                    Log.e("error", String.valueOf(throwable.getMessage()));
                }
            });
        } else {
            Toast toast = Toast.makeText(this, "请选择品牌与车系!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Same pattern as initModel one level lower: brand, series and model must all be set, although
     * the toast text mentions only the model.
     */
    public void initSpecification() {
        if (!ObjectUtil.isEmpty(brandAnotherCode) && !ObjectUtil.isEmpty(brandCode) && !ObjectUtil.isEmpty(modelCode)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("dataType", "0");
            param.put("brandAnotherCode", this.brandAnotherCode);
            param.put("brandCode", this.brandCode);
            param.put("modelCode", this.modelCode);
            //加载框
            loading.show();
            loader.specificationList(param).subscribe(new Consumer<List<ItemEntity>>() {
                @Override
                public void accept(List<ItemEntity> specificationEntities) throws Throwable {
                    loading.dismiss();
                    if (specificationEntities != null && specificationEntities.size() > 0) {
                        Map<String, String> specificationCodeMaps = new HashMap<>();
                        for (ItemEntity item : specificationEntities) {
                            specificationCodeMaps.put(item.getCode(), item.getName());
                        }
                        specificationDist.setDist(specificationCodeMaps);
                        specificationDialog = new SearchDialog(MeanValueActivity.this, specificationDist.getAllName(),
                                (itemView, position, keyWord) -> {
                                    for (int i = 0; i < specificationDist.getAllName().size(); i++) {
                                        if ((specificationDist.getAllName().get(i)).equals(keyWord)) {
                                            position = i;
                                        }
                                    }
                                    // Resolved the same way as in initModel: an exact keyword
                                    // match first, otherwise the passed position.
                                    specificationCode = specificationDist.getCodeByName(specificationDist.getAllName().get(position));
                                    specificationButton.setText(specificationDist.getAllName().get(position));
                                    specificationDialog.dismiss();
                                }, "请选择规格型号", "请输入规格型号");
                        specificationDialog.show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loading.dismiss();
                    Log.e("look", String.valueOf(throwable.getMessage()));
                }
            });
        } else {
            Toast toast = Toast.makeText(this, "请选择车型!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Fetches the dealers for the brand and opens a searchable picker. Unlike the model and
     * specification lookups, it sends the request without checking brandAnotherCode first.
     */
    public void initShopCode() {
        // 获取经销店信息
        HashMap<String, Object> param = new HashMap<>();
        param.put("brandAnotherCode", this.brandAnotherCode);
        //加载框
        loading.show();
        loader.queryManageStore(param).subscribe(new Consumer<List<ManageOrgInfoEntity>>() {
            @Override
            public void accept(List<ManageOrgInfoEntity> manageOrgInfoEntities) throws Throwable {
                loading.dismiss();
                if (manageOrgInfoEntities != null && manageOrgInfoEntities.size() > 0) {
                    Map<String, String> shopCodeMaps = new HashMap<>();
                    //经销店
                    for (ManageOrgInfoEntity o : manageOrgInfoEntities) {
                        // Dealers are keyed by org code and listed by short name, so the picker
                        // shows short names.
                        shopCodeMaps.put(o.getOrgCode(), o.getOrgShortName());
                    }
                    shopDist.setDist(shopCodeMaps);
                    shopDialog = new SearchDialog(MeanValueActivity.this, shopDist.getAllName(),
                            (itemView, position, keyWord) -> {
                                for (int i = 0; i < shopDist.getAllName().size(); i++) {
                                    if ((shopDist.getAllName().get(i)).equals(keyWord)) {
                                        position = i;
                                    }
                                }
                                shopCode = shopDist.getCodeByName(shopDist.getAllName().get(position));
                                shopButton.setText(shopDist.getAllName().get(position));
                                shopDialog.dismiss();
                            }, "请选择经销店", "请输入经销店");
                    shopDialog.show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e("getStoreListErrorInfo", String.valueOf(throwable.getMessage()));
            }
        });
    }
    /**
     * Same as initShopCode but for areas, keyed by area id and listed by area name; loadData sends
     * the chosen id as areaId.
     */
    public void initAreaCode() {
        // 获取区域信息
        HashMap<String, Object> param = new HashMap<>();
        param.put("brandAnotherCode", this.brandAnotherCode);
        //加载框
        loading.show();
        loader.getAreaByBrand(param).subscribe(new Consumer<List<AreaBrandEntity>>() {
            @Override
            public void accept(List<AreaBrandEntity> areaBrandEntities) throws Throwable {
                loading.dismiss();
                if (areaBrandEntities != null && areaBrandEntities.size() > 0) {
                    Map<String, String> areaCodeMaps = new HashMap<>();
                    //区域
                    for (AreaBrandEntity o : areaBrandEntities) {
                        // Entries that share an area id collapse into one, the last one winning.
                        areaCodeMaps.put(o.getAreaId(), o.getAreaName());
                    }
                    areaDist.setDist(areaCodeMaps);
                    areaDialog = new SearchDialog(MeanValueActivity.this, areaDist.getAllName(),
                            (itemView, position, keyWord) -> {
                                for (int i = 0; i < areaDist.getAllName().size(); i++) {
                                    if ((areaDist.getAllName().get(i)).equals(keyWord)) {
                                        position = i;
                                    }
                                }
                                areaCode = areaDist.getCodeByName(areaDist.getAllName().get(position));
                                areaButton.setText(areaDist.getAllName().get(position));
                                areaDialog.dismiss();
                            }, "请选择区域", "请输入区域");
                    areaDialog.show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e("getStoreListErrorInfo", String.valueOf(throwable.getMessage()));
            }
        });
    }
    /**
     * Builds the report request from the current selections and either replaces mList (page 1) or
     * extends it (later pages) with the returned rows. It also stores page in the field, so the
     * search button and the pickers that call it with 1 restart paging.
     */
    public void loadData(int page) {
        // The header text is blanked first and set again only from the first returned row, so an
        // empty page or a failure leaves it empty.
        brandAnotherName.setText("");
        this.page = page;
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("rows", 10);
        // Brand and series are always included, even when null, unlike the optional filters below.
        param.put("brandAnotherCode", this.brandAnotherCode);
        param.put("brandCode", this.brandCode);
        // Optional filters are added only when ObjectUtil.isEmpty reports a value, so cleared
        // selections drop out of the request.
        if (!ObjectUtil.isEmpty(this.modelCode)) {
            param.put("modelCode", this.modelCode);
        }
        if (!ObjectUtil.isEmpty(this.specificationCode)) {
            param.put("specificationCode", this.specificationCode);
        }
        if (!ObjectUtil.isEmpty(this.shopCode)) {
            param.put("shopCode", this.shopCode);
        }
        if (!ObjectUtil.isEmpty(this.areaCode)) {
            param.put("areaId", this.areaCode);
        }
        if (!ObjectUtil.isEmpty(this.dataCode)) {
            param.put("queryType", this.dataCode);
        }
        // The dimension defaults to 2 when none is chosen. parseInt throws NumberFormatException
        // for a non-numeric code, before any request is sent.
        param.put("type", this.queryDimensionCode == null ? 2 : Integer.parseInt(this.queryDimensionCode));

        //加载框
        loading.show();
        loader.getAverageData(param).subscribe(new Consumer<AverageDataEntity>() {
            @Override
            public void accept(AverageDataEntity averageDataEntity) throws Throwable {
                //获取总页数
                totalPages = averageDataEntity.getRecords() / 10;
                // Ceiling division by the page size of 10: 23 records give 23/10 = 2, plus 1 for
                // the remainder 3, so 3 pages; 20 records give exactly 2, and 0 records give 0.
                if ((averageDataEntity.getRecords() % 10) > 0) {
                    totalPages += 1;
                }
                Log.e("page", GsonUtil.objectToString(averageDataEntity));
                // This page is the method parameter captured by the consumer, not the field, so
                // the check uses the page this request asked for.
                if (page == 1) {
                    mList.clear();
                }
                // Rows are appended only when present; after a page-1 clear, a response with no
                // rows leaves an empty list.
                if (averageDataEntity.getRows() != null && averageDataEntity.getRows().size() > 0) {
                    brandAnotherName.setText(averageDataEntity.getRows().get(0).getBrandAnotherName());
                    mList.addAll(averageDataEntity.getRows());
                }
                // The adapter is notified on every success, even when nothing was added, and the
                // dialog is dismissed last.
                mAdapter.notifyDataSetChanged();
                loading.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Any failure empties the list, even when a later page was requested, so rows
                // already shown are dropped.
                loading.dismiss();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                Toast.makeText(MeanValueActivity.this, "数据异常！", Toast.LENGTH_SHORT).show();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Clears dependent filter selections and their labels: 1 clears model, specification, shop and
     * area; 2 clears model and specification; 3 clears specification only. Any other value matches
     * no case and clears nothing.
     */
    private void resetQuery(int typeResetValue) {
        switch (typeResetValue) {
            case 1: {
                //车型
                this.modelCode = null;
                this.modelButton.setText("");
                //规格型号
                this.specificationCode = null;
                this.specificationButton.setText("");
                //经销店
                this.shopCode = null;
                this.shopButton.setText("");
                //区域
                this.areaCode = null;
                this.areaButton.setText("");
                break;
            }
            case 2: {
                //车型
                this.modelCode = null;
                this.modelButton.setText("");
                //规格型号
                this.specificationCode = null;
                this.specificationButton.setText("");
                break;
            }
            case 3: {
                //规格型号
                this.specificationCode = null;
                this.specificationButton.setText("");
                break;
            }
        }
    }

    /**
     * Single ButterKnife click handler for the filter controls. Most buttons first clear
     * lower-level selections, then start a lookup that opens a picker.
     */
    @OnClick({R.id.operate_text, R.id.query_dimension, R.id.query_reset, R.id.brand_another_button, R.id.area_button, R.id.shop_button, R.id.specification_button, R.id.data_button, R.id.brand_button, R.id.model_button, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A new series makes model and specification stale. initQueryBrand(1) then refetches
            // the series, resets brandCode to the first one and opens the picker without
            // reloading.
            case R.id.brand_button:
                //重置
                resetQuery(2);
                initQueryBrand(1);
                break;
            // resetQuery(3) clears only the specification, so the model picker opens with that
            // dependent choice already removed.
            case R.id.model_button:
                resetQuery(3);
                initModel();
                break;
            // resetQuery(4) and resetQuery(5) below match no case, so the old specification,
            // dealer or area stays set until a new one is picked.
            case R.id.specification_button:
                resetQuery(4);
                initSpecification();
                break;
            case R.id.shop_button:
                resetQuery(5);
                initShopCode();
                break;
            case R.id.area_button:
                resetQuery(5);
                initAreaCode();
                break;
            // Opens a picker over the two fixed data modes. The choice is only stored and takes
            // effect at the next load.
            case R.id.data_button:
                //展开
                dataDialog = new IsLoanDialog(MeanValueActivity.this,
                        dataDist.getAllName(),
                        (list, select) -> {
                            dataCode = dataDist.getCodeByName(list.get(select));
                            dataButton.setText(list.get(select));
                            dataDialog.dismiss();
                        }, "请选择数据模式");
                dataDialog.show();

                break;
            // Switching brand clears every dependent filter and reloads: initQueryBrand(0) picks
            // the first series of the new brand and then calls loadData(1).
            case R.id.brand_another_button:
                brandAnotherDialog = new IsLoanDialog(MeanValueActivity.this,
                        brandAnotherDist.getAllName(),
                        (list, select) -> {
                            brandAnotherCode = brandAnotherDist.getCodeByName(list.get(select));
                            brandAnotherButton.setText(list.get(select));
                            //重置
                            resetQuery(1);
                            initQueryBrand(0);
                            brandAnotherDialog.dismiss();
                        }, "请选择品牌");
                brandAnotherDialog.show();
                break;
            // Clears model, specification, shop and area, then reruns the full startup chain,
            // which also resets data mode, dimension, brand and series to their defaults and
            // reloads page 1.
            case R.id.query_reset:
                //重置
                resetQuery(1);
                initQueryDimension();
                break;
            case R.id.query_dimension:
                //展开
                dimensionDialog = new IsLoanDialog(MeanValueActivity.this,
                        queryDimensionDist.getAllName(),
                        (list, select) -> {
                            queryDimensionCode = queryDimensionDist.getCodeByName(list.get(select));
                            queryDimension.setText(list.get(select));
                            // The adapter is told the new dimension before the reload. The notify
                            // right after the asynchronous loadData call redraws the rows already
                            // in mList under the new dimension until the response replaces them.
                            mAdapter.changeDimensionFlag(Integer.valueOf(queryDimensionCode));
                            loadData(1);
                            mAdapter.notifyDataSetChanged();
                            dimensionDialog.dismiss();
                        }, "请选择查询维度");
                dimensionDialog.show();
                break;
            // Toggles all six filter rows together, with operateFlag alone choosing the direction.
            case R.id.operate_text:
                if (!operateFlag) {
                    //展开
                    brandLayout.setVisibility(View.VISIBLE);
                    modelLayout.setVisibility(View.VISIBLE);
                    specificationLayout.setVisibility(View.VISIBLE);
                    shopLayout.setVisibility(View.VISIBLE);
                    areaLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.VISIBLE);
                    operateFlag = true;
                    operateText.setText("收起");
                    operateImg.setImageResource(R.mipmap.ic_expand_up);
                } else {
                    //收起
                    brandLayout.setVisibility(View.GONE);
                    modelLayout.setVisibility(View.GONE);
                    specificationLayout.setVisibility(View.GONE);
                    shopLayout.setVisibility(View.GONE);
                    areaLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    operateText.setText("展开");
                    operateImg.setImageResource(R.mipmap.ic_expand_down);
                    operateFlag = false;
                }
                break;
            // Search reloads page 1 with whatever codes are currently set.
            case R.id.search:
                loadData(1);
                break;
            default:
                break;
        }
    }

    /**
     * Checks every ACTION_DOWN before normal dispatch and hides the keyboard for taps outside the
     * focused field. The event is then always passed on, so the tap still reaches its view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //ACTION_DOWN事件分发
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View view = getCurrentFocus();
                //焦点在EditText上且点击位置在其外部时收起键盘
                if (isShouldHideKeyBord(view, ev)) {
                    hideSoftInput(view.getWindowToken());
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds; a null or non-EditText focus returns false.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The bounds come from the view's position in its window, and the event coordinates
            // are compared against them directly.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: left 100 and width 200 give right 300; with y inside, x 300 returns true
            // and x 299 returns false.
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                //保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing without a window token; otherwise it asks the input method manager to hide the
     * keyboard.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard showing if it was opened with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }
}
