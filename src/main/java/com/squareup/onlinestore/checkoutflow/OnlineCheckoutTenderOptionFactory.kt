package com.squareup.onlinestore.checkoutflow

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The online checkout (pay link) tender option, kept apart so the tender lists can ask for its key. */
interface OnlineCheckoutTenderOptionFactory : TenderOptionFactory
