package app.ui3

import androidx.compose.runtime.MutableState
import app.news.ui.AppUiHelpers
import app.components.GlassComponents
import app.components.StatusMessages
import app.devices.ReferralViewModel
import app.devices.SimpleUiState
import app.di.StringResources
import util.BooleanHashUtils
import com.google.crypto.tink.shaded.protobuf.AppUtils
import app.lambdas.ComposableLambdas
import app.layout.AlignmentHelper
import app.layout.SpacedArrangement
import app.layout.SpacerComposable
import app.material.AppTypography
import app.material.TextComposables
import app.material.TypographyLocal
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.EmptyModifier
import app.node.ComposeNodeProps
import app.runtime.ComposeUpdater
import app.runtime.Composer2
import app.runtime.ComposerConstants
import app.theme.AppColors
import app.theme.AppPadding
import app.util.StringExt

/**
 * kind 0 draws the three password fields and submit. Any other kind draws the scrolling body that
 * nests a kind-0 instance.
 */
class PasswordChangeContent(
    val currentPassword: MutableState<String>,
    val viewModel: ReferralViewModel,
    val newPassword: MutableState<String>,
    val confirmPassword: MutableState<String>,
    val uiState: MutableState<SimpleUiState>,
    val kind: Int,
) : Function3<Any, Composer2, Int, Unit> {

    override fun invoke(p1: Any, composer2: Composer2, i: Int) {
        when (kind) {
            0 -> {
                // boxModifier is just composer2 under another name. Every call below goes to the
                // same composer.
                val boxModifier = composer2
                if ((i and 0x11) == 16 && boxModifier.skipping) {
                    boxModifier.skipToGroupEnd()
                } else {
                    val currentText = currentPassword.value
                    boxModifier.startReplaceGroup(-568123047)
                    // `or` does not short-circuit, so both checks always run.
                    val onCurrentChange = boxModifier.changed(currentPassword) or boxModifier.changedInstance(viewModel)
                    var lambda = boxModifier.rememberedValue()
                    val emptyEntry = ComposerConstants.EMPTY
                    // The handler is rebuilt on first composition or when the state holder or view
                    // model changes. Otherwise the stored one is reused.
                    if (onCurrentChange || lambda === emptyEntry) {
                        // Tags 2, 3 and 4 mark current, new and confirm. Each field keeps its own
                        // handler.
                        lambda = InputChangeHandler(viewModel, currentPassword, 2)
                        boxModifier.updateRememberedValue(lambda)
                    }
                    boxModifier.end(false)
                    AppUiHelpers.inputField(
                        currentText, lambda as (String) -> Unit,
                        StringExt.stringResource(StringResources.password_current, boxModifier),
                        AppUtils.passwordKeyboard(), null, null, null, true, boxModifier, 12582912, 112
                    )
                    val modifier = EmptyModifier.INSTANCE
                    val spacing = 12f
                    SpacerComposable.spacer(boxModifier, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    val newText = newPassword.value
                    boxModifier.startReplaceGroup(-568110888)
                    val onNewChange = boxModifier.changed(newPassword) or boxModifier.changedInstance(viewModel)
                    var lambda3 = boxModifier.rememberedValue()
                    if (onNewChange || lambda3 === emptyEntry) {
                        lambda3 = InputChangeHandler(viewModel, newPassword, 3)
                        boxModifier.updateRememberedValue(lambda3)
                    }
                    boxModifier.end(false)
                    AppUiHelpers.inputField(
                        newText, lambda3 as (String) -> Unit,
                        StringExt.stringResource(StringResources.password_new, boxModifier),
                        AppUtils.passwordKeyboard(), null, null, null, true, boxModifier, 12582912, 112
                    )
                    SpacerComposable.spacer(boxModifier, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    val confirmText = confirmPassword.value
                    boxModifier.startReplaceGroup(-568098855)
                    val onConfirmChange = boxModifier.changed(confirmPassword) or boxModifier.changedInstance(viewModel)
                    var lambda5 = boxModifier.rememberedValue()
                    if (onConfirmChange || lambda5 === emptyEntry) {
                        lambda5 = InputChangeHandler(viewModel, confirmPassword, 4)
                        boxModifier.updateRememberedValue(lambda5)
                    }
                    boxModifier.end(false)
                    AppUiHelpers.inputField(
                        confirmText, lambda5 as (String) -> Unit,
                        StringExt.stringResource(StringResources.password_confirm, boxModifier),
                        AppUtils.passwordKeyboard(), null, null, null, true, boxModifier, 12582912, 112
                    )
                    val errorText = uiState.value.error
                    // The group opens even with no error, so the structure does not shift when the
                    // message appears.
                    boxModifier.startReplaceGroup(-568090620)
                    if (errorText != null) {
                        SpacerComposable.spacer(boxModifier, androidx.compose.foundation.layout.c_2.c(modifier, 10f))
                        StatusMessages.error(
                            errorText, androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), null, boxModifier, 48, 4
                        )
                    }
                    boxModifier.end(false)
                    val successText = uiState.value.message
                    boxModifier.startReplaceGroup(-568084623)
                    if (successText != null) {
                        SpacerComposable.spacer(boxModifier, androidx.compose.foundation.layout.c_2.c(modifier, 10f))
                        TextComposables.text(
                            successText, null, AppColors.success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (boxModifier.consume(TypographyLocal.local) as AppTypography).bodySmall, boxModifier, 384, 0, 65530
                        )
                    }
                    boxModifier.end(false)
                    SpacerComposable.spacer(boxModifier, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    val submitLabel = StringExt.stringResource(StringResources.password_change_submit, boxModifier)
                    boxModifier.startReplaceGroup(-568073156)
                    // Rebuilt when any of the three state holders or the view model changes. The
                    // action reads all three at submit time.
                    val onConfirmChangeAgain = boxModifier.changedInstance(viewModel) or boxModifier.changed(currentPassword) or
                        boxModifier.changed(newPassword) or boxModifier.changed(confirmPassword)
                    var lambda6 = boxModifier.rememberedValue()
                    if (onConfirmChangeAgain || lambda6 === emptyEntry) {
                        // The action reads the field values only when invoked, not when it is
                        // built.
                        lambda6 = PasswordChangeAction(viewModel, currentPassword, newPassword, confirmPassword)
                        boxModifier.updateRememberedValue(lambda6)
                    }
                    boxModifier.end(false)
                    // !isLoading and isLoading are passed together and are always opposite.
                    com.google.crypto.tink.shaded.protobuf.s0_2.k(
                        submitLabel, lambda6 as () -> Unit, null,
                        !uiState.value.isLoading, uiState.value.isLoading, boxModifier, 0, 4
                    )
                }
            }
            else -> {
                // boxMeasurePolicy is just composer2 under another name.
                val boxMeasurePolicy = composer2
                if ((i and 0x11) == 16 && boxMeasurePolicy.skipping) {
                    boxMeasurePolicy.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.h(
                        AppUiHelpers.verticalScroll(
                            androidx.compose.foundation.layout.c_2.c, AppUiHelpers.rememberScrollState(boxMeasurePolicy)
                        ),
                        AppPadding.screen
                    )
                    val columnMeasurePolicy =
                        AlignmentHelper.columnMeasurePolicy(SpacedArrangement(16f), Alignments.columnHorizontal, boxMeasurePolicy, 6)
                    val compositeKeyHash = boxMeasurePolicy.compoundKeyHash
                    val localMap = boxMeasurePolicy.currentCompositionLocalMap()
                    val boxScope = ComposedModifier.materialize(boxMeasurePolicy, modifier)
                    val factory = ComposeNodeProps.nodeFactory
                    // Emits the column node that holds the glass card
                    boxMeasurePolicy.startReusableNode()
                    if (boxMeasurePolicy.inserting) {
                        boxMeasurePolicy.createNode(factory)
                    } else {
                        boxMeasurePolicy.useNode()
                    }
                    ComposeUpdater.set(ComposeNodeProps.setMeasurePolicy, boxMeasurePolicy, columnMeasurePolicy)
                    ComposeUpdater.set(ComposeNodeProps.setLocalMap, boxMeasurePolicy, localMap)
                    val setCompositeKeyHash = ComposeNodeProps.setCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs.
                    if (boxMeasurePolicy.inserting || boxMeasurePolicy.rememberedValue() != compositeKeyHash) {
                        BooleanHashUtils.updateCompositeKeyHash(compositeKeyHash, boxMeasurePolicy, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.set(ComposeNodeProps.setModifier, boxMeasurePolicy, boxScope)
                    // The nested instance shares the same MutableState objects, so card edits
                    // reach this screen's state.
                    GlassComponents.glassCard(
                        null, 0.0f, 0.0f,
                        ComposableLambdas.composableLambda(
                            619081654,
                            PasswordChangeContent(currentPassword, viewModel, newPassword, confirmPassword, uiState, 0),
                            boxMeasurePolicy
                        ),
                        boxMeasurePolicy, 3072, 7
                    )
                    boxMeasurePolicy.end(true)
                }
            }
        }
    }
}
