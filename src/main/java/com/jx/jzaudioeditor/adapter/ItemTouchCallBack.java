/*
 * Sets up ItemTouchHelper for vertical drag-to-reorder with swiping turned off. Each time the
 * dragged row passes another, the two adapter positions go to the listener; when the row is
 * released, finish is called. The listener owns the data; this class only passes positions on.
 */
package com.jx.jzaudioeditor.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be dragged up and down to reorder them; swiping is off. The listener moves its data on
 * each step and is told when the drag ends.
 */
public class ItemTouchCallBack extends ItemTouchHelper.Callback {
    private OnTouchItemListener onTouchItemListener;

    public void setOnItemTouchListener(OnTouchItemListener onTouchItemListener) {
        this.onTouchItemListener = onTouchItemListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags UP and DOWN, swipe flags 0, so ItemTouchHelper never starts a swipe and
        // onSwiped stays empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (onTouchItemListener != null) {
            // Positions are read at this moment, so after each move the listener must reflect the
            // swap for the next pair to be right.
            onTouchItemListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // True even without a listener, so ItemTouchHelper treats the move as done and keeps
        // dragging.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base call resets the row's drag translation before finish is reported.
        super.clearView(recyclerView, viewHolder);
        if (onTouchItemListener != null) {
            onTouchItemListener.finish();
        }
    }

    public interface OnTouchItemListener {
        void onMove(int fromPosition, int toPosition);

        void finish();
    }
}
