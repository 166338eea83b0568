package com.squareup.x2.ui.tender

import com.squareup.ui.main.RegisterTreeKey

/** A tender screen of the seller's side of a Square device, shown beside the buyer's. */
abstract class PipTenderScreen : RegisterTreeKey()
