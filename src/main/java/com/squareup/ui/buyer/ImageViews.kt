package com.squareup.ui.buyer

import android.view.View
import android.widget.ImageView
import com.squareup.util.Views
import shadow.com.squareup.picasso.Callback
import shadow.com.squareup.picasso.RequestCreator

/**
 * Displays an image once the view is measured. If [requestCreator] is null this method is a no-op.
 * [onSuccess] will be triggered only on success.
 */
fun ImageView.loadAfterMeasure(
  requestCreator: RequestCreator?,
  onSuccess: () -> Unit
) {
  if (requestCreator == null) {
    return
  }
  // Made visible first, because layout skips a GONE view and it would not be measured.
  visibility = View.VISIBLE
  Views.waitForMeasure(this) { _, _, _ ->
    requestCreator.into(this, object : Callback {
      override fun onSuccess() {
        onSuccess.invoke()
      }

      // Load failures are ignored: onSuccess is not called and the view stays visible.
      override fun onError() {
      }
    })
  }
}
