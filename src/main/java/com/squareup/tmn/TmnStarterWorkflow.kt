/*
 * Declares the workflow type that starts TMN flows, with no rendering.
 */
package com.squareup.tmn

import com.squareup.workflow.Workflow

interface TmnStarterWorkflow : Workflow<TmnInput, TmnOutput, Unit>
