package com.squareup.ms

import java.util.concurrent.ExecutorService

/** The one thread the attestation module's work runs on. */
class MinesweeperExecutorService(
  executorService: ExecutorService
) : ExecutorService by executorService
