package com.squareup.cdx.printerstations.configuration

import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobTypeViewModel

/** The job type whose settings are shown, for the printer station being configured. */
data class ConfigurePrintJobWorkflowProps(
  val jobType: PrinterStationJobTypeViewModel<out PrinterStationJobType>,
  val configuration: PrinterStationConfiguration
)
