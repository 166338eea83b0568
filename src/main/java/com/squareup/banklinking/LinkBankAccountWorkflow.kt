/*
 * Declares the link bank account workflow, which takes LinkBankAccountProps, emits only Unit and
 * renders layered screens.
 */
package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface LinkBankAccountWorkflow : Workflow<
    LinkBankAccountProps,
    Unit,
    Map<PosLayering, Screen<*, *>>
    >
