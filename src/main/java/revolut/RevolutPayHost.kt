package revolut

/**
 * The host the pay SDK is created for; the checkout environment itself is chosen in startCheckout.
 */
enum class RevolutPayHost {
    PRODUCTION
}
