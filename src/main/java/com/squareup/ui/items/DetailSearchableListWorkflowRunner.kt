/*
 * Runs a detail searchable list as a workflow runner that emits DetailSearchableListResult.
 * DetailSearchableListScope is the tree key for it: building its Mortar scope asks the parent
 * component's factory for a runner of the configuration's data type, hands that runner the full
 * configuration, and registers the runner's services on the new scope. Only the parent key and the
 * data type name are parceled, so a restored key carries whatever
 * DetailSearchableListConfiguration.ofDataType returns for that type. Other code finds the runner
 * through getRunner, keyed by NAME.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

interface DetailSearchableListWorkflowRunner :
  PosWorkflowRunner<DetailSearchableListResult> {
  fun start()

  fun updateConfiguration(configuration: DetailSearchableListConfiguration)

  class DetailSearchableListScope(
    val parent: RegisterTreeKey,
    val configuration: DetailSearchableListConfiguration
  ) : RegisterTreeKey() {
    override fun getParentKey(): Any = parent

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val runner = Components.component(parentScope, ParentComponent::class.java)
          .detailSearchableListWorkflowRunnerFactory()
          .build(configuration.dataType)
      // The configuration is set before the scope is built and services are registered, so the
      // runner already has it when registerServices runs.
      runner.updateConfiguration(configuration)
      return super.buildScope(parentScope)
          .also(runner::registerServices)
    }

    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(parent, flags)
      // The write order must match the reads in CREATOR: the parent first, then the enum name,
      // which is read back with valueOf.
      parcel.writeString(configuration.dataType.name)
    }

    override fun getName(): String = super.getName() + "-" + configuration.dataType

    interface ParentComponent {
      fun detailSearchableListWorkflowRunnerFactory(): DetailSearchableListWorkflowRunnerFactory
    }

    companion object {
      // Reads the parent key and the data type written by doWriteToParcel.
      @JvmField
      val CREATOR: Parcelable.Creator<DetailSearchableListScope> =
        ContainerTreeKey.PathCreator.fromParcel { parcel ->
          DetailSearchableListScope(
              parcel.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!,
              DetailSearchableListConfiguration.ofDataType(
                  DetailSearchableListDataType.valueOf(parcel.readString()!!)
              )
          )
        }
    }
  }

  interface DetailSearchableListWorkflowRunnerFactory {
    fun build(dataType: DetailSearchableListDataType): DetailSearchableListWorkflowRunner
  }

  companion object {
    val NAME: String = DetailSearchableListWorkflowRunner::class.java.name

    @JvmStatic
    fun getRunner(scope: MortarScope): DetailSearchableListWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
