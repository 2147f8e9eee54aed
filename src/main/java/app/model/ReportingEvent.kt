/*
 * Carries a URL, text and position, with a one-line string form.
 */
package app.model

data class ReportingData(val url: String, val text: String, val position: Double) {
    override fun toString(): String {
        return "ReportingData(url=$url, text=$text, position=$position)"
    }
}
