/*
 * Pairs an optional advertisement with optional call-to-action data, either of which may be null.
 */
package app.model

data class PromoteData(
    val advertisement: Advertisement?,
    val ctaData: CtaData?
)
