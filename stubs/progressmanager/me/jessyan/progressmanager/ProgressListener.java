// Stand-in for ProgressManager's me.jessyan.progressmanager.ProgressListener: told on the main thread how far a request or response body has got.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
