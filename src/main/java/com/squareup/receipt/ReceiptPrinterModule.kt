package com.squareup.receipt

import dagger.Module

/**
 * The receipt printing of the logged-in graph; its pieces ([RealReceiptSender],
 * [ReceiptValidator], [ReceiptAnalytics]) are made by their own constructors.
 */
@Module
abstract class ReceiptPrinterModule
