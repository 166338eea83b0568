package com.squareup.securetouch

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Marker interface for injection
 */
interface SecureTouchWorkflow :
      Workflow<SecureTouchProps, SecureTouchResult, Map<PosLayering, Screen<*, *>>>
