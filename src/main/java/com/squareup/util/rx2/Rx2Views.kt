package com.squareup.util.rx2

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.sdk.reader.api.R
import com.squareup.util.Strings
import com.squareup.util.findById
import com.squareup.util.isSoftKeyboardShowing
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable

/**
 * Creates a disposable from [disposableFactory] while this view is attached to the window and
 * disposes of it when the view detaches. If the view is not attached, the factory is handed to
 * the view's attached disposables instead.
 */
fun View.disposeOnDetach(disposableFactory: () -> Disposable) {
  // Looked up first so the attach-state listener is in place even when the view is not attached
  // yet.
  val disposables = ensureAttachedDisposable()
  if (isAttachedToWindow) {
    val disposable = disposableFactory()
    // The view may have detached while the disposable was being created.
    if (isAttachedToWindow) {
      // A strong reference is kept here, so the view tag keeps the disposable alive until detach.
      disposables.disposable += disposable
    } else {
      // Not added to the view's disposables, so nothing else would dispose it once the view has
      // detached.
      disposable.dispose()
    }
  } else {
    disposables += disposableFactory
  }
}

/**
 * Disposes all disposables from past [View.disposeOnDetach] calls right away.
 */
fun View.disposeOnDetachNow() {
  ensureAttachedDisposable().clearAllDisposables()
}

private fun View.ensureAttachedDisposable(): AttachedDisposables {
  // One AttachedDisposables is kept per view under this tag, so repeated calls share it.
  var disposables = getTag(R.id.tag_attached_disposables) as? AttachedDisposables
  if (disposables == null) {
    disposables = AttachedDisposables()
    setTag(R.id.tag_attached_disposables, disposables)
    // Added only when the holder is first created, so each view registers the listener once.
    addOnAttachStateChangeListener(disposables)
  }
  return disposables
}

/**
 * Broadcasts soft keyboard visibility changes.
 */
fun View.onKeyboardVisibilityChanged(): Observable<Boolean> {
  return Observable.create<Boolean> { emitter ->
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      // Fires on every layout pass, so repeated equal values are possible; distinctUntilChanged
      // drops them.
      emitter.onNext(isSoftKeyboardShowing())
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    emitter.disposeOnMainThread {
      viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
  }
    .distinctUntilChanged()
}

fun ObservableEmitter<*>.disposeOnMainThread(dispose: () -> Unit) {
  // MainThreadDisposable runs onDispose on the main thread, so view listeners are only removed
  // there, even when disposal starts on another thread.
  setDisposable(object : MainThreadDisposable() {
    override fun onDispose() {
      dispose()
    }
  })
}

/**
 * Returns an [Observable] with double-tap safety.
 */
fun View.debouncedOnClicked(): Observable<Unit> = Observable.create<Unit> { emitter ->
  // setOnClickListener replaces any existing listener, so refuse to run if one is already set.
  check(!hasOnClickListeners()) { "A view can have only one click listener. Use .share() operator to multicast." }
  setOnClickListener(object : DebouncedOnClickListener() {
    public override fun doClick(view: View) {
      emitter.onNext(Unit)
    }
  })

  emitter.disposeOnMainThread {
    // Clearing the listener lets hasOnClickListeners return false again, so a later subscription
    // can pass the check.
    setOnClickListener(null)
  }
}

/**
 * Returns an [Observable] with double-tap safety on the view found by [id].
 *
 * @see [View.debouncedOnClicked]
 */
fun View.debouncedOnClicked(id: Int): Observable<Unit> = findById<View>(id).debouncedOnClicked()

/**
 * Returns an [Observable] that emits the current text on a [TextView], starting with the text
 * it has now and then each time it changes, ignoring debounced changes.
 * This is equivalent to watching [TextView.debouncedOnChanged] and mapping value to the
 * text.
 */
fun TextView.debouncedShortText() = debouncedOnChanged().startWith(Unit)
    .map { text.toString() }
    .distinctUntilChanged()

/**
 * Returns an [Observable] that emits whether the text is blank, starting with the text it has
 * now and then each time it changes, ignoring debounced changes.
 * This is equivalent to watching [TextView.debouncedOnChanged] and mapping value to whether
 * the text is blank.
 */
fun TextView.isBlank(): Observable<Boolean> = debouncedOnChanged().startWith(Unit)
    .map { Strings.isBlank(text) }
    .distinctUntilChanged()

/**
 * Returns an [Observable] that emits [kotlin.Unit] every time the text on a [TextView] is changed,
 * ignoring debounced changes.
 */
fun TextView.debouncedOnChanged(): Observable<Unit> = Observable.create { emitter ->
  val listener = object : DebouncedTextWatcher() {
    override fun doAfterTextChanged(s: Editable) {
      emitter.onNext(Unit)
    }
  }
  // Each subscription adds its own watcher and removes only that one on disposal.
  addTextChangedListener(listener)
  emitter.disposeOnMainThread {
    removeTextChangedListener(listener)
  }
}

/**
 * Returns an [Observable] that emits [kotlin.Unit] each time the editor action [imeMaskAction]
 * is performed on this [TextView], ignoring debounced actions.
 */
fun TextView.debouncedOnEditorAction(imeMaskAction: Int): Observable<Unit> = Observable.create<Unit> { emitter ->
  check(imeMaskAction < EditorInfo.IME_MASK_ACTION && imeMaskAction >= EditorInfo.IME_ACTION_UNSPECIFIED) { "Invalid IME_MASK_ACTION selected" }
  setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
    override fun doOnEditorAction(
      view: TextView,
      actionId: Int,
      keyEvent: KeyEvent?
    ): Boolean = if (actionId == imeMaskAction) {
      emitter.onNext(Unit)
      // Returning true consumes the action, so the view skips its default handling.
      true
    } else {
      // Returning false leaves other actions to the view's default handling.
      false
    }
  })
  emitter.disposeOnMainThread { setOnEditorActionListener(null) }
}

/** The helpers above in the static form: `Rx2Views.disposeOnDetach(view) { ... }`. */
object Rx2Views {
  @JvmStatic fun disposeOnDetach(view: View, disposableFactory: () -> Disposable) =
    view.disposeOnDetach(disposableFactory)

  @JvmStatic fun debouncedOnClicked(view: View): Observable<Unit> = view.debouncedOnClicked()
}
