/*
 * Release dialog initializer, bound into AppScope by the Anvil annotation, that sets a view on the
 * dialog and passes layout params only when they are non-null.
 */
package com.squareup.development.drawer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.squareup.dagger.AppScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class ReleaseDialogContentViewInitializer @Inject constructor() : DialogContentViewInitializer {
  override fun setDialogContentView(
    dialog: Dialog,
    view: View,
    layoutParams: ViewGroup.LayoutParams?
  ) {
    // Null params take the one-argument overload.
    if (layoutParams != null) {
      dialog.setContentView(
          view,
          layoutParams
      )
    } else {
      dialog.setContentView(view)
    }
  }
}
