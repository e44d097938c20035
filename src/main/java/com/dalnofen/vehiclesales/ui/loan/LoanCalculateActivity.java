/*
 * Runs a loan calculator screen for a vehicle sale. It loads the current shop's banks and optional
 * items through MainLoader, then lets the user pick a bank and a repayment period from
 * IsLoanDialog pickers. It recalculates surtax, down payment, purchase total, interest and monthly
 * repayment whenever a price field loses focus, a period is picked or the optional-item total
 * changes. The fields selectedPeriod, optionalItemTotal and periodList carry state between these
 * callbacks. Picking a bank always resets the period, so a period must be chosen again before
 * interest and monthly figures appear.
 */
package com.dalnofen.vehiclesales.ui.loan;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.BankEntity;
import com.dalnofen.vehiclesales.data.entity.BankOptionalItemEntity;
import com.dalnofen.vehiclesales.data.entity.BankRateEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.loan.adapter.OptionalItemAdapter;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.SoftKeyboardStateHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LoanCalculateActivity extends BaseActivity {

    @BindView(R.id.txt_loan_bank)
    TextView txtLoanBank;
    @BindView(R.id.edt_car_price)
    EditText edtCarPrice;
    @BindView(R.id.txt_loan_period)
    TextView txtLoanPeriod;
    @BindView(R.id.edt_loan_amount)
    EditText edtLoanAmount;
    @BindView(R.id.txt_down_payment)
    TextView txtDownPayment;
    @BindView(R.id.txt_monthly_repayment)
    TextView txtMonthlyRepayment;
    @BindView(R.id.txt_interest)
    TextView txtInterest;
    @BindView(R.id.txt_surtax)
    TextView txtSurtax;
    @BindView(R.id.rv_optional_items)
    RecyclerView rvOptionalItems;
    @BindView(R.id.txt_car_total)
    TextView txtCarTotal;
    /**
     * Filled once by initBank; the bank dialog's index maps straight into this list.
     */
    private List<BankEntity> shopBankList = new ArrayList<>();
    /**
     * Rate entries of the bank shown now; emptied on every bank switch so period dialog indices
     * match.
     */
    private List<BankRateEntity> periodList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<BankOptionalItemEntity> optionalItemList = new ArrayList<>();
    //可选项总价
    private String optionalItemTotal;
    //选中还款期数
    private BankRateEntity selectedPeriod;
    /**
     * Stays null until at least one bank has loaded; calculate also uses it as a gate before
     * computing interest.
     */
    private IsLoanDialog bankDialog;
    private IsLoanDialog periodDialog;
    private MainLoader loader;
    private OptionalItemAdapter adapter;
    /**
     * Integer format with grouping and a literal currency sign, e.g. 1234567 shows as
     * "￥1,234,567".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_loan_calculate, null);
        // Binding to the inflated view before setContentView fills the fields before init uses
        // them.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        SoftKeyboardStateHelper mKeyboardWatcher = new SoftKeyboardStateHelper(contentView);
        mKeyboardWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Moving focus off the inputs when the keyboard hides makes their focus listeners
                // fire, so the figures refresh without the user tapping elsewhere.
                contentView.requestFocus();
                clearFocus();
            }
        });
        NavigationBarModel model = new NavigationBarModel();
        initBar(model.init(getString(R.string.loan_calculate_title), false));
        init();
    }

    private void init() {
        loader = new MainLoader();
        // The adapter reports the optional-item total as a string; it is stored for calculate and
        // the whole result is recomputed at once.
        adapter = new OptionalItemAdapter(optionalItemList, total -> {
            optionalItemTotal = total;
            calculate(edtCarPrice.getText().toString(),
                    edtLoanAmount.getText().toString(),
                    selectedPeriod);
        });
        // Scrolling is turned off so the list lays out every item instead of scrolling on its own,
        // matching setNestedScrollingEnabled(false) below.
        rvOptionalItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvOptionalItems.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.loan_calculate_item_divider));
        rvOptionalItems.addItemDecoration(itemDecoration);
        rvOptionalItems.setNestedScrollingEnabled(false);
        setInputListener();
        // Start from zero amounts; interest stays blank until a period is picked.
        txtCarTotal.setText(decimalFormat.format(BigDecimal.ZERO));
        txtDownPayment.setText(decimalFormat.format(BigDecimal.ZERO));
        txtMonthlyRepayment.setText(decimalFormat.format(BigDecimal.ZERO));
        txtSurtax.setText(decimalFormat.format(BigDecimal.ZERO));
        // The two requests are independent; neither waits for the other.
        getShopBank();
        getShopOptionalItems();
    }

    private void setInputListener() {
        //监听输入框焦点改变，再计算
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            // Recalculating only on focus loss avoids working on half-typed numbers at each
            // keystroke.
            if (!hasFocus) {
                calculate(edtCarPrice.getText().toString(),
                        edtLoanAmount.getText().toString(),
                        selectedPeriod);
            }
        };
        edtCarPrice.setOnFocusChangeListener(focusChangeListener);
        edtLoanAmount.setOnFocusChangeListener(focusChangeListener);
    }

    private void getShopBank() {
        Map<String, String> param = new HashMap<>();
        // Requires a logged-in user with at least one org; the first org's code picks the shop.
        param.put("shopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        // On failure the error is only logged, so bankDialog stays null and tapping the bank label
        // shows a toast.
        loader.getBankName(param).subscribe(bankEntities -> initBank(bankEntities), throwable -> Log.e("message", String.valueOf(throwable.getMessage())));
    }

    private void initBank(List<BankEntity> bankEntities) {
        // The first bank is shown by default so a period list is ready without opening the bank
        // dialog.
        shopBankList.addAll(bankEntities);
        if (!ObjectUtil.isEmpty(shopBankList)) {
            bankDialog = new IsLoanDialog(this, shopBankList.stream().map(bankEntity ->
                    bankEntity.getBankName()).collect(Collectors.toList()), (options, index) -> {
                bankDialog.dismiss();
                showBankData(shopBankList.get(index));
            }, getString(R.string.choose_loan_bank_title));
            showBankData(shopBankList.get(0));
        }
    }

    private void showBankData(BankEntity bankEntity) {
        // Switching banks drops the old bank's periods and clears the shown period and results.
        // The selectedPeriod field and the period dialog are reset until a new period is picked.
        if (!periodList.isEmpty()) {
            periodList.clear();
        }
        selectedPeriod = null;
        periodDialog = null;
        txtLoanPeriod.setText("");
        clearData();
        txtLoanBank.setText(bankEntity.getBankName());
        // A bank without rates leaves periodDialog null, and tapping the period label then shows a
        // toast.
        if (!ObjectUtil.isEmpty(bankEntity.getBankRateList())) {
            periodList.addAll(bankEntity.getBankRateList());
            periodDialog = new IsLoanDialog(this, periodList.stream().map(bankRateEntity ->
                    String.valueOf(bankRateEntity.getPeriodValue())).collect(Collectors.toList()), (options, index) -> {
                periodDialog.dismiss();
                // Old results are cleared first so stale monthly figures do not stay if calculate
                // returns early, e.g. on a negative down payment.
                clearData();
                selectedPeriod = periodList.get(index);
                txtLoanPeriod.setText(String.valueOf(selectedPeriod.getPeriodValue()));
                calculate(edtCarPrice.getText().toString(),
                        edtLoanAmount.getText().toString(),
                        selectedPeriod);
            }, getString(R.string.choose_loan_period_title));
        }
    }

    //清除月还款和利息数据
    private void clearData() {
        txtMonthlyRepayment.setText(decimalFormat.format(BigDecimal.ZERO));
        txtInterest.setText("");
    }

    private void getShopOptionalItems() {
        Map<String, String> param = new HashMap<>();
        param.put("shopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        loader.getOptionalItem(param).subscribe(optionalItemEntities -> {
            // An empty or missing result leaves the list and adapter unchanged.
            if (!ObjectUtil.isEmpty(optionalItemEntities)) {
                optionalItemList.addAll(optionalItemEntities);
                adapter.notifyDataSetChanged();
            }
        }, throwable -> Log.e("message", String.valueOf(throwable.getMessage())));
    }

    //计算
    private void calculate(String carPriceStr, String loanAmountStr, BankRateEntity rateEntity) {
        // Works in three stages, each needing more input: a car price gives the surtax, a loan
        // amount as well gives the down payment and total, and a loaded bank plus a period give
        // interest and monthly repayment. With an empty car price nothing is updated. Both strings
        // must parse as decimal numbers.
        if (!ObjectUtil.isEmpty(carPriceStr)) {
            //车价
            BigDecimal carPrice = new BigDecimal(carPriceStr);
            //附加税=车价/11.3
            BigDecimal surtax = carPrice.divide(new BigDecimal(11.3), 0, BigDecimal.ROUND_DOWN);
            txtSurtax.setText(decimalFormat.format(surtax));
            if (!ObjectUtil.isEmpty(loanAmountStr)) {
                //首付款
                BigDecimal downPayment = carPrice.subtract(new BigDecimal(loanAmountStr));
                // A loan larger than the price, e.g. price 100000 with loan 120000 (-20000), shows
                // a toast and keeps the earlier down payment and total.
                if (downPayment.compareTo(BigDecimal.ZERO) == -1) {
                    Toast.makeText(this, R.string.toast_loan_amount_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                //购车总价=首付款+附加税+可选项金额
                BigDecimal carTotal = downPayment.add(surtax).add(ObjectUtil.isEmpty(optionalItemTotal) ? BigDecimal.ZERO : new BigDecimal(optionalItemTotal));
                if (downPayment == null || downPayment.compareTo(BigDecimal.ZERO) == 0) {
                    txtDownPayment.setText(decimalFormat.format(BigDecimal.ZERO));
                } else {
                    txtDownPayment.setText(decimalFormat.format(downPayment));
                }
                if (carTotal == null || carTotal.compareTo(BigDecimal.ZERO) == 0) {
                    txtCarTotal.setText(decimalFormat.format(BigDecimal.ZERO));
                } else {
                    txtCarTotal.setText(decimalFormat.format(carTotal));
                }
                // Without banks or a picked period, the down payment and total still update but
                // monthly and interest keep their cleared values.
                if (ObjectUtil.isEmpty(bankDialog)) {
                    return;
                }
                if (ObjectUtil.isEmpty(rateEntity)) {
                    return;
                }
                //利息=贷款金额*利率/100
                BigDecimal interest = new BigDecimal(loanAmountStr).multiply(new BigDecimal(rateEntity.getInterestRate().doubleValue())).divide(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN);
                //月还款=(贷款金额+利息)/期数
                BigDecimal monthly = new BigDecimal(loanAmountStr).add(interest).divide(new BigDecimal(rateEntity.getPeriodValue()), 0, BigDecimal.ROUND_DOWN);
                if (monthly == null || monthly.compareTo(BigDecimal.ZERO) == 0) {
                    txtMonthlyRepayment.setText(decimalFormat.format(BigDecimal.ZERO));
                } else {
                    txtMonthlyRepayment.setText(decimalFormat.format(monthly));
                }
                // Interest is shown as a plain number, without the currency format.
                txtInterest.setText(interest.toString());
            }
        }
    }

    //清除焦点
    private void clearFocus() {
        // Clearing focus triggers the focus listeners, which is what makes the recalculation
        // happen.
        if (edtCarPrice.hasFocus()) {
            edtCarPrice.clearFocus();
        }
        if (edtLoanAmount.hasFocus()) {
            edtLoanAmount.clearFocus();
        }
        // Optional-item inputs live in RecyclerView holders, so each one is looked up by adapter
        // position.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            OptionalItemAdapter.OptionalItemHolder itemHolder = (OptionalItemAdapter.OptionalItemHolder) rvOptionalItems.findViewHolderForAdapterPosition(i);
            if (itemHolder.getEdtContent().hasFocus()) {
                itemHolder.getEdtContent().clearFocus();
            }
        }
    }

    @OnClick({R.id.txt_loan_bank, R.id.txt_loan_period})
    public void onViewClicked(View view) {
        // Both labels share this handler; a toast stands in for a dialog that is not built yet.
        switch (view.getId()) {
            case R.id.txt_loan_bank:
                if (ObjectUtil.isEmpty(bankDialog)) {
                    Toast.makeText(this, R.string.toast_bank_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                bankDialog.show();
                break;
            case R.id.txt_loan_period:
                if (ObjectUtil.isEmpty(periodDialog)) {
                    Toast.makeText(this, R.string.toast_period_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                periodDialog.show();
                break;
        }
    }
}
