/*
 * Shows a paged, pull-to-refresh list of orders with status 05 inside OrderListActivity.
 * onCreateView binds the views and starts the first load through onRefreshData, then wires up the
 * adapter, the delete callback and item clicks. Every load goes through LoadData. It builds the
 * query from the user's role codes, the PageUtil page and size, and a date range that defaults to
 * the last three months unless the activity supplies one. It then appends the returned rows to
 * orderList. Pulling down, deleting an order and resuming after a pause restart at page one, while
 * pulling up advances the page through onLoadMore.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentAlSell extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    private MainLoader loader = new MainLoader();

    /**
     * The same list object is given to OrderAdapter and read by the click handler, so LoadData
     * must clear and append in place rather than replace it.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    /**
     * Paging state: LoadData reads page and size from it, onRefreshData resets it, onLoadMore
     * advances it, and a failed request calls back().
     */
    PageUtil util = new PageUtil();
    /**
     * Starts true so the resume right after creation skips a reload; onPause sets it false so the
     * next onResume refreshes.
     */
    boolean isFirstLoad = true;
    private Dialog loading;
    private String startDate;
    private String endDate;
    private DelUtil delUtil;

    @Override
    protected View onCreateView() {
        //在Fragment中实例化布局
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_sell, null);
        //绑定到Fragment
        ButterKnife.bind(this, root);
        // Must be created before initData runs, because LoadData returns at once while orderList
        // is null.
        orderList = new ArrayList<>();


        // Created before initData so the first LoadData can show it; line below keeps outside
        // touches from dismissing it mid-request.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);

        try {
            // The first request is issued here, before the adapter exists, which is why LoadData
            // null-checks adapter when clearing.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();


        // Delete callback handed to OrderAdapter: on a response it logs it, shows the server
        // message and reloads from page one; request errors are only logged, and any exception
        // from the reload is swallowed.
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderId) {
                loader.delOrder(orderId).subscribe(new Consumer<BaseResponse>() {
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
        // Opens the detail screen in non-approval mode for the tapped order, taking its uid from
        // orderList at the adapter position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);

                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, orderList.get(position).getOrderUid());
                getActivity().startActivity(intent);
            }
        });
        //添加分隔符
        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(decoration);
        return root;
    }

    /**
     * Only resets the paging state and sends no request, so a caller must follow it with a load.
     */
    public void reloadData() {
        util.reload();
    }

    /**
     * Takes the gesture's pull action, or null when called from code; a given action is finished
     * right away, before the request goes out. When PageUtil reports the first page, the list is
     * emptied so reloaded rows replace the old ones instead of following them.
     */
    public void LoadData(final QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (orderList == null) return;
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }

        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Stops before building the query when detached or hosted elsewhere, because the date
        // filter below is read from OrderListActivity.
        if(getActivity()==null||!(getActivity() instanceof OrderListActivity))return;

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

        // Fixed status filter for this list, plus the current page, page size and a non-deleted
        // flag.
        map.put("orderStatus", "05");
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
        // A non-empty parameter map from the activity replaces both default dates, even when date1
        // or date2 is absent, which then sends null; manyToOne is added only when present.
        if (((OrderListActivity) getActivity()).showParam() != null && ((OrderListActivity) getActivity()).showParam().size() != 0) {
            Map<String, String> params = ((OrderListActivity) getActivity()).showParam();
            map.put("orderDateStart", params.get("date1"));
            map.put("orderDateEnd", params.get("date2"));
            startDate = params.get("date1");
            endDate = params.get("date2");
            if (params.get("manyToOne") != null) map.put("manyToOne", params.get("manyToOne"));
        }

        // Shown before every request and dismissed in both the success and error callbacks.
        loading.show();

        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity entity) throws Throwable {


                // Page count is the ceiling of records over page size: 23 records at size 10 gives
                // 23 / 10 = 2, remainder 3 > 0, so 3 pages.
                int pageL = entity.getRecords() / util.getSize();
                if (entity.getRecords() % util.getSize() > 0) {
                    pageL = pageL + 1;
                }
                util.init(entity.getRecords(), pageL);

                Log.e("page", GsonUtil.objectToString(entity));
                // Rows are appended, so a further page extends the list, while a first-page load
                // fills the list that was cleared above.
                orderList.addAll(entity.getRows());
                adapter.notifyDataSetChanged();
                loading.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                // Pairs with the add() that onLoadMore calls before requesting, so the paging
                // state can step back after a failed request.
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
            }
        });
    }

    private void initRecyclerView() {


        // Overrides default layout params so each row fills the width and wraps its height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // A top pull refreshes from page one and a bottom pull loads the next page; the action is
        // finished after either branch.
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

    /**
     * Resets paging, then loads; shared by the initial load, pull-down, deletions and resume.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // When PageUtil reports no further page, the pull action is ended without sending a
        // request.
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
        if (!isFirstLoad) {//只有第一次进来的时候不需要刷新
            try {
                // After a pause the rows are cleared and page one reloaded, then the flag is set
                // true again, so another resume without a pause does not reload.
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
