/*
 * Component interface exposing the coroutine glue, the workflow tracing and the logged-in
 * subcomponent, along with whatever RegisterExceptionHandler.Component declares.
 */
package com.squareup

import com.squareup.container.WorkflowTracing
import com.squareup.log.RegisterExceptionHandler
import shadow.com.squareup.mortar.MortarCoroutineGlue

interface RegisterAppDelegateAppComponent : RegisterExceptionHandler.Component {


  fun mortarCoroutineGlue(): MortarCoroutineGlue
  fun workflowTracing(): WorkflowTracing

  fun loggedInComponent(): RegisterAppDelegateLoggedInComponent

}
