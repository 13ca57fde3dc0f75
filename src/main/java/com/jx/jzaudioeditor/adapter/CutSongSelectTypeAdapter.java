/*
 * Shows a fixed list of thirteen audio format names as single-select rows and reports the chosen
 * name. currentSelectP is the single selected index, and binding marks that row as selected. A
 * click on a different row moves the index, rebinds the old and new rows, and passes the new name
 * to the NotifyTypeChange callback if one is set. setCurrentP and getListTarget let the owner set
 * and read the choice by name.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.R;

import java.util.Arrays;
import java.util.List;

public class CutSongSelectTypeAdapter extends RecyclerView.Adapter<CutSongSelectTypeAdapter.NewFormatDialogItem> {
    private static final String TAG = "CutSongSelectTypeAdapter";
    private final List<String> typeTextList;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so MP3 is selected until the owner sets another type.
     */
    private int currentSelectP = 0;
    /**
     * Kept so the previously selected row can be rebound with its highlight off.
     */
    private int oldSelectP;

    public CutSongSelectTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        typeTextList = Arrays.asList(
                "MP3", "WAV", "AU",
                "OGG", "FLAC", "MP2",
                "M4A", "M4R","AAC",
                "AC3", "AMR", "WMA","AIFF");
    }

    private NotifyTypeChange formatChange;

    public void setFormatChange(NotifyTypeChange formatChange) {
        this.formatChange = formatChange;
    }

    @Override
    public NewFormatDialogItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.new_format_dialog_item, parent, false);
        return new NewFormatDialogItem(inflate);
    }

    @Override
    public void onBindViewHolder(NewFormatDialogItem holder, int position) {
        holder.tv_item.setText(typeTextList.get(position));
        holder.tv_item.setSelected(position == currentSelectP);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the index matches the row's current
            // place; clicking the row that is already selected does nothing.
            if (currentSelectP != holder.getAdapterPosition()) {
                oldSelectP = currentSelectP;
                currentSelectP = holder.getAdapterPosition();
                notifyItemChanged(oldSelectP);
                notifyItemChanged(currentSelectP);
                if (formatChange != null) {
                    formatChange.changeSelectType(getListTarget());
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return typeTextList.size();
    }

    public String getListTarget() {
        return typeTextList.get(currentSelectP);
    }

    public void setCurrentP(String currentType) {
        // Sets the index without notifying, so visible rows change only on their next bind.
        // indexOf needs an exact match, so "mp3" is not found; a missing name gives -1 and no row
        // shows as selected.
        currentSelectP = typeTextList.indexOf(currentType);
    }

    public static class NewFormatDialogItem extends RecyclerView.ViewHolder {
        TextView tv_item;

        public NewFormatDialogItem(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    /**
     * Receives the newly selected format name after a click changes the selection.
     */
    public interface NotifyTypeChange {
        void changeSelectType(String currentType);
    }
}
