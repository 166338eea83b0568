package com.squareup.merchantimages

import android.widget.ImageView
import shadow.com.squareup.picasso.RequestCreator

/** Loads the merchant's image into the buyer screens. */
interface MerchantImagePicasso {
  /** The request for [image] drawn as [configuration]; null when there is no image. */
  fun load(image: WorkflowMerchantImage?, configuration: MerchantImageConfiguration): RequestCreator?

  /** Drops a pending load into [view]. */
  fun cancelRequest(view: ImageView)
}
