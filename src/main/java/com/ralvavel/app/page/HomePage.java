/*
 * Home page that inflates page_main and routes taps to other screens. Three tab entries open
 * WidgetTabAct with a "pos" extra of 0, 1 or 2, and the two energy widget previews open their
 * editors. iv_type0 opens PhotoWallEditAct with type 0, and iv_diary opens DiaryEditAct with type
 * 0.
 */
package com.ralvavel.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvavel.app.R;
import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.act.EditEmotion2Act;
import com.ralvavel.app.act.Emotion1EditAct;
import com.ralvavel.app.act.PhotoWallEditAct;
import com.ralvavel.app.act.WidgetTabAct;
import com.ralvavel.app.view.EnergyWidget1View;
import com.ralvavel.app.view.EnergyWidget2View;

public class HomePage extends BasePage implements View.OnClickListener {

    /**
     * Only three views are kept as fields. The other four get their listeners straight from
     * findViewById and are not stored.
     */
    public LinearLayoutCompat widgetTab0Entry;
    public EnergyWidget1View energyWidget1;
    public EnergyWidget2View energyWidget2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_widget_tab0:
                // The "pos" extra matches the digit in the tab id, so ll_widget_tab2 sends 2.
                startActivity(new Intent(getActivity(), WidgetTabAct.class).putExtra("pos", 0));
                break;
            case R.id.energy_widget1:
                startActivity(new Intent(getActivity(), Emotion1EditAct.class));
                break;
            case R.id.energy_widget2:
                startActivity(new Intent(getActivity(), EditEmotion2Act.class));
                break;
            case R.id.ll_widget_tab2:
                startActivity(new Intent(getActivity(), WidgetTabAct.class).putExtra("pos", 2));
                break;
            case R.id.ll_widget_tab1:
                startActivity(new Intent(getActivity(), WidgetTabAct.class).putExtra("pos", 1));
                break;
            // On this page iv_type0 opens the photo wall editor, while DiaryTab uses an id of the
            // same name for diary template 0. Each page looks up ids in its own layout.
            case R.id.iv_type0:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 0));
                break;
            case R.id.iv_diary:
                startActivity(new Intent(getActivity(), DiaryEditAct.class).putExtra("type", 0));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_main, container, false);
        widgetTab0Entry = view.findViewById(R.id.ll_widget_tab0);
        energyWidget1 = view.findViewById(R.id.energy_widget1);
        energyWidget2 = view.findViewById(R.id.energy_widget2);
        widgetTab0Entry.setOnClickListener(this);
        energyWidget1.setOnClickListener(this);
        energyWidget2.setOnClickListener(this);
        // If page_main lacks one of these ids, findViewById returns null and the chained
        // setOnClickListener throws NullPointerException.
        view.findViewById(R.id.ll_widget_tab1).setOnClickListener(this);
        view.findViewById(R.id.ll_widget_tab2).setOnClickListener(this);
        view.findViewById(R.id.iv_type0).setOnClickListener(this);
        view.findViewById(R.id.iv_diary).setOnClickListener(this);
        // Both previews start at progress 100 each time the view is created.
        energyWidget1.setProgress(100);
        energyWidget2.setProgress(100);
        return view;
    }
}
