/*
 * Binds ColorBean entries into square color swatch cells for a RecyclerView and marks one chosen
 * position with a check. getViewType picks one of two holders for each entry: the fully
 * transparent entry gets EmptyColorHolder and every other entry gets ColorCellHolder. Both holders
 * share three adapter fields. They take their size from itemSize, read selectedPosition while
 * binding, and report taps as a position to itemClickListener.
 */
package com.ralvavel.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.bean.ColorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ColorSelectAdapter extends RecyclerArrayAdapter<ColorBean> {

    /**
     * Position that shows the check mark. It starts at 2, so the third entry is marked until a
     * caller changes it. Holders read it only in setData, so rows must be rebound after a change
     * before the mark moves.
     */
    public int selectedPosition = 2;
    /**
     * Width and height for every cell, taken once from AccountApi2.dp(42.5f) when the adapter is
     * built.
     */
    public final int itemSize;

    /**
     * Told the position of a tapped cell.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the position of a tapped cell. Both holders call it directly, so it must be set
     * before the first tap.
     */
    public OnItemClickListener itemClickListener;

    public ColorSelectAdapter(Context context) {
        super(context);
        itemSize = AccountApi2.dp(42.5f);
    }

    @Override
    public BaseViewHolder<ColorBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EmptyColorHolder(parent);
        } else
            return new ColorCellHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        ColorBean colorBean = mObjects.get(position);
        // fully transparent entry uses its own cell layout
        if (colorBean.color.equals("#00000000")) {
            return 0;
        } else
            return 1;
    }

    public class ColorCellHolder extends BaseViewHolder<ColorBean> {

        public AppCompatImageView iconView;
        public CardView cardView;
        public View whiteBorderView, checkView;

        public ColorCellHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_color_cell);
            iconView = $(R.id.item_select_color_cell_display);
            checkView = $(R.id.item_select_color_cell_check_view);
            whiteBorderView = $(R.id.item_select_color_cell_white_border_view);
            cardView = (CardView) itemView;
            // The position is read at tap time, so the listener gets the holder's current position
            // even after items have moved.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(getBindingAdapterPosition()));
        }

        @Override
        public void setData(ColorBean data) {
            int position = getBindingAdapterPosition();

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardView.getLayoutParams();
            params.height = params.width = itemSize;
            params.leftMargin = AccountApi2.dp(7.5F);
            params.rightMargin = AccountApi2.dp(7.5F);

            // "-2" shows the palette icon on a white card instead of a color
            if (data.color.equals("-2")) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_palette);
                cardView.setCardBackgroundColor(Color.WHITE);
            } else {
                iconView.setVisibility(View.GONE);
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise as a color. Every entry other than "-2" must therefore hold a valid
                // color string.
                cardView.setCardBackgroundColor(Color.parseColor(data.color));
            }

            // white cells get a border so they stay visible
            if (data.color.equalsIgnoreCase("#ffffff")) {
                whiteBorderView.setVisibility(View.VISIBLE);
            } else {
                whiteBorderView.setVisibility(View.GONE);
            }

            if (position == selectedPosition) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cell for the transparent entry. It uses its own layout with only a check mark and skips the
     * icon, background and border handling of ColorCellHolder.
     */
    public class EmptyColorHolder extends BaseViewHolder<ColorBean> {

        public View checkView;

        public EmptyColorHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_color_cell_w);
            checkView = $(R.id.item_select_color_cell_check_view);
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(getBindingAdapterPosition()));
        }

        @Override
        public void setData(ColorBean data) {
            int position = getBindingAdapterPosition();
            // Same square sizing and side margins as ColorCellHolder, applied directly to the root
            // item view.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.height = params.width = itemSize;
            params.leftMargin = AccountApi2.dp(7.5F);
            params.rightMargin = AccountApi2.dp(7.5F);

            if (position == selectedPosition) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        }
    }
}
