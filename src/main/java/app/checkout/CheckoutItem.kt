package app.checkout

/**
 * 要购买的项目的最小描述。
 */
data class CheckoutItem(
    val kind: String,
    val id: String,
    val name: String,
    val priceLabel: String,
)
