/*
 * Lets the user narrow a car-sales early-warning report by brand, series, model, specification,
 * year and month, then shows its summary figures and a bar chart of average discounts. Pickers
 * cascade: choosing a brand loads the series list, a series loads models, and a model loads
 * specifications, and each choice clears the codes below it. The selected codes live in shared
 * fields that queryEarlyWarningAnalysis sends as request parameters. On a response it fills the
 * summary text views and builds a fresh web view; once that page finishes loading, chart JSON from
 * LevelDiscounntRank is escaped and passed to the page's echart function. One loading dialog is
 * shown and dismissed across all requests.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.dalnofen.vehiclesales.data.entity.FeatureEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.LegendEntity;
import com.dalnofen.vehiclesales.data.entity.MagicTypeEntity;
import com.dalnofen.vehiclesales.data.entity.OptionEntity;
import com.dalnofen.vehiclesales.data.entity.ReportOrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.RestoreEntity;
import com.dalnofen.vehiclesales.data.entity.SaveAsImageEntity;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//预警分析
@Deprecated
public class WarnAnalysisActivity extends BaseActivity {
    //品牌选择
    @BindView(R.id.brand_select)
    TextView brandSelect;
    //车系
    @BindView(R.id.car_train_select)
    TextView carTrainSelect;
    //车型
    @BindView(R.id.car_model_select)
    TextView carTypeSelect;
    //规格型号
    @BindView(R.id.specification_code_select)
    TextView specificationSelect;
    //年度
    @BindView(R.id.year_select)
    TextView yearSelect;
    //月度
    @BindView(R.id.month_select)
    TextView monthSelect;
    //搜索
    @BindView(R.id.search)
    Button search;
    //展开
    @BindView(R.id.flod_btn)
    RelativeLayout flodBtn;
    /**
     * Arrow icon for the filter panel; it shows the up image while the extra filter rows are
     * collapsed and the down image while they are open.
     */
    @BindView(R.id.flod_img)
    ImageView flodImg;

    //月度销售量
    @BindView(R.id.month_sell_volume)
    TextView monthSellVolume;
    //同比销售量
    @BindView(R.id.same_volume)
    TextView sameVolume;
    //同比销售增长率
    @BindView(R.id.same_rate)
    TextView sameRate;
    //月度折扣额
    @BindView(R.id.month_discount_rate_volume)
    TextView monthDiscountRateVolume;
    //同比折扣率
    @BindView(R.id.same_discount_rate)
    TextView sameDiscountRate;
    //同比折扣增长率
    @BindView(R.id.same_grow_rate)
    TextView sameGrowRate;
    //全国平均折扣额
    @BindView(R.id.average_discount_amount)
    TextView averageDiscountAmount;
    //全国平均折扣率
    @BindView(R.id.average_discount_rate)
    TextView averageDiscounntRate;

    /**
     * This row and the ones below it are the collapsible filter rows that flod_btn toggles and
     * search collapses.
     */
    @BindView(R.id.year_linear)
    RelativeLayout yearLinear;
    @BindView(R.id.month_linear)
    RelativeLayout monnthLinear;
    @BindView(R.id.car_type_linear)
    RelativeLayout carTypeLinear;
    @BindView(R.id.car_train_linear)
    RelativeLayout carTrainLinear;
    /**
     * Card caption; year2month switches it to the monthly wording once a month is chosen.
     */
    @BindView(R.id.year_sell)
    TextView yearSell;
    @BindView(R.id.year_discount)
    TextView yearDiscount;
    @BindView(R.id.webview_linear)
    LinearLayout webViewLinear;
    @BindView(R.id.specification_code_linear)
    RelativeLayout specificationCodeLinear;
    private String picInfo;



    /**
     * Model picker, rebuilt in each getCarType response; the model field stays disabled until that
     * response arrives, so clicks cannot reach it before then.
     */
    IsLoanDialog carTypeDialog;//汽车型号
    /**
     * Series picker, rebuilt in each getCarTrain response.
     */
    private IsLoanDialog carTrainDialog;//汽车系号
    private IsLoanDialog specificationDialog;//规格型号
    private YearDialog yearDialog;
    private YearDialog monthDialog;

    /**
     * An empty code means no filter at that level, and it is sent as an empty string in the report
     * query.
     */
    private String carTrainCode = "";
    private String carTypeCode = "";
    private String specificationCode = "";
    /**
     * Null until the brand list loads; it is then set from the first brand, from a brand pick, or
     * by the name match on search.
     */
    private String brandCode;

    /**
     * Series entries for the current brand, kept in the same order as the names in the series
     * picker, so a picked position maps straight to its code.
     */
    private List<ItemEntity> carTrainList;
    /**
     * brandList holds display names and brandCodeList the matching entities at the same index;
     * both are only appended to, once, by getBrandList.
     */
    private List<String> brandList= new ArrayList<>();
    private List<ItemEntity> brandCodeList=new ArrayList<>();


    /**
     * Brand picker, built over brandList in onCreate, so it lists whatever names have been loaded
     * by the time it is shown.
     */
    private IsLoanDialog isLoanDialog;

    /**
     * Issues all list and report requests for this screen.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Shared by every request; each success and error handler dismisses it.
     */
    private Dialog loading;
    /**
     * True while the optional filter rows are collapsed.
     */
    private boolean isHidden = true;
    /**
     * Incremented after each chart web view is built, so every new web view gets a different id.
     */
    private int id = 0;
    private static final String TAG = "WarnAnalysisActivityTag";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound on the inflated tree and the content is set before super.onCreate, so
        // the bound fields already exist when the base class and initBar run.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_warn_analysis, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        super.onCreate(savedInstanceState);

        initBar(new NavigationBarModel().init("预警分析", false));

        // Series, model and specification stay disabled until the level above them has been chosen
        // and its list has loaded.
        carTrainSelect.setEnabled(false);
        carTypeSelect.setEnabled(false);
        specificationSelect.setEnabled(false);

        carTrainList = new ArrayList<>();
        // Starts the brand request; its response picks the first brand, loads its series and runs
        // the first report query.
        getBrandList();
        // The year defaults to the current calendar year, so the first query is for this year with
        // no month.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearSelect.setText(String.valueOf(year));
        loading = CustomDialogUtil.createLoading(this);

        // On a brand pick, every lower level is cleared and disabled before the new brand code is
        // read from brandCodeList at the same position, and then the series for that brand are
        // loaded.
        isLoanDialog = new IsLoanDialog(this, brandList, new IsLoanDialog.ItemClick() {
            @Override
            public void onItemClick(List<String> mList, int position) {
                carTrainSelect.setText("");
                carTrainSelect.setEnabled(false);
                carTypeSelect.setText("");
                carTypeSelect.setEnabled(false);
                specificationSelect.setText("");
                specificationSelect.setEnabled(false);
                carTrainCode = "";
                carTypeCode = "";
                specificationCode = "";
                brandCode = brandCodeList.get(position).getCode();
                brandSelect.setText(mList.get(position));
                getCarTrain(brandCodeList.get(position).getCode());
                isLoanDialog.dismiss();
            }
        },"请选择");
        // Each confirm callback writes the chosen value into its field and closes its own dialog;
        // the third constructor argument below tells the year dialog apart from the month dialog.
        YearDialog.InterConfirm confirm = new YearDialog.InterConfirm() {
            @Override
            public void confirm(String year) {
                yearSelect.setText(year);
                yearDialog.dismiss();
            }
        };
        YearDialog.InterConfirm confirm1 = new YearDialog.InterConfirm() {
            @Override
            public void confirm(String year) {
                monthSelect.setText(year);
                monthDialog.dismiss();
            }
        };
        yearDialog = new YearDialog(this, confirm, 0);
        monthDialog = new YearDialog(this, confirm1, 1);
        // Registers the month watcher that relabels the cards.
        year2month();
        loading.show();
    }
    //构建图表 json
        private String LevelDiscounntRank(ReportOrderInfoEntity reportOrderInfoEntity){

            // All three arrays are sized to the row count and filled by index, so bar i in both
            // series lines up with orgNames[i].
            Object[] averageDiscountRateOfThisYearList = new Object[reportOrderInfoEntity.getReportOrderInfoList().size()];
            Object[] averageDiscountRateOverTheSamePeriodList = new Object[reportOrderInfoEntity.getReportOrderInfoList().size()];
            String[] orgNames = new String[reportOrderInfoEntity.getReportOrderInfoList().size()];
            // Lower bound for the value axis; it stays 0 unless some rate is negative.
            Long min = 0L;
            Integer server = 0;
            Boolean none = false;

            for (int i = 0; i < reportOrderInfoEntity.getReportOrderInfoList().size(); i++) {


                orgNames[i] = reportOrderInfoEntity.getReportOrderInfoList().get(i).getOrgName();

                if (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOfThisYear() != null) {

                    DecimalFormat df = new DecimalFormat(",##0.00");
                    // Rounded to two places half-up before charting, e.g. 12.345 becomes 12.35.
                    double rateThisYear = reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOfThisYear().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    averageDiscountRateOfThisYearList[i] = BigDecimal.valueOf(rateThisYear);
                } else {
                    // A missing rate is charted as 0 rather than left as a null entry.
                    averageDiscountRateOfThisYearList[i] = server;
                }
                if (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOverTheSamePeriod() != null) {

                    DecimalFormat df = new DecimalFormat(",##0.00");
                    double rateSamePeriod = reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOverTheSamePeriod().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    averageDiscountRateOverTheSamePeriodList[i] = BigDecimal.valueOf(rateSamePeriod);
                } else {
                    averageDiscountRateOverTheSamePeriodList[i] = server;
                }
                // For a negative rate, longValue truncates toward zero, so subtracting 1 keeps the
                // bound below the value: -3.4 gives -3, then -4. A later -5.7 is below -4, so the
                // bound becomes -5 - 1 = -6, while -3.9 is not below -6 and leaves it unchanged.
                if (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOfThisYear() != null
                        && reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOfThisYear().doubleValue() < min) {
                    min = (long) (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOfThisYear().longValue() - 1);
                }
                if (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOverTheSamePeriod() != null
                        && reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOverTheSamePeriod().doubleValue() < min) {
                    min = (long) (reportOrderInfoEntity.getReportOrderInfoList().get(i).getAverageDiscountRateOverTheSamePeriod().longValue() - 1);
                }

            }

            OptionEntity option = new OptionEntity();
            TitleEntity title = new TitleEntity();
            title.setLeft("center");
            title.setText("平均折扣排行(%)");
            //tooltip
            ToolTipEntity tooltip = new ToolTipEntity();
            tooltip.setTrigger("axis");
            AxisPointerEntity axisPointer = new AxisPointerEntity();
            axisPointer.setType("shadow");
            CrossStyleEntity crossStyle = new CrossStyleEntity();
            crossStyle.setColor("#999");
            axisPointer.setCrossStyle(crossStyle);
            tooltip.setAxisPointer(axisPointer);
            // The tooltip template prints the category name, then each series name with its value
            // and a percent sign, separated by line breaks.
            tooltip.setFormatter("{b} <br/>{a0} : {c0} %<br/>{a1} : {c1} %");
            //toolbox
            ToolBoxEntity toolbox = new ToolBoxEntity();
            FeatureEntity feature = new FeatureEntity();
            DataViewEntity dataView = new DataViewEntity();
            dataView.setReadOnly(true);
            dataView.setShow(true);
            MagicTypeEntity magicType = new MagicTypeEntity();
            // none is false, so the magic-type, restore and save-as-image tools are hidden and
            // only the read-only data view is offered.
            magicType.setShow(none);
            magicType.setType(new String[]{"bar"});
            RestoreEntity restore = new RestoreEntity();
            restore.setShow(none);
            SaveAsImageEntity saveAsImage = new SaveAsImageEntity();
            saveAsImage.setShow(none);
            feature.setDataview(dataView);
            feature.setMagicType(magicType);
            feature.setRestore(restore);
            feature.setSaveAsImage(saveAsImage);
            toolbox.setFeature(feature);
            //legend
            LegendEntity legend = new LegendEntity();
            // The legend entries must match the series names set below, because the chart links
            // legend items to series by name.
            legend.setData(new String[]{"平均折扣", "同比折扣"});
            legend.setBottom("bottom");
            legend.setType("scroll");
            //xAxis
            xAxisItemEntity xAxis = new xAxisItemEntity();
            xAxis.setType("category");
            AxisPointerEntity axisPointer0 = new AxisPointerEntity();
            axisPointer0.setType("shadow");
            xAxis.setData(orgNames);
            AxisLabelEntity axisLabel = new AxisLabelEntity();
            // An interval of 0 labels every category, and the 45-degree rotation keeps long
            // organisation names from overlapping.
            axisLabel.setInterval(server);
            axisLabel.setRotate(45);

            xAxis.setAxisLabel(axisLabel);
            //yAxis
            yAxisEntity yAxis = new yAxisEntity();
            yAxis.setType("value");
            // Uses the bound computed in the loop, so negative bars are not cut off at zero.
            yAxis.setMin(min);
            //series
            SeriesItemEntity seriesItem = new SeriesItemEntity();
            seriesItem.setName("平均折扣");
            seriesItem.setData(averageDiscountRateOfThisYearList);
            seriesItem.setType("bar");
            SeriesItemEntity seriesItem0 = new SeriesItemEntity();
            seriesItem0.setType("bar");
            seriesItem0.setData(averageDiscountRateOverTheSamePeriodList);
            seriesItem0.setName("同比折扣");
            option.setTooltip(tooltip);
            option.setLegend(legend);
            option.setxAxis(new xAxisItemEntity[]{xAxis});
            option.setyAxis(new yAxisEntity[]{yAxis});
            option.setToolbox(toolbox);
            option.setSeries(new SeriesItemEntity[]{seriesItem, seriesItem0});
            option.setTitle(title);
            String data = GsonUtil.objectToString(option);


            return data;

        }

    /**
     * Makes a string fit inside the single-quoted JavaScript literal of a javascript: URL; null
     * becomes an empty literal.
     */
    private static String escapeForJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end a string literal in older JavaScript engines, so they are
                // written as escapes.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '<':
                    sb.append("\\u003c");
                    break;
                case '>':
                    sb.append("\\u003e");
                    break;
                // A percent sign is written as a JavaScript escape so the URL layer cannot take it
                // as the start of a percent-encoded byte.
                case '%':
                    sb.append("\\u0025");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Sends the current filter codes plus year, previous year and month, then renders the response
     * into the summary cards and a newly built chart web view.
     */
    private void queryEarlyWarningAnalysis() {
        Map<String, String> warnAnalysis = new HashMap<>();
        // The series code is sent under brandCode and the brand under brandAnotherCode, the same
        // key mapping that getCarType and getSpecification use.
        warnAnalysis.put("brandAnotherCode", brandCode);
        warnAnalysis.put("brandCode", carTrainCode);
        warnAnalysis.put("modelCode", carTypeCode);
        warnAnalysis.put("specificationCode", specificationCode);
        if (!"".equals(yearSelect.getText())) {
            // lastYear is derived from the shown year for the year-on-year comparison, e.g. 2024
            // sends lastYear 2023.
            warnAnalysis.put("year", yearSelect.getText().toString());
            int i = Integer.parseInt(yearSelect.getText().toString());
            warnAnalysis.put("lastYear", String.valueOf(i - 1));
        } else {
            warnAnalysis.put("year", "");
            warnAnalysis.put("lastYear", "");
        }
        if (!"".equals(monthSelect.getText().toString())) {
            warnAnalysis.put("month", monthSelect.getText().toString());
        } else {
            warnAnalysis.put("month", "");
        }
        loader.queryEarlyWarningAnalysis(warnAnalysis)
                .subscribe(new Consumer<ReportOrderInfoEntity>() {
                    @Override
                    public void accept(final ReportOrderInfoEntity reportOrderInfoEntity) throws Throwable {
                        // This dismisses the loading dialog shown at the end of onCreate or during
                        // a cascade load. The error handler below dismisses it as well.
                        loading.dismiss();
                        // Every card falls back to a zero display when its field is null.
                        if (reportOrderInfoEntity.getTotalSales() != null) {
                            monthSellVolume.setText(reportOrderInfoEntity.getTotalSales() + "辆");
                        } else {
                            monthSellVolume.setText(0 + "辆");

                        }
                        if (reportOrderInfoEntity.getYearOnYearSales() != null) {
                            sameVolume.setText(reportOrderInfoEntity.getYearOnYearSales() + "辆");
                        } else {
                            sameVolume.setText(0 + "辆");
                        }
                        if (reportOrderInfoEntity.getSalesGrowthRate() != null) {
                            // The rate is a fraction that is rounded first and then scaled: 0.1234
                            // becomes 0.12, then 12.00%.
                            sameRate.setText(reportOrderInfoEntity.getSalesGrowthRate().setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)) + "%");
                        } else {
                            sameRate.setText("0%");
                        }
                        if (reportOrderInfoEntity.getDiscountAmount() != null) {
                            DecimalFormat df = new DecimalFormat(",##0.00");
                            // Amounts are shown in units of ten thousand with grouping: 1234567
                            // divided by 10000 is 123.4567, rounded to 123.46, and shown as
                            // ￥123.46万.
                            double discountInWan = reportOrderInfoEntity.getDiscountAmount().divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            String result = df.format(new BigDecimal(discountInWan));
                            monthDiscountRateVolume.setText("￥" + result + "万");
                        } else {
                            monthDiscountRateVolume.setText("￥" + 0 + "万");
                        }
                        if (reportOrderInfoEntity.getYearOnYearDiscount() != null) {
                            // The year-on-year discount rate is the discount divided by last
                            // year's standard price, times 100: 5000 / 200000 * 100 shows as 2.5%.
                            // A zero price shows 0% instead of dividing.
                            double YearOnYearDiscount = reportOrderInfoEntity.getYearOnYearDiscount().doubleValue();
                            double standardPriceOfLastYear = reportOrderInfoEntity.getStandardPriceOfLastYear().doubleValue();
                            if (standardPriceOfLastYear != 0) {
                                sameDiscountRate.setText(new BigDecimal(YearOnYearDiscount / standardPriceOfLastYear * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
                            } else {
                                sameDiscountRate.setText(0 + "%");
                            }
                        } else {
                            sameDiscountRate.setText(0 + "%");
                        }

                        if (reportOrderInfoEntity.getDiscountGrowthRate() != null) {
                            // Unlike the sales growth rate, this one is scaled before rounding:
                            // 0.1234 becomes 12.3400, then 12.34%.
                            sameGrowRate.setText(reportOrderInfoEntity.getDiscountGrowthRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                        } else {
                            sameGrowRate.setText("0%");
                        }
                        if (reportOrderInfoEntity.getNationalAverageDiscount() != null) {
                            DecimalFormat df = new DecimalFormat(",##0.00");
                            double discountInWan = reportOrderInfoEntity.getNationalAverageDiscount().divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            String result = df.format(new BigDecimal(discountInWan));
                            averageDiscountAmount.setText("全国平均折扣额：" + "￥" + result + "万");
                        } else {
                            averageDiscountAmount.setText("全国平均折扣额：" + "￥" + 0 + "万");
                        }
                        if (reportOrderInfoEntity.getNationalAverageDiscountRate() != null) {
                            DecimalFormat df1 = new DecimalFormat(",##0.00");
                            // A fractional rate shown as a percentage with two decimals: 0.0512
                            // shows as 5.12.
                            String result1 = df1.format(reportOrderInfoEntity.getNationalAverageDiscountRate().multiply(new BigDecimal(100)));


                            averageDiscounntRate.setText("全国平均折扣率：" + result1 + "%");
                        } else {
                            averageDiscounntRate.setText("全国平均折扣率：" + "0%");
                        }
                        // Each response replaces the previous chart web view rather than reusing
                        // it.
                        webViewLinear.removeAllViews();
                        X5WebView x5WebView = new X5WebView(WarnAnalysisActivity.this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        x5WebView.setId(id);
                        x5WebView.setLayoutParams(params);
                        // Loads the bundled chart page; JavaScript has to be enabled below for the
                        // echart call to run.
                        x5WebView.loadUrl("file:///android_asset/zs.html");
                        x5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                        //支持App内部javascript交互
                        x5WebView.getSettings().setJavaScriptEnabled(true);
                        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        if (BuildConfig.DEBUG) {
                            WebView.setWebContentsDebuggingEnabled(true);
                        }
                        // Cache and history of the new view are cleared before the page is used.
                        x5WebView.clearCache(true);
                        x5WebView.clearHistory();
                        id++;
                        // The chart data is injected only in onPageFinished, because the page's
                        // echart function does not exist until the page has loaded; the response
                        // entity is captured from the enclosing callback.
                        x5WebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(webView, request, error);
                                Log.e("err", "onReceivedError:" + error.getDescription() + " url:" + request.getUrl());
                                Log.d(TAG, "onReceivedError: 预警分析webview加载错误" + error.getDescription() + " url:" + request.getUrl());
                            }

                            @Override
                            public void onPageFinished(WebView webView, String s) {
                                webView.loadUrl("javascript:echart('" + escapeForJsString(LevelDiscounntRank(reportOrderInfoEntity)) + "')");
                                super.onPageFinished(webView, s);
                                Log.e("bardata", "22222222222222222222222222222222");
                                Log.d(TAG, "onPageFinished: 预警分析webview加载成功");


                            }
                        });
                        webViewLinear.addView(x5WebView);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed report request leaves the previous figures and chart in place
                        // and only closes the loading dialog.
                        loading.dismiss();
                        Log.e("你大爷", String.valueOf(throwable.getMessage()));
                        Log.d(TAG, "accept: queryEarlyWarningAnalysis-----请求失败");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for all filter controls; ids listed here without a case, such as del_btn3, reach
     * default and do nothing.
     */
    @OnClick({R.id.brand_select, R.id.car_train_select, R.id.car_model_select, R.id.specification_code_select, R.id.year_select,
            R.id.month_select, R.id.search, R.id.flod_btn, R.id.del_btn_train, R.id.del_btn_car_model, R.id.del_btn_specification, R.id.del_btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_select:
                isLoanDialog.show();
                break;
            case R.id.car_train_select:
                carTrainDialog.show();
                break;
            case R.id.car_model_select:
                carTypeDialog.show();
                break;
            // Clearing the series also clears and disables model and specification, since their
            // lists depended on it; the series picker itself stays enabled.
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
            // Clearing the model clears and disables only the specification below it.
            case R.id.del_btn_car_model:
                carTypeCode = "";
                carTypeSelect.setText("");
                specificationSelect.setText("");
                specificationCode = "";
                specificationSelect.setEnabled(false);
                break;
            case R.id.del_btn_specification:
                specificationCode = "";
                specificationSelect.setText("");
                break;
            case R.id.specification_code_select:
                specificationDialog.show();
                break;
            case R.id.year_select:
                yearDialog.show();
                break;
            case R.id.month_select:
                monthDialog.show();
                break;
            case R.id.search:
                // Re-derives brandCode by matching the shown brand name; with duplicate names the
                // last match wins, and with no match the previous code is kept.
                for (ItemEntity itemEntity : brandCodeList) {
                    if (brandSelect.getText().toString().equals(itemEntity.getName())) {
                        brandCode = itemEntity.getCode();
                    }
                }
                // Searching collapses the optional filter rows before the query is sent.
                isHidden = true;
                flodImg.setImageResource(R.mipmap.up);
                yearLinear.setVisibility(View.GONE);
                monnthLinear.setVisibility(View.GONE);
                carTrainLinear.setVisibility(View.GONE);
                carTypeLinear.setVisibility(View.GONE);
                specificationCodeLinear.setVisibility(View.GONE);
                queryEarlyWarningAnalysis();
                break;
            // The branch ends without a break and falls into default, which only breaks.
            case R.id.flod_btn:
                if (isHidden) {
                    isHidden = false;
                    flodImg.setImageResource(R.mipmap.down);
                    yearLinear.setVisibility(View.VISIBLE);
                    monnthLinear.setVisibility(View.VISIBLE);
                    carTrainLinear.setVisibility(View.VISIBLE);
                    carTypeLinear.setVisibility(View.VISIBLE);
                    specificationCodeLinear.setVisibility(View.VISIBLE);
                } else if (!isHidden) {
                    isHidden = true;
                    flodImg.setImageResource(R.mipmap.up);
                    yearLinear.setVisibility(View.GONE);
                    monnthLinear.setVisibility(View.GONE);
                    carTrainLinear.setVisibility(View.GONE);
                    carTypeLinear.setVisibility(View.GONE);
                    specificationCodeLinear.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }

    /**
     * Loads brands once at start-up, fills the index-aligned name and entity lists, selects the
     * first brand, loads its series and runs the first report query.
     */
    private void getBrandList() {
        Map<String, String> map = new HashMap<>();
        // dataType "0" is sent with every list request on this screen.
        map.put("dataType", "0");
        loader.brandList(map)
                .subscribe(new Consumer<List<ItemEntity>>() {
                    @Override
                    public void accept(List<ItemEntity> itemList) throws Throwable {

                        for (ItemEntity itemEntity : itemList) {

                            brandList.add(itemEntity.getName());
                            brandSelect.setEnabled(true);
                        }
                        brandCodeList.addAll(itemList);
                        brandSelect.setText(itemList.get(0).getName());
                        Map<String, String> map = new HashMap<>();
                        map.put("brandAnotherName", itemList.get(0).getName());
                        map.put("brandAnotherCode", itemList.get(0).getCode());
                        getCarTrain(itemList.get(0).getCode());
                        map.put("year", new SimpleDateFormat("yyyy").format(new Date()));
                        brandSelect.setText(brandList.get(0));
                        // The initial query filters by the first brand only, since the series,
                        // model and specification codes are still empty.
                        brandCode = brandCodeList.get(0).getCode();
                        queryEarlyWarningAnalysis();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.d(TAG, "accept: brandList-----请求失败");
                        loading.dismiss();
                    }
                });
    }


    /**
     * Switches the card captions to the monthly wording when a month is set; there is no branch
     * for an empty month, so the captions keep that wording once it is applied.
     */
    private void year2month() {
        monthSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    yearSell.setText("月度销售量");
                    yearDiscount.setText("月度折扣额");
                }
            }
        });

    }


    /**
     * Loads the series for a brand code and rebuilds the series picker; picking a series clears
     * the model and specification codes, records the series code by position and loads the models.
     */
    public void getCarTrain(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", code);
        loading.show();

        loader.seriesList(map)
                .subscribe(new Consumer<List<ItemEntity>>() {
                    @Override
                    public void accept(List<ItemEntity> itemEntityList) throws Throwable {
                        loading.dismiss();
                        carTrainSelect.setEnabled(true);
                        // The list is cleared and refilled in place, so the picker callback, which
                        // reads it by position, sees the current brand's series.
                        carTrainList.clear();
                        carTrainList.addAll(itemEntityList);
                        List<String> carTrainNameList = new ArrayList<>();
                        for (ItemEntity entityList : itemEntityList) {
                            carTrainNameList.add(entityList.getName());
                        }
                        IsLoanDialog.ItemClick itemClick = new IsLoanDialog.ItemClick() {
                            @Override
                            public void onItemClick(List<String> mList, int position) {
                                carTypeSelect.setEnabled(false);
                                specificationSelect.setEnabled(false);
                                carTypeCode = "";
                                specificationCode = "";
                                carTrainSelect.setText(mList.get(position));
                                carTrainCode = carTrainList.get(position).getCode();
                                getCarType(carTrainList.get(position).getCode());
                                carTrainDialog.dismiss();
                            }
                        };
                        // A new dialog is built on every response, so the picker always lists the
                        // latest series names.
                        carTrainDialog = new IsLoanDialog(WarnAnalysisActivity.this, carTrainNameList, itemClick,"车系");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                    }
                });
    }

    /**
     * Loads models for the current brand and the given series code and rebuilds the model picker;
     * picking a model records its code, clears the specification code and loads specifications.
     */
    private void getCarType(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandCode);
        map.put("brandCode", code);
        Log.d(TAG, "getCarType: " + map);
        loading.show();
        loader.modelList(map)
                .subscribe(new Consumer<List<ItemEntity>>() {
                    @Override
                    public void accept(List<ItemEntity> itemEntities) throws Throwable {
                        List<String> carTypeName = new ArrayList<>();
                        for (ItemEntity entity : itemEntities) {
                            carTypeName.add(entity.getName());
                        }
                        loading.dismiss();
                        carTypeSelect.setEnabled(true);
                        IsLoanDialog.ItemClick itemClick = new IsLoanDialog.ItemClick() {
                            @Override
                            public void onItemClick(List<String> mList, int position) {
                                // Positions index into the captured itemEntities, which are in the
                                // same order as the names shown in the dialog.
                                carTypeCode = itemEntities.get(position).getCode();
                                carTypeSelect.setText(itemEntities.get(position).getName());
                                specificationSelect.setEnabled(false);
                                specificationCode = "";
                                getSpecification(itemEntities.get(position).getCode());
                                carTypeDialog.dismiss();
                            }
                        };
                        carTypeDialog = new IsLoanDialog(WarnAnalysisActivity.this, carTypeName, itemClick, "车型");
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
     * Loads specifications for the current brand, the series in carTrainCode and the given model
     * code; picking one only records its code and name and loads nothing further.
     */
    private void getSpecification(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("dataType", "0");
        map.put("brandAnotherCode", brandCode);
        map.put("brandCode", carTrainCode);
        map.put("modelCode", code);
        loading.show();
        loader.specificationList(map)
                .subscribe(new Consumer<List<ItemEntity>>() {
                    @Override
                    public void accept(final List<ItemEntity> list) throws Throwable {
                        List<String> specificationNameList = new ArrayList<>();
                        loading.dismiss();
                        specificationSelect.setEnabled(true);
                        for (ItemEntity entity : list) {
                            specificationNameList.add(entity.getName());
                        }
                        IsLoanDialog.ItemClick itemClick = new IsLoanDialog.ItemClick() {
                            @Override
                            public void onItemClick(List<String> mList, int position) {
                                specificationCode = list.get(position).getCode();
                                // Name and code are taken from the same position in two lists
                                // built in the same loop order, so they stay paired.
                                specificationSelect.setText(specificationNameList.get(position));
                                specificationDialog.dismiss();
                            }
                        };
                        String specification = "规格型号";
                        specificationDialog = new IsLoanDialog(WarnAnalysisActivity.this, specificationNameList, itemClick, specification);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                        Log.e("look", String.valueOf(throwable.getMessage()));
                    }
                });

    }


}
