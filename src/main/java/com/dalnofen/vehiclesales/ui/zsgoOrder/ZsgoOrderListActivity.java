/*
 * Shows a paged list of deposit pre-orders, loading each page from MainLoader.depositPage on
 * demand. onCreate wires a RecyclerView to an adapter that shares the activity's list, then asks
 * for the first page with no pull gesture running. Pulls at the top and bottom edges move the
 * PageUtil state and call loadData again. loadData sends the current page and size; on success it
 * clears the list for a first page or appends to it, then refreshes the adapter and the empty
 * label.
 */
package com.dalnofen.vehiclesales.ui.zsgoOrder;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.ZsgoOrderEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ZsgoOrderAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ZSGO预订单（小订）列表，分页加载；行内“创建订单”由 ZsgoOrderAdapter 处理（进入库存查询）
 */
public class ZsgoOrderListActivity extends BaseActivity {
    private static final String TAG = "ZsgoOrderListActivityTag";

    private QMUIPullLayout pullLayout;
    private TextView txtEmpty;
    private List<ZsgoOrderEntity.ResaultBean> list = new ArrayList<>();
    private ZsgoOrderAdapter adapter;
    private MainLoader loader = new MainLoader();
    private Dialog loading;
    private PageUtil util = new PageUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so BaseActivity's onCreate and the
        // initBar call after it run with this layout already attached.
        View view = View.inflate(this, R.layout.activity_zsgo_order_list, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getString(R.string.sell_zs_go), false));
        loading = CustomDialogUtil.createLoading(this);
        // Touching outside does not close the loading dialog; only the two result handlers in
        // loadData dismiss it.
        loading.setCanceledOnTouchOutside(false);

        pullLayout = findViewById(R.id.pull_layout);
        txtEmpty = findViewById(R.id.txt_zsgo_empty);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 适配器持有同一个 list，刷新时原地清空再追加
        adapter = new ZsgoOrderAdapter(list, this);
        recycler.setAdapter(adapter);
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // 顶部下拉刷新，底部上拉加载更多
                if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                    // The page state changes before loadData because loadData reads getPage() and
                    // getSize() when it builds the request.
                    util.reload();
                    loadData(pullAction);
                } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    // When PageUtil reports no next page, the bottom pull ends at once and no
                    // request is sent.
                    if (!util.next(ZsgoOrderListActivity.this)) {
                        pullLayout.finishActionRun(pullAction);
                        return;
                    }
                    util.add();
                    loadData(pullAction);
                } else {
                    pullLayout.finishActionRun(pullAction);
                }
            }
        });
        // The first page is requested with a null action because no pull gesture is running; both
        // handlers skip finishActionRun for null.
        loadData(null);
    }

    /**
     * 加载一页小订；第一页时先清空列表
     */
    private void loadData(QMUIPullLayout.PullAction pullAction) {
        loading.show();
        Map<String, Object> map = new HashMap<>();
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        loader.depositPage(map).subscribe(new Consumer<ZsgoOrderEntity>() {
            @Override
            public void accept(ZsgoOrderEntity zsgoOrderEntity) throws Throwable {
                loading.dismiss();
                if (pullAction != null) {
                    pullLayout.finishActionRun(pullAction);
                }
                // first() is checked before init() takes the new records and total, so the clear
                // depends on the page that was requested, not on the reply.
                if (util.first()) {
                    list.clear();
                }
                util.init(zsgoOrderEntity.getRecords(), zsgoOrderEntity.getTotal());
                // A null rows field adds nothing, yet the adapter is still notified and the empty
                // label is set from the list as it stands.
                if (zsgoOrderEntity.getRows() != null) {
                    list.addAll(zsgoOrderEntity.getRows());
                }
                adapter.notifyDataSetChanged();
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                if (pullAction != null) {
                    pullLayout.finishActionRun(pullAction);
                }
                // On failure the list and empty label are left as they were; util.back() runs
                // after any failed request, whichever pull started it.
                util.back();
                Log.e(TAG, "depositPage: " + throwable.getMessage());
            }
        });
    }
}
