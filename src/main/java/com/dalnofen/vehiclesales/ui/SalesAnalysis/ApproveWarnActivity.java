/*
 * Shows approval-warning counts for one year as two charts: a monthly bar chart and a whole-year
 * pie chart. Each chart is drawn in its own X5WebView, which loads a local asset page. Start-up
 * loads the brand list, selects the first brand, runs the first query, and loads the series and
 * store lists for that brand. After that, picking a series loads its models, and picking a model
 * loads its specifications. Each level keeps a name list and an entity list at matching positions,
 * plus a code field that the query sends. A level's dialog exists only after its list has arrived,
 * and its selector stays disabled until then.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.BuildConfig;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.AxisLabelEntity;
import com.dalnofen.vehiclesales.data.entity.AxisPointerEntity;
import com.dalnofen.vehiclesales.data.entity.CrossStyleEntity;
import com.dalnofen.vehiclesales.data.entity.DataViewEntity;
import com.dalnofen.vehiclesales.data.entity.EmphasisEntity;
import com.dalnofen.vehiclesales.data.entity.FeatureEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ItemStyleEntity;
import com.dalnofen.vehiclesales.data.entity.LegendEntity;
import com.dalnofen.vehiclesales.data.entity.MagicTypeEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.OptionEntity;
import com.dalnofen.vehiclesales.data.entity.ReportOrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RestoreEntity;
import com.dalnofen.vehiclesales.data.entity.SaveAsImageEntity;
import com.dalnofen.vehiclesales.data.entity.SeriesDataEntity;
import com.dalnofen.vehiclesales.data.entity.SeriesItemEntity;
import com.dalnofen.vehiclesales.data.entity.TitleEntity;
import com.dalnofen.vehiclesales.data.entity.ToolBoxEntity;
import com.dalnofen.vehiclesales.data.entity.ToolTipEntity;
import com.dalnofen.vehiclesales.data.entity.xAxisItemEntity;
import com.dalnofen.vehiclesales.data.entity.yAxisEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.YearDialog;
import com.dalnofen.vehiclesales.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * All five selectors follow one pattern. A disabled TextView waits for a fetch, the fetch fills a
 * name list and an entity list, and then a dialog is built over the name list. That dialog's click
 * handler reads the code at the same position from the entity list and stores it in a code field
 * that the next query reads.
 */
@Deprecated
public class ApproveWarnActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields. They are null until that call, so no code
     * may use them earlier.
     */
    @BindView(R.id.brand_sel)
    TextView brandSelect;
    @BindView(R.id.car_model_select)
    TextView carTypeSelect;
    @BindView(R.id.car_train_select)
    TextView carTrainSelect;
    @BindView(R.id.specification_code_select)
    TextView specificationSelect;
    @BindView(R.id.store_select)
    TextView storeSelect;
    @BindView(R.id.car_train_linear)
    RelativeLayout carTrainLinear;
    @BindView(R.id.car_type_linear)
    RelativeLayout carTypeLinear;
    @BindView(R.id.specification_code_linear)
    RelativeLayout specificationLinear;
    @BindView(R.id.store_linear)
    RelativeLayout storeLinear;
    @BindView(R.id.flod_btn)
    RelativeLayout flodBtn;
    @BindView(R.id.flod_img)
    ImageView flodImg;
    @BindView(R.id.web_linear)
    LinearLayout webLinear;
    @BindView(R.id.web_linear2)
    LinearLayout webLinear2;
    @BindView(R.id.year_select)
    TextView yearSelect;
    @BindView(R.id.year_linear)
    RelativeLayout yearLinear;
    /**
     * Each dialog is null until its list fetch succeeds. Its TextView stays disabled until that
     * same success callback, and that is what keeps onViewClicked from calling show() on a null
     * dialog. carTypeDialog is package-private, unlike its siblings.
     */
    private IsLoanDialog brandDialog;
    private IsLoanDialog carTrainDialog;
    IsLoanDialog carTypeDialog;
    private IsLoanDialog specificationDialog;
    private IsLoanDialog storeDialog;
    /**
     * Each entity list and its name list below are filled in the same success callback, one item
     * at a time. Index i in a name list therefore describes the same item as index i in its entity
     * list, and the click handlers turn a dialog position into a code on that basis. The handlers
     * append with addAll, so callers must clear both lists before a refetch, or stale entries
     * would shift every position.
     */
    private List<ItemEntity> brandList;
    private List<ItemEntity> carTrainList;
    List<ItemEntity> carTypeList;
    private List<ItemEntity> specificationList;
    private List<ManageOrgInfoEntity> storeList;
    private List<String> brandNameList;
    private List<String> carTrainNameList;
    List<String> carTypeNameList;
    private List<String> specificationNameList;
    private List<String> storeNameList;
    /**
     * Supplies the Rx streams for the brand, series, model, specification, store and query
     * requests. Each stream is consumed with a success consumer and an error consumer.
     */
    private MainLoader loader = new MainLoader();
    /**
     * One loading dialog is shared by every fetch except the chart query. Each fetch shows it and
     * its response dismisses it. When two fetches overlap, as the series and store requests do
     * after a brand is picked, the first response to arrive closes it.
     */
    private Dialog loading;
    private YearDialog yearDialog;
    /**
     * True while the series, model, specification, store and year rows are collapsed. The fold
     * button flips it and also swaps the arrow image.
     */
    private boolean isHidden = true;
    /**
     * These are the codes of the current filters. An empty string means no filter and is sent
     * as-is in the request maps. When a selection higher in the brand, series, model,
     * specification chain changes, every code below it is reset to empty. The store code is also
     * reset when the brand changes.
     */
    private String brandCode = "";
    private String carTrainCode = "";
    private String storeCode = "";
    private String carTypeCode = "";
    private String specificationCode = "";
    // Bar views take even ids, pie views odd ids, so every new view gets a fresh id
    private int barViewId = 0, pieViewId = 1;


    /**
     * The layout is bound with ButterKnife before setContentView and before the base class
     * onCreate, so every injected view is already set when the lines below use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View layoutView = LayoutInflater.from(this).inflate(R.layout.activity_approve_warn, null);
        ButterKnife.bind(this, layoutView);
        setContentView(layoutView);
        super.onCreate(savedInstanceState);
        NavigationBarModel barModel = new NavigationBarModel().init("审核预警", false);
        initBar(barModel);
        // A disabled view does not run its click listener. No tap on these selectors can reach
        // onViewClicked before the matching dialog has been created by its fetch.
        carTypeSelect.setEnabled(false);
        carTrainSelect.setEnabled(false);
        brandSelect.setEnabled(false);
        specificationSelect.setEnabled(false);
        storeSelect.setEnabled(false);
        // These lists must exist before getBrandList runs, because its callback and the callbacks
        // it triggers append to them rather than replace them.
        brandList = new ArrayList<>();
        brandNameList = new ArrayList<>();
        storeList = new ArrayList<>();
        storeNameList = new ArrayList<>();
        carTrainNameList = new ArrayList<>();
        carTrainList = new ArrayList<>();
        carTypeList = new ArrayList<>();
        carTypeNameList = new ArrayList<>();
        specificationList = new ArrayList<>();
        specificationNameList = new ArrayList<>();
        // Touching outside the loading dialog does not close it. It stays up until a response
        // handler dismisses it.
        loading = CustomDialogUtil.createLoading(this);
        loading.setCanceledOnTouchOutside(false);
        // The confirm callback only writes the chosen year into yearSelect. queryApproveWarnData
        // reads that text when it is called, so a new year changes the charts only at the next
        // search.
        yearDialog = new YearDialog(this, new YearDialog.InterConfirm() {
            @Override
            public void confirm(String yearValue) {
                yearSelect.setText(yearValue);
                yearDialog.dismiss();
            }
        }, 0);
        // Defaults the year to the current calendar year. The first query, fired from
        // getBrandList, therefore asks for this year's figures.
        Calendar calendar = Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        yearSelect.setText(String.valueOf(calendarYear));
        // Starts the loading chain. Everything else on the screen, the charts included, waits on
        // this brand request.
        getBrandList();
    }

    /**
     * Requests brands with dataType "0". On success it enables the brand selector, copies the
     * brands into both brand lists, and makes the first brand the active one. It then fires the
     * first chart query and starts the series and store fetches for that brand. Finally it builds
     * the brand dialog, whose handler repeats the series and store fetches for whatever brand the
     * user picks.
     */
    private void getBrandList() {
        loading.show();
        HashMap brandMap = new HashMap<>();
        brandMap.put("dataType", "0");
        loader.brandList(brandMap).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                loading.dismiss();
                brandSelect.setEnabled(true);
                brandList.addAll(itemEntities);
                for (ItemEntity entity : itemEntities) {
                    brandNameList.add(entity.getName());
                }
                // The first brand is the default. An empty response makes get(0) throw. RxJava's
                // lambda observer hands that exception to the error consumer below, so the query,
                // series and store loads do not start and only a log line remains.
                brandSelect.setText(itemEntities.get(0).getName());
                brandCode = itemEntities.get(0).getCode();
                // Runs while brandCode is the only filter set. Every other code is still empty, so
                // the first charts cover the whole brand for the selected year.
                queryApproveWarnData();
                // The series and store lists are emptied before their fetches because getCarTrain
                // and getStoreList append to whatever the lists already hold.
                carTrainNameList.clear();
                carTrainList.clear();
                storeList.clear();
                storeNameList.clear();
                carTrainNameList.clear();
                carTrainList.clear();
                // Series are looked up by the brand's code, but stores are looked up by the
                // brand's name.
                getCarTrain(itemEntities.get(0).getCode());
                getStoreList(itemEntities.get(0).getName());
                // Picking a brand clears every lower selection and the store, both on screen and
                // in the code fields. It disables those selectors until fresh lists arrive, then
                // refetches series and stores for the new brand. It does not rerun the chart
                // query; the charts change only when search is pressed.
                IsLoanDialog.ItemClick click = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int position) {
                        brandSelect.setText(list.get(position));
                        // The code comes from brandList at the dialog position. This relies on
                        // brandNameList and brandList holding the same brands in the same order.
                        brandCode = brandList.get(position).getCode();
                        storeList.clear();
                        storeNameList.clear();
                        carTrainList.clear();
                        carTrainNameList.clear();
                        storeSelect.setEnabled(false);
                        storeSelect.setText("");
                        carTrainSelect.setText("");
                        carTrainSelect.setEnabled(false);
                        carTypeSelect.setText("");
                        carTypeSelect.setEnabled(false);
                        specificationSelect.setText("");
                        specificationSelect.setEnabled(false);
                        storeCode = "";
                        carTrainCode = "";
                        carTypeCode = "";
                        specificationCode = "";
                        // Stores are requested by name, so the handler passes the picked name from
                        // the dialog list rather than a code.
                        getStoreList(list.get(position));
                        carTrainList.clear();
                        carTrainNameList.clear();
                        getCarTrain(brandList.get(position).getCode());
                        brandDialog.dismiss();
                    }
                };
                // A dialog is built over brandNameList once the brands are in. brandSelect was
                // enabled earlier in this same callback, so the dialog is already assigned by the
                // time any tap can reach brand_sel.
                brandDialog = new IsLoanDialog(ApproveWarnActivity.this, brandNameList, click, "品牌");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the loading dialog closes and the error is logged. The brand selector
                // stays disabled and no series, store or chart data is requested.
                loading.dismiss();
                Log.e("getBrandListError", "brandList failed", throwable);
            }
        });
    }

    /**
     * Builds one query from the current filter codes and the year text. On success it replaces
     * both chart views with fresh web views that draw the new figures. On failure it only logs,
     * and the charts already on screen stay.
     */
    private void queryApproveWarnData() {
        HashMap query = new HashMap<>();
        query.put("dataType", "0");
        // The brand code goes under brandAnotherCode and the series code under brandCode.
        // getCarType and getSpecification use the same key mapping. Unset filters are sent as
        // empty strings.
        query.put("brandAnotherCode", brandCode);
        query.put("brandCode", carTrainCode);
        query.put("modelCode", carTypeCode);
        query.put("specificationCode", specificationCode);
        query.put("materielDistributionShopCode", storeCode);
        // Reads the year at call time. A year picked in the dialog but not yet searched is
        // included only if this runs after the pick.
        query.put("year", yearSelect.getText().toString());
        loader.queryApproveWarn(query).subscribe(new Consumer<List<ReportOrderInfoEntity>>() {
            @Override
            public void accept(List<ReportOrderInfoEntity> reportOrderInfoEntities) throws Throwable {
                // Clearing the container first keeps exactly one bar chart view in it. The pie
                // container is cleared the same way further down.
                webLinear.removeAllViews();
                // A new web view is created on every query. With the ids starting at 0 and 1, the
                // first query gives the bar view id 0 and the pie view id 1, and the second query
                // gives them 2 and 3.
                final X5WebView X5Bar = new X5WebView(ApproveWarnActivity.this);
                LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                X5Bar.setId(barViewId);
                X5Bar.setLayoutParams(barParams);
                // The page load is asynchronous. The chart itself is drawn later, in
                // onPageFinished, once the page's script is available.
                X5Bar.loadUrl("file:///android_asset/zs.html");
                X5Bar.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // JavaScript must be enabled for the javascript: URL in onPageFinished to run the
                // page's echart function.
                X5Bar.getSettings().setJavaScriptEnabled(true);
                // LOAD_CACHE_ELSE_NETWORK uses any cached copy of a resource before going to the
                // network. clearCache(true) below then removes the cache, disk files included, so
                // each new view starts from an empty cache.
                X5Bar.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                if (BuildConfig.DEBUG) {
                    // setWebContentsDebuggingEnabled is a static switch that applies to every web
                    // view in the process. It is turned on only in debug builds.
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                X5Bar.clearCache(true);
                X5Bar.clearHistory();
                // Adding 2 keeps the bar ids even and the pie ids odd, so the next bar view never
                // reuses an id still held by a pie view.
                barViewId += 2;
                X5Bar.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        Log.e("err", "onReceivedError:" + webResourceError.getDescription() + " url:" + webResourceRequest.getUrl());
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        // The option string is built only after the page reports it has finished
                        // loading, so the echart function it defines exists when called. The
                        // serialized option is passed to it as a single-quoted string argument.
                        // echartBar runs inside this callback, so a count that Long.parseLong
                        // cannot parse throws here rather than in the Rx subscriber.
                        webView.loadUrl("javascript:echart('" + echartBar(reportOrderInfoEntities) + "')");
                        super.onPageFinished(webView, s);
                        Log.e("bardata", "22222222222222222222222222222222");
                    }
                });
                // The bar view is attached only after its client is set, so the finish callback is
                // in place for the page load started above.
                webLinear.addView(X5Bar);
                webLinear2.removeAllViews();
                final X5WebView X5Pie = new X5WebView(ApproveWarnActivity.this);
                X5Pie.setId(pieViewId);
                // The pie view reuses the bar view's layout params, so both views fill their
                // containers with MATCH_PARENT.
                X5Pie.setLayoutParams(barParams);
                X5Pie.loadUrl("file:///android_asset/zs.html");
                X5Pie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                X5Pie.getSettings().setJavaScriptEnabled(true);
                X5Pie.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                if (BuildConfig.DEBUG) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                X5Pie.clearCache(true);
                X5Pie.clearHistory();
                pieViewId += 2;
                X5Pie.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        Log.e("err", "onReceivedError:" + webResourceError.getDescription() + " url:" + webResourceRequest.getUrl());
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        // Same injection as the bar view, but with the pie option built from the
                        // totals of the same response list.
                        webView.loadUrl("javascript:echart('" + echartPie(reportOrderInfoEntities) + "')");
                        super.onPageFinished(webView, s);
                        Log.e("bardata", "22222222222222222222222222222222");
                    }
                });
                webLinear2.addView(X5Pie);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Only the failure is logged. The loading dialog is not used by this request, and
                // the charts already on screen stay.
                Log.e("queryApproveWarnError", "queryApproveWarn failed", throwable);
            }
        });
    }


    /**
     * Turns the response into a bar-chart option. It has eight series, one per approval level, and
     * each series has twelve values, one per month, read from the item whose month string matches.
     * For example, an item with month "3" and sales manager count "5" sets salesManagerData[2] to
     * 5, and every month missing from the response stays 0. The option is returned as a string for
     * the page's echart function.
     */
    private String echartBar(List<ReportOrderInfoEntity> reportOrderInfoEntities) {
        // The arrays are filled with zeros so that months absent from the response still appear on
        // the axis, with a value of 0.
        final Long[] numberData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] salesManagerData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] distributionShopData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] projectTeamData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] brandData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] projectTeamChangeData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] brandChangeData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        final Long[] groupChangeData = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        // These are the category labels for the x axis. Index i holds the label for month i + 1,
        // which matches the array indexes used in the switch.
        final String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        for (int i = 0; i < reportOrderInfoEntities.size(); i++) {
            ReportOrderInfoEntity item = reportOrderInfoEntities.get(i);
            // Only the strings "1" to "12" match; they map to indexes 0 to 11. A value such as
            // "01" or "13" matches nothing and the item is skipped. A null month makes the String
            // switch throw NullPointerException.
            switch (item.getMonth()) {
                case "1":
                    // A null count leaves the zero in place. A non-numeric count makes
                    // Long.parseLong throw NumberFormatException. When two items share a month,
                    // the later one overwrites the earlier value rather than adding to it.
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[0] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[0] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[0] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[0] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[0] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[0] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[0] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[0] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "2":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[1] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[1] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[1] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[1] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[1] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[1] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[1] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[1] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "3":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[2] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[2] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[2] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[2] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[2] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[2] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[2] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[2] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "4":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[3] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[3] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[3] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[3] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[3] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[3] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[3] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[3] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "5":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[4] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[4] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[4] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[4] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[4] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[4] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[4] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[4] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "6":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[5] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[5] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[5] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[5] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[5] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[5] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[5] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[5] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "7":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[6] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[6] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[6] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[6] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[6] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[6] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[6] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[6] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "8":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[7] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[7] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[7] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[7] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[7] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[7] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[7] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[7] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "9":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[8] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[8] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[8] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[8] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[8] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[8] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[8] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[8] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "10":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[9] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[9] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[9] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[9] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[9] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[9] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[9] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[9] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "11":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[10] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[10] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[10] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[10] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[10] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[10] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[10] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[10] = Long.parseLong(item.getGroupChangeNumber());
                    break;
                case "12":
                    if (item.getNoApprovalRequiredNumber() != null)
                        numberData[11] = Long.parseLong(item.getNoApprovalRequiredNumber());
                    if (item.getSalesManagerNumber() != null)
                        salesManagerData[11] = Long.parseLong(item.getSalesManagerNumber());
                    if (item.getDistributionsShopNumber() != null)
                        distributionShopData[11] = Long.parseLong(item.getDistributionsShopNumber());
                    if (item.getProjectTeamNumber() != null)
                        projectTeamData[11] = Long.parseLong(item.getProjectTeamNumber());
                    if (item.getBrandNumber() != null)
                        brandData[11] = Long.parseLong(item.getBrandNumber());
                    if (item.getProjectTeamChangeNumber() != null)
                        projectTeamChangeData[11] = Long.parseLong(item.getProjectTeamChangeNumber());
                    if (item.getBrandChangeNumber() != null)
                        brandChangeData[11] = Long.parseLong(item.getBrandChangeNumber());
                    if (item.getGroupChangeNumber() != null)
                        groupChangeData[11] = Long.parseLong(item.getGroupChangeNumber());
                    break;
            }
        }
        // The option below is assembled to match the structure of an ECharts option: title,
        // tooltip, toolbox, legend, axes and series.
        OptionEntity option = new OptionEntity();
        TitleEntity title = new TitleEntity();
        title.setLeft("center");
        title.setText("审批预警统计分析");
        ToolTipEntity tooltip = new ToolTipEntity();
        // An axis-triggered tooltip lists every series for the hovered month. The shadow pointer
        // highlights that month's whole band.
        tooltip.setTrigger("axis");
        AxisPointerEntity axisPointer = new AxisPointerEntity();
        axisPointer.setType("shadow");
        CrossStyleEntity crossStyle = new CrossStyleEntity();
        crossStyle.setColor("#999");
        axisPointer.setCrossStyle(crossStyle);
        tooltip.setAxisPointer(axisPointer);
        ToolBoxEntity toolBox = new ToolBoxEntity();
        // The toolbox is hidden, so none of the features configured below are shown, even though
        // dataView's show flag is true.
        toolBox.setShow(false);
        FeatureEntity feature = new FeatureEntity();
        DataViewEntity dataView = new DataViewEntity();
        dataView.setReadOnly(true);
        dataView.setShow(true);
        MagicTypeEntity magicType = new MagicTypeEntity();
        magicType.setShow(false);
        magicType.setType(new String[]{"bar"});
        RestoreEntity restore = new RestoreEntity();
        restore.setShow(false);
        SaveAsImageEntity saveAsImage = new SaveAsImageEntity();
        saveAsImage.setShow(false);
        feature.setDataview(dataView);
        feature.setMagicType(magicType);
        feature.setRestore(restore);
        feature.setSaveAsImage(saveAsImage);
        toolBox.setFeature(feature);
        LegendEntity legend = new LegendEntity();
        // ECharts links legend entries to series by name, so each string here must equal a series
        // name set below. The legend sits at the bottom and, being of scroll type, pages its
        // entries when they do not fit on one line.
        legend.setData(new String[]{"无审批", "销售经理", "经销店总经理", "项目组可变总监", "项目组总经理", "品牌可变总监", "品牌总经理", "集团审批"});
        legend.setBottom("bottom");
        legend.setType("scroll");
        xAxisItemEntity xAxis = new xAxisItemEntity();
        xAxis.setType("category");
        AxisPointerEntity axisPointer1 = new AxisPointerEntity();
        axisPointer1.setType("shadow");
        xAxis.setData(months);
        AxisLabelEntity axisLabel = new AxisLabelEntity();
        // An interval of 0 makes ECharts print every month label instead of skipping some. The
        // labels are rotated 45 degrees.
        axisLabel.setInterval(0);
        axisLabel.setRotate(45);
        xAxis.setAxisLabel(axisLabel);
        yAxisEntity yAxis = new yAxisEntity();
        yAxis.setType("value");
        // Each series pairs one legend name with one of the monthly arrays filled above. The
        // numeric suffix of each variable does not follow the legend order.
        SeriesItemEntity series = new SeriesItemEntity();
        series.setName("无审批");
        series.setData(numberData);
        series.setType("bar");
        SeriesItemEntity series1 = new SeriesItemEntity();
        series1.setName("销售经理");
        series1.setData(salesManagerData);
        series1.setType("bar");
        SeriesItemEntity series2 = new SeriesItemEntity();
        series2.setName("经销店总经理");
        series2.setData(distributionShopData);
        series2.setType("bar");
        SeriesItemEntity series3 = new SeriesItemEntity();
        series3.setName("项目组总经理");
        series3.setData(projectTeamData);
        series3.setType("bar");
        SeriesItemEntity series4 = new SeriesItemEntity();
        series4.setName("品牌总经理");
        series4.setData(brandData);
        series4.setType("bar");
        SeriesItemEntity series5 = new SeriesItemEntity();
        series5.setName("项目组可变总监");
        series5.setData(projectTeamChangeData);
        series5.setType("bar");
        SeriesItemEntity series6 = new SeriesItemEntity();
        series6.setName("品牌可变总监");
        series6.setData(brandChangeData);
        series6.setType("bar");
        SeriesItemEntity series7 = new SeriesItemEntity();
        series7.setName("集团审批");
        series7.setData(groupChangeData);
        series7.setType("bar");
        option.setTooltip(tooltip);
        option.setLegend(legend);
        option.setxAxis(new xAxisItemEntity[]{xAxis});
        option.setyAxis(new yAxisEntity[]{yAxis});
        option.setToolbox(toolBox);
        // The series array is ordered series, series1, series2, series5, series3, series6,
        // series4, series7. That order follows the legend order rather than the suffix order, so
        // reorder the two together.
        option.setSeries(new SeriesItemEntity[]{series, series1, series2, series5, series3, series6, series4, series7});
        option.setTitle(title);
        // GsonUtil.objectToString turns the option objects into the string that onPageFinished
        // embeds in the javascript: call.
        return GsonUtil.objectToString(option);
    }

    /**
     * Builds a pie-chart option with one slice per approval level. Each slice's value is the sum
     * of that level's counts over every item in the response. For example, two items with sales
     * manager counts "3" and "4" give that slice a value of 7. Null counts add nothing, and a
     * non-numeric count makes Long.parseLong throw NumberFormatException.
     */
    private String echartPie(List<ReportOrderInfoEntity> reportOrderInfoEntities) {
        String[] legend = new String[]{"无审批", "销售经理", "经销店总经理", "项目组可变总监", "项目组总经理", "品牌可变总监", "品牌总经理", "集团审批 "};
        // The accumulators are boxed Longs that start at 0. Each += unboxes, adds and reboxes the
        // value.
        Long number = 0L;
        Long salesManagerSum = 0L;
        Long distributionShopSum = 0L;
        Long projectTeamSum = 0L;
        Long brandSum = 0L;
        Long projectTeamChangeSum = 0L;
        Long brandChangeSum = 0L;
        Long groupChangeSum = 0L;
        OptionEntity options = new OptionEntity();
        TitleEntity title = new TitleEntity();
        title.setLeft("center");
        title.setText("审批占比分布图");
        // The month is not checked here, so an item whose month the bar chart skips, such as "13",
        // still counts toward these totals.
        for (ReportOrderInfoEntity item : reportOrderInfoEntities) {
            if (item.getNoApprovalRequiredNumber() != null)
                number += Long.parseLong(item.getNoApprovalRequiredNumber());
            if (item.getSalesManagerNumber() != null)
                salesManagerSum += Long.parseLong(item.getSalesManagerNumber());
            if (item.getDistributionsShopNumber() != null)
                distributionShopSum += Long.parseLong(item.getDistributionsShopNumber());
            if (item.getProjectTeamNumber() != null)
                projectTeamSum += Long.parseLong(item.getProjectTeamNumber());
            if (item.getBrandNumber() != null)
                brandSum += Long.parseLong(item.getBrandNumber());
            if (item.getProjectTeamChangeNumber() != null)
                projectTeamChangeSum += Long.parseLong(item.getProjectTeamChangeNumber());
            if (item.getBrandChangeNumber() != null)
                brandChangeSum += Long.parseLong(item.getBrandChangeNumber());
            if (item.getGroupChangeNumber() != null)
                groupChangeSum += Long.parseLong(item.getGroupChangeNumber());
        }
        ToolTipEntity tooltip = new ToolTipEntity();
        // In an ECharts pie tooltip template, {a} is the series name, {b} the slice name, {c} its
        // value and {d} its share as a percentage.
        tooltip.setFormatter("{a} <br/>{b} : {c} ({d}%)");
        LegendEntity legendData = new LegendEntity();
        // The legend is left-aligned, laid out horizontally and pinned to the bottom. As a scroll
        // legend, it pages its entries when they overflow.
        legendData.setLeft("left");
        legendData.setOrient("horizontal");
        legendData.setData(legend);
        legendData.setBottom("bottom");
        legendData.setType("scroll");
        SeriesItemEntity series = new SeriesItemEntity();
        // The pie is centred in the chart area. Its percentage radius scales with the container
        // size.
        series.setCenter(new String[]{"50%", "50%"});
        series.setName("审批占比分布");
        series.setRadius("55%");
        series.setType("pie");
        // When a slice is hovered or otherwise emphasized, ECharts draws a shadow with 10 units of
        // blur and no horizontal offset.
        ItemStyleEntity emItemStyle = new ItemStyleEntity();
        emItemStyle.setShadowBlur(10);
        emItemStyle.setShadowOffsetX(0);
        emItemStyle.setShadowColor("rgba(0, 0, 0, 0.5)");
        EmphasisEntity emphasis = new EmphasisEntity();
        emphasis.setItemStyle(emItemStyle);
        series.setEmphasis(emphasis);
        // Each slice name must match a legend entry for the legend to toggle that slice. Values
        // are passed as the boxed sums.
        SeriesDataEntity data1 = createEntity("无审批", number);
        SeriesDataEntity data2 = createEntity("销售经理", salesManagerSum);
        SeriesDataEntity data3 = createEntity("经销店总经理", distributionShopSum);
        SeriesDataEntity data5 = createEntity("项目组可变总监", projectTeamChangeSum);
        SeriesDataEntity data4 = createEntity("项目组总经理", projectTeamSum);
        SeriesDataEntity data7 = createEntity("品牌可变总监", brandChangeSum);
        SeriesDataEntity data6 = createEntity("品牌总经理", brandSum);
        SeriesDataEntity data8 = createEntity("集团审批", groupChangeSum);
        // The slice order follows the legend order, as in echartBar, not the numeric suffixes of
        // the data variables.
        series.setData(new SeriesDataEntity[]{data1, data2, data3, data5, data4, data7, data6, data8});
        options.setLegend(legendData);
        options.setSeries(new SeriesItemEntity[]{series});
        options.setTitle(title);
        options.setTooltip(tooltip);
        // The option is serialized twice, once for the log line and once for the returned string.
        Log.e("看看", GsonUtil.objectToString(options));
        return GsonUtil.objectToString(options);
    }

    /**
     * Wraps one pie slice. The value parameter is an Object, so the boxed Long sums pass straight
     * through.
     */
    public SeriesDataEntity createEntity(String name, Object value) {
        SeriesDataEntity data = new SeriesDataEntity();
        data.setValue(value);
        data.setName(name);
        return data;
    }

    /**
     * Fetches the series list for the given brand code. On success it enables the series selector,
     * appends the results to carTrainList and carTrainNameList, and builds the series dialog. Both
     * callers clear those lists first, because this method only appends.
     */
    public void getCarTrain(String brand_code) {
        HashMap trainMap = new HashMap<>();
        trainMap.put("dataType", "0");
        trainMap.put("brandAnotherCode", brand_code);
        loading.show();
        loader.seriesList(trainMap).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                loading.dismiss();
                carTrainSelect.setEnabled(true);
                carTrainList.addAll(itemEntities);
                for (ItemEntity entity : itemEntities) {
                    carTrainNameList.add(entity.getName());
                }
                // Picking a series stores its code and clears the model and specification
                // selections and lists. Models are then fetched for that series, and the
                // specification selector waits for a model.
                IsLoanDialog.ItemClick test = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int position) {
                        carTrainSelect.setText(list.get(position));
                        // carTrainCode must be set here. getSpecification reads this field later
                        // and sends it as the series filter.
                        carTrainCode = carTrainList.get(position).getCode();
                        carTypeList.clear();
                        carTypeNameList.clear();
                        carTypeCode = "";
                        carTypeSelect.setText("");
                        carTypeSelect.setEnabled(false);
                        specificationCode = "";
                        specificationSelect.setText("");
                        specificationSelect.setEnabled(false);
                        getCarType(carTrainList.get(position).getCode());
                        carTrainDialog.dismiss();
                    }
                };
                carTrainDialog = new IsLoanDialog(ApproveWarnActivity.this, carTrainNameList, test, "车系");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the loading dialog closes and the error is logged. The series
                // selector stays disabled, or, after a brand change, stays disabled with empty
                // lists.
                loading.dismiss();
                Log.e("getCarTrainError", "seriesList failed", throwable);
            }
        });
    }

    /**
     * Fetches stores for a brand. Despite its parameter name, both callers pass the brand name,
     * which is sent as supOrgName. On success it enables the store selector, appends the names and
     * entities at matching positions, and builds the store dialog.
     */
    private void getStoreList(String brand_code) {
        HashMap storeMap = new HashMap<>();
        storeMap.put("dataType", "0");
        storeMap.put("supOrgName", brand_code);
        loading.show();
        loader.queryStore(storeMap).subscribe(new Consumer<List<ManageOrgInfoEntity>>() {
            @Override
            public void accept(List<ManageOrgInfoEntity> manageOrgInfoEntities) throws Throwable {
                loading.dismiss();
                storeSelect.setEnabled(true);
                for (ManageOrgInfoEntity entity : manageOrgInfoEntities) {
                    storeNameList.add(entity.getOrgName());
                }
                storeList.addAll(manageOrgInfoEntities);
                IsLoanDialog.ItemClick orgClick = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int position) {
                        storeSelect.setText(list.get(position));
                        // The store code comes from the entity at the dialog position. Choosing a
                        // store does not reset or fetch anything else.
                        storeCode = storeList.get(position).getOrgCode();
                        storeDialog.dismiss();
                    }
                };
                storeDialog = new IsLoanDialog(ApproveWarnActivity.this, storeNameList, orgClick, "经销店");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e("getStoreListErrorInfo", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Handles all taps on the filter panel. The clear buttons reset one level and every level
     * below it. The selectors open their dialogs, search reruns the query, the fold button toggles
     * the optional rows, and the year field opens the year dialog. None of the clear buttons
     * reruns the query; the charts change only on search.
     */
    @OnClick({R.id.del_btn1, R.id.del_btn2, R.id.del_btn3, R.id.del_btn4, R.id.brand_sel, R.id.car_train_select, R.id.car_model_select, R.id.specification_code_select, R.id.store_select, R.id.search, R.id.flod_btn, R.id.year_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the series and everything below it. carTrainSelect stays enabled, so a series
            // can be picked again from the existing dialog. The model and specification selectors
            // are disabled until a new series loads fresh lists.
            case R.id.del_btn1:
                carTrainSelect.setText("");
                carTrainCode = "";
                carTypeSelect.setText("");
                carTypeCode = "";
                specificationSelect.setText("");
                specificationCode = "";
                carTypeSelect.setEnabled(false);
                specificationSelect.setEnabled(false);
                break;
            // Clears the model and specification. carTypeSelect stays enabled with its old list,
            // so another model can be picked straight away.
            case R.id.del_btn2:
                carTypeCode = "";
                carTypeSelect.setText("");
                specificationSelect.setText("");
                specificationCode = "";
                specificationSelect.setEnabled(false);
                break;
            // Clears only the specification. Its selector stays enabled with the current model's
            // list.
            case R.id.del_btn3:
                specificationCode = "";
                specificationSelect.setText("");
                break;
            // Clears only the store. The store list and dialog are kept, so the store selector
            // still works.
            case R.id.del_btn4:
                storeSelect.setText("");
                storeCode = "";
                break;
            case R.id.brand_sel:
                // The dialog is set here, because brandSelect is enabled only in the brand success
                // callback, which also assigns the dialog. The same holds for the other selectors
                // below.
                brandDialog.show();
                break;
            case R.id.car_train_select:
                carTrainDialog.show();
                break;
            case R.id.car_model_select:
                Log.e("你大爷", "你大爷");
                carTypeDialog.show();
                break;
            case R.id.specification_code_select:
                specificationDialog.show();
                break;
            case R.id.store_select:
                storeDialog.show();
                break;
            case R.id.search:
                // Runs the query with the current codes and year, then collapses the optional
                // filter rows. The charts are replaced only if the request succeeds.
                queryApproveWarnData();
                carTrainLinear.setVisibility(View.GONE);
                carTypeLinear.setVisibility(View.GONE);
                specificationLinear.setVisibility(View.GONE);
                storeLinear.setVisibility(View.GONE);
                yearLinear.setVisibility(View.GONE);
                break;
            case R.id.flod_btn:
                // isHidden starts as true, so the first press shows the series, model,
                // specification, store and year rows and sets the down arrow image. The next press
                // hides the rows again and sets the up arrow image.
                if (isHidden) {
                    isHidden = false;
                    carTrainLinear.setVisibility(View.VISIBLE);
                    carTypeLinear.setVisibility(View.VISIBLE);
                    specificationLinear.setVisibility(View.VISIBLE);
                    storeLinear.setVisibility(View.VISIBLE);
                    yearLinear.setVisibility(View.VISIBLE);
                    flodImg.setImageResource(R.mipmap.down);
                } else {
                    isHidden = true;
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationLinear.setVisibility(View.GONE);
                    storeLinear.setVisibility(View.GONE);
                    yearLinear.setVisibility(View.GONE);
                    flodImg.setImageResource(R.mipmap.up);
                }
                break;
            case R.id.year_select:
                yearDialog.show();
                break;
        }
    }

    /**
     * Fetches models for the given series code, using the brandCode field as the brand filter. On
     * success it enables the model selector, appends names and entities at matching positions, and
     * builds the model dialog. The series handler clears both model lists before calling this.
     */
    private void getCarType(String type_code) {
        HashMap typeMap = new HashMap<>();
        typeMap.put("dataType", "0");
        typeMap.put("brandAnotherCode", brandCode);
        typeMap.put("brandCode", type_code);
        loading.show();
        loader.modelList(typeMap).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                loading.dismiss();
                carTypeSelect.setEnabled(true);
                for (ItemEntity entity : itemEntities) {
                    carTypeNameList.add(entity.getName());
                }
                carTypeList.addAll(itemEntities);
                IsLoanDialog.ItemClick test = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int position) {
                        // The code and the label are read from the same index of carTypeList and
                        // carTypeNameList, so they stay in step as long as both lists were filled
                        // together.
                        carTypeCode = carTypeList.get(position).getCode();
                        carTypeSelect.setText(carTypeNameList.get(position));
                        specificationNameList.clear();
                        specificationList.clear();
                        specificationSelect.setEnabled(false);
                        specificationCode = "";
                        // The specification lists are emptied above before this call, because
                        // getSpecification appends. The model code is passed as an argument, while
                        // the brand and series filters are read from fields.
                        getSpecification(carTypeList.get(position).getCode());
                        carTypeDialog.dismiss();
                    }
                };
                carTypeDialog = new IsLoanDialog(ApproveWarnActivity.this, carTypeNameList, test, "车型");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e("error", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Fetches specifications for a model. It sends brandCode and carTrainCode from the fields
     * together with the given model code, so both fields must already hold the current selection.
     * On success it enables the specification selector, appends names and entities together, and
     * builds the dialog.
     */
    private void getSpecification(String typeCode) {
        HashMap specificationMap = new HashMap<>();
        specificationMap.put("dataType", "0");
        specificationMap.put("brandAnotherCode", brandCode);
        specificationMap.put("brandCode", carTrainCode);
        specificationMap.put("modelCode", typeCode);
        loading.show();
        loader.specificationList(specificationMap).subscribe(new Consumer<List<ItemEntity>>() {
            @Override
            public void accept(List<ItemEntity> itemEntities) throws Throwable {
                loading.dismiss();
                specificationSelect.setEnabled(true);
                for (ItemEntity entity : itemEntities) {
                    specificationNameList.add(entity.getName());
                }
                specificationList.addAll(itemEntities);
                IsLoanDialog.ItemClick specificationClick = new IsLoanDialog.ItemClick() {
                    @Override
                    public void onItemClick(List<String> list, int position) {
                        // The last level of the chain: picking a specification only stores its
                        // code and label and triggers no further fetch.
                        specificationCode = specificationList.get(position).getCode();
                        specificationSelect.setText(specificationNameList.get(position));
                        specificationDialog.dismiss();
                    }
                };
                specificationDialog = new IsLoanDialog(ApproveWarnActivity.this, specificationNameList, specificationClick, "规格型号");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the loading dialog closes and the error message is logged. The
                // specification selector stays disabled, because the model handler disabled it
                // before this fetch.
                loading.dismiss();
                Log.e("look", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
