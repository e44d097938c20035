/*
 * Shows the brand-level GO+ ranking for a date range and an optional brand, creating the base
 * class's loading dialog, dataList and adapter before the first query. init sets the default
 * range, builds the brand picker and the list, then queries. After that, date and brand choices
 * are only stored in fields, and a new query runs only when search is pressed. Results arrive in
 * showData, which refills the shared list in place and writes the three totals, with 0 for any
 * missing value.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.GoRankingItemShow;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.ui.rank.adapter.GoRankingAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * GO+排行榜：按品牌统计小订、大订与退订，点击品牌行进入该品牌的门店排行
 */
public class GoRankingActivity extends AbstractGoRankingActivity {

    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.txt_choose_brand)
    TextView txtChooseBrand;
    @BindView(R.id.txt_small_sum)
    TextView txtSmallSum;
    @BindView(R.id.txt_big_sum)
    TextView txtBigSum;
    @BindView(R.id.txt_cancel_sum)
    TextView txtCancelSum;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;

    /**
     * Dates are kept as yyyy-MM-dd text, the shape the date pickers write.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private IsLoanDialog brandDialog;
    /**
     * Empty means every brand of the user.
     */
    private String currentBrandCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_go_ranking, null);
        // Views are bound on the inflated root before it becomes the content, so the @BindView
        // fields are ready when init uses them.
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setStatusBarColor(getColor(R.color.color_go_ranking_status_bar));

        init();
    }

    /**
     * The default range runs from the first of this month to today.
     */
    private void init() {
        // loading must exist before queryData, because queryGoRanking in the base class shows it
        // straight away.
        loading = CustomDialogUtil.createLoading(this);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endDate = format.format(calendar.getTime());
        // Setting DATE to 1 moves the same calendar to the first of the month; for example, on the
        // 17th the range runs from the 1st to the 17th.
        calendar.set(Calendar.DATE, 1);
        startDate = format.format(calendar.getTime());
        txtStartDate.setText(startDate);
        txtEndDate.setText(endDate);

        initBrandDialog();

        // The list and adapter must be created before queryData, since showData clears and refills
        // this very list.
        dataList = new ArrayList<>();
        adapter = new GoRankingAdapter(this, dataList);
        adapter.setType(GoRankingItemShow.BRAND);
        rvRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRanking.setAdapter(adapter);

        queryData();
    }

    /**
     * 品牌选择：第一项为全部品牌，其后为当前用户的品牌
     */
    private void initBrandDialog() {
        List<ItemEntity> brandList = new ArrayList<>();
        ItemEntity allItem = new ItemEntity();
        // The empty code marks all brands, and queryData then leaves brandCode out of the request.
        allItem.setCode("");
        allItem.setName(getString(R.string.go_ranking_all_brand));
        brandList.add(allItem);
        if (!ObjectUtil.isEmpty(BaseApplication.userInfo.getData().getBrandList())) {
            brandList.addAll(BaseApplication.userInfo.getData().getBrandList());
        }
        txtChooseBrand.setText(allItem.getName());
        // The name list is mapped from brandList in order, so a dialog position indexes brandList
        // directly.
        brandDialog = new IsLoanDialog(this, brandList.stream().map(ItemEntity::getName).collect(Collectors.toList()),
                (list, position) -> {
                    brandDialog.dismiss();
                    // The choice is only stored; the query runs when search is pressed.
                    currentBrandCode = brandList.get(position).getCode();
                    txtChooseBrand.setText(brandList.get(position).getName());
                }, getString(R.string.brand_title));
    }

    /**
     * 品牌级（queryLevel 01）排行，选了品牌时只统计该品牌
     */
    private void queryData() {
        Map<String, Object> params = new HashMap<>();
        params.put("queryStartDate", startDate);
        params.put("queryEndDate", endDate);
        params.put("queryLevel", "01");
        // An empty or null code leaves brandCode out of the request entirely.
        if (!ObjectUtil.isEmpty(currentBrandCode)) {
            params.put("brandCode", currentBrandCode);
        }
        queryGoRanking(params);
    }

    /**
     * 创建日期选择，isStart 为 true 时选择开始日期
     */
    private void createDatePickerDialog(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today, whatever date was chosen before.
        calendar.setTime(new Date());
        // DatePicker months are 0-based, so month + 1 gives the calendar month.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // %02d pads month and day to match the yyyy-MM-dd defaults; for example, month 0 and
            // day 5 give "-01-05" after the year.
            String currentDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
            if (isStart) {
                startDate = currentDate;
                txtStartDate.setText(currentDate);
            } else {
                endDate = currentDate;
                txtEndDate.setText(currentDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.txt_start_date, R.id.txt_end_date, R.id.txt_choose_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.btn_search:
                // Search is the only action that queries, so date and brand changes take effect
                // only here.
                queryData();
                break;
            case R.id.txt_start_date:
                createDatePickerDialog(true);
                break;
            case R.id.txt_end_date:
                createDatePickerDialog(false);
                break;
            case R.id.txt_choose_brand:
                brandDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showData(GoRankingEntity data) {
        // The list is cleared even for null data, so a null result empties the rows and sets the
        // totals to 0.
        dataList.clear();
        if (!ObjectUtil.isEmpty(data)) {
            // toPlainString writes the decimal sum without exponent notation; a missing sum shows
            // as "0".
            txtSmallSum.setText(ObjectUtil.isEmpty(data.getSmallSum()) ? "0" : data.getSmallSum().toPlainString());
            txtBigSum.setText(ObjectUtil.isEmpty(data.getBigSum()) ? "0" : data.getBigSum().toPlainString());
            txtCancelSum.setText(ObjectUtil.isEmpty(data.getCancelSum()) ? "0" : data.getCancelSum().toPlainString());
            if (!ObjectUtil.isEmpty(data.getOrderList())) {
                dataList.addAll(data.getOrderList());
            }
        } else {
            txtSmallSum.setText("0");
            txtBigSum.setText("0");
            txtCancelSum.setText("0");
        }
        // One full refresh after all changes, since rows may be removed and added in the same
        // call.
        adapter.notifyDataSetChanged();
    }
}
