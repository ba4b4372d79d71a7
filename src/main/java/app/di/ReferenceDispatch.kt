/*
 * Turns a numeric kind into one of many no-argument actions behind a single function-reference
 * type, so each caller gets a callable bound to its receiver. invoke casts the stored receiver to
 * the type its kind needs, then calls one method, updates a uiState flow, launches a coroutine in
 * viewModelScope, or runs focus and content-capture work on Compose and Android view objects.
 * Kinds 0–11 expect a MainViewModel, 12–13 a ServerStatusViewModel, 14 a FocusInvalidationManager,
 * 15 a FocusOwnerImpl, 16–20 a PurchaseViewModel, 21–26 a SupportViewModel, 27 a View, and 28 and
 * every other value an AndroidComposeView. A receiver of any other type fails the cast with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import androidx.lifecycle.viewModelScope
import app.checkout.PurchaseViewModel
import app.checkout.ServerStatusViewModel
import app.checkout.fetchServerStatus
import app.checkout.verifyPurchase
import app.update.MainViewModel
import app.vpn.CatalogRepository
import app.vpn.Manual
import app.vpn.Server
import app.vpn.VpnProtocol
import com.fenremex.vpn.R
import focus.changedTargets
import focus.eventNodes
import focus.onClearFocusForOwner
import focus.onInvalidated
import focus.propertiesNodes
import focus.targetNodes
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import node.popNode
import node.pushChildren
import support.SupportViewModel
import support.sendReply
import support.submitNewTicket

/**
 * Every constructor argument except kind goes straight to FunctionReferenceImpl. kind is kept as a
 * field and is the only value invoke branches on, so it must match the receiver's type from
 * construction on.
 */
class ReferenceDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * No state is kept between calls, so one instance can be invoked any number of times. Branches
     * return Unit, the result of the method they call, or, for kind 27 and the fallback, a
     * content-capture object.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Signs out: MainViewModel.logout stops the tunnel and wipes the locally stored
            // session data.
            val vm = receiver as MainViewModel
            vm.logout()
        }

        1 -> {
            // Clears only the snackbar message; the rest of the state stays as it is.
            val vm = receiver as MainViewModel; vm.uiState.update { it.copy(snackbarMessage = null) }
        }

        2 -> {
            // Unlike kind 1, clearing is left to MainViewModel.clearError instead of a direct
            // uiState update.
            val vm = receiver as MainViewModel; vm.clearError()
        }

        3 -> {
            val vm = receiver as MainViewModel
            val uiState = vm.uiState
            // Ignored while a connect or disconnect is in progress, like a server choice made
            // from the picker.
            if (!uiState.value.connecting && !uiState.value.disconnecting) {
                // The picker flag is set before the load so the UI already shows the picker
                // while startServerLoad refreshes the catalog and the server loads.
                uiState.update { it.copy(showServerPicker = true) }
                vm.startServerLoad()
            }
            // Returns Unit on both paths, so the caller cannot tell whether the picker was opened.
            Unit
        }

        4 -> {
            // Only closes the picker; nothing here stops a server load that kind 3 started.
            val vm = receiver as MainViewModel; vm.uiState.update { it.copy(showServerPicker = false) }
        }

        5 -> {
            // Only dismisses the warning and leaves the protocol as it was; kind 6 is the path
            // that also switches to WireGuard.
            val vm = receiver as MainViewModel; vm.uiState.update { it.copy(showFastestChinaWarning = false) }
        }

        6 -> {
            val vm = receiver as MainViewModel
            vm.uiState.update { it.copy(showFastestChinaWarning = false) }
            // Closing the warning comes first; the protocol switch then runs with the
            // dialog already dismissed.
            vm.setProtocol(VpnProtocol.WIREGUARD)
        }

        7 -> {
            // Same effect as kind 5: the warning is dismissed and the protocol is not changed.
            val vm = receiver as MainViewModel; vm.uiState.update { it.copy(showFastestChinaWarning = false) }
        }

        // Accepts the pending server suggestion. With no suggestion nothing happens. When
        // CatalogRepository does not know the suggested id, the suggestion is dismissed instead.
        // Otherwise the acceptance is recorded and the server becomes the manual selection.
        8 -> {
            val vm = receiver as MainViewModel
            val uiState = vm.uiState
            val suggestion = uiState.value.pendingServerSuggestion
            if (suggestion != null) {
                val targetId = suggestion.suggestedOptionId
                val server = CatalogRepository.getOption(targetId)
                if (server == null) {
                    vm.dismissSuggestion()
                } else {
                    val container = vm.appContainer
                    // Records when the suggestion was accepted and which target it was, and drops
                    // the "active" key, in one edit before any store or UI change.
                    container.getServerSuggestionStore().prefs.edit()
                        .putLong("last_accepted_at", System.currentTimeMillis())
                        .putString("last_target", targetId)
                        .remove("active")
                        .apply()
                    // selection is built from server.apiId as the catalog returns it, not from
                    // targetId.
                    val selection = Server(server.apiId)
                    // The new selection is stored as connection mode, then persisted as
                    // selection, protocol and server, before the UI state is updated.
                    container.getConnectionModeStore().setMode(Manual(selection))
                    container.getRegionStore().setSelection(selection)
                    container.getProtocolStore().setProtocol(server.protocol)
                    container.getServerOptionStore().setOption(server)
                    // A single atomic update sets the message and every selection field and clears
                    // pendingServerSuggestion together, so observers never see the new server
                    // while the suggestion is still pending.
                    uiState.update {
                        val choice = Manual(selection)
                        val protocol = server.protocol
                        it.copy(
                            snackbarMessage = vm.appContext.getString(R.string.ai_suggestion_accepted),
                            regionSelection = selection,
                            connectionMode = choice,
                            selectedProtocol = protocol,
                            selectedServerOption = server,
                            pendingServerSuggestion = null,
                        )
                    }
                    // Runs only after both the stores and uiState hold the accepted server, so
                    // anything it reads already sees the new selection.
                    vm.onSelectionChanged()
                }
            }
            Unit
        }

        9 -> {
            // Rejecting goes through dismissSuggestion alone; unlike kind 8, nothing is written to
            // the suggestion store here.
            val vm = receiver as MainViewModel; vm.dismissSuggestion()
        }

        10 -> {
            // Only hides the update dialog; no update work is started or stopped here.
            val vm = receiver as MainViewModel; vm.uiState.update { it.copy(showUpdateDialog = false) }
        }

        11 -> {
            // Reloads servers without opening the picker and without the connecting and
            // disconnecting checks that kind 3 makes.
            val vm = receiver as MainViewModel; vm.startServerLoad()
        }

        12 -> {
            // Kinds 12 and 13 behave the same: fetchServerStatus(true) runs in a coroutine on
            // viewModelScope. invoke returns Unit at once, and the fetch is cancelled if that
            // scope is cancelled.
            val vm = receiver as ServerStatusViewModel; vm.viewModelScope.launch { vm.fetchServerStatus(true) }
            Unit
        }

        13 -> {
            val vm = receiver as ServerStatusViewModel; vm.viewModelScope.launch { vm.fetchServerStatus(true) }
            Unit
        }

        14 -> {
            // Flushes the queued focus invalidations in a fixed order. Properties nodes first
            // yield the focus targets they affect. Event nodes are then either notified directly
            // or handed over to those targets. Finally each collected target recomputes its state.
            // The event phase checks targetNodes, which is complete only after the properties
            // phase, and the target phase reads changedTargets, which the event phase fills.
            val queue = receiver as FocusInvalidationManager
            val propertiesNodes = queue.propertiesNodes
            val propertyElements = propertiesNodes.elements
            val propertyMetadata = propertiesNodes.metadata
            // size - 2 is the last group scanned, and with fewer than two longs the whole scan is
            // skipped. Example: 3 metadata longs give groups 0 and 1.
            val lastPropertyGroup = propertyMetadata.size - 2
            val targetNodes = queue.targetNodes
            // The sets keep 8 metadata bytes per group; a byte below 0x80 marks a used slot.
            if (lastPropertyGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = propertyMetadata[group]
                    // The mask test matches only when every byte of the group has its high bit set
                    // and its lowest bit clear. A used slot byte is below 0x80 and can never
                    // match, so a matching group holds nothing and is passed over.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // slotCount is 8 for every group before the last and 7 for the last one.
                        // With lastPropertyGroup = 1, group 0 gives 0 - 1 = -1, inv 0, ushr 31 =
                        // 0, so 8; group 1 gives inv(0) = -1, ushr 31 = 1, so 7.
                        val slotCount = 8 - ((group - lastPropertyGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Only the lowest byte is tested; the shift by 8 at the end of each
                            // slot moves the next slot's byte into place.
                            if ((slots and 0xffL) < 128L) {
                                // The element index is group * 8 + slot; for example, group 1,
                                // slot 2 reads element 10.
                                val propertiesNode = propertyElements[(group shl 3) + slot] as FocusPropertiesModifierNode as Node
                                val self = propertiesNode.node
                                // Detached properties nodes are skipped and add no targets.
                                if (self.isAttached) {
                                    // This first walk covers the node itself and its delegates: a
                                    // FocusTargetNode is queued, and a DelegatingNode flagged
                                    // 0x400 has its delegate chain opened up.
                                    var current: Node? = self
                                    var pending: MutableVector<Node?>? = null
                                    while (current != null) {
                                        if (current is FocusTargetNode) {
                                            targetNodes.add(current)
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                            // 0x400 marks nodes that take part in focus targeting.
                                            var delegate = current.delegate
                                            // The first matching delegate replaces current, and
                                            // the loop goes on with it without any stack. A second
                                            // match moves current and every further match onto
                                            // pending, which is allocated only at that point.
                                            var matches = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++matches == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = MutableVector(arrayOfNulls<Node>(16), 0)
                                                        }
                                                        if (current != null) {
                                                            pending.add(current)
                                                            current = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one match, that delegate is examined
                                            // next. With zero or several matches, the next node
                                            // comes from pending, and the walk ends once popNode
                                            // yields null.
                                            if (matches == 1) {
                                                continue
                                            }
                                        }
                                        current = popNode(pending)
                                    }
                                    val start = propertiesNode.node
                                    if (!start.isAttached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    // The second walk searches descendants depth-first with
                                    // branches as a stack. It starts from start's child when there
                                    // is one, and otherwise from whatever pushChildren adds for
                                    // start.
                                    val branches = MutableVector(arrayOfNulls<Node>(16), 0)
                                    val firstChild = start.child
                                    if (firstChild == null) {
                                        pushChildren(branches, start)
                                    } else {
                                        branches.add(firstChild)
                                    }
                                    while (branches.isNotEmpty()) {
                                        var branch: Node? = branches.removeAt(branches.size - 1) as Node
                                        // No node down this branch's chain carries 0x400 in
                                        // aggregateChildKindSet, so the search moves straight on
                                        // to its children.
                                        if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                            pushChildren(branches, branch)
                                            continue
                                        }
                                        while (branch != null) {
                                            // At the first 0x400 node on a chain, its delegates
                                            // are expanded as in the first walk, and the break
                                            // then ends this branch. Nothing below that node is
                                            // pushed, so on each path the search stops at the
                                            // nearest focus-relevant node.
                                            if ((branch.kindSet and 0x400) != 0) {
                                                var branchPending: MutableVector<Node?>? = null
                                                while (branch != null) {
                                                    if (branch is FocusTargetNode) {
                                                        targetNodes.add(branch)
                                                    } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                        var delegate = branch.delegate
                                                        var matches = 0
                                                        while (delegate != null) {
                                                            if ((delegate.kindSet and 0x400) != 0) {
                                                                if (++matches == 1) {
                                                                    branch = delegate
                                                                } else {
                                                                    if (branchPending == null) {
                                                                        branchPending = MutableVector(arrayOfNulls<Node>(16), 0)
                                                                    }
                                                                    if (branch != null) {
                                                                        branchPending.add(branch)
                                                                        branch = null
                                                                    }
                                                                    branchPending.add(delegate)
                                                                }
                                                            }
                                                            delegate = delegate.child
                                                        }
                                                        if (matches == 1) {
                                                            continue
                                                        }
                                                    }
                                                    branch = popNode(branchPending)
                                                }
                                                break
                                            }
                                            // Steps down the chain until a node carrying 0x400
                                            // turns up.
                                            branch = branch.child
                                        }
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so this break ends the
                        // scan right after that group.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastPropertyGroup) {
                        break
                    }
                    group++
                }
            }
            // The properties set is emptied before event handling, so the check after
            // onInvalidated sees only entries added after this point.
            propertiesNodes.clear()
            // Event phase: this set is scanned with the same group and slot layout as the
            // properties set.
            val eventNodes = queue.eventNodes
            val eventElements = eventNodes.elements
            val eventMetadata = eventNodes.metadata
            val lastEventGroup = eventMetadata.size - 2
            val changedTargets = queue.changedTargets
            if (lastEventGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = eventMetadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastEventGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val eventNode = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                val eventAsNode = eventNode as Node
                                val self = eventAsNode.node
                                if (!self.isAttached) {
                                    // A detached event node is told it is Inactive without any
                                    // walk.
                                    eventNode.onFocusEvent(FocusStateImpl.Inactive)
                                } else {
                                    // needsEvent drops to false once any reachable target is
                                    // already queued in targetNodes. multipleTargets is set when a
                                    // second target is met, and lastTarget holds the most recent
                                    // one.
                                    var needsEvent = true
                                    var multipleTargets = false
                                    var lastTarget: FocusTargetNode? = null
                                    var pending: MutableVector<Node?>? = null
                                    var current: Node? = self
                                    while (current != null) {
                                        if (current is FocusTargetNode) {
                                            if (lastTarget != null) {
                                                multipleTargets = true
                                            }
                                            // Such a target goes into changedTargets, so the
                                            // target phase refreshes this event node through it
                                            // instead of sending an event now, before that target
                                            // has been invalidated.
                                            if (targetNodes.contains(current)) {
                                                changedTargets.add(current)
                                                needsEvent = false
                                            }
                                            lastTarget = current
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                            var delegate = current.delegate
                                            var matches = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++matches == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = MutableVector(arrayOfNulls<Node>(16), 0)
                                                        }
                                                        if (current != null) {
                                                            pending.add(current)
                                                            current = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (matches == 1) {
                                                continue
                                            }
                                        }
                                        current = popNode(pending)
                                    }
                                    // Descendants are searched as in the properties phase, with
                                    // the same stopping rule, but each target found updates the
                                    // flags instead of being queued.
                                    val start = eventAsNode.node
                                    if (!start.isAttached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    val branches = MutableVector(arrayOfNulls<Node>(16), 0)
                                    val firstChild = start.child
                                    if (firstChild == null) {
                                        pushChildren(branches, start)
                                    } else {
                                        branches.add(firstChild)
                                    }
                                    while (branches.isNotEmpty()) {
                                        var branch: Node? = branches.removeAt(branches.size - 1) as Node
                                        if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                            pushChildren(branches, branch)
                                        } else {
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var branchPending: MutableVector<Node?>? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetNode) {
                                                            if (lastTarget != null) {
                                                                multipleTargets = true
                                                            }
                                                            if (targetNodes.contains(branch)) {
                                                                changedTargets.add(branch)
                                                                needsEvent = false
                                                            }
                                                            lastTarget = branch
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate = branch.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = MutableVector(arrayOfNulls<Node>(16), 0)
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchPending.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = popNode(branchPending)
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                    // Worked cases: one target T that is not queued gives T's
                                    // focusState. No target gives Inactive. Two or more targets
                                    // give what eventNode.getFocusState() returns. Any queued
                                    // target skips this call altogether.
                                    if (needsEvent) {
                                        eventNode.onFocusEvent(
                                            if (multipleTargets) eventNode.getFocusState()
                                            else lastTarget?.focusState ?: FocusStateImpl.Inactive
                                        )
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastEventGroup) {
                        break
                    }
                    group++
                }
            }
            // The event set is emptied now; changedTargets is kept until the target phase has read
            // it.
            eventNodes.clear()
            val targetElements = targetNodes.elements
            val targetMetadata = targetNodes.metadata
            val lastTargetGroup = targetMetadata.size - 2
            if (lastTargetGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = targetMetadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastTargetGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val target = targetElements[(group shl 3) + slot] as FocusTargetNode
                                // Detached targets are skipped and neither invalidated nor
                                // refreshed.
                                if (target.isAttached) {
                                    // The state is read before invalidateFocus so that a change
                                    // can be detected. For example, Inactive before and Active
                                    // after triggers refreshFocusEventNodes. An unchanged state
                                    // also triggers it if an event node was handed to this target
                                    // in the event phase.
                                    val previous = target.focusState
                                    target.invalidateFocus()
                                    if (previous != target.focusState || changedTargets.contains(target)) {
                                        target.refreshFocusEventNodes()
                                    }
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastTargetGroup) {
                        break
                    }
                    group++
                }
            }
            // changedTargets is cleared only here, after its last read.
            targetNodes.clear()
            changedTargets.clear()
            queue.onInvalidated()
            // All three sets were cleared above, so any entry found here was added while this
            // flush ran its callbacks, onInvalidated included, and it is reported as an error
            // instead of being dropped.
            if (!propertiesNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusProperties nodes")
            }
            if (!eventNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusEvent nodes")
            }
            if (!targetNodes.isEmpty()) {
                throwIllegalStateException("Unprocessed FocusTarget nodes")
            }
            Unit
        }

        15 -> {
            val owner = receiver as FocusOwnerImpl
            // Focus is cleared for the owner only when the root focus node is Inactive; any other
            // root state leaves it alone.
            if (owner.rootFocusNode.focusState == FocusStateImpl.Inactive) {
                owner.onClearFocusForOwner()
            }
            Unit
        }

        16 -> {
            // Kinds 16 and 17 both call resetSelection and do nothing else.
            val vm = receiver as PurchaseViewModel; vm.resetSelection()
        }

        17 -> {
            val vm = receiver as PurchaseViewModel; vm.resetSelection()
        }

        18 -> {
            val vm = receiver as PurchaseViewModel
            val uiState = vm.uiState
            val planId = uiState.value.orderId
            // Verification starts only when an orderId is present and no verification is running.
            // The id is captured before launch, so later state changes do not alter which order is
            // verified.
            if (planId != null && !uiState.value.verifying) {
                vm.viewModelScope.launch { vm.verifyPurchase(planId) }
            }
            Unit
        }

        19 -> {
            // Kinds 19 and 20 both start the purchase directly, with no guard at this level.
            val vm = receiver as PurchaseViewModel; vm.startPurchase()
        }

        20 -> {
            val vm = receiver as PurchaseViewModel; vm.startPurchase()
        }

        21 -> {
            // Kinds 21, 24 and 26 each only call clearError.
            val vm = receiver as SupportViewModel; vm.clearError()
        }

        22 -> {
            val vm = receiver as SupportViewModel
            val uiState = vm.uiState
            // Both fields are trimmed first. The subject must keep at least 3 characters and the
            // body must not be blank. For example, a subject of "  Hi  " trims to "Hi", length 2,
            // so nothing is sent. submitNewTicket receives the trimmed values.
            val subject = uiState.value.newSubject.trim()
            val message = uiState.value.newBody.trim()
            if (subject.length >= 3 && !message.isBlank()) {
                vm.viewModelScope.launch { vm.submitNewTicket(subject, message) }
            }
            Unit
        }

        23 -> {
            // Empties the reply text only; no reply is sent.
            val vm = receiver as SupportViewModel; vm.clearReplyBody()
        }

        24 -> {
            val vm = receiver as SupportViewModel; vm.clearError()
        }

        25 -> {
            val vm = receiver as SupportViewModel
            val uiState = vm.uiState
            val ticket = uiState.value.selectedTicket
            // A reply needs a selected ticket and text that is non-blank after trimming. The
            // ticket and the trimmed text are captured before the launch.
            if (ticket != null) {
                val reply = uiState.value.replyBody.trim()
                if (!reply.isBlank()) {
                    vm.viewModelScope.launch { vm.sendReply(ticket, reply) }
                }
            }
            Unit
        }

        26 -> {
            val vm = receiver as SupportViewModel; vm.clearError()
        }

        27 -> {
            // Returns a ContentCaptureSessionCompat for the view, or null when the SDK is below 29
            // or the view has no session.
            val view = receiver as View
            val sdk = Build.VERSION.SDK_INT
            var wrapper: ContentCaptureSessionCompat? = null
            // On API 30 and up the view is also marked important for content capture before the
            // session is read; on API 29 only the session lookup runs.
            if (sdk >= 30) {
                // 1: the view is important for content capture
                ViewCompatShims.setImportantForContentCapture(view, 1)
            }
            if (sdk >= 29) {
                val session: ContentCaptureSession? = view.contentCaptureSession
                if (session != null) {
                    wrapper = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
                }
            }
            wrapper
        }

        28 -> {
            val v = receiver as AndroidComposeView
            // Clears focus whether the view itself or one of its descendants holds it; otherwise
            // nothing happens.
            if (v.isFocused || v.hasFocus()) v.clearFocus()
            Unit
        }

        else -> {
            // Every kind not matched above, negative values included, lands here and returns the
            // view's contentCaptureManager.
            val node = receiver as AndroidComposeView; node.contentCaptureManager
        }
    }
}
