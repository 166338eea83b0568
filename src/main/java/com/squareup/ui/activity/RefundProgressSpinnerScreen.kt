package com.squareup.ui.activity

import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.sdk.reader.api.R

/**
 * A spinner while the refund's bill loads or the refund is sent. [hasSwipedCard] is true when the
 * refund was opened by swiping the card that paid.
 */
@CardScreen
class RefundProgressSpinnerScreen @JvmOverloads constructor(
  issueRefundScope: IssueRefundScope,
  @JvmField val hasSwipedCard: Boolean = false
) : InIssueRefundScope(issueRefundScope), LayoutScreen {
  override fun screenLayout(): Int = R.layout.activity_applet_refund_progress_view
}
