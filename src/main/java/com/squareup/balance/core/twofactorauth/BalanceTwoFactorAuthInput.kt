package com.squareup.balance.core.twofactorauth

import com.squareup.protos.multipass.common.TwoFactorDetails

/** The seller's two-factor method, through which the code to verify is sent. */
data class BalanceTwoFactorAuthInput(val twoFactorDetails: TwoFactorDetails)
