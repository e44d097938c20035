/*
 * Shows a paged sales ranking: placeholder rows with zero sales amounts are split into fixed-size
 * pages in a ViewPager, with a row of dot indicators. onCreate binds views, then initControl
 * computes the page count and builds one ListView and one dot per page. The first dot is then
 * marked, and initEvent keeps the marked dot in step with the selected page. The page lists, the
 * dots and the rows are kept in fields shared by these steps.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.RoundPoint;
import com.dalnofen.vehiclesales.data.entity.SalesVolume;
import com.dalnofen.vehiclesales.ui.adapter.MoneyRankAdapter;
import com.dalnofen.vehiclesales.ui.adapter.RankPagerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @usage 店长首页
 */
@Deprecated
public class StoreManagerHomeActivity extends BaseActivity {
    @BindView(R.id.rank_pager) ViewPager rankPager;
    @BindView(R.id.point_linear) LinearLayout pointLinear;

    /**
     * 显示条数
     */
    private int pageSize = 5;
    /**
     * 排行总数
     */
    private int total = 21;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * 总数据
     */
    private List<SalesVolume> list;
    /**
     * 当前页数
     */
    private int page = 1;
    private List<View> viewList;
    private List<RoundPoint> customList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_store_manager_home, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        viewList = new ArrayList<>();
        customList = new ArrayList<>();
        initControl();
        // Needs at least one dot, which exists only when totalPage > 1. With total 21 and pageSize
        // 5 there are 5.
        customList.get(0).setImg(getResources().getDrawable(R.mipmap.black_point));
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initControl() {
        calculatePage();
        // Creates 21 rows, the same count as total, each starting with a zero sales amount.
        for (int i = 0; i < 21; i++) {
            SalesVolume entity = new SalesVolume();
            entity.setSalesAmount(BigDecimal.ZERO);
            list.add(entity);
        }
        for (int i = 1; i <= totalPage; i++) {
            ListView listView = new ListView(getApplicationContext());
            listView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
            // Each page's adapter receives its 1-based page number plus the paging values and the
            // full row list.
            listView.setAdapter(new MoneyRankAdapter(getApplicationContext(), i, totalPage, pageSize, total, list));
            viewList.add(listView);
            RoundPoint img = new RoundPoint(this);
            // A single page gets no indicator dots, but a ListView is still added for it.
            if (totalPage > 1) {
                pointLinear.addView(img);
                customList.add(img);
            }
        }
        rankPager.setAdapter(new RankPagerAdapter(viewList));
    }

    /**
     * 计算分页总数
     */
    private void calculatePage() {
        // Rounds up: 21 rows at 5 per page gives 4 remainder 1, so 5 pages. 20 rows gives exactly
        // 4.
        if (total % pageSize != 0) {
            totalPage = total / pageSize + 1;//计算分页总数
        } else {
            //正好整除
            totalPage = total / pageSize;
        }
    }


    private void initEvent() {
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot whose index equals the selected page and resets every other dot.
                // With no dots nothing changes.
                if (customList.size() > 0) {
                    for (int i = 0; i < customList.size(); i++) {
                        if (position == i) {
                            customList.get(i).setImg(getResources().getDrawable(R.mipmap.black_point));
                        } else {
                            customList.get(i).setImg(getResources().getDrawable(R.mipmap.white_point));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        rankPager.setOnPageChangeListener(onPageChangeListener);

    }
}
