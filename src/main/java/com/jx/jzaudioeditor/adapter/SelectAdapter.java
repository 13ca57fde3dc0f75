/*
 * Lists SongBean names, each with a delete area that reports the row's position to an
 * AudioListener. The adapter removes nothing itself, so the listener must change the list and
 * notify the adapter.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.SelectHolderView> {
    /**
     * Held by reference, so items the caller removes from this list disappear on the next bind.
     */
    private final List<SongBean> data;
    private final LayoutInflater inflater;
    private final AudioListener listener;

    public SelectAdapter(List<SongBean> list, Context context, AudioListener listener){
        data=list;
        inflater=LayoutInflater.from(context);
        this.listener=listener;
    }

    @NonNull
    @Override
    public SelectHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.select_item, parent, false);
        return new SelectHolderView(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHolderView holder, int position) {
        SongBean songBean = data.get(position);
        holder.SongName.setText(songBean.getName());
        // The tag holds the position from the last bind; after a removal the following rows must
        // be rebound (for example with notifyDataSetChanged) so their tags match their new
        // positions.
        holder.audio_delete.setTag(position);
        holder.audio_delete.setOnClickListener(view -> listener.itemOnClick((Integer)view.getTag()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SelectHolderView extends RecyclerView.ViewHolder{
        TextView SongName;
        LinearLayout audio_delete;

        public SelectHolderView(@NonNull View itemView) {
            super(itemView);
            SongName = itemView.findViewById(R.id.song_name);
            audio_delete = itemView.findViewById(R.id.audio_delete);
        }
    }
}
