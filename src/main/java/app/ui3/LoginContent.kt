/*
 * Draws the login screen through direct Composer calls, with one class serving as both the outer
 * screen and the form body, chosen by kind. For kind 1, invoke emits a centered, scrolling column
 * with a title, a GlassCard and more content after it, and hands the card a new kind-0 instance
 * built from the same fields. For kind 0, invoke emits the e-mail field, the password field,
 * optional error text and the submit button. Callbacks are kept in the composer's remembered slots
 * inside replace groups, and each is rebuilt only when a value it captures changes.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.actions.EmailFieldAction
import app.di.StringResources
import app.handlers.SubmitAction
import app.icons.IconCache
import app.logging.Translator
import com.google.crypto.tink.shaded.protobuf.s0_2
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.Widgets
import J.Z1
import V.f_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import g0.v_2
import composition.KeyHashes
import layout.Columns
import layout.Spacers
import material.TextStyleLocals
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Kind 0 renders the login form inside the glass card, kind 1 renders the login screen around it.
 */
class LoginContent private constructor(
    val kind: Int,
    val isLoading: Boolean,
    val context: Context,
    val email: String,
    val onEmailChange: (String) -> Unit,
    val theme: FocusManager,
    val onSubmit: (String) -> Unit,
    val password: MutableState<String>,
    val errorMessage: String?,
) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind-0 instance, the form body. Its parameter list starts with email, a String,
     * which keeps its signature apart from the kind-1 constructor below, whose list starts with a
     * Boolean.
     */
    constructor(
        email: String,
        onEmailChange: (String) -> Unit,
        context: Context,
        theme: FocusManager,
        isLoading: Boolean,
        onSubmit: (String) -> Unit,
        password: MutableState<String>,
        errorMessage: String?,
    ) : this(0, isLoading, context, email, onEmailChange, theme, onSubmit, password, errorMessage)

    /**
     * Builds a kind-1 instance, the surrounding screen. Kind 1 later passes its own fields to the
     * other constructor to make the body it places in the card.
     */
    constructor(
        isLoading: Boolean,
        context: Context,
        email: String,
        onEmailChange: (String) -> Unit,
        theme: FocusManager,
        onSubmit: (String) -> Unit,
        password: MutableState<String>,
        errorMessage: String?,
    ) : this(1, isLoading, context, email, onEmailChange, theme, onSubmit, password, errorMessage)

    /**
     * Casts the second and third arguments to Composer and Number, so any other types throw
     * ClassCastException. The first argument is unused and the result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val base = Modifier.Companion
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val emailPlaceholder = Translator.translate(
                        context,
                        "login.email_placeholder",
                        StringResources.login_email_label
                    )
                    // Build the e-mail icon once and cache it
                    var emailIcon = IconCache.emailIcon
                    // Reached only while IconCache.emailIcon is null. The vector is a 24 by 24 dp
                    // image on a 24 by 24 viewport, filled black, and storing it in IconCache lets
                    // later passes skip the path building.
                    if (emailIcon == null) {
                        val builder = ImageVector.Builder("Rounded.Email", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(20.0f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(19.6f, 8.25f)
                        path.lineToRelative(-7.07f, 4.42f)
                        path.curveToRelative(-0.32f, 0.2f, -0.74f, 0.2f, -1.06f, 0.0f)
                        path.lineTo(4.4f, 8.25f)
                        path.curveToRelative(-0.25f, -0.16f, -0.4f, -0.43f, -0.4f, -0.72f)
                        path.curveToRelative(0.0f, -0.67f, 0.73f, -1.07f, 1.3f, -0.72f)
                        path.lineTo(12.0f, 11.0f)
                        path.lineToRelative(6.7f, -4.19f)
                        path.curveToRelative(0.57f, -0.35f, 1.3f, 0.05f, 1.3f, 0.72f)
                        path.curveToRelative(0.0f, 0.29f, -0.15f, 0.56f, -0.4f, 0.72f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        emailIcon = builder.build()
                        IconCache.emailIcon = emailIcon
                    }
                    val emailOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                    // The read, compare and update sequence on rememberedValue sits inside a
                    // replace group with a fixed key, so the slot it uses lines up between
                    // recompositions.
                    composer.startReplaceGroup(-1094784185)
                    val theme = this.theme
                    val themeChanged = composer.changedInstance(theme)
                    var nextAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Recreated when the theme instance changes or on first composition, when the
                    // slot still holds Composer.Empty.
                    if (themeChanged || nextAction === empty) {
                        nextAction = EmailFieldAction(6, theme)
                        composer.updateRememberedValue(nextAction)
                    }
                    // The remembered value is typed Any?. The cast relies on this group storing
                    // nothing but the EmailFieldAction built above.
                    val onNext = nextAction as KeyboardActionScope.() -> Unit
                    composer.endReplaceGroup()
                    val emailActions = KeyboardActions(onNext = onNext)
                    Widgets.textField(
                        email, onEmailChange, emailPlaceholder, emailIcon, null,
                        emailOptions, emailActions, false, composer, 196608, 144
                    )
                    Spacers.spacer(composer, c_2.c(base, 16f))
                    val password = this.password
                    // Reading password.value during composition subscribes this scope to the
                    // state, so typing recomposes the form and refreshes both the shown text and
                    // the submit condition below.
                    val passwordValue = password.value as String
                    val passwordPlaceholder = Translator.translate(
                        context,
                        "login.password_placeholder",
                        StringResources.login_password_label
                    )
                    val passwordIcon = IconCache.passwordIcon()
                    val passwordOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
                    composer.startReplaceGroup(-1094752111)
                    // Uses the non-short-circuit or so that every changed() call runs. Each call
                    // records its argument in its own slot, and skipping one would shift the slots
                    // read on later passes. changed(password) compares the MutableState holder,
                    // not its text, so typing alone does not rebuild the done action; a new
                    // FocusManager instance, isLoading value, onSubmit or holder does.
                    val doneChanged = composer.changedInstance(theme) or composer.changed(isLoading)
                    val onSubmit = this.onSubmit
                    val doneInputsChanged = doneChanged or composer.changed(onSubmit) or composer.changed(password)
                    var doneAction = composer.rememberedValue()
                    if (doneInputsChanged || doneAction === empty) {
                        doneAction = KeyboardSubmitActions(theme, isLoading, onSubmit, password)
                        composer.updateRememberedValue(doneAction)
                    }
                    val onDone = doneAction as KeyboardActionScope.() -> Unit
                    composer.endReplaceGroup()
                    val passwordActions = KeyboardActions(onDone = onDone)
                    composer.startReplaceGroup(-1094773488)
                    val passwordChanged = composer.changed(password)
                    var passwordUpdate = composer.rememberedValue()
                    if (passwordChanged || passwordUpdate === empty) {
                        // Rebuilt only when a different MutableState is passed in. The result
                        // becomes the password field's change callback, while the e-mail field
                        // uses the caller's onEmailChange directly.
                        passwordUpdate = PasswordUpdater(password, 1)
                        composer.updateRememberedValue(passwordUpdate)
                    }
                    val onPasswordChange = passwordUpdate as (String) -> Unit
                    composer.endReplaceGroup()
                    Widgets.textField(
                        passwordValue, onPasswordChange, passwordPlaceholder, passwordIcon, null,
                        passwordOptions, passwordActions, true, composer, 12779520, 16
                    )
                    // The group is opened even when errorMessage is null, which keeps the slot
                    // layout after it the same whether or not the error block shows. With a null
                    // message, neither the extra spacer nor the error text is emitted.
                    composer.startReplaceGroup(-1094745042)
                    if (errorMessage != null) {
                        Spacers.spacer(composer, c_2.c(base, 14f))
                        val errorModifier = c_2.b(base, 1.0f)
                        Messages.errorText(errorMessage, errorModifier, null, composer, 48, 4)
                    }
                    composer.endReplaceGroup()
                    Spacers.spacer(composer, c_2.c(base, 24f))
                    val submitLabel = Translator.translate(context, "login.submit", StringResources.login_submit)
                    composer.startReplaceGroup(-1094723212)
                    // Rebuilt when onSubmit or the password holder changes. Unlike the done
                    // action, isLoading is not one of its inputs.
                    val submitChanged = composer.changed(onSubmit) or composer.changed(password)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        submitAction = SubmitAction(onSubmit, 3, password)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onClick = submitAction as () -> Unit
                    composer.endReplaceGroup()
                    s0_2.PrimaryButton(
                        submitLabel,
                        onClick,
                        null,
                        !email.isBlank() && !(password.value as String).isBlank() && !isLoading,
                        isLoading,
                        composer,
                        0,
                        4
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Alpha drops to 0.92 while isLoading is true and is 1.0 otherwise. System
                    // bars padding is chained onto the base modifier before the scroll modifier
                    // wraps it.
                    val modifier = Widgets.withOpacity(
                        a_2.i(
                            Widgets.withScroll(
                                c_2.c.then(Modifier.systemBarsPadding()),
                                Widgets.rememberScroll(composer)
                            ),
                            ComponentSizes.smallSize,
                            40f
                        ),
                        if (isLoading) 0.92f else 1.0f
                    )
                    val alignment = Alignment.CenterHorizontally
                    // Children are centered vertically by Arrangement.Center and horizontally by
                    // CenterHorizontally.
                    val policy = Columns.measurePolicy(Arrangement.Center, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = NodeOps.factory
                    // Must be matched by the endNode at the end of this branch. On first
                    // composition a node is created from NodeOps.factory; after that the existing
                    // node is reused and only its properties are updated below.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, policy)
                    NodeUpdater.update(NodeOps.setLocals, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The compound key hash is pushed to the node only when inserting or when it
                    // differs from the remembered one, which spares a write on ordinary
                    // recompositions.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer, materialized)
                    r0_2.d(null, true, composer, 48, 1)
                    // The same 20 serves for the spacer before the title, the spacer after the
                    // card, and the first argument of the title modifier.
                    val gap = 20f
                    Spacers.spacer(composer, c_2.c(base, gap))
                    r0_2.e(48, composer, null, null)
                    Spacers.spacer(composer, c_2.c(base, 8f))
                    val title = Translator.translate(context, "login.title", StringResources.login_intro)
                    val textStyles = TextStyleLocals.current
                    // Typography is taken from the current value of TextStyleLocals: headlineSmall
                    // here for the title, and bodySmall later for the last text.
                    val titleStyle = (composer.consume(textStyles) as Typography).headlineSmall
                    val textColor = AppTheme.colorOnBackground
                    Z1.b(
                        title, a_2.j(gap, 0.0f, 2, base), textColor, 0L, null, null, null,
                        0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0, 65016
                    )
                    Spacers.spacer(composer, c_2.c(base, 32f))
                    // A fresh kind-0 LoginContent carrying the current field values is handed to
                    // f_2.b on each pass, so the form inside the card gets the latest email,
                    // loading flag, password holder and error message.
                    Cards.GlassCard(
                        null,
                        0.0f,
                        0.0f,
                        f_2.b(
                            651916725,
                            LoginContent(email, onEmailChange, context, theme, isLoading, onSubmit, password, errorMessage),
                            composer
                        ),
                        composer,
                        3072,
                        7
                    )
                    Spacers.spacer(composer, c_2.c(base, gap))
                    val versionStyle = (composer.consume(textStyles) as Typography).bodySmall
                    Z1.b(
                        "v1.9.42", null, v_2.b(0.5f, textColor), 0L, null, null, null,
                        0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, versionStyle, composer, 384, 0, 65018
                    )
                    composer.endNode()
                }
            }
        }
        return Unit
    }
}
