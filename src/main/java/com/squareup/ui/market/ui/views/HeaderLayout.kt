/*
 * Lays out two children, a header on top and a scrolling view below it, and resizes the header as
 * the user drags or scrolls. When the second child is added, constraints are applied and touch and
 * scroll listeners are attached to the scrolling child. Finger drags resize the header between
 * headerCollapsedHeight and the full height captured at the first layout. On release, a fling
 * snaps it open or shut around the midpoint. Scrolling back to the very top while collapsed flings
 * the header open. Nothing is resized until headerCollapsedHeight is set, and currentAnimation
 * allows only one fling at a time.
 */
package com.squareup.ui.market.ui.views

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.market.ui.views.animations.startFlingAnimationWith
import kotlin.math.roundToInt

/**
 * A view the has two children: One as the collapsible header while another as the scrolling view.
 *
 * For this [HeaderLayout] to function correctly, the converted [scrolling view][scrollableSubView]
 * must be the second child.
 */
class HeaderLayout(context: Context) : ConstraintLayout(context) {

    /**
     * Collapsed header height in pixels. While it is null, both listeners leave the header alone.
     */
    internal var headerCollapsedHeight: Int? = null

    /**
     * Full header height, taken from the first layout that gives the header a positive height and
     * then kept as the expand target.
     */
    private var headerHeight: Int = 0

    /**
     * Child 0 is always the header and child 1 the scrolling view, so the order in which children
     * are added matters.
     */
    private val headerSubView: View get() = getChildAt(0)

    private val scrollableSubView: View get() = getChildAt(1)

    /**
     * The fling most recently started. It is kept so the next one can cancel it and so the
     * listeners can tell whether one is still running.
     */
    private var currentAnimation: DynamicAnimation<*>? = null

    /**
     * Written by the touch listener and read by the scroll listener, so a scroll during a finger
     * drag doesn't also move the header.
     */
    private var isDragging = false

    private fun setHeaderHeight(height: Int) {
        // Only the first positive height is kept. Otherwise, a relayout after collapsing would
        // replace the expanded height with the collapsed one.
        if (height > 0 && headerHeight == 0) {
            headerHeight = height
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 0) {
            setHeaderHeight(getChildAt(0).height)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Setup runs when the count reaches exactly two, because the constraints and listeners
        // both need child 1.
        if (childCount == 2) {
            applyConstrainsTo(this)
            scrollableSubView.setOnTouchListener(ScrollableViewOnTouchListener())
            addOnScrollChangeListener(NestedScrollViewOnScrollChangedListener())
        }
    }

    private fun addOnScrollChangeListener(
        onScrollChangeListener: NestedScrollViewOnScrollChangedListener
    ) {
        // From API 23 onward, any View reports scroll changes. Below that, only RecyclerView and
        // NestedScrollView are handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollableSubView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChangeListener.onScrollChange(
                    scrollX, scrollY, oldScrollX, oldScrollY
                )
            }
        } else if (scrollableSubView is RecyclerView) {
            (scrollableSubView as RecyclerView).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView reports only deltas, so the old positions are rebuilt from
                    // them. For example, offset 300 after dy 40 gives oldScrolledY 260.
                    val oldScrolledX = recyclerView.scrollX - dx
                    val scrolledY = recyclerView.computeVerticalScrollOffset()
                    val oldScrolledY = scrolledY - dy
                    onScrollChangeListener.onScrollChange(
                        recyclerView.scrollX,
                        scrolledY,
                        oldScrolledX,
                        oldScrolledY
                    )
                }
            })
        } else {
            // On older APIs, any other view type throws IllegalArgumentException here.
            require(scrollableSubView is NestedScrollView) {
                val expectedClasses = arrayOf(
                    NestedScrollView::class,
                    RecyclerView::class
                ).joinToString(separator = " or ") { it.java.simpleName }
                "Should use $expectedClasses when API < 23"
            }
            (scrollableSubView as NestedScrollView).setOnScrollChangeListener(
                onScrollChangeListener
            )
        }
    }

    /**
     * A null animation counts as not running.
     */
    private fun isAnimationRunning() = currentAnimation?.run { isRunning } == true

    inner class ScrollableViewOnTouchListener : OnTouchListener {

        private var lastMotionEvent: MotionEvent? = null

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val collapsedHeight = headerCollapsedHeight
            if (v != null && event != null && collapsedHeight != null) {
                // A drag needs two consecutive ACTION_MOVE events, so the first move only records
                // its position.
                this@HeaderLayout.isDragging =
                    lastMotionEvent?.action == MotionEvent.ACTION_MOVE && event.action == MotionEvent.ACTION_MOVE
                val previousHeight = headerSubView.height
                if (this@HeaderLayout.isDragging && !this@HeaderLayout.isAnimationRunning()) {
                    // lastMotionEvent is non-null here because isDragging required its action. For
                    // example, rawY 520 after 500 gives +20, so a 200 px header becomes 220.
                    val dragDistanceY = event.rawY - lastMotionEvent!!.rawY
                    val newHeight = previousHeight + dragDistanceY.roundToInt()
                    updateHeightWhenDragging(
                        this@HeaderLayout,
                        collapsedHeight,
                        previousHeight,
                        newHeight,
                        dragDistanceY
                    )
                }
                // On release, the midpoint picks the snap direction. With collapsed 100 and full
                // 300, the midpoint is 200.
                if (event.action == MotionEvent.ACTION_UP && !this@HeaderLayout.isAnimationRunning()) {
                    // reaching the mid of an expendable layout
                    val midOfExpendableHeight =
                        ((this@HeaderLayout.headerHeight - collapsedHeight) / 2) + collapsedHeight
                    autoAdjustingHeaderHeight(
                        collapsedHeight, midOfExpendableHeight, previousHeight
                    )
                }
                // A copy is kept because the framework may reuse the passed event after onTouch
                // returns.
                this.lastMotionEvent = MotionEvent.obtain(event)
            }
            // This runs for every event, so the scrolling view still handles the touch itself and
            // receives performClick on ACTION_UP.
            return performClickIfNeeded(event, v)
        }

        private fun performClickIfNeeded(event: MotionEvent?, v: View?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) {
                v?.performClick()
            }
            // Returns the view's own result, and treats a null view as consumed.
            return v?.onTouchEvent(event) ?: true
        }

        /**
         * Extend/pull the [headerSubView] to [headerHeight] depending current [previousHeight]
         */
        private fun autoAdjustingHeaderHeight(
            collapsedHeight: Int,
            midOfExpendableHeight: Int,
            previousHeight: Int
        ) {
            val fullyExpendedHeight = this@HeaderLayout.headerHeight
            // This expands when the release height is at or above the midpoint but below full. For
            // example, a release at 250 flings from 250 to 300.
            if (midOfExpendableHeight <= previousHeight
                && previousHeight < fullyExpendedHeight // fully expanded should only show the header view
            ) {
                startFlingHeaderHeight(
                    startValue = previousHeight, endValue = this@HeaderLayout.headerHeight
                )
            } else if (
                collapsedHeight + 1 <= previousHeight /* fully collapsed should only show the recycleView */
                && midOfExpendableHeight > previousHeight
            ) {
                // The collapse animates the remaining distance and subtracts it from the release
                // height. A release at 150 with collapsed 100 animates 0 to 50, giving heights
                // from 150 down to 100.
                startFlingHeaderHeight(
                    endValue = previousHeight - collapsedHeight,
                    onValueUpdate = { remainingDistance ->
                        updateHeaderHeight(previousHeight - remainingDistance)
                    }
                )
            }
        }
    }

    inner class NestedScrollViewOnScrollChangedListener : NestedScrollView.OnScrollChangeListener {

        /**
         * Starts at 0, so on the first callback the interval spans from the epoch and the velocity
         * comes out near zero.
         */
        private var lastOnScrollChangedTimestamp: Long = 0

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) = onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY)

        /** The scroll change of whatever view scrolls the content, NestedScrollView or not. */
        fun onScrollChange(
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            val scrollDistanceY = oldScrollY - scrollY
            // Velocity is in pixels per second and is positive when scrollY decreases. For
            // example, 30 px over 20 ms gives 1500.
            val scrollVelocityY = scrollDistanceY
                .toFloat() / ((currentTimeMillis - lastOnScrollChangedTimestamp)) * 1000
            // The timestamp is stored before the early returns, so each interval covers only the
            // last callback.
            lastOnScrollChangedTimestamp = currentTimeMillis

            val collapsedHeight = headerCollapsedHeight
            // Ignored while a fling or a drag is moving the header.
            if (collapsedHeight == null
                || this@HeaderLayout.isAnimationRunning()
                || this@HeaderLayout.isDragging
            ) {
                return
            }

            val previousHeight = headerSubView.height
            val fullyCollapsedHeight = this@HeaderLayout.headerCollapsedHeight
            // The header opens only when it is fully collapsed, the content moved toward its
            // start, and it reached the very top.
            if (fullyCollapsedHeight == null
                || previousHeight != fullyCollapsedHeight
                || scrollVelocityY <= 0 // scrolling upward
                || scrollY != 0 /*fully scroll to top*/
            ) {
                return
            }

            // The velocity is floored at 4.5 times the collapsed height. With collapsed 100, a 200
            // px/s scroll flings at 450.
            val startVelocity = if (scrollVelocityY < collapsedHeight * 4.5) {
                collapsedHeight * 4.5f
            } else {
                scrollVelocityY
            }
            startFlingHeaderHeight(startVelocity, headerSubView.height, headerHeight)
        }
    }

    private fun updateHeightWhenDragging(
        view: HeaderLayout,
        collapsedHeight: Int,
        previousHeight: Int,
        newHeight: Int,
        distanceY: Float
    ) {
        // A finger moving up shrinks the header, down to at most the collapsed height. For
        // example, previous 120 with a −30 drag gives 90, which is clamped to 100.
        if (previousHeight > collapsedHeight && distanceY < 0) {
            view.updateHeaderHeight(if (newHeight > collapsedHeight) newHeight else collapsedHeight)
        } else if (previousHeight < view.headerHeight
            && distanceY > 0
            && !view.scrollableSubView.canScrollVertically(-1)
        ) {
            // A finger moving down grows the header, capped at full height, only while the
            // scrolling child can't scroll further up.
            view.updateHeaderHeight(if (newHeight >= view.headerHeight) view.headerHeight else newHeight)
        }
    }

    private fun updateHeaderHeight(newHeaderHeight: Float) {
        updateHeaderHeight(newHeaderHeight.roundToInt())
    }

    private fun updateHeaderHeight(newHeaderHeight: Int) {
        // The scrolling child follows the new height because its top is constrained to the
        // header's bottom.
        headerSubView.layoutParams.height = newHeaderHeight
        headerSubView.requestLayout()
    }

    private fun startFlingHeaderHeight(
        startVelocity: Float = DEFAULT_FLING_START_VELOCITY,
        startValue: Int = 0,
        endValue: Int,
        onValueUpdate: (Float) -> Unit = { value -> updateHeaderHeight(value) }
    ) {
        // Cancelling first keeps two flings from writing the height at once.
        currentAnimation?.cancel()
        currentAnimation = startFlingAnimationWith(startVelocity, startValue, endValue) { _, value, _ ->
            onValueUpdate(value)
        }
    }

    /**
     * Both children need distinct view ids, since every constraint is keyed by id.
     */
    private fun applyConstrainsTo(view: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.constrainWidth(headerSubView.id, MATCH_CONSTRAINT)
        constraintSet.constrainHeight(headerSubView.id, WRAP_CONTENT)
        constraintSet.constrainWidth(scrollableSubView.id, MATCH_CONSTRAINT)
        constraintSet.constrainHeight(scrollableSubView.id, MATCH_CONSTRAINT)

        constraintSet.connect(headerSubView.id, ConstraintSet.LEFT, PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(headerSubView.id, ConstraintSet.RIGHT, PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(headerSubView.id, ConstraintSet.TOP, PARENT_ID, ConstraintSet.TOP)

        // connecting horizontally
        constraintSet.connect(
            scrollableSubView.id,
            ConstraintSet.LEFT,
            PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            scrollableSubView.id,
            ConstraintSet.RIGHT,
            PARENT_ID,
            ConstraintSet.RIGHT
        )

        constraintSet.connect(
            scrollableSubView.id,
            ConstraintSet.BOTTOM,
            PARENT_ID,
            ConstraintSet.BOTTOM
        )
        // connecting vertically
        constraintSet.connect(
            scrollableSubView.id,
            ConstraintSet.TOP,
            headerSubView.id,
            ConstraintSet.BOTTOM
        )

        constraintSet.applyTo(view)
    }
}

/**
 * Start velocity for the release flings, which don't pass their own.
 */
private const val DEFAULT_FLING_START_VELOCITY = 1_000f
