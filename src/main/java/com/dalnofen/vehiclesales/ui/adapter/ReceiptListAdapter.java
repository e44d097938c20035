/*
 * Shows one order's receipts as RecyclerView rows and runs the actions on each row. The
 * constructor turns the logged-in user's role codes from BaseApplication into permission flags
 * once. onBindViewHolder combines those flags with each receipt's pay, approval, refund and
 * sponsor codes to set the status labels and choose which action buttons show. A tap either opens
 * another activity through the hosting OrderReceiptListActivity, or asks for confirmation in a
 * dialog and then calls MainLoader. On a response code of "0", the handler changes or removes
 * entries in the shared list and calls notifyDataSetChanged, so every row is bound again.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.PayType;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.ReceiptListEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptPayUrlEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.orderReceipt.OrderEditReceiptActivity;
import com.dalnofen.vehiclesales.ui.orderReceipt.OrderReceiptListActivity;
import com.dalnofen.vehiclesales.ui.receipt.NewReceiptDetailActivity;
import com.dalnofen.vehiclesales.ui.refund.EditRefundReceiptActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are bound straight from mList. Each button's state comes from the entry's status strings,
 * not from any per-row state kept in the adapter.
 */
public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.MyHolder> {
    /**
     * The list passed to the constructor, held without a copy, so the caller sees status changes
     * and removals made by the click handlers. Null entries are allowed; onBindViewHolder skips
     * them without touching the holder.
     */
    private List<ReceiptListEntity> mList;
    /**
     * Prefixes the yuan sign, groups the integer part in threes and always prints two decimals.
     * For example, 12345.6 becomes "￥12,345.60" and 0 becomes "￥0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("￥,##0.00");
    /**
     * Typed as the concrete list activity, not a plain Context. It is the Context for intents,
     * toasts and dialogs, and the activity that receives results from the edit screens.
     */
    private OrderReceiptListActivity context;
    /**
     * Each field holds the dialog most recently built by its kind of button. The dialog callbacks
     * dismiss through these fields rather than through their Dialog parameter.
     */
    private Dialog payDialog, revDialog, delDialog, cancelDialog, oneDialog, payLinkDialog;
    private Dialog payCodeDialog;
    private Dialog revertDialog;
    /**
     * One loader per adapter. Every network action subscribes to the observable it returns and
     * handles the BaseResponse code in the success consumer.
     */
    private MainLoader loader = new MainLoader();
    private boolean updateView;
    private boolean buttonFlag;
    /**
     * orderUid, orderCode, shopCode and shopName are passed unchanged as intent extras to
     * whichever edit screen the edit button opens.
     */
    private String orderUid;
    private String orderCode;
    private String shopCode;
    private String shopName;
    private String orderStatus;
    private String approveStatus;
    /**
     * Computed once in the constructor. A role change after the adapter is built is not seen until
     * a new adapter is created.
     */
    private boolean canUpdateOrder,canCancelOrder,canRevocationOrder,managerFlag;

    /**
     * Takes a raw List, which is assigned to the typed field without a check. Every element is
     * later read as a ReceiptListEntity.
     */
    public ReceiptListAdapter(List mList, OrderReceiptListActivity context, boolean updateView, boolean buttonFlag,
                              String shopCode, String shopName, String orderCode, String orderUid, String orderStatus, String approveStatus) {
        this.mList = mList;
        this.context = context;
        this.updateView = updateView;
        this.buttonFlag = buttonFlag;
        this.shopCode = shopCode;
        this.shopName = shopName;
        this.orderUid = orderUid;
        this.orderCode = orderCode;
        this.orderStatus = orderStatus;
        this.approveStatus = approveStatus;

        // With no user data or no role list, all four flags stay false. Rows then show only the
        // detail button and the buttons that need no permission, such as the QR-code and pay-link
        // buttons.
        if (BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
            //根据角色权限控制页面按钮显示
            List menuList = new ArrayList();
            // Collects only the role codes. Duplicates do no harm, because the list is only
            // queried with contains.
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                menuList.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            // Example: a user whose only role is "ds-001" gets canUpdateOrder, canRevocationOrder
            // and managerFlag but not canCancelOrder. A user with "menu-003" gets every flag
            // except managerFlag.
            if (menuList.contains("menu-001") || menuList.contains("menu-003") || menuList.contains("ds-001")) {
                canUpdateOrder = true;
            } else {
                canUpdateOrder = false;
            }
            if (menuList.contains("menu-001") || menuList.contains("menu-003")) {
                canCancelOrder = true;
            } else {
                canCancelOrder = false;
            }

            if (menuList.contains("menu-001") || menuList.contains("menu-003") || menuList.contains("ds-001")) {
                canRevocationOrder = true;
            } else {
                canRevocationOrder = false;
            }

            if (menuList.contains("ds-001")) {
                managerFlag = true;
            } else {
                managerFlag = false;
            }
        } else {
            canUpdateOrder = false;
            canRevocationOrder = false;
            canCancelOrder = false;
            managerFlag = false;
        }
    }

    @NonNull
    @NotNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned holder's view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pay_list, parent, false);
        return new MyHolder(view);
    }

    /**
     * The SuppressLint silences lint's warning about keeping the position parameter. The listeners
     * built here call mList.get(position) only when tapped, so after a change to the list they
     * depend on notifyDataSetChanged binding every row again with fresh positions.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull MyHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry leaves the recycled holder exactly as its previous binding left it.
        if (mList.get(position) != null) {
            holder.receiptCustomerName.setText(mList.get(position).getCustomerName());
            // A null price shows as an empty string rather than a formatted zero.
            holder.receiptPrice.setText(mList.get(position).getReceiptPrice() == null ? "" : decimalFormat.format(mList.get(position).getReceiptPrice()));
            holder.payTimeValue.setText(mList.get(position).getPayStrTime() == null ? "" : mList.get(position).getPayStrTime());
            holder.payType.setText(PayType.getNameByCode(mList.get(position).getPayType()));

            // Hidden up front because only the "02" branch can make it visible. Otherwise a
            // recycled holder could keep a revoke button from an earlier row.
            holder.revButton.setVisibility(View.GONE);
            if (mList.get(position).getPayStatus() != null) {
                // Status "01" is a submitted receipt. Delete, pay and edit need canUpdateOrder;
                // detail always shows; the QR-code and link buttons are hidden.
                if (mList.get(position).getPayStatus().equals("01")) {
                    holder.payStatus.setText("已提交");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#1890FF"));

                    if (canUpdateOrder) {
                        holder.delButton.setVisibility(View.VISIBLE);
                        holder.payButton.setVisibility(View.VISIBLE);
                        holder.editButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.delButton.setVisibility(View.GONE);
                        holder.payButton.setVisibility(View.GONE);
                        holder.editButton.setVisibility(View.GONE);
                    }
                    holder.detailButton.setVisibility(View.VISIBLE);

                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("02")) {
                    holder.payStatus.setText("待收款");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#F39A0B"));

                    holder.detailButton.setVisibility(View.VISIBLE);

                    //待收款状态
                    holder.delButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.GONE);

                    // Pay type "0" gets the QR-code button and pay type "5" gets the pay-link
                    // button. Either one can also show revoke if canRevocationOrder is set.
                    // Example: type "5" with canRevocationOrder true shows link and revoke but not
                    // the QR code. Any other type leaves revoke hidden from the earlier reset.
                    if ("0".equals(mList.get(position).getPayType())) {
                        holder.paySignButton.setVisibility(View.VISIBLE);
                        if (canRevocationOrder) {//撤回收款
                            holder.revButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.revButton.setVisibility(View.GONE);
                        }
                    } else {
                        holder.paySignButton.setVisibility(View.GONE);
                    }

                    if ("5".equals(mList.get(position).getPayType())) {
                        holder.linkButton.setVisibility(View.VISIBLE);//支付链接
                        if (canRevocationOrder) {//撤回收款
                            holder.revButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.revButton.setVisibility(View.GONE);
                        }
                    } else {
                        holder.linkButton.setVisibility(View.GONE);
                    }
                } else if (mList.get(position).getPayStatus().equals("03")) {
                    holder.payStatus.setText("收款完成");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#00A81D"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#00A81D"));
                    //收款成功状态
                    holder.detailButton.setVisibility(View.VISIBLE);

                    //按钮隐藏
                    holder.delButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.GONE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("04")) {
                    holder.payStatus.setText("收款失败");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#DC143C"));
                    //收款失败状态
                    if (canUpdateOrder) {
                        holder.delButton.setVisibility(View.VISIBLE);
                        holder.editButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.delButton.setVisibility(View.GONE);
                        holder.editButton.setVisibility(View.GONE);
                    }

                    holder.payButton.setVisibility(View.GONE);

                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("05")) {
                    holder.payStatus.setText("退款中");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#F39A0B"));
                    //退款中状态
                    if ("05".equals(mList.get(position).getApproveStatus())) {//已驳回
                        if (canUpdateOrder) {
                            holder.delButton.setVisibility(View.VISIBLE);
                            holder.editButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.delButton.setVisibility(View.GONE);
                            holder.editButton.setVisibility(View.GONE);
                        }

                    } else {
                        //退款中状态 隐藏编辑按钮，删除按钮
                        holder.editButton.setVisibility(View.GONE);
                        holder.delButton.setVisibility(View.GONE);
                    }
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.payButton.setVisibility(View.GONE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("06")) {
                    holder.payStatus.setText("退款完成");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#00A81D"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#00A81D"));
                    //退款成功状态
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.delButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.GONE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("07")) {
                    holder.payStatus.setText("退款失败");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#DC143C"));
                    //退款失败状态
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.delButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.GONE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else if (mList.get(position).getPayStatus().equals("08")) {
                    holder.payStatus.setText("已撤销");
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.delButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.GONE);
                    holder.paySignButton.setVisibility(View.GONE);
                    holder.linkButton.setVisibility(View.GONE);
                } else {
                    holder.payStatus.setText("");
                }
            } else {
                holder.payStatus.setText("");
            }

            // The approval label is shown for codes "02" to "05" and hidden for any other code,
            // including null. Each colour is applied to the text and, at alpha 50 of 255, to the
            // background.
            if ("02".equals(mList.get(position).getApproveStatus())) {//待审核
                holder.receiptApproveStatus.setText("待审核");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            } else if ("03".equals(mList.get(position).getApproveStatus())) {//审核中
                holder.receiptApproveStatus.setText("审核中");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            } else if ("04".equals(mList.get(position).getApproveStatus())) {//已审核
                holder.receiptApproveStatus.setText("已审核");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#1890FF"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            } else if ("05".equals(mList.get(position).getApproveStatus())) {//已驳回
                holder.receiptApproveStatus.setText("已驳回");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#DC143C"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            } else {
                holder.receiptApproveStatus.setText("");
                holder.receiptApproveStatus.setVisibility(View.GONE);
            }

            // For a completed payment, refund status "1" or "2" replaces whatever the approval
            // block just wrote in the same label. Example: pay "03", approve "04", refund "1"
            // shows the partial-refund text instead of the approved text. Other refund codes leave
            // the approval label as set.
            if ("03".equals(mList.get(position).getPayStatus())) {
                if ("1".equals(mList.get(position).getRefundStatus())) {
                    holder.receiptApproveStatus.setText("部分退款");
                    holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.receiptApproveStatus.getBackground().setAlpha(50);
                    holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                    holder.receiptApproveStatus.setVisibility(View.VISIBLE);
                } else if ("2".equals(mList.get(position).getRefundStatus())) {
                    holder.receiptApproveStatus.setText("全部退款");
                    holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                    holder.receiptApproveStatus.getBackground().setAlpha(50);
                    holder.receiptApproveStatus.setTextColor(Color.parseColor("#1890FF"));
                    holder.receiptApproveStatus.setVisibility(View.VISIBLE);
                }
            }

            holder.payType.setText(PayType.getNameByCode(mList.get(position).getPayType()));//收款类型

            // A row with a null sponsor type is treated like any type other than "1". The cancel
            // button shows only for sponsor type "1" and only when
            // canCancelOrder is set.
            if ("1".equals(mList.get(position).getSponsorType())) {
                if (canCancelOrder) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                }
            } else {
                holder.cancelButton.setVisibility(View.GONE);
            }

            // Runs only when the edit button is visible, which the status branches above allow for
            // "01", "04" and rejected "05".
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time. Receipt type "0" opens the ordinary receipt editor; any
                    // other value, including null, opens the refund editor.
                    String receiptType = mList.get(position).getReceiptType();
                    // A receipt without a uid cannot be edited or viewed, so the tap only shows an
                    // error toast.
                    if (!ObjectUtil.isEmpty(mList.get(position).getReceiptUid())) {
                        if ("0".equals(receiptType)) {//跳入普通收款单编辑页面
                            Intent intent = new Intent(context, OrderEditReceiptActivity.class);
                            intent.putExtra("receiptUid", mList.get(position).getReceiptUid());
                            intent.putExtra("orderUid", orderUid);
                            intent.putExtra("orderCode", orderCode);
                            intent.putExtra("shopCode", shopCode);
                            intent.putExtra("shopName", shopName);
                            // OrderReceiptListActivity receives this request code in
                            // its result callback after either editor returns.
                            context.startActivityForResult(intent, OrderReceiptListActivity.REQUEST_CODE_RECEIPT_REFRESH);//编辑数据
                        } else {//退款类型，跳入退款编辑页面
                            Intent intent = new Intent(context, EditRefundReceiptActivity.class);
                            intent.putExtra("receiptUid", mList.get(position).getReceiptUid());
                            intent.putExtra("orderUid", orderUid);
                            intent.putExtra("orderCode", orderCode);
                            intent.putExtra("shopCode", shopCode);
                            intent.putExtra("shopName", shopName);
                            // Both flags are fixed values here, whatever the row's status.
                            intent.putExtra("updateFlag", false);
                            intent.putExtra("jumpFlag", true);
                            context.startActivityForResult(intent, OrderReceiptListActivity.REQUEST_CODE_RECEIPT_REFRESH);//编辑数据
                        }
                    } else {
                        Toast.makeText(context, "数据异常,请联系管理员", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ObjectUtil.isEmpty(mList.get(position).getReceiptUid())) {
                        Intent intent = new Intent(context, NewReceiptDetailActivity.class);
                        // Always false from this list, whatever the receipt's approval status.
                        intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, false);//审批控制标志位
                        intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, mList.get(position).getReceiptUid());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "数据异常,请联系管理员", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // No network call: the dialog is built from the receipt code already held in the
            // entry.
            holder.paySignButton.setOnClickListener(new View.OnClickListener() {//订单二维码
                @Override
                public void onClick(View v) {
                    payCodeDialog = CustomDialogUtil.createPayImgTip(context, "订单二维码", mList.get(position).getReceiptCode());
                    payCodeDialog.show();
                }
            });

            // The payment URL is fetched again on every tap, not stored on the entry. A failed
            // request only logs, so the user sees no dialog.
            holder.linkButton.setOnClickListener(new View.OnClickListener() {//支付链接
                @Override
                public void onClick(View v) {
                    String receiptId = mList.get(position).getReceiptUid();
                    loader.queryReceiptPayUrlById(receiptId).subscribe(new Consumer<ReceiptPayUrlEntity>() {
                        @Override
                        public void accept(ReceiptPayUrlEntity receiptPayUrlEntity) throws Throwable {
                            String payUrl = receiptPayUrlEntity.getPayUrl();
                            payLinkDialog = CustomDialogUtil.createPayLinkTip(context, "付款链接", payUrl);
                            payLinkDialog.show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Log.e with a null message throws, so the message is passed through
                            // String.valueOf. The same applies to the other error consumers
                            // below.
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                        }
                    });
                }
            });

            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发起收款
                    String receiptUid = mList.get(position).getReceiptUid();
                    // The request body is a raw map with the single key "receiptUid".
                    Map map = new HashMap();
                    map.put("receiptUid", receiptUid);
                    // The dialog is dismissed only on success. A non-"0" code shows the server
                    // message and a thrown error only logs; in both cases the dialog stays open
                    // for another try or a cancel.
                    payDialog = CustomDialogUtil.createTip(context, "提示信息", "是否直接发起收款？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            loader.payReceipt(map).subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Throwable {
                                    if (baseResponse.getCode().equals("0")) {
                                        Toast.makeText(context, "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                                        // Updates every entry with the same uid, not just this
                                        // position, so duplicated rows stay consistent. After
                                        // rebinding they show the "02" layout, with pay, edit and
                                        // delete hidden.
                                        for (ReceiptListEntity entity : mList) {
                                            if (receiptUid.equals(entity.getReceiptUid())) {
                                                entity.setPayStatus("02");
                                            }
                                        }
                                        notifyDataSetChanged();
                                        payDialog.dismiss();
                                    } else {
                                        Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("lisi", String.valueOf(throwable.getMessage()));
                                }
                            });
                        }

                        @Override
                        public void cancel(Dialog dialog) {

                            payDialog.dismiss();
                        }

                        @Override
                        public void submit(String remark) {

                        }
                    });
                    payDialog.show();

                }
            });

            // Revoke reverses a started payment. On success the row drops back to "01", so edit,
            // delete and pay reappear for users with canUpdateOrder.
            holder.revButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken when the button is tapped and kept for the whole confirm-and-request
                    // sequence, so the loop below matches by uid rather than by position.
                    String receiptUid = mList.get(position).getReceiptUid();
                    revDialog = CustomDialogUtil.createTip(context, "提示信息", "是否撤回收款单？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            loader.receiptRevocation(receiptUid).subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Throwable {
                                    if (baseResponse.getCode().equals("0")) {
                                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                                        for (ReceiptListEntity entity : mList) {
                                            if (receiptUid.equals(entity.getReceiptUid())) {
                                                entity.setPayStatus("01");
                                            }
                                        }
                                        notifyDataSetChanged();
                                        revDialog.dismiss();
                                    } else {
                                        Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("lisi", String.valueOf(throwable.getMessage()));
                                }
                            });

                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            revDialog.dismiss();
                        }

                        @Override
                        public void submit(String remark) {

                        }
                    });
                    revDialog.show();
                }
            });


            // Unlike pay and revoke, the uid is read from the list when "yes" is pressed, not when
            // the button is tapped.
            holder.delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delDialog = CustomDialogUtil.createTip(context, "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            loader.deleteReceiptInfo(mList.get(position).getReceiptUid()).subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Throwable {
                                    if (baseResponse.getCode().equals("0")) {
                                        Log.e("delInfo", GsonUtil.objectToString(baseResponse));
                                        Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                                        delDialog.dismiss();
                                        try {
                                            // Removes by the position captured at bind time, then
                                            // rebinds every row. Any exception from the removal,
                                            // such as an index now past the end, is swallowed
                                            // after the toast and dismiss have already run.
                                            mList.remove(position);
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("tag", String.valueOf(throwable.getMessage()));
                                }
                            });
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            delDialog.dismiss();
                        }

                        @Override
                        public void submit(String remark) {

                        }
                    });
                    delDialog.show();
                }
            });

            // Shown only for sponsor type "1" rows when canCancelOrder is set. Success drops the
            // row from this list, the same way delete does.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {//取消认领收款单
                @Override
                public void onClick(View view) {
                    cancelDialog = CustomDialogUtil.createTip(context, "提示信息", "是否取消认领当前收款单？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            Map map = new HashMap();
                            // As with delete, the uid is read when "confirm" is pressed.
                            map.put("receiptUid", mList.get(position).getReceiptUid());
                            loader.cancelClaimReceipt(map).subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Throwable {
                                    if (baseResponse.getCode().equals("0")) {
                                        Log.e("delImfo", GsonUtil.objectToString(baseResponse));
                                        Toast.makeText(context, "取消成功！", Toast.LENGTH_SHORT).show();
                                        cancelDialog.dismiss();
                                        try {
                                            mList.remove(position);
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        // On refusal, the server message is shown in a second
                                        // dialog on top of the confirmation. Either of its buttons
                                        // closes both dialogs, so no retry is offered.
                                        oneDialog = CustomDialogUtil.createTipOneButton(context, "提示", baseResponse.getMsg(), "确认", new CustomDialogUtil.OnTipClickListener() {
                                            @Override
                                            public void ok(Dialog dialog) {
                                                oneDialog.dismiss();
                                                cancelDialog.dismiss();
                                            }

                                            @Override
                                            public void cancel(Dialog dialog) {
                                                oneDialog.dismiss();
                                                cancelDialog.dismiss();
                                            }

                                            @Override
                                            public void submit(String remark) {

                                            }
                                        });
                                        oneDialog.show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("tag", String.valueOf(throwable.getMessage()));
                                }
                            });
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            cancelDialog.dismiss();
                        }

                        @Override
                        public void submit(String remark) {

                        }
                    });
                    cancelDialog.show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too; each one still gets a row.
        return mList.size();
    }

    /**
     * Looks up each view once per holder, so binding only sets text, colours, visibility and
     * listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView receiptCustomerName, receiptPrice, payStatus, payType, payTimeValue;
        TextView receiptApproveStatus;
        LinearLayout detailButton, editButton, delButton, payButton, cancelButton, paySignButton, revButton, linkButton;

        public MyHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            receiptCustomerName = (TextView) itemView.findViewById(R.id.receipt_name_value);
            receiptPrice = (TextView) itemView.findViewById(R.id.receipt_price_value);
            payStatus = (TextView) itemView.findViewById(R.id.receipt_status_value);
            payType = (TextView) itemView.findViewById(R.id.pay_type_value);
            payTimeValue = (TextView) itemView.findViewById(R.id.pay_time_value);
            receiptApproveStatus = (TextView) itemView.findViewById(R.id.receipt_approve_status);
            // The action buttons are LinearLayouts used as tap targets. Their visibility is fully
            // reset by the status branches in onBindViewHolder for each known pay status.
            payButton = (LinearLayout) itemView.findViewById(R.id.receipt_pay_layout);
            detailButton = (LinearLayout) itemView.findViewById(R.id.receipt_detail_layout);
            editButton = (LinearLayout) itemView.findViewById(R.id.receipt_edit_layout);
            delButton = (LinearLayout) itemView.findViewById(R.id.receipt_delete_layout);
            cancelButton = (LinearLayout) itemView.findViewById(R.id.cancel_sponsor_layout);
            paySignButton = (LinearLayout) itemView.findViewById(R.id.receipt_pay_sign_layout);
            revButton = (LinearLayout) itemView.findViewById(R.id.receipt_rev_layout);
            linkButton = (LinearLayout) itemView.findViewById(R.id.receipt_pay_link_layout);
        }
    }
}
