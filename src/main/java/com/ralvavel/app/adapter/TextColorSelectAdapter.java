/*
 * Binds ColorBean entries into circular text color choices using a single holder type. It marks
 * the entry at selectedPosition and passes tapped positions to clickListener.
 */
package com.ralvavel.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ralvavel.app.R;
import com.ralvavel.app.bean.ColorBean;
import com.ralvavel.app.view.CircleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TextColorSelectAdapter extends RecyclerArrayAdapter<ColorBean> {

    /**
     * Starts at 2, so the third entry is marked. It is read during setData, so rows must be
     * rebound after a change.
     */
    public int selectedPosition = 2;

    /**
     * Reuses the listener type from ColorSelectAdapter. It must be set before the first tap,
     * because the holder calls it directly.
     */
    public ColorSelectAdapter.OnItemClickListener clickListener;

    public TextColorSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ColorBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextColorHolder(parent);
    }

    public class TextColorHolder extends BaseViewHolder<ColorBean> {

        public CircleView colorCircle;
        public View checkView;

        public TextColorHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_text_color);
            colorCircle = $(R.id.item_select_text_color_display);
            checkView = $(R.id.item_select_color_cell_check_view);
            itemView.setOnClickListener(v -> clickListener.onItemClick(getBindingAdapterPosition()));
        }

        @Override
        public void setData(ColorBean data) {
            int position = getBindingAdapterPosition();

            // This adapter has no "-2" case, so every color must be a string that Color.parseColor
            // accepts, or binding throws.
            colorCircle.setColor(Color.parseColor(data.color));

            if (position == selectedPosition) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        }
    }
}
