package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The e-money tender option, kept apart so the tender lists can ask for its key. */
interface EmoneyTenderOptionFactory : TenderOptionFactory
