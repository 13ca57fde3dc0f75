/*
 * Binds each tutorial title to a row inflated from display_tutorial_title. Tapping a row starts
 * ActivityTutorialContent with the row's index as the "position" extra. A divider line is shown
 * under every row except the last.
 */
package com.jx.jzaudioeditor.Other.UsingTutorial;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.R;

import java.util.List;

/**
 *       function : 使用教程 条目
 */

public class AdapterTutorialTitle extends RecyclerView.Adapter<AdapterTutorialTitle.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTutorialTitle;
        View view_tutorial_line;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTutorialTitle = itemView.findViewById(R.id.tv_tutorial_title);
            view_tutorial_line = itemView.findViewById(R.id.view_tutorial_line);
            view = itemView;
        }
    }

    public AdapterTutorialTitle(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public AdapterTutorialTitle.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.display_tutorial_title, parent, false);
        return new AdapterTutorialTitle.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterTutorialTitle.ViewHolder holder, final int position) {

        holder.tvTutorialTitle.setText(mList.get(position));

        // The index is stored as the view's tag on every bind, so a recycled row always reports
        // the position it was last bound to when clicked.
        holder.view.setTag(position);
        // 点击条目
        holder.view.setOnClickListener(view -> {

            Intent intent = new Intent(mContext, ActivityTutorialContent.class);
            intent.putExtra("position", (int) view.getTag());
            // mContext must be able to start activities; ActivityTutorialTitle passes itself.
            mContext.startActivity(intent);
        });

        // Both branches are needed because a recycled holder may arrive with the divider already
        // GONE from an earlier last row. For the seven titles, only position 6 hides it.
        if (position == mList.size() - 1) {
            holder.view_tutorial_line.setVisibility(View.GONE);
        } else {
            holder.view_tutorial_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
