/*
 * Workflow contract for emoney balance checks: it takes props, emits output and renders one legacy
 * screen.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface EmoneyCheckBalanceWorkflow :
    Workflow<EmoneyCheckBalanceProps, EmoneyCheckBalanceOutput, Screen<*, *>>
