/*
 * Shows a profit calculation result that arrives as a serialized ProfitCalculateResultEntity in
 * the launching Intent. onCreate inflates and binds the layout, builds the top bar, then passes
 * the result's data bean to setData, which fills every row and formats money with one shared
 * currency pattern. Rows with a detail list (payment way, boutiques, appreciation) get click
 * listeners that open a ListBottomDialog. The dialog uses the adapter that matches the list, so
 * data flows from the Intent to setData and then on to the dialogs on tap.
 */
package com.dalnofen.vehiclesales.ui.calculate;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ProfitCalculateResultEntity;
import com.dalnofen.vehiclesales.ui.adapter.AppreciationDialogAdapter;
import com.dalnofen.vehiclesales.ui.adapter.BottomDialogItemAdapter;
import com.dalnofen.vehiclesales.ui.adapter.BoutiqueInfoDialogAdapter;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 利润计算结果
 */
public class ProfitCalculateResultActivity extends BaseActivity {
    /**
     * Extra key the caller must use for the ProfitCalculateResultEntity; onCreate casts the extra
     * to that type, so any other Serializable stored under this key fails the cast.
     */
    public static final String INTENT_KEY_RESULT = "result";

    @BindView(R.id.txt_two_year_interest_amount)
    TextView txtTwoYearInterestAmount;
    @BindView(R.id.txt_contract_total_amount)
    TextView txtContractTotalAmount;
    @BindView(R.id.txt_car_info)
    TextView txtCarInfo;
    @BindView(R.id.txt_actual_create_profit)
    TextView txtActualCreateProfit;
    @BindView(R.id.txt_subsidy_amount)
    TextView txtSubsidyAmount;
    @BindView(R.id.txt_delivery_percentage)
    OrderItemDetail txtDeliveryPercentage;
    @BindView(R.id.ol_profit_calculate_result)
    OrderItemLayout olProfitCalculateResult;
    @BindView(R.id.od_negotiated_difference)
    OrderItemDetail odNegotiatedDifference;
    @BindView(R.id.od_gp1_and_gp3)
    OrderItemDetail odGP1AndGP3;
    @BindView(R.id.od_profit_standard_and_lowest)
    OrderItemDetail odProfitStandardAndLowest;
    @BindView(R.id.od_profit_deviation)
    OrderItemDetail odProfitDeviation;
    @BindView(R.id.od_deliver_ratio_require_and_deviation)
    OrderItemDetail odDeliverRatioRequireAndDeviation;
    @BindView(R.id.od_materiel_price)
    OrderItemDetail odMaterielPrice;
    @BindView(R.id.od_selling_price)
    TextView odSellingPrice;
    @BindView(R.id.od_surtax)
    OrderItemDetail odSurtax;
    @BindView(R.id.txt_payment_way)
    TextView txtPaymentWay;
    @BindView(R.id.od_financial_gross)
    OrderItemDetail odFinancialGross;
    @BindView(R.id.od_insure_gross)
    OrderItemDetail odInsureGross;
    @BindView(R.id.od_license_gross)
    OrderItemDetail odLicenseGross;
    @BindView(R.id.od_perfect_delivery_gross)
    OrderItemDetail odPerfectDeliveryGross;
    @BindView(R.id.od_replace_subsidy)
    OrderItemDetail odReplaceSubsidy;
    @BindView(R.id.od_limited_price_deviation)
    OrderItemDetail odLimitedPriceDeviation;
    @BindView(R.id.od_exceed_limited_price)
    OrderItemDetail odExceedLimitedPrice;
    @BindView(R.id.rl_boutique_gross_total)
    RelativeLayout rlBoutiqueGrossTotal;
    @BindView(R.id.txt_boutique_gross_total)
    TextView txtBoutiqueGrossTotal;
    @BindView(R.id.od_boutique_gross_rate)
    OrderItemDetail odBoutiqueGrossRate;
    @BindView(R.id.rl_appreciation_gross_total)
    RelativeLayout rlAppreciationGrossTotal;
    @BindView(R.id.txt_appreciation_gross_total)
    TextView txtAppreciationGrossTotal;
    @BindView(R.id.od_other_gross)
    OrderItemDetail odOtherGross;
    @BindView(R.id.rl_payment_way)
    RelativeLayout rlPaymentWay;
    /**
     * Yuan-sign pattern with thousands grouping and no fraction digits, so 12345.67 renders as
     * "￥12,346" and a negative amount as "-￥1,000"; every money field and dialog row goes through
     * it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and bound before setContentView, so the @BindView
        // fields are set from this root before setData touches them.
        View root = LayoutInflater.from(ProfitCalculateResultActivity.this).inflate(R.layout.activity_profit_calculate_result, null);
        ButterKnife.bind(this, root);
        setContentView(root);

        // The generated id goes into the inherited backBtnId field and is given to the back
        // button; that button's clicks go to this activity as its OnClickListener.
        backBtnId = QMUIViewHelper.generateViewId();
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.removeAllLeftViews();
        topBar.removeAllRightViews();
        topBar.setTitle(getString(R.string.profit_calculate_result_title)).setTextColor(getResources().getColor(R.color.black));
        QMUIAlphaImageButton backBtn = topBar.addLeftImageButton(R.mipmap.icon_back_black, backBtnId);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        // Without the extra, or when its data is empty, setData never runs and every row keeps the
        // values from the layout.
        if (getIntent().hasExtra(INTENT_KEY_RESULT)) {
            ProfitCalculateResultEntity resultEntity = (ProfitCalculateResultEntity) getIntent().getSerializableExtra(INTENT_KEY_RESULT);
            if (!ObjectUtil.isEmpty(resultEntity.getData())) {
                setData(resultEntity.getData());
            }
        }
    }

    /**
     * Maps a null or empty amount to zero, so a missing value shows as "￥0" rather than throwing;
     * callers that want "-" for missing values must test for emptiness themselves.
     */
    private String formatNumber(final BigDecimal decimal) {
        return decimalFormat.format(ObjectUtil.isEmpty(decimal) ? BigDecimal.ZERO : decimal);
    }

    /**
     * Rows whose source value is empty are left untouched and keep their layout defaults. Three
     * rows with detail lists are hidden instead, and the two ratio rows always get text because
     * their values fall back to zero.
     */
    private void setData(final ProfitCalculateResultEntity.ResultBean resultBean) {
        txtContractTotalAmount.setText(formatNumber(resultBean.getTotalAmount()));
        txtCarInfo.setText(String.format("%s %s %s", resultBean.getBrandName(), resultBean.getModelName(), resultBean.getSpecificationName()));
        txtActualCreateProfit.setText(formatNumber(resultBean.getActualProfit()));
        // Unlike the contract total, a missing subsidy shows "-" instead of "￥0".
        txtSubsidyAmount.setText(ObjectUtil.isEmpty(resultBean.getSubsidyPrice()) ? "-" : formatNumber(resultBean.getSubsidyPrice()));
        // The ratio is stored as a fraction and scaled to a percentage with two decimals, so
        // 0.1234 becomes "12.34%"; an empty ratio yields the int 0 and so shows "0%".
        txtDeliveryPercentage.setValue((ObjectUtil.isEmpty(resultBean.getDeliverRatio()) ? 0 : new BigDecimal(resultBean.getDeliverRatio()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP)) + "%");
        txtTwoYearInterestAmount.setText(!ObjectUtil.isEmpty(resultBean.getTwoYearInterestAmount()) ? formatNumber(resultBean.getTwoYearInterestAmount()) : "-");

        // Hides the group's title view; the group itself and its child rows stay visible.
        olProfitCalculateResult.getTitle().setVisibility(View.GONE);
        if (!ObjectUtil.isEmpty(resultBean.getNegotiatedDifference())) {
            odNegotiatedDifference.setValue(formatNumber(resultBean.getNegotiatedDifference()));
        }
        // Both rates must be present, otherwise the row stays at its default. For example, 0.125
        // and 0.08 render as "12.50%/8.00%".
        if (!ObjectUtil.isEmpty(resultBean.getGpOneRate()) && !ObjectUtil.isEmpty(resultBean.getGpThreeRate())) {
            odGP1AndGP3.setValue(new BigDecimal(resultBean.getGpOneRate()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%/" + new BigDecimal(resultBean.getGpThreeRate()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
        }
        if (!ObjectUtil.isEmpty(resultBean.getProfitStandard())) {
            odProfitStandardAndLowest.setValue(formatNumber(resultBean.getProfitStandard()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getProfitDeviation())) {
            odProfitDeviation.setValue(formatNumber(resultBean.getProfitDeviation()));
            // compareTo returns a positive value only when the deviation is below zero, so only
            // negative deviations turn red; zero and positive values keep the default color.
            if (BigDecimal.ZERO.compareTo(resultBean.getProfitDeviation()) > 0) {
                odProfitDeviation.setValueColor(getResources().getColor(R.color.red));
            }
        }
        // Both parts default to zero so the combined "require/deviation" text is always set, even
        // when the server omits one or both.
        BigDecimal deliverRatioRequire = BigDecimal.ZERO;
        if (!ObjectUtil.isEmpty(resultBean.getDeliverRatioRequire())) {
            deliverRatioRequire = resultBean.getDeliverRatioRequire();
        }
        BigDecimal deliverRatioDeviation = BigDecimal.ZERO;
        if (!ObjectUtil.isEmpty(resultBean.getDeliverRatioDeviation())) {
            deliverRatioDeviation = resultBean.getDeliverRatioDeviation();
        }
        String deliverRatioText = String.format("%s/%s", formatNumber(deliverRatioRequire), formatNumber(deliverRatioDeviation));
        // When the deviation is negative, the text is split into two spans. The required part and
        // the slash keep the normal text color, and only the deviation is red.
        if (BigDecimal.ZERO.compareTo(deliverRatioDeviation) > 0) {
            SpannableString span = new SpannableString(deliverRatioText);
            // The +1 covers the "/" separator. For example, with require 0 and deviation -500 the
            // text is "￥0/-￥500": the length is 2 + 1 = 3, so the first span is "￥0/" and the red
            // span is "-￥500".
            int blackLength = formatNumber(deliverRatioRequire).length() + 1;
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_3)), 0, blackLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), blackLength, deliverRatioText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            odDeliverRatioRequireAndDeviation.setValue(span);
        } else {
            odDeliverRatioRequireAndDeviation.setValue(deliverRatioText);
        }

        if (!ObjectUtil.isEmpty(resultBean.getMaterielPrice())) {
            odMaterielPrice.setValue(formatNumber(resultBean.getMaterielPrice()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getSellingPrice())) {
            odSellingPrice.setText(formatNumber(resultBean.getSellingPrice()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getPurchaseTax())) {
            odSurtax.setValue(formatNumber(resultBean.getPurchaseTax()));
        }
        // The payment row only appears when a bank name exists. Its tap opens the mortgage
        // details, and showBankDialog reads fields on the mortgage object directly, so that object
        // must be present whenever a bank name is.
        if (!ObjectUtil.isEmpty(resultBean.getBankName())) {
            txtPaymentWay.setText(resultBean.getBankName());
            rlPaymentWay.setOnClickListener(v -> showBankDialog(resultBean.getOrderMortgage()));
        } else {
            rlPaymentWay.setVisibility(View.GONE);
        }
        if (!ObjectUtil.isEmpty(resultBean.getFinancialGross())) {
            odFinancialGross.setValue(formatNumber(resultBean.getFinancialGross()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getInsureGross())) {
            odInsureGross.setValue(formatNumber(resultBean.getInsureGross()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getLicenseGross())) {
            odLicenseGross.setValue(formatNumber(resultBean.getLicenseGross()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getPerfectDeliveryGross())) {
            odPerfectDeliveryGross.setValue(formatNumber(resultBean.getPerfectDeliveryGross()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getReplacePrice())) {
            odReplaceSubsidy.setValue(formatNumber(resultBean.getReplacePrice()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getLimitedPriceDeviation())) {
            odLimitedPriceDeviation.setValue(formatNumber(resultBean.getLimitedPriceDeviation()));
        }
        if (!ObjectUtil.isEmpty(resultBean.getExceedLimitedPrice())) {
            odExceedLimitedPrice.setValue(formatNumber(resultBean.getExceedLimitedPrice()));
        }

        // The boutique total is the sum of count × gross for each item. For example, items (2,
        // 100) and (1, 50) give 200 + 50 = "￥250"; the reduce starts at zero and adds the products
        // in list order.
        if (!ObjectUtil.isEmpty(resultBean.getOrderBoutiqueList())) {
            BigDecimal boutiqueGrossTotal = resultBean.getOrderBoutiqueList().stream().map(item -> item.getBoutiqueCount().multiply(item.getBoutiqueGross())).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
            txtBoutiqueGrossTotal.setText(formatNumber(boutiqueGrossTotal));
            // The dialog always opens with index 0 selected.
            rlBoutiqueGrossTotal.setOnClickListener(v -> showBoutiqueInfoDialog(resultBean.getOrderBoutiqueList(), 0));
        } else {
            rlBoutiqueGrossTotal.setVisibility(View.GONE);
        }
        if (!ObjectUtil.isEmpty(resultBean.getBoutiqueGrossRate())) {
            // No fixed scale is applied here, unlike the other percentages; trailing zeros are
            // stripped, so 0.25 shows as "25%" rather than "25.00%".
            odBoutiqueGrossRate.setValue(new BigDecimal(resultBean.getBoutiqueGrossRate()).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%");
        }
        if (!ObjectUtil.isEmpty(resultBean.getOrderAppreciationList())) {
            // The appreciation total just adds each item's gross value; there is no count factor
            // here, unlike the boutique total.
            BigDecimal appreciationGrossTotal = resultBean.getOrderAppreciationList().stream().map(item -> item.getAppreciationGrossValue()).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
            txtAppreciationGrossTotal.setText(formatNumber(appreciationGrossTotal));
            rlAppreciationGrossTotal.setOnClickListener(v -> showAppreciationDialog(resultBean.getOrderAppreciationList()));
        } else {
            rlAppreciationGrossTotal.setVisibility(View.GONE);
        }

        if (!ObjectUtil.isEmpty(resultBean.getOtherGross())) {
            odOtherGross.setValue(formatNumber(resultBean.getOtherGross()));
        }
    }

    /**
     * 精品信息
     *
     * @param orderBoutiqueList
     */
    private void showBoutiqueInfoDialog(final List<OrderDetailEntity.OrderBoutique> orderBoutiqueList, final int selectedIndex) {
        // Wraps the boutique list in its adapter with the given selected index and shows it in a
        // bottom sheet titled with the boutique-detail string.
        ListBottomDialog listBottomDialog = new ListBottomDialog(ProfitCalculateResultActivity.this,
                new BoutiqueInfoDialogAdapter(orderBoutiqueList, false, selectedIndex),
                getString(R.string.boutique_info_detail));
        listBottomDialog.show();
    }

    /**
     * Shows the appreciation list in a bottom sheet through AppreciationDialogAdapter, which gets
     * the same false flag as the boutique adapter.
     */
    private void showAppreciationDialog(final List<OrderDetailEntity.OrderAppreciation> orderAppreciationList) {
        ListBottomDialog listBottomDialog = new ListBottomDialog(ProfitCalculateResultActivity.this,
                new AppreciationDialogAdapter(orderAppreciationList, false),
                getString(R.string.appreciation_detail));
        listBottomDialog.show();
    }

    /**
     * 按揭详情
     */
    private void showBankDialog(final ProfitCalculateResultEntity.ResultBean.MortgageDetail orderMortgage) {
        // Builds label/value rows in a fixed order and adds one only when its field is non-empty,
        // so the sheet can hold anything from zero to eleven rows.
        List<CodeMasterEntity> codeMasterList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(orderMortgage.getBankName())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.bank_name_popup), orderMortgage.getBankName()));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getLoanRatio())) {
            // The loan ratio is a fraction shown as a two-decimal percentage; for example, 0.7
            // becomes "70.00%".
            codeMasterList.add(createCodeMasterEntity(getString(R.string.loan_ratio_popup), new BigDecimal(orderMortgage.getLoanRatio()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%"));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getPeriodsValue())) {
            // The period count is shown as-is through String.valueOf, with no unit or formatting
            // added.
            codeMasterList.add(createCodeMasterEntity(getString(R.string.period_popup), String.valueOf(orderMortgage.getPeriodsValue())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getInterestMonthRate())) {
            // The monthly rate is shown as a plain number, not a percentage, with trailing zeros
            // removed; for example, 0.00500 becomes "0.005".
            codeMasterList.add(createCodeMasterEntity(getString(R.string.interest_month_rate_text), orderMortgage.getInterestMonthRate().stripTrailingZeros().toPlainString()));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getLoanAmount())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.loan_amount_popup), formatNumber(orderMortgage.getLoanAmount())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getCarDownPayment())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.car_down_payment_popup), formatNumber(orderMortgage.getCarDownPayment())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getEstimateDownPayment())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.estimate_down_payment_popup), formatNumber(orderMortgage.getEstimateDownPayment())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getMonthlyInstall())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.monthly_install_popup), formatNumber(orderMortgage.getMonthlyInstall())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getGrossInterest())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.gross_interest_popup), formatNumber(orderMortgage.getGrossInterest())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getTwoYearInterestAmount())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.two_year_interest_amount_popup), formatNumber(orderMortgage.getTwoYearInterestAmount())));
        }
        if (!ObjectUtil.isEmpty(orderMortgage.getTwoYearInterestTotal())) {
            codeMasterList.add(createCodeMasterEntity(getString(R.string.two_year_interest_total_popup), formatNumber(orderMortgage.getTwoYearInterestTotal())));
        }

        // The list is built on each tap, so the sheet always reflects the mortgage object held by
        // the click listener.
        new ListBottomDialog(ProfitCalculateResultActivity.this,
                new BottomDialogItemAdapter(codeMasterList),
                getString(R.string.mortgage_detail)).show();
    }

    /**
     * The label goes into code and the value into name, so BottomDialogItemAdapter gets the pair
     * through those two fields in that order.
     */
    private CodeMasterEntity createCodeMasterEntity(final String name, final String value) {
        CodeMasterEntity codeMasterEntity = new CodeMasterEntity();
        codeMasterEntity.setCode(name);
        codeMasterEntity.setName(value);
        return codeMasterEntity;
    }
}
