/*
 * Declares an interface that extends PosViewBuilder and adds no members of its own.
 */
package com.squareup.reviewprompt

import com.squareup.workflow.pos.PosViewBuilder

interface ReviewPromptWorkflowViewFactory : PosViewBuilder
