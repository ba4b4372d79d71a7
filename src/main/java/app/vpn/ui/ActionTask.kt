/*
 * Turns a stored callback and source into a zero-argument action whose behaviour is chosen by an
 * integer tag, so that one class serves many different click and event handlers. On each invoke,
 * the active branch casts callback and source to the types that tag expects. It then does one of
 * several things: passes callback a value taken from source, runs supplied lambdas, launches a
 * coroutine, or writes state. Every branch returns Unit except tag 1, which returns a
 * name-to-index map for a serial descriptor built through putOrThrow. Any tag outside 0 to 14
 * toggles a drawer.
 */
package app.vpn.ui

import android.app.Application
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutItem
import app.checkout.PricingViewModel
import app.checkout.loadPreviousNewsPage
import com.fenremex.vpn.data.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import app.vpn.CatalogContinent
import app.vpn.CatalogCountry
import app.vpn.Continent
import app.vpn.Country
import app.vpn.VpnServerOption
import app.checkout.NewsViewModel
import app.devices.ReferralViewModel
import app.devices.SendEmailVerificationAction
import app.devices.SimpleUiState
import app.network.SpeedTestHistoryStore
import com.fenremex.vpn.data.NewsItemDto
import com.fenremex.vpn.data.PricingPlanDto
import com.fenremex.vpn.data.PricingTopupDto
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * callback and source have no fixed types, and every branch casts them. A pairing that does not
 * match the tag therefore fails with ClassCastException when invoke runs, not when the task is
 * built. All three fields are vals, so a task always runs the same branch.
 */
internal class ActionTask(
    @JvmField val callback: Any?,
    @JvmField val tag: Int,
    @JvmField val source: Any?,
) : () -> Any {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): Any = when (tag) {
        0 -> {
            val route = (source as DrawerNavItem).route
            @Suppress("UNCHECKED_CAST")
            (callback as (String) -> Unit)(route)
            Unit
        }
        // Without forceLowercase, element names are never added, only JsonNames aliases. For
        // example, a property id at index 0 with aliases uid and identifier yields {uid=0,
        // identifier=0}, kept in insertion order by the LinkedHashMap.
        1 -> {
            // Maps every alternative (and, if requested, lowercased) element name to its index
            val result = LinkedHashMap<Any, Any>()
            val json = source as Json
            val descriptor = callback as SerialDescriptor
            val useAlternateNames = json.configuration.decodeEnumsCaseInsensitive
            // Names are lowercased only when decodeEnumsCaseInsensitive is set and the descriptor's
            // kind is SerialKind.ENUM.
            val forceLowercase = useAlternateNames && descriptor.kind == SerialKind.ENUM
            json.configuration.namingStrategy
            // Elements are visited by index, and for each one its aliases go in before its
            // lowercased name, so the map's order follows that sequence.
            for (i in 0 until descriptor.elementsCount) {
                val keyNames = descriptor.getElementAnnotations(i)
                val aliases = keyNames.filterIsInstance<JsonNames>()
                // Alias names count only when exactly one key annotation is of type JsonNames. None,
                // or several, adds no aliases.
                val jsonNames = if (aliases.size == 1) aliases[0].names else null
                if (jsonNames != null) {
                    for (name in jsonNames) {
                        val declaredName = if (forceLowercase) name.lowercase(Locale.ROOT) else name
                        putOrThrow(result, descriptor, declaredName, i)
                    }
                }

                // With forceLowercase, an enum constant RED at index 2 adds red -> 2 after its
                // aliases. putOrThrow compares names only, so any name equal to an earlier entry
                // throws, even one that came from the same element.
                val lowercaseName = if (forceLowercase) descriptor.getElementName(i).lowercase(Locale.ROOT) else null
                if (lowercaseName != null) {
                    putOrThrow(result, descriptor, lowercaseName, i)
                }
            }

            // An empty map is replaced by emptyMap(), so callers never get the empty LinkedHashMap.
            result.ifEmpty { emptyMap() }
        }
        // Runs callback first, then source, and drops both results. If callback throws, source
        // does not run.
        2 -> {
            (callback as () -> Any).invoke()
            (source as () -> Any).invoke()
            Unit
        }
        3 -> {
            // The state's value is read when the task runs, not when it was built. A null or
            // non-String value fails the cast.
            val language = (source as MutableState<*>).value as String
            @Suppress("UNCHECKED_CAST")
            (callback as (String) -> Unit)(language)
            Unit
        }
        4 -> {
            val target = callback as String
            // http and https targets pass unchanged. Any other target is joined to
            // AppConfig.API_BASE_URL with exactly one slash between them, because trimEnd drops
            // every trailing slash of the base: terms and /terms both become base + /terms. The
            // prefix test is case-sensitive, so an upper-case scheme takes the last branch and is
            // joined to the base as well.
            val bridgeTarget = when {
                target.startsWith("http://") || target.startsWith("https://") -> target
                target.startsWith("/") -> AppConfig.API_BASE_URL.trimEnd('/') + target
                else -> AppConfig.API_BASE_URL.trimEnd('/') + "/".plus(target)
            }
            (source as UriHandler).openUri(bridgeTarget)

            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            (callback as (NewsItemDto) -> Unit)(source as NewsItemDto)
            Unit
        }
        6 -> {
            // The id is read now, but launch returns at once. The page load runs later in
            // viewModelScope, so it is cancelled if the ViewModel is cleared first.
            val postId = (source as NewsItemDto).id
            val activityRef = callback as NewsViewModel
            activityRef.viewModelScope.launch { activityRef.loadPreviousNewsPage(postId) }
            Unit
        }
        // The state is set to null before refresh(true) is called, so any value refresh writes
        // synchronously is kept. Swapping the two lines would wipe it.
        7 -> {
            (source as MutableState<Any?>).value = null
            (callback as PricingViewModel).refresh(true)
            Unit
        }
        8 -> {
            // Packs the plan into a CheckoutItem as kind subscription, id, name and priceLabel, in
            // that order. Tag 9 builds the same shape with kind topup, so inside the item only
            // that first string tells the two apart.
            val plan = source as PricingPlanDto
            val planId = plan.id
            val tradeNumber = plan.name
            val price = plan.priceLabel
            val action = CheckoutItem("subscription", planId, tradeNumber, price)
            @Suppress("UNCHECKED_CAST")
            (callback as (CheckoutItem) -> Unit)(action)
            Unit
        }
        9 -> {
            val topup = source as PricingTopupDto
            val topupId = topup.id
            val tradeNumber = topup.name
            val price = topup.priceLabel
            val action = CheckoutItem("topup", topupId, tradeNumber, price)
            @Suppress("UNCHECKED_CAST")
            (callback as (CheckoutItem) -> Unit)(action)
            Unit
        }
        10 -> {
            val stripeInit = source as CatalogContinent
            // Only the entry's id is carried into Continent. Tag 11 likewise keeps only the
            // country code.
            val deviceToken = Continent(stripeInit.id)
            @Suppress("UNCHECKED_CAST")
            (callback as (Continent) -> Unit)(deviceToken)
            Unit
        }
        11 -> {
            val paypalNonce = source as CatalogCountry
            val executionResult = Country(paypalNonce.code)
            @Suppress("UNCHECKED_CAST")
            (callback as (Country) -> Unit)(executionResult)
            Unit
        }
        12 -> {
            @Suppress("UNCHECKED_CAST")
            (callback as (VpnServerOption) -> Unit)(source as VpnServerOption)
            Unit
        }
        13 -> {
            val prefs = callback as SpeedTestHistoryStore
            // Removes the stored entries key, then sets the state to an empty list directly, so
            // the shown history empties without reading the store back.
            prefs.prefs.edit().remove("entries").apply()
            (source as MutableState<Any?>).value = emptyList<Any>()
            Unit
        }
        14 -> {
            val viewModel = callback as ReferralViewModel
            // Clears the message of the current state, retrying until the update wins
            var stateFlow: kotlinx.coroutines.flow.MutableStateFlow<SimpleUiState>
            var current: Any?
            do {
                stateFlow = viewModel.loadState
                current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, (current as SimpleUiState).copy(success = null)))
            val query = source as String
            // When the query is blank, the job gets a null keyword instead of the text.
            val keyword = if (query.isBlank()) null else query
            val app: Application = viewModel.getApplication()
            // The Application is fetched on the calling thread. The clearing above has finished
            // before the action is launched, and the action receives the launched coroutine's
            // scope as its argument.
            viewModel.viewModelScope.launch { SendEmailVerificationAction(viewModel, keyword, app).invoke(this) }
            Unit
        }
        else -> {
            val drawerState = source as DrawerState
            (callback as CoroutineScope).launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() }
            Unit
        }
    }

    /** Adds one name of element [index]; a name already taken by another element fails. */
    @OptIn(ExperimentalSerializationApi::class)
    private fun putOrThrow(map: MutableMap<Any, Any>, descriptor: SerialDescriptor, name: String, index: Int) {
        // The entity word only shapes the error text: enum descriptors say enum value, and every
        // other kind says property.
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            // The new element and the one already holding the name are both reported by element
            // name, the latter looked up through the Int stored for it. For example, alias x on
            // element 3, after element 1 claimed x, names elements 3 and 1.
            throw IllegalStateException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name) as Int)} in $descriptor")
        }
        map[name] = index
    }
}
