/*
 * Binds a list of MusicInfoBean rows, each showing a name, the first stored path and an icon. Row
 * taps go to the PermissionCallback supplied by the caller, with the bean's id and the path
 * currently shown. setPermissionCallback must be called before any row is tapped, because the
 * click handler calls the callback directly.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.BitmapUtil;

import java.util.List;

public class SetPathAdapter extends RecyclerView.Adapter<SetPathAdapter.HelpViewHolder> {
    private Context context;
    private List<MusicInfoBean> dataList;

    public SetPathAdapter(Context context, List<MusicInfoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Set by the hosting screen through setPermissionCallback.
     */
    PermissionCallback permissionCallback;

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.set_path_item, parent, false);
        HelpViewHolder pvh = new HelpViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        MusicInfoBean bean = dataList.get(position);
        holder.iv_music_name.setText(bean.getMusicName());
        // Only the first entry of getMusicPathList is shown, so that list must hold at least one
        // element.
        holder.tv_music_path.setText((CharSequence) bean.getMusicPathList().get(0));//先加载第一个路径
        holder.iv_music_icon.setImageBitmap(BitmapUtil.getBitmapFromByte(bean.getMusicImg()));
        holder.view.setOnClickListener(view -> {
            // The path is read from the label when the tap happens, so the callback gets whatever
            // text the row shows at that moment.
            String s = holder.tv_music_path.getText().toString();
            permissionCallback.callback(bean.getId(), s);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public static class HelpViewHolder extends RecyclerView.ViewHolder {
        TextView iv_music_name;
        TextView tv_music_path;
        ImageView iv_music_icon;
        View view;

        public HelpViewHolder(View itemView) {
            super(itemView);
            iv_music_name = (TextView) itemView.findViewById(R.id.iv_music_name);
            tv_music_path = (TextView) itemView.findViewById(R.id.tv_music_path);
            iv_music_icon = (ImageView) itemView.findViewById(R.id.iv_music_icon);
            view = itemView;
        }
    }

    /**
     * index receives the bean's id, not the adapter position.
     */
    public interface PermissionCallback {
        void callback(int index, String path);
    }


}
