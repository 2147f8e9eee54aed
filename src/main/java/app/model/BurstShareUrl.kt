/*
 * Holds one short URL string, and equality compares that string alone.
 */
package app.model

data class BurstShareUrl(val shortUrl: String)
