package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A modal spinner over the window (the "glass"), which also keeps taps from reaching the screen
 * while work runs. The state comes from [setSpinnerState] or from a stream passed through
 * [spinnerTransform]; [showOrHideSpinner] shows it in a context for as long as it is subscribed.
 */
class GlassSpinner @Inject constructor(
  private val mainThread: MainThread,
  @Main private val mainScheduler: Scheduler,
  private val threadEnforcer: ThreadEnforcer
) {
  private val state = BehaviorRelay.createDefault(GlassSpinnerState.hideSpinner())
  private var contextDisplay: Pair<Context, Disposable>? = null

  /** Shows or hides the spinner in [context] as the state says, until disposed. */
  fun showOrHideSpinner(context: Context): Disposable {
    var dialog: Dialog? = null
    return state
        .distinctUntilChanged()
        .switchMap { spinnerState ->
          if (spinnerState.showSpinner && spinnerState.debounced) {
            Observable.just(spinnerState).delay(DEBOUNCE_MS, TimeUnit.MILLISECONDS, mainScheduler)
          } else {
            Observable.just(spinnerState)
          }
        }
        .observeOn(mainScheduler)
        .doFinally { dialog?.dismiss() }
        .subscribe { spinnerState ->
          threadEnforcer.confine()
          dialog?.dismiss()
          dialog = if (spinnerState.showSpinner) {
            createGlassSpinnerDialog(context, spinnerState.messageId).apply { show() }
          } else {
            null
          }
        }
  }

  /** Passes the stream through, setting the spinner's state from each item with [toState]. */
  fun <T : Any> spinnerTransform(toState: (T) -> GlassSpinnerState): ObservableTransformer<T, T> =
    ObservableTransformer { upstream ->
      upstream
          .doOnNext { state.accept(toState(it)) }
          .doOnDispose { state.accept(GlassSpinnerState.hideSpinner()) }
    }

  /**
   * Passes the stream through, showing the spinner with [messageId] from the subscription until
   * the first item (or the end).
   */
  fun <T : Any> spinnerTransform(@StringRes messageId: Int): ObservableTransformer<T, T> =
    ObservableTransformer { upstream ->
      upstream
          .doOnSubscribe { state.accept(GlassSpinnerState.showSpinner(messageId)) }
          .doOnEach { state.accept(GlassSpinnerState.hideSpinner()) }
          .doOnDispose { state.accept(GlassSpinnerState.hideSpinner()) }
    }

  /** Sets the state and shows it in [context] until [clearSpinnerState]. */
  fun setSpinnerState(context: Context, spinnerState: GlassSpinnerState) {
    if (contextDisplay?.first !== context) {
      contextDisplay?.second?.dispose()
      contextDisplay = context to showOrHideSpinner(context)
    }
    mainThread.execute { state.accept(spinnerState) }
  }

  /** Hides the spinner shown by [setSpinnerState] in [context]. */
  fun clearSpinnerState(context: Context) {
    state.accept(GlassSpinnerState.hideSpinner())
    contextDisplay?.takeIf { it.first === context }?.let {
      it.second.dispose()
      contextDisplay = null
    }
  }

  companion object {
    /** How long a debounced state waits before the spinner shows. */
    const val DEBOUNCE_MS = 300L

    /** A dialog that is all glass and a spinner, which taps and back don't dismiss. */
    @JvmStatic @JvmOverloads
    fun createGlassSpinnerDialog(context: Context, @StringRes messageId: Int = 0): Dialog =
      Dialog(context).apply {
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(LinearLayout(context).apply {
          orientation = LinearLayout.VERTICAL
          gravity = Gravity.CENTER
          addView(ProgressBar(context))
          if (messageId != 0) addView(TextView(context).apply { setText(messageId) })
        })
      }
  }
}
