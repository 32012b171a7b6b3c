package app.ui.layout

/**
 * What the phone input holds: nothing yet, a number that passes validation, or one that does not.
 */
enum class PhoneInputState {
    EMPTY,
    VALID,
    INVALID
}
