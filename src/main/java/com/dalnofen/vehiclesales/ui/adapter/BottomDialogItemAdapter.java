/*
 * Binds a list of code-master entries into bottom-dialog rows, with the entry's code as the title
 * and its name as the value.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;

import java.util.List;

public class BottomDialogItemAdapter extends BaseQuickAdapter<CodeMasterEntity,BaseViewHolder> {
    public BottomDialogItemAdapter(List<CodeMasterEntity> data) {
        super(R.layout.item_bottom_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeMasterEntity item) {
        helper.setText(R.id.txt_title, item.getCode());
        helper.setText(R.id.txt_value, item.getName());
        // Only the row at position zero hides its divider line.
        helper.setGone(R.id.line,getItemPosition(item) == 0);
    }
}
