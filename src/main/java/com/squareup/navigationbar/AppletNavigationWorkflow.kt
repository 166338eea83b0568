package com.squareup.navigationbar

import com.squareup.workflow.Workflow

/**
 * Interface defining the workflow used by the navigation bar.
 */
interface AppletNavigationWorkflow : Workflow<Unit, Nothing, Any>
