/*
 * Runs RealChooseGroupsWorkflow with renderWorkflowIn inside runBlocking. Its inputs are stub
 * features that are all off, a group editor that renders nothing, and the no-permission workflow.
 * The props hold three groups and the set of tokens already chosen. The test reads the
 * ChooseGroupsRendering from the CARD_OVER_SHEET layer, toggles rows through their callbacks, then
 * presses back and collects the outputs. Each step polls with yield under a five-second timeout
 * before asserting. Cancelling job at the end stops the workflow runtime's coroutines.
 */
package com.squareup.crm.groups.choose

import com.squareup.container.PosLayering
import com.squareup.crm.groups.edit.EditGroupOutput
import com.squareup.crm.groups.edit.EditGroupProps
import com.squareup.crm.groups.edit.EditGroupWorkflow
import com.squareup.permissionworkflow.NoPermissionWorkflowModule
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealChooseGroupsWorkflowTest {
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature): Observable<Boolean> = Observable.just(false)
    override fun getIndexedFeatures(): Set<Features.Feature> = emptySet()
  }

  private val noEditor = object :
    StatelessWorkflow<EditGroupProps, EditGroupOutput, Map<PosLayering, Screen<*, *>>>(),
    EditGroupWorkflow {
    // Renders no layers, so choosing groups is tested without the edit flow adding screens.
    override fun render(renderProps: EditGroupProps, context: RenderContext) =
      emptyMap<PosLayering, Screen<*, *>>()
  }

  @Test fun offersTheManualGroupsByNameAndHandsBackTheSelectionOnBack() = runBlocking {
    val vip = Group(group_token = "vip", display_name = "VIP", group_type = GroupType.MANUAL_GROUP)
    val regulars =
      Group(group_token = "reg", display_name = "Regulars", group_type = GroupType.MANUAL_GROUP)
    val audience =
      Group(group_token = "all", display_name = "All", group_type = GroupType.AUDIENCE_GROUP)
    val job = Job()
    val outputs = mutableListOf<ChooseGroupsOutput>()
    val renderings = renderWorkflowIn(
        RealChooseGroupsWorkflow(
            noEditor, NoPermissionWorkflowModule.provideNoPermissionWorkflow1(), noFeatures
        ),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(ChooseGroupsProps(listOf(vip, audience, regulars), setOf("reg")))
    ) { outputs += it }
    // Reads the latest rendering on each call, so it sees updates made after the toggles.
    fun list() = renderings.value.rendering.getValue(PosLayering.CARD_OVER_SHEET)
        .unwrapLayerRendering as ChooseGroupsRendering

    // Only the two MANUAL_GROUP groups appear, sorted by display name. The audience group is left
    // out, and only "reg" starts checked.
    val rows = list().groups
    assertEquals(listOf("Regulars", "VIP"), rows.map { (it.title as FixedText).value })
    assertEquals(listOf(true, false), rows.map { it.isChecked })

    // Checks VIP and unchecks Regulars; the loop below waits until the rendering shows [false,
    // true].
    rows[1].onCheckedChange(true)
    rows[0].onCheckedChange(false)
    withTimeout(5_000) { while (list().groups.map { it.isChecked } != listOf(false, true)) yield() }
    list().onBackPressed()
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }

    // The output carries the chosen Group objects themselves, here only VIP.
    assertEquals(listOf(ChooseGroupsOutput.GroupsChosen(listOf(vip))), outputs)
    job.cancel()
  }
}
