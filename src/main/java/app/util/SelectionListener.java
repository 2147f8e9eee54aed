/*
 * Callback that receives an int position when onSelected fires.
 */
package app.util;

public interface SelectionListener {
    void onSelected(int position);
}
