/*
 * Binds a list of question-and-answer maps to rows in which tapping the question shows or hides
 * the answer. Which rows are open is kept in the adapter's set of positions rather than in the
 * reused holders. Each bind sets the answer's visibility, the arrow rotation and the divider from
 * that set. A tap toggles the row's entry and asks for only that row to be bound again.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.databinding.DisplayCommonQuestionItemBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *       function : 常见问题 条目，点击问题展开或收起答案（一级展开）
 */
public class AdapterOneExpand extends RecyclerView.Adapter<AdapterOneExpand.ViewHolder> {
    private Context mContext;
    /**
     * Each map is read by the keys "question" and "answer"; a missing key gives null text.
     */
    private List<HashMap<String, String>> mList;
    // Positions whose answer is shown; kept here because holders are reused.
    private Set<Integer> expanded = new HashSet<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        DisplayCommonQuestionItemBinding binding;

        public ViewHolder(DisplayCommonQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AdapterOneExpand(Context context, List<HashMap<String, String>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DisplayCommonQuestionItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.tvQuestion.setText(mList.get(position).get("question"));
        holder.binding.tvAnswer.setText(mList.get(position).get("answer"));
        // Both states are set explicitly, open or closed, because a reused holder may still carry
        // the state of another row.
        boolean open = expanded.contains(position);
        holder.binding.layoutHideArea.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.binding.imgControl.setRotation(open ? 180 : 0);
        // The last row gets no divider: with 5 items, only position 4 hides it.
        holder.binding.line.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        // 点击问题 展开/收起
        holder.binding.layoutShowArea.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, because the
            // bound position can be stale after the list shifts.
            int at = holder.getAdapterPosition();
            // remove returns false when the position was not open, so this one call both closes an
            // open row and detects a closed row that must be opened.
            if (!expanded.remove(at)) {
                expanded.add(at);
            }
            notifyItemChanged(at);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
