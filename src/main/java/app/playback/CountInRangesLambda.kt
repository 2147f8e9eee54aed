/*
 * Counts each number in longRange once per containing range, so overlaps count repeatedly.
 */
package app.playback

fun countInRanges(longRange: LongRange, ranges: List<LongRange>): Long {
    var count = 0L
    for (num in longRange) {
        for (r in ranges) {
            if (r.contains(num)) {
                count++
            }
        }
    }
    return count
}
