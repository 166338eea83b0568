/*
 * Builds a glass spinner dialog only after the first screen from the given stream has been held
 * for 500 ms on the main scheduler. Factory injects that scheduler, so callers pass only the
 * stream. If the stream completes without any screen, firstOrError makes the Single fail, and no
 * dialog is built.
 */
package com.squareup.messages.dashboardlauncher

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.thread.Main
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SpinnerDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  @Main private val mainScheduler: Scheduler
) : DialogFactory {

  class Factory @Inject constructor(@Main private val mainScheduler: Scheduler) {
    fun create(screens: Observable<Screen<*, *>>): SpinnerDialogFactory =
      SpinnerDialogFactory(screens, mainScheduler)
  }

  /**
   * The DialogBinding is delegated to bindDialog, keyed on SpinnerDialogScreen, with
   * Factory.create building the dialog factory from the screens stream.
   */
  class Binding(spinnerDialogFactoryFactory: Factory) :
    AbstractPosViewBuilder.DialogBinding<SpinnerDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
        SpinnerDialogScreen::class,
        spinnerDialogFactoryFactory::create
    )

  // Shows the spinner only once a screen has been around for the debounce delay.
  override fun create(context: Context): Single<out Dialog> =
    screens
        .delay(500L, TimeUnit.MILLISECONDS, mainScheduler)
        .firstOrError()
        .map { GlassSpinner.createGlassSpinnerDialog(context) }
}
