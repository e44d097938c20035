/*
 * Shows a paged list of warning detail rows fetched through MainLoader.getSpreadDetail, filtered
 * by brand, series, model, shop and two date ranges. Conditions are first taken from intent extras
 * in initIntentQuery, which also issues the first request for page 1. The filter buttons open
 * pickers whose choices fill the code fields and the button labels. Brand, series and model
 * cascade: each lookup needs the codes chosen above it. loadData reads the codes from fields and
 * the dates from the TextViews, then either replaces mList for page 1 or appends to it, while
 * pull-to-refresh and load-more move the page counter against totalPages.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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
import com.dalnofen.vehiclesales.data.entity.ImposeWarnDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ImposeWarnDetailAdapter;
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

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ImposeWarnDetailActivity extends BaseActivity {

    @BindView(R.id.operate_text)
    TextView operateText;
    @BindView(R.id.operate_img)
    ImageView operateImg;
    @BindView(R.id.brand_another_button)
    TextView brandAnotherButton;
    @BindView(R.id.brand_button)
    TextView brandButton;
    @BindView(R.id.model_button)
    TextView modelButton;
    @BindView(R.id.shop_button)
    TextView shopButton;
    @BindView(R.id.order_date_search_start)
    TextView orderDateStartQuery;
    @BindView(R.id.order_date_del_img)
    ImageView orderDateDelImage;
    @BindView(R.id.order_date_search_end)
    TextView orderDateEndQuery;
    @BindView(R.id.book_date_search_start)
    TextView bookDateStartQuery;
    @BindView(R.id.book_date_del_img)
    ImageView bookDateDelImage;
    @BindView(R.id.book_date_search_end)
    TextView bookDateEndQuery;
    @BindView(R.id.refreshView)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.brand_layout)
    LinearLayout brandLayout;
    @BindView(R.id.model_layout)
    LinearLayout modelLayout;
    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.order_date_layout)
    LinearLayout orderDateLayout;
    @BindView(R.id.book_date_layout)
    LinearLayout bookDateLayout;
    @BindView(R.id.query_reset)
    TextView resetQuery;
    @BindView(R.id.search)
    Button searchButton;

    /**
     * True while the five condition rows are expanded; only the operate_text click flips it,
     * together with the label and the arrow icon.
     */
    private boolean operateFlag = false;
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

    // 级联查询相关参数
    private DistType brandAnotherDist = new DistType();
    private DistType brandDist = new DistType();
    private DistType modelDist = new DistType();
    private DistType shopDist = new DistType();
    private DistType queryDimensionDist = new DistType();
    private DistType specificationDist = new DistType();

    //加载相关参数
    private Dialog loading;
    /**
     * Page of the most recent request; it starts at 1, refresh and search set it back to 1, and
     * load-more increments it before comparing it with totalPages.
     */
    private Integer page = 1;
    /**
     * Recomputed from the record count on every successful response; while it is still 0, a
     * load-more fails the check and only shows the all-loaded toast.
     */
    private int totalPages = 0;
    private MainLoader loader = new MainLoader();
    /**
     * Kept in a field so the tip dialog's own ok and cancel callbacks can dismiss it.
     */
    private Dialog oneDialog;

    //查询条件
    private String brandAnotherCode;
    /**
     * loadData always sends brandAnotherCode and brandCode, even when they are null, but sends
     * modelCode and shopCode only when they are non-empty.
     */
    private String brandCode;
    private String modelCode;
    private String shopCode;
    private String areaCode;
    private String specificationCode;
    /**
     * The delete buttons null these, but loadData takes its date bounds from the date TextViews,
     * so clearing the text is what removes a bound from the request.
     */
    private String orderStartDate, orderEndDate;
    private String bookStartDate, bookEndDate;

    //选择弹窗与列表
    private IsLoanDialog brandDialog;
    private IsLoanDialog brandAnotherDialog;
    private SearchDialog modelDialog;
    private SearchDialog shopDialog;
    private SearchDialog areaDialog;
    private SearchDialog specificationDialog;
    private DatePickerDialog orderStartDateDialog;
    private DatePickerDialog orderEndDateDialog;
    private DatePickerDialog bookStartDateDialog;
    private DatePickerDialog bookEndDateDialog;
    private RecyclerView mRecycleView;
    private ImposeWarnDetailAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The same list is handed to the adapter in onCreate; loadData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<ImposeWarnDetailEntity.ResaultBean> mList = new ArrayList<>();
    /**
     * Role codes of the logged-in user, in the order getRoleList returns them.
     */
    private List<String> roleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = ImposeWarnDetailActivity.this;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent so it can be bound before it becomes the content
        // view.
        View rootView = inflater.inflate(R.layout.activity_impose_warn_list, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        initBar(new NavigationBarModel().init("GP超限预警", false));
        mRecycleView = findViewById(R.id.rv_impose_warn_items); // 获取recyclerView
        loading = CustomDialogUtil.createLoading(this);
        loading.setCanceledOnTouchOutside(false);

        // Depends on BaseApplication.userInfo already holding the user data with a role list.
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());

        // 初始折叠
        brandLayout.setVisibility(View.GONE);
        modelLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        orderDateLayout.setVisibility(View.GONE);
        bookDateLayout.setVisibility(View.GONE);
        operateFlag = false;
        operateText.setText("展开");
        operateImg.setImageResource(R.mipmap.ic_expand_down);

        // Fills the conditions from the extras and requests page 1. The result therefore depends
        // on the bound views being ready, which the bind call above guarantees.
        initIntentQuery();

        //刷新器
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from the first page, and loadData clears mList for
                // page 1, so no stale pages remain.
                page = 1;
                try {
                    loadData(page);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mRecycleView.smoothScrollToPosition(0);
                // Closes the refresh header after a fixed 2000 ms delay, whether or not the
                // request has finished by then.
                smartRefreshLayout.finishRefresh(2000);
            }

            /**
             * 加载更多时
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Integer beforePage = page;
                // The page is advanced before the check. With totalPages 3 and page 3, a pull
                // makes page 4, the check fails, and only the toast is shown.
                ++page;
                //判断请求页数是否未超过总页数
                if (totalPages >= page){
                    Log.d("msg","上拉加载时候当前页数与总页数"+page+"/"+totalPages);
                    try {
                        loadData(page);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(ImposeWarnDetailActivity.this, "数据已全部加载完成", Toast.LENGTH_SHORT).show();
                }
                // The footer is closed after 2000 ms on both branches, so it never stays open when
                // there is nothing left to load.
                smartRefreshLayout.finishLoadMore(2000);
            }
        });

        //获取布局器
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //获取自定义adapter实例
        mAdapter = new ImposeWarnDetailAdapter(mList, this);
        // 设置recycleView属性
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * 加载列表数据
     */
    public void loadData(int pageNum) throws ParseException {
        // The date pickers write unpadded text such as year-3-5. Parsing with this pattern and
        // formatting it again turns that into year-03-05 before it is sent. Text that does not
        // parse throws ParseException here, before loading is shown, so no request is made.
        DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd");

        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        // Ten rows per page; the same 10 is used as the divisor when totalPages is computed from
        // the record count.
        map.put("rows", 10);
        map.put("brandAnotherCode", brandAnotherCode);
        map.put("brandCode", brandCode);

        if(!ObjectUtil.isEmpty(modelCode)){
            map.put("modelCode", modelCode);
        }

        if(!ObjectUtil.isEmpty(shopCode)){
            map.put("shopCode", shopCode);
        }

        // An empty TextView leaves its key out of the map, so each date bound is optional on its
        // own.
        if(!"".equals(orderDateStartQuery.getText().toString())) {
            map.put("orderDateStart", fmt.format(fmt.parse(orderDateStartQuery.getText().toString())));
        }

        if(!"".equals(orderDateEndQuery.getText().toString())) {
            map.put("orderDateEnd", fmt.format(fmt.parse(orderDateEndQuery.getText().toString())));
        }

        if(!"".equals(bookDateStartQuery.getText().toString())) {
            map.put("bookingDateStart", fmt.format(fmt.parse(bookDateStartQuery.getText().toString())));
        }

        if(!"".equals(bookDateEndQuery.getText().toString())) {
            map.put("bookingDateEnd", fmt.format(fmt.parse(bookDateEndQuery.getText().toString())));
        }

        // One loading dialog is shared by every request. Each branch below dismisses it, so none
        // of them may return early without doing so.
        loading.show();
        loader.getSpreadDetail(map).subscribe(new Consumer<ImposeWarnDetailEntity>() {
            @Override
            public void accept(ImposeWarnDetailEntity result) throws Throwable {
                // A non-empty message with code "02" is treated as a business error. The tip
                // dialog shows the message, while mList, the adapter and totalPages keep their
                // previous state.
                if(!ObjectUtil.isEmpty(result.getMsg()) && !ObjectUtil.isEmpty(result.getCode()) && "02".equals(result.getCode())){
                    loading.dismiss();
                    oneDialog = CustomDialogUtil.createTipOneButton(ImposeWarnDetailActivity.this, "提示", result.getMsg(), "确认", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            oneDialog.dismiss();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            oneDialog.dismiss();
                        }

                        @Override
                        public void submit(String content) {

                        }
                    });
                    oneDialog.show();
                } else {
                    //计算总页数
                    if (result.getRecords() % 10 > 0) {
                        totalPages = result.getRecords() / 10 + 1;
                    } else {
                        totalPages = result.getRecords() / 10;
                    }
                    Log.e("page", GsonUtil.objectToString(result));
                    // Only the first page replaces the list. Later pages are appended after the
                    // rows already shown.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    // A null or empty rows list adds nothing, but the adapter is still notified
                    // and the loading dialog dismissed.
                    if (result.getRows() != null && result.getRows().size() > 0) {
                        mList.addAll(result.getRows());
                    }
                    mAdapter.notifyDataSetChanged();
                    loading.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            // 异常情况下，清空列表数据，提示错误
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On any failure the list is emptied. The toast shows the throwable's message, or
                // a fixed text when that message is empty.
                loading.dismiss();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if(!ObjectUtil.isEmpty(throwable.getMessage())){
                    Toast.makeText(ImposeWarnDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ImposeWarnDetailActivity.this, "数据异常！", Toast.LENGTH_SHORT).show();
                }

                // Log.e is given the throwable's message as text, which reads "null" when there is none.
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * 根据传入参数初始化查询条件并加载数据
     */
    public void initIntentQuery(){
        // Each extra is applied only when it is non-empty, and an empty one leaves the current
        // value in place. On reset, only the conditions carried by the intent are therefore
        // restored, and the rest keep what the user chose.
        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("brandAnotherCode"))){
            brandAnotherCode = getIntent().getStringExtra("brandAnotherCode");
            brandAnotherButton.setText(getIntent().getStringExtra("brandAnotherName"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("brandCode"))){
            brandCode = getIntent().getStringExtra("brandCode");
            brandButton.setText(getIntent().getStringExtra("brandName"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("modelCode"))){
            modelCode = getIntent().getStringExtra("modelCode");
            modelButton.setText(getIntent().getStringExtra("modelName"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("shopCode"))){
            shopCode = getIntent().getStringExtra("shopCode");
            shopButton.setText(getIntent().getStringExtra("shopName"));
        }

        // Dates from extras go straight into the TextViews, where loadData reads and normalises
        // them.
        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("orderStartDate"))){
            orderDateStartQuery.setText(getIntent().getStringExtra("orderStartDate"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("orderEndDate"))){
            orderDateEndQuery.setText(getIntent().getStringExtra("orderEndDate"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("bookStartDate"))){
            bookDateStartQuery.setText(getIntent().getStringExtra("bookStartDate"));
        }

        if(!ObjectUtil.isEmpty(getIntent().getStringExtra("bookEndDate"))){
            bookDateEndQuery.setText(getIntent().getStringExtra("bookEndDate"));
        }

        // A date extra that does not match yyyy-MM-dd makes loadData throw; that is caught here
        // and only printed, so no list is loaded.
        try {
            loadData(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认1天前的数据
     */
    public void initQueryOrderDate() {
        // Sets both order-date bounds to the same day, one day before now. Calendar.add rolls the
        // month and year back when now is the first day of either.
        DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        //前一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date lastWeekDate = calendar.getTime();

        orderDateStartQuery.setText(fmt.format(calendar.getTime()));
        orderDateEndQuery.setText(fmt.format(calendar.getTime()));
    }

    /**
     * 初始化加载接口中附带品牌名称与品牌字典
     */
    public void initQueryBrandAnother(Integer type){
        // Builds the brand dictionary from the user's brand list, code to name; if two items share
        // a code, the later name wins. An empty or null list leaves the dictionary unchanged.
        List<ItemEntity> result = BaseApplication.userInfo.getData().getBrandList();
        if(result!=null&&result.size()>0){
            Map<String, String> map = new HashMap<>();
            for(ItemEntity item : result){
                map.put(item.getCode(), item.getName());
            }
            brandAnotherDist.setDist(map);
            // The first brand, yesterday's order dates and the brand's series are defaults for a
            // screen that has no brand yet; a brand already chosen keeps the user's conditions.
            if (ObjectUtil.isEmpty(brandAnotherCode)) {
                // The first brand in the list becomes the default; initQueryBrand then defaults
                // the series to the first one returned for it.
                brandAnotherCode = result.get(0).getCode();
                brandAnotherButton.setText(result.get(0).getName());

                initQueryOrderDate();
                initQueryBrand(type);
            }
        }
    }

    /**
     * 根据所属品牌查询所包含 车系
     */
    public void initQueryBrand(Integer type){
        // Needs a brand code; without one it only shows a centred toast and makes no request.
        if(!ObjectUtil.isEmpty(brandAnotherCode)){
            Map<String, Object> map = new HashMap<>();
            map.put("dataType","0");
            map.put("brandAnotherCode",brandAnotherCode);

            loading.show();
            loader.seriesList(map).subscribe(new Consumer<List<ItemEntity>>() {
                @Override
                public void accept(List<ItemEntity> result) throws Throwable {
                    loading.dismiss();
                    if(result!=null&&result.size()>0){
                        Map<String, String> map = new HashMap<>();
                        for(ItemEntity item : result){
                            map.put(item.getCode(), item.getName());
                        }
                        // The series dictionary is replaced on every success, so series of a
                        // previously chosen brand do not remain selectable.
                        brandDist.setDist(map);
                        // The first series is always selected on success, so picking a new brand
                        // never keeps the old brand's series code.
                        brandCode = result.get(0).getCode();
                        brandButton.setText(result.get(0).getName());
                        // Type 1 comes from the series button and opens the picker once the list
                        // has arrived; type 0 only applies the default.
                        if(type ==1){
                            brandDialog = new IsLoanDialog(ImposeWarnDetailActivity.this,brandDist.getAllName(),(list,position)->{
                                // The dialog reports an index into the name list it was given, so
                                // the name at that index is mapped back to its code.
                                brandCode=brandDist.getCodeByName(list.get(position));
                                brandButton.setText(list.get(position));
                                brandDialog.dismiss();
                            },"请选择车系");

                            brandDialog.show();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // On failure the error is only logged; brandDist, brandCode and the button
                    // keep their previous values.
                    loading.dismiss();
                    Log.e("error", String.valueOf(throwable.getMessage()));
                }
            });
        }else {
            Toast toast=Toast.makeText(this,"请选择品牌!",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 根据品牌与车系查询所包含 车型
     */
    public void initModel(){
        // Models are looked up by brand and series together, so both codes must be set first.
        if(!ObjectUtil.isEmpty(brandAnotherCode) && !ObjectUtil.isEmpty(brandCode)){
            Map<String, Object> map = new HashMap<>();
            map.put("dataType","0");
            map.put("brandAnotherCode",brandAnotherCode);
            map.put("brandCode",brandCode);
            loading.show();
            loader.modelList(map).subscribe(new Consumer<List<ItemEntity>>() {
                @Override
                public void accept(List<ItemEntity> result) throws Throwable {
                    loading.dismiss();
                    if(result!=null&&result.size()>0){
                        Map<String, String> map = new HashMap<>();
                        for(ItemEntity item : result){
                            map.put(item.getCode(), item.getName());
                        }
                        modelDist.setDist(map);
                        // The position passed in refers to the list as shown in the dialog. The
                        // loop replaces it with the index of the matching name in the full list;
                        // with duplicate names the last match wins, and if none matches the
                        // position passed in is used.
                        modelDialog = new SearchDialog(ImposeWarnDetailActivity.this,modelDist.getAllName(),(list,position,value)->{
                            for(int i = 0;i<modelDist.getAllName().size();i++){
                                if(modelDist.getAllName().get(i).equals(value)){
                                    position=i;
                                }
                            }

                            modelCode=modelDist.getCodeByName(modelDist.getAllName().get(position));
                            modelButton.setText(modelDist.getAllName().get(position));
                            modelDialog.dismiss();
                        },"请选择车型","请输入车型");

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
        }else {
            Toast toast=Toast.makeText(this,"请选择品牌与车系!",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 经销店
     */
    public void initShopCode(){
        // Shops need no prior selection. Each click fetches the list again and builds a new
        // dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("dataType","0");
        loading.show();
        loader.queryStore(map).subscribe(new Consumer<List<ManageOrgInfoEntity>>() {
            @Override
            public void accept(List<ManageOrgInfoEntity> result) throws Throwable {
                loading.dismiss();
                if(result!=null&&result.size()>0){
                    Map<String, String> map = new HashMap<>();
                    for(ManageOrgInfoEntity item : result){
                        // Dictionary keys are org codes and values are shop short names, so the
                        // code written to shopCode is the org code.
                        map.put(item.getOrgCode(), item.getShopShortName());
                    }
                    shopDist.setDist(map);
                    // Same index mapping as the model picker: the searched value is located in the
                    // full name list before it is turned into a code.
                    shopDialog = new SearchDialog(ImposeWarnDetailActivity.this,shopDist.getAllName(),(list,position,value)->{
                        for(int i = 0;i<shopDist.getAllName().size();i++){
                            if(shopDist.getAllName().get(i).equals(value)){
                                position=i;
                            }
                        }

                        shopCode=shopDist.getCodeByName(shopDist.getAllName().get(position));
                        shopButton.setText(shopDist.getAllName().get(position));
                        shopDialog.dismiss();
                    },"请选择经销店","请输入经销店");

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
     * Only type 1 does anything: it clears the model code and its label, because a model belongs
     * to the series being replaced. Any other value changes nothing.
     */
    private void resetQuery(int type) {
        if (type == 1) {
            modelCode = null;
            modelButton.setText("");
        }
    }

    @OnClick({R.id.brand_another_button, R.id.brand_button, R.id.model_button, R.id.shop_button,
              R.id.order_date_search_start, R.id.order_date_search_end, R.id.book_date_search_start, R.id.book_date_search_end,
              R.id.operate_text,
              R.id.order_date_del_img, R.id.book_date_del_img, R.id.query_reset, R.id.search})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.brand_another_button:
                //品牌
                initQueryBrandAnother(0);
                brandAnotherDialog = new IsLoanDialog(this,brandAnotherDist.getAllName(),(list,position)->{
                    brandAnotherCode=brandAnotherDist.getCodeByName(list.get(position));
                    brandAnotherButton.setText(list.get(position));
                    // Changing the brand clears the model, and initQueryBrand(0) then picks the
                    // new brand's first series without opening the series picker.
                    resetQuery(1);
                    initQueryBrand(0);
                    brandAnotherDialog.dismiss();
                },"请选择品牌");

                brandAnotherDialog.show();
                break;
            case R.id.brand_button:
                //车系
                resetQuery(1);
                initQueryBrand(1);
                break;
            case R.id.model_button:
                //车型
                resetQuery(3);
                initModel();
                break;
            case R.id.shop_button:
                //经销店
                initShopCode();
                break;
            case R.id.order_date_search_start:
                //GP下单日期开始
                final Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                orderStartDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String.format("%d-%d-%d", year, month, day);
                        orderDateStartQuery.setText(year + "-" + (month+1) + "-" + day);

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                orderStartDateDialog.show();
                break;
            case R.id.order_date_search_end:
                //GP下单日期结束
                final Calendar d = Calendar.getInstance();
                d.setTime(new Date());
                orderEndDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String.format("%d-%d-%d", year, month, day);
                        orderDateEndQuery.setText(year + "-" + (month+1) + "-" + day);

                    }
                }, d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DATE));
                orderEndDateDialog.show();
                break;
            case R.id.book_date_search_start:
                //预订单日期开始
                final Calendar e = Calendar.getInstance();
                e.setTime(new Date());
                bookStartDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String.format("%d-%d-%d", year, month, day);
                        bookDateStartQuery.setText(year + "-" + (month+1) + "-" + day);

                    }
                }, e.get(Calendar.YEAR), e.get(Calendar.MONTH), e.get(Calendar.DATE));
                bookStartDateDialog.show();
                break;
            case R.id.book_date_search_end:
                //预订单日期结束
                final Calendar f = Calendar.getInstance();
                f.setTime(new Date());
                bookEndDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String.format("%d-%d-%d", year, month, day);
                        bookDateEndQuery.setText(year + "-" + (month+1) + "-" + day);

                    }
                }, f.get(Calendar.YEAR), f.get(Calendar.MONTH), f.get(Calendar.DATE));
                bookEndDateDialog.show();
                break;
            case R.id.operate_text:
                // 展开、收起查询条件
                if (!operateFlag) {
                    brandLayout.setVisibility(View.VISIBLE);
                    modelLayout.setVisibility(View.VISIBLE);
                    shopLayout.setVisibility(View.VISIBLE);
                    orderDateLayout.setVisibility(View.VISIBLE);
                    bookDateLayout.setVisibility(View.VISIBLE);

                    operateFlag = true;
                    operateText.setText("收起");
                    operateImg.setImageResource(R.mipmap.ic_expand_up);
                } else {
                    brandLayout.setVisibility(View.GONE);
                    modelLayout.setVisibility(View.GONE);
                    shopLayout.setVisibility(View.GONE);
                    orderDateLayout.setVisibility(View.GONE);
                    bookDateLayout.setVisibility(View.GONE);

                    operateText.setText("展开");
                    operateImg.setImageResource(R.mipmap.ic_expand_down);

                    operateFlag = false;
                }
                break;
            case R.id.order_date_del_img:
                // Clears both ends of the order-date range at once; the next loadData then sends
                // neither order-date key.
                orderStartDate = null;
                orderDateStartQuery.setText("");
                orderEndDate = null;
                orderDateEndQuery.setText("");
                break;

            case R.id.book_date_del_img:
                // Same as above for the booking-date range.
                bookStartDate = null;
                bookDateStartQuery.setText("");
                bookEndDate = null;
                bookDateEndQuery.setText("");
                break;
            case R.id.query_reset:
                // Clears the model, then re-applies the intent extras and reloads page 1.
                resetQuery(1);
                initIntentQuery();
                //重置
                break;
            case R.id.search:
                // The page is set back to 1 so that the next load-more asks for page 2 of the new
                // query.
                page = 1;
                try {
                    loadData(1);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                //执行查询
                break;
        }
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super afterwards, so
        // hiding the keyboard never consumes a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideKeyBord(currentFocus, ev)) {
                hideSoftInput(currentFocus.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lies outside its bounds in
        // window coordinates; null focus or any other view gives false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's edge counts as
            // outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token is ignored. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with a
        // forced request.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
