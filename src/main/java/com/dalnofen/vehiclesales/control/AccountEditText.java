/*
 * Wraps an EditText and a delete icon, inflated from one layout, into a single input with a clear
 * button. Every constructor inflates the layout into this view and then calls init. init looks up
 * both children and wires three listeners: a text watcher and a focus listener decide whether the
 * icon shows, and a click on the icon empties the text. setAccount and getAccount write and read
 * the inner field directly.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnofen.vehiclesales.R;

public class AccountEditText extends RelativeLayout {

    private EditText account;

    private ImageView delBtn;

    public AccountEditText(Context context) {
        super(context);
        View.inflate(context, R.layout.view_account_edittext, this);
        init();
    }

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_account_edittext, this);
        init();
    }

    public AccountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_account_edittext, this);
        init();
    }

    public AccountEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.view_account_edittext, this);
        init();
    }

    /**
     * Must run after inflation because both lookups search the inflated children; before it, both
     * fields would be null and the listener calls below would fail.
     */
    private void init() {
        account = findViewById(R.id.account_edit);
        delBtn = findViewById(R.id.del_btn);

        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    delBtn.setVisibility(VISIBLE);
                } else {
                    delBtn.setVisibility(GONE);
                }
            }
        });

        account.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus&&account.getText().toString().length() > 0) {
                    delBtn.setVisibility(VISIBLE);
                } else {
                    delBtn.setVisibility(GONE);
                }
            }
        });

        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the icon again.
                account.setText("");
            }
        });
    }

    public void setAccount(String value) {
        account.setText(value);
    }

    public String getAccount() {
       return account.getText().toString();
    }
}
