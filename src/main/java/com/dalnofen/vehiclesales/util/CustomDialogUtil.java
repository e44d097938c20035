/*
 * Builds Android dialogs from layouts, using the loading_dialog style and full-size layout params.
 * Each builder returns the dialog without showing it, so the caller must call show(). Button
 * clicks are routed to an OnTipClickListener: confirm-style buttons call ok with the dialog, the
 * second button calls cancel, and edit dialogs pass the typed text to submit. Only close icons and
 * the copy-link button dismiss the dialog themselves; for ok and cancel, closing is left to the
 * listener.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CustomDialogUtil {
    public static Dialog createLoading(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);

        // The style is the only thing the loading dialog sets; the caller decides cancelability
        // and when to show and dismiss it.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    /**
     * Shows exactly one of the two buttons from view_tip_dialog: when darkBtnIsShow is true the
     * dark button appears with its layout text, otherwise the hole button appears with
     * holeBtnText.
     */
    public static Dialog createTipOfOneBtn(Context context, boolean darkBtnIsShow, String title, String text, String holeBtnText, final OnTipClickListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        Button darkBtn = (Button) view.findViewById(R.id.btn_dark);
        Button holeBtn = (Button) view.findViewById(R.id.btn_hole);

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        titleView.setText(title);
        textView.setText(text);
        darkBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ok(tipDialog);
            }
        });
        holeBtn.setText(holeBtnText);
        holeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.cancel(tipDialog);
            }
        });

        // The copied params keep the hole button's size but clear its margins, so when it is the
        // only visible button it is not offset by spacing meant for two.
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(holeBtn.getLayoutParams());
        btnLayoutParams.setMargins(0, 0, 0, 0);
        holeBtn.setLayoutParams(btnLayoutParams);
        if (darkBtnIsShow) {
            holeBtn.setVisibility(View.GONE);
        } else {
            darkBtn.setVisibility(View.GONE);
        }

        return tipDialog;
    }

    /**
     * Two-button variant: both labels come from the arguments, the dark button calls ok and the
     * hole button calls cancel.
     */
    public static Dialog createTip(Context context, String title, String text, String darkBtnBtnText, String holeBtnText, final OnTipClickListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        Button darkBtn = (Button) view.findViewById(R.id.btn_dark);
        Button holeBtn = (Button) view.findViewById(R.id.btn_hole);

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        titleView.setText(title);
        textView.setText(text);
        darkBtn.setText(darkBtnBtnText);
        darkBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ok(tipDialog);
            }
        });
        holeBtn.setText(holeBtnText);
        holeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.cancel(tipDialog);
            }
        });

        return tipDialog;
    }
    /**
     * Single-button layout; listener.ok gets the dialog and decides whether to close it.
     */
    public static Dialog createTipOneButton(Context context, String title, String text,
                                            String darkBtnBtnText, final OnTipClickListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog_one_button, null);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        Button darkBtn = (Button) view.findViewById(R.id.btn_dark);

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        titleView.setText(title);
        textView.setText(text);
        darkBtn.setText(darkBtnBtnText);
        darkBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ok(tipDialog);
            }
        });

        return tipDialog;
    }

    /**
     * With empty text, the toast appears as soon as the dialog is built and the image view keeps
     * its layout content; the dialog is still returned.
     */
    public static Dialog createPayImgTip(Context context, String title, String text) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_code, null);
        TextView titleView1 = view.findViewById(R.id.left_title);
        ImageView imageView = view.findViewById(R.id.pay_img);
        ImageView close = view.findViewById(R.id.close);

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        titleView1.setText(title);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        if (TextUtils.isEmpty(text)){
            Toast.makeText(context, "收款单号为空", Toast.LENGTH_SHORT).show();
        }else {
            // Encodes text into a 500 by 600 bitmap using CodeUtils from the zxing library, with
            // the decoded launcher background drawable passed as the logo.
            Bitmap mBitmap = CodeUtils.createImage(text, 500, 600,
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background));
            imageView.setImageBitmap(mBitmap);
        }

        return tipDialog;
    }

    public static Dialog createPayLinkTip(Context context, String title, String text) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog_one_button, null);
        TextView titleView1 = view.findViewById(R.id.title_view);
        TextView textView = view.findViewById(R.id.text_view);
        // The message starts empty, so when no link is given the dialog body stays blank instead
        // of showing the layout's placeholder.
        textView.setText("");
        Button dark_btn = (Button) view.findViewById(R.id.btn_dark);
        dark_btn.setText("复制到剪贴板");
        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        titleView1.setText(title);
        if (TextUtils.isEmpty(text)){
            Toast.makeText(context, "付款链接为空,请联系管理员", Toast.LENGTH_SHORT).show();
        }else {
            textView.setText(text);
        }
        dark_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // text is captured by the click handler, so the clipboard gets the same string the
                // dialog shows.
                ClipboardManager clipboardManager = (ClipboardManager) context. getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(text);
                Toast.makeText(context, "客户支付链接，已复制至剪贴板！", Toast.LENGTH_SHORT).show();
                // Unlike the listener-based builders, this button closes the dialog itself after
                // copying.
                tipDialog.dismiss();
            }
        });

        return tipDialog;
    }

    /**
     * view_tip_dialog2 is shared by three builders that hide different parts; this one keeps the
     * left title, the centre text and both buttons.
     */
    public static Dialog leftTitleTip(Context context, String title, String diaText,
                                      String darkBtnBtnText, String holeBtnText, final OnTipClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog2, null);
        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView leftTitle = view.findViewById(R.id.left_title);
        TextView centerTitle = view.findViewById(R.id.center_title);
        EditText diaEdit = view.findViewById(R.id.dia_edit);
        TextView centerText = view.findViewById(R.id.center_text);
        TextView textView1 = view.findViewById(R.id.text_view1);
        TextView textView2 = view.findViewById(R.id.text_view2);
        TextView text_view_info1 = view.findViewById(R.id.text_view_info1);
        TextView text_view_info2 = view.findViewById(R.id.text_view_info2);
        Button dark_btn = view.findViewById(R.id.dark_btn);
        Button hole_btn = view.findViewById(R.id.hole_btn);
        ImageView close = view.findViewById(R.id.close);

        // The layout's edit box, centre title and info lines are hidden, leaving a plain message
        // with the left-aligned title.
        centerTitle.setVisibility(View.GONE);
        diaEdit.setVisibility(View.GONE);
        centerText.setText(diaText);
        textView1.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        text_view_info1.setVisibility(View.GONE);
        text_view_info2.setVisibility(View.GONE);

        dark_btn.setText(darkBtnBtnText);
        hole_btn.setText(holeBtnText);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        leftTitle.setText(title);
        dark_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ok(tipDialog);
            }
        });

        hole_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.cancel(tipDialog);
            }
        });
        return tipDialog;
    }

    /**
     * Same layout as leftTitleTip, but the message area becomes an edit box whose hint is diaText.
     */
    public static Dialog centerEditDialog(Context context, String title, String diaText,
                                      String darkBtnBtnText, String holeBtnText, final OnTipClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog2, null);
        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView leftTitle = view.findViewById(R.id.left_title);
        TextView centerTitle = view.findViewById(R.id.center_title);
        EditText diaEdit = view.findViewById(R.id.dia_edit);
        TextView centerText = view.findViewById(R.id.center_text);
        TextView textView1 = view.findViewById(R.id.text_view1);
        TextView textView2 = view.findViewById(R.id.text_view2);
        TextView text_view_info1 = view.findViewById(R.id.text_view_info1);
        TextView text_view_info2 = view.findViewById(R.id.text_view_info2);
        Button dark_btn = view.findViewById(R.id.dark_btn);
        Button hole_btn = view.findViewById(R.id.hole_btn);
        ImageView close = view.findViewById(R.id.close);

        dark_btn.setText(darkBtnBtnText);
        hole_btn.setText(holeBtnText);

        centerTitle.setVisibility(View.GONE);
        diaEdit.setHint(diaText);
        centerText.setVisibility(View.GONE);
        textView1.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        text_view_info1.setVisibility(View.GONE);
        text_view_info2.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        leftTitle.setText(title);
        dark_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // submit receives only the typed text, not the dialog, so clicking this button
                // leaves the dialog open unless something else closes it.
                listener.submit(diaEdit.getText().toString());
            }
        });

        hole_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.cancel(tipDialog);
            }
        });
        // setFilters replaces any filters from the layout, capping the input at 300 characters.
        diaEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        return tipDialog;
    }

    /**
     * Single-button input dialog with no cancel or close handler; the only wired action is submit
     * with the current text.
     */
    public static Dialog centerEditInputDialog(Context context, String title, String editHint,
                                      String darkBtnBtnText, String editDefaultText, final OnTipClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_input_dialog, null);
        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView leftTitle = view.findViewById(R.id.left_title);
        EditText diaEdit = view.findViewById(R.id.dia_edit);
        Button dark_btn = view.findViewById(R.id.dark_btn);

        dark_btn.setText(darkBtnBtnText);

        diaEdit.setHint(editHint);
        // Empty or null default text leaves the edit box blank so the hint shows.
        if(!ObjectUtil.isEmpty(editDefaultText)) {
            diaEdit.setText(editDefaultText);
        }

        leftTitle.setText(title);
        dark_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.submit(diaEdit.getText().toString());
            }
        });

        // The filter is installed after the default text is set, so it limits text entered from
        // then on.
        diaEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        return tipDialog;
    }

    /**
     * Reuses view_tip_dialog2 with the centre title and the two info lines; the left title, edit
     * box, centre text and second button are hidden.
     */
    public static Dialog twoTextDialog(Context context, String title, String infoText1, String infoText2,
                                       String darkBtnBtnText, final OnTipClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_dialog2, null);
        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        tipDialog.addContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView leftTitle = view.findViewById(R.id.left_title);
        TextView centerTitle = view.findViewById(R.id.center_title);
        EditText diaEdit = view.findViewById(R.id.dia_edit);
        TextView centerText = view.findViewById(R.id.center_text);
        TextView text_view_info1 = view.findViewById(R.id.text_view_info1);
        TextView text_view_info2 = view.findViewById(R.id.text_view_info2);
        Button dark_btn = view.findViewById(R.id.dark_btn);
        Button hole_btn = view.findViewById(R.id.hole_btn);
        ImageView close = view.findViewById(R.id.close);

        dark_btn.setText(darkBtnBtnText);
        hole_btn.setVisibility(View.GONE);

        leftTitle.setVisibility(View.GONE);
        diaEdit.setVisibility(View.GONE);
        centerText.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        text_view_info1.setText(infoText1);
        text_view_info2.setText(infoText2);

        centerText.setVisibility(View.GONE);

        // The title goes into the centre title here, while the other view_tip_dialog2 builders put
        // it in the left title.
        centerTitle.setText(title);
        dark_btn.setText(darkBtnBtnText);
        dark_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ok(tipDialog);
            }
        });

        return tipDialog;
    }

    public static Dialog createDatePicker(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_date_picker, null);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        Dialog datePickerDialog = new Dialog(context, R.style.loading_dialog);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
            Log.e("aaa", "hahahahahaha");
            }
        });
        return datePickerDialog;

    }

    /**
     * Implementers must provide all three methods, even though each builder calls only some: ok
     * and cancel from button dialogs, submit from the edit dialogs.
     */
    public static interface OnTipClickListener {
        public void ok(Dialog dialog);

        public void cancel(Dialog dialog);
        public void submit(String input);
    }
}
