/*
 * Shows a pull-to-refresh, paged list of orders with orderStatus "07". Each page is loaded through
 * MainLoader and its rows are appended to orderList, which the OrderAdapter renders. onCreateView
 * binds the views, wires the pull listener and loads page one. It then builds the adapter with a
 * delete callback and an item click that opens the order details. Refresh and load-more both go
 * through LoadData, which builds the query from the user's roles, a default three-month date
 * window and any search filters held by the host OrderListActivity.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;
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

@Deprecated
public class FragmentCompete extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * One MainLoader serves both the list query and the delete request.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Rows shown in the list; null until onCreateView creates it, and LoadData returns without
     * loading while it is null.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    private DelUtil delUtil;

    /**
     * Paging state: its page and size feed the page and rows parameters, and init receives each
     * response's record count and computed page total.
     */
    PageUtil util = new PageUtil();
    /**
     * Dates of the last applied search filter; set only when the host supplies search parameters.
     */
    private String startDate, endDate;


    @Override
    protected View onCreateView() {


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_compete,null);
        ButterKnife.bind(this,view);

        // Must exist before initData runs, because LoadData does nothing while orderList is null.
        orderList = new ArrayList<>();

        // The layout manager and pull listener are set up before the first load.
        initRecyclerView();

        // Starts the first page load before the adapter is created; LoadData guards its clear-time
        // notify with an adapter null check.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Delete callback given to the adapter: it deletes on the server, then shows a toast and
        // reloads from page one on success; failures are only logged.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderUid) {

                loader.delOrder(orderUid).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Log.e("delImfo", GsonUtil.objectToString(o));
                        Toast.makeText(getActivity(),"删除成功！",Toast.LENGTH_SHORT).show();
                        try {
                            // Any exception from the reload is swallowed, so the success handler
                            // itself does not throw.
                            onRefreshData(null);
                        } catch (Exception e) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("tag",String.valueOf(throwable.getMessage()));
                    }
                });

            }
        };
        // The adapter gets the same orderList instance that LoadData clears and appends to.
        adapter = new OrderAdapter(orderList,getActivity(),delUtil);

        recycler.setAdapter(adapter);

        // Opens the detail screen for the tapped row in non-approval mode and passes that row's
        // order uid; position indexes orderList directly.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        // Draws the order_item_divider drawable between vertical rows.
        ListViewItemDecoration top_decoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        top_decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(top_decoration);


        return view;
    }
    /**
     * Only calls util.reload(); nothing is fetched here.
     */
    public void reloadData(){

        util.reload();;
    }

    /**
     * Builds the query for the current PageUtil page and appends the response rows to orderList.
     * Any given pull action is finished at once, before the request goes out.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {


        if(orderList == null){
            return;
        }

        if(pullAction != null){

        pullLayout.finishActionRun(pullAction);

        }
        // 刷新时清空上一次 OrderList 集合
        if(util.first()){
            // On the first page, old rows are dropped before the request, so a refresh does not
            // append onto stale data.
            orderList.clear();
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

        // Raw map, because values mix strings and PageUtil numbers.
        HashMap map = new HashMap<>();

        // 根据角色确定查询类型
        if(BaseApplication.userInfo.getData() == null || BaseApplication.userInfo.getData().getRoleList() == null){
            map.put("queryType", "01");
        }else {
            // Role codes are collected into a list so that membership can be tested with contains.
            List<String> rolelist = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                rolelist.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }


            // "01" only when menu-001 is present and none of menu-003, ds-001 or ds-002 are. For
            // example, roles [menu-001, ds-001] give "04". Missing user data or a null role list
            // also gives "01".
            if (rolelist.contains("menu-001") && !rolelist.contains("menu-003") && !rolelist.contains("ds-001") && !rolelist.contains("ds-002")) {

                map.put("queryType", "01");
            } else {
                map.put("queryType", "04");
            }
        }


            map.put("orderStatus", "07");

            // Page and rows come from PageUtil, so refresh and load-more differ only in its state.
            map.put("page", util.getPage());

            map.put("rows", util.getSize());

            map.put("isDel", "0");

            /*默认每次加载时为今天之前三个月的订单信息*/
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add rolls the year back when needed, so January gives October of the
            // previous year; a day that does not exist in the target month is clamped to that
            // month's last day.
            calendar.add(Calendar.MONTH, -3);// 3 个月前
            calendar.getTime();
            map.put("orderDateStart", sdf.format(calendar.getTime()));
            map.put("orderDateEnd", sdf.format(date));

        // Search parameters from the host replace the default window with date1 and date2, and add
        // manyToOne when present; the cast assumes the host is an OrderListActivity.
        if(getActivity() != null && ((OrderListActivity)getActivity()).showParam() != null && ((OrderListActivity)getActivity()).showParam().size() != 0){

            HashMap searchParam = ((OrderListActivity)getActivity()).showParam();
            map.put("orderDateStart", searchParam.get("date1"));
            map.put("orderDateEnd", searchParam.get("date2"));
            startDate = (String)searchParam.get("date1");
            endDate = (String)searchParam.get("date2");

            if(searchParam.get("manyToOne")!=null){

                map.put("manyToOne",searchParam.get("manyToOne"));
            }
        }

            loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
                @Override
                public void accept(OrderEntity orderEntity) throws Throwable {
                    // 页数
                    int page = orderEntity.getRecords()/util.getSize();
                    // Page count is records divided by size, rounded up: 25 records with size 10
                    // give 2, and the remainder 5 makes it 3.
                    if(orderEntity.getRecords()%util.getSize() > 0){
                        page++;
                    }
                    util.init(orderEntity.getRecords(),page);

                    Log.e("page",GsonUtil.objectToString(orderEntity));
                    // Rows are appended, so load-more extends the list; a refresh depends on the
                    // earlier clear.
                    orderList.addAll(orderEntity.getRows());
                    adapter.notifyDataSetChanged();

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {

                    // On failure this calls util.back() and logs the message; rows already in
                    // orderList stay.
                    util.back();
                    Log.e("异常信息", String.valueOf(throwable.getMessage()));
                }
            });

    }

    /**
     * Items get full-width default params, and pulls are routed to refresh or load-more.
     */
    private void initRecyclerView() {

            // 初始化recycle
            recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });

            // 设置监听回调
            pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
                @Override
                public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {
                    // UI 更新要明确是哪一方向的下拉
                    pullLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Handling starts 3000 ms after the pull triggers: the top edge
                            // reloads page one and the bottom edge fetches the next page. The
                            // action is finished afterwards either way.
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

    /**
     * Calls util.reload() before loading; used for pull-down, the first load and after a delete.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    /**
     * When util.next returns false, the pull is finished with no request; otherwise util.add()
     * runs before LoadData reads the page.
     */
    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {

        if(!util.next(getActivity())){
            // 没有下一页 结束刷新动作
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);

    }

    /**
     * The first load goes through the refresh path with no pull action to finish.
     */
    private void initData() throws ParseException {
        onRefreshData(null);
    }
    /**
     * Only calls through to the base class, so the list is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
