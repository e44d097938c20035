/*
 * Lets a user view and edit the invoice details of one order, whose uid arrives in the intent
 * extra "order_uid". onCreate binds the views and creates the loader, then initDate fetches the
 * stored invoice to prefill the fields and wires up the date picker and the save button. Saving
 * gathers every field into a map, with the amount as a BigDecimal or an empty string and the rest
 * as text, and submit posts it, keeping the save button disabled until the reply arrives.
 * dispatchTouchEvent, isShouldHideKeyBord and hideSoftInput together hide the keyboard when a tap
 * lands outside the focused text field.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.ContractInvoiceEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderInvoiceActivity extends BaseActivity
{
    @BindView(R.id.invoice_price)
    EditText invoicePrice;
    @BindView(R.id.invoice_date)
    TextView invoiceDate;
    @BindView(R.id.invoice_number)
    EditText invoiceNumber;
    @BindView(R.id.invoice_person)
    EditText invoicePerson;
    @BindView(R.id.invoice_id_card)
    EditText invoiceIdCard;
    @BindView(R.id.invoice_reason)
    EditText invoiceReason;
    @BindView(R.id.invoice_save_button)
    Button saveButton;

    /**
     * Supplies both the invoice lookup and the save call; it is created in onCreate before
     * initDate uses it.
     */
    private MainLoader loader;

    /**
     * Key of the order being edited, used for the lookup and put into the saved map; it is null if
     * the intent lacks the extra.
     */
    private String orderUid;

    private boolean isUpdate;

    /**
     * Shown when save is pressed with a valid amount and dismissed in either submit callback;
     * touches outside it do not cancel it.
     */
    private Dialog loadingDialog;

    private DecimalFormat decimalFormat = new DecimalFormat("\uffe5,##0");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.activity_contract_invoice, null);
        // The fields are bound against the freshly inflated view itself, so they are usable before
        // that view becomes the content view.
        ButterKnife.bind(this, view);
        loader = new MainLoader();
        setContentView(view);
        super.onCreate(savedInstanceState);

        NavigationBarModel navigationBarModel = new NavigationBarModel();
        initBar(navigationBarModel.init("编辑协议", false));

        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        orderUid = intent.getStringExtra("order_uid");
        initDate();

    }

    private void initDate()
    {

        // Each non-empty value from the server overwrites its field, while empty values leave the
        // field as the layout defines it. On a load error the screen shows a message and closes,
        // so the form is never edited without loaded data.
        loader.getOrderInvoiceByOrderUid(orderUid).subscribe(new Consumer<ContractInvoiceEntity>()
        {
            @Override
            public void accept(ContractInvoiceEntity invoiceEntity) throws Throwable
            {
                if (invoiceEntity.getInvoiceAmount() != null)
                {

                    // toPlainString avoids exponent notation, so an amount held as 1.5E+5 shows as
                    // 150000, which the save handler can parse again.
                    invoicePrice.setText(invoiceEntity.getInvoiceAmount().toPlainString());
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                if (!ObjectUtil.isEmpty(invoiceEntity.getInvoiceDate()))
                {
                    // Dates are shown as yyyy-MM-dd, the same pattern the save handler parses.
                    String date = format.format(invoiceEntity.getInvoiceDate());
                    invoiceDate.setText(date);
                }
                if (!ObjectUtil.isEmpty(invoiceEntity.getInvoiceNumber()))
                {
                    invoiceNumber.setText(invoiceEntity.getInvoiceNumber());
                }
                if (!ObjectUtil.isEmpty(invoiceEntity.getPurchaseName()))
                {
                    invoicePerson.setText(invoiceEntity.getPurchaseName());
                }
                if (!ObjectUtil.isEmpty(invoiceEntity.getPurchaseCardNumber()))
                {
                    invoiceIdCard.setText(invoiceEntity.getPurchaseCardNumber());
                }
                if (!ObjectUtil.isEmpty(invoiceEntity.getChangeReason()))
                {
                    invoiceReason.setText(invoiceEntity.getChangeReason());
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Throwable
            {
                Log.e("msg", String.valueOf(throwable.getMessage()));
                Toast.makeText(OrderInvoiceActivity.this, "加载发票失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Captured once here, so the picker always opens on the day initDate ran, not on a date
        // already shown in the field.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        invoiceDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                DatePickerDialog dialog = new DatePickerDialog(OrderInvoiceActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2)
                    {
                        String date = String.format("%d-%d-%d", i, i1, i2);
                        // DatePicker months are zero-based, so picking 5 March 2024 gives i1 = 2
                        // and the text 2024-3-5.
                        invoiceDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Map<String, Object> params = new HashMap<>();
                Object amount = "";
                // A blank field skips parsing; text such as 12a fails BigDecimal parsing and
                // returns before the loading dialog appears, so nothing is sent.
                if (!TextUtils.isEmpty(invoicePrice.getText().toString()))
                {
                    try
                    {
                        amount = new BigDecimal(invoicePrice.getText().toString());
                    }
                    catch (NumberFormatException e)
                    {
                        Toast.makeText(OrderInvoiceActivity.this, "金额格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                loadingDialog.show();
                params.put("orderUid", orderUid);
                // An empty amount is sent as an empty string; any other text must parse as a
                // BigDecimal or nothing is sent.
                params.put("invoiceAmount", amount);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // SimpleDateFormat parsing accepts unpadded numbers, so the picker's 2024-3-5 is
                // sent reformatted as 2024-03-05.
                if (!invoiceDate.getText().toString().equals(""))
                {
                    Date date = null;
                    try
                    {
                        date = format.parse(invoiceDate.getText().toString());
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                    params.put("invoiceDate", format.format(date));
                }
                else
                {
                    params.put("invoiceDate", "");
                }

                // Blank text fields are sent as empty strings, so each of these keys is put into
                // the map on every save.
                params.put("invoiceNumber", TextUtils.isEmpty(invoiceNumber.getText().toString()) ? "" : invoiceNumber.getText().toString());
                params.put("purchaseName", TextUtils.isEmpty(invoicePerson.getText().toString()) ? "" : invoicePerson.getText().toString());
                params.put("purchaseCardNumber", TextUtils.isEmpty(invoiceIdCard.getText().toString()) ? "" : invoiceIdCard.getText().toString());
                params.put("changeReason", TextUtils.isEmpty(invoiceReason.getText().toString()) ? "" : invoiceReason.getText().toString());
                submit(params);
            }
        });
    }

    /**
     * Sends one request at a time: a disabled save button marks a request in flight, and either
     * callback dismisses the loading dialog and enables the button again. A reply code of "0"
     * closes the screen; any other code shows the server's message and leaves the form open for
     * another try.
     */
    private void submit(Map<String, Object> params)
    {
        if (!saveButton.isEnabled())
        {
            return;
        }
        saveButton.setEnabled(false);
        loader.saveOrderInvoice(params).subscribe(new Consumer<BaseResponse>()
        {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable
            {
                loadingDialog.dismiss();
                saveButton.setEnabled(true);
                if (!baseResponse.getCode().equals("0"))
                {
                    Toast.makeText(OrderInvoiceActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    finish();
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Throwable
            {
                // A network error is only logged; the form keeps its input, so the user can press
                // save again.
                Log.e("appdev", String.valueOf(throwable.getMessage()));

                loadingDialog.dismiss();
                saveButton.setEnabled(true);

            }
        });
    }

    /**
     * On each touch-down, hides the keyboard if the focused view is a text field and the touch
     * falls outside it; the event is always passed on, so the tap still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == ev.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev))
            {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否需要隐藏输入法
     *
     * @param v  view
     * @param ev 事件
     * @return 是否需要隐藏输入法
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev)
    {
        // The field's position in the window is compared with the event's coordinates. With a
        // field at left 40 and width 200, a tap at x 100 within its height returns false and keeps
        // the keyboard, while x 240 lies on the edge and counts as outside.
        if (v != null && (v instanceof EditText))
        {
            //获取EditText的位置坐标
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom));
        }
        // Any other focused view, or none, leaves the keyboard alone.
        return false;
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput(IBinder token)
    {
        if (token != null)
        {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with the forced flag.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
