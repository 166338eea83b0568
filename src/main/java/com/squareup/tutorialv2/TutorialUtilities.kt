package com.squareup.tutorialv2

import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.tutorialv2.view.TutorialListScrollListener
import com.squareup.tutorialv2.view.TutorialRecyclerScrollListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A utility function to create a [TutorialListScrollListener] that calls
 * [onItemVisible] when the item at [position] is visible on screen.
 */
fun AbsListView.setupTutorialScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean = { true }
) {
  // AbsListView holds a single scroll listener, so this replaces any listener already set on the
  // list.
  setOnScrollListener(TutorialListScrollListener(position, onItemVisible, condition))
}

/**
 * A utility function to create a [TutorialRecyclerScrollListener] that calls
 * [onItemVisible] when the item at [position] is visible on screen.
 */
fun RecyclerView.setupTutorialScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean = { true }
) {
  // RecyclerView keeps a list of scroll listeners, so calling this twice registers two listeners
  // that both fire.
  addOnScrollListener(TutorialRecyclerScrollListener(position, onItemVisible, condition))
}

/**
 * Utility function to call [View.requestLayout] every 100ms for the specified [timeout].
 */
fun View.requestLayouts(timeout: RequestLayoutTimeout): Disposable {
  // The first emission comes after 100ms. Layout is requested until the timer fires, e.g. a 1000ms
  // timeout gives about ten calls. Dispose the result to stop earlier.
  return Observable.interval(100, TimeUnit.MILLISECONDS)
      .takeUntil(Observable.timer(timeout.millis, TimeUnit.MILLISECONDS))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { requestLayout() }
}
