/*
 * Dialog that shows an amount and a continue button, and passes a continue tap to a ClickListener.
 * Its views are looked up in onCreate, which Dialog runs on first show, so setAmount only works
 * after show().
 */
package com.quatavel.icamback.incident.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quatavel.icamback.R;

public class PaymentDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public
    TextView tvContinue;
    public TextView tvAmount;
    private ClickListener listener;


    public PaymentDialog(int themeResId, Activity a) {
        super(a, themeResId);
        this.activity = a;
    }

    public PaymentDialog(Activity a) {
        super(a);
        this.activity = a;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subscription_end);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvContinue = findViewById(R.id.tvContinue);
        tvAmount = findViewById(R.id.tvAmount);
        tvContinue.setOnClickListener(this);
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    void setAmount(String amount) {
        tvAmount.setText(amount);
    }


    /**
     * A continue tap calls the listener, which must already be set; the dismiss after the switch
     * runs on every path, so each click closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContinue:
                listener.onContinueClick();
                break;

            default:
                dismiss();
                break;
        }
        dismiss();
    }

    interface ClickListener {
        void onContinueClick();
    }
}
