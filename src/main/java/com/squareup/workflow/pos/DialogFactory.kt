package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context

import io.reactivex.Single

/**
 * A factory that creates a dialog from a context.
 */
fun interface DialogFactory {

  /**
   * The dialog is produced asynchronously through the returned Single.
   */
  fun create(context: Context): Single<out Dialog>
}
