package app.text

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.util.Patterns
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.widget.Toast
import com.fenremex.vpn.MainActivity
import coroutines.CompletionTarget
import coroutines.Launcher
import coroutines.Schedulers
import drawing.RectConversion
import editing.CommitText
import editing.FieldValue
import focus.FocusConversion
import focus.FocusMove
import form.FormState
import form.FormViewModel
import home.LoginTask
import app.update.MainViewModel
import home.UiState
import keyinput.InputUtils
import keyinput.KeyPress
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import links.TextReceiver
import lists.Lists
import platform.HostView
import res.Strings
import app.dispatch.IoDispatcher
import selection.SelectionEdit
import servers.AutoChoice
import app.vpn.AutoSelection
import app.vpn.ManualSelection
import servers.PinnedSelection
import servers.Protocol
import servers.Selection
import servers.ServerChoice
import servers.ServerRegistry
import servers.SpecificServer
import storage.SelectionStore
import styledtext.TextRanges

// Bound function reference whose body is chosen by caseIndex.
class KeyEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Returns a Boolean for case 0 and the focus case, true when the key or focus move was
     * consumed; every other case returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        var accepted = true
        var handled = false
        var rect: Rect? = null
        when (this.caseIndex) {
            0 -> {
                val event = (arg as KeyPress).event
                val receiver = this.receiver as KeyInputProcessor
                var commitText: CommitText?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = receiver.deadKeys
                    val unicodeChar = event.unicodeChar
                    var combined: Int?
                    // The high bit marks a dead key: remember it and combine it with the next key.
                    if (unicodeChar and Integer.MIN_VALUE != 0) {
                        // Clearing the high bit leaves the accent character itself; nothing is
                        // committed for the dead key alone.
                        deadKeys.pendingDeadChar = unicodeChar and Integer.MAX_VALUE
                        combined = null
                    } else {
                        val pending = deadKeys.pendingDeadChar
                        if (pending != null) {
                            // The pending accent is cleared first, so it applies to exactly one
                            // following key.
                            deadKeys.pendingDeadChar = null
                            // getDeadChar returns 0 when the accent cannot combine with this key;
                            // the key's own character is then committed and the accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            combined = deadChar
                            if (deadChar == 0) {
                                combined = null
                            }
                            if (combined == null) {
                                combined = unicodeChar
                            }
                        } else {
                            combined = unicodeChar
                        }
                    }
                    if (combined != null) {
                        val codePoint = combined
                        // appendCodePoint writes characters outside the Basic Multilingual Plane
                        // as a surrogate pair.
                        commitText = CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        commitText = null
                    }
                } else {
                    commitText = null
                }
                val selectionCache = receiver.selectionCache
                val editable = receiver.editable
                if (commitText != null) {
                    // A read-only field refuses typed text, so the event is reported unhandled and
                    // can reach other handlers.
                    if (editable) {
                        receiver.applyCommands(Lists.of(commitText))
                        // The cached position no longer matches the text after an edit, so it is
                        // cleared.
                        selectionCache.savedPosition = null
                    } else {
                        accepted = false
                    }
                    handled = accepted
                } else if (com.google.crypto.tink.shaded.protobuf.f0_2.U(InputUtils.eventType(event), 2)) {
                    val command = receiver.keyMapping.map(event)
                    // Command 0 means the key maps to no command; handled stays false.
                    if (command != 0) {
                        // 0 for commands that only move the cursor or selection, 1 for commands that edit the text.
                        val editsText: Int = when (command) {
                            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> {
                                0
                            }
                            18, 19, 20, 21, 22, 23, 24, 25, 44, 45, 46, 47, 48 -> {
                                1
                            }
                            else -> {
                                throw NullPointerException()
                            }
                        }
                        // Cursor and selection commands also work in read-only fields; editing
                        // commands run only when the field is editable, otherwise the event stays
                        // unhandled.
                        if (editsText == 0 || editable) {
                            val consumed = Ref.BooleanRef()
                            // Starts as consumed; the action may clear it to report that the
                            // command did not apply.
                            consumed.element = true
                            val action = KeyCommandAction(command, receiver, consumed)
                            val layout = receiver.fieldState.layoutResult()
                            val value = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            // The command works on this edit object; its result reaches the field
                            // only through onValueChange below.
                            val edit = SelectionEdit(value, offsetMapping, layout, selectionCache)
                            action.invoke(edit)
                            // onValueChange fires only if the text or selection actually changed,
                            // so a command with no effect sends no update.
                            if (!TextRanges.same(edit.selection, value.selection) || edit.text != value.text) {
                                val selection = edit.selection
                                val newValue = FieldValue.copyOf(value, edit.text, selection, 4)
                                receiver.onValueChange.invoke(newValue)
                            }
                            val undoHistory = receiver.undoHistory
                            if (undoHistory != null) {
                                // Set for every command that ran, even one that changed nothing.
                                undoHistory.forceSnapshot = true
                            }
                            handled = consumed.element
                        }
                    }
                }
                return handled
            }
            1 -> {
                val error = arg as Throwable
                (this.receiver as CompletionTarget).fail(error)
                return Unit
            }
            2 -> {
                val text = arg as String
                val activity = this.receiver as MainActivity
                val requestCode = MainActivity.REQUEST_CODE
                // Copies the log as plain text and confirms with a short toast (0 is
                // Toast.LENGTH_SHORT).
                activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("Acmenet error log", text))
                Toast.makeText(activity, activity.getString(Strings.toast_log_copied), 0).show()
                return Unit
            }
            3 -> {
                val choice = arg as ServerChoice
                val viewModel = this.receiver as MainViewModel
                // A server choice is ignored while a connect or disconnect is in progress.
                if (!(viewModel.state.value as UiState).connecting && !(viewModel.state.value as UiState).disconnecting) {
                    // State before the change, used below to decide whether a reconnect is needed.
                    val wasConnected = (viewModel.state.value as UiState).connected
                    val previousServer = (viewModel.state.value as UiState).server
                    val previousProtocol = (viewModel.state.value as UiState).protocol
                    // AutoChoice becomes automatic selection; any other choice is wrapped as a
                    // manual one.
                    val selection: Selection = if (choice == AutoChoice.INSTANCE) AutoSelection.INSTANCE else ManualSelection(choice)
                    (viewModel.repository.selectionStore.value as SelectionStore).save(selection)
                    viewModel.repository.choiceStore().save(choice)
                    viewModel.repository.selectionTracker().update(selection)
                    var protocol = (viewModel.state.value as UiState).protocol
                    // A specific server replaces the protocol with its own when it has one, else
                    // the current one is kept; the protocol is saved only for specific servers.
                    if (choice is SpecificServer) {
                        val registry = ServerRegistry.INSTANCE
                        val server = ServerRegistry.find(choice.id)
                        if (server != null) {
                            val serverProtocol = server.protocol
                            if (serverProtocol != null) {
                                protocol = serverProtocol
                            }
                        }
                        viewModel.repository.protocolStore().save(protocol)
                    }
                    val stateFlow = viewModel.state
                    // compareAndSet retries with a fresh value if another writer changed the state
                    // in between, so no concurrent update is lost.
                    do {
                        val current = stateFlow.value
                        val currentState = current as UiState
                        // The pinned value is kept only for a PinnedSelection and is null
                        // otherwise.
                        val updated = UiState.copyOf(currentState, false, false, null, false, null, null, null, false, false, false, null,
                            null, 0.0f, null, choice, selection, viewModel.repository.selectionTracker().latest, false,
                            if (selection is PinnedSelection) currentState.pinned else null, null, null, protocol, null, false, null, null, false,
                            false, 0, false, null, false, false, null, null, -21725185, 31)
                    } while (!stateFlow.compareAndSet(current, updated))
                    MainViewModel.refreshState(viewModel)
                    // The server is read after refreshState, so the comparison uses the state it
                    // leaves.
                    val currentServer = (viewModel.state.value as UiState).server
                    // Reconnects only if it was connected before and the server or protocol
                    // differs; protocols are compared by reference.
                    if (wasConnected && (currentServer != previousServer || protocol !== previousProtocol)) {
                        viewModel.reconnect()
                    }
                }
                return Unit
            }
            4 -> {
                val protocol = arg as Protocol
                val viewModel = this.receiver as MainViewModel
                val stateFlow = viewModel.state
                // Ignored when the protocol is unchanged or a connect or disconnect is in
                // progress.
                if ((stateFlow.value as UiState).protocol != protocol && !(stateFlow.value as UiState).connecting && !(stateFlow.value as UiState).disconnecting) {
                    // WireGuard in region "china" is not applied; only a flag in the state is set.
                    if (protocol == Protocol.WIREGUARD && MainViewModel.regionOf(viewModel) == "china") {
                        do {
                            val current = stateFlow.value
                            val updated = UiState.copyOf(current as UiState, false, false, null, false, null, null, null, false, false,
                                false, null, null, 0.0f, null, null, null, null, false, null, null, null, null,
                                null, false, null, null, false, false, 0, false, null, false, true, null, null, -1,
                                27)
                        } while (!stateFlow.compareAndSet(current, updated))
                    } else {
                        viewModel.applyProtocol(protocol)
                    }
                }
                return Unit
            }
            5 -> {
                val email = arg as String
                val viewModel = this.receiver as MainViewModel
                // The email is stored as typed; trimming happens when logging in.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                    val updated = UiState.copyOf(current as UiState, false, false, email, false, null, null, null, false, false, false, null, null,
                        0.0f, null, null, null, null, false, null, null, null, null, null, false, null, null, false,
                        false, 0, false, null, false, false, null, null, -5, 31)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            6 -> {
                val password = arg as String
                val viewModel = this.receiver as MainViewModel
                val stateFlow = viewModel.state
                // The email is trimmed before validation and login; the password is passed as
                // entered.
                val email = (stateFlow.value as UiState).email.trim().toString()
                val context: Context = viewModel.appContext()
                val error: String?
                if (!email.isBlank() && !password.isBlank()) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email.trim().toString()).matches()) {
                        error = context.getString(Strings.error_invalid_email)
                    } else {
                        error = null
                    }
                } else {
                    error = context.getString(Strings.error_login_empty)
                }
                if (error != null) {
                    // On a validation error only the error is stored and no login is started.
                    do {
                        val current = stateFlow.value
                        val updated = UiState.copyOf(current as UiState, false, false, null, false, null, error, null, false, false,
                            false, null, null, 0.0f, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, false, false, 0, false, null, false, false, null, null, -33, 31)
                    } while (!stateFlow.compareAndSet(current, updated))
                } else {
                    val scope = androidx.lifecycle.L_2.j(viewModel)
                    val defaultDispatcher = Schedulers.DEFAULT
                    // Login runs on the IO dispatcher in the view model's scope.
                    Launcher.launch(scope, IoDispatcher.INSTANCE, null, LoginTask(viewModel, email, password, null), 2)
                }
                return Unit
            }
            7 -> {
                val text = arg as String
                val activity = this.receiver as MainActivity
                val requestCode = MainActivity.REQUEST_CODE
                activity.handleText(text)
                return Unit
            }
            8 -> {
                val text = arg as String
                (this.receiver as TextReceiver).accept(text)
                return Unit
            }
            9 -> {
                val text = arg as String
                (this.receiver as TextReceiver).accept(text)
                return Unit
            }
            10 -> {
                val text = arg as String
                val viewModel = this.receiver as FormViewModel
                // Cases 10 to 12 each replace one text field of the form state with the same retry
                // loop.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                    val updated = FormState.copyOf(current as FormState, false, null, null, null, false, text, null, null, false, 479)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            11 -> {
                val text = arg as String
                val viewModel = this.receiver as FormViewModel
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                    val updated = FormState.copyOf(current as FormState, false, null, null, null, false, null, text, null, false, 447)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            12 -> {
                val text = arg as String
                val viewModel = this.receiver as FormViewModel
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                    val updated = FormState.copyOf(current as FormState, false, null, null, null, false, null, null, text, false, 383)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            13 -> {
                val callback = arg as Function0<*>
                val pending = (this.receiver as HostView).pendingCallbacks
                // A callback already pending is not queued a second time.
                if (!pending.contains(callback)) {
                    pending.add(callback)
                }
                return Unit
            }
            else -> {
                val direction = (arg as FocusMove).value
                val host = this.receiver as HostView
                // Directions 7 and 8 are not handled here and return false.
                if (!FocusMove.same(direction, 7) && !FocusMove.same(direction, 8)) {
                    // Throws when the direction has no view equivalent.
                    val number = FocusConversion.toViewDirection(direction) ?: throw IllegalStateException("Invalid focus direction")
                    val viewDirection = number.toInt()
                    // With a focused rectangle the search starts from it; otherwise from the view
                    // that currently holds focus.
                    val bounds = host.focusedRect()
                    if (bounds != null) {
                        rect = RectConversion.toAndroidRect(bounds)
                    }
                    val finder = FocusFinder.getInstance()
                    val next: View?
                    if (rect == null) {
                        next = finder.findNextFocus(host, host.findFocus(), viewDirection)
                    } else {
                        next = finder.findNextFocusFromRect(host, rect, viewDirection)
                    }
                    if (next != null) {
                        // Handled only if the found view accepts focus.
                        handled = FocusConversion.requestFocus(next, viewDirection, rect)
                    }
                }
                return handled
            }
        }
    }
}
