package com.squareup.externalpayments.paywithsquarecash

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The Cash App tender option, kept apart so the tender lists can ask for its key. */
interface CashAppTenderOptionFactory : TenderOptionFactory
