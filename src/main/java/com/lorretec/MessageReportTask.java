/*
 * Besides playing the next pending item or showing the message, it sends a crash report for
 * messages containing "错误", but only while the fragment is attached and its activity exists and is
 * not destroyed.
 */
package com.lorretec;

/**
 * 待处理队列非空时处理下一项，否则显示消息。
 **/
public final class MessageReportTask implements Runnable{
    public final PlayerFragment fragment;
    public final boolean fromError;
    public final String message;

    @Override
    public final void run() {
        PlayerFragment fragment = this.fragment;
        boolean fromError = this.fromError;
        String message = this.message;
        int played = 0;
        // A null queue counts the same as an empty one.
        if (fragment.pendingQueue != null && fragment.pendingQueue.size() > 0) {
            String poll = fragment.pendingQueue.poll();
            // The polled key also looks up its value in pendingMap, which gives null for a key
            // that is not there.
            fragment.playPending(poll, fragment.pendingMap.get(poll));
            played = 1;
        }
        // The message is posted through the fragment's handler instead of shown here.
        if (played == 0) {
            fragment.handler.post(new ShowMessageTask(fragment, fromError, message));
            if (message.contains("错误") && !fragment.isDetached() && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                CrashReporter.getInstance().report();
            }
        }
    }

    public MessageReportTask(PlayerFragment fragment, boolean fromError, String message) {
        this.fragment = fragment;
        this.fromError = fromError;
        this.message = message;
    }
}
