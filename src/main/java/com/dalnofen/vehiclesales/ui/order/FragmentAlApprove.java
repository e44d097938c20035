/*
 * Shows a paged, pull-to-refresh list of orders queried with orderStatus "03", opens an order's
 * detail on tap and deletes an order through the DelUtil callback handed to the adapter.
 * onCreateView binds the views, sets up the list and starts the first load. Pulls, a successful
 * delete and a resume after a pause all reach LoadData through onRefreshData or onLoadMore.
 * LoadData builds the query from the signed-in user's roles, the page state in util, and a date
 * range that is either the last three months or taken from the host OrderListActivity's showParam
 * map, then appends each response's rows to orderList, which the adapter shares. LoadData casts
 * the host activity to OrderListActivity, so the fragment must be hosted there.
 */
package com.dalnofen.vehiclesales.ui.order;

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
public class FragmentAlApprove extends BaseFragment {
    /**
     * Source of the order query and delete requests; each call returns a stream that this class
     * subscribes to with a success callback and an error callback.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Paging state shared by refresh, load-more and LoadData: its page and size go into every
     * query, init receives the totals from a response, and back is called when a query fails.
     */
    PageUtil util = new PageUtil();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list given to OrderAdapter, so it is only cleared or appended to in place, each time
     * followed by notifyDataSetChanged; it stays null until onCreateView runs, and LoadData uses
     * that as its guard.
     */
    List<OrderEntity.ResaultBean> orderList;
    private OrderAdapter adapter;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Starts true so the first onResume after creation does not load a second time; onPause sets
     * it false, so the next onResume refreshes once and sets it back.
     */
    boolean isFirstLoad=true;
    /**
     * Hold the date1 and date2 values last read from the host's showParam map.
     */
    private String startDate;
    private String endDate;
    private String manyToOne;
    private DelUtil delUtil;

    /**
     * ButterKnife.bind must run before recycler and pullLayout are used, and orderList must exist
     * before initData, because LoadData returns early while it is null. The first query goes out
     * before adapter is created, which is why LoadData checks adapter for null before notifying on
     * a cleared first page.
     */
    @Override
    protected View onCreateView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_alapprove, null);
        ButterKnife.bind(this, inflate);
        orderList = new ArrayList<>();
        initRecyclerView();

        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        delUtil = new DelUtil() {

            // Deletes immediately, with no confirmation step. On success it logs the response,
            // shows a success toast and reloads from the first page, ignoring any exception the
            // reload throws; a failed delete is only logged.
            @Override
            public void delOrder(String orderUid) {
                loader.delOrder(orderUid).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Log.e("delImfo", GsonUtil.objectToString(o));
                        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                        try{
                            onRefreshData(null);
                        }catch (Exception e){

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
        adapter = new OrderAdapter(orderList, getActivity(), delUtil);
        recycler.setAdapter(adapter);

        // Position i indexes orderList directly, which works because the adapter displays that
        // same list. The detail screen opens with the approve flag false and the uid of the
        // clicked order.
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
     * Returns at once if called before onCreateView. A non-null pullAction is finished before the
     * query goes out, so the pull indicator closes without waiting for the response. When util
     * reports the first page, the list is emptied first, so a refresh replaces the rows; later
     * pages are appended.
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

        // queryType is "01" when the role codes include menu-001 and none of menu-003, ds-001 or
        // ds-002, and also when the user data or role list is null; in every other case it is
        // "04". For example, [menu-001] gives "01" and [menu-001, ds-002] gives "04". An empty,
        // non-null role list gives "04", because menu-001 is absent.
        HashMap param = new HashMap<>();
        //根据角色决定查询范围
        if ( BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
            List<String> roles = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                roles.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            if (roles.contains("menu-001") && !roles.contains("menu-003")&& !roles.contains("ds-001")&& !roles.contains("ds-002")) {
                param.put("queryType", "01");
            }else{
                param.put("queryType", "04");
            }

        }else{
            param.put("queryType", "01");
        }
        param.put("page", util.getPage());
        Log.e("page",util.getPage()+"");
        param.put("orderStatus", "03");
        param.put("isDel", "0");
        param.put("rows", util.getSize());
        //默认查近三个月

        DateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd");


        // The default range runs from today back to the same day three months earlier, with both
        // ends formatted yyyy-MM-dd. Calendar.add clamps the day to the last day of a shorter
        // month.
        Date dt=new Date();


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.add(Calendar.MONTH,-3);
        calendar.getTime();
        param.put("orderDateStart", dateFormat.format(calendar.getTime()));
        param.put("orderDateEnd", dateFormat.format(dt));
        // A non-empty showParam map overrides both dates with its date1 and date2 entries. A
        // missing entry is stored as null rather than kept at the default, and manyToOne is added
        // only when the map has it. A null or empty map keeps the three-month default.
        if(((OrderListActivity)getActivity()).showParam()!=null&&((OrderListActivity)getActivity()).showParam().size()!=0){
            HashMap hashMap = ((OrderListActivity) getActivity()).showParam();
            param.put("orderDateStart", hashMap.get("date1"));
            param.put("orderDateEnd", hashMap.get("date2"));
            startDate=(String) hashMap.get("date1");
            endDate=(String) hashMap.get("date2");
            if(hashMap.get("manyToOne")!=null){
                param.put("manyToOne", hashMap.get("manyToOne"));
            }

        }
        loader.queryOrderList(param).subscribe(new Consumer<OrderEntity>() {
            // The page count is the record count divided by the page size, rounded up: 45 records
            // at size 10 give 4 with remainder 5, so 5 pages; 40 give exactly 4, and 0 give 0. A
            // page size of zero would throw ArithmeticException. The totals go to util.init before
            // the rows are appended and the adapter is refreshed.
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

                Log.e("page",GsonUtil.objectToString(orderEntity));
                orderList.addAll(orderEntity.getRows());
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            // On failure, util.back is called and the error message is logged; orderList keeps
            // whatever rows it already held.
            @Override
            public void accept(Throwable throwable) throws Throwable {
                util.back();
                Log.e("异常信息",String.valueOf(throwable.getMessage()));
            }
        });
    }
    /**
     * The layout manager override makes items that have no layout params of their own fill the
     * list's width and wrap their height. Each pull action is handled in a runnable posted with a
     * 3000 ms delay.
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
                        // Edge 2 goes to onRefreshData and edge 8 to onLoadMore; any other edge
                        // loads nothing. A ParseException is only printed.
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
     * Calls util.reload before LoadData, and LoadData clears orderList when util.first() then
     * reports true.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }
    /**
     * When util.next, given the activity, reports no further page, the pull is finished and
     * nothing is loaded. Otherwise util.add is called before LoadData, whose rows are appended
     * because the list is only cleared on the first page.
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
     * Reloads only when resuming after an onPause, such as after returning from the detail screen.
     * The first resume after creation is skipped because onCreateView has already loaded.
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
