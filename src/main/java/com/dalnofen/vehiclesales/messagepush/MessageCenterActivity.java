/*
 * Shows the user's notifications and keeps their read flags in step with the server. onCreate
 * builds the list and fetches every message through loadData. Tapping an unread row runs readOne,
 * which marks that message read remotely and then redraws only that row, while the right title
 * button marks all messages read and reloads. The list field is the same list the adapter draws,
 * so loadData refills it in place and then notifies the adapter.
 */
package com.dalnofen.vehiclesales.messagepush;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心：消息列表，点击一条标记为已读，标题栏右侧“全部已读”标记全部
 */
public class MessageCenterActivity extends BaseActivity {
    private static final String TAG = "MessageCenterActivityTag";

    private TextView txtEmpty;
    /**
     * Shared with MessageAdapter, which draws from this same instance; its contents are replaced,
     * not the reference, so the adapter keeps seeing updates.
     */
    private List<MessageListResultBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    private MainLoader loader = new MainLoader();
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(this, R.layout.activity_message_center, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("消息中心", "全部已读"));
        loading = CustomDialogUtil.createLoading(this);
        // The dialog stays up until a request callback dismisses it, so the user cannot tap it
        // away while a load or mark-all runs.
        loading.setCanceledOnTouchOutside(false);

        txtEmpty = findViewById(R.id.txt_message_empty);
        RecyclerView recycler = findViewById(R.id.message_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MessageAdapter(list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> readOne(position));
        loadData();
    }

    /**
     * 全部已读
     */
    @Override
    protected void rightBtnOnClick() {
        loading.show();
        loader.allMessagesRead().subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                loading.dismiss();
                // Code "0" is the only response counted as success.
                if ("0".equals(baseResponse.getCode())) {
                    // Reloads from the server instead of flipping each row locally; loadData shows
                    // the loading dialog again while it runs.
                    loadData();
                } else {
                    Toast.makeText(MessageCenterActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e(TAG, "allMessagesRead: " + throwable.getMessage());
                Toast.makeText(MessageCenterActivity.this, "操作失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查询全部消息（不带 isRead 条件）
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        loading.show();
        loader.queryMessageList(map).subscribe(new Consumer<List<MessageListResultBean>>() {
            @Override
            public void accept(List<MessageListResultBean> messageListResultBeans) throws Throwable {
                loading.dismiss();
                // Clearing first makes a reload replace the rows; a null response leaves the list
                // empty.
                list.clear();
                if (messageListResultBeans != null) {
                    list.addAll(messageListResultBeans);
                }
                adapter.notifyDataSetChanged();
                // The empty hint follows the list after each load and shows only when no rows
                // remain.
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e(TAG, "queryMessageList: " + throwable.getMessage());
                // On failure the previous rows stay, so the empty hint reflects whatever was
                // loaded before.
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 单条已读；已读的消息不再上送
     */
    private void readOne(int position) {
        MessageListResultBean bean = list.get(position);
        // Rows already marked "1" send no request; any other value, including null, counts as
        // unread.
        if ("1".equals(bean.getIsRead())) {
            return;
        }
        // No loading dialog here, so other rows can still be tapped while this request runs.
        loader.oneMessagesRead(bean.getNotifySerno()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                if ("0".equals(baseResponse.getCode())) {
                    // The bean changes in place only after a "0" response, then just this row is
                    // redrawn, which hides its unread dot.
                    bean.setIsRead("1");
                    adapter.notifyItemChanged(position);
                } else {
                    Toast.makeText(MessageCenterActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed request is only logged; the row keeps its unread dot and can be tapped
                // again.
                Log.e(TAG, "oneMessagesRead: " + throwable.getMessage());
            }
        });
    }

    /**
     * 消息行：标题、内容、时间，未读显示红点
     */
    private static class MessageAdapter extends BaseQuickAdapter<MessageListResultBean, BaseViewHolder> {

        MessageAdapter(List<MessageListResultBean> data) {
            super(R.layout.item_message, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageListResultBean bean) {
            helper.setText(R.id.txt_message_title, bean.getTitle());
            helper.setText(R.id.txt_message_content, bean.getContent());
            // A time that ObjectUtil.isEmpty reports as empty is shown as an empty string.
            helper.setText(R.id.txt_message_time, ObjectUtil.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
            // The dot shows for every value other than "1", the same test readOne uses.
            helper.setVisible(R.id.view_message_unread, !"1".equals(bean.getIsRead()));
        }
    }
}
