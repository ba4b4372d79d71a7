package app.vpn.ui

import android.app.Application
import app.vpn.common.SelectableItem
import app.vpn.drawer.DrawerStateJob
import app.vpn.events.Choice
import app.vpn.events.ChoiceEvent
import app.vpn.events.Option
import app.vpn.events.OptionEvent
import app.vpn.home.HomeViewModel
import app.vpn.home.NewsItemAction
import app.checkout.NewsViewModel
import app.vpn.home.PurchaseRequest
import app.vpn.search.SearchJob
import app.vpn.search.SearchUiState
import app.vpn.search.SearchViewModel
import app.vpn.storage.EntryStore
import com.fenremex.vpn.data.NewsItemDto
import com.fenremex.vpn.data.PricingPlanDto
import com.fenremex.vpn.data.PricingTopupDto
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Dispatches on tag. callback and source are cast to a different pair of types for each tag, so a
 * tag given the wrong pair fails with ClassCastException inside a().
 */
internal class ActionTask(
    @JvmField val callback: Any?,
    @JvmField val tag: Int,
    @JvmField val source: Any?,
) : I3.a_2 {
    override fun a(): Any = when (tag) {
        0 -> {
            val route = (source as DrawerNavItem).route
            @Suppress("UNCHECKED_CAST")
            (callback as (String) -> Unit)(route)
            Unit
        }
        1 -> {
            // Maps every alternative (and, if requested, lowercased) element name to its index
            val result = LinkedHashMap<Any, Any>()
            val json = source as i4.c_2
            val descriptor = callback as SerialDescriptor
            val useAlternateNames = json.a.m
            // Names are lowercased only when json.a.m is set and the descriptor's i() equals
            // f4.g_2.h.
            val forceLowercase = useAlternateNames && descriptor.i() == f4.g_2.h
            j4.n_2.o(json, descriptor)
            for (i in 0 until descriptor.k()) {
                val keyNames = descriptor.g(i)
                val aliases = keyNames.filterIsInstance<i4.t_2>()
                // Alias names count only when exactly one key annotation is of type i4.t_2. None,
                // or several, adds no aliases.
                val jsonNames = if (aliases.size == 1) aliases[0].names else null
                if (jsonNames != null) {
                    for (name in jsonNames) {
                        val declaredName = if (forceLowercase) name.lowercase(Locale.ROOT) else name
                        j4.n_2.g(result, descriptor, declaredName, i)
                    }
                }

                val lowercaseName = if (forceLowercase) descriptor.a(i).lowercase(Locale.ROOT) else null
                if (lowercaseName != null) {
                    j4.n_2.g(result, descriptor, lowercaseName, i)
                }
            }

            // An empty map is replaced by w3.u_2.f, so callers never get the empty LinkedHashMap.
            result.ifEmpty { w3.u_2.f }
        }
        2 -> {
            (callback as I3.a_2).a()
            (source as I3.a_2).a()
            Unit
        }
        3 -> {
            val language = (source as N.b0_2).getValue() as String
            @Suppress("UNCHECKED_CAST")
            (callback as (String) -> Unit)(language)
            Unit
        }
        4 -> {
            val target = callback as String
            val bridgeTarget = when {
                // Absolute http or https targets pass through unchanged. A relative "news" gets a
                // leading slash first, so it reaches the same call as "/news".
                target.startsWith("http://") || target.startsWith("https://") -> target
                target.startsWith("/") -> A.g0_2.l(Q3.l_2.A0('/'), target)
                else -> A.g0_2.l(Q3.l_2.A0('/'), "/".plus(target))
            }
            (source as z0.V_2).a(bridgeTarget)

            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            (callback as (NewsItemDto) -> Unit)(source as NewsItemDto)
            Unit
        }
        6 -> {
            val postId = (source as NewsItemDto).id
            val activityRef = callback as NewsViewModel
            T3.x_2.s(androidx.lifecycle.L_2.j(activityRef), null, null, NewsItemAction(activityRef, postId, null), 3)
            Unit
        }
        7 -> {
            (source as N.b0_2).setValue(null)
            (callback as HomeViewModel).refresh(true)
            Unit
        }
        8 -> {
            val plan = source as PricingPlanDto
            val planId = plan.id
            val tradeNumber = plan.tradeNumber
            val price = plan.price
            // The "subscription" and "topup" strings are the only thing that tells the two request
            // kinds apart.
            val action = PurchaseRequest("subscription", planId, tradeNumber, price)
            @Suppress("UNCHECKED_CAST")
            (callback as (PurchaseRequest) -> Unit)(action)
            Unit
        }
        9 -> {
            val topup = source as PricingTopupDto
            val topupId = topup.id
            val tradeNumber = topup.tradeNumber
            val price = topup.price
            val action = PurchaseRequest("topup", topupId, tradeNumber, price)
            @Suppress("UNCHECKED_CAST")
            (callback as (PurchaseRequest) -> Unit)(action)
            Unit
        }
        10 -> {
            val stripeInit = source as Choice
            val deviceToken = ChoiceEvent(stripeInit.id)
            @Suppress("UNCHECKED_CAST")
            (callback as (ChoiceEvent) -> Unit)(deviceToken)
            Unit
        }
        11 -> {
            val paypalNonce = source as Option
            val executionResult = OptionEvent(paypalNonce.id)
            @Suppress("UNCHECKED_CAST")
            (callback as (OptionEvent) -> Unit)(executionResult)
            Unit
        }
        12 -> {
            @Suppress("UNCHECKED_CAST")
            (callback as (SelectableItem) -> Unit)(source as SelectableItem)
            Unit
        }
        13 -> {
            val prefs = callback as EntryStore
            // The stored "entries" key is removed first. apply() writes asynchronously while the
            // state is reset at once.
            prefs.preferences.edit().remove("entries").apply()
            (source as N.b0_2).setValue(w3.t_2.f)
            Unit
        }
        14 -> {
            val viewModel = callback as SearchViewModel
            // Clears the message of the current state, retrying until the update wins
            var stateFlow: W3.L_2
            var current: Any?
            do {
                stateFlow = viewModel.uiState
                current = stateFlow.getValue()
            } while (!stateFlow.i(current, (current as SearchUiState).copy(message = null)))
            val query = source as String
            // When d0 holds for the query, the job gets a null keyword instead of the text.
            val keyword = if (Q3.l_2.d0(query)) null else query
            val app: Application = viewModel.e()
            T3.x_2.s(androidx.lifecycle.L_2.j(viewModel), null, null, SearchJob(viewModel, keyword, app, null), 3)
            Unit
        }
        else -> {
            T3.x_2.s(callback as Y3.c_2, null, null, DrawerStateJob(source as J.b0_2, null), 3)
            Unit
        }
    }
}
