/*
 * Lists orders, requested with approveStatus "05", in a paged, pull-to-refresh RecyclerView,
 * fetching each page from MainLoader.queryOrderList. Tapping a row opens NewOrderDetailActivity,
 * and the adapter's delete callback removes an order at once. onCreateView creates orderList, the
 * adapter and the delete callback, then starts the first load. Top pulls reset util and reload;
 * bottom pulls let util pick another page and append it. LoadData builds the request from role
 * codes, a date range and the filter map of the hosting OrderListActivity, and does nothing under
 * another host.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OrderAdapter;
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentApproveReturn extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Created in onCreateView; LoadData returns early while it is still null.
     */
    List<OrderEntity.ResaultBean> orderList;

    private OrderAdapter adapter;
    private MainLoader loader = new MainLoader();
    PageUtil util = new PageUtil();
    private Dialog loading;
    private String startDate;
    private String endDate;
    private DelUtil delUtil;
    /**
     * Set false in onPause so the next onResume reloads, which then sets it true again.
     */
    boolean isFirstLoad = true;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_approve_return, null);
        ButterKnife.bind(this, view);
        orderList = new ArrayList<>();

        initRecyclerView();

        // Shown by LoadData for each request and dismissed in both callbacks; outside taps cannot
        // close it.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);

        try {
            // Loads before the adapter is assigned further down, hence the adapter null check in
            // LoadData; a ParseException is only printed.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Delete callback for the adapter. It calls the loader with no confirmation step, shows
        // the server message and reloads on success, and only logs on failure; exceptions from the
        // reload are dropped.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderUid) {
                loader.delOrder(orderUid)
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                Log.e("delImfo", GsonUtil.objectToString(baseResponse));
                                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                try {
                                    onRefreshData(null);
                                } catch (Exception e) {

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                Log.e("tag", String.valueOf(throwable.getMessage()));
                            }
                        });
            }
        };

        adapter = new OrderAdapter(orderList, getActivity(), delUtil);
        recycler.setAdapter(adapter);
        // Starts the detail screen in non-approve mode for the tapped row. The order uid comes
        // from orderList at that position, so orderList must match the adapter's rows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);

                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        // Puts the order_item_divider drawable between rows of the vertical list.
        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(decoration);
        return view;
    }

    /**
     * Resets util only; the next LoadData call fetches with the reset state.
     */
    public void reloadData() {
        util.reload();
    }

    public void LoadData(QMUIPullLayout.PullAction action) throws ParseException {
        // LoadData is public and can be reached before onCreateView has created the list; it then
        // does nothing.
        if (orderList == null) {
            return;
        }
        // Closes the pull indicator before the request is sent.
        if (null != action) {
            pullLayout.finishActionRun(action);
        }

        // Clearing happens before the host check, so a first-page load under a host other than
        // OrderListActivity leaves an empty list.
        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof OrderListActivity) {
            HashMap<String, Object> param = new HashMap<>();
            // BaseApplication.userInfo itself has to be non-null here. queryType is "01" for roles
            // containing "menu-001" but none of "menu-003", "ds-001" or "ds-002", or when the data
            // or role list is missing; otherwise it is "04". For example, menu-001 alone gives
            // "01", and menu-001 with menu-003 gives "04".
            if (BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
                List<String> userRole = new ArrayList<>();
                for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                    userRole.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
                }
                if (userRole.contains("menu-001") && !userRole.contains("menu-003") && !userRole.contains("ds-001") && !userRole.contains("ds-002"))
                    param.put("queryType", "01");
                else
                    param.put("queryType", "04");
            } else {
                param.put("queryType", "01");
            }
            param.put("approveStatus", "05");
            param.put("page", util.getPage());
            param.put("rows", util.getSize());
            param.put("isDel", "0");
            //设置查询参数
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date nowDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            calendar.add(Calendar.MONTH, -3);//月-3
            calendar.add(Calendar.DAY_OF_MONTH,-1);//日-1
            Date dateBefore = calendar.getTime();
            param.put("orderDateStart", df.format(dateBefore));
            param.put("orderDateEnd", df.format(nowDate));
            // A non-empty filter map from the activity overrides both dates with date1 and date2,
            // putting null for a missing key; manyToOne is added only when present.
            if (((OrderListActivity) getActivity()).showParam() != null && ((OrderListActivity) getActivity()).showParam().size() != 0) {
                HashMap<String, String> temp = ((OrderListActivity) getActivity()).showParam();
                param.put("orderDateStart", temp.get("date1"));
                param.put("orderDateEnd", temp.get("date2"));
                startDate = temp.get("date1");
                endDate = temp.get("date2");
                if (null != temp.get("manyToOne"))
                    param.put("manyToOne", temp.get("manyToOne"));
            }

            loading.show();
            loader.queryOrderList(param)
                    .subscribe(new Consumer<OrderEntity>() {
                        @Override
                        public void accept(OrderEntity orderEntity) throws Throwable {
                            // The page count rounds up: 45 records at size 20 give 2 full pages
                            // plus 1 for the remaining 5, so 3; 40 give 2. A zero page size would
                            // make the division throw.
                            int pageCount = orderEntity.getRecords() / util.getSize();
                            if (orderEntity.getRecords() % util.getSize() > 0)
                                pageCount++;
                            util.init(orderEntity.getRecords(), pageCount);
                            Log.e("page", GsonUtil.objectToString(orderEntity));
                            // Appends the page; earlier rows are removed only by the clear near
                            // the top of LoadData.
                            orderList.addAll(orderEntity.getRows());
                            adapter.notifyDataSetChanged();
                            loading.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On failure the current rows stay and the page counter is rolled
                            // back.
                            util.back();
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                            loading.dismiss();
                        }
                    });
        }
    }

    private void initRecyclerView() {
        //子项默认宽度占满、高度自适应
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recycler.setLayoutManager(linearLayoutManager);

        // The load runs 3000 ms after a pull is triggered, and finishActionRun is called again
        // after either branch, including for edges other than the two handled.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //2: 顶部下拉刷新, 8: 底部上拉加载
                        if (pullAction.getPullEdge() == 2) {
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (pullAction.getPullEdge() == 8) {
                            try {
                                onLoadMore(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
    }


    /**
     * Resets util before loading, so the request reads util's reset page, and the list is cleared
     * when util.first() then holds.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
                util.reload();
                LoadData(pullAction);
    }

    /**
     * Stops and closes the pull when util.next reports false; otherwise util.add() runs before
     * LoadData reads util.getPage().
     */
    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {

        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);
    }

    private void initData() throws ParseException {
        onRefreshData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows onPause reloads. The first resume after creation does not,
        // since initData has already loaded.
        if (!isFirstLoad) {
            try {
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad = false;
    }
}
