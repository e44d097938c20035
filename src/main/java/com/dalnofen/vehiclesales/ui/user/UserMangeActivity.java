/*
 * Loads the agency accounts of one shop into a RecyclerView while a loading dialog is shown. The
 * shop is the manage shop when set, otherwise the user's first own organisation. The adapter and
 * this activity share one list, which loadData clears and refills on success. The empty text shows
 * when the list ends up empty or the request fails.
 */
package com.dalnofen.vehiclesales.ui.user;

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
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.UserListEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.UserListAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户管理：当前经销店的代理账号列表，每行可禁用账号或重置密码（由 UserListAdapter 处理）
 */
public class UserMangeActivity extends BaseActivity {
    private static final String TAG = "UserMangeActivityTag";

    private TextView txtEmpty;
    private List<UserListEntity> list = new ArrayList<>();
    private UserListAdapter adapter;
    private MainLoader loader = new MainLoader();
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(this, R.layout.activity_user_mange, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("用户管理", false));
        loading = CustomDialogUtil.createLoading(this);
        // Touching outside does not dismiss the dialog, so it stays up until the request succeeds
        // or fails.
        loading.setCanceledOnTouchOutside(false);

        txtEmpty = findViewById(R.id.txt_user_empty);
        RecyclerView recycler = findViewById(R.id.user_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 适配器持有同一个 list，禁用成功后由适配器从中移除
        adapter = new UserListAdapter(list);
        recycler.setAdapter(adapter);
        loadData();
    }

    /**
     * 查询当前经销店的代理账号
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The fallback takes the first of the user's own organisations, so that list must be
        // non-null and non-empty whenever no manage shop is set.
        map.put("shopCode", !ObjectUtil.isEmpty(BaseApplication.manageShopCode) ? BaseApplication.manageShopCode
                : BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        loading.show();
        loader.getAgencyUserList(map).subscribe(new Consumer<List<UserListEntity>>() {
            @Override
            public void accept(List<UserListEntity> userListEntities) throws Throwable {
                // The dialog is dismissed first on both paths, so a failure never leaves it
                // showing.
                loading.dismiss();
                list.clear();
                if (userListEntities != null) {
                    list.addAll(userListEntities);
                }
                adapter.notifyDataSetChanged();
                // Checked after the refill, so a null or empty response shows the empty text and a
                // later load with rows hides it again.
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e(TAG, "getAgencyUserList: " + throwable.getMessage());
                // On failure the list keeps its previous rows; only the empty text is made
                // visible.
                txtEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
