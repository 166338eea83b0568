package com.squareup.x2.ui.crm

import com.squareup.ui.main.InMainActivityScope

/** The customer screens shown picture-in-picture beside the buyer display's. */
abstract class InPipCrmScope : InMainActivityScope()
