package com.squareup.address.workflow

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the [AddressWorkflow]'s screens. */
interface AddressViewBuilder : PosViewBuilder
