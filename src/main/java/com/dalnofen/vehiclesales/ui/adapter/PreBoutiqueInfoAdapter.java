/*
 * Binds a list of boutique items on the pre-order screen. Each row shows a name, a count, a gift
 * checkbox and a price that switches between a formatted TextView and an EditText. Checkbox
 * toggles and keystrokes write back into the row's entity and call the inherited calculateTotal
 * with the row position, so the entity is the state shared between the views and the totals.
 * getItemParam turns an item into the field map sent for it. When the boutique flag is 1 or the
 * big-brand flag is "1", a gift row hides its edit area.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class PreBoutiqueInfoAdapter extends OrderFixedItemListViewAdapter<OrderConfigResEntity.BoutiqueGrossInfoResEntity, PreBoutiqueInfoAdapter.PreBoutiqueInfoHolder> {

    private int boutiqueFlag;
    private String bigBrandFlag;

    private boolean boutiqueAndBigBrand = false;

    public PreBoutiqueInfoAdapter(Context context, List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> data,
                                  int boutiqueFlag, String bigBrandFlag) {
        super(context, R.layout.item_pre_order_boutique_info,data);

        this.boutiqueFlag = boutiqueFlag;
        this.bigBrandFlag = bigBrandFlag;

        // True if either flag is set. For example, boutiqueFlag 0 with bigBrandFlag "1" gives
        // true, and a null bigBrandFlag compares false without throwing.
        boutiqueAndBigBrand =  boutiqueFlag == 1 || String.valueOf(1).equals(bigBrandFlag);
    }

    class PreBoutiqueInfoHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        CheckBox chkChoose;
        RelativeLayout rlEditContent;
        LinearLayout llEdit;
        TextView txtContent;
        EditText edtContent;
        TextView txtCount;
        View line;

        public PreBoutiqueInfoHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            chkChoose = itemView.findViewById(R.id.chk_choose);
            rlEditContent = itemView.findViewById(R.id.rl_edit_content);
            llEdit = itemView.findViewById(R.id.ll_edit);
            txtContent = itemView.findViewById(R.id.txt_content);
            edtContent = itemView.findViewById(R.id.edt_content);
            txtCount = itemView.findViewById(R.id.txt_count);
            line = itemView.findViewById(R.id.line);
        }
    }


    @Override
    protected PreBoutiqueInfoHolder getHolder(View view) {
        return new PreBoutiqueInfoHolder(view);
    }

    @Override
    protected Map<String, Object> getItemParam(OrderConfigResEntity.BoutiqueGrossInfoResEntity item) {
        Map<String, Object> params = new HashMap<>();
        params.put("boutiqueId", item.getId());
        params.put("boutiqueName", item.getBoutiqueName());
        params.put("boutiqueCount", item.getBoutiqueCount());
        // Only boutiqueFlag decides this, not bigBrandFlag: a gift item under boutiqueFlag 1 sends
        // its cost price, and every other item sends the entered sale price.
        if (boutiqueFlag == 1 && BooleanEnum.TRUE.getCode().equals(item.getIsGift())) {
            params.put("boutiquePrice", item.getCostPrice());
        } else {
            params.put("boutiquePrice", item.getSalePriceInput());
        }

        // An empty gift marker is sent as the FALSE code, so the field always has a value.
        params.put("isGift", ObjectUtil.isEmpty(item.getIsGift()) ? BooleanEnum.FALSE.getCode() : item.getIsGift());
        params.put("comboPrice", item.getComboPrice());
        params.put("costPrice", item.getCostPrice());
        params.put("dealFlag", 2);

        return params;
    }

    @Override
    public void onBindViewHolder(PreBoutiqueInfoHolder holder, int position) {

        // A recycled holder still carries the previous row's watcher. Removing it first stops the
        // setText calls below from writing into the old entity and recalculating the old position.
        if (!ObjectUtil.isEmpty(holder.edtContent.getTag()) && holder.edtContent.getTag() instanceof TextWatcher){
            holder.edtContent.removeTextChangedListener((TextWatcher) holder.edtContent.getTag());
        }

        // Clearing the listener before setChecked stops the restored state from firing the
        // previous row's toggle logic.
        holder.chkChoose.setOnCheckedChangeListener(null);
        OrderConfigResEntity.BoutiqueGrossInfoResEntity entity = data.get(position);
        // Captured once at bind time, this is the value the price reverts to when the gift box is
        // unchecked; a null combo price becomes "0".
        String comboPrice = ObjectUtil.isEmpty(entity.getComboPrice()) ? "0" : entity.getComboPrice().toPlainString();
        holder.txtTitle.setText(entity.getBoutiqueName());

        boolean isChecked = BooleanEnum.isTrue(entity.getIsGift());
        holder.chkChoose.setChecked(isChecked);
        // Checking the box zeroes the price and passes a zero total. Unchecking restores
        // comboPrice and passes getItemTotal(). The edtContent.setText calls inside also fire this
        // row's watcher, which stores the text again and calls calculateTotal a second time.
        holder.chkChoose.setOnCheckedChangeListener((compoundButton, checked) -> {
            entity.setIsGift(checked ? BooleanEnum.TRUE.getCode() : BooleanEnum.FALSE.getCode());
            if (checked) {
                entity.setSalePriceInput(BigDecimal.ZERO.toString());
                calculateTotal(position,BigDecimal.ZERO,checked);
                if (!boutiqueAndBigBrand) {
                    holder.txtContent.setText(CommonUtil.getYuanValue(entity.getSalePriceInput()));
                    holder.edtContent.setText(entity.getSalePriceInput());
                    holder.rlEditContent.setVisibility(View.VISIBLE);
                    holder.llEdit.setVisibility(View.VISIBLE);
                } else {
                    holder.txtContent.setText(CommonUtil.getYuanValue(entity.getCostPrice()));
                    holder.edtContent.setText(entity.getCostPrice().toPlainString());
                    holder.rlEditContent.setVisibility(View.GONE);
                    holder.llEdit.setVisibility(View.GONE);
                }
            } else {
                entity.setSalePriceInput(comboPrice);
                holder.txtContent.setText(CommonUtil.getYuanValue(entity.getSalePriceInput()));
                holder.edtContent.setText(entity.getSalePriceInput());
                calculateTotal(position,entity.getItemTotal(),checked);
                holder.rlEditContent.setVisibility(View.VISIBLE);
                holder.llEdit.setVisibility(View.VISIBLE);
            }
        });

        // Sets the initial visibility from the stored gift state, using the same split as the
        // toggle listener.
        if(holder.chkChoose.isChecked()){
            if (!boutiqueAndBigBrand) {
                holder.txtContent.setText(CommonUtil.getYuanValue(entity.getSalePriceInput()));
                holder.edtContent.setText(entity.getSalePriceInput());
                holder.rlEditContent.setVisibility(View.VISIBLE);
                holder.llEdit.setVisibility(View.VISIBLE);
            } else {
                holder.txtContent.setText(CommonUtil.getYuanValue(entity.getCostPrice()));
                holder.edtContent.setText(entity.getCostPrice().toPlainString());
                holder.rlEditContent.setVisibility(View.GONE);
                holder.llEdit.setVisibility(View.GONE);
            }
        }else{
            holder.txtContent.setText(CommonUtil.getYuanValue(entity.getSalePriceInput()));
            holder.edtContent.setText(entity.getSalePriceInput());
            holder.rlEditContent.setVisibility(View.VISIBLE);
            holder.llEdit.setVisibility(View.VISIBLE);
        }



        // These lines run after either branch, so both views end up holding the sale price input.
        // For the big-brand gift case, the branch above in effect only decides visibility.
        holder.txtContent.setText(CommonUtil.getYuanValue(entity.getSalePriceInput()));
        holder.edtContent.setText(entity.getSalePriceInput());

        // The watcher reads this text back as the multiplier, so the count has to be a numeric
        // string to give a nonzero total.
        holder.txtCount.setText(entity.getBoutiqueCount());

        // Tapping the formatted price switches the row into edit mode, puts the cursor at the end
        // and opens the soft keyboard.
        holder.txtContent.setOnClickListener(view -> {
            holder.txtContent.setVisibility(View.GONE);
            holder.edtContent.setVisibility(View.VISIBLE);

            holder.edtContent.requestFocus();
            holder.edtContent.setSelection(holder.edtContent.getText().toString().length());

            InputMethodManager imm = (InputMethodManager) holder.edtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(holder.edtContent, 0);
        });

        // On losing focus, the row returns to the formatted text. Empty input shows a blank rather
        // than a formatted zero.
        holder.edtContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                holder.txtContent.setVisibility(View.VISIBLE);
                holder.edtContent.setVisibility(View.GONE);
                if (!ObjectUtil.isEmpty(holder.edtContent.getText().toString())) {
                    holder.txtContent.setText(CommonUtil.getYuanValue(holder.edtContent.getText().toString()));
                } else {
                    holder.txtContent.setText("");
                }
            }
        });

        TextWatcher amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is stored on each keystroke; text that isn't a number yet counts as
                // a price of zero.
                entity.setSalePriceInput(s.toString());
                BigDecimal price = BigDecimal.ZERO;
                if (!ObjectUtil.isEmpty(s.toString())) {
                    try {
                        price = new BigDecimal(s.toString()).multiply(new BigDecimal(holder.txtCount.getText().toString()));
                    } catch (NumberFormatException e) {
                        price = BigDecimal.ZERO;
                    }
                }
                // Passes the line price, meaning unit price times count, for this position.
                calculateTotal(position,price,entity.isCheck());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtContent.addTextChangedListener(amountTextWatcher);
        // The tag keeps the watcher so the next bind of this holder can find and remove it.
        holder.edtContent.setTag(amountTextWatcher);

        // This is a one-shot flag. The first bind of position 0 opens its editor, and clearing the
        // flag stops recycled binds from reopening it.
        if (needRequestFocus && position == 0) {
            holder.txtContent.performClick();
            needRequestFocus = false;
        }

    }
}
