package com.squareup.experiments

/** An event that an experiment's results are measured by. */
interface ExperimentEvent
