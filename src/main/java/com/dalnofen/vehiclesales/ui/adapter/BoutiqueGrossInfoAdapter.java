/*
 * Shows an order's boutique items as editable rows, each with a gift checkbox, a unit price that
 * can be typed, and a count with add and minus buttons. Binding a row attaches listeners that
 * write each edit back into the item entity and call calculateTotal with that row's new total;
 * delete removes a row whose count reaches zero. The boutiqueAndBigBrand flag is fixed in the
 * constructor and decides whether a gift row shows the cost price locked or keeps the price open
 * for typing. Rows are recycled, so each bind first detaches the previous row's watchers and
 * checkbox listener before it writes any text. getItemParam turns each item into the parameter map
 * used for the order.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.MinMaxDecimalFilter;
import com.dalnofen.vehiclesales.util.NumberDecimalFilter;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精品毛利Adapter
 */
public class BoutiqueGrossInfoAdapter extends OrderSearchItemListViewAdapter<OrderConfigResEntity.BoutiqueGrossInfoResEntity, BoutiqueGrossInfoAdapter.BoutiqueGrossHolder> {
    /**
     * 精品标识
     */
    private int boutiqueFlag;

    /**
     * 大品牌标识
     */
    private String bigBrandFlag;

    /**
     * Set in the constructor when boutiqueFlag is 1 or bigBrandFlag is "1". When true, a gift row
     * is locked to its cost price and its price and count editors are hidden.
     */
    private boolean boutiqueAndBigBrand = false;

    /**
     * 用户是否可以对赠送的精品进行操作,true可以
     */
    private boolean canGift;

    /**
     * canGift decides whether the gift checkbox is shown at all.
     */
    public BoutiqueGrossInfoAdapter(Context context, List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> data, int boutiqueFlag,
                                    String bigBrandFlag, boolean canGift) {
        super(context, R.layout.item_order_boutique_info, data);
        this.boutiqueFlag = boutiqueFlag;
        this.bigBrandFlag = bigBrandFlag;
        this.canGift = canGift;

        // Either flag is enough: boutiqueFlag 0 with bigBrandFlag "1" still sets the flag. Calling
        // equals on the literal means a null bigBrandFlag simply leaves it false.
        if (boutiqueFlag == 1 || "1".equals(bigBrandFlag)) {
            boutiqueAndBigBrand = true;
        }
    }

    /**
     * Same as the full constructor, with gift toggling allowed.
     */
    public BoutiqueGrossInfoAdapter(Context context, List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> data, int boutiqueFlag, String bigBrandFlag) {
        this(context, data, boutiqueFlag, bigBrandFlag, true);
    }

    @Override
    protected BoutiqueGrossHolder getHolder(View view) {
        return new BoutiqueGrossHolder(view);
    }

    /**
     * 获取item参数集合
     */
    @Override
    protected Map<String, Object> getItemParam(OrderConfigResEntity.BoutiqueGrossInfoResEntity item) {
        Map<String, Object> param = new HashMap<>();
        param.put("boutiqueId", item.getId());
        param.put("boutiqueName", item.getBoutiqueName());
        param.put("boutiqueCount", item.getBoutiqueCount());
        // When boutiqueFlag is 1 and the item is a gift, the reported boutiquePrice is the cost
        // price. In every other case it is the sale price the user typed.
        if (boutiqueFlag == 1 && BooleanEnum.TRUE.getCode().equals(item.getIsGift())) {
            param.put("boutiquePrice", item.getCostPrice());
        } else {
            param.put("boutiquePrice", item.getSalePriceInput());
        }
        // An empty isGift value is sent as the FALSE code.
        param.put("isGift", ObjectUtil.isEmpty(item.getIsGift()) ? BooleanEnum.FALSE.getCode() : item.getIsGift());
        param.put("comboPrice", item.getComboPrice());
        param.put("costPrice", item.getCostPrice());
        param.put("dealFlag", item.isDealFlag());
        return param;
    }

    @Override
    public void onBindViewHolder(final BoutiqueGrossHolder holder, final int position) {
        // A recycled holder still carries, in the tag, the watcher bound to its previous position.
        // Removing it stops the setText calls below from writing into another item and calling
        // calculateTotal for the wrong position.
        if (!ObjectUtil.isEmpty(holder.edtContent.getTag()) && holder.edtContent.getTag() instanceof TextWatcher) {
            holder.edtContent.removeTextChangedListener((TextWatcher) holder.edtContent.getTag());
        }
        if (!ObjectUtil.isEmpty(holder.edtCount.getTag()) && holder.edtCount.getTag() instanceof TextWatcher) {
            holder.edtCount.removeTextChangedListener((TextWatcher) holder.edtCount.getTag());
        }
        // Clearing the listener before setChecked keeps the restored gift state from running the
        // toggle logic, which would overwrite the stored price.
        holder.chkChoose.setOnCheckedChangeListener(null);
        holder.edtCount.setFilters(new InputFilter[]{});
        final OrderConfigResEntity.BoutiqueGrossInfoResEntity item = displayData.get(position);
        // The combo price captured at bind time, or "0" when it is absent. Unchecking the gift box
        // restores this value as the sale price.
        final String price = ObjectUtil.isEmpty(item.getComboPrice()) ? "0" : item.getComboPrice().toPlainString();
        holder.txtTitle.setText(item.getBoutiqueName());
        // Items with dealFlag 1 are read-only rows: the arrow is hidden and the title click is
        // removed further down.
        holder.imgArrow.setVisibility(item.isDealFlag() == 1 ? View.GONE : View.VISIBLE);
        holder.chkChoose.setVisibility(canGift ? View.VISIBLE : View.GONE);
        holder.chkChoose.setChecked(BooleanEnum.isTrue(item.getIsGift()));
        // Checking the box zeroes the typed sale price and reports a total of zero. Unchecking it
        // restores the captured combo price and reports the item's own total.
        holder.chkChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setIsGift((isChecked ? BooleanEnum.TRUE : BooleanEnum.FALSE).getCode());
            if (isChecked) {
                item.setSalePriceInput(BigDecimal.ZERO.toString());
                calculateTotal(position, BigDecimal.ZERO, isChecked);
                if (!boutiqueAndBigBrand) {
                    //非精品和大品牌,赠送, 精品价格 可以手动输入
                    holder.txtContent.setText(CommonUtil.getYuanValue(item.getSalePriceInput())); //txt_content
                    holder.edtContent.setText(item.getSalePriceInput());
                    holder.rlEditContent.setVisibility(View.VISIBLE);
                    holder.llEdit.setVisibility(View.VISIBLE);
                } else{
                    //精品和大品牌，赠送，精品单价 默认取成本价
                    holder.txtContent.setText(CommonUtil.getYuanValue(item.getCostPrice())); //txt_content
                    // This branch calls toPlainString on the cost price, so it needs a non-null
                    // cost price.
                    holder.edtContent.setText(item.getCostPrice().toPlainString());
                    holder.rlEditContent.setVisibility(View.GONE);
                    holder.llEdit.setVisibility(View.GONE);
                }
            } else {
                //取消赠送时恢复为套餐价格
                item.setSalePriceInput(price);
                holder.txtContent.setText(CommonUtil.getYuanValue(item.getSalePriceInput()));
                holder.edtContent.setText(item.getSalePriceInput());
                // The price is restored into the item and the field before getItemTotal is read,
                // so the total reflects the restored price.
                calculateTotal(position, item.getItemTotal(), isChecked);
                //取消赠送，需要显示 精品数量，精品单价
                holder.rlEditContent.setVisibility(View.VISIBLE);
                holder.llEdit.setVisibility(View.VISIBLE);
            }
        });
        //只读模式，精品明细展开不能点击
        if (item.isDealFlag() == 1) {
            holder.llTitle.setOnClickListener(null);
        } else {
            holder.llTitle.setOnClickListener(v -> showAddItemDialog(position));
        }

        // The count filters are in place before the stored count is written back below, so the
        // restored text also passes through them.
        holder.edtCount.setFilters(new InputFilter[]{new NumberDecimalFilter(1), new MinMaxDecimalFilter(0,100)});

        // Repeats the toggle listener's branches so that a rebound row shows the same price and
        // visibility as one toggled by hand. Because the watchers are attached only further down,
        // this setText reports no total.
        if (holder.chkChoose.isChecked()) {
            if (!boutiqueAndBigBrand) {
                holder.txtContent.setText(CommonUtil.getYuanValue(item.getSalePriceInput())); //txt_content
                holder.edtContent.setText(item.getSalePriceInput());
                holder.rlEditContent.setVisibility(View.VISIBLE);
                holder.llEdit.setVisibility(View.VISIBLE);
            } else {
                holder.txtContent.setText(CommonUtil.getYuanValue(item.getCostPrice())); //txt_content
                holder.edtContent.setText(item.getCostPrice().toPlainString());
                holder.rlEditContent.setVisibility(View.GONE);
                holder.llEdit.setVisibility(View.GONE);
            }
        } else {
            holder.txtContent.setText(CommonUtil.getYuanValue(item.getSalePriceInput())); //txt_content
            holder.edtContent.setText(item.getSalePriceInput());
            holder.rlEditContent.setVisibility(View.VISIBLE);
            holder.llEdit.setVisibility(View.VISIBLE);
        }
        // Written before countWatcher is attached, so restoring the count does not trigger
        // calculateTotal.
        holder.edtCount.setText(item.getBoutiqueCount());
        // The extra image is hidden on gift rows.
        holder.imageView.setVisibility(holder.chkChoose.isChecked() ? View.GONE : View.VISIBLE);
        // Tapping the price label swaps it for the edit field, puts the cursor at the end and
        // opens the keyboard. This is skipped for gift rows in boutique or big-brand mode, where
        // the price stays at cost.
        holder.txtContent.setOnClickListener(v -> {
            if (!boutiqueAndBigBrand || (!holder.chkChoose.isChecked())) {
                holder.txtContent.setVisibility(View.GONE);
                holder.edtContent.setVisibility(View.VISIBLE);
                holder.edtContent.requestFocus();
                holder.edtContent.setSelection(holder.edtContent.getText().toString().length());
                InputMethodManager manager = (InputMethodManager) holder.edtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(holder.edtContent, 0);
            }
        });


        // When the field loses focus the label returns, showing the typed text formatted by
        // getYuanValue, or blank if the field is empty.
        holder.edtContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                holder.txtContent.setVisibility(View.VISIBLE);
                holder.edtContent.setVisibility(View.GONE);
                if (!ObjectUtil.isEmpty(holder.edtContent.getText().toString())) {
                    holder.txtContent.setText(CommonUtil.getYuanValue(holder.edtContent.getText().toString())); //txt_content
                } else {
                    holder.txtContent.setText("");
                }
            }
        });

        // Stores the typed price in the item and reports price times count as the row total,
        // counting an empty count as 0. For example, price "12.5" with count "2" reports 25, and
        // an empty price reports 0.
        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setSalePriceInput(s.toString());
                BigDecimal contentBigDecimal = BigDecimal.ZERO;
                if (!ObjectUtil.isEmpty(s.toString())) {
                    String countValue = holder.edtCount.getText().toString();
                    // A text that is not a valid number, e.g. a lone ".", counts as a zero total.
                    try {
                        contentBigDecimal = new BigDecimal(s.toString()).multiply(new BigDecimal(ObjectUtil.isEmpty(countValue) ? "0" : countValue));
                    } catch (NumberFormatException e) {
                        contentBigDecimal = BigDecimal.ZERO;
                    }
                }
                // The gift state passed on comes from item.isCheck(), not from the checkbox.
                calculateTotal(position, contentBigDecimal, item.isCheck());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtContent.addTextChangedListener(contentWatcher);
        // The watcher is kept in the tag so that the next bind of this holder can detach it.
        holder.edtContent.setTag(contentWatcher);


        // Stores the count, writing empty text as "0" and dropping one trailing dot, so "3." is
        // stored as "3". The total is then worked out from the raw text times the current price,
        // and is zero if either field is empty.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputValue = s.toString();
                if (ObjectUtil.isEmpty(inputValue)) {
                    inputValue = "0";
                } else if (inputValue.endsWith(".")) {
                    inputValue = inputValue.substring(0, inputValue.length() - 1);
                }
                item.setBoutiqueCount(CommonUtil.decimalToString(inputValue));
                BigDecimal contentBigDecimal = BigDecimal.ZERO;
                if (!ObjectUtil.isEmpty(s.toString()) && !ObjectUtil.isEmpty(holder.edtContent.getText().toString())) {
                    contentBigDecimal = new BigDecimal(holder.edtContent.getText().toString()).multiply(new BigDecimal(s.toString()));
                }
                calculateTotal(position, contentBigDecimal, item.isCheck());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtCount.addTextChangedListener(countWatcher);
        holder.edtCount.setTag(countWatcher);

        // An empty count counts as 0. A count of 99 or less goes up by one, and anything above 99
        // becomes 100. For example, 42 becomes 43, 99 becomes 100 and 99.5 becomes 100.
        holder.btnAdd.setOnClickListener(v -> {
            String countValue = holder.edtCount.getText().toString();
            if (ObjectUtil.isEmpty(countValue)) {
                countValue = "0";
            }
            BigDecimal countBD = new BigDecimal(countValue);
            if (countBD.compareTo(new BigDecimal(99)) <= 0) {
                countBD = countBD.add(BigDecimal.ONE);
            } else {
                countBD = new BigDecimal(100);
            }

            // Setting the text fires countWatcher, which already stores the count and reports a
            // total. The next two lines store the count again and report item.getItemTotal().
            holder.edtCount.setText(CommonUtil.decimalToString(countBD));
            item.setBoutiqueCount(CommonUtil.decimalToString(countBD));
            calculateTotal(position, item.getItemTotal(), item.isCheck());
        });
        // For dealFlag 1 items a count of 1 or less stays unchanged and a toast is shown instead.
        // Otherwise a count below 1 becomes 0. A count whose fractional part is above .5 drops to
        // .5, and any other count loses one. Examples: 3.7 becomes 3.5, 3.5 becomes 2.5, 3 becomes
        // 2 and 0.4 becomes 0.
        holder.btnMinus.setOnClickListener(v -> {
            String countValue = holder.edtCount.getText().toString();
            if (ObjectUtil.isEmpty(countValue)) {
                countValue = "0";
            }
            BigDecimal countBD = new BigDecimal(countValue);
            if (item.isDealFlag()==1&&countBD.compareTo(BigDecimal.ONE) <= 0) {
                Toast.makeText(context,context.getString(R.string.deal_package_boutique_not_zero_error_message),Toast.LENGTH_SHORT).show();
            } else if (countBD.compareTo(BigDecimal.ONE) < 0) {
                countBD = BigDecimal.ZERO;
            } else {
                BigDecimal bigDecimal=countBD.setScale(0, BigDecimal.ROUND_DOWN);
                if (countBD.subtract(bigDecimal).compareTo(new BigDecimal("0.5")) > 0){
                    countBD =bigDecimal.add(new BigDecimal("0.5"));
                }else{
                    countBD = countBD.subtract(BigDecimal.ONE);
                }
            }
            holder.edtCount.setText(CommonUtil.decimalToString(countBD));
            item.setBoutiqueCount(CommonUtil.decimalToString(countBD));
            // A count of zero removes the row through delete, except for dealFlag 1 rows, which
            // stay. A non-zero count reports the new total instead.
            if (countBD.compareTo(BigDecimal.ZERO) == 0) {
                if (item.isDealFlag()!=1){
                    delete(position);
                }
            } else {
                calculateTotal(position, item.getItemTotal(), item.isCheck());
            }
        });
        // The divider is hidden on the last row, measured against the size of originalData rather
        // than displayData.
        holder.line.setVisibility(position == originalData.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Caches the row's view lookups once per holder. The imageView field is bound to the txt_img
     * id.
     */
    class BoutiqueGrossHolder extends RecyclerView.ViewHolder {
        LinearLayout llTitle;
        TextView txtTitle;
        ImageView imgArrow;
        CheckBox chkChoose;
        RelativeLayout rlEditContent;
        LinearLayout llEdit;
        TextView txtContent;
        EditText edtContent;
        Button btnAdd;
        EditText edtCount;
        Button btnMinus;
        View line;
        ImageView imageView;

        public BoutiqueGrossHolder(View view) {
            super(view);
            llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
            txtTitle = (TextView) view.findViewById(R.id.txt_title);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
            chkChoose = (CheckBox) view.findViewById(R.id.chk_choose);
            rlEditContent = (RelativeLayout) view.findViewById(R.id.rl_edit_content);
            llEdit = (LinearLayout) view.findViewById(R.id.ll_edit);
            txtContent = (TextView) view.findViewById(R.id.txt_content);
            edtContent = (EditText) view.findViewById(R.id.edt_content);
            btnAdd = (Button) view.findViewById(R.id.btn_add);
            edtCount = (EditText) view.findViewById(R.id.edt_count);
            btnMinus = (Button) view.findViewById(R.id.btn_minus);
            line = (View) view.findViewById(R.id.line);
            imageView = (ImageView) view.findViewById(R.id.txt_img);


        }
    }
}
