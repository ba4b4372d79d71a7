/*
 * Builds the change-password screen from one class in which kind picks the part that is drawn. Any
 * kind other than 0 lays out a scrollable column that holds only a Cards.GlassCard. That card's
 * content is a new PasswordChangeContent with kind 0, which draws the form. The form has three
 * input fields for currentPassword, newPassword and confirmPassword, each given a remembered
 * InputChangeHandler, then optional error and success texts from uiState and a submit button. The
 * button's callback is a remembered PasswordChangeAction, which does all the validation and starts
 * the change, so this class only reads state and draws it.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.devices.ReferralViewModel
import app.devices.SimpleUiState
import app.di.StringResources
import com.google.crypto.tink.shaded.protobuf.s0_2
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.Widgets
import composition.KeyHashes
import layout.Columns
import layout.Spacers
import material.TextStyleLocals
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import ui.theme.ComponentSizes

class PasswordChangeContent(
    val currentPassword: MutableState<String>,
    val viewModel: ReferralViewModel,
    val newPassword: MutableState<String>,
    val confirmPassword: MutableState<String>,
    val uiState: State<SimpleUiState>,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, composer2: Composer, i: Int) {
        when (kind) {
            0 -> {
                // boxModifier is the composer passed in, and every composition call in this branch
                // goes through it.
                val boxModifier = composer2
                // When the change flags in i show no relevant change and the composer can skip,
                // the whole form from the last pass is kept.
                if ((i and 0x11) == 16 && boxModifier.skipping) {
                    boxModifier.skipToGroupEnd()
                } else {
                    val currentText = currentPassword.value
                    boxModifier.startReplaceGroup(-568123047)
                    // Using or instead of || runs both checks on every pass so each records its
                    // argument. The handler is rebuilt only when the currentPassword state object
                    // or the viewModel instance changed, or when the slot is still Composer.Empty.
                    val onCurrentChange = boxModifier.changed(currentPassword) or boxModifier.changedInstance(viewModel)
                    var lambda = boxModifier.rememberedValue()
                    val emptyEntry = Composer.Empty
                    if (onCurrentChange || lambda === emptyEntry) {
                        // Selectors 2, 3 and 4 go to the current, new and confirm handlers, apart
                        // from the 0 and 1 used in EmailChangeContent.
                        lambda = InputChangeHandler(viewModel, currentPassword, 2)
                        boxModifier.updateRememberedValue(lambda)
                    }
                    boxModifier.endReplaceGroup()
                    // All three fields pass the same true flag and KeyboardType.Password, while
                    // the first field has no ImeAction, unlike the e-mail field in
                    // EmailChangeContent.
                    Widgets.inputField(
                        currentText, lambda as (String) -> Unit,
                        t4.d_2.D(StringResources.password_current, boxModifier),
                        KeyboardOptions(keyboardType = KeyboardType.Password), null, null, null, true, boxModifier, 12582912, 112
                    )
                    val modifier = Modifier
                    val spacing = 12f
                    Spacers.spacer(boxModifier, c_2.c(modifier, spacing))
                    val newText = newPassword.value
                    boxModifier.startReplaceGroup(-568110888)
                    // Same caching rule as the first field. Each handler has its own replace
                    // group, so the three remembered slots never mix.
                    val onNewChange = boxModifier.changed(newPassword) or boxModifier.changedInstance(viewModel)
                    var lambda3 = boxModifier.rememberedValue()
                    if (onNewChange || lambda3 === emptyEntry) {
                        lambda3 = InputChangeHandler(viewModel, newPassword, 3)
                        boxModifier.updateRememberedValue(lambda3)
                    }
                    boxModifier.endReplaceGroup()
                    Widgets.inputField(
                        newText, lambda3 as (String) -> Unit,
                        t4.d_2.D(StringResources.password_new, boxModifier),
                        KeyboardOptions(keyboardType = KeyboardType.Password), null, null, null, true, boxModifier, 12582912, 112
                    )
                    Spacers.spacer(boxModifier, c_2.c(modifier, spacing))
                    val confirmText = confirmPassword.value
                    boxModifier.startReplaceGroup(-568098855)
                    val onConfirmChange = boxModifier.changed(confirmPassword) or boxModifier.changedInstance(viewModel)
                    var lambda5 = boxModifier.rememberedValue()
                    if (onConfirmChange || lambda5 === emptyEntry) {
                        lambda5 = InputChangeHandler(viewModel, confirmPassword, 4)
                        boxModifier.updateRememberedValue(lambda5)
                    }
                    boxModifier.endReplaceGroup()
                    Widgets.inputField(
                        confirmText, lambda5 as (String) -> Unit,
                        t4.d_2.D(StringResources.password_confirm, boxModifier),
                        KeyboardOptions(keyboardType = KeyboardType.Password), null, null, null, true, boxModifier, 12582912, 112
                    )
                    // Reading uiState.value in composition subscribes the form to it, so a new
                    // SimpleUiState written after validation or by the coroutine redraws the
                    // messages and the button.
                    val errorText = uiState.value.error
                    // Each optional message has its own replace group, so showing or hiding it
                    // does not move the slots of the later content. Error and success can appear
                    // together.
                    boxModifier.startReplaceGroup(-568090620)
                    if (errorText != null) {
                        Spacers.spacer(boxModifier, c_2.c(modifier, 10f))
                        Messages.errorText(
                            errorText, c_2.b(modifier, 1.0f), null, boxModifier, 48, 4
                        )
                    }
                    boxModifier.endReplaceGroup()
                    val successText = uiState.value.success
                    boxModifier.startReplaceGroup(-568084623)
                    if (successText != null) {
                        Spacers.spacer(boxModifier, c_2.c(modifier, 10f))
                        J.Z1.b(
                            successText, null, AppTheme.colorSuccess, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (boxModifier.consume(TextStyleLocals.current) as Typography).bodySmall, boxModifier, 384, 0, 65530
                        )
                    }
                    boxModifier.endReplaceGroup()
                    Spacers.spacer(boxModifier, c_2.c(modifier, 16f))
                    val submitLabel = t4.d_2.D(StringResources.password_change_submit, boxModifier)
                    boxModifier.startReplaceGroup(-568073156)
                    // PasswordChangeAction holds viewModel and all three state objects, so all
                    // four are checked. If any one of them is replaced, a new action is built that
                    // refers to the new object.
                    val onConfirmChangeAgain = boxModifier.changedInstance(viewModel) or boxModifier.changed(currentPassword) or
                        boxModifier.changed(newPassword) or boxModifier.changed(confirmPassword)
                    var lambda6 = boxModifier.rememberedValue()
                    if (onConfirmChangeAgain || lambda6 === emptyEntry) {
                        // The action reads the three values only when it runs, so it always sees
                        // the latest text held by these state objects, not the text at composition
                        // time.
                        lambda6 = PasswordChangeAction(viewModel, currentPassword, newPassword, confirmPassword)
                        boxModifier.updateRememberedValue(lambda6)
                    }
                    boxModifier.endReplaceGroup()
                    // The enabled flag is !loading and the loading flag is loading, so while
                    // uiState reports loading the first is false and the second true.
                    s0_2.PrimaryButton(
                        submitLabel, lambda6 as () -> Unit, null,
                        !uiState.value.loading, uiState.value.loading, boxModifier, 0, 4
                    )
                }
            }
            else -> {
                val boxMeasurePolicy = composer2
                // Skipping here keeps the column and card from the previous pass.
                if ((i and 0x11) == 16 && boxMeasurePolicy.skipping) {
                    boxMeasurePolicy.skipToGroupEnd()
                } else {
                    val modifier = a_2.h(
                        Widgets.withScroll(
                            c_2.c, Widgets.rememberScroll(boxMeasurePolicy)
                        ),
                        ComponentSizes.smallSize
                    )
                    val columnMeasurePolicy =
                        Columns.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start, boxMeasurePolicy, 6)
                    // Key hash, locals and the materialized modifier are gathered first because
                    // they are pushed into the column node right after it is created or reused.
                    val compositeKeyHash = boxMeasurePolicy.compoundKeyHash
                    val localMap = boxMeasurePolicy.currentCompositionLocalMap
                    val boxScope = boxMeasurePolicy.materialize(modifier)
                    val factory = NodeOps.factory
                    // Emits the column node that holds the glass card
                    boxMeasurePolicy.startReusableNode()
                    if (boxMeasurePolicy.inserting) {
                        boxMeasurePolicy.createNode(factory)
                    } else {
                        boxMeasurePolicy.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, boxMeasurePolicy, columnMeasurePolicy)
                    NodeUpdater.update(NodeOps.setLocals, boxMeasurePolicy, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged node is not updated again.
                    if (boxMeasurePolicy.inserting || boxMeasurePolicy.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, boxMeasurePolicy, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, boxMeasurePolicy, boxScope)
                    // The card content is this same class with kind 0 and the very same state
                    // objects, so what the user types in the form lands in the states this screen
                    // holds.
                    Cards.GlassCard(
                        null, 0.0f, 0.0f,
                        V.f_2.b(
                            619081654,
                            PasswordChangeContent(currentPassword, viewModel, newPassword, confirmPassword, uiState, 0),
                            boxMeasurePolicy
                        ),
                        boxMeasurePolicy, 3072, 7
                    )
                    // endNode closes the column node after the card has been composed as its only
                    // child.
                    boxMeasurePolicy.endNode()
                }
            }
        }
    }
}
