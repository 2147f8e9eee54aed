/*
 * Sixteen ordered background styles, ordinals 0 (First) to 15 (Sixteenth).
 */
package app.model

enum class BackgroundStyle {
    First, Second, Third, Fourth, Fifth, Sixth, Seventh, Eighth,
    Ninth, Tenth, Eleventh, Twelfth, Thirteenth, Fourteenth, Fifteenth, Sixteenth
}
