/*
 * Acts as a one-argument function reference, bound to a receiver, for many unrelated callbacks;
 * caseIndex picks the callback, and both receiver and argument are cast to that case's types. Case
 * 0 turns a hardware key event into typed text or an editing command on a TextFieldKeyInput, and
 * case 1 forwards a throwable to a job node. Cases 3 to 6 and 10 to 12 push user choices and text
 * into the main and support view models. Cases 2, 7, 8 and 9 hand strings to the clipboard, an
 * activity or a URI handler, and case 13 and the last case serve a Compose host view. Case 0 and
 * the focus case return Boolean; the rest return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.text

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.CommitTextCommand
import com.fenremex.vpn.MainActivity
import app.update.MainUiState
import app.update.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.JobNode
import platform.focusedRect
import platform.pendingCallbacks
import support.SupportUiState
import support.SupportViewModel
import app.di.StringResources
import app.vpn.AiBrivoNo
import app.vpn.AutoSelection
import app.vpn.CatalogRepository
import app.vpn.LocationItem
import app.vpn.Manual
import app.vpn.RegionLayout
import app.vpn.Server
import app.vpn.VpnProtocol
import kotlinx.coroutines.flow.update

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
     * handled is the Boolean result of case 0 and the focus case, accepted is used only by case 0,
     * and rect only by the focus case.
     */
    override fun invoke(arg: Any?): Any? {
        var accepted = true
        var handled = false
        var rect: Rect? = null
        when (this.caseIndex) {
            0 -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                val receiver = this.receiver as TextFieldKeyInput
                var commitText: CommitTextCommand?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = receiver.deadKeys
                    val unicodeChar = event.unicodeChar
                    var combined: Int?
                    // The high bit marks a dead key: remember it and combine it with the next key.
                    if (unicodeChar and Integer.MIN_VALUE != 0) {
                        deadKeys.pendingDeadChar = unicodeChar and Integer.MAX_VALUE
                        combined = null
                    } else {
                        val pending = deadKeys.pendingDeadChar
                        if (pending != null) {
                            deadKeys.pendingDeadChar = null
                            // getDeadChar returns 0 when the pending accent has no combined form
                            // with this key. In that case the plain character is committed and the
                            // accent is dropped.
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
                        commitText = CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        commitText = null
                    }
                } else {
                    commitText = null
                }
                val selectionCache = receiver.preparedSelectionState
                val editable = receiver.editable
                // A typed character on a read-only field is reported as not handled. After typing,
                // cachedX is cleared so a remembered horizontal position is not reused.
                if (commitText != null) {
                    if (editable) {
                        receiver.applyCommands(listOf(commitText))
                        selectionCache.cachedX = null
                    } else {
                        accepted = false
                    }
                    handled = accepted
                } else if (KeyEvent(event).type == KeyEventType.KeyDown) {
                    // Commands are numbered as R8 switched on them: ordinal + 1, 0 for no command.
                    val command = receiver.keyMapping.map(KeyEvent(event))?.ordinal?.plus(1) ?: 0
                    // A key with no mapping yields 0 and stays unhandled.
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
                        // Cursor and selection commands run on any field, but editing commands run
                        // only when editable; otherwise the key stays unhandled.
                        if (editsText == 0 || editable) {
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            // The action works on a TextFieldPreparedSelection built from the
                            // current value, mapping, layout and shared selection cache, and it
                            // may clear consumed to report the key as not handled.
                            val action = KeyCommandAction(command, receiver, consumed)
                            val layout = receiver.state.layoutResult
                            val value = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            val edit = TextFieldPreparedSelection(value, offsetMapping, layout, selectionCache)
                            action.invoke(edit)
                            // onValueChange fires only when the command changed the text or the
                            // selection, so a command that changes nothing produces no new value.
                            if (edit.selection != value.selection || edit.annotatedString != value.annotatedString) {
                                val selection = edit.selection
                                val newValue = value.copy(annotatedString = edit.annotatedString, selection = selection)
                                receiver.onValueChange.invoke(newValue)
                            }
                            // When an undo manager exists, a snapshot is forced after each
                            // executed command, whether or not it changed anything.
                            val undoHistory = receiver.undoManager
                            if (undoHistory != null) {
                                undoHistory.forceNextSnapshot()
                            }
                            handled = consumed.element
                        }
                    }
                }
                return handled
            }
            1 -> {
                val error = arg as Throwable
                (this.receiver as JobNode).invoke(error)
                return Unit
            }
            2 -> {
                val text = arg as String
                val activity = this.receiver as MainActivity
                // The text goes to the system clipboard as plain text under a fixed label, and a
                // short toast (duration 0) confirms it. The !! throws if the clipboard service is
                // missing.
                activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("Acmenet error log", text))
                Toast.makeText(activity, activity.getString(StringResources.toast_log_copied), 0).show()
                return Unit
            }
            3 -> {
                val choice = arg as LocationItem
                val viewModel = this.receiver as MainViewModel
                // Region changes are ignored while a connect or disconnect is in progress.
                if (!(viewModel.state.value as MainUiState).connecting && !(viewModel.state.value as MainUiState).disconnecting) {
                    // Connection state, server and protocol are captured before any store is
                    // written, so the restart check below compares against the old values.
                    val wasConnected = (viewModel.state.value as MainUiState).vpnConnected
                    val previousServer = (viewModel.state.value as MainUiState).selectedServerOption
                    val previousProtocol = (viewModel.state.value as MainUiState).selectedProtocol
                    // AutoSelection becomes smart connect; any other choice is wrapped as a
                    // manual one.
                    val selection: RegionLayout = if (choice == AutoSelection) AiBrivoNo else Manual(choice)
                    // Mode, region and manager state are written to their stores before the UI
                    // state update, which reads the manager's connectionState after this call.
                    viewModel.appContainer.getConnectionModeStore().setMode(selection)
                    viewModel.appContainer.getRegionStore().setSelection(choice)
                    viewModel.appContainer.getBrivoNoManager().updateConnectionState(selection)
                    var protocol = (viewModel.state.value as MainUiState).selectedProtocol
                    // Only a Server choice touches the protocol store. Its catalog option's
                    // protocol wins when both the option and its protocol exist; otherwise the
                    // current protocol is stored again.
                    if (choice is Server) {
                        val server = CatalogRepository.getOption(choice.optionId)
                        if (server != null) {
                            val serverProtocol = server.protocol
                            if (serverProtocol != null) {
                                protocol = serverProtocol
                            }
                        }
                        viewModel.appContainer.getProtocolStore().setProtocol(protocol)
                    }
                    val stateFlow = viewModel.uiState
                    // update retries with a fresh value if another writer changed the state in
                    // between, so no concurrent update is lost.
                    stateFlow.update { currentState ->
                        currentState.copy(regionSelection = choice, connectionMode = selection,
                            brivoNoState = viewModel.appContainer.getBrivoNoManager().connectionState, selectedProtocol = protocol)
                    }
                    // The server is read again after refreshState, and monitoring restarts only if
                    // the VPN was connected and the server or protocol differs. Example: while
                    // connected, a server whose option brings a new protocol triggers a restart,
                    // whereas while disconnected nothing restarts.
                    viewModel.refreshState()
                    val currentServer = (viewModel.state.value as MainUiState).selectedServerOption
                    if (wasConnected && (currentServer != previousServer || protocol !== previousProtocol)) {
                        viewModel.restartMonitoring()
                    }
                }
                return Unit
            }
            4 -> {
                val protocol = arg as VpnProtocol
                val viewModel = this.receiver as MainViewModel
                val stateFlow = viewModel.uiState
                // Choosing the protocol already selected, or choosing during a connect or
                // disconnect, does nothing.
                if ((stateFlow.value as MainUiState).selectedProtocol != protocol && !(stateFlow.value as MainUiState).connecting && !(stateFlow.value as MainUiState).disconnecting) {
                    // WireGuard in region "china" is not applied; only the warning flag in the
                    // state is set (confirmFastestForChina applies it).
                    if (protocol == VpnProtocol.WIREGUARD && viewModel.describeOption(stateFlow.value.selectedServerOption, stateFlow.value.selectedProtocol) == "china") {
                        stateFlow.update { current ->
                            current.copy(showFastestChinaWarning = true)
                        }
                    } else {
                        // Every other accepted choice goes straight to setProtocol.
                        viewModel.setProtocol(protocol)
                    }
                }
                return Unit
            }
            5 -> {
                val email = arg as String
                val viewModel = this.receiver as MainViewModel
                // Forwards the typed email to the view model unchanged; case 6 does the same with
                // the password through login.
                viewModel.updateEmail(email)
                return Unit
            }
            6 -> {
                val password = arg as String
                val viewModel = this.receiver as MainViewModel
                viewModel.login(password)
                return Unit
            }
            7 -> {
                val text = arg as String
                val activity = this.receiver as MainActivity
                activity.openUrl(text)
                return Unit
            }
            8 -> {
                val text = arg as String
                (this.receiver as UriHandler).openUri(text)
                return Unit
            }
            9 -> {
                val text = arg as String
                (this.receiver as UriHandler).openUri(text)
                return Unit
            }
            10 -> {
                val text = arg as String
                val viewModel = this.receiver as SupportViewModel
                // Each pass re-reads the value and retries compareAndSet until no other writer
                // changed it in between, so only newSubject is replaced and concurrent edits to
                // other fields survive.
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val updated = (current as SupportUiState).copy(newSubject = text)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            11 -> {
                val text = arg as String
                val viewModel = this.receiver as SupportViewModel
                // Same retry loop, replacing only newBody.
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val updated = (current as SupportUiState).copy(newBody = text)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            12 -> {
                val text = arg as String
                val viewModel = this.receiver as SupportViewModel
                // Same retry loop, replacing only replyBody.
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val updated = (current as SupportUiState).copy(replyBody = text)
                } while (!stateFlow.compareAndSet(current, updated))
                return Unit
            }
            13 -> {
                val callback = arg as Function0<*>
                val pending = (this.receiver as AndroidComposeView).pendingCallbacks
                // A callback already queued is not added a second time.
                if (!pending.contains(callback)) {
                    pending.add(callback)
                }
                return Unit
            }
            else -> {
                val direction = arg as FocusDirection
                val host = this.receiver as AndroidComposeView
                // Enter and Exit are not searched here and return false.
                if (direction != FocusDirection.Enter && direction != FocusDirection.Exit) {
                    val number = direction.toAndroidFocusDirection() ?: throw IllegalStateException("Invalid focus direction")
                    val viewDirection = number.toInt()
                    // The search starts from the focused item's bounds when the host reports them,
                    // and otherwise from the Android view that currently holds focus.
                    val bounds = host.focusedRect()
                    if (bounds != null) {
                        rect = bounds.toAndroidRect()
                    }
                    val finder = FocusFinder.getInstance()
                    val next: View?
                    if (rect == null) {
                        next = finder.findNextFocus(host, host.findFocus(), viewDirection)
                    } else {
                        next = finder.findNextFocusFromRect(host, rect, viewDirection)
                    }
                    if (next != null) {
                        // Returns whether the found view accepted focus; with no candidate the
                        // result is false.
                        handled = next.requestInteropFocus(viewDirection, rect)
                    }
                }
                return handled
            }
        }
    }
}
