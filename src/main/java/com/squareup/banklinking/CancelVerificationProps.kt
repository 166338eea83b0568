package com.squareup.banklinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The bank account whose pending verification may be canceled. */
@Parcelize
data class CancelVerificationProps(val bankAccountToken: String) : Parcelable
