/*
 * A layer rendering whose only data is the Operation passed in.
 */
package com.squareup.ui.login

import com.squareup.workflow.pos.legacy.LayerRendering

data class LoginGlassSpinnerScreen(val operation: Operation) : LayerRendering
