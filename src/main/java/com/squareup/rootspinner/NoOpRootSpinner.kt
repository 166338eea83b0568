/*
 * Binds RootSpinner at app scope to an implementation whose setup, show and hide all return Unit
 * at once and never touch the given view.
 */
package com.squareup.rootspinner

import android.view.View
import com.squareup.dagger.AppScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * [RootSpinner] implementation that does nothing.
 */
@ContributesBinding(AppScope::class)
class NoOpRootSpinner @Inject constructor() : RootSpinner {
  override fun setup(rootView: View) = Unit
  override fun show() = Unit
  override fun hide() = Unit
}
