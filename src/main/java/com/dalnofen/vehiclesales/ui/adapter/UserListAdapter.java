/*
 * Shows a list of user accounts in a RecyclerView, with name, code and id in each row and two
 * buttons that open a confirmation dialog before calling the server through MainLoader. The click
 * listeners are attached once per holder in onCreateViewHolder. They look up the row through the
 * holder's adapter position when clicked, so they follow rows as the list changes. A successful
 * disable removes that row from the shared list and redraws everything, while a password reset
 * leaves the list untouched. Both dialogs are kept in fields so the network and cancel callbacks
 * can dismiss them.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.UserListEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyHolder> {
    /**
     * Holds the caller's list by reference, so removing a disabled user here also changes the
     * caller's list.
     */
    private List<UserListEntity> mList;
    private MainLoader loader = new MainLoader();
    /**
     * Holds the most recently created dialog of each kind; the callbacks dismiss through these
     * fields rather than through the dialog argument they receive.
     */
    private Dialog disableDialog;
    private Dialog resetDialog;

    /**
     * Elements must be UserListEntity objects, since every read treats them as that type.
     */
    public UserListAdapter(List list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_list, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.itemView.findViewById(R.id.ur_disable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the row is bound, so
                // it reflects any moves or removals made since binding.
                int position = holder.getAdapterPosition();
                UserListEntity userListEntity = mList.get(position);
                disableDialog = CustomDialogUtil.createTip(parent.getContext(), "提示信息", "本操作将" + userListEntity.getUserName() + "账号禁用,禁用后不可恢复,请谨慎操作 一般用于人员离职的情况", "确定", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        // The disable request takes a map whose only key is userId.
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userListEntity.getUserId());
                        loader.disableAgencyUser(map).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                Toast.makeText(parent.getContext(), "账号禁用成功！", Toast.LENGTH_LONG).show();
                                // On success the entry at the position read at click time is
                                // removed, and then the whole list is redrawn.
                                mList.remove(position);
                                notifyDataSetChanged();
                                disableDialog.dismiss();

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On failure only a toast appears; the dialog stays open so the
                                // user can try again or cancel.
                                Toast.makeText(parent.getContext(), "账号禁用失败！", Toast.LENGTH_LONG).show();
                            }
                        });

                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        disableDialog.dismiss();
                    }

                    // This dialog has no text input, so submit does nothing.
                    @Override
                    public void submit(String editTextStr) {

                    }
                });
                disableDialog.show();
            }
        });
        holder.itemView.findViewById(R.id.ur_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                UserListEntity userListEntity = mList.get(position);
                resetDialog = CustomDialogUtil.createTip(parent.getContext(), "提示信息", "本操作将" + userListEntity.getUserName() + "密码重置为Ncarzs1020", "确定", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", userListEntity.getUserId());
                        String userId = userListEntity.getUserId();
                        // Unlike disable, reset sends the user id directly as a string, and the
                        // list is not changed on success.
                        loader.resetAgencyUser(userId).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Throwable {
                                Toast.makeText(parent.getContext(), "密码重置成功！", Toast.LENGTH_LONG).show();
                                resetDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                Toast.makeText(parent.getContext(), "密码重置失败！", Toast.LENGTH_LONG).show();

                            }
                        });

                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        resetDialog.dismiss();
                    }

                    @Override
                    public void submit(String editTextStr) {

                    }
                });
                resetDialog.show();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Null entries are skipped, so the recycled row keeps whatever text it last showed.
        if (mList.get(position) != null) {
            holder.userName.setText(mList.get(position).getUserName());
            holder.userCode.setText(mList.get(position).getUserCode());
            holder.userId.setText(mList.get(position).getUserId());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the text views that onBindViewHolder fills, looked up once per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView userName, userCode;
        TextView userId;
        TextView state;


        public MyHolder(@NonNull View view) {
            super(view);
            userName = view.findViewById(R.id.staff_name);
            userCode = view.findViewById(R.id.staff_code_value);
            userId = view.findViewById(R.id.staff_id_value);
        }
    }
}
