// Stand-in for ProgressManager's me.jessyan.progressmanager.body.ProgressInfo: bytes moved so far out of the body's length.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long currentbytes;
    private final long contentLength;

    public ProgressInfo(long currentbytes, long contentLength) {
        this.currentbytes = currentbytes;
        this.contentLength = contentLength;
    }

    public long getCurrentbytes() {
        return currentbytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** 0 to 100; 0 while the length is unknown */
    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentbytes * 100 / contentLength);
    }
}
