package com.squareup.egiftcard.activation

import android.os.Parcelable

/** Where the buyer is in activating an eGift card on the buyer display; its events move it on. */
sealed class ActivateEGiftCardState : Parcelable
