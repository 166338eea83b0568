package com.squareup.server.papersignature

/** Retrofit service for paper signature batches; the logged-in graph provides it, no caller calls it yet. */
interface PaperSignatureBatchService
