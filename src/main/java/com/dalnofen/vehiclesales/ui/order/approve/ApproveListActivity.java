/*
 * Hosts a two-page pager of order approval lists under a two-tab header. Page 0 is a
 * FragmentWaitToApprove and page 1 is a FragmentAlApprove. ButterKnife binds the tab views before
 * the layout is set, and then the fragment list is built and handed to a FragmentPagerAdapter.
 * Tapping a tab moves the pager, and every page change swaps which tab shows its bar and which
 * text colour each tab uses, so the header follows both taps and swipes.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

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
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;

import java.util.ArrayList;
import java.util.List;

public class ApproveListActivity extends BaseActivity {
    @BindView(R.id.approve_pager)
    ViewPager pager;

    /**
     * Pages in pager order: index 0 is FragmentWaitToApprove and index 1 is FragmentAlApprove.
     * Both the adapter and onPageSelected depend on this order.
     */
    private
    List<Fragment> list;

  @BindView(R.id.wait_approve)
  LinearLayout   waitApproveLinear;

  @BindView(R.id.wait_bar)
  LinearLayout   waitBar;

  @BindView(R.id.wait_txt)
  TextView       waitTxt;

  @BindView(R.id.al_approve)
  LinearLayout   alApproveLinear;

  @BindView(R.id.al_txt)
  TextView       alTxt;

  @BindView(R.id.al_bar)
  LinearLayout   alBar;

  public static final String APPROVE_LIST_ACTIVITY_TAG = "ApproveListActivityTag";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is inflated with no parent and bound against that view, so every bound field is
    // set before setContentView and before initPager uses the pager and tab views.
    View view = LayoutInflater.from(this).inflate(R.layout.activity_approve_list, null);
    ButterKnife.bind(this, view);
    setContentView(view);
    super.onCreate(savedInstanceState);
    initBar(new NavigationBarModel().init("订单审核", false));
    // The list must exist before initPager, which fills it and builds an adapter that reads from
    // it.
    list = new ArrayList<>();
    initPager();
  }

    private void initPager() {
        list.add(new FragmentWaitToApprove());
        list.add(new FragmentAlApprove());
        // getItem returns the instances stored in list, so each position maps to one fragment
        // object created here. getCount follows list.size(), which is 2 after the two adds above.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the waiting tab's bar is visible with text_3 text, and the other tab's
                // bar is invisible with text_6 text. Page 1 is the mirror of this. Any other
                // position leaves the header unchanged.
                switch (position) {
                    case 0:
                        waitBar.setVisibility(View.VISIBLE);
                        waitTxt.setTextColor(getResources().getColor(R.color.text_3));
                        alBar.setVisibility(View.INVISIBLE);
                        alTxt.setTextColor(getResources().getColor(R.color.text_6));
                        pager.setCurrentItem(0);
                        break;
                    case 1:
                        waitBar.setVisibility(View.INVISIBLE);
                        waitTxt.setTextColor(getResources().getColor(R.color.text_6));
                        alBar.setVisibility(View.VISIBLE);
                        alTxt.setTextColor(getResources().getColor(R.color.text_3));
                        pager.setCurrentItem(1);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.wait_approve, R.id.al_approve})
    public void onViewClicked(View view) {
        // A tab click only sets the pager position. When that changes the page, onPageSelected
        // restyles the header.
        switch (view.getId()) {
            case R.id.wait_approve:
                pager.setCurrentItem(0);
                break;
            case R.id.al_approve:
                pager.setCurrentItem(1);
                break;
        }
    }

}
