package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Vends views in the cancel verification flow.
 */
interface CancelVerificationViewFactory : PosViewBuilder
