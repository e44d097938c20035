/*
 * Presents a sales ranking split into pages in a ViewPager, with dots marking the current page
 * when there are several. onCreate binds the inflated layout and then runs initControl and
 * initEvent in that order. initControl computes totalPage from total and pageSize, adds three
 * placeholder rank rows, and creates one ListView per page whose StoreSellRankAdapter gets the
 * page number plus the paging figures and the full list. initEvent swaps dot images on page
 * selection. With total and pageSize both 3, one page is built and no dots appear.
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
import com.dalnofen.vehiclesales.data.entity.StoreSellRank;
import com.dalnofen.vehiclesales.ui.adapter.RankPagerAdapter;
import com.dalnofen.vehiclesales.ui.adapter.StoreSellRankAdapter;

import java.util.ArrayList;
import java.util.List;

/** 销管销售排名首页 */
@Deprecated
public class GeneralManagerHomeActivity extends BaseActivity{
    @BindView(R.id.rank_pager)
    ViewPager rankPager;
    @BindView(R.id.point_linear)
    LinearLayout pointLinear;

    /**
     * Page views in order, later wrapped by RankPagerAdapter.
     */
    private List<View> viewList;

    private int totalPage;
    /**
     * Rows per page, used as a divisor in calculatePage, so it cannot be zero; total is the record
     * count to split across pages.
     */
    private int pageSize = 3;
    private int total = 3;

    private List<StoreSellRank> list;

    /**
     * Dot views matching the pages by index; stays empty for a single page.
     */
    private List<RoundPoint> customList;

    @Override
    protected void onCreate(Bundle saveBundle) {
        // Binding to the inflated view before setContentView leaves the fields ready for
        // initControl.
        View view = LayoutInflater.from(GeneralManagerHomeActivity.this).inflate(R.layout.activity_general_manager_home, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(saveBundle);

        viewList = new ArrayList<>();
        list = new ArrayList<>();
        customList = new ArrayList<>();

        initControl();
        initEvent();
    }


    private void initControl() {
        // totalPage must be known before the page loop below.
        calculatePage();
        StoreSellRank s;
        for (int i = 0; i < 3; i++) {
            s = new StoreSellRank();
            s.setMoney("￥2,904,247.88");
            s.setComName("样例门店一号");
            list.add(s);
        }

        ListView listView;
        // The adapter receives 1-based page numbers, while pager positions and dot indexes are
        // 0-based, so page i lands at position i-1.
        for (int i = 1; i <= totalPage; i++) {
            listView = new ListView(getApplicationContext());
            listView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
            StoreSellRankAdapter adapter = new StoreSellRankAdapter(getApplicationContext(), i, totalPage, pageSize,
                    total, list);
            listView.setAdapter(adapter);

            viewList.add(listView);

            RoundPoint roundPoint = new RoundPoint(GeneralManagerHomeActivity.this);
            // Each page gets a RoundPoint, but it is shown and tracked only when there are at
            // least two pages.
            if (totalPage > 1) {
                pointLinear.addView(roundPoint);
                customList.add(roundPoint);
            }
        }

        RankPagerAdapter pagerAdapter = new RankPagerAdapter(viewList);
        rankPager.setAdapter(pagerAdapter);
    }

    // 根据设置的单页记录数页总页数
    private void calculatePage() {
        // Rounds up: total 4 with pageSize 3 gives 1 + 1 = 2 pages, and total 6 with pageSize 3
        // gives 2.
        if (total % pageSize != 0) {
            totalPage = (total / pageSize) + 1;
        } else {
            totalPage = total / pageSize;
        }
    }

    private void initEvent() {

        rankPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // An empty dot list (one page) makes selection a no-op; otherwise only the dot at
                // the selected index turns black.
                if (customList.size() > 0) {
                    for (int i = 0; i < customList.size(); i++) {
                        if (index == i) {
                            RoundPoint roundPoint = customList.get(i);
                            roundPoint.setImg(getResources().getDrawable(R.mipmap.black_point));
                        } else {
                            RoundPoint roundPoint = customList.get(i);
                            roundPoint.setImg(getResources().getDrawable(R.mipmap.white_point));
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

}
