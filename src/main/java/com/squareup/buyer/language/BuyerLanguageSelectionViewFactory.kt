package com.squareup.buyer.language

import com.squareup.workflow.pos.PosViewBuilder

/** The [PosViewBuilder] for the buyer language selection screen. */
interface BuyerLanguageSelectionViewFactory : PosViewBuilder
