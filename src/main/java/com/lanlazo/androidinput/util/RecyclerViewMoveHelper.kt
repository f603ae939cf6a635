/*
 * An ItemTouchHelper callback that lets items be dragged up, down, left and right, and reports
 * each step of a drag as a (from, to) pair of positions. The swipe flags are 0, so swiping never
 * starts and onSwiped is left empty.
 */
package com.lanlazo.androidinput.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag in a grid; onMove gets (from, to). No swipe.
 */
class RecyclerViewMoveHelper(
    private val itemCount: () -> Int,
    private val onMove: (Int, Int) -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        // Both positions are checked against the current itemCount. A holder that is no longer
        // bound reports -1 and is refused here. Returning true makes ItemTouchHelper treat the
        // move as done, so onMove is relied on to update the data and the adapter.
        if (from !in 0 until itemCount() || to !in 0 until itemCount()) return false
        onMove.invoke(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
