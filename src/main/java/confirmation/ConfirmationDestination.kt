package confirmation

/**
 * Where the customer confirms a payment: the retail app, the sandbox stand-in screen, or a web page.
 */
enum class ConfirmationDestination {
    RETAIL_APP,
    SANDBOX,
    WEB_VIEW
}
