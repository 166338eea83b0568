/*
 * Declares the logged-in-scope component interface, merging every LoggedInScope contribution with
 * PaymentEngineLoggedInComponent.
 */
package com.squareup.sdk.reader.anvil

import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.reader2.payment.engine.PaymentEngineLoggedInComponent

import shadow.com.squareup.anvil.annotations.compat.MergeInterfaces

@MergeInterfaces(LoggedInScope::class)
interface ReaderSdk1AnvilLoggedInComponent : PaymentEngineLoggedInComponent
