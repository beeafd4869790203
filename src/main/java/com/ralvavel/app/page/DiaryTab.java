/*
 * Diary template picker page. It inflates page_diary and registers itself as the click listener on
 * nine template views. A tap opens DiaryEditAct with an int "type" extra from 0 to 8. Each view id
 * ends in the same digit as the type it sends, so tapping ll_type5 starts the editor with type 5.
 */
package com.ralvavel.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvavel.app.R;
import com.ralvavel.app.act.DiaryEditAct;

public class DiaryTab extends BasePage implements View.OnClickListener {

    /**
     * These fields are filled in onCreateView and stay null until it runs.
     */
    public AppCompatImageView type0Button;
    public LinearLayoutCompat type1Button, type2Button, type3Button;
    public AppCompatImageView type4Button;
    public LinearLayoutCompat type5Button;
    public AppCompatImageView type6Button;
    public LinearLayoutCompat type7Button, type8Button;

    @Override
    public void onClick(View v) {
        // Ids not listed here match no case and do nothing, so any view added to this listener
        // needs its own case.
        switch (v.getId()) {
            case R.id.iv_type4:
                // DiaryEditAct receives the template number under the key "type".
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 4));
                break;
            case R.id.iv_type6:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 6));
                break;
            case R.id.ll_type1:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 1));
                break;
            case R.id.ll_type2:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 2));
                break;
            case R.id.ll_type3:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 3));
                break;
            case R.id.ll_type5:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 5));
                break;
            case R.id.ll_type7:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 7));
                break;
            case R.id.ll_type8:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 8));
                break;
            case R.id.iv_type0:
                // Type 0 comes last in the switch, but case order has no effect because each case
                // ends with break.
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 0));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field types must match the classes in page_diary: types 0, 4 and 6 are image views
        // and the rest are linear layouts. A mismatch throws ClassCastException, and a missing id
        // gives null, which throws at setOnClickListener.
        View view = inflater.inflate(R.layout.page_diary, container, false);
        type0Button = view.findViewById(R.id.iv_type0);
        type1Button = view.findViewById(R.id.ll_type1);
        type2Button = view.findViewById(R.id.ll_type2);
        type4Button = view.findViewById(R.id.iv_type4);
        // type4Button is looked up before type3Button. The order does not matter, because each
        // lookup is independent.
        type3Button = view.findViewById(R.id.ll_type3);
        type5Button = view.findViewById(R.id.ll_type5);
        type6Button = view.findViewById(R.id.iv_type6);
        type7Button = view.findViewById(R.id.ll_type7);
        type8Button = view.findViewById(R.id.ll_type8);
        // All nine views share this fragment as their listener, and onClick tells them apart by
        // view id.
        type0Button.setOnClickListener(this);
        type1Button.setOnClickListener(this);
        type2Button.setOnClickListener(this);
        type3Button.setOnClickListener(this);
        type4Button.setOnClickListener(this);
        type5Button.setOnClickListener(this);
        type6Button.setOnClickListener(this);
        type7Button.setOnClickListener(this);
        type8Button.setOnClickListener(this);
        // The inflated view is returned unattached, because inflate was called with attachToRoot
        // false. The fragment manager adds it to container.
        return view;
    }

}
