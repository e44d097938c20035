/*
 * Shows refund approvals on two pages in a ViewPager: a waiting list at index 0 and an approved
 * list at index 1, with a tab above each page. Both a swipe and a tab tap end in onPageSelected,
 * which shows the selected tab's bar and colors its text. onCreate must create the fragment list
 * before initPager fills it and installs the adapter.
 */
package com.dalnofen.vehiclesales.ui.refund;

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

public class RefundApproveListActivity extends BaseActivity {

    public static final String REFUND_APPROVE_LIST_ACTIVITY_TAG="RefundApproveListActivityTag";

    /**
     * Holds the fragments in page order; index 0 is the waiting page and index 1 the approved
     * page, matching the switch cases in both handlers.
     */
    private List<Fragment> list;

    @BindView(R.id.refund_approve_pager)
    ViewPager pager;
    @BindView(R.id.refund_wait_approve)
    LinearLayout waitApproveLinear;
    @BindView(R.id.refund_wait_bar)
    LinearLayout waitBar;
    @BindView(R.id.refund_wait_txt)
    TextView waitTxt;
    @BindView(R.id.refund_al_approve)
    LinearLayout alApproveLinear;
    @BindView(R.id.refund_al_txt)
    TextView alTxt;
    @BindView(R.id.refund_al_bar)
    LinearLayout alBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view=LayoutInflater.from(this).inflate(R.layout.activity_refund_approve_list,null);
        // Binding runs on the inflated root before setContentView, so every @BindView field is
        // filled before super.onCreate, initBar and initPager use them.
        ButterKnife.bind(this,view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("退款审核",false));
        // Must be created here, before initPager adds the two fragments to it.
        list=new ArrayList<>();
        initPager();
    }

    private void initPager(){
        list.add(new RefundFragmentWaitToApprove());
        list.add(new RefundFragmentAlApprove());
        // The adapter reads list on every call, so the page count is list.size(), which is 2 after
        // the two adds above.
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
        // Only onPageSelected does any work. For page 1 it hides waitBar, shows alBar, colors
        // alTxt with text_3 and waitTxt with text_6; page 0 is the mirror image.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                switch (i){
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
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    @OnClick({R.id.refund_wait_approve,R.id.refund_al_approve})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.refund_wait_approve:
                pager.setCurrentItem(0);
                break;
            case R.id.refund_al_approve:
                pager.setCurrentItem(1);
                break;
        }
    }
}
