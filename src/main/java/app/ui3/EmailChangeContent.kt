/*
 * Builds the change-e-mail screen from one class in which kind picks the part that is drawn. Any
 * kind other than 0 lays out a scrollable column with a hint text and a Cards.GlassCard. That
 * card's content is a new EmailChangeContent with kind 0, which draws the form, so both parts
 * share the same newEmail, password, viewModel and uiState. The form passes remembered
 * InputChangeHandler instances to its two input fields as their (String) -> Unit argument and a
 * remembered ActionRunner to the submit button. Error, success and loading are read from uiState
 * on every pass, so a new SimpleUiState value updates the messages and the button.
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

class EmailChangeContent(
    val newEmail: MutableState<String>,
    val viewModel: ReferralViewModel,
    val password: MutableState<String>,
    val uiState: State<SimpleUiState>,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer2: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Card content: new e-mail, current password, status messages and submit button
                if ((i and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val newEmailText = newEmail.value
                    composer2.startReplaceGroup(-1519276652)
                    // Using or instead of || makes both changed checks run on every pass, so each
                    // records its current argument. The handler is rebuilt when the newEmail state
                    // object or the viewModel instance differs from the last pass.
                    val onNewEmailChange = composer2.changed(newEmail) or composer2.changedInstance(viewModel)
                    var lambda = composer2.rememberedValue()
                    val emptyEntry = Composer.Empty
                    // Composer.Empty means nothing is stored in this slot yet, which is the case
                    // on first composition. Otherwise the cached handler is reused, so the field
                    // gets the same callback object on every pass.
                    if (onNewEmailChange || lambda === emptyEntry) {
                        // Selector 0 here and 1 for the password field keep the two handlers
                        // apart; PasswordChangeContent uses 2, 3 and 4 for its fields.
                        lambda = InputChangeHandler(viewModel, newEmail, 0)
                        composer2.updateRememberedValue(lambda)
                    }
                    composer2.endReplaceGroup()
                    Widgets.inputField(
                        newEmailText, lambda as (String) -> Unit,
                        t4.d_2.D(StringResources.change_email_new, composer2),
                        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), null, null, null, false, composer2, 0, 240
                    )
                    val modifier = Modifier
                    Spacers.spacer(composer2, c_2.c(modifier, 12f))
                    val passwordText = password.value
                    composer2.startReplaceGroup(-1519265189)
                    val passwordChanged = composer2.changed(password) or composer2.changedInstance(viewModel)
                    var lambda2 = composer2.rememberedValue()
                    if (passwordChanged || lambda2 === emptyEntry) {
                        lambda2 = InputChangeHandler(viewModel, password, 1)
                        composer2.updateRememberedValue(lambda2)
                    }
                    composer2.endReplaceGroup()
                    // The password field passes true where the e-mail field passes false, along
                    // with KeyboardType.Password instead of Email.
                    Widgets.inputField(
                        passwordText, lambda2 as (String) -> Unit,
                        t4.d_2.D(StringResources.password_current, composer2),
                        KeyboardOptions(keyboardType = KeyboardType.Password), null, null, null, true, composer2, 12582912, 112
                    )
                    // Reading uiState.value during composition subscribes this body to it, so any
                    // new state value triggers a recomposition with fresh error, success and
                    // loading.
                    val errorMessage = uiState.value.error
                    // Each optional message sits in its own replace group, so an error appearing
                    // or vanishing does not shift the slots of the content after it. Error and
                    // success are checked separately and can both show at once.
                    composer2.startReplaceGroup(-1519256799)
                    if (errorMessage != null) {
                        Spacers.spacer(composer2, c_2.c(modifier, 10f))
                        Messages.errorText(
                            errorMessage, c_2.b(modifier, 1.0f), null, composer2, 48, 4
                        )
                    }
                    composer2.endReplaceGroup()
                    val successMessage = uiState.value.success
                    composer2.startReplaceGroup(-1519250802)
                    if (successMessage != null) {
                        Spacers.spacer(composer2, c_2.c(modifier, 10f))
                        J.Z1.b(
                            successMessage, null, AppTheme.colorSuccess, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer2.consume(TextStyleLocals.current) as Typography).bodySmall, composer2, 384, 0, 65530
                        )
                    }
                    composer2.endReplaceGroup()
                    Spacers.spacer(composer2, c_2.c(modifier, 16f))
                    val changeEmailSubmit = t4.d_2.D(StringResources.change_email_submit, composer2)
                    composer2.startReplaceGroup(-1519239426)
                    // ActionRunner holds viewModel and both state objects, so a change in any of
                    // the three rebuilds it. Otherwise the button would keep an action bound to an
                    // old object.
                    val submitChanged =
                        composer2.changedInstance(viewModel) or composer2.changed(password) or composer2.changed(newEmail)
                    var lambda3 = composer2.rememberedValue()
                    if (submitChanged || lambda3 === emptyEntry) {
                        lambda3 = ActionRunner(viewModel, password, newEmail, 0)
                        composer2.updateRememberedValue(lambda3)
                    }
                    composer2.endReplaceGroup()
                    // The two flags are !loading and loading, so they are always opposite: while
                    // uiState reports loading the first is false and the second true.
                    s0_2.PrimaryButton(
                        changeEmailSubmit, lambda3 as () -> Unit, null,
                        !uiState.value.loading, uiState.value.loading, composer2, 0, 4
                    )
                }
            }
            else -> {
                // Screen body: scrollable column with the hint and the glass card
                if ((i and 0x11) == 16 && composer2.skipping) {
                    // Skipping here keeps the column, the hint and the card from the previous
                    // pass.
                    composer2.skipToGroupEnd()
                } else {
                    val modifier = a_2.h(
                        Widgets.withScroll(
                            c_2.c, Widgets.rememberScroll(composer2)
                        ),
                        ComponentSizes.smallSize
                    )
                    val columnMeasurePolicy =
                        Columns.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start, composer2, 6)
                    // Key hash, locals and the materialized modifier are collected first because
                    // they are pushed into the column node right after it is created or reused.
                    val compositeKeyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentCompositionLocalMap
                    val materialized = composer2.materialize(modifier)
                    val factory = NodeOps.factory
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer2, columnMeasurePolicy)
                    NodeUpdater.update(NodeOps.setLocals, composer2, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it no longer matches the
                    // remembered value.
                    if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer2, materialized)
                    val hint = t4.d_2.D(StringResources.change_email_hint, composer2)
                    val hintStyle = (composer2.consume(TextStyleLocals.current) as Typography).bodyMedium
                    J.Z1.b(
                        hint, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        hintStyle, composer2, 384, 0, 65530
                    )
                    // The card content is this same class with kind 0 and the identical state
                    // objects, so edits made in the form reach the same newEmail and password this
                    // screen was built with.
                    Cards.GlassCard(
                        null, 0.0f, 0.0f,
                        V.f_2.b(
                            244521710, EmailChangeContent(newEmail, viewModel, password, uiState, 0), composer2
                        ),
                        composer2, 3072, 7
                    )
                    // endNode closes the column node opened above, after the hint and card were
                    // composed as its children.
                    composer2.endNode()
                }
            }
        }
    }
}
