/* Stand-in for OkGo's Progress (com.lzy.okgo, not served): how much of a download has arrived. */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server gives no length. */
    public long totalSize;
}
