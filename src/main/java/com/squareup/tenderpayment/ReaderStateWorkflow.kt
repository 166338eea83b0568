/*
 * Declares a workflow taking no props, never emitting output, rendering reader state.
 */
package com.squareup.tenderpayment

import com.squareup.workflow.Workflow

interface ReaderStateWorkflow : Workflow<Unit, Nothing, RealReaderStateWorkflow.ReaderState>
