/*
 * Shows a paged sales ranking in a ViewPager with an optional row of dot indicators. onCreate
 * inflates and binds the layout. initControl then fills three placeholder rank rows, works out the
 * page count from total and pageSize, and builds one ListView per page with a StoreSellRankAdapter
 * told its page number. initEvent highlights the dot that matches the selected page. The record
 * count and page size are fixed fields, so the screen currently has one page and no dots.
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

/** 品牌经理销售排名首页 */
@Deprecated
public class BrandManagerHomeActivity extends BaseActivity{
    @BindView(R.id.rank_pager)
    ViewPager rankPager;
    @BindView(R.id.point_linear)
    LinearLayout pointLinear;

    /**
     * One ListView per page, in page order, handed to the pager adapter.
     */
    private List<View> viewList;

    private int totalPage;
    /**
     * Rows per page; it must be non-zero because calculatePage divides by it, while total is the
     * number of records to page through.
     */
    private int pageSize = 3;
    private int total = 3;

    private List<StoreSellRank> list;

    /**
     * Dot views, index-aligned with the pages; left empty when there is only one page.
     */
    private List<RoundPoint> customList;

    @Override
    protected void onCreate(Bundle saveBundle) {
        // Fields are bound against the inflated view before it becomes the content view, so they
        // are usable when initControl runs.
        View view = LayoutInflater.from(BrandManagerHomeActivity.this).inflate(R.layout.activity_brand_manager_home, null);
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
        // Must run before the page loop reads totalPage.
        calculatePage();
        StoreSellRank s;
        for (int i = 0; i < 3; i++) {
            s = new StoreSellRank();
            s.setMoney("￥2,904,247.88");
            s.setComName("项目组1");
            list.add(s);
        }

        ListView listView;
        // Pages are numbered from 1 for the adapter, while the pager and the dot list count from
        // 0, so page i sits at position i-1.
        for (int i = 1; i <= totalPage; i++) {
            listView = new ListView(getApplicationContext());
            listView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
            StoreSellRankAdapter adapter = new StoreSellRankAdapter(getApplicationContext(), i, totalPage, pageSize,
                    total, list);
            listView.setAdapter(adapter);

            viewList.add(listView);

            RoundPoint roundPoint = new RoundPoint(BrandManagerHomeActivity.this);
            // A RoundPoint is created for every page but is attached and tracked only when there
            // is more than one page.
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
        // Ceiling division: total 7 with pageSize 3 gives 2 + 1 = 3 pages, and total 3 with
        // pageSize 3 gives exactly 1.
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
                // With a single page customList is empty and a selection changes nothing;
                // otherwise the selected index gets the black dot and all others the white one.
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
