/* Stand-in for RxHttp's Progress (not served): the state of a download that RxHttp.asDownload reports. */
package rxhttp.wrapper.entity;

public class Progress {

    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    /** Percent done, 0..100 (0 while the size is unknown). */
    public int getProgress() {
        return progress;
    }

    /** Bytes written so far. */
    public long getCurrentSize() {
        return currentSize;
    }

    /** Bytes in all, or -1 when the server does not say. */
    public long getTotalSize() {
        return totalSize;
    }
}
