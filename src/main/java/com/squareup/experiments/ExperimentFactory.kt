package com.squareup.experiments

/** Makes the experiment [E] that the client hands out; its members come with their callers. */
interface ExperimentFactory<E : Any>
