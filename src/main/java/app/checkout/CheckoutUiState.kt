/*
 * Holds the whole checkout screen as one immutable snapshot. Callers replace it through copy
 * inside uiState.update, so each field keeps its default until some step sets it.
 */
package app.checkout

/**
 * Null fields mean the value is not known yet. expiresAtMs is in epoch milliseconds, and
 * remainingSec is the whole seconds derived from it.
 */
data class CheckoutUiState(
    val item: CheckoutItem? = null,
    val stage: CheckoutStage = CheckoutStage.SELECT_METHOD,
    val methodsLoading: Boolean = true,
    val wechatAvailable: Boolean = false,
    val cryptoAvailable: Boolean = false,
    val cryptoChains: List<String> = emptyList(),
    val selectedChain: String? = null,
    val starting: Boolean = false,
    val error: String? = null,
    val orderId: String? = null,
    val payUrl: String? = null,
    val returnUrl: String? = null,
    // 链上
    val awaitingConfirm: Boolean = false,
    val chain: String? = null,
    val wallet: String? = null,
    val expectedUsdt: Double? = null,
    val expiresAtMs: Long? = null,
    val remainingSec: Long? = null,
    val verifying: Boolean = false,
    val subState: String? = null,
    val confirmations: Int? = null,
    val requiredConfirmations: Int? = null,
    val verifyMessage: String? = null,
)
