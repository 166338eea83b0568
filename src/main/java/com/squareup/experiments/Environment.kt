package com.squareup.experiments

/** The experiments server environment the client talks to; its members come with their callers. */
interface Environment
