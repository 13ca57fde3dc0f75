/*
 * Shows a fixed list of audio format names as a single-selection RecyclerView and builds, for each
 * name, the sample-rate, channel and bitrate choices a caller can fetch by format name. The
 * one-argument constructor fills the displayed list and all three maps; the two-argument one only
 * takes a caller's list and leaves the maps null. The selected row lives in currentSelectP: a tap
 * moves it and redraws the old and new rows, while notifyPosition and setCurrentSelectP set it
 * without redrawing. getCurrentSelectP reads formatType, whereas getListTarget reads the displayed
 * list.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewFormatDialogAdapter extends RecyclerView.Adapter<NewFormatDialogAdapter.NewFormatDialogItem>{
    private final LayoutInflater inflater;
    /**
     * Order here sets the row order for the one-argument constructor and is the array
     * getCurrentSelectP indexes, e.g. index 2 gives "AU".
     */
    private String[] formatType={"MP3","WAV","AU","OGG","FLAC","MP2","M4A","M4R","AAC","AC3","AMR","WMA",
            "AIFF"};
    /**
     * Index of the highlighted row; starting at 0 selects the first row until something else is
     * chosen.
     */
    private int currentSelectP=0;
    /**
     * Written only just before notifying, so the previously selected row can be redrawn without
     * its selected state.
     */
    private int oldSelectP;
    /**
     * Keyed by format name; filled only by the one-argument constructor, so with the other
     * constructor these maps and their getters are null.
     */
    HashMap<String, List<String>> channelValueMap;
    HashMap<String, List<String>> sampleValueMap;
    HashMap<String, List<String>> bitrateValueMap;
    private List<String> typeTextList;


    public NewFormatDialogAdapter(Context context) {
        // Arrays.asList gives a fixed-size list backed by formatType, so the rows match that array
        // one to one.
        typeTextList= Arrays.asList(formatType);
        inflater=LayoutInflater.from(context);

        channelValueMap = new HashMap<>();
        sampleValueMap = new HashMap<>();
        bitrateValueMap = new HashMap<>();

        // Each name gets one entry in all three maps, built from the same switch case.
        for (String formatName : typeTextList){

            String[] channelValue, sampleValue, bitrateValue;

            // Names listed together under one case share identical option lists, e.g. AAC, M4A and
            // M4R.
            switch (formatName){
                case "AAC":
                case "M4A":
                case "M4R":
                    sampleValue = new String[]{"与源音频一致","16000Hz","22050Hz","24000Hz","32000Hz","44100Hz","48000Hz","88200Hz","96000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    bitrateValue = new String[]{"320kbps","8kbps","16kbps","24kbps","32kbps","40kbps","48kbps","56kbps","64kbps"
                            ,"128kbps","192kbps","256kbps"};
                    break;
                case "AMR":
                    sampleValue = new String[]{"与源音频一致","8000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道"};
                    bitrateValue = new String[]{"12.20kbps","4.75kbps","5.15kbps","5.90kbps","6.70kbps","7.40kbps","7.95kbps","10.20kbps"};
                    break;
                case "AC3":
                    sampleValue = new String[]{"与源音频一致","32000Hz","44100Hz","48000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道","三声道","四声道","五声道","六声道"};
                    bitrateValue = new String[]{"512kbps","32kbps","40kbps","48kbps","56kbps","64kbps","80kbps","96kbps","112kbps","128kbps","160kbps"
                            ,"192kbps","224kbps","256kbps","320kbps","384kbps","448kbps"};
                    break;
                case "AU":
                case "WAV":
                case "AIFF":
                    sampleValue = new String[]{"与源音频一致","8000Hz", "11025Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz"
                            , "88200Hz","96000Hz","176400Hz","192000Hz","352800Hz","384000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道","三声道","四声道","五声道","六声道"
                            ,"七声道","八声道"};
                    // Formats in this group get a single bitrate entry instead of a range of
                    // rates.
                    bitrateValue = new String[]{"无损"};
                    break;
                case "OGG":
                    sampleValue = new String[]{"与源音频一致","8000Hz", "11025Hz", "12000Hz","16000Hz","22050Hz"
                            ,"24000Hz","32000Hz", "44100Hz", "48000Hz","88200Hz","96000Hz","176400Hz","192000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    // OGG's bitrate choices are bare numbers rather than kbps strings, so callers
                    // must not assume a unit suffix.
                    bitrateValue = new String[]{"5","1","2","3","4"};
                    break;
                case "FLAC":
                    sampleValue = new String[]{"与源音频一致","8000Hz", "11025Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz"
                            , "88200Hz","96000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    bitrateValue = new String[]{"无损"};
                    break;
                case "WMA":
                    sampleValue = new String[]{"与源音频一致","8000Hz", "11025Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    bitrateValue = new String[]{"320kbps","24kbps","32kbps","40kbps","48kbps","64kbps","80kbps","96kbps","128kbps","160kbps","192kbps"
                            ,"256kbps"};
                    break;
                case "MP2":
                    sampleValue = new String[]{"与源音频一致","16000Hz","22050Hz","24000Hz","32000Hz","44100Hz","48000Hz"};
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    bitrateValue = new String[]{"320kbps","256kbps","8kbps","16kbps","24kbps","32kbps","40kbps","48kbps","56kbps","64kbps"
                            ,"80kbps","96kbps","112kbps","128kbps","144kbps","160kbps","192kbps","224kbps"};
                    break;
                case "MP3":
                // MP3 and any name without its own case land here, so an unlisted name still gets
                // MP3's lists rather than none.
                default:
                    channelValue = new String[]{"与源音频一致","单声道","双声道"};
                    sampleValue = new String[]{"与源音频一致","8000Hz", "11025Hz", "12000Hz", "16000Hz", "22050Hz", "24000Hz", "32000Hz", "44100Hz", "48000Hz"};
                    bitrateValue = new String[]{"256kbps","8kbps","16kbps","24kbps","32kbps","40kbps","48kbps","56kbps","64kbps","80kbps","96kbps"
                            ,"112kbps","128kbps","144kbps","160kbps", "192kbps","224kbps","320kbps"};
                    break;
            }
            bitrateValueMap.put(formatName, Arrays.asList(bitrateValue));
            sampleValueMap.put(formatName, Arrays.asList(sampleValue));
            channelValueMap.put(formatName, Arrays.asList(channelValue));
        }

    }

    /**
     * Leaves the three maps null; getCurrentSelectP still reads formatType while getListTarget
     * reads this list.
     */
    public NewFormatDialogAdapter(Context context, List<String> typeTextList) {
        inflater=LayoutInflater.from(context);
        this.typeTextList=typeTextList;
    }

    @NonNull
    @Override
    public NewFormatDialogItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate( R.layout.new_format_dialog_item, parent, false);
        return new NewFormatDialogItem(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull NewFormatDialogItem holder, int position) {
        holder.tv_item.setText(typeTextList.get(position));
        // Set on every bind because holders are recycled; only the row at currentSelectP shows as
        // selected.
        holder.tv_item.setSelected(currentSelectP==position);
        // The position is read from the holder at click time, so the listener follows the row even
        // if items move after binding.
        holder.itemView.setOnClickListener(view -> {
            // Tapping the row that is already selected changes nothing.
            if (currentSelectP!=holder.getAdapterPosition()){
                oldSelectP=currentSelectP;
                currentSelectP=holder.getAdapterPosition();
                // Both rows are rebound, so the old one loses and the new one gains the selected
                // state.
                notifyItemChanged(oldSelectP);
                notifyItemChanged(currentSelectP);
            }

        });
    }

    /**
     * Selects the first row whose text equals the argument exactly; with no match it falls back to
     * row 0. It does not notify, so call it before rows are bound or refresh afterwards.
     */
    public void notifyPosition(String string){
        int positionSelect=0;
        for (int i=0;i<typeTextList.size();i++){
            String dStr = typeTextList.get(i);
            if (dStr.equals(string)){
                positionSelect=i;
                break;
            }
        }
        currentSelectP=positionSelect;
    }

    @Override
    public int getItemCount() {
        return typeTextList.size();
    }
    public String getCurrentSelectP(){

        return formatType[currentSelectP];
    }
    /**
     * No bounds check and no redraw; an index outside the list fails later in getCurrentSelectP,
     * getListTarget or binding.
     */
    public void setCurrentSelectP(int currentSelectP){
        this.currentSelectP=currentSelectP;
    }
    public String getListTarget(){
        return typeTextList.get(currentSelectP);
    }

    public HashMap<String, List<String>> getChannelValueMap(){
        return this.channelValueMap;
    }

    public HashMap<String, List<String>> getSampleValueMap(){
        return this.sampleValueMap;
    }

    public HashMap<String, List<String>> getBitrateValueMap(){
        return this.bitrateValueMap;
    }

    public static class NewFormatDialogItem extends RecyclerView.ViewHolder{
        TextView tv_item;
        public NewFormatDialogItem(View itemView) {
            super(itemView);
            tv_item=itemView.findViewById(R.id.tv_item);
        }
    }
}
