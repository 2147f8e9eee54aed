/*
 * Holds a button label and a URL string, and equality compares both.
 */
package app.model

data class CtaData(val buttonText: String, val url: String)
