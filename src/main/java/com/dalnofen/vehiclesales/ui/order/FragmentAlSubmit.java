/*
 * Shows a paged, pull-to-refresh list of orders with status 02, hosted by OrderListActivity and
 * marked deprecated. onCreateView starts the first load through onRefreshData, then wires up the
 * adapter, the delete callback and item clicks. LoadData builds the query from role codes,
 * PageUtil paging and a three-month default date range that the activity can override, and appends
 * the returned rows to orderList. Pulls, deletions and resumes after a pause go back through
 * onRefreshData or onLoadMore. Unlike the status 05 list, it shows no loading dialog and adds no
 * row divider.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OrderAdapter;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FragmentAlSubmit extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    private MainLoader loader = new MainLoader();

    /**
     * Shared by reference with OrderAdapter and the click handler, so it is only cleared and
     * appended to in place.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    PageUtil util = new PageUtil();
    /**
     * Starts true so the first resume skips a reload; onPause sets it false so the next resume
     * refreshes.
     */
    boolean isFirstLoad = true;

    private String startDate;
    private String endDate;
    private DelUtil delUtil;

    @Override
    protected View onCreateView() {
        //在Fragment中实例化布局
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_submit, null);
        //绑定到Fragment
        ButterKnife.bind(this, root);
        // Must be created before initData, since LoadData returns early while orderList is null.
        orderList = new ArrayList<>();

        try {
            // The first request goes out here, before the adapter is built.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();


        // Delete callback for OrderAdapter: on a response it logs it, shows a fixed confirmation
        // toast whatever the content, and reloads page one; request errors are only logged and
        // reload exceptions are swallowed.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderId) {
                loader.delOrder(orderId).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Log.e("delImfo", GsonUtil.objectToString(o));
                        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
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
        // Opens the detail screen in non-approval mode, reading the order uid from orderList at
        // the tapped position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);

                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });
        return root;
    }

    /**
     * Resets paging only; no request follows unless the caller loads.
     */
    public void reloadData() {
        util.reload();
    }

    /**
     * A given pull action is finished immediately, before the query is built.
     */
    public void LoadData(final QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (orderList == null) return;
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }

        // On the first page the rows are dropped without notifying the adapter; the refresh comes
        // with notifyDataSetChanged when the response arrives.
        if (util.first()) orderList.clear();

        Map<String, Object> map = new HashMap<>();

        //判断角色，调整成小b查看
        if (BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
            List<String> roleIds = new ArrayList();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                roleIds.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            if (roleIds.contains("menu-001") && !roleIds.contains("menu-003") && !roleIds.contains("ds-001") && !roleIds.contains("ds-002")) {//大b，且仅有大b角色
                map.put("queryType", "01");
            } else {
                map.put("queryType", "04");
            }
        } else {
            map.put("queryType", "01");
        }

        // Fixed status filter for this list, plus the current page, page size and the non-deleted
        // flag.
        map.put("orderStatus", "02");
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        map.put("isDel", "0");

        //默认查询最近3个月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.MONTH, -3);
        Date monthAgo = c.getTime();
        map.put("orderDateStart", sdf.format(monthAgo));
        map.put("orderDateEnd", sdf.format(today));
        // The host must be an OrderListActivity for this cast; a non-empty parameter map replaces
        // both dates, possibly with null, and adds manyToOne only when present.
        if (((OrderListActivity)getActivity()).showParam() != null && ((OrderListActivity)getActivity()).showParam().size() != 0) {
            Map<String, String> params = ((OrderListActivity)getActivity()).showParam();
            map.put("orderDateStart", params.get("date1"));
            map.put("orderDateEnd", params.get("date2"));
            startDate = params.get("date1");
            endDate = params.get("date2");
            if (params.get("manyToOne") != null) map.put("manyToOne", params.get("manyToOne"));
        }

        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity entity) throws Throwable {


                // Ceiling division: 40 records at size 20 gives 40 / 20 = 2 with remainder 0, so 2
                // pages; 41 records would give 3.
                int pageL = entity.getRecords() / util.getSize();
                if(entity.getRecords() % util.getSize()>0){
                    pageL = pageL +1;
                }
                util.init(entity.getRecords(),pageL);

                Log.e("page", GsonUtil.objectToString(entity));
                orderList.addAll(entity.getRows());
                adapter.notifyDataSetChanged();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Lets PageUtil step back after a failed request, matching the add() made before
                // loading more.
                util.back();
                Log.e("异常信息",String.valueOf(throwable.getMessage()));
            }
        });
    }

    private void initRecyclerView() {


        // Rows fill the width and wrap their height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Top pulls refresh from page one and bottom pulls load the next page; the action is
        // finished once either branch has run.
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // 每个 action 被触发 3s 后执行，执行完调用 finishActionRun
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {

                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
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

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // With no further page, the pull is ended and nothing is requested.
        if(!util.next(getActivity())){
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
        if (!isFirstLoad) {//只有第一次进来的时候不需要刷新
            try {
                // Clears the rows and reloads page one after a pause, then sets the flag true
                // again.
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
