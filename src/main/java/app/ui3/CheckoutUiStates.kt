package app.ui3

import app.checkout.CheckoutItem
import app.checkout.CheckoutUiState

/**
 * CheckoutUiState's constructor with defaults as Java calls it (`new CheckoutUiState(item, mask)`,
 * synthetic, not callable from Java): only the item is given, every other field keeps its default.
 */
object CheckoutUiStates {
    @JvmStatic
    fun forItem(item: CheckoutItem?): CheckoutUiState = CheckoutUiState(item = item)
}
