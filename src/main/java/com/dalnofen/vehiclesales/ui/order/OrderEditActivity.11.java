package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ListDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnCheckListener;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class OrderEditActivity extends BaseActivity {
    Dialog dialog;
    @BindView(R.id.txt_related_receipt)
    TextView txtRelatedReceipt;
    @BindView(R.id.ov_custom_name)
    OrderItemView ovCustomName;
    @BindView(R.id.ov_custom_phone)
    OrderItemView ovCustomPhone;
    @BindView(R.id.ov_custom_card_type)
    OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ov_pay_for_another_name)
    OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_pay_for_another_phone)
    OrderItemView ovPayForAnotherPhone;
    @BindView(R.id.ov_pay_for_another_card_type)
    OrderItemView ovPayForAnotherCardType;
    @BindView(R.id.ov_pay_for_another_card_number)
    OrderItemView ovPayForAnotherCardNumber;
    @BindView(R.id.ov_pay_for_another_amount)
    OrderItemView ovPayForAnotherAmount; //代付金额
    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo; //精品信息列表
    private OrderItemMultiEditView ovAddressTakePicture; //身份证扫描后地址显示的OrderItemView
    private OrderItemView ovCardNumberTakePicture; //身份证扫描后号码显示的OrderItemView
    private OrderItemView ovUserNameTakePicture; //身份证扫描后姓名显示的OrderItemView
    private String orderPictureType; //orderPicture的类型
    private TextWatcher ovCustomNameGoWatcher, ovCustomPhoneGoWatcher, ovPayForAnotherNameGoWatcher, ovPayForAnotherPhoneGoWatcher;
    private RelatedReceiptEntity relatedReceiptData; //选中的关联小票数据
    private ZSGoOrderListEntity goOrder;
    private MainLoader loader = new MainLoader();
    private String materielVin, shopCode;

    /**
     * This must stay paired with removeGoWatcher. TextWatchers can be added more than once, so
     * calling it twice without a removal would register duplicates.
     */
    private void setGoWatcher() {
        ovCustomName.addTextChangedListener(ovCustomNameGoWatcher);
        ovCustomPhone.addTextChangedListener(ovCustomPhoneGoWatcher);
        ovPayForAnotherName.addTextChangedListener(ovPayForAnotherNameGoWatcher);
        ovPayForAnotherPhone.addTextChangedListener(ovPayForAnotherPhoneGoWatcher);
    }

    /**
     * Removing a watcher that was never added does nothing, so this is safe before the first
     * setGoWatcher.
     */
    private void removeGoWatcher() {
        ovCustomName.removeTextChangedListener(ovCustomNameGoWatcher);
        ovCustomPhone.removeTextChangedListener(ovCustomPhoneGoWatcher);
        ovPayForAnotherName.removeTextChangedListener(ovPayForAnotherNameGoWatcher);
        ovPayForAnotherPhone.removeTextChangedListener(ovPayForAnotherPhoneGoWatcher);
    }


    //小票关联的弹框
    private void showRelatedReceipt(List<RelatedReceiptEntity> list) {
        // The adapter receives the selection at the time the dialog opens, so the highlighted row
        // is the previously chosen receipt.
        new ListDialog<RelatedReceiptEntity>(this, getString(R.string.related_receipt_dialog_title), list,
                new RelatedReceiptAdapter(this, list, relatedReceiptData), (relatedReceiptData, index, list1) -> {
            // The lambda parameter has the same name as the field, so the field is assigned
            // through this.
            this.relatedReceiptData = relatedReceiptData;
            // The summary shows name/amount, where the amount is getReceiptPrice passed through
            // getYuanValue.
            txtRelatedReceipt.setText(String.format("%s/%s", relatedReceiptData.getCustomerName(),
                    CommonUtil.getYuanValue(this.relatedReceiptData.getReceiptPrice())));
            ovCustomName.setValue(this.relatedReceiptData.getCustomerName());
            ovCustomPhone.setValue(this.relatedReceiptData.getCustomerPhone());
            ovCustomCardType.showChooseValueByCode(this.relatedReceiptData.getIdCardType());
            // The receipt's card type also becomes the current orderPictureType, the same as
            // picking it by hand.
            orderPictureType = this.relatedReceiptData.getIdCardType();
            ovCustomCardNumber.setValue(this.relatedReceiptData.getCardNo());
            setCardIconVisibility(ovCustomCardNumber, this.relatedReceiptData.getIdCardType());
        }).show();
    }


    /**
     * This asks the server to compare the prepared boutique list for this vin and shop before
     * listener continues the flow.
     */
    private void preBoutiqueCompare(View.OnClickListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", materielVin);
        map.put("shopCode", shopCode);
        // Each boutique row is sent with its id, name, count, and the price entered for sale, in
        // adapter order.
        map.put("preBoutiqueInfoList", ovBoutiqueInfo.getFixedAdapter().getData().stream().map(boutiqueEntity -> {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("boutiqueId", boutiqueEntity.getId());
            map1.put("boutiqueName", boutiqueEntity.getBoutiqueName());
            map1.put("boutiqueCount", boutiqueEntity.getBoutiqueCount());
            map1.put("boutiquePrice", boutiqueEntity.getSalePriceInput());
            return map1;
        }).collect(Collectors.toList()));
        // The listener runs, with a null view, only when the server reports no change. On a
        // change, the tip dialog is shown and the listener is not called. On an error, only a log
        // entry is written.
        loader.preBoutiqueCompare(map).subscribe(entity -> {
            if (BooleanEnum.isTrue(entity.getIsChange())) {
                Dialog dialog = CustomDialogUtil.createTipOfOneBtn(this, true, "提示", "内容已修改",
                        "确认", new UserWatchPriceDialog(entity) {
                            @Override
                            public void OkClicked(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                // The tip cannot be dismissed by back or an outside touch; the confirm button is
                // the only way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                listener.onClick(null);
            }
        },e->{
            Log.e("异常信息",e.getMessage());
        });

    }

    /**
     * This validates a card number against the card type currently chosen in the given view, not
     * the type at construction time.
     */
    private class OnIdCardCheckListener implements OnCheckListener {
        private int strResId;
        private OrderItemView type;

        public OnIdCardCheckListener(int strResId, OrderItemView type) {
            this.strResId = strResId;
            this.type = type;
        }

        @Override
        public boolean onCheck(String str) {
            // An empty value always passes. Only card type code "01" is checked as an ID card
            // number; any other code accepts any text.
            return ObjectUtil.isEmpty(str) || !"01".equals(type.getCode()) || "01".equals(type.getCode()) && CommonUtil.isIDCardNumber(str);
        }

        @Override
        public String onError() {
            return getString(strResId);
        }
    }

    private class OnPhoneCheckListener implements OnCheckListener {
        private int strResId;

        public OnPhoneCheckListener(int strResId) {
            this.strResId = strResId;
        }

        @Override
        public boolean onCheck(String str) {
            // An empty phone passes, so the field is optional here and checked only when filled.
            return ObjectUtil.isEmpty(str) || CommonUtil.isPhoneNumber(str);
        }

        @Override
        public String onError() {
            return getString(strResId);
        }
    }

    private class OnCaptureIdCardListener implements View.OnClickListener {
        private OrderItemView ovCardNumber, ovUserName;
        private OrderItemMultiEditView ovAddress;

        public OnCaptureIdCardListener(OrderItemView ovCardNumber, OrderItemView ovUserName, OrderItemMultiEditView ovAddress) {
            this.ovCardNumber = ovCardNumber;
            this.ovUserName = ovUserName;
            this.ovAddress = ovAddress;
        }

        @Override
        public void onClick(View v) {
            // The target views are stored in activity fields before chooseIdCard so that the
            // capture result fills the group whose button was pressed.
            ovCardNumberTakePicture = ovCardNumber;
            ovAddressTakePicture = ovAddress;
            ovUserNameTakePicture = ovUserName;
            chooseIdCard();
        }
    }

    private class OnCardTypePickerListener implements OrderItemView.OnPickerListener {
        private OrderItemView ovCardNumber;

        public OnCardTypePickerListener(OrderItemView ovCardNumber) {
            this.ovCardNumber = ovCardNumber;
        }

        @Override
        public void onPicker(String code, String value) {
            // orderPictureType is shared by both card type pickers, so it holds whichever type was
            // picked or loaded last.
            orderPictureType = code;
            setCardIconVisibility(ovCardNumber, code);
        }
    }

    //进入编辑时监听文本框内变化
    private class OnGoInputWatcher implements TextWatcher {
        private int type;
        private OrderItemView self, another;
        private ZSGoOrderListEntity goOrder;

        public OnGoInputWatcher(int type, OrderItemView self, OrderItemView another, ZSGoOrderListEntity goOrder) {
            this.type = type;
            this.self = self;
            this.another = another;
            this.goOrder = goOrder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Type 0 means self is the name field and another the phone field; any other type
            // means the reverse. When both values equal the go order's name and phone, both fields
            // are disabled, and nothing in this watcher enables them again.
            if (type == 0) {
                if (goOrder.getCustomerName().equals(self.getValue()) && goOrder.getCustomerPhone().equals(another.getValue())) {
                    self.setEnabled(false);
                    another.setEnabled(false);
                }
            } else {
                if (goOrder.getCustomerName().equals(another.getValue()) && goOrder.getCustomerPhone().equals(self.getValue())) {
                    self.setEnabled(false);
                    another.setEnabled(false);
                }
            }
        }
    }

    private class OnCustomerNameChangeListener implements View.OnClickListener {
        public OnCustomerNameChangeListener() {

        }

        @Override
        public void onClick(View v) {
            // The swap needs at least one of the two groups filled; with both empty only a toast
            // is shown and no dialog opens.
            if (!checkCustomerInfo() && !checkPayForAnotherInfo()) {
                Toast.makeText(OrderEditActivity.this, "请填写开票客户或代付客户信息", Toast.LENGTH_SHORT).show();
            } else {
                dialog = CustomDialogUtil.createTip(OrderEditActivity.this, "提示信息", "是否互换开票客户与代付客户信息？", "确认", "取消",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void ok(Dialog dialog) {
                                // Watchers are detached before any setValue call. Otherwise each
                                // write during the swap would fire OnGoInputWatcher, which could
                                // disable fields while their values are only half moved.
                                removeGoWatcher();
                                // Enabled states are read before the swap and then exchanged
                                // below, so a field locked because it matched the go order stays
                                // locked on the side its data moved to.
                                boolean customNameEnabled = ovCustomName.isEnabled();
                                boolean customPhoneEnabled = ovCustomPhone.isEnabled();
                                boolean payForAnotherNameEnabled = ovPayForAnotherName.isEnabled();
                                boolean payForAnotherPhoneEnabled = ovPayForAnotherPhone.isEnabled();
                                // Only the customer group is filled, so its values move over and
                                // it is reset to blanks with card type "01". The pay-for-another
                                // switch is turned on so the moved data is shown.
                                if (checkCustomerInfo() && !checkPayForAnotherInfo()) {
                                    olPayForAnother.setSwitchChecked(true);
                                    ovPayForAnotherName.setValue(ObjectUtil.isEmpty(ovCustomName.getValue()) ? "" :
                                            ovCustomName.getValue());
                                    ovPayForAnotherPhone.setValue(ObjectUtil.isEmpty(ovCustomPhone.getValue()) ? "" :
                                            ovCustomPhone.getValue());
                                    // An empty card type code falls back to "01", the same value
                                    // the cleared group is reset to.
                                    ovPayForAnotherCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovCustomCardType.getCode()) ? "01" :
                                            ovCustomCardType.getCode());
                                    ovPayForAnotherCardNumber.setValue(ObjectUtil.isEmpty(ovCustomCardNumber.getValue()) ? "" :
                                            ovCustomCardNumber.getValue());
                                    ovPayForAnotherAmount.setSelection();
                                    ovCustomName.setValue("");
                                    ovCustomPhone.setValue("");
                                    ovCustomCardType.showChooseValueByCode("01");
                                    ovCustomCardNumber.setValue("");
                                } else if (!checkCustomerInfo() && checkPayForAnotherInfo()) {
                                    ovCustomName.setValue(ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) ? "" :
                                            ovPayForAnotherName.getValue());
                                    ovCustomPhone.setValue(ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) ? "" :
                                            ovPayForAnotherPhone.getValue());
                                    ovCustomCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovPayForAnotherCardType.getCode()) ? "01" :
                                            ovPayForAnotherCardType.getCode());
                                    ovCustomCardNumber.setValue(ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()) ? "" :
                                            ovPayForAnotherCardNumber.getValue());
                                    ovPayForAnotherName.setValue("");
                                    ovPayForAnotherPhone.setValue("");
                                    ovPayForAnotherCardType.showChooseValueByCode("01");
                                    ovPayForAnotherCardNumber.setValue("");
                                } else {
                                    // This branch runs when both groups are filled; the outer
                                    // check already rules out both being empty. The customer
                                    // values are copied out first because the customer fields are
                                    // overwritten before the pay-for-another fields.
                                    String customName = ObjectUtil.isEmpty(ovCustomName.getValue()) ? "" :
                                            ovCustomName.getValue();
                                    String customPhone = ObjectUtil.isEmpty(ovCustomPhone.getValue()) ? "" :
                                            ovCustomPhone.getValue();
                                    String customCardType = ObjectUtil.isEmpty(ovCustomCardType.getCode()) ? "01" :
                                            ovCustomCardType.getCode();
                                    String customCardNumber = ObjectUtil.isEmpty(ovCustomCardNumber.getValue()) ? "" :
                                            ovCustomCardNumber.getValue();
                                    ovCustomName.setValue(ObjectUtil.isEmpty(ovPayForAnotherName.getValue()) ? "" :
                                            ovPayForAnotherName.getValue());
                                    ovCustomPhone.setValue(ObjectUtil.isEmpty(ovPayForAnotherPhone.getValue()) ? "" :
                                            ovPayForAnotherPhone.getValue());
                                    ovCustomCardType.showChooseValueByCode(ObjectUtil.isEmpty(ovPayForAnotherCardType.getCode()) ? "01" :
                                            ovPayForAnotherCardType.getCode());
                                    ovCustomCardNumber.setValue(ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue()) ? "" :
                                            ovPayForAnotherCardNumber.getValue());
                                    ovPayForAnotherName.setValue(customName);
                                    ovPayForAnotherPhone.setValue(customPhone);
                                    ovPayForAnotherCardType.showChooseValueByCode(customCardType);
                                    ovPayForAnotherCardNumber.setValue(customCardNumber);
                                }
                                // Enabled states are restored, and watchers re-attached, only when
                                // a go order exists; setGoWatcher is called only here, after the
                                // swap.
                                if (!ObjectUtil.isEmpty(goOrder)) {
                                    ovCustomName.setEnabled(payForAnotherNameEnabled);
                                    ovCustomPhone.setEnabled(payForAnotherPhoneEnabled);
                                    ovPayForAnotherName.setEnabled(customNameEnabled);
                                    ovPayForAnotherPhone.setEnabled(customPhoneEnabled);
                                    setGoWatcher();
                                }
                                Toast.makeText(OrderEditActivity.this, "操作成功！", Toast.LENGTH_SHORT).show();
                                // This dismisses the activity's dialog field rather than the
                                // callback parameter, which is expected to be the same dialog.
                                OrderEditActivity.this.dialog.dismiss();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                OrderEditActivity.this.dialog.dismiss();
                            }

                            @Override
                            public void submit(String str) {
                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * 关联小票列表的适配器
     */
    private class RelatedReceiptAdapter extends ListDialog.ListDialogAdapter<RelatedReceiptEntity> {
        private Context context;
        private RelatedReceiptEntity selectedData;

        public RelatedReceiptAdapter(Context context, List<RelatedReceiptEntity> data, RelatedReceiptEntity selectedData) {
            super(data);
            this.context = context;
            this.selectedData = selectedData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled; the Holder kept in the tag avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_related_receipt, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            RelatedReceiptEntity rowData = (RelatedReceiptEntity) getItem(position);
            holder.txtRelatedReceiptName.setText(rowData.getCustomerName());
            // The card number is shown masked in the list.
            holder.txtRelatedReceiptCardNumber.setText(CommonUtil.idCardNumberMask(rowData.getCardNo()));
            holder.txtRelatedReceiptAmount.setText(CommonUtil.getYuanValue(rowData.getReceiptPrice()));
            // The selected row is matched by receiptUid. Both branches set every color, because a
            // recycled row may still carry the highlight.
            if (!ObjectUtil.isEmpty(selectedData) && selectedData.getReceiptUid().equals(rowData.getReceiptUid())) {
                holder.txtRelatedReceiptNameTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptCardNumberTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptCardNumber.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptAmountTitle.setTextColor(getResources().getColor(R.color.text_accent));
                holder.txtRelatedReceiptAmount.setTextColor(getResources().getColor(R.color.text_accent));
            } else {
                holder.txtRelatedReceiptNameTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptName.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptCardNumberTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptCardNumber.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptAmountTitle.setTextColor(getResources().getColor(R.color.text_3));
                holder.txtRelatedReceiptAmount.setTextColor(getResources().getColor(R.color.text_3));
            }
            return convertView;
        }

        class Holder {
            TextView txtRelatedReceiptNameTitle, txtRelatedReceiptName,
                    txtRelatedReceiptCardNumberTitle, txtRelatedReceiptCardNumber,
                    txtRelatedReceiptAmountTitle, txtRelatedReceiptAmount;

            public Holder(View view) {
                txtRelatedReceiptNameTitle = view.findViewById(R.id.txt_related_receipt_name_title);
                txtRelatedReceiptName = view.findViewById(R.id.txt_related_receipt_name);
                txtRelatedReceiptCardNumberTitle = view.findViewById(R.id.txt_related_receipt_card_number_title);
                txtRelatedReceiptCardNumber = view.findViewById(R.id.txt_related_receipt_card_number);
                txtRelatedReceiptAmountTitle = view.findViewById(R.id.txt_related_receipt_amount_title);
                txtRelatedReceiptAmount = view.findViewById(R.id.txt_related_receipt_amount);

            }
        }
    }

}
