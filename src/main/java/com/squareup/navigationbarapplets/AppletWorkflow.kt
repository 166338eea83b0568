/*
 * Applet workflows take AppletProps, emit AppletOutput and render screens of any type.
 */
package com.squareup.navigationbarapplets

import com.squareup.workflow.Workflow

public interface AppletWorkflow : Workflow<AppletProps, AppletOutput, Any>
