/*
 * Binds a list of Voice objects to rows that show each name next to a delete area. Tapping the
 * delete area passes the row's position to the given AudioListener. The adapter keeps the list it
 * is given, so the owner edits that list and then notifies this adapter to refresh.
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

import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.R;

import java.util.List;

public class CollectSelectAdapter extends RecyclerView.Adapter<CollectSelectAdapter.SelectHolderView> {

    private final List<Voice> data;
    private final LayoutInflater inflater;
    private final AudioListener listener;

    public CollectSelectAdapter(List<Voice> data, Context context, AudioListener listener) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_item, parent, false);
        return new SelectHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHolderView holder, int position) {
        Voice voice = data.get(position);
        holder.SongName.setText(voice.getName());
        // The position is saved as the view's tag at bind time and read back on click, so the
        // listener receives the position this row was last bound to.
        holder.audio_delete.setTag(position);
        holder.audio_delete.setOnClickListener((v) ->
                listener.itemOnClick((int) v.getTag())
        );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the name text and the delete container once for each inflated row, so binding does
     * not search the view tree again.
     */
    public static class SelectHolderView extends RecyclerView.ViewHolder {
        TextView SongName;
        LinearLayout audio_delete;

        public SelectHolderView(@NonNull View itemView) {
            super(itemView);
            SongName = itemView.findViewById(R.id.song_name);
            audio_delete = itemView.findViewById(R.id.audio_delete);

        }
    }
}
