package app.checkout

/** Where a checkout stands: choosing a method, paying (WeChat or on-chain), or a final outcome. */
enum class CheckoutStage {
    SELECT_METHOD,
    WECHAT,
    CRYPTO,
    SUCCESS,
    EXPIRED,
    FAILED,
}
