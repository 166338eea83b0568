package com.squareup.settings.server

/** Edits the seller's taxes and fees; their changes reach the sale as [FeesUpdate]s. */
interface FeesEditor
