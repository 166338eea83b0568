package com.squareup.balance.core.twofactorauth

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * [Workflow] that verifies a Two Factor code
 */
interface BalanceTwoFactorAuthWorkflow : Workflow<BalanceTwoFactorAuthInput, BalanceTwoFactorAuthResult, Screen<*, *>>
