package com.squareup.ui.mosaic.core

import android.os.Parcelable
import android.view.View
import java.util.LinkedList
import java.util.Queue

/**
 * Mutable object that binds models to [Views][View].
 */
abstract class ViewRef<M : UiModel<*>, out V : View> {
  /**
   * Returns a sequence of the child [ViewRef]s.
   */
  abstract val children: Sequence<ViewRef<*, *>>

  /**
   * Lazy because androidView is abstract and not yet available while this base class is being
   * constructed.
   */
  private val accessibilityController by lazy { AccessibilityController(androidView) }
  /**
   * Announcements wait here until the view is attached. Binding an attached view, or
   * attaching, speaks all of them.
   */
  private val accessibilityAnnouncementQueue: Queue<CharSequence> = LinkedList()

  /**
   * The [View] associated with this ref.
   */
  abstract val androidView: V

  /**
   * The [UiModel] that is bound to this [ViewRef].
   */
  var model: M? = null

  /**
   * True while a model is being bound.
   */
  var isBinding = false
    private set

  /**
   * Binds [model] to [androidView].
   */
  fun bind(
    model: M
  ) {
    isBinding = true
    doBind(this.model, model)
    // Runs before this.model is updated, so a null model there still marks the first bind.
    setupAccessibility(this.model, model)
    setupOnAttachStateChangeListener()
    // Update the model reference after the actual binding because the
    // default binding implementation uses it to do diff stuff for views.
    this.model = model
    isBinding = false
  }

  /**
   * Returns true if [newModel] can be bound to this [ViewRef]: when nothing is bound yet, or when
   * [newModel] has the same class as the bound model and [canUpdateTo] allows the update.
   */
  fun canAccept(newModel: UiModel<*>): Boolean {
    return model?.let { oldModel ->
      @Suppress("UNCHECKED_CAST")
      if (newModel::class.java == oldModel::class.java) {
        canUpdateTo(oldModel, newModel as M)
      } else {
        false
      }
    } ?: true // Return true when model is null because there isn't anything to update.
  }

  /**
   * Allows finer grain control as to whether [newModel] can be updated and previous [View]s be
   * reused, as opposed to creating a new [View]. By default, returns true.
   * This is called by [canAccept].
   */
  protected open fun canUpdateTo(
    currentModel: M,
    newModel: M
  ) = true

  /**
   * Called when [androidView] is attached to a window.
   */
  open fun onAttached(view: View) {}

  /**
   * Called when [androidView] is detached from a window.
   */
  open fun onDetached(view: View) {}

  /**
   * Applies [newModel] to [androidView]. [oldModel] is the previously bound model, or null on the
   * first bind. Called by [bind] before the accessibility and attach state handling.
   */
  abstract fun doBind(
    oldModel: M?,
    newModel: M
  )

  abstract fun saveInstanceState(): Parcelable?

  abstract fun restoreInstanceState(parcelable: Parcelable)

  /**
   * Queued rather than spoken now, because the view may not be attached yet.
   */
  protected fun announceForAccessibility(message: CharSequence) {
    accessibilityAnnouncementQueue.offer(message)
  }

  private fun setupAccessibility(
    oldModel: M?,
    newModel: M
  ) {
    val context = androidView.context
    // Every newly bound model gets this ref's controller, so it never keeps a previous ref's one.
    newModel.accessibilityControllerCarrier.value = accessibilityController

    // Re-apply the accessibility info when it changed or on the first bind.
    if (oldModel?.accessibility != newModel.accessibility || model == null) {
      // A null description clears any earlier one, so no stale text is read out.
      androidView.contentDescription = newModel.accessibility?.contentDescription?.evaluate(context)
      androidView.importantForAccessibility =
          newModel.accessibility?.importantForAccessibility?.value ?: ImportantForAccessibility.YES
          .value
    }

    // Every queued message is spoken when the view is already attached.
    if (androidView.isAttachedToWindow) {
      while (accessibilityAnnouncementQueue.isNotEmpty()) {
        accessibilityAnnouncementQueue.poll()?.let { message ->
          androidView.announceForAccessibility(message)
        }
      }
    }
  }

  private fun setupOnAttachStateChangeListener() {
    // Removing first keeps repeated binds from registering the same listener twice.
    androidView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
    androidView.addOnAttachStateChangeListener(onAttachStateChangeListener)
  }

  private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      // Speaks every queued announcement before onAttached runs.
      while (accessibilityAnnouncementQueue.isNotEmpty()) {
        accessibilityAnnouncementQueue.poll()?.let { message ->
          v.announceForAccessibility(message)
        }
      }

      onAttached(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
      onDetached(v)
    }
  }
}
