/*
 * Emotion widget page. It inflates page_emotion, finds five energy widget views and sets each to
 * progress 100 as a preview. When a widget is tapped, it opens the matching editor activity.
 * Widget 1 opens Emotion1EditAct, and widgets 2 to 5 open EditEmotion2Act through EditEmotion5Act.
 */
package com.ralvavel.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavel.app.R;
import com.ralvavel.app.act.EditEmotion2Act;
import com.ralvavel.app.act.EditEmotion3Act;
import com.ralvavel.app.act.EditEmotion4Act;
import com.ralvavel.app.act.EditEmotion5Act;
import com.ralvavel.app.act.Emotion1EditAct;
import com.ralvavel.app.view.EnergyWidget1View;
import com.ralvavel.app.view.EnergyWidget2View;
import com.ralvavel.app.view.EnergyWidget3View;
import com.ralvavel.app.view.EnergyWidget4View;
import com.ralvavel.app.view.EnergyWidget5View;

public class EmotionTab extends BasePage implements View.OnClickListener {

    /**
     * Filled in onCreateView, and null until the view is created.
     */
    public EnergyWidget1View energyWidget1;
    public EnergyWidget2View energyWidget2;
    public EnergyWidget3View energyWidget3;
    public EnergyWidget4View energyWidget4;
    public EnergyWidget5View energyWidget5;

    @Override
    public void onClick(View v) {
        // Taps from any view other than the five widgets match no case and do nothing.
        switch (v.getId()) {
            case R.id.energy_widget1:
                // No extras are passed, because each widget number has its own editor class.
                startActivity(new Intent(getActivity(), Emotion1EditAct.class));
                break;
            case R.id.energy_widget2:
                startActivity(new Intent(getActivity(), EditEmotion2Act.class));
                break;
            case R.id.energy_widget3:
                startActivity(new Intent(getActivity(), EditEmotion3Act.class));
                break;
            case R.id.energy_widget4:
                startActivity(new Intent(getActivity(), EditEmotion4Act.class));
                break;
            case R.id.energy_widget5:
                startActivity(new Intent(getActivity(), EditEmotion5Act.class));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view to container.
        View view = inflater.inflate(R.layout.page_emotion, container, false);
        // The field types must match the view classes in page_emotion, or ClassCastException is
        // thrown. A missing id throws at setOnClickListener.
        energyWidget1 = view.findViewById(R.id.energy_widget1);
        energyWidget2 = view.findViewById(R.id.energy_widget2);
        energyWidget3 = view.findViewById(R.id.energy_widget3);
        energyWidget4 = view.findViewById(R.id.energy_widget4);
        energyWidget5 = view.findViewById(R.id.energy_widget5);
        // Each widget uses this fragment as its listener, and onClick dispatches on the widget's
        // id.
        energyWidget1.setOnClickListener(this);
        energyWidget2.setOnClickListener(this);
        energyWidget3.setOnClickListener(this);
        energyWidget4.setOnClickListener(this);
        energyWidget5.setOnClickListener(this);
        // All five widgets are set to the same value, so each preview starts from 100 whenever the
        // page's view is rebuilt.
        energyWidget1.setProgress(100);
        energyWidget2.setProgress(100);
        energyWidget3.setProgress(100);
        energyWidget4.setProgress(100);
        energyWidget5.setProgress(100);
        return view;
    }
}
