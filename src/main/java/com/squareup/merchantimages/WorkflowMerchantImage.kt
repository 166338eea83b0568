package com.squareup.merchantimages

/**
 * @param uri the url of the merchant image that will be displayed.
 */
data class WorkflowMerchantImage(@JvmField internal val uri: String?) {
  /**
   * True whenever a URI is set; its content is not checked.
   */
  val isValidImage = uri != null
}
