/* Stand-in for the xunlei download library's task state: 0 waiting, 1 running, 2 done, 3 failed. */
package com.xunlei.downloadlib.parameter;

/**
 * Only the status is kept, whereas the library's task info also carries sizes and download speed.
 */
public class XLTaskInfo {
    public int mTaskStatus;
}
