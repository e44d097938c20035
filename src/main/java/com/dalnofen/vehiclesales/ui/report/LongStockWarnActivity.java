/*
 * Shows a vertical list of warning entries fetched once for a single shop when the screen opens.
 * onCreate binds the layout and sets the navigation bar, then init builds the loading dialog,
 * loader, backing list and adapter before it calls getLongStockWarnData. The shop code is
 * BaseApplication.manageShopCode when that is set, otherwise the code of the user's first own
 * organization. Results are added into the list the adapter was built with, followed by a change
 * notification.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.LongStockWarnEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.report.adapter.LongStockWarnAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStockWarnActivity extends BaseActivity {

    private static final String TAG = "LongStockWarnActivityTag";
    // -------------------- 控件 --------------------
    @BindView(R.id.lst_long_stock_warn)
    RecyclerView lstLongStockWarn;
    // -------------------- 变量 --------------------
    private Dialog loading;
    private MainLoader loader;
    /**
     * The adapter is constructed with this instance and the success callback adds into it, so
     * assigning a new list here would leave the adapter notified about a list it never received.
     */
    private List<LongStockWarnEntity> longStockWarnData;
    private LongStockWarnAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound against the inflated view before setContentView, so lstLongStockWarn is
        // already set when init runs.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_long_stock_warn, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getString(R.string.long_stock_warn_title), false));
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        loading = CustomDialogUtil.createLoading(this);
        loader = new MainLoader();
        longStockWarnData = new ArrayList<>();
        adapter = new LongStockWarnAdapter(this, longStockWarnData);
        lstLongStockWarn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstLongStockWarn.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_view_divider));
        lstLongStockWarn.addItemDecoration(dividerItemDecoration);
        // This is the only call site, so the list loads once per onCreate and offers no refresh.
        getLongStockWarnData();
    }

    /**
     * 获取长库龄预警数据
     */
    private void getLongStockWarnData() {
        // Both callbacks dismiss this dialog, so it closes on success and on error alike.
        loading.show();
        Map<String, Object> params = new HashMap<>();
        List<String> shopCodeList = new ArrayList<>();
        // The fallback reads element 0 of the user's own organization list, which throws if that
        // list is empty.
        if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
            shopCodeList.add(BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        }
        else {
            shopCodeList.add(BaseApplication.manageShopCode);
        }
        // The server gets shopCode as a one-element list, never a bare string.
        params.put("shopCode", shopCodeList);
        loader.getLongStockWarnList(params)
                .subscribe(new Consumer<List<LongStockWarnEntity>>() {
                    @Override
                    public void accept(List<LongStockWarnEntity> data) throws Throwable {
                        loading.dismiss();
                        // Rows are appended without clearing, which is correct only because this
                        // request runs once per screen.
                        longStockWarnData.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                        // The message goes through String.valueOf; a throwable with a null message still
                        // gets logged with the tag "message".
                        Log.e("message", String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
