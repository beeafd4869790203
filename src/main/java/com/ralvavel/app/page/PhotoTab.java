/*
 * Tab fragment showing ten photo-wall layout tiles; tapping one opens PhotoWallEditAct with an int
 * extra "type" equal to that tile's index. onCreateView finds each tile into its field and sets
 * this page as its click listener, and onClick maps the clicked view id back to the index. The
 * tiles are either image views or linear layouts, and both are handled the same way because only
 * their clicks are used.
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
import com.ralvavel.app.act.PhotoWallEditAct;

public class PhotoTab extends BasePage implements View.OnClickListener {
    /**
     * Each field's number matches the "type" value its tap sends, from 0 through 9.
     */
    public AppCompatImageView photoWallType0;
    public LinearLayoutCompat photoWallType1;
    public LinearLayoutCompat photoWallType2;
    public AppCompatImageView photoWallType3;
    public LinearLayoutCompat photoWallType4;
    public LinearLayoutCompat photoWallType5;
    public AppCompatImageView photoWallType6;
    public LinearLayoutCompat photoWallType7;
    public LinearLayoutCompat photoWallType8;
    public AppCompatImageView photoWallType9;

    @Override
    public void onClick(View v) {
        // For example, a tap on photoWallType4 starts PhotoWallEditAct with type 4, and an id with
        // no case does nothing.
        switch (v.getId()) {
            case R.id.photoWallType0:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 0));
                break;
            case R.id.photoWallType1:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 1));
                break;
            case R.id.photoWallType2:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 2));
                break;
            case R.id.photoWallType3:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 3));
                break;
            case R.id.photoWallType4:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 4));
                break;
            case R.id.photoWallType5:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 5));
                break;
            case R.id.photoWallType6:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 6));
                break;
            case R.id.photoWallType7:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 7));
                break;
            case R.id.photoWallType8:
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 8));
                break;
            case R.id.photoWallType9:
                // This is the highest index, so this tab only ever sends values 0 to 9.
                startActivity(new Intent(getActivity(), PhotoWallEditAct.class).putExtra("type", 9));
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.page_photo, container, false);
        photoWallType0 = view.findViewById(R.id.photoWallType0);
        photoWallType1 = view.findViewById(R.id.photoWallType1);
        photoWallType2 = view.findViewById(R.id.photoWallType2);
        photoWallType3 = view.findViewById(R.id.photoWallType3);
        photoWallType4 = view.findViewById(R.id.photoWallType4);
        photoWallType5 = view.findViewById(R.id.photoWallType5);
        photoWallType6 = view.findViewById(R.id.photoWallType6);
        photoWallType7 = view.findViewById(R.id.photoWallType7);
        photoWallType8 = view.findViewById(R.id.photoWallType8);
        photoWallType9 = view.findViewById(R.id.photoWallType9);
        // Adding a tile needs a new field, a lookup, a listener line here and a case in onClick,
        // or its taps go unhandled.
        photoWallType0.setOnClickListener(this);
        photoWallType1.setOnClickListener(this);
        photoWallType2.setOnClickListener(this);
        photoWallType3.setOnClickListener(this);
        photoWallType4.setOnClickListener(this);
        photoWallType5.setOnClickListener(this);
        photoWallType6.setOnClickListener(this);
        photoWallType7.setOnClickListener(this);
        photoWallType8.setOnClickListener(this);
        photoWallType9.setOnClickListener(this);
        return view;

    }
}
