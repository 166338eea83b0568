package com.squareup.experiments

/** Whether the user lets experiments run; its members come with their callers. */
interface ExperimentsConsent
