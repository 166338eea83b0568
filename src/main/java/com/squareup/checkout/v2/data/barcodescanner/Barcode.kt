package com.squareup.checkout.v2.data.barcodescanner

/** A scanned barcode's text. */
data class Barcode(val value: String)
