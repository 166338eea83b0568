package com.squareup.securetouch.accessibility

import com.squareup.container.PosLayering
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The accessible PIN entry, with its tutorial first when asked. */
internal interface SecureTouchAccessibilityWorkflow :
  Workflow<SecureTouchAccessibilityInput, SecureTouchResult, Map<PosLayering, Screen<*, *>>>
