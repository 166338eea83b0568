package com.squareup.tmn

import com.squareup.workflow.Workflow

/** Runs one TMN transaction between the reader and the FeliCa server; renders nothing. */
interface TmnTransactionWorkflow : Workflow<TmnTransactionInput, TmnTransactionOutput, Unit>
