/*
 * Shows a paged, pull-to-refresh list of orders queried with orderStatus "04", with a loading
 * dialog shown during each query, detail on tap, and deletion behind a confirmation dialog.
 * onCreateView builds the loading dialog, starts the first load, then sets up the list and the
 * adapter. Pulls, a confirmed delete and a resume after a pause reload through onRefreshData or
 * onLoadMore into LoadData. LoadData queries only while the host is an OrderListActivity. It
 * builds its parameters from the user's roles, the paging state in util, and either a three-month
 * default range or the host's showParam map, then appends each response's rows to orderList, the
 * list the adapter displays.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class FragmentAlCannel extends BaseFragment {

    /**
     * Loading dialog shown for each query and dismissed on success or on error; a touch outside it
     * does not cancel it.
     */
    private Dialog loading;
    private MainLoader loader = new MainLoader();
    /**
     * Paging state shared by refresh, load-more and LoadData: page and size feed each query, init
     * takes a response's totals, and back is called on a failed query.
     */
    PageUtil util = new PageUtil();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list given to OrderAdapter, changed only in place and followed by
     * notifyDataSetChanged; while it is null, LoadData does nothing.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Starts true so the first onResume after creation does not reload; onPause clears it, so the
     * next onResume refreshes once and sets it back.
     */
    boolean isFirstLoad=true;
    /**
     * Hold the date1 and date2 values last read from the host's showParam map.
     */
    private String startDate;
    private String endDate;
    private DelUtil delUtil;
    /**
     * The most recent delete-confirmation dialog, replaced on every delete request; the dialog
     * callbacks dismiss this field rather than their own dialog argument.
     */
    private Dialog dialog;

    /**
     * The loading dialog must exist before initData, because LoadData shows it. initData runs
     * before the adapter is created, so LoadData's null check on adapter covers the clear on that
     * first load.
     */
    @Override
    protected View onCreateView() {

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_cannel, null);
        ButterKnife.bind(this, inflate);
        orderList = new ArrayList<>();
        loading= CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();
        delUtil = new DelUtil() {

            // Asks before deleting, and only the ok button sends the request. On success the
            // server's message is shown in a toast, the dialog is dismissed and the list reloads
            // from the first page, with any exception from the reload ignored. On failure only the
            // message is logged, and the dialog stays open.
            @Override
            public void delOrder(String orderUid) {
                dialog=CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void submit(String content) {

                    }

                    // Dismisses the field, which is the dialog built by this same delOrder call
                    // unless another delete has been requested since.
                    @Override
                    public void cancel(Dialog dialog) {
                        FragmentAlCannel.this.dialog.dismiss();
                    }

                    @Override
                    public void ok(Dialog dialog) {
                        //确定
                        loader.delOrder(orderUid).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse o) throws Throwable {
                                Log.e("delImfo", GsonUtil.objectToString(o));
                                Toast.makeText(getActivity(), o.getMsg(), Toast.LENGTH_SHORT).show();
                                FragmentAlCannel.this.dialog.dismiss();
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
                });
                dialog.show();


            }
        };
        adapter = new OrderAdapter(orderList, getActivity(), delUtil);
        recycler.setAdapter(adapter);

        // Position i indexes orderList, the list the adapter shows. The detail screen opens with
        // the approve flag false and the clicked order's uid.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent=new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(i).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        // Draws the order_item_divider drawable between the vertical list items.
        ListViewItemDecoration itemDecoration = new ListViewItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(itemDecoration);

        return inflate;
    }
    /**
     * Only resets the paging state in util; it does not clear orderList or send a query.
     */
    public void reloadData() {

        util.reload();
    }
    /**
     * Returns at once before onCreateView has created orderList. A non-null pullAction is finished
     * before the query is sent. On the first page, as reported by util, the list is emptied so
     * that a refresh replaces rows instead of appending them.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (orderList == null) {
            return;
        }
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }
        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // When the host is not an OrderListActivity nothing is queried, although a first-page
        // clear above has already emptied the list. This check also covers the casts to
        // OrderListActivity further down.
        if (getActivity() != null && getActivity() instanceof OrderListActivity) {


            // queryType is "01" when the role codes include menu-001 and none of menu-003, ds-001
            // or ds-002, or when the user data or role list is null; otherwise it is "04". For
            // example, [menu-001] gives "01", [menu-001, menu-003] gives "04", and an empty
            // non-null role list gives "04".
            HashMap param = new HashMap<>();
            //根据角色决定查询范围
            if (BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
                List<String> roles = new ArrayList<>();
                for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                    roles.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
                }
                if (roles.contains("menu-001") && !roles.contains("menu-003") && !roles.contains("ds-001") && !roles.contains("ds-002")) {
                    param.put("queryType", "01");
                } else {
                    param.put("queryType", "04");
                }

            } else {
                param.put("queryType", "01");
            }
            param.put("orderStatus", "04");
            param.put("page", util.getPage());
            param.put("rows", util.getSize());
            param.put("isDel", "0");

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


            Date dt = new Date();


            // Default range: today back to the same day three months earlier, both formatted
            // yyyy-MM-dd, with Calendar.add clamping the day to the end of a shorter month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt);
            calendar.add(Calendar.MONTH, -3);
            calendar.getTime();
            param.put("orderDateStart", dateFormat.format(calendar.getTime()));
            param.put("orderDateEnd", dateFormat.format(dt));
            // A non-empty showParam map replaces both dates with date1 and date2, setting null
            // where an entry is missing, and adds manyToOne only when present; a null or empty map
            // keeps the default.
            if (((OrderListActivity) getActivity()).showParam() != null && ((OrderListActivity) getActivity()).showParam().size() != 0) {
                HashMap hashMap = ((OrderListActivity) getActivity()).showParam();
                param.put("orderDateStart", hashMap.get("date1"));
                param.put("orderDateEnd", hashMap.get("date2"));
                startDate = (String) hashMap.get("date1");
                endDate = (String) hashMap.get("date2");
                if (hashMap.get("manyToOne") != null) {
                    param.put("manyToOne", hashMap.get("manyToOne"));
                }

            }
            // Shown just before the request is sent; each of the two callbacks dismisses it.
            loading.show();
            loader.queryOrderList(param).subscribe(new Consumer<OrderEntity>() {
                // Pages are the record count divided by the page size, rounded up: 23 records at
                // size 10 give 2 with remainder 3, so 3 pages; 20 give 2, and 0 give 0. A page
                // size of zero would throw ArithmeticException. util.init gets the totals before
                // the rows are appended.
                @Override
                public void accept(OrderEntity orderEntity) throws Throwable {
                    //分页处理
                    int pagesNum = orderEntity.getRecords() / util.getSize();
                    int pagesYushu = orderEntity.getRecords() % util.getSize();
                    int pages = 0;
                    if (pagesYushu > 0) {
                        pages = pagesNum + 1;
                    } else {
                        pages = pagesNum;
                    }
                    util.init(orderEntity.getRecords(), pages);

                    Log.e("page", GsonUtil.objectToString(orderEntity));
                    orderList.addAll(orderEntity.getRows());
                    adapter.notifyDataSetChanged();
                    loading.dismiss();
                }
            }, new Consumer<Throwable>() {
                // On failure the loading dialog is closed, util.back is called and the message is
                // logged; the rows already in orderList stay.
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loading.dismiss();
                    util.back();
                    Log.e("异常信息", String.valueOf(throwable.getMessage()));
                }
            });
        }

    }
    /**
     * Items that have no layout params of their own fill the list's width and wrap their height.
     * Each pull action is handled in a runnable posted with a 3000 ms delay.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recycler.setLayoutManager(linearLayoutManager);


        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Edge 2 goes to onRefreshData and edge 8 to onLoadMore; other edges load
                        // nothing, and a ParseException is only printed.
                        if (pullAction.getPullEdge() == 2) {
                            //下拉，刷新
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (pullAction.getPullEdge() == 8) {
                            //上拉，加载更多
                            try {
                                onLoadMore(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // Finishes the pull for every edge, including the ones not handled above.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
    }
    /**
     * Calls util.reload before LoadData; LoadData clears orderList when util.first() then reports
     * true.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }
    /**
     * When util.next, given the activity, reports no further page, the pull is finished and
     * nothing loads; otherwise util.add runs before LoadData appends the next rows.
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
    /**
     * Refreshes only when resuming after an onPause; the first resume after creation is skipped
     * because onCreateView already loaded. The list is cleared here before the refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            try {
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad=true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad=false;
    }

}
