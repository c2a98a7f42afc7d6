/*
 * Tracks a drag over the well grid with three fields: startPosition from ACTION_DOWN, lastPosition
 * to suppress repeated reports, and sliding once the drag has left the first well.
 * onInterceptTouchEvent watches moves until the finger is over a different well, then claims the
 * gesture. From then on RecyclerView routes the events to onTouchEvent, which keeps reporting the
 * rectangle. Up or cancel on either path clears all three fields, and the column count is read
 * from the grid at each report.
 */
package com.zalmelix.module_app.custom;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * 滑动选孔：手指按下一个孔后滑到另一个孔，选中以这两个孔为对角的矩形内的所有孔。
 * A tap that stays on one well is left to the adapter's click listener. Once the finger reaches a
 * second well the gesture is taken over (the pressed well gets a cancel, so no click follows) and
 * every change of the rectangle is reported as the full set of positions that should be
 * selected.
 */
public class SlideSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnSelectionChanged {
        void onSelectionChanged(Set<Integer> positions);
    }

    private final CustomWellGrid grid;
    private final OnSelectionChanged onSelectionChanged;

    /**
     * NO_POSITION means no gesture, or a press that landed where no well was found; a drag that
     * starts there never becomes a slide.
     */
    private int startPosition = RecyclerView.NO_POSITION;
    private int lastPosition = RecyclerView.NO_POSITION;
    private boolean sliding = false;

    public SlideSelectTouchListener(CustomWellGrid grid, OnSelectionChanged onSelectionChanged) {
        this.grid = grid;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                startPosition = positionAt(rv, e);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    return true;
                }
                int position = positionAt(rv, e);
                // A move that stays on the pressed well, or is over a gap with no well, is not
                // claimed, so a tap remains a normal click.
                if (startPosition != RecyclerView.NO_POSITION && position != RecyclerView.NO_POSITION
                        && position != startPosition) {
                    sliding = true;
                    ViewParent parent = rv.getParent();
                    if (parent != null) {
                        // Stops enclosing scrolling parents from taking the drag away while wells
                        // are being swept.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // The first rectangle is reported at once, before onTouchEvent sees any move.
                    select(position);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return false;
            default:
                // Other actions, such as a second pointer going down, are claimed only while a
                // slide is in progress.
                return sliding;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = positionAt(rv, e);
                // Moving over a gap keeps the last reported rectangle instead of clearing it.
                if (position != RecyclerView.NO_POSITION) {
                    select(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Reports the rectangle from the start well to the given well, once per change of end well.
     * With 8 columns, start 1 (A2) and end 11 (B4) give {1, 2, 3, 9, 10, 11}.
     */
    private void select(int endPosition) {
        if (endPosition == lastPosition) {
            return;
        }
        lastPosition = endPosition;

        // Math.max keeps the division and modulo below from dividing by zero if the column count
        // is 0.
        int columns = Math.max(1, grid.getColumnCount());
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Both corners' rows and columns are ordered with min and max, so dragging up or to the
        // left gives the same rectangle as the reverse drag.
        int rowFrom = Math.min(startPosition / columns, endPosition / columns);
        int rowTo = Math.max(startPosition / columns, endPosition / columns);
        int colFrom = Math.min(startPosition % columns, endPosition % columns);
        int colTo = Math.max(startPosition % columns, endPosition % columns);

        Set<Integer> positions = new HashSet<>();
        for (int row = rowFrom; row <= rowTo; row++) {
            for (int col = colFrom; col <= colTo; col++) {
                int position = row * columns + col;
                // Positions past the item count are dropped, so a short last row never yields
                // wells that do not exist; with no adapter the count is 0 and an empty set is
                // reported.
                if (position < count) {
                    positions.add(position);
                }
            }
        }
        if (onSelectionChanged != null) {
            onSelectionChanged.onSelectionChanged(positions);
        }
    }

    private int positionAt(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // getChildAdapterPosition can itself return NO_POSITION for a child that is being removed,
        // and callers treat that like a gap.
        return child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
    }

    private void reset() {
        startPosition = RecyclerView.NO_POSITION;
        lastPosition = RecyclerView.NO_POSITION;
        sliding = false;
    }
}
