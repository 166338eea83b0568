package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.workflow1.Workflow

/**
 * The screen shown when the employee lacks the permission a screen needs: its rendering, or null
 * when it shows nothing.
 */
interface PermissionScreenWorkflow : Workflow<Unit, Nothing, Any?>
