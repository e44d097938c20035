/*
 * Shows a year of report figures for one metric: three captions with their values, and up to two
 * bar charts drawn inside a bundled HTML page. onCreateView reads the report and the metric type
 * from the fragment arguments, shows a loading dialog, loads the same page into both web views,
 * and attaches clients. Each client's onPageFinished builds chart JSON with barLoadData or
 * barLoadData2 and passes it to the page's echart function. Those builders sort the report's
 * monthly list into twelve month slots, track the largest value for the y-axis maximum, and
 * dismiss the loading dialog. The field type steers every branch, and onCreateView must set
 * reportOrderInfoEntity and dialog before either builder runs.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.BuildConfig;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.AxisLabelEntity;
import com.dalnofen.vehiclesales.data.entity.AxisPointerEntity;
import com.dalnofen.vehiclesales.data.entity.CrossStyleEntity;
import com.dalnofen.vehiclesales.data.entity.DataViewEntity;
import com.dalnofen.vehiclesales.data.entity.EmphasisEntity;
import com.dalnofen.vehiclesales.data.entity.FeatureEntity;
import com.dalnofen.vehiclesales.data.entity.ItemStyleEntity;
import com.dalnofen.vehiclesales.data.entity.LegendEntity;
import com.dalnofen.vehiclesales.data.entity.MagicTypeEntity;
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
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Report screen for one metric. The value of type picks both the headline numbers and the charts
 * drawn: 0 volume, 1 amount, 2 discount, 3 premium. The data comes only from the arguments the
 * two-argument constructor sets, so it is still there when the fragment is recreated.
 */
@Deprecated
public class FragmentSalesVolumeAnslysis extends BaseFragment {
    /**
     * Log tag for the load-finished and load-failed messages from both web view clients.
     */
    private final static  String TAG="FragmentSalesVolumeAnslysisTag";
    /**
     * Totals feed the three headline values, and getReportOrderInfoList() gives the monthly
     * entries for the charts; onCreateView reads it back from the arguments.
     */
    private ReportOrderInfoEntity reportOrderInfoEntity;
    /**
     * Assigned only inside startDownload, from the activity's download system service.
     */
    private DownloadManager downloadManager;
    /**
     * Read from the arguments in onCreateView. Any value outside 0 to 3 leaves the captions, chart
     * titles and series names unset.
     */
    private int type;//0 销售量  1 销售额 2 折扣额 3 溢价额
    /**
     * Created and shown in onCreateView and dismissed at the end of barLoadData and barLoadData2.
     * It stays up until a page has finished loading and its chart JSON has been built; a load
     * error only logs and does not close it.
     */
    private Dialog dialog;
    /**
     * Holds the single-series turnover chart from barLoadData2. It gets a client that injects a
     * chart only for types 0 and 1.
     */
    @BindView(R.id.report_webview)
    WebView webView;
    /**
     * Holds the two-series comparison chart from barLoadData; its client is attached for every
     * type.
     */
    @BindView(R.id.report_webview1)
    WebView webView1;
    /**
     * Value under type1: the yearly total for the chosen metric, with its unit suffix.
     */
    @BindView(R.id.year_sale_num)
    TextView yearSaleNum;
    /**
     * Value under type2: the comparison total for the chosen metric, formatted like yearSaleNum.
     */
    @BindView(R.id.same_num)
    TextView sameNum;
    /**
     * Value under type3: the growth rate, rounded to two decimals and followed by a percent sign.
     */
    @BindView(R.id.smae_rate)
    TextView sameRate;
    /**
     * Made visible only for types 0 and 1, the same cases in which webView gets its chart client.
     */
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    /**
     * Caption for yearSaleNum, set per type in onCreateView.
     */
    @BindView(R.id.type1)
    TextView type1;
    /**
     * Caption for sameNum, set per type in onCreateView.
     */
    @BindView(R.id.type2)
    TextView type2;
    /**
     * Caption for sameRate; every type sets the same growth-rate text.
     */
    @BindView(R.id.type3)
    TextView type3;

    /**
     * Steps run in a fixed order. The arguments are read first because every later branch uses
     * type and the report. Views are bound before any of them is touched. The dialog is created
     * before the clients are attached, so the chart builders they call always find a dialog to
     * dismiss.
     */
    @Override
    protected View onCreateView() {
        // getArguments() returns null unless the two-argument constructor has run, and the keys
        // here must match the ones that constructor writes.
        reportOrderInfoEntity = (ReportOrderInfoEntity) getArguments().getSerializable("reportOrderInfoEntity");
        type = getArguments().getInt("type");
        // Inflated with no parent, so the layout root's own layout parameters are not applied at
        // this point.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_info, null);
        // Binding must happen before any @BindView field is used; every view touched below is
        // bound here.
        ButterKnife.bind(this, view);
        dialog= CustomDialogUtil.createLoading(getActivity());
        dialog.show();
        // Both views load the same bundled page. Which chart each one shows depends only on the
        // builder its client calls once the page has loaded.
        webView.loadUrl("file:///android_asset/zs.html");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on, because the chart data reaches the page only through a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView1.loadUrl("file:///android_asset/zs.html");
        webView1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.getSettings().setDomStorageEnabled(true);
        // The cache mode is set on webView only; webView1 keeps its default mode.
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Turns on debugging for every web view in the process, and only in debug builds.
        if (BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Clears the caches and histories of both views after their page loads have been
        // requested.
        webView.clearCache(true);
        webView.clearHistory();
        webView1.clearCache(true);
        webView1.clearHistory();
        // Types 0 and 1 get the extra turnover chart. For types 2 and 3 the container is hidden
        // and webView gets no client, so nothing is injected into its page.
        if(type==0||type==1) {
            llChart.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Failures are only logged: the loading dialog stays up and no chart is drawn.
                    Log.e("err", "onReceivedError:"+error.getDescription()+" url:"+request.getUrl());
                    Log.d(TAG, "onReceivedError: webView加载失败");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The JSON is placed between single quotes in a javascript: URL, so the page's
                    // echart function receives it as one string argument. barLoadData2 also
                    // dismisses the loading dialog as a side effect.
                    view.loadUrl("javascript:echart('" + barLoadData2() + "')");
                    Log.d(TAG, "onPageFinished: webView加载完成");
                    super.onPageFinished(view, url);
                }

            });
        }else{
            llChart.setVisibility(View.GONE);
        }

        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("err", "onReceivedError:"+error.getDescription()+" url:"+request.getUrl());
                Log.d(TAG, "onReceivedError: webView1加载失败");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // barLoadData runs once for the script and once more for the log line. Each call
                // rebuilds the whole option and dismisses the dialog again.
                String bar="javascript:echart('" +barLoadData() + "')";
                Log.e("bardata",barLoadData());
                view.loadUrl(bar);
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished: webView1加载完成");
            }

        });

        // Each branch sets the three captions and then the three values. A null field falls back
        // to zero text instead of formatted figures.
        if (type == 0) {
            type1.setText("年度销售量");
            type2.setText("同比销售量");
            type3.setText("同比增长率");
            if(reportOrderInfoEntity.getTotalSales()!=null) {
                // The volume is shown through its own toString() plus the vehicle unit, with no
                // rounding or thousands grouping.
                yearSaleNum.setText(reportOrderInfoEntity.getTotalSales().toString() + "辆");
            }else{
                yearSaleNum.setText("0"+"辆");
            }
            if(reportOrderInfoEntity.getYearOnYearSales()!=null){
                sameNum.setText(reportOrderInfoEntity.getYearOnYearSales().toString()+"辆");
            }else{
                sameNum.setText("0"+"辆");
            }
            if(reportOrderInfoEntity.getSalesGrowthRate()!=null){
                // setScale(2, HALF_UP) rounds the rate: 12.345 becomes 12.35 and 7 becomes 7.00,
                // shown as 12.35% and 7.00%.
                sameRate.setText(reportOrderInfoEntity.getSalesGrowthRate().setScale(2 , BigDecimal.ROUND_HALF_UP).toString()+"%");
            }else{
                sameRate.setText("0"+"%");
            }
        } else if (type == 1) {
            type1.setText("年度销售额");
            type2.setText("同比销售额");
            type3.setText("同比增长率");
            if(reportOrderInfoEntity.getSalesAmount()!=null) {
                /** 获得数字格式对象，并设定小数点后保留两位 */
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                // Dividing by 10000 converts to units of ten thousand. The quotient always
                // terminates, since 10000 has only the factors 2 and 5, so divide needs no
                // rounding mode. For example, 123456789 becomes 12345.6789, rounds half up to
                // 12345.68, and the pattern shows it as ￥12,345.68万.
                String result =reportOrderInfoEntity.getSalesAmount().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                // The rounded text is parsed back into a BigDecimal for the grouping pattern. It
                // already has two decimals, so the pattern's own rounding has nothing left to
                // change.
                BigDecimal bd = new BigDecimal(result);
                yearSaleNum.setText("￥"+decimalFormat.format(bd)+"万");
            }else{
                // A null amount shows a bare 0 between the currency sign and the unit, not 0.00.
                yearSaleNum.setText("￥"+0+"万");
            }
            if(reportOrderInfoEntity.getYearOnYearSalesAmount()!=null) {
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                // Same conversion as the yearly amount: divide by 10000, round half up to two
                // places, then group the thousands.
                String result = reportOrderInfoEntity.getYearOnYearSalesAmount().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                BigDecimal bd = new BigDecimal(result);
                sameNum.setText("￥"+decimalFormat.format(bd)+"万");
            }else{
                sameNum.setText("￥"+0+"万");
            }

            if(reportOrderInfoEntity.getGrowthRateOfSalesAmount()!=null) {
                // Rounded half up to two decimals, the same way as the volume growth rate.
                sameRate.setText(reportOrderInfoEntity.getGrowthRateOfSalesAmount().setScale(2 , BigDecimal.ROUND_HALF_UP).toString()+"%");
            }else{
                sameRate.setText("0"+"%");
            }
        }else if (type == 2) {
            type1.setText("年度折扣额");
            type2.setText("同比折扣额");
            type3.setText("同比增长率");
            // Discount figures go through the same ten-thousand conversion and two-decimal
            // grouping as the amount branch.
            if(reportOrderInfoEntity.getDiscountAmount()!=null) {
             /* 获得数字格式对象，并设定小数点后保留两位 */
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                String result = reportOrderInfoEntity.getDiscountAmount().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                BigDecimal bd = new BigDecimal(result);
                yearSaleNum.setText("￥" + decimalFormat.format(bd) + "万");
            }else{
                yearSaleNum.setText("￥"+0+"万");
            }
            if(reportOrderInfoEntity.getYearOnYearDiscount()!=null) {
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                String result = reportOrderInfoEntity.getYearOnYearDiscount().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                BigDecimal bd = new BigDecimal(result);
                sameNum.setText("￥" + decimalFormat.format(bd) + "万");
            }else{
                sameNum.setText("￥"+0);
            }

            if(reportOrderInfoEntity.getDiscountGrowthRate()!=null) {
                sameRate.setText(reportOrderInfoEntity.getDiscountGrowthRate().setScale(2 , BigDecimal.ROUND_HALF_UP).toString()+"%");
            }else{
                sameRate.setText("0"+"%");
            }
        }else if (type == 3) {
            type1.setText("年度溢价额");
            type2.setText("同比溢价额");
            type3.setText("同比增长率");
            // Premium figures use the same ten-thousand conversion and formatting as the amount
            // and discount branches.
            if(reportOrderInfoEntity.getDremiumAmount()!=null) {
              /* 获得数字格式对象，并设定小数点后保留两位 */
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                String result = reportOrderInfoEntity.getDremiumAmount().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                BigDecimal bd = new BigDecimal(result);
                yearSaleNum.setText("￥" + decimalFormat.format(bd) + "万");
            }else {
                yearSaleNum.setText("￥"+0);
            }
            if(reportOrderInfoEntity.getYearOnYearDdemium()!=null) {
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                String result = reportOrderInfoEntity.getYearOnYearDdemium().divide(new BigDecimal(10000)).setScale(2 , BigDecimal.ROUND_HALF_UP).toString();
                BigDecimal bd = new BigDecimal(result);
                sameNum.setText("￥" + decimalFormat.format(bd) + "万");
            }else {
                sameNum.setText("￥"+0);
            }
            if(reportOrderInfoEntity.getDremiumGrowthRate()!=null) {
                sameRate.setText(reportOrderInfoEntity.getDremiumGrowthRate().setScale(2 , BigDecimal.ROUND_HALF_UP).toString()+"%");
            }else{
                sameRate.setText("0"+"%");
            }
        }

        return view;
    }

    /**
     * Builds a twelve-slice pie option as JSON. Every slot starts as a month name with value 0.
     * Entry i of the monthly list then replaces slot i, taking its slice name from the entry's
     * month field and its value from the field that matches type. Slots beyond the list's length
     * keep their zero placeholders.
     */
    @Deprecated
    public String pieLoadData(){
        // Legend labels in calendar order, one per placeholder slice built below.
        String monthArray[] = new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
        OptionEntity option = new OptionEntity();
        TitleEntity title = new TitleEntity();
        title.setLeft("center");
        // Title text per type; no title text is set for any other value.
        if (type == 0) {
            title.setText("销售量分析图");
        } else if (type == 1) {
            title.setText("销售额分析图");
        } else if (type == 2) {
            title.setText("折扣额分析图");
        } else if (type == 3) {
            title.setText("溢价额分析图");
        }

        ToolTipEntity toolTip = new ToolTipEntity();

        LegendEntity legend = new LegendEntity();
        legend.setLeft("left");
        legend.setOrient("horizontal");
        legend.setData(monthArray);
        legend.setBottom("bottom");
        legend.setType("scroll");

        SeriesItemEntity seriesItem = new SeriesItemEntity();
        // Centers the pie in the chart area and sets its radius to 55 percent.
        seriesItem.setCenter(new String[]{"50%", "50%"});
        if (type == 0) {
            seriesItem.setName("销售量分析");
        } else if (type == 1) {
            seriesItem.setName("销售额分析");
        } else if (type == 2) {
            seriesItem.setName("折扣额分析");
        } else if (type == 3) {
            seriesItem.setName("溢价额分析");
        }
        seriesItem.setRadius("55%");
        seriesItem.setType("pie");
        // Emphasis style: a shadow with blur 10, no horizontal offset and a translucent black
        // color.
        ItemStyleEntity itemStyle = new ItemStyleEntity();
        itemStyle.setShadowBlur(10);
        itemStyle.setShadowOffsetX(0);
        itemStyle.setShadowColor("rgba(0, 0, 0, 0.5)");
        EmphasisEntity emphasis = new EmphasisEntity();
        emphasis.setItemStyle(itemStyle);
        seriesItem.setEmphasis(emphasis);

        // Twelve zero placeholders, so a month without an entry still shows as a named slice.
        SeriesDataEntity[] data = new SeriesDataEntity[12];
        data[0] = createEntity("一月", 0);
        data[1] = createEntity("二月", 0);
        data[2] = createEntity("三月", 0);
        data[3] = createEntity("四月", 0);
        data[4] = createEntity("五月", 0);
        data[5] = createEntity("六月", 0);
        data[6] = createEntity("七月", 0);
        data[7] = createEntity("八月", 0);
        data[8] = createEntity("九月", 0);
        data[9] = createEntity("十月", 0);
        data[10] = createEntity("十一月", 0);
        data[11] = createEntity("十二月", 0);

        for (int i = 0; i < reportOrderInfoEntity.getReportOrderInfoList().size(); i++) {
            // This local variable hides the field; this.reportOrderInfoEntity still refers to the
            // whole report.
            ReportOrderInfoEntity reportOrderInfoEntity = this.reportOrderInfoEntity.getReportOrderInfoList().get(i);
            SeriesDataEntity s = new SeriesDataEntity();
            // Month text outside "1" to "12" matches no case and leaves the slice name unset.
            switch (reportOrderInfoEntity.getMonth()){
                case "1":
                    s.setName("一月");
                    break;
                case "2":
                    s.setName("二月");
                    break;
                case "3":
                    s.setName("三月");
                    break;
                case "4":
                    s.setName("四月");
                    break;
                case "5":
                    s.setName("五月");
                    break;
                case "6":
                    s.setName("六月");
                    break;
                case "7":
                    s.setName("七月");
                    break;
                case "8":
                    s.setName("八月");
                    break;
                case "9":
                    s.setName("九月");
                    break;
                case "10":
                    s.setName("十月");
                    break;
                case "11":
                    s.setName("十一月");
                    break;
                case "12":
                    s.setName("十二月");
                    break;
            }
            // Volume for type 0, amount for 1, premium for 3, discount for 2; a null value becomes
            // 0. Unlike the bar builders, raw values are used with no ten-thousand conversion.
            if (type == 0) {
                if(reportOrderInfoEntity.getSalesVolumeThisMonth()!=null) {
                    s.setValue(reportOrderInfoEntity.getSalesVolumeThisMonth());
                }else{
                    s.setValue(0);
                }
            } else if (type == 1) {
                if(reportOrderInfoEntity.getSalesAmountOfThisMonth()!=null) {
                    s.setValue(reportOrderInfoEntity.getSalesAmountOfThisMonth());
                }else{
                    s.setValue(0);
                }
            } else if (type == 3) {
                if(reportOrderInfoEntity.getDremiumAmountOfThisMonth()!=null) {
                    s.setValue(reportOrderInfoEntity.getDremiumAmountOfThisMonth());
                }else{
                    s.setValue(0);
                }

            } else if (type == 2) {
                if(reportOrderInfoEntity.getDiscountAmountOfThisMonth()!=null) {
                    s.setValue(reportOrderInfoEntity.getDiscountAmountOfThisMonth());
                }else{
                    s.setValue(0);
                }
            }
            data[i] = s;
        }

        seriesItem.setData(data);
        option.setLegend(legend);
        option.setSeries(new SeriesItemEntity[]{seriesItem});
        option.setTitle(title);
        option.setTooltip(toolTip);
        // The option is serialized once for the log and again for the return value.
        Log.e("看看", GsonUtil.objectToString(option));
        return GsonUtil.objectToString(option);
    }
    /**
     * Builds a single-series bar chart of monthly turnover for types 0 and 1. Slots are indexed by
     * month number minus one. Type 0 stores whole counts and type 1 stores amounts in
     * ten-thousands, rounded half up to two places. ymax becomes the y-axis maximum, so the
     * tallest bar reaches the top; with no data it stays 0. Other types fill nothing and set no
     * title, legend or series name.
     */
    public String barLoadData2(){
        //每月数据，没有数据，y值=0
        Object[] month = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        // Running maximum of the plotted values; it starts at 0, so negative values never raise
        // it.
        Double ymax=new Double(0.00);
        // A null list leaves all twelve slots at 0.0 and ymax at 0.
        if (reportOrderInfoEntity.getReportOrderInfoList()!= null) {
            for (int i = 0; i < reportOrderInfoEntity.getReportOrderInfoList().size(); i++) {
                ReportOrderInfoEntity reportOrderInfoEntity=this.reportOrderInfoEntity.getReportOrderInfoList().get(i);
                if(type==0){
                        // The count is truncated to a long before the comparison, but the maximum
                        // stores the full doubleValue. A null monthly value is skipped and
                        // plots as 0.
                        if(reportOrderInfoEntity.getTurnoverVolumeThisMonth()==null) continue;
                        if(reportOrderInfoEntity.getTurnoverVolumeThisMonth().longValue()>ymax){
                            ymax=reportOrderInfoEntity.getTurnoverVolumeThisMonth().doubleValue();
                        }
                        // The month text must parse to a number from 1 to 12: "3" goes to slot 2.
                        // Any other text throws. A later entry for the same month overwrites an
                        // earlier one.
                        month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getTurnoverVolumeThisMonth().longValue();
                } else if(type==1){
                    //成交额
                        if(reportOrderInfoEntity.getTurnoverAmountThisMonth()==null) continue;
                        // The same conversion feeds the comparison, the new maximum and the stored
                        // slot: 2,345,678 becomes 234.5678, which rounds to 234.57.
                        if(reportOrderInfoEntity.getTurnoverAmountThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                            ymax=reportOrderInfoEntity.getTurnoverAmountThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getTurnoverAmountThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }

        OptionEntity option = new OptionEntity();

        // Centered title for types 0 and 1 only.
        TitleEntity title = new TitleEntity();
        title.setLeft("center");
        if (type == 0) {
            title.setText("成交量分析图");
        } else if (type == 1) {
            title.setText("成交额分析图");
        }
        option.setTitle(title);

        ToolTipEntity toolTip = new ToolTipEntity();
        // An axis trigger makes the tooltip cover the whole hovered month rather than a single
        // bar.
        toolTip.setTrigger("axis");

        AxisPointerEntity Indicator=new AxisPointerEntity();
        CrossStyleEntity color=new CrossStyleEntity();
        color.setColor("#999");
        Indicator.setCrossStyle(color);
        Indicator.setType("cross");

        // Toolbox: save-as-image and restore are hidden, a read-only data view is shown, and the
        // chart-type switcher offers only bar.
        ToolBoxEntity toolBox=new ToolBoxEntity();
        FeatureEntity feature=new FeatureEntity();
        SaveAsImageEntity saveAsImage=new SaveAsImageEntity();
        saveAsImage.setShow(false);
        DataViewEntity dataView=new DataViewEntity();
        dataView.setShow(true);
        dataView.setReadOnly(true);
        MagicTypeEntity magicType=new MagicTypeEntity();
        String[] chartType=new String[1];
        chartType[0]="bar";
        magicType.setType(chartType);
        magicType.setShow(true);
        RestoreEntity restore=new RestoreEntity();
        restore.setShow(false);
        feature.setSaveAsImage(saveAsImage);
        feature.setRestore(restore);
        feature.setMagicType(magicType);
        feature.setDataview(dataView);
        toolBox.setFeature(feature);

        LegendEntity legend = new LegendEntity();
        // The legend entry repeats the series name set further down for the same type.
        if(this.type==0) {
            legend.setData(new String[]{"成交量"});
        }
        if(this.type==1) {
            legend.setData(new String[]{"成交额"});
        }
        legend.setBottom("bottom");
        legend.setType("scroll");

        xAxisItemEntity xAxis = new xAxisItemEntity();
        xAxis.setType("category");

        AxisPointerEntity axisPointer=new AxisPointerEntity();
        axisPointer.setType("shadow");
        xAxis.setAxisPointer(axisPointer);

        // The category names are in calendar order, matching slot i of month at index i.
        xAxis.setData(new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"});

        AxisLabelEntity xAxislabel = new AxisLabelEntity();
        xAxislabel.setInterval(0);
        xAxislabel.setRotate(45);

        xAxis.setAxisLabel(xAxislabel);

        // Spans 0 to ymax. Type 1 names the axis in ten-thousands of yuan; type 0 leaves the name
        // empty because counts have no currency unit.
        yAxisEntity yAxis = new yAxisEntity();
        yAxis.setMin(0);
        yAxis.setMax(ymax);

        if(type ==0){
            yAxis.setName("");
        }else if(type ==1){
            yAxis.setName("万元");
        }
        yAxis.setType("value");
        AxisLabelEntity axisLabel = new AxisLabelEntity();
        // The {value} template prints the raw tick value. Type 1 also shrinks the label font to 7.
        axisLabel.setFormatter("{value}");
        axisLabel.setRotate(45);

        AxisLabelEntity.TextStyle textStyle=new AxisLabelEntity.TextStyle();
        if(type ==1) {
            textStyle.setFontSize(7);
            axisLabel.setTextStyle(textStyle);
        }
        axisLabel.setInterval("0");
        yAxis.setAxisLabel(axisLabel);

        SeriesItemEntity seriesItem = new SeriesItemEntity();
        seriesItem.setType("bar");
        if (type == 0) {
            seriesItem.setName("成交量");
        } else if(type == 1){
            seriesItem.setName("成交额");
        }

        // The twelve slots go in month order, lined up with the x-axis names.
        seriesItem.setData(month);

        yAxisEntity[] yAxisEntities = new yAxisEntity[]{yAxis};
        xAxisItemEntity[] xAxisItemEntities = new xAxisItemEntity[]{xAxis};
        option.setyAxis(yAxisEntities);
        option.setxAxis(xAxisItemEntities);
        option.setToolbox(toolBox);
        option.setSeries(new SeriesItemEntity[]{seriesItem});
        option.setLegend(legend);
        option.setTooltip(toolTip);
        // Closes the loading dialog once the JSON is built, before the caller injects it into the
        // page.
        dialog.dismiss();
        return GsonUtil.objectToString(option);
    }
    /**
     * Builds a two-series bar chart for any type. month takes each entry's ...ThisMonth field and
     * monthLast takes its ...LastMonth field for the same metric. Type 0 stores whole counts;
     * types 1 to 3 divide by 10000 and round half up to two places. Both series feed one ymax:
     * this month 1,500,000 becomes 150.00 and last month 2,345,678 becomes 234.57, so the axis
     * tops out at 234.57.
     */
    public String barLoadData(){
        //每月数据，没有数据，y值=0
        Object[] month = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        // Starts with long zeros while month starts with double zeros; types 1 to 3 replace the
        // slots they fill with doubles.
        Object[] monthLast = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
        Double ymax=new Double(0.00);
        if (reportOrderInfoEntity.getReportOrderInfoList()!= null) {
            for (int i = 0; i < reportOrderInfoEntity.getReportOrderInfoList().size(); i++) {
                ReportOrderInfoEntity reportOrderInfoEntity=this.reportOrderInfoEntity.getReportOrderInfoList().get(i);
                // Logs the whole report once for every list entry.
                Log.e("hhhh", GsonUtil.objectToString(this.reportOrderInfoEntity));
                if(type==0){
                        // Both series feed the same maximum, so one shared axis fits the taller
                        // bar in every month. A null monthly field for the current type is
                        // plotted as 0.
                        if(reportOrderInfoEntity.getSalesVolumeThisMonth()!=null&&reportOrderInfoEntity.getSalesVolumeThisMonth().longValue()>ymax){
                            ymax=reportOrderInfoEntity.getSalesVolumeThisMonth().doubleValue();
                        }
                        if(reportOrderInfoEntity.getSalesVolumeOfLastMonth()!=null&&reportOrderInfoEntity.getSalesVolumeOfLastMonth().longValue()>ymax){
                            ymax=reportOrderInfoEntity.getSalesVolumeOfLastMonth().doubleValue();
                        }
                    // Both slots use the same month index, so the month text must parse to 1 to
                    // 12, and a later entry for the same month overwrites an earlier one.
                    monthLast[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getSalesVolumeOfLastMonth()==null?0L:reportOrderInfoEntity.getSalesVolumeOfLastMonth().longValue();
                    month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getSalesVolumeThisMonth()==null?0L:reportOrderInfoEntity.getSalesVolumeThisMonth().longValue();
                } else if(type==1) {
                    // Sales amount: the same divide-by-10000, round-half-up conversion for both
                    // the maximum and the stored slot.
                    if(reportOrderInfoEntity.getSalesAmountOfThisMonth()!=null&&reportOrderInfoEntity.getSalesAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getSalesAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    if(reportOrderInfoEntity.getSalesAmountOfLastMonth()!=null&&reportOrderInfoEntity.getSalesAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getSalesAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    monthLast[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getSalesAmountOfLastMonth()==null?0.0:reportOrderInfoEntity.getSalesAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getSalesAmountOfThisMonth()==null?0.0:reportOrderInfoEntity.getSalesAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                }else if(type==3) {
                    // Premium amount, converted the same way as the sales amount.
                    if(reportOrderInfoEntity.getDremiumAmountOfThisMonth()!=null&&reportOrderInfoEntity.getDremiumAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getDremiumAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    if(reportOrderInfoEntity.getDremiumAmountOfLastMonth()!=null&&reportOrderInfoEntity.getDremiumAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getDremiumAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    monthLast[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getDremiumAmountOfLastMonth()==null?0.0:reportOrderInfoEntity.getDremiumAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getDremiumAmountOfThisMonth()==null?0.0:reportOrderInfoEntity.getDremiumAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                }else if(type==2) {
                    // Discount amount, converted the same way as the sales amount.
                    if(reportOrderInfoEntity.getDiscountAmountOfThisMonth()!=null&&reportOrderInfoEntity.getDiscountAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getDiscountAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    if(reportOrderInfoEntity.getDiscountAmountOfLastMonth()!=null&&reportOrderInfoEntity.getDiscountAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()>ymax){
                        ymax=reportOrderInfoEntity.getDiscountAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    monthLast[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getDiscountAmountOfLastMonth()==null?0.0:reportOrderInfoEntity.getDiscountAmountOfLastMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    month[Integer.parseInt(reportOrderInfoEntity.getMonth())-1]=reportOrderInfoEntity.getDiscountAmountOfThisMonth()==null?0.0:reportOrderInfoEntity.getDiscountAmountOfThisMonth().divide(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }

        OptionEntity option = new OptionEntity();

        TitleEntity title = new TitleEntity();
        title.setLeft("center");
        // Title text per type; no title text is set for any other value.
        if (type == 0) {
            title.setText("销售量分析图");
        } else if (type == 1) {
            title.setText("销售额分析图");
        } else if (type == 2) {
            title.setText("折扣额分析图");
        } else if (type == 3) {
            title.setText("溢价额分析图");
        }
        option.setTitle(title);

        ToolTipEntity toolTip = new ToolTipEntity();
        toolTip.setTrigger("axis");

        AxisPointerEntity Indicator=new AxisPointerEntity();
        CrossStyleEntity color=new CrossStyleEntity();
        color.setColor("#999");
        Indicator.setCrossStyle(color);
        Indicator.setType("cross");

        ToolBoxEntity toolBox=new ToolBoxEntity();
        FeatureEntity feature=new FeatureEntity();
        SaveAsImageEntity saveAsImage=new SaveAsImageEntity();
        saveAsImage.setShow(false);
        DataViewEntity dataView=new DataViewEntity();
        dataView.setShow(true);
        dataView.setReadOnly(true);
        MagicTypeEntity magicType=new MagicTypeEntity();
        String[] chartType=new String[1];
        chartType[0]="bar";
        magicType.setType(chartType);
        magicType.setShow(true);
        RestoreEntity restore=new RestoreEntity();
        restore.setShow(false);
        feature.setSaveAsImage(saveAsImage);
        feature.setRestore(restore);
        feature.setMagicType(magicType);
        feature.setDataview(dataView);
        toolBox.setFeature(feature);

        // Two legend entries, current period then comparison, with the same strings as the two
        // series names below.
        LegendEntity legend = new LegendEntity();
        if(this.type==0) {
            legend.setData(new String[]{"销售量", "销售量同期比"});
        }
        if(this.type==1) {
            legend.setData(new String[]{"销售额", "销售额同期比"});
        }
        if(this.type==2) {
            legend.setData(new String[]{"折扣额", "折扣额同期比"});
        }
        if(this.type==3) {
            legend.setData(new String[]{"溢价额", "溢价额同期比"});
        }
        legend.setBottom("bottom");
        legend.setType("scroll");

        xAxisItemEntity xAxis = new xAxisItemEntity();
        xAxis.setType("category");

        AxisPointerEntity axisPointer=new AxisPointerEntity();
        axisPointer.setType("shadow");
        xAxis.setAxisPointer(axisPointer);

        xAxis.setData(new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"});

        AxisLabelEntity xAxislabel = new AxisLabelEntity();
        xAxislabel.setInterval(0);
        xAxislabel.setRotate(45);

        xAxis.setAxisLabel(xAxislabel);

        yAxisEntity yAxis = new yAxisEntity();
        yAxis.setMin(0);
        yAxis.setMax(ymax);

        // Types 1 to 3 are money in ten-thousands of yuan, so the axis is named for that unit;
        // counts get no name.
        if(type ==0){
            yAxis.setName("");
        }else if(type ==1 || type == 2 || type ==3){
            yAxis.setName("万元");
        }
        yAxis.setType("value");
        AxisLabelEntity axisLabel = new AxisLabelEntity();
        axisLabel.setFormatter("{value}");
        axisLabel.setRotate(45);

        AxisLabelEntity.TextStyle textStyle=new AxisLabelEntity.TextStyle();
        // Money labels are longer than counts, so types 1 to 3 use a smaller font for the rotated
        // y labels.
        if(type ==1 || type == 2 || type ==3) {
            textStyle.setFontSize(7);
            axisLabel.setTextStyle(textStyle);
        }
        axisLabel.setInterval("0");
        yAxis.setAxisLabel(axisLabel);

        SeriesItemEntity seriesItem = new SeriesItemEntity();
        seriesItem.setType("bar");
        if (type == 0) {
            seriesItem.setName("销售量");
        } else if(type == 1){
            seriesItem.setName("销售额");
        } else if(type == 2){
            seriesItem.setName("折扣额");
        } else if(type == 3){
            seriesItem.setName("溢价额");
        }

        // The current-period series comes first and the comparison series second, matching the
        // legend order.
        seriesItem.setData(month);

        SeriesItemEntity seriesItem2 = new SeriesItemEntity();
        seriesItem2.setType("bar");
        if (type == 0) {
            seriesItem2.setName("销售量同期比");
        } else if(type == 1){
            seriesItem2.setName("销售额同期比");
        } else if(type == 2){
            seriesItem2.setName("折扣额同期比");
        } else if(type == 3){
            seriesItem2.setName("溢价额同期比");
        }

        seriesItem2.setData(monthLast);

        yAxisEntity[] yAxisEntities = new yAxisEntity[]{yAxis};
        xAxisItemEntity[] xAxisItemEntities = new xAxisItemEntity[]{xAxis};
        option.setyAxis(yAxisEntities);
        option.setxAxis(xAxisItemEntities);
        option.setToolbox(toolBox);
        // Both series share the single y-axis capped at ymax.
        option.setSeries(new SeriesItemEntity[]{seriesItem, seriesItem2});
        option.setLegend(legend);
        option.setTooltip(toolTip);
        // Dismisses the loading dialog; for types 0 and 1 both chart builders reach this point.
        dialog.dismiss();
        return GsonUtil.objectToString(option);
    }
    /**
     * Injects String.valueOf(option) into webView's page through the same echart call the page
     * clients use.
     */
    private void DoJs(OptionEntity option) {
        webView.loadUrl("javascript:echart('"+option+"')");

    }

    /**
     * Pairs a name with a value; pieLoadData uses it for its twelve zero placeholders.
     */
    public SeriesDataEntity createEntity(String name, Object value) {
        SeriesDataEntity entity = new SeriesDataEntity();
        entity.setValue(value);
        entity.setName(name);
        return entity;
    }

    private void startDownload(String url) {
        // Keeps the system download service in the field before enqueuing.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Sets a fixed MIME type on the request; the URL's own content type is not consulted.
        request.setMimeType("application/cn.trinea.download.file");
        request.setVisibleInDownloadsUi(true);
        // Saves into the app's external Downloads directory under the fixed name fileName, so
        // repeated downloads target the same name.
        request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_DOWNLOADS, "fileName");
        // Keeps the notification visible after the download completes; the entry is also listed in
        // the downloads UI.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

    /**
     * The framework recreates the fragment with this one; the data then comes from the arguments.
     */
    public FragmentSalesVolumeAnslysis() {
    }

    /**
     * Both arguments are put into the fragment's arguments, which onCreateView reads back, and
     * every method in this class relies on them.
     */
    public FragmentSalesVolumeAnslysis(ReportOrderInfoEntity reportOrderInfoEntity, int type) {
        // The keys written here must match the ones onCreateView reads.
        Bundle arguments = new Bundle();
        // The report is stored as a Serializable and cast back to ReportOrderInfoEntity in
        // onCreateView.
        arguments.putSerializable("reportOrderInfoEntity", reportOrderInfoEntity);
        arguments.putInt("type", type);
        setArguments(arguments);
    }
}
