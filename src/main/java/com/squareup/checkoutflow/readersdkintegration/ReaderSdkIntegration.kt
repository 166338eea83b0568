package com.squareup.checkoutflow.readersdkintegration

import com.squareup.workflow1.Workflow

/**
 * Runs a Reader SDK payment (or the completion of an order's payments) inside the checkout flow,
 * rendering it as [ReaderScreen]s.
 */
internal interface ReaderSdkIntegration : Workflow<ReaderSdkInput, ReaderSdkOutput, ReaderScreen>
