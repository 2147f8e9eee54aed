/*
 * Exposes an icon resource id and a title resource id as ints.
 */
package music.analytics.events;

public interface ResourceIds {
    int iconResId();

    int titleResId();
}
