package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.workflow1.StatelessWorkflow

/** For builds without employee permissions: it never shows a screen. */
object NoopPermissionScreenWorkflow : StatelessWorkflow<Unit, Nothing, Any?>(),
  PermissionScreenWorkflow {
  override fun render(renderProps: Unit, context: RenderContext): Any? = null
}
