/*
 * Shows a paged, pull-to-refresh list of orders in a RecyclerView, fetching each page from
 * MainLoader.queryOrderList and letting a row be opened in NewOrderDetailActivity or deleted after
 * a confirmation dialog. onCreateView builds the list, the adapter and the delete callback, and
 * triggers the first load. Top pulls reset util and reload; bottom pulls let util pick another
 * page and append it. LoadData builds each request from the user's role codes, a date range and
 * the filter map of the hosting OrderListActivity, and sends nothing under any other host.
 * orderList is shared by the adapter, the click handler and every load, and disposables holds each
 * request until onDestroy clears it.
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

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentAllOrder extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Rows behind the adapter; created in onCreateView, appended to by each successful page load,
     * and emptied when util.first() is true or on a resume that follows a pause.
     */
    List<OrderEntity.ResaultBean> orderList;

    private OrderAdapter adapter;
    private MainLoader loader = new MainLoader();
    /**
     * Collects the list and delete subscriptions so onDestroy can dispose any that are still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    PageUtil util = new PageUtil();
    private Dialog loading;
    private String startDate;
    private String endDate;
    /**
     * Confirmation dialog of the current delete, kept in a field so both the success callback and
     * cancel can dismiss it.
     */
    private Dialog dialog;
    private DelUtil delUtil;
    /**
     * Cleared in onPause and set again in onResume, so only a resume that follows a pause reloads
     * the list.
     */
    boolean isFirstLoad = true;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_order, null);
        ButterKnife.bind(this, view);
        // Must exist before initData runs, because LoadData clears and fills this list.
        orderList = new ArrayList<>();

        initRecyclerView();

        // Shown by LoadData for each request and dismissed by both the success and the failure
        // callback, so it stays up until the request ends.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);

        try {
            // Runs the first load before the adapter below is assigned, which is why LoadData
            // null-checks adapter when clearing; a ParseException here is only logged.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("liError", String.valueOf(e.getMessage()));
        }

        // Handed to the adapter as its delete callback: it asks for confirmation, and on "是"
        // deletes the order through the loader, shows the server message, closes the dialog and
        // reloads.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderUid) {
                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？",
                        "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog1) {
                        // On failure the error is only logged and the confirmation dialog stays
                        // open.
                        disposables.add(loader.delOrder(orderUid)
                                .subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse baseResponse) throws Throwable {
                                        Log.e("delImfo", GsonUtil.objectToString(baseResponse));
                                        Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        // The reload runs with a null action, so no pull indicator
                                        // is finished; any exception it throws is dropped.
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
                                }));
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        // The parameter named dialog hides the field, so the qualified name is
                        // needed to dismiss the field's dialog.
                        FragmentAllOrder.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String text) {

                    }
                });
                dialog.show();
            }
        };

        adapter = new OrderAdapter(orderList, getActivity(), delUtil);
        recycler.setAdapter(adapter);
        // Opens the detail screen for the tapped order in non-approve mode; position indexes
        // orderList, so that list has to stay in step with the rows the adapter shows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);

                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        // Draws the order_item_divider drawable between the vertically stacked rows.
        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(decoration);
        return view;
    }

    /**
     * Only resets util; nothing is fetched until LoadData runs again with that state.
     */
    public void reloadData() {
        util.reload();
    }

    /**
     * Fetches one page into orderList. A non-null action is finished at once, so the pull
     * indicator closes before the request starts. When util.first() is true the list is cleared
     * and, if the adapter exists, redrawn; this happens even when the host check below then skips
     * the request.
     */
    public void LoadData(QMUIPullLayout.PullAction action) throws ParseException {
        if (null != action) {
            pullLayout.finishActionRun(action);
        }

        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (getActivity() == null) {
            return;
        }
        // Only an OrderListActivity host supplies the filters; under any other host no request is
        // made.
        if (getActivity() instanceof OrderListActivity) {
            HashMap<String, Object> param = new HashMap<>();
            // queryType is "01" when the role codes include "menu-001" and none of "menu-003",
            // "ds-001" or "ds-002", and also when user info, its data or its role list is missing;
            // any other role set gets "04". For example, roles menu-001 and ds-002 give "04".
            if (BaseApplication.userInfo != null && BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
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

            param.put("page", util.getPage());
            Log.e("page","" + util.getPage());
            param.put("rows", util.getSize());
            param.put("isDel", "0");
            //设置查询参数
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date nowDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            calendar.add(Calendar.MONTH, -3);//月-3
            Date dateBefore = calendar.getTime();
            param.put("orderDateStart", df.format(dateBefore));
            param.put("orderDateEnd", df.format(nowDate));
            // A non-empty filter map from the activity replaces both dates with its date1 and
            // date2 entries, and a missing key puts null for that date. manyToOne is sent only
            // when the map holds it.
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
            disposables.add(loader.queryOrderList(param)
                    .subscribe(new Consumer<OrderEntity>() {
                        @Override
                        public void accept(OrderEntity orderEntity) throws Throwable {
                            // Ceiling division of total records by page size: 45 records at size
                            // 20 give 2, plus 1 for the remaining 5, so 3 pages; 40 give exactly
                            // 2, and 0 give 0. getSize() must not be zero or the division throws.
                            int pageCount = orderEntity.getRecords() / util.getSize();
                            if (orderEntity.getRecords() % util.getSize() > 0)
                                pageCount++;
                            util.init(orderEntity.getRecords(), pageCount);
                            Log.e("page", GsonUtil.objectToString(orderEntity));
                            // Rows are appended, so a load-more page follows the earlier ones; a
                            // refresh relies on the clear done at the top when util.first() is
                            // true.
                            orderList.addAll(orderEntity.getRows());
                            adapter.notifyDataSetChanged();
                            loading.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On failure the already shown rows are kept and the page counter is
                            // rolled back, so the next pull asks for the failed page again.
                            loading.dismiss();
                            util.back();
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                        }
                    }));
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

        // Each pull waits 3000 ms before loading. The edge chooses between a refresh and a
        // load-more, and the action is finished again afterwards whatever the edge.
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
     * if util.first() then holds.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
                util.reload();
                LoadData(pullAction);
    }

    /**
     * When util.next reports false, the pull is closed without a request; otherwise util.add()
     * runs before LoadData reads util.getPage().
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
        // A resume after a pause clears the rows and reloads. The first resume after onCreateView
        // does not, because initData has already loaded and the flag starts true.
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

    @Override
    public void onDestroy() {
        // Disposes any outstanding requests before teardown, so their callbacks no longer run for
        // this fragment.
        disposables.clear();
        super.onDestroy();
    }
}
