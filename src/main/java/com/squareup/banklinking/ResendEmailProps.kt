/*
 * Input for the resend-email workflow: a bank account token, made Parcelable by Parcelize.
 */
package com.squareup.banklinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendEmailProps(val bankAccountToken: String) : Parcelable
