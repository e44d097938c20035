/*
 * Shows an order's contract details as three swipeable pages (supplementary terms, order detail
 * and car info) under a tab row, and submits the supplementary terms. onCreate binds the views,
 * reads orderUid, builds the pager and then sets the submit bar's visibility from the user's role
 * codes. Tab clicks and page swipes both drive the same highlight: the selected tab's text gets
 * text_3 and its underline layout is shown, while the others get text_6 and are hidden. Pressing
 * the submit bar collects entities from the first page, serializes them with Gson and sends them
 * through MainLoader.addSocketList, closing the activity once a response arrives.
 */
package com.dalnofen.vehiclesales.ui.contract;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.ContractSupplyEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.order.FragmentCarInfo;
import com.dalnofen.vehiclesales.ui.order.FragmentOrderDetail;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.LogUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderContractDetailActivity extends BaseActivity {

    public static final String PAGE_FROM_KEY = "pageFromKey";
    private static final String TAG = "OrderContractDetailActivity";
    private boolean hasSubmit = false;
    private Dialog loadingDialog;
    @BindView(R.id.my_pager)
    ViewPager pager;
    private List<Fragment> fragmentList;
    @BindView(R.id.supply_bar)
    TextView supplyBar;
    private MainLoader loader;
    private String orderUid;
    @BindView(R.id.supply_info_txt)
    TextView supplyInfoTxt;
    @BindView(R.id.supply_info_linear)
    LinearLayout supplyInfoLinear;
    @BindView(R.id.order_info_txt)
    TextView orderInfoTxt;
    @BindView(R.id.order_info_linear)
    LinearLayout orderInfoLinear;
    @BindView(R.id.car_info_txt)
    TextView carInfoTxt;
    @BindView(R.id.car_info_linear)
    LinearLayout carInfoLinear;
    @BindView(R.id.supply_info)
    LinearLayout supplyInfo;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.car_info)
    LinearLayout carInfo;

    /**
     * Points at the supplementary-terms fragment that the pager actually shows; instantiateItem
     * keeps it current and the submit handler reads from it.
     */
    private FragmentSupplyInfo fragmentSupplyInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound on the inflated tree before setContentView, so the @BindView fields are
        // already set when super.onCreate and the init methods run.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_contract_detail, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("合同信息", false));
        // FragmentSupplyInfo reads this same orderUid extra from this activity's intent, so both
        // sides work on the same order.
        orderUid = getIntent().getStringExtra("orderUid");
        loader = new MainLoader();
        fragmentList = new ArrayList<>();
        initPager();
        initPage();
    }

    private void initPage() {
        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        List<RoleEntity> roleEntities = BaseApplication.userInfo.getData().getRoleList();
        // Role checks run in list order and each match overwrites the previous one, so the last
        // matching role decides. menu-001 shows the bar, any of the ds codes hides it, and with no
        // match the layout's own visibility stays.
        for(RoleEntity roleEntity:roleEntities){
            if(roleEntity.getRoleCode().equals("menu-001")){
                supplyBar.setVisibility(View.VISIBLE);
            }
            if(roleEntity.getRoleCode().equals("ds-001") || roleEntity.getRoleCode().equals("ds-002")){
                supplyBar.setVisibility(View.GONE);
            }
            if(roleEntity.getRoleCode().equals("ds-003") || roleEntity.getRoleCode().equals("ds-010")){
                supplyBar.setVisibility(View.GONE);
            }
            if(roleEntity.getRoleCode().equals("ds-004")){
                supplyBar.setVisibility(View.GONE);
            }
        }
    }

    private void initPager() {

        // The order of the pages fixes the indexes used below: 0 supplementary terms, 1 order
        // detail, 2 car info.
        fragmentSupplyInfo = new FragmentSupplyInfo();
        fragmentList.add(fragmentSupplyInfo);
        fragmentList.add(new FragmentOrderDetail());
        fragmentList.add(new FragmentCarInfo());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, FragmentPagerAdapter can return a restored
                // fragment from the FragmentManager instead of the instance in fragmentList. The
                // field is therefore reassigned to whatever is actually attached; otherwise submit
                // would read a fragment that has no controls.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    fragmentSupplyInfo = (FragmentSupplyInfo) item;
                }
                return item;
            }
        });

        // Swiping changes the page without a tab click, so this listener keeps the tab highlight
        // in step with the current page.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //当选中页面时修改页面菜单颜色
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                        supplyInfoLinear.setVisibility(View.VISIBLE);
                        orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        orderInfoLinear.setVisibility(View.INVISIBLE);
                        carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        carInfoLinear.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        supplyInfoLinear.setVisibility(View.INVISIBLE);
                        orderInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                        orderInfoLinear.setVisibility(View.VISIBLE);
                        carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        carInfoLinear.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        supplyInfoLinear.setVisibility(View.INVISIBLE);
                        orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                        orderInfoLinear.setVisibility(View.INVISIBLE);
                        carInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                        carInfoLinear.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 3 keeps every page's view alive. The supplementary controls
        // therefore survive while another tab is shown and can still be read on submit.
        pager.setOffscreenPageLimit(3);
    }

    //修改上面菜单的颜色
    @OnClick({R.id.supply_info, R.id.order_info, R.id.supply_bar,R.id.car_info})
    public void onViewClicked(View view) {
        // Each tab case sets the highlight directly and then moves the pager. When the page
        // actually changes, onPageSelected applies the same styling again, which has no further
        // effect.
        switch (view.getId()) {
            case R.id.supply_info:
                supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                supplyInfoLinear.setVisibility(View.VISIBLE);
                orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                orderInfoLinear.setVisibility(View.INVISIBLE);
                carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                carInfoLinear.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(0);
                break;
            case R.id.order_info:
                supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                supplyInfoLinear.setVisibility(View.INVISIBLE);
                orderInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                orderInfoLinear.setVisibility(View.VISIBLE);
                carInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                carInfoLinear.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(1);
                break;
            case R.id.car_info:
                supplyInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                supplyInfoLinear.setVisibility(View.INVISIBLE);
                orderInfoTxt.setTextColor(getResources().getColor(R.color.text_6));
                orderInfoLinear.setVisibility(View.INVISIBLE);
                carInfoTxt.setTextColor(getResources().getColor(R.color.text_3));
                carInfoLinear.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);
                break;
            case R.id.supply_bar:
                //需要调用补充条款对应的fragment里的方法，获取数据
                //获取补充条款对应fragment里的数据
                List<ContractSupplyEntity> list =  fragmentSupplyInfo.getFragmentSupplyList(orderUid);
                //将数据转换为json字符串
                Gson gson = new Gson();
                String json = gson.toJson(list);
                //生成参数map
                Map map = new HashMap();
                // The whole list goes out as one JSON string under appSocketInfoDos, not as nested
                // map entries.
                map.put("appSocketInfoDos",json);
                LogUtil.e("补充条款的数据",json);
                //发送请求
                loader.addSocketList(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        Toast.makeText(OrderContractDetailActivity.this,"合同补充内容提交成功！",Toast.LENGTH_SHORT).show();
                        OrderContractDetailActivity.this.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The message may be null, so it is passed through String.valueOf.
                        Log.e("errorInfo",String.valueOf(throwable.getMessage()));
                    }
                });
                break;
        }
    }

}
