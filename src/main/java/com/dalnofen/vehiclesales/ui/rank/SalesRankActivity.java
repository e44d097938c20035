/*
 * Hosts two ranking pages, order and deal, in a ViewPager and gives both the same date range and
 * brand filter. init sets the range from the first of the current month to today. initPageData
 * then reads the user's role codes, builds the brand chooser for qualifying roles and makes the
 * first query, which creates both fragments. Later searches pass the current dates, brand code and
 * role flag to those existing fragments instead of rebuilding them. The tab headers and the pager
 * are kept in step through changePager, and expend toggles both fragments together.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.ui.rank.fragment.AbstractRankFragment;
import com.dalnofen.vehiclesales.ui.rank.fragment.DealRankFragment;
import com.dalnofen.vehiclesales.ui.rank.fragment.OrderRankFragment;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 排行榜页面
 */
public class SalesRankActivity extends BaseActivity {
    @BindView(R.id.txt_choose_brand)
    TextView txtChooseBrand;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.txt_expand)
    TextView txtExpand;
    @BindView(R.id.vp_rank)
    ViewPager vpRank;
    @BindView(R.id.txt_rank_order)
    TextView txtRankOrder;
    @BindView(R.id.ll_rank_order_line)
    LinearLayout llRankOrderLine;
    @BindView(R.id.txt_rank_deal)
    TextView txtRankDeal;
    @BindView(R.id.ll_rank_deal_line)
    LinearLayout llRankDealLine;

    //选中的品牌
    private IsLoanDialog brandDialog;
    /**
     * Starts as the first list entry's code, which for the "本店" entry is the org code. Picking
     * that entry in the dialog sets it to an empty string instead, and picking a brand sets it to
     * that brand's code.
     */
    private String currentBrandCode;

    /**
     * Both are in yyyy-MM-dd form. The pickers change them without querying; they are sent only on
     * the first load and when search is pressed.
     */
    protected String startDate,endDate;
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private List<String> roleList;
    /**
     * Stays null until a dialog choice sets "01" for the "本店" entry or "02" for a brand, so the
     * first query and any search before a choice pass null.
     */
    private String currentRoleFlag;

    private AbstractRankFragment orderRankFragment;
    private AbstractRankFragment dealRankFragment;

    /**
     * Toggled by expend and applied to both fragments at once, so the two pages always share one
     * expand state.
     */
    private boolean isExpand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_sales_rank, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setStatusBarColor(getColor(R.color.color_go_ranking_status_bar));

        init();
    }

    private void init() {
        Date date = new Date();
        // endDate is taken as today first, then the calendar is moved to day 1 of the same month
        // for startDate; on the 17th the range covers the 1st to the 17th.
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        endDate = format.format(calendar.getTime());
        calendar.set(Calendar.DATE,1);
        startDate = format.format(calendar.getTime());
        txtStartDate.setText(startDate);
        txtEndDate.setText(endDate);

        initPageData();
    }

    /**
     * 创建开始时间选择
     */
    private void createStartDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker always opens on today, not on the date currently shown in the field.
        calendar.setTime(new Date());

        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // The listener's month is zero-based, hence month + 1; %02d pads, so month 2 and day 5
            // become "-03-05", matching the yyyy-MM-dd format used by init.
            String currentDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
            txtStartDate.setText(currentDate);
            startDate = currentDate;
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 创建结束时间选择
     *
     */
    private void createEndDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // Like the start picker, this opens on today regardless of the current end date, and it
        // does not check that the end is on or after the start.
        calendar.setTime(new Date());

        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            String currentDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
            txtEndDate.setText(currentDate);
            endDate = currentDate;
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void initPageData() {
        // The user's roles are reduced to their codes so the checks below are plain list
        // membership tests.
        roleList = BaseApplication.userInfo.getData().getRoleList()
                .stream()
                .map(item -> item.getRoleCode())
                .collect(Collectors.toList());
        // Only users holding one of these codes get a brand chooser. Everyone else sees "-" and
        // has no dialog, so tapping the brand field does nothing.
        if(roleList.contains("ds-004")
                || roleList.contains("ds-006")
                || roleList.contains("ds-003")
                || roleList.contains("ds-005")
                || roleList.contains("menu-000")
                || roleList.contains("menu_004")
                || roleList.contains("ds-010")
                || roleList.contains("menu-014")){
            // With an empty brand list no dialog is built, and the brand field keeps whatever text
            // the layout gave it.
            if(!ObjectUtil.isEmpty(BaseApplication.userInfo.getData().getBrandList())){
                List<ItemEntity> brandList = new ArrayList<>();
                // Users who also hold one of these codes get a leading "本店" entry built from the
                // first org in selfOrgList. Its logoUrl of "shop" is what later marks it as the
                // shop entry.
                if(roleList.contains("ds-002")
                        || roleList.contains("ds-001")
                        || roleList.contains("menu-013")){
                    ItemEntity shopItem = new ItemEntity();
                    shopItem.setCode(BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
                    shopItem.setName("本店");
                    shopItem.setLogoUrl("shop");
                    brandList.add(shopItem);
                }
                brandList.addAll(BaseApplication.userInfo.getData().getBrandList());
                // The first entry, either the shop entry or the first brand, is preselected
                // without setting currentRoleFlag.
                currentBrandCode = brandList.get(0).getCode();
                txtChooseBrand.setText(brandList.get(0).getName());
                brandDialog = new IsLoanDialog(this, brandList.stream()
                                .map(ItemEntity::getName)
                                .collect(Collectors.toList()),
                        (adapter, position) -> {
                            brandDialog.dismiss();
                            if("shop".equals(brandList.get(position).getLogoUrl())){
                                currentBrandCode = "";
                                currentRoleFlag = "01";
                            }else{
                                currentBrandCode = brandList.get(position).getCode();
                                currentRoleFlag = "02";
                            }
                            txtChooseBrand.setText(brandList.get(position).getName());
                        }, this.getString(R.string.brand_title));
            }
        }else{
            txtChooseBrand.setText("-");
        }
        // On this first call both fragment fields are null, so this always builds the pager.
        queryRankData(startDate, endDate);
    }

    private void queryRankData(String startDate, String endDate) {
        // Fragments are created once; after that a query only refreshes them in place, so the
        // pager is never rebuilt.
        if(ObjectUtil.isEmpty(orderRankFragment) || ObjectUtil.isEmpty(dealRankFragment)){
            initPager(startDate, endDate);
        }else{
            orderRankFragment.queryRankData(startDate, endDate, currentBrandCode, currentRoleFlag);
            dealRankFragment.queryRankData(startDate, endDate, currentBrandCode, currentRoleFlag);
        }
    }

    private void initPager(String startDate, String endDate){
        List<Fragment> pagerList = new ArrayList<>();

        orderRankFragment = new OrderRankFragment(startDate, endDate,
                currentBrandCode, roleList, currentRoleFlag);
        dealRankFragment = new DealRankFragment(startDate, endDate,
                currentBrandCode, roleList, currentRoleFlag);
        pagerList.add(orderRankFragment);
        pagerList.add(dealRankFragment);
        // The adapter serves fixed instances: position 0 is the order page and 1 the deal page,
        // matching changePager(true/false) and the setCurrentItem calls below.
        vpRank.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pagerList.get(position);
            }

            @Override
            public int getCount() {
                return pagerList.size();
            }
        });
        // Keeps the tab headers in step when the user swipes instead of tapping a header.
        vpRank.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        changePager(true);
                        break;
                    case 1:
                        changePager(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.txt_start_date, R.id.txt_end_date, R.id.txt_choose_brand,
            R.id.txt_expand, R.id.ll_rank_order, R.id.ll_rank_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.btn_search:
                queryRankData(startDate, endDate);
                break;
            case R.id.txt_start_date:
                createStartDatePickerDialog();
                break;
            case R.id.txt_end_date:
                createEndDatePickerDialog();
                break;
            case R.id.txt_choose_brand:
                // brandDialog is null for users without a chooser, so the tap is ignored.
                if(!ObjectUtil.isEmpty(brandDialog)){
                    brandDialog.show();
                }
                break;
            case R.id.txt_expand:
                expend();
                break;
            case R.id.ll_rank_order:
                // The header is updated at once; the setCurrentItem that follows also fires
                // onPageSelected, which repeats the same changePager call.
                changePager(true);
                vpRank.setCurrentItem(0);
                break;
            case R.id.ll_rank_deal:
                changePager(false);
                vpRank.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void expend() {
        // Flips the shared state first so the label and both fragments receive the new value; the
        // fragments exist because initPageData always builds the pager.
        isExpand = !isExpand;
        txtExpand.setText(isExpand ? R.string.reduce : R.string.expand);
        orderRankFragment.expandAll(isExpand);
        dealRankFragment.expandAll(isExpand);
    }

    /**
     * true highlights the order tab with white text and a visible underline and dims the deal tab
     * with color_e and a hidden underline; false does the reverse.
     */
    private void changePager(boolean selected){
        txtRankOrder.setTextColor(getResources().getColor(selected ? R.color.white : R.color.color_e));
        llRankOrderLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        txtRankDeal.setTextColor(getResources().getColor(selected ? R.color.color_e : R.color.white));
        llRankDealLine.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
    }
}
