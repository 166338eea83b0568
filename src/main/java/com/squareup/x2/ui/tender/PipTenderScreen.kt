package com.squareup.x2.ui.tender

import com.squareup.ui.main.RegisterTreeKey

/** A tender screen the seller sees small (picture in picture) while the buyer display runs the payment. */
abstract class PipTenderScreen : RegisterTreeKey()
