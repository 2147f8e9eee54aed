/*
 * Function object that capitalizes a string's first character through String.capitalize.
 */
package app.ui.bin

object CapitalizeFunction : (String) -> CharSequence {

    override fun invoke(string: String): CharSequence = string.capitalize()
}
