package com.squareup.checkoutflow.core.networkprocessing

import android.os.Parcelable

/**
 * What a successful network call of the payment flow answered with.
 */
interface NetworkingSuccessfulResponse : Parcelable
