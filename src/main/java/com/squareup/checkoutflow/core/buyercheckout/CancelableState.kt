package com.squareup.checkoutflow.core.buyercheckout

import android.os.Parcelable

/**
 * A buyer checkout state the buyer may cancel from; canceling returns to it when permission is
 * refused.
 */
interface CancelableState : Parcelable
