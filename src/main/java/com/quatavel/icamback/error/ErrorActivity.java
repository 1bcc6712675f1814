package com.quatavel.icamback.error;

import android.os.Bundle;
import android.widget.TextView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;

/**
 * Shows the server's message passed in the "message" extra, e.g. when a save reached a form
 * that is already finished.
 */
public class ErrorActivity extends _Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        TextView textViewMessage = findViewById(R.id.textViewMessage);
        textViewMessage.setText(getIntent().getStringExtra("message"));
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initData() {

    }
}
