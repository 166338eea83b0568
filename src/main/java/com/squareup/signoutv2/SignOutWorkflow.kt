/*
 * Types a workflow with no props and Unit output that renders alerts.
 */
package com.squareup.signoutv2

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.modal.AlertScreen

interface SignOutWorkflow : Workflow<Unit, Unit, AlertScreen>
