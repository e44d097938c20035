/*
 * Adapter for the editable list of add-ons on an order. Each row shows a name, a gift checkbox, a
 * price that becomes an edit box when tapped, and a delete button. Rows are recycled, so
 * onBindViewHolder first detaches the previous text watcher and checkbox listener, then sets the
 * values and attaches new listeners tied to the current item and position. Ticking the gift box or
 * typing a price writes into the item and calls calculateTotal. getItemParam turns one item into a
 * key-value map of its fields.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型选装及增配适配器
 */
public class AppreciationRateAdapter extends OrderItemListViewAdapter<OrderConfigResEntity.AppreciationRateResEntity, AppreciationRateAdapter.AppreciationRateHolder> {

    /**
     * Used here only to load the two checkbox background drawables.
     */
    protected Context context;

    /**
     * 合并线上户情况
     */
    private boolean ignoreOnline;

    /**
     * When false, the gift checkbox is hidden on every row.
     */
    private boolean canGift;


    public AppreciationRateAdapter(Context context, List<OrderConfigResEntity.AppreciationRateResEntity> appreciationRateList) {
        // Defaults: gift checkbox shown, and rows with onlineSales "1" treated as online-sale
        // rows.
        this(context, appreciationRateList, true, false);
    }

    public AppreciationRateAdapter(Context context, List<OrderConfigResEntity.AppreciationRateResEntity> appreciationRateList, boolean canGift, boolean ignoreOnline) {
        super(context, R.layout.item_order_appreciation_item, appreciationRateList);
        this.context = context;
        this.canGift = canGift;
        this.ignoreOnline = ignoreOnline;
    }

    @Override
    protected AppreciationRateHolder getHolder(View view) {
        return new AppreciationRateHolder(view);
    }

    @Override
    public void onBindViewHolder(AppreciationRateHolder holder, final int position) {

        //解绑TextChange事件
        if (!ObjectUtil.isEmpty(holder.edtContent.getTag()) && holder.edtContent.getTag() instanceof TextWatcher) {
            // The watcher from an earlier bind is kept in the EditText's tag so it can be found
            // and removed here. Without this, a recycled row would keep writing prices into the
            // item it showed before.
            holder.edtContent.removeTextChangedListener((TextWatcher) holder.edtContent.getTag());
        }
        //清空checkbox的checkChangedListener事件
        holder.chkChoose.setOnCheckedChangeListener(null);

        //获取当前item信息
        final OrderConfigResEntity.AppreciationRateResEntity item = displayData.get(position);

        // A row whose onlineSales is "1" gets a grey, non-clickable gift box unless ignoreOnline
        // is set. Both branches set clickable and background, so a recycled row never keeps the
        // other row's state.
        if (!ignoreOnline && "1".equals(item.getOnlineSales())) {   // 线上商品判断
            holder.chkChoose.setClickable(false);
            holder.chkChoose.setBackground(context.getDrawable(R.drawable.selector_checkbox_round_gray));
        } else {
            holder.chkChoose.setClickable(true);
            holder.chkChoose.setBackground(context.getDrawable(R.drawable.selector_checkbox_round));
        }

        holder.txtTitle.setText(item.getAppreciationName());                                                         // 标题
        // A dealFlag of 1 marks a fixed row with no arrow, no delete button and no title click.
        // Any other value allows editing.
        holder.imgArrow.setVisibility(item.isDealFlag() == 1 ? View.GONE : View.VISIBLE);   // 编辑是右侧图标
        holder.chkChoose.setVisibility(canGift ? View.VISIBLE : View.GONE);
        // The checked state is restored while the checkbox has no listener, so restoring it does
        // not fire calculateTotal.
        holder.chkChoose.setChecked(BooleanEnum.isTrue(item.getIsGift()));                                                  // 是否是赠品
        // The text view shows the price formatted as yuan, while the edit box gets the raw string;
        // an empty price leaves the text view blank.
        holder.txtContent.setText(ObjectUtil.isEmpty(item.getAppreciationPrice()) ? "" : CommonUtil.getYuanValue(item.getAppreciationPrice()));// 内容-默认无数据
        holder.edtContent.setText(item.getAppreciationPrice());


        // A toggle stores the gift code, then recomputes using the item's price, or zero when it
        // is empty. The fourth calculateTotal argument is true only for online-sale rows when
        // ignoreOnline is off.
        holder.chkChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setIsGift((isChecked ? BooleanEnum.TRUE : BooleanEnum.FALSE).getCode());
            if (!ignoreOnline && "1".equals(item.getOnlineSales())) {   // 线上商品判断
                calculateTotal(position,
                    ObjectUtil.isEmpty(item.getAppreciationPrice()) ? BigDecimal.ZERO : new BigDecimal(item.getAppreciationPrice()),
                    isChecked,
                    true);
            } else {
                calculateTotal(position,
                    ObjectUtil.isEmpty(item.getAppreciationPrice()) ? BigDecimal.ZERO : new BigDecimal(item.getAppreciationPrice()),
                    isChecked,
                    false);
            }
        });

        holder.btnDelete.setVisibility(item.isDealFlag() == 1 ? View.GONE : View.VISIBLE);  // 是否显示删除，默认显示

        // 标题点击-允许编辑
        if (item.isDealFlag() == 1) {
            holder.llTitle.setOnClickListener(null);     //删除点击事件
        } else {
            // A title tap opens the add-item dialog for this row's position.
            holder.llTitle.setOnClickListener(v -> showAddItemDialog(position));
        }

        // 删除选装后增配
        holder.btnDelete.setOnClickListener(v -> delete(position));

        // 改为可编辑状态
        holder.txtContent.setOnClickListener(v -> {
            // Tapping the price swaps the text view for the edit box, focuses it, moves the cursor
            // to the end and asks for the soft keyboard.
            holder.txtContent.setVisibility(View.GONE);
            holder.edtContent.setVisibility(View.VISIBLE);
            //设置焦点
            holder.edtContent.requestFocus();
            //获取文本内容文字，进行设置光标到文末
            holder.edtContent.setSelection(holder.edtContent.getText().toString().length());
            //显示软键盘
            InputMethodManager imm = (InputMethodManager) holder.edtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(holder.edtContent, 0);
        });

        //编辑框焦点改变监听
        holder.edtContent.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus swaps the views back and copies the edit box into the text view through
            // getYuanValue, so the shown value follows what was typed; empty text shows blank.
            if (!hasFocus) {
                holder.txtContent.setVisibility(View.VISIBLE);
                holder.edtContent.setVisibility(View.GONE);
                if (!ObjectUtil.isEmpty(holder.edtContent.getText().toString()))
                    holder.txtContent.setText(CommonUtil.getYuanValue(holder.edtContent.getText().toString()));
                else
                    holder.txtContent.setText("");
            }
        });

        //编辑框内容改变监听
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates the item and the total, and empty text counts as zero;
                // text that is not yet a number, such as a lone ".", also counts as zero.
                item.setAppreciationPrice(s.toString());
                BigDecimal priceValue = BigDecimal.ZERO;
                if (!ObjectUtil.isEmpty(s.toString())) {
                    try {
                        priceValue = new BigDecimal(s.toString());
                    } catch (NumberFormatException e) {
                        priceValue = BigDecimal.ZERO;
                    }
                }
                // This path passes the item's isCheck() flag as the third argument, where the
                // checkbox path passes the new checked state.
                if (!ignoreOnline && "1".equals(item.getOnlineSales())) {   // 线上商品判断
                    calculateTotal(position, priceValue, item.isCheck(), true);
                } else {
                    calculateTotal(position, priceValue, item.isCheck(), false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The watcher is both added and stored in the tag, which the removal step at the top of
        // the next bind depends on.
        holder.edtContent.addTextChangedListener(textWatcher);
        holder.edtContent.setTag(textWatcher);

        // The divider is hidden only on the position equal to originalData's last index; with 4
        // items, only position 3 has no line.
        holder.line.setVisibility(position == originalData.size() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected Map<String, Object> getItemParam(OrderConfigResEntity.AppreciationRateResEntity item) {
        // Keys mirror the item's fields. An empty isGift is sent as BooleanEnum.FALSE's code, and
        // dealFlag goes in as the int returned by isDealFlag().
        Map<String, Object> param = new HashMap<>();
        param.put("appreciationId", item.getAppreciationId());
        param.put("appreciationName", item.getAppreciationName());
        param.put("appreciationPrice", item.getAppreciationPrice());
        param.put("isGift", ObjectUtil.isEmpty(item.getIsGift()) ? BooleanEnum.FALSE.getCode() : item.getIsGift());
        param.put("appreciationRateId", item.getAppreciationRateId());
        param.put("onlineSales", item.getOnlineSales());
        param.put("dealFlag", item.isDealFlag());
        return param;
    }

    /**
     * Looks up each row's views once per holder, so later binds reuse them without calling
     * findViewById again.
     */
    class AppreciationRateHolder extends RecyclerView.ViewHolder {
        LinearLayout llTitle;
        TextView txtTitle;
        ImageView imgArrow;
        CheckBox chkChoose;
        TextView txtContent;
        EditText edtContent;
        Button btnDelete;
        View line;

        public AppreciationRateHolder(View itemView) {
            super(itemView);
            llTitle = itemView.findViewById(R.id.ll_title);
            txtTitle = itemView.findViewById(R.id.txt_title);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            chkChoose = itemView.findViewById(R.id.chk_choose);
            txtContent = itemView.findViewById(R.id.txt_content);
            edtContent = itemView.findViewById(R.id.edt_content);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            line = itemView.findViewById(R.id.line);
        }
    }
}
