package com.squareup.applet

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import io.reactivex.Observable
import shadow.flow.path.Path

abstract class Applet {

  open val isNotificationCenterApplet: Boolean = false

  abstract fun getText(resources: Resources): String

  /** Used for analytics logging. */
  abstract val analyticsName: String?

  /**
   * ID distinguishing this applet from other [Applet]s.
   *
   * `null` by default.
   */
  open val appletId: Int?
    get() = null

  open fun getEntryPoint(origin: ContainerTreeKey, target: ContainerTreeKey): AppletEntryPoint? {
    return null
  }

  protected fun Observable<Int>.toBadge(): Observable<Badge> {
    return map { Badge.toBadge(it) }
  }

  open fun badge(): Observable<Badge> {
    return Observable.just<Badge>(Badge.Hidden)
  }

  /**
   * Defaults to visible.
   */
  open fun visibility(): Observable<Boolean> {
    return Observable.just(true)
  }

  /**
   * A PublishRelay keeps nothing, so subscribers see only selections made after they subscribe.
   */
  private val onSelected = PublishRelay.create<Unit>()

  fun onSelected(): Observable<Unit> = onSelected

  /** Must be called on the main thread; notifies [onSelected] subscribers. */
  open fun select() {
    // Throws off the main thread before anything is emitted.
    AndroidMainThreadEnforcer.checkMainThread()
    onSelected.accept(Unit)
  }

  abstract fun activate()

  /** Pushes this applet's activation screen. */
  abstract fun pushActivationScreen()

  /** The value an intent names this applet's screen by, for applets an intent can open. */
  open fun getIntentScreenExtra(): String? = null

  /**
   * Defaults to unsupported.
   */
  open val initialDetailScreen: Path
    get() {
      // Any subclass that does not override this throws on access.
      throw UnsupportedOperationException("Subclass responsibility")
    }

  /**
   * Indicator shown next to an applet.
   */
  sealed class Badge {
    object Hidden : Badge()
    data class Visible(val count: Int, val text: CharSequence, val priority: Priority) :
      Badge() {
      init {
        require(count >= 0) { "Negative counts are not allowed." }
      }
    }

    enum class Priority {
      NORMAL, HIGH, FATAL
    }

    companion object {
      @JvmOverloads
      @JvmStatic
      fun toBadge(
        count: Int,
        priority: Priority = Priority.NORMAL
      ): Badge {
        // Zero hides the badge; otherwise the text is the count, e.g. 3 shows "3". A negative
        // count throws in Visible's init.
        return if (count == 0) Hidden else Visible(count, count.toString(), priority)
      }
    }
  }
}
