package com.squareup.debitcard

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views for the verify card change screens.
 */
interface VerifyCardChangeViewFactory : PosViewBuilder
