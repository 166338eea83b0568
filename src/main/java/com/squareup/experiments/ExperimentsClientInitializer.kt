package com.squareup.experiments

/** Sets the experiments client up as the app starts; its members come with their callers. */
interface ExperimentsClientInitializer
