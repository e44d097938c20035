/*
 * Shows a pull-to-refresh, paged list of orders whose appOrderStatus is "02", with a loading
 * dialog around each request. onCreateView binds the views, wires the pull listener, creates the
 * dialog and loads page one. It then builds the adapter with a delete callback and a click that
 * opens the detail screen. LoadData clears the list on the first page, builds the query from
 * roles, a default three-month window and the host OrderListActivity's search filters, then
 * appends each response's rows. After the fragment has been paused, the next onResume clears the
 * list and reloads from page one.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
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

public class FragmentInApprove extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * One MainLoader serves both the list query and deletes.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Rows shown in the list; LoadData returns while it is null.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    private DelUtil delUtil;
    /**
     * Paging state read for the page and rows parameters and updated through init with each
     * response's totals.
     */
    PageUtil util = new PageUtil();
    /**
     * Dates of the last applied search filter; set only when the host supplies search parameters.
     */
    private String startDate, endDate;
    /**
     * Progress dialog shown for each list request and dismissed by both the success and the
     * failure callbacks.
     */
    private Dialog loading;
    //暂停后恢复时重新加载数据
    boolean isFirstLoad = true;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_in_approve, null);
        ButterKnife.bind(this, view);

        orderList = new ArrayList<>();

        initRecyclerView();
        // Created before initData, because LoadData shows the dialog for the first request; a
        // touch outside does not close it.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);
        try {
            // Starts the first page load before the adapter exists; the clear-time notify in
            // LoadData checks the adapter for null.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Delete callback given to the adapter: on success the toast shows the server's message
        // from BaseResponse and page one is reloaded; errors are only logged.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderUid) {

                loader.delOrder(orderUid).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        Log.e("delImfo", GsonUtil.objectToString(baseResponse));
                        Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        try {
                            // Any exception from the reload is swallowed, so the success handler
                            // does not throw.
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
        // The adapter receives the same orderList instance that LoadData fills.
        adapter = new OrderAdapter(orderList, getActivity(), delUtil);

        recycler.setAdapter(adapter);

        // Opens the detail screen for the tapped row in non-approval mode with that row's order
        // uid, taken from orderList at the clicked position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        ListViewItemDecoration top_decoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        top_decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(top_decoration);


        return view;
    }

    //重置页数到第一页
    public void reloadData() {

        // Nothing is fetched here; a later LoadData reads whatever page util then reports.
        util.reload();
    }

    /**
     * Builds the query for the current page and appends the response rows; any given pull action
     * is finished at once.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {


        if (orderList == null) {
            return;
        }

        if (pullAction != null) {

            pullLayout.finishActionRun(pullAction);

        }
        // 刷新时清空上一次 orderList 集合
        if (util.first()) {
            // On the first page, old rows are dropped before the new ones arrive.
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }


        // This return comes after the list may already be cleared, so with no OrderListActivity
        // host the list stays empty.
        if (getActivity() == null || !(getActivity() instanceof OrderListActivity)) {

            return;
        }

        // Raw map, because values mix strings and PageUtil numbers.
        HashMap map = new HashMap<>();

        // 根据角色确定查询类型
        if (BaseApplication.userInfo.getData() == null || BaseApplication.userInfo.getData().getRoleList() == null) {
            map.put("queryType", "01");
        } else {
            // Role codes are gathered so that membership can be tested with contains.
            List<String> rolelist = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                rolelist.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }


            // "01" only when menu-001 is present and none of menu-003, ds-001 or ds-002 are;
            // [menu-001, ds-002] gives "04". Missing user data or a null role list also gives
            // "01".
            if (rolelist.contains("menu-001") && !rolelist.contains("menu-003") && !rolelist.contains("ds-001") && !rolelist.contains("ds-002")) {

                map.put("queryType", "01");
            } else {
                map.put("queryType", "04");
            }
        }

        map.put("page", util.getPage());
        Log.e("page", util.getPage()+"");
        // This list filters on appOrderStatus "02" rather than orderStatus.
        map.put("appOrderStatus", "02");

        map.put("isDel", "0");

        map.put("rows", util.getSize());

            /*默认每次加载时为今天之前三个月的订单信息*/
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add moves the year back as needed, and a day missing from the target month is
        // clamped to that month's last day.
        calendar.add(Calendar.MONTH, -3);// 3 个月前
        calendar.getTime();
        map.put("orderDateStart", sdf.format(calendar.getTime()));
        map.put("orderDateEnd", sdf.format(date));

        // The cast needs no check here, because the early return above already ensures the host is
        // an OrderListActivity. Its date1 and date2 replace the default window, and manyToOne is
        // added when present.
        if (((OrderListActivity) getActivity()).showParam() != null && ((OrderListActivity) getActivity()).showParam().size() != 0) {

            HashMap searchParam = ((OrderListActivity) getActivity()).showParam();
            map.put("orderDateStart", searchParam.get("date1"));
            map.put("orderDateEnd", searchParam.get("date2"));
            startDate = (String) searchParam.get("date1");
            endDate = (String) searchParam.get("date2");

            if (searchParam.get("manyToOne") != null) {

                map.put("manyToOne", searchParam.get("manyToOne"));
            }
        }

            // Shown only after the early returns have passed; both callbacks below dismiss it.
            loading.show();
        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Throwable {

                // 页数
                int page = orderEntity.getRecords() / util.getSize();
                // Page count is records over size, rounded up: 25 records with size 10 give 2, and
                // the remainder makes 3.
                if (orderEntity.getRecords() % util.getSize() > 0) {
                    page++;
                }
                util.init(orderEntity.getRecords(), page);

                Log.e("page", GsonUtil.objectToString(orderEntity));
                // Appended, so load-more extends the list; a refresh depends on the earlier clear.
                orderList.addAll(orderEntity.getRows());
                adapter.notifyDataSetChanged();

                loading.dismiss();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the dialog is closed, util.back() is called and the message logged;
                // existing rows stay.
                loading.dismiss();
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

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull final QMUIPullLayout.PullAction pullAction) {
                // UI 更新要明确是那一方向的下拉
                pullLayout.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {

                                               // Runs 3000 ms after the pull triggers: the top edge
                                               // reloads page one and the bottom edge fetches the
                                               // next page; the action is finished afterwards
                                               // either way.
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
                                       }, 3000
                );
            }
        });

    }

    /**
     * Calls util.reload() before loading; used for pull-down, the first load, resume after pause
     * and after a delete.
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

        if (!util.next(getActivity())) {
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
     * Reloads only if onPause ran since the last resume. onPause sets isFirstLoad to false, and
     * this sets it back to true, so the first resume after onCreateView does not load a second
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            try {
                // Clears explicitly before the refresh, in addition to the clear LoadData makes on
                // the first page.
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad = true;
        }
    }

    /**
     * Marks the fragment so that the next onResume reloads the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad = false;
    }
}
