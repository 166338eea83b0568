package com.squareup.experiments

/** Tells the experiments client which [CustomerType]s can be assigned now; its members come with their callers. */
interface CustomerTypeStatusNotifier
