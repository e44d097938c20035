/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView, limited by the user's roles, a
 * fixed status and a date range. The first page loads in onCreateView through initData,
 * onRefreshData and LoadData. A top pull reloads from the first page, and a bottom pull advances
 * the page through PageUtil and appends the rows. orderList is the same list the adapter shows:
 * LoadData clears it on the first page and adds to it on each successful response. The host must
 * be OrderListActivity, whose showParam can replace the default range of the last three months.
 * The list is reloaded when the fragment resumes after a pause.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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

public class FragmentCheck extends BaseFragment {
    /**
     * 订单列表页面
     * */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Its action listener, set in initRecyclerView, starts a refresh for top pulls and a load-more
     * for bottom pulls.
     */
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    //订单列表适配器
    private OrderAdapter adapter;
    /**
     * Handed to the adapter as its data, so clearing or adding here followed by
     * notifyDataSetChanged changes the rows; it stays null until onCreateView runs.
     */
    List<OrderEntity.ResaultBean> orderList;
    private MainLoader loader = new MainLoader();
    /**
     * Holds the paging state shared by every request: reload runs before a refresh, add before a
     * load-more, back after a failed request, and first decides whether the list is cleared.
     */
    PageUtil util = new PageUtil();

    private DelUtil delUtil;

    /**
     * Shown before each list request and dismissed in both its success and its error callback.
     */
    private Dialog loading;

    private String startDate;

    private String endDate;


    /**
     * Set to false by onPause; onResume reloads only while it is false and then sets it to true,
     * so the first resume after creation adds no second load.
     */
    boolean isFirstLoad = true;
    /**
     * 加载所有的View
     * */
    @Override
    protected View onCreateView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_check,null);
        ButterKnife.bind(this,v);
        //list集合初始化
        orderList = new ArrayList<>();
        //初始化recyclerview组件
        initRecyclerView();
        //初始化等待动画
        loading = CustomDialogUtil.createLoading(getContext());
        // Touching outside the loading dialog does not close it while a request runs.
        loading.setCanceledOnTouchOutside(false);
        // This first load starts before the adapter exists, which is why LoadData checks adapter
        // for null before notifying it.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        /**
         * 订单删除接口
         * */
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String orderUid) {
                // After a delete succeeds the list reloads from the first page; any exception from
                // that reload is caught and dropped.
                loader.delOrder(orderUid).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Throwable {
                        Log.e("delImfo", GsonUtil.objectToString(response));
                        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                        //刷新界面
                        try {
                            // A null pull action means no pull gesture is finished.
                            onRefreshData(null);
                        } catch (Exception throwable) {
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

        /**
         * 订单列表适配器
         * */
        adapter = new OrderAdapter(orderList,getActivity(),delUtil);
        recycler.setAdapter(adapter);

        /**
         * 订单列表适配器单击事件
         * */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // 跳转到订单详情页面
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                // Position i indexes orderList directly, which holds because the adapter shows
                // exactly this list.
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE,false);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID,orderList.get(i).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        //设置recyclerview分割线
        ListViewItemDecoration listViewItemDecoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        listViewItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(listViewItemDecoration);
        return v;
    }
    /**
     * Resets the paging state only; no request is made until LoadData runs.
     */
    public void reloadData(){
        util.reload();
    }
    /**
     * 获取订单信息
     * @param action
     * */
    public void LoadData(QMUIPullLayout.PullAction action) throws ParseException {
        // Returns before any request if onCreateView has not run yet.
        if (orderList == null) {
            return;
        }
        if (action != null) {
            // The pull gesture is ended before the request is sent, not when its response arrives.
            pullLayout.finishActionRun(action);
        }
        //刷新页面
        if(util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        //条件查询map集合
        HashMap<String, Object> map = new HashMap<>();
            // 根据当前登录用户的角色确定查询类型
        if (BaseApplication.userInfo.getData() == null || BaseApplication.userInfo.getData().getRoleList() == null) {
            map.put("queryType", "01");
        } else {
            List<String> roles = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                roles.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            // For example, roles {menu-001} give "01", while {menu-001, ds-001} or an empty but
            // present role list give "04".
            if (roles.contains("menu-001") && !roles.contains("menu-003") && !roles.contains("ds-001") && !roles.contains("ds-002")) {
                map.put("queryType", "01");
            } else {
                map.put("queryType", "04");
            }
        }
        map.put("appOrderStatus", "03");
        //分页条件必须携带
        //第几页数据
        map.put("page", util.getPage());
        //一页多少条
        map.put("rows", util.getSize());
        //标记删除为未删除
        map.put("isDel", "0");

            //默认查询最近三个月数据
            DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(today);
            // Calendar.add moves back three calendar months and clamps the day to the length of
            // the target month.
            now.add(Calendar.MONTH, -3);
            Date date = now.getTime();
            map.put("orderDateStart", fmt.format(date));
            map.put("orderDateEnd", fmt.format(today));

            // The cast needs the host to be OrderListActivity; a non-empty showParam replaces both
            // dates, and a missing date1 or date2 key puts null into the query.
            if (((OrderListActivity) getActivity()).showParam() != null && ((OrderListActivity) getActivity()).showParam().size() != 0) {
                HashMap<String, String> showParam = ((OrderListActivity) getActivity()).showParam();
                map.put("orderDateStart", showParam.get("date1"));
                map.put("orderDateEnd", showParam.get("date2"));
                startDate = showParam.get("date1");
                endDate = showParam.get("date2");
                // manyToOne is sent only when the filter supplies it.
                if (showParam.get("manyToOne") != null) {
                    map.put("manyToOne", showParam.get("manyToOne"));
                }

            }

        loading.show();
        //请求订单列表数据
        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Throwable {
                //获取订单列表数据

                //集合重新设置分页初始化页信息
                //总页数
                int countpage = orderEntity.getRecords() / util.getSize();
                if (orderEntity.getRecords() % util.getSize() > 0) {
                    countpage = countpage + 1;
                }
                util.init(orderEntity.getRecords(), countpage);
                Log.e("page", GsonUtil.objectToString(orderEntity));
                //订单列表集合
                orderList.addAll(orderEntity.getRows());
                //刷新订单列表UI界面
                adapter.notifyDataSetChanged();
                loading.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                // A failed request steps the paging state back, so the next load-more asks for the
                // same page again.
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * recyclerView初始化
     * */
    private void initRecyclerView() {
        //设置组件的布局样式
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Each row gets a width that matches the parent and a height that wraps its
                // content, instead of the manager's default params.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        //上拉加载，下拉刷新事件监听
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // Each pull waits 3000 ms before acting.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // 下拉刷新
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            //上拉加载
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            try {
                                onLoadMore(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Ends the pull for every edge, even when LoadData or onLoadMore has
                        // already ended it.
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
    }

    /**
     * 刷新数据，下拉刷新
     * **/
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // The paging state resets before loading, so that LoadData sees the first page and clears
        // the list.
        util.reload();
        LoadData(pullAction);
    }

    /**
     * 加载更多数据，上拉加载
     * */
    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // When there is no next page, the gesture is ended and no request is made.
        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(pullAction);
            return;
        }
        // The page advances before LoadData reads it; a failed request undoes this through
        // util.back.
        util.add();
        LoadData(pullAction);
    }

    /**
     * 初始化数据
     * */
    private void initData() throws ParseException {
        onRefreshData(null);
    }


    /**
     * 页面回显重新加载订单列表
     * */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            try {
                // Clears the rows before reloading; onRefreshData then requests the first page
                // again.
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad = true;
        }
    }

    /**
     * 页面暂停时标记回显需要重新加载
     * */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment so that the next onResume reloads the list.
        isFirstLoad = false;

    }

}
