package com.squareup.onlinestore.checkoutflow

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The tender option of an online checkout shown to the buyer as a QR code, kept apart so the tender lists can ask for its key. */
interface OnlineCheckoutQrCodeTenderOptionFactory : TenderOptionFactory
