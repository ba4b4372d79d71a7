package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.actions.EmailFieldAction
import app.di.StringResources
import app.handlers.SubmitAction
import app.icons.IconCache
import app.logging.Translator
import app.style.Dimens
import app.style.Palette
import app.text.FieldActions
import app.text.FieldOptions
import app.theming.Theme
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.Widgets
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import composition.KeyHashes
import graphics.Colors
import graphics.SolidFill
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Columns
import layout.ModifierElement
import layout.Spacers
import material.TextStyleLocals
import material.TextStyles
import material.Texts
import node.NodeOps
import runtime.NodeUpdater
import runtime.PathCommands
import runtime.Slots
import runtime.UiComposer
import runtime.ValueHolder
import typography.TextAlignment
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import vector.VectorBuilder

/**
 * Kind 0 renders the login form inside the glass card, kind 1 renders the login screen around it.
 */
class LoginContent private constructor(
    val kind: Int,
    val isLoading: Boolean,
    val context: Context,
    val email: String,
    val onEmailChange: (String) -> Unit,
    val theme: Theme,
    val onSubmit: (String) -> Unit,
    val password: ValueHolder,
    val errorMessage: String?,
) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 0, the form shown inside the glass card. Only the argument order tells this
     * overload apart from the kind 1 one, so keep the two orders different.
     */
    constructor(
        email: String,
        onEmailChange: (String) -> Unit,
        context: Context,
        theme: Theme,
        isLoading: Boolean,
        onSubmit: (String) -> Unit,
        password: ValueHolder,
        errorMessage: String?,
    ) : this(0, isLoading, context, email, onEmailChange, theme, onSubmit, password, errorMessage)

    constructor(
        isLoading: Boolean,
        context: Context,
        email: String,
        onEmailChange: (String) -> Unit,
        theme: Theme,
        onSubmit: (String) -> Unit,
        password: ValueHolder,
        errorMessage: String?,
    ) : this(1, isLoading, context, email, onEmailChange, theme, onSubmit, password, errorMessage)

    /**
     * Always returns Unit. Kind 0 emits the form fields, and every other kind falls into the
     * screen branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val base = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val emailPlaceholder = Translator.translate(
                        context,
                        "login.email_placeholder",
                        StringResources.login_email_label
                    )
                    // Build the e-mail icon once and cache it
                    var emailIcon = IconCache.emailIcon
                    // Built only when the cache is empty, so later compositions reuse the same
                    // vector and path edits take effect only once the cache is cleared.
                    if (emailIcon == null) {
                        // The path below stays within x 2 to 22 and y 4 to 20, inside a 24 by 24
                        // box.
                        val builder = VectorBuilder("Rounded.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidFill(Colors.DEFAULT_COLOR)
                        val path = PathCommands(3)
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
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        emailIcon = builder.build()
                        IconCache.emailIcon = emailIcon
                    }
                    val emailOptions = FieldOptions(6, 6, 115)
                    // Each remembered lambda sits in its own replace group with a fixed key so its
                    // slot is found again on recomposition. These keys must stay distinct within
                    // this function.
                    composer.startReplaceGroup(-1094784185)
                    val theme = this.theme
                    val themeChanged = composer.changedInstance(theme)
                    var nextAction = composer.rememberedValue()
                    val empty = Slots.EMPTY
                    // Recreated when the theme instance changes or on first composition, when the
                    // slot still holds Slots.EMPTY.
                    if (themeChanged || nextAction === empty) {
                        nextAction = EmailFieldAction(6, theme)
                        composer.updateRememberedValue(nextAction)
                    }
                    val onNext = nextAction as Function1<*, *>
                    composer.endGroup(false)
                    val emailActions = FieldActions(null, onNext, 59)
                    Widgets.textField(
                        email, onEmailChange, emailPlaceholder, emailIcon, null,
                        emailOptions, emailActions, false, composer, 196608, 144
                    )
                    Spacers.spacer(composer, c_2.c(base, 16f))
                    val password = this.password
                    // The holder must contain a String, or this cast throws ClassCastException.
                    val passwordValue = password.value as String
                    val passwordPlaceholder = Translator.translate(
                        context,
                        "login.password_placeholder",
                        StringResources.login_password_label
                    )
                    val passwordIcon = IconCache.passwordIcon()
                    val passwordOptions = FieldOptions(7, 7, 115)
                    composer.startReplaceGroup(-1094752111)
                    // Non-short-circuit or makes every changed call run on each pass, so the
                    // composer's record of each input stays current even when an earlier input
                    // already changed.
                    val doneChanged = composer.changedInstance(theme) or composer.changedFlag(isLoading)
                    val onSubmit = this.onSubmit
                    val doneInputsChanged = doneChanged or composer.changed(onSubmit) or composer.changed(password)
                    var doneAction = composer.rememberedValue()
                    if (doneInputsChanged || doneAction === empty) {
                        doneAction = PasswordDoneAction(theme, isLoading, onSubmit, password)
                        composer.updateRememberedValue(doneAction)
                    }
                    val onDone = doneAction as Function1<*, *>
                    composer.endGroup(false)
                    // The password field gets a done action and no next action, the reverse of the
                    // email field's setup.
                    val passwordActions = FieldActions(onDone, null, 62)
                    composer.startReplaceGroup(-1094773488)
                    val passwordChanged = composer.changed(password)
                    var passwordUpdate = composer.rememberedValue()
                    // Rebuilt only when a different password holder is passed or the slot is still
                    // empty.
                    if (passwordChanged || passwordUpdate === empty) {
                        passwordUpdate = PasswordUpdater(password, 1)
                        composer.updateRememberedValue(passwordUpdate)
                    }
                    val onPasswordChange = passwordUpdate as Function1<*, *>
                    composer.endGroup(false)
                    Widgets.textField(
                        passwordValue, onPasswordChange, passwordPlaceholder, passwordIcon, null,
                        passwordOptions, passwordActions, true, composer, 12779520, 16
                    )
                    // The group is started whether or not there is an error, so the slots after it
                    // keep the same position when the message appears or disappears.
                    composer.startReplaceGroup(-1094745042)
                    if (errorMessage != null) {
                        Spacers.spacer(composer, c_2.c(base, 14f))
                        val errorModifier = c_2.b(base, 1.0f)
                        Messages.errorText(errorMessage, errorModifier, null, composer, 48, 4)
                    }
                    composer.endGroup(false)
                    Spacers.spacer(composer, c_2.c(base, 24f))
                    val submitLabel = Translator.translate(context, "login.submit", StringResources.login_submit)
                    composer.startReplaceGroup(-1094723212)
                    val submitChanged = composer.changed(onSubmit) or composer.changed(password)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        submitAction = SubmitAction(onSubmit, 3, password)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onClick = submitAction as Function0<*>
                    composer.endGroup(false)
                    // Enabled only when both fields hold non-blank text and no request is running.
                    // For example, email "a@b" with password "   " stays disabled. The password is
                    // read from the holder on this composition.
                    s0_2.k(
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
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Content fades to 0.92 opacity while loading and is fully opaque otherwise.
                    val modifier = Widgets.withOpacity(
                        a_2.i(
                            Widgets.withScroll(
                                Modifiers.withElement(c_2.c, ModifierElement(3, 3)),
                                Widgets.rememberScroll(composer)
                            ),
                            Dimens.screenPadding,
                            40f
                        ),
                        if (isLoading) 0.92f else 1.0f
                    )
                    val alignment = Alignments.centerHorizontally
                    val policy = Columns.measurePolicy(Arrangements.center, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    // On insert, a new node comes from the factory. Otherwise the existing node is
                    // reused and only the updates below touch it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, policy)
                    NodeUpdater.update(NodeOps.setLocals, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // Written on insert or when the remembered value differs, so unchanged
                    // recompositions skip this update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer, materialized)
                    r0_2.d(null, true, composer, 48, 1)
                    val gap = 20f
                    Spacers.spacer(composer, c_2.c(base, gap))
                    r0_2.e(48, composer, null, null)
                    Spacers.spacer(composer, c_2.c(base, 8f))
                    val title = Translator.translate(context, "login.title", StringResources.login_intro)
                    val textStyles = TextStyleLocals.current
                    val titleStyle = (composer.consume(textStyles) as TextStyles).headline
                    val textColor = Palette.textColor
                    Texts.text(
                        title, a_2.j(gap, 0.0f, 2, base), textColor, 0L, null, null, null,
                        0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0, 65016
                    )
                    Spacers.spacer(composer, c_2.c(base, 32f))
                    // Card content is a kind 0 instance built from this screen's state and kept
                    // under a fixed key. That state must match what the form needs.
                    Cards.GlassCard(
                        null,
                        0.0f,
                        0.0f,
                        ComposableLambdas.remember(
                            651916725,
                            LoginContent(email, onEmailChange, context, theme, isLoading, onSubmit, password, errorMessage),
                            composer
                        ),
                        composer,
                        3072,
                        7
                    )
                    Spacers.spacer(composer, c_2.c(base, gap))
                    val versionStyle = (composer.consume(textStyles) as TextStyles).caption
                    Texts.text(
                        "v1.9.42", null, Colors.withAlpha(0.5f, textColor), 0L, null, null, null,
                        0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, versionStyle, composer, 384, 0, 65018
                    )
                    // Closes the node opened by startNode above. Every child of the column must be
                    // emitted before this call.
                    composer.endGroup(true)
                }
            }
        }
        return Unit
    }
}
