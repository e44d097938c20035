/*
 * A password field with a show/hide toggle and a clear button. Every constructor inflates the
 * layout before calling init, because init looks up the child views inside it. isHide mirrors
 * whether the text is masked: the toggle flips it, and emptying the field resets it to masked. Any
 * text change shows the clear button while there is text, and a focus change hides it unless the
 * field is focused and non-empty.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnofen.vehiclesales.R;

/**
 * 密码输入框，可显示或隐藏密码，可一键清空
 *
 */
public class PwdEditText extends RelativeLayout {

    private EditText pwdEdit;
    private ImageView cleanBtn;  //删除图片
    private ImageView hideBtn;  //隐藏/显示图片
    /**
     * True while the password is masked; starts true to match the masking that init applies.
     */
    private boolean isHide = true;

    public PwdEditText(Context context) {
        super(context);
        inflate(context, R.layout.view_pwd_edittext, this);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pwd_edittext, this);
        init();
    }

    public PwdEditText(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_pwd_edittext, this);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_pwd_edittext, this);
        init();
    }

    private void init(){
        pwdEdit = (EditText) findViewById(R.id.pwd_edit);
        cleanBtn = (ImageView) findViewById(R.id.del_btn);
        hideBtn = (ImageView) findViewById(R.id.hide_btn);

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows both buttons. An empty field hides them and restores the masked
                // state and the hide icon, so the next password typed starts hidden even if the
                // last one was shown.
                if(s.toString().length() > 0){
                    hideBtn.setVisibility(View.VISIBLE);
                    cleanBtn.setVisibility(View.VISIBLE);
                }else{
                    hideBtn.setVisibility(View.GONE);
                    cleanBtn.setVisibility(GONE);
                    hideBtn.setImageDrawable(getResources().getDrawable(R.mipmap.hide));
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHide = true;
                }
            }
        });
        // Masks the text from the start, matching isHide's initial true.
        pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        hideBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain text, updating the icon and isHide together so
                // they stay in step.
                if(isHide) {
                    hideBtn.setImageDrawable(getResources().getDrawable(R.mipmap.show));
                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHide = false;
                }
                else {
                    hideBtn.setImageDrawable(getResources().getDrawable(R.mipmap.hide));
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHide = true;
                }
            }
        });

        pwdEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear button; gaining focus shows it only if there is
                // text.
                if(hasFocus && pwdEdit.getText().toString().length() > 0)
                    cleanBtn.setVisibility(VISIBLE);
                else
                    cleanBtn.setVisibility(GONE);
            }
        });
        cleanBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs the watcher above, which hides both buttons and
                // masks the field again.
                pwdEdit.setText("");
            }
        });
    }

    /**
     * Returns the text as typed, whether or not it is currently masked.
     */
    public String getPwd(){
        return pwdEdit.getText().toString();
    }

    public void setPwd(String password){
        pwdEdit.setText(password);
    }
}
