package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.PosViewBuilder

/** The view bindings of the pairing screens and dialogs. */
interface PairingViewFactory : PosViewBuilder
