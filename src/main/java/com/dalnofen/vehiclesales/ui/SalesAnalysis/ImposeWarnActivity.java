/*
 * Shows a paged list of records from MainLoader.getSpreadList and lets the user filter it by
 * brand, series, model, shop, order-date range and booking-date range. On start, the filter rows
 * are collapsed and the first brand from the logged-in user's data is selected. The series list is
 * then fetched, its first entry is chosen and page 1 is searched. Picker callbacks write chosen
 * codes into fields and names into the buttons; loadData reads those codes plus the date
 * TextViews, clears or appends rows in mList and refreshes the adapter. Pull-down refresh, pull-up
 * paging and the search button all go through loadData. Touch dispatch hides the soft keyboard
 * when a tap lands outside the focused EditText.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import com.dalnofen.vehiclesales.data.entity.ImposeWarnEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ImposeWarnAdapter;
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

/**
 * Filter state lives in two places: brand, series, model and shop are sent by their code fields,
 * while the four dates are read straight from the TextViews at request time, so whatever text a
 * date field shows is what gets queried.
 */
public class ImposeWarnActivity extends BaseActivity {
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
    @BindView(R.id.order_date_search_end)
    TextView orderDateEndQuery;
    @BindView(R.id.order_date_del_img)
    ImageView orderDateDelImage;
    @BindView(R.id.book_date_search_start)
    TextView bookDateStartQuery;
    @BindView(R.id.book_date_search_end)
    TextView bookDateEndQuery;
    @BindView(R.id.book_date_del_img)
    ImageView bookDateDelImage;
    @BindView(R.id.query_reset)
    TextView resetQuery;
    @BindView(R.id.search)
    Button searchButton;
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
    @BindView(R.id.operate_text)
    TextView operateText;
    @BindView(R.id.operate_img)
    ImageView operateImg;
    @BindView(R.id.refreshView)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True while the filter rows are expanded; onCreate starts it false with the rows hidden, and
     * the operate_text click flips it together with the label and arrow icon.
     */
    private boolean operateFlag = false;

    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

    /**
     * The pickers are kept in fields so their selection callbacks can dismiss them after writing
     * the chosen code and name.
     */
    private IsLoanDialog brandAnotherDialog;
    private IsLoanDialog brandDialog;
    private SearchDialog modelDialog;
    private SearchDialog shopDialog;

    /**
     * Codes sent as request parameters; brandAnotherCode and brandCode are put into the map even
     * when null, while modelCode and shopCode are only added when non-empty.
     */
    private String brandAnotherCode;
    private String brandCode;
    private String modelCode;
    private String shopCode;

    /**
     * Each DistType is filled from a list response with code-to-name entries; the pickers list
     * getAllName() and turn the chosen name back into a code with getCodeByName.
     */
    private DistType brandAnotherDist = new DistType();
    private DistType brandDist = new DistType();
    private DistType modelDist = new DistType();
    private DistType shopDist = new DistType();

    private DatePickerDialog orderStartDateDialog;
    private DatePickerDialog orderEndDateDialog;
    private DatePickerDialog bookStartDateDialog;
    private DatePickerDialog bookEndDateDialog;

    private String orderStartDate;
    private String orderEndDate;
    private String bookStartDate;
    private String bookEndDate;

    /**
     * One loading dialog shared by every request; each request shows it before subscribing and
     * both the success and error handlers dismiss it.
     */
    private Dialog loading;

    private Dialog oneDialog;

    private LinearLayoutManager mLinearLayoutManager;

    private ImposeWarnAdapter mAdapter;

    /**
     * Current 1-based page, shared by refresh, load-more and search; totalPages is recomputed by
     * every successful loadData from the record count.
     */
    private Integer page = 1;
    private int totalPages = 0;
    private MainLoader loader = new MainLoader();
    /**
     * Backing list handed to the adapter in onCreate; it is only cleared and appended in place, so
     * the adapter sees changes once notifyDataSetChanged is called.
     */
    private List<ImposeWarnEntity.ResaultBean> mList = new ArrayList<>();
    private List<String> roleList;
    private RecyclerView mRecycleView;

    private DistType queryDimensionDist = new DistType();
    private String areaCode;
    private DistType specificationDist = new DistType();
    private String specificationCode;

    /**
     * Inflates and binds the layout, collapses the filters, starts the default brand-series-search
     * chain, then wires refresh and paging and attaches the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields against the inflated view before it becomes the
        // content view, so all bound widgets are usable from here on.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_impose_warn_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        initBar(new NavigationBarModel().init("GP超限统计", false));
        // The list view is not a bound field; it is looked up after setContentView because
        // findViewById searches the content view.
        mRecycleView = findViewById(R.id.rv_impose_warn_items);

        // Touches outside the loading dialog do not close it, so a request in flight keeps it up
        // until its handler dismisses it.
        loading = CustomDialogUtil.createLoading(this);
        loading.setCanceledOnTouchOutside(false);

        // Collects the role codes from the user info held by BaseApplication; the chain expects
        // that user data to be loaded before this screen opens.
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(i -> i.getRoleCode()).collect(Collectors.toList());

        // All five filter rows start hidden, matching operateFlag false and the collapsed label
        // and icon set just below.
        brandLayout.setVisibility(View.GONE);
        modelLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        orderDateLayout.setVisibility(View.GONE);
        bookDateLayout.setVisibility(View.GONE);
        operateFlag = false;
        operateText.setText("展开");
        operateImg.setImageResource(R.mipmap.ic_expand_down);

        // Picks the first brand, sets yesterday as the order-date range and, through
        // initQueryBrand(0), runs the first page-1 search.
        initQueryBrandAnother();

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            // Pull-down always restarts from page 1, so loadData replaces the rows; the header is
            // closed after a 2000 ms delay whether or not the request has finished.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                try {
                    loadData(page);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mRecycleView.smoothScrollToPosition(0);
                smartRefreshLayout.finishRefresh(2000);
            }

            // The page is advanced before the check. With 23 records totalPages is 3: pulls for
            // pages 2 and 3 load, the next pull makes page 4, which fails the check and shows the
            // all-loaded toast. Page is not stepped back, so later pulls keep failing until
            // refresh or search resets it.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ++page;
                if (totalPages >= page) {
                    Log.d("msg", "上拉加载时候当前页数与总页数" + String.valueOf(page) + "/" + totalPages);
                    try {
                        loadData(page);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ImposeWarnActivity.this, "数据已全部加载完成", Toast.LENGTH_SHORT).show();
                }
                smartRefreshLayout.finishLoadMore(2000);
            }
        });

        // Vertical, non-reversed list with the adapter reading mList directly.
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAdapter = new ImposeWarnAdapter(mList, this);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Builds the same filter map as loadData but as strings and without page and rows. Each date
     * field is parsed with yyyy-MM-dd and formatted again, so a picker value written with month 3
     * and day 5 comes back as 03 and 05. Text that does not parse throws ParseException to the
     * caller.
     */
    public Map<String, String> showParams() throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, String> params = new HashMap<>();
        params.put("brandAnotherCode", brandAnotherCode);
        params.put("brandCode", brandCode);

        // Model and shop are optional filters and left out when empty; the two brand codes are
        // always present, possibly as null values.
        if (!ObjectUtil.isEmpty(modelCode)) {
            params.put("modelCode", modelCode);
        }
        if (!ObjectUtil.isEmpty(shopCode)) {
            params.put("shopCode", shopCode);
        }
        // An empty date field means no bound on that side; a filled one must parse as
        // year-month-day.
        if (!"".equals(orderDateStartQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(orderDateStartQuery.getText().toString());
            params.put("orderDateStart", simpleDateFormat.format(date));
        }
        if (!"".equals(orderDateEndQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(orderDateEndQuery.getText().toString());
            params.put("orderDateEnd", simpleDateFormat.format(date));
        }
        if (!"".equals(bookDateStartQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(bookDateStartQuery.getText().toString());
            params.put("bookingDateStart", simpleDateFormat.format(date));
        }
        if (!"".equals(bookDateEndQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(bookDateEndQuery.getText().toString());
            params.put("bookingDateEnd", simpleDateFormat.format(date));
        }
        return params;
    }

    /**
     * Requests one page of up to 10 rows with the current filters. On success it derives
     * totalPages, then replaces the rows for page 1 or appends them for later pages. On a
     * server-side rejection it shows the message in a dialog and keeps the list. On a request
     * error it empties the list. The date fields are parsed before the request, so a
     * ParseException is thrown before the loading dialog appears.
     */
    public void loadData(int page) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size of 10 here must match the divisor used for totalPages below, or paging
        // would stop early or ask for empty pages.
        params.put("rows", 10);
        params.put("brandAnotherCode", brandAnotherCode);
        params.put("brandCode", brandCode);

        if (!ObjectUtil.isEmpty(modelCode)) {
            params.put("modelCode", modelCode);
        }
        if (!ObjectUtil.isEmpty(shopCode)) {
            params.put("shopCode", shopCode);
        }
        if (!"".equals(orderDateStartQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(orderDateStartQuery.getText().toString());
            params.put("orderDateStart", simpleDateFormat.format(date));
        }
        if (!"".equals(orderDateEndQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(orderDateEndQuery.getText().toString());
            params.put("orderDateEnd", simpleDateFormat.format(date));
        }
        if (!"".equals(bookDateStartQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(bookDateStartQuery.getText().toString());
            params.put("bookingDateStart", simpleDateFormat.format(date));
        }
        if (!"".equals(bookDateEndQuery.getText().toString())) {
            Date date = simpleDateFormat.parse(bookDateEndQuery.getText().toString());
            params.put("bookingDateEnd", simpleDateFormat.format(date));
        }

        // Shown before subscribing; every branch of both handlers dismisses it.
        loading.show();
        loader.getSpreadList(params)
                .subscribe(s -> {
                    // code "02" with a message means the server rejected the query
                    if (ObjectUtil.isEmpty(s.getMsg()) || ObjectUtil.isEmpty(s.getCode())
                            || !"02".equals(s.getCode())) {
                        // Ceiling division of the record count by the page size: 25 records gives
                        // 25/10 = 2 with remainder 5, so 3 pages; 20 gives exactly 2; 0 gives 0.
                        totalPages = s.getRecords() / 10;
                        if (s.getRecords() % 10 > 0) {
                            ++totalPages;
                        }
                        Log.e("page", GsonUtil.objectToString(s));
                        // Uses the page argument, not the field: page 1 replaces the rows, any
                        // later page appends to them.
                        if (page == 1) mList.clear();
                        // A null or empty rows list adds nothing; on page 1 the list was already
                        // cleared, so the screen ends up empty.
                        if (s.getRows() != null && s.getRows().size() > 0) {
                            mList.addAll(s.getRows());
                        }

                        mAdapter.notifyDataSetChanged();
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        // Both ok and cancel close the tip through the oneDialog field; submit has
                        // nothing to do for a plain message.
                        oneDialog = CustomDialogUtil.createTipOneButton(this, "提示", s.getMsg(), "确认", new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void ok(Dialog dialog) {
                                oneDialog.dismiss();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                oneDialog.dismiss();
                            }

                            @Override
                            public void submit(String text) {

                            }
                        });
                        oneDialog.show();
                    }
                }, e -> {
                    // Any request error empties the list and shows the exception's message as a
                    // toast, or a fixed fallback text when the message is empty.
                    loading.dismiss();
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (!ObjectUtil.isEmpty(e.getMessage())) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "数据异常！", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("异常信息", String.valueOf(e.getMessage()));
                });
    }

    /**
     * Puts yesterday's date into both order-date fields, so the default search covers that one
     * day. Calendar.add rolls across month and year ends, for example the first day of a year
     * becomes the last day of the previous year.
     */
    public void initQueryOrderDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        date = calendar.getTime();
        orderDateStartQuery.setText(sdf.format(calendar.getTime()));
        orderDateEndQuery.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Fills the brand picker from the user's brand list and selects its first entry, then sets the
     * default order dates and loads series with 0 so a search follows. A null or empty brand list
     * changes nothing: no code is set and no search runs.
     */
    public void initQueryBrandAnother() {
        List<ItemEntity> list = BaseApplication.userInfo.getData().getBrandList();
        if (list != null && list.size() > 0) {
            Map<String, String> map = new HashMap<>();
            for (ItemEntity pair : list) {
                map.put(pair.getCode(), pair.getName());
            }
            brandAnotherDist.setDist(map);
            brandAnotherCode = list.get(0).getCode();
            brandAnotherButton.setText(list.get(0).getName());
            initQueryOrderDate();
            initQueryBrand(0);
        }
    }

    /**
     * Loads the series list for the chosen brand and always selects the first series. Pass 1 to
     * then open the series picker, or 0 to run a page 1 search at once; any other value only fills
     * the list. On a request error only the loading dialog is closed.
     */
    public void initQueryBrand(Integer i) {
        // Without a brand code nothing is requested; a centered toast asks for a brand instead.
        if (!ObjectUtil.isEmpty(brandAnotherCode)) {
            HashMap map = new HashMap();
            map.put("dataType", "0");
            map.put("brandAnotherCode", brandAnotherCode);
            loading.show();
            loader.seriesList(map).subscribe(s -> {
                loading.dismiss();
                // An empty or null series list leaves brandDist, brandCode and the button text as
                // they were from the previous brand.
                if (s != null && s.size() > 0) {
                    Map<String, String> map1 = new HashMap<>();
                    for (ItemEntity pair : s) {
                        map1.put(pair.getCode(), pair.getName());
                    }
                    brandDist.setDist(map1);
                    // The first series is selected before any picker opens, so closing the picker
                    // without a choice still leaves a valid series.
                    brandCode = s.get(0).getCode();
                    brandButton.setText(s.get(0).getName());

                    if (i == 1) {
                        // The picker maps the chosen title back to its code; choosing a series
                        // does not start a search on its own.
                        brandDialog = new IsLoanDialog(this, brandDist.getAllName(), (titles, index) -> {
                            brandCode = brandDist.getCodeByName(titles.get(index));
                            brandButton.setText(titles.get(index));
                            brandDialog.dismiss();
                        }, "请选择车系");
                        brandDialog.show();
                    }

                    // Series load that came from a brand change or from startup; the search uses
                    // the first series just selected.
                    if (i == 0) {
                        try {
                            loadData(1);
                        } catch (ParseException parseException) {
                            parseException.printStackTrace();
                        }
                    }
                }
            }, error -> {
                loading.dismiss();
            });
        } else {
            Toast toast = Toast.makeText(ImposeWarnActivity.this, "请选择品牌!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Needs both a brand and a series code; otherwise a centered toast asks for both. It fetches
     * the models for that pair and opens a searchable picker; on an empty result no picker opens
     * and nothing changes.
     */
    public void initModel() {
        if (!ObjectUtil.isEmpty(brandAnotherCode) && !ObjectUtil.isEmpty(brandCode)) {

            HashMap map = new HashMap();
            map.put("dataType", "0");
            map.put("brandAnotherCode", brandAnotherCode);
            map.put("brandCode", brandCode);
            loading.show();
            loader.modelList(map).subscribe(s -> {
                loading.dismiss();
                if (s != null && s.size() > 0) {
                    Map<String, String> map1 = new HashMap<>();
                    for (ItemEntity pair : s) {
                        map1.put(pair.getCode(), pair.getName());
                    }
                    modelDist.setDist(map1);
                    // If the typed input exactly equals one of the names, that name's position
                    // replaces the index the dialog passed in. For names A, B, C and input C,
                    // index becomes 2. The loop does not stop at a match, so the last equal name
                    // wins.
                    modelDialog = new SearchDialog(this, modelDist.getAllName(), (code, index, input) -> {
                        for (int i = 0; i < modelDist.getAllName().size(); i++) {
                            String str = modelDist.getAllName().get(i);
                            if (str.equals(input)) {
                                index = i;
                            }
                        }
                        modelCode = modelDist.getCodeByName(modelDist.getAllName().get(index));
                        modelButton.setText(modelDist.getAllName().get(index));
                        modelDialog.dismiss();
                    }, "请选择车型", "请输入车型");
                    modelDialog.show();
                }
            }, e -> {
                loading.dismiss();
                Log.e("error", String.valueOf(e.getMessage()));
            });
        } else {
            Toast toast = Toast.makeText(ImposeWarnActivity.this, "请选择品牌与车系!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Fetches the store list with no other filter needed and opens a searchable picker keyed by
     * org code with the short shop name as the label; the typed-input matching works as in
     * initModel.
     */
    public void initShopCode() {
        HashMap map = new HashMap();
        map.put("dataType", "0");
        loading.show();
        loader.queryStoreShort(map).subscribe(s -> {
            loading.dismiss();
            if (s != null && s.size() > 0) {
                Map<String, String> map1 = new HashMap<>();
                for (ManageOrgInfoEntity pair : s) {
                    map1.put(pair.getOrgCode(), pair.getShopShortName());
                }
                shopDist.setDist(map1);
                shopDialog = new SearchDialog(this, shopDist.getAllName(), (code, index, input) -> {
                    for (int i = 0; i < shopDist.getAllName().size(); i++) {
                        String str = shopDist.getAllName().get(i);
                        if (str.equals(input)) {
                            index = i;
                        }
                    }
                    shopCode = shopDist.getCodeByName(shopDist.getAllName().get(index));
                    shopButton.setText(shopDist.getAllName().get(index));
                    shopDialog.dismiss();
                }, "请选择经销店", "请输入经销店");
                shopDialog.show();
            }
        }, e -> {
            loading.dismiss();
            Log.e("getStoreListErrorInfo", String.valueOf(e.getMessage()));
        });
    }

    /**
     * Only 1 clears the model and shop selections, both code and button text; any other value,
     * such as the 3 passed by the model button, leaves everything as it is.
     */
    private void resetQuery(int i) {
        if (i == 1 ) {
            modelCode = null;
            modelButton.setText("");
            shopCode =null;
            shopButton.setText("");
        }
    }

    /**
     * ButterKnife routes clicks on all listed ids here; each case either opens a picker, edits the
     * date fields, resets, searches or toggles the filter rows.
     */
    @OnClick({R.id.brand_another_button, R.id.brand_button, R.id.model_button, R.id.shop_button,
            R.id.order_date_search_start, R.id.order_date_del_img, R.id.order_date_search_end,
            R.id.book_date_search_start, R.id.book_date_search_end, R.id.book_date_del_img, R.id.search, R.id.query_reset, R.id.operate_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_another_button:
                // Choosing a brand drops the model and shop picks, which belong to the old brand,
                // then reloads series with 0 so the first series is selected and a page-1 search
                // runs.
                brandAnotherDialog = new IsLoanDialog(this, brandAnotherDist.getAllName(), (titles, index) -> {
                    brandAnotherCode = brandAnotherDist.getCodeByName(titles.get(index));
                    brandAnotherButton.setText(titles.get(index));
                    resetQuery(1);
                    initQueryBrand(0);
                    brandAnotherDialog.dismiss();
                }, "请选择品牌");
                brandAnotherDialog.show();
                break;
            // Opening the series picker first clears model and shop, then refetches the series;
            // the first series is preselected before the picker opens.
            case R.id.brand_button:
                resetQuery(1);
                initQueryBrand(1);
                break;
            // resetQuery(3) clears nothing, so an earlier model pick stays in place until a new
            // one is chosen.
            case R.id.model_button:
                resetQuery(3);
                initModel();
                break;
            case R.id.shop_button:
                initShopCode();
                break;

            // Each date picker opens on today. DatePicker months are 0-based, hence the +1, and
            // the text is not zero-padded. The yyyy-MM-dd parse in loadData still reads
            // single-digit fields because the dashes separate them, and formatting pads them back.
            case R.id.order_date_search_start:
                Calendar orderStartCalendar = Calendar.getInstance();
                orderStartCalendar.setTime(new Date());
                orderStartDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                orderDateStartQuery.setText(i + "-" + (i1 + 1) + "-" + i2);
                            }
                        },
                        orderStartCalendar.get(Calendar.YEAR),
                        orderStartCalendar.get(Calendar.MONTH),
                        orderStartCalendar.get(Calendar.DAY_OF_MONTH)
                );
                orderStartDateDialog.show();
                break;
            // Clears both order-date bounds at once; loadData only looks at the field text, so the
            // empty text removes this filter.
            case R.id.order_date_del_img:
                orderStartDate = null;
                orderDateStartQuery.setText("");
                orderEndDate = null;
                orderDateEndQuery.setText("");
                break;
            case R.id.order_date_search_end:
                Calendar orderEndCalendar = Calendar.getInstance();
                orderEndCalendar.setTime(new Date());
                orderEndDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                orderDateEndQuery.setText(i + "-" + (i1 + 1) + "-" + i2);
                            }
                        },
                        orderEndCalendar.get(Calendar.YEAR),
                        orderEndCalendar.get(Calendar.MONTH),
                        orderEndCalendar.get(Calendar.DAY_OF_MONTH)
                );
                orderEndDateDialog.show();
                break;

            case R.id.book_date_search_start:
                Calendar bookStartCalendar = Calendar.getInstance();
                bookStartCalendar.setTime(new Date());
                bookStartDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                bookDateStartQuery.setText(i + "-" + (i1 + 1) + "-" + i2);
                            }
                        },
                        bookStartCalendar.get(Calendar.YEAR),
                        bookStartCalendar.get(Calendar.MONTH),
                        bookStartCalendar.get(Calendar.DAY_OF_MONTH)
                );
                bookStartDateDialog.show();
                break;
            case R.id.book_date_search_end:
                Calendar bookEndCalendar = Calendar.getInstance();
                bookEndCalendar.setTime(new Date());
                bookEndDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                bookDateEndQuery.setText(i + "-" + (i1 + 1) + "-" + i2);
                            }
                        },
                        bookEndCalendar.get(Calendar.YEAR),
                        bookEndCalendar.get(Calendar.MONTH),
                        bookEndCalendar.get(Calendar.DAY_OF_MONTH)
                );
                bookEndDateDialog.show();
                break;
            case R.id.book_date_del_img:
                bookStartDate = null;
                bookDateStartQuery.setText("");
                bookEndDate = null;
                bookDateEndQuery.setText("");
                break;
            // Reset clears model and shop, reselects the first brand and its first series, puts
            // yesterday back into the order dates and runs a search; the booking-date fields are
            // not touched.
            case R.id.query_reset:
                resetQuery(1);
                initQueryBrandAnother();
                break;
            case R.id.search:
                try {
                    // A search always starts again at page 1 and clears the old rows; the page
                    // field used by pull-up is reset as well.
                    page = 1;
                    loadData(page);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Shows or hides all five filter rows together and swaps the label and arrow icon to
            // match operateFlag.
            case R.id.operate_text:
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
                    operateFlag = false;
                    operateText.setText("展开");
                    operateImg.setImageResource(R.mipmap.ic_expand_down);
                }
                break;
        }
    }

    //Activity中重写该方法,当键盘处于开启状态下,点击屏幕会强制隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event is still passed to super, so the tap also
        // reaches its target view after the keyboard closes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The focused view may be null; isShouldHideKeyBord returns false for it, so
            // getWindowToken is never called on null.
            View view = getCurrentFocus();
            if (isShouldHideKeyBord(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //在isShouldHideKeyBord该方法验证点击事件落在当前的View的位置
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Only a focused EditText counts; instanceof is also false for null. The bounds test is
        // strict: for a field at (100, 200) sized 300 by 50, a tap is inside only when x is
        // between 100 and 400 and y is between 200 and 250, and a tap exactly on an edge counts as
        // outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域,保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //获取InputMethodManager,并隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A null window token is skipped. HIDE_NOT_ALWAYS asks the input method to hide unless the
        // keyboard was explicitly forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
