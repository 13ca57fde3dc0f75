/*
 * Draws a breadcrumb of path segments from PathFileData.showPath, one row per segment. The first
 * row shows a fixed label instead of its segment text, and the last row is the current directory,
 * drawn in a muted color with no arrow and ignored when tapped. Tapping any earlier row hands
 * FileUtils.joinPath the segment list and that row's index and passes the resulting path to
 * PathItemCallback.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.PathFileData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;

import java.util.AbstractMap;
import java.util.List;

public class PathAdapter extends RecyclerView.Adapter<PathAdapter.PathViewHolder> {
    private final Context viewContext;
    private final PathItemCallback itemCallback;
    /**
     * Holds the same list object as pathFileData.showPath, so changes made through either are seen
     * on the next bind.
     */
    public List<String> showPath;
    private List<AbstractMap.SimpleEntry<String, String>> showPathList;

    public PathAdapter(Context c, PathFileData pathFileData, PathItemCallback itemCallback) {
        viewContext=c;
        this.itemCallback=itemCallback;
        this.showPath=pathFileData.showPath;
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(viewContext).inflate(R.layout.item_path_view, parent, false);
        return new PathViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        // Position 0 shows a fixed label rather than its own segment text.
        if (holder.getAdapterPosition()==0){
            holder.tvPath.setText("手机存储");
        }else {
            holder.tvPath.setText(showPath.get(position));
        }
        // The last segment is the current directory and is not clickable
        if (holder.getAdapterPosition()==showPath.size()-1) {
            holder.tvPath.setTextColor(viewContext.getResources().getColor(R.color.dialog_left_text));
            holder.ivNext.setVisibility(View.GONE);
        }else {
            // Earlier segments use the app color and show the arrow; both branches set color and
            // visibility because holders are recycled.
            holder.tvPath.setTextColor(viewContext.getResources().getColor(R.color.appColor));
            holder.ivNext.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked at click time because the list may have grown or shrunk since the row
                // was bound.
                if (holder.getAdapterPosition()!=showPath.size()-1) {
                    // The path is built from showPath and the tapped index by FileUtils.joinPath,
                    // then passed to the callback.
                    itemCallback.itemClick(FileUtils.joinPath(showPath, holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showPath.size();
    }

    /**
     * Receives the joined path of the tapped breadcrumb row.
     */
    public interface PathItemCallback{
        void itemClick(String path);
    }

    public static class PathViewHolder extends RecyclerView.ViewHolder {
        TextView tvPath;
        ImageView ivNext;
        public PathViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPath=itemView.findViewById(R.id.tv_path);
            ivNext=itemView.findViewById(R.id.iv_next_point);
        }
    }


}
