/*
 * Feeds every touch on a RecyclerView to a GestureDetector and calls onSwipeLeft or onSwipeRight
 * when a fling is long, fast and mostly horizontal.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Tells a list's screen about horizontal swipes over the list (left or right), leaving taps and
 * vertical scrolls to the list.
 */
class SwipeTouchListener(
    context: Context,
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit
) : RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // A fling needs at least 100 px of sideways travel, more sideways than vertical
            // travel, and a sideways speed of 100 px/s: dx -150, dy 40, velocityX -800 swipes
            // left, while dx 80 is ignored.
            if (abs(dx) < 100 || abs(dx) < abs(dy) || abs(velocityX) < 100) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        // Always false, so the events are only watched and never taken from the list.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
