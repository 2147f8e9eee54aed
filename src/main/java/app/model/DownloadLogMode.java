/*
 * Two modes, each carrying a fixed int code: 1 or 2.
 */
package app.model;

public enum DownloadLogMode {
    DownloadOnly(1),
    LogOnly(2);
    
    public final int value;

    DownloadLogMode(int value) {
        this.value = value;
    }
}
