/*
 * Shows a screen with a copy button and a back button.
 */
package com.ralvavel.app.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.ToastHelper;

import com.ralvavel.app.R;

/**
 * Handles both buttons through one onClick that switches on the clicked view id.
 */
public class ConnectAct extends BaseAct implements View.OnClickListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_connect);

        AppCompatTextView copyButton = findViewById(R.id.copy);

        copyButton.setOnClickListener(this);
        findViewById(R.id.backButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Puts the connect_desc string on the system clipboard as plain text under the label
            // "Label" and confirms with a toast. The string resource, not the visible text view,
            // is what gets copied.
            case R.id.copy: {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", getString(R.string.connect_desc));
                clipboard.setPrimaryClip(clip);

                ToastHelper.showToast(getString(R.string.copy_check));
            }
            // Ends the case so the copy does not also fall through to the back-button action.
            break;
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }
}
