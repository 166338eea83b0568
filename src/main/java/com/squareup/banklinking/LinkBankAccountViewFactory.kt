package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Vends views in the link bank account flow.
 */
interface LinkBankAccountViewFactory : PosViewBuilder
