/*
 * Lists tutorial titles and opens the chosen tutorial in ActivityWebView. The title of row i is
 * keyList entry i, and the map supplies that title's URL. The row count comes from the map's size,
 * so keyList needs at least that many entries.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Other.ActivityWebView;
import com.jx.jzaudioeditor.R;

import java.util.HashMap;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    private Context context;
    private HashMap<String, String> dataList;
    private List<String> keyList;

    public HelpAdapter(Context context, HashMap<String, String> dataList, List<String> keyList) {
        this.context = context;
        this.dataList = dataList;
        this.keyList = keyList;

    }

    @NonNull
    @Override
    public HelpAdapter.HelpViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the layout's own size attributes
        // apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.display_tutorial_title, viewGroup, false);
        HelpViewHolder helpViewHolder = new HelpViewHolder(itemView);
        return helpViewHolder;
    }

    /**
     * 点击进入ActivityWebView，将KEY的值传入进去
     * 传入String name = KEY的值， String url = dataList(KEY)的值
     * 每一项都进入同一个Activity
     *
     * @param helpViewHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(@NonNull HelpViewHolder helpViewHolder, int i) {
        final String key = keyList.get(i);
        helpViewHolder.tvTutorialTitle.setText(key);
        // Both the title and its URL go into the intent as extras.
        helpViewHolder.view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityWebView.class);
            intent.putExtra("name", key);
            // A title with no entry in the map sends a null url extra.
            intent.putExtra("url", dataList.get(key));
            context.startActivity(intent);
        });
        // The last row, counted by the map's size, hides its divider.
        if (i == dataList.size() - 1) {
            helpViewHolder.view_tutorial_line.setVisibility(View.GONE);
        } else {
            helpViewHolder.view_tutorial_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so holders are pooled per position and a holder
        // is never rebound to a different row.
        return position;
    }

    public static class HelpViewHolder extends RecyclerView.ViewHolder {
        TextView tvTutorialTitle;
        View view_tutorial_line;
        View view;

        public HelpViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTutorialTitle = (TextView) itemView.findViewById(R.id.tv_tutorial_title);
            view_tutorial_line = itemView.findViewById(R.id.view_tutorial_line);
            view = itemView;
        }
    }


}
