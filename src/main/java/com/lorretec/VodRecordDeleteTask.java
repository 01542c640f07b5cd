/*
 * Overrides execute itself, so under TaskDispatcher.execute the lookup and the delete both run on
 * a background thread. The result is whatever dao.delete returns, or 0 when findByKey finds no row
 * for sourceKey and the video's id.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.VodInfo;

/** Deletes a video's history record off the main thread; a video without one deletes nothing. */
public final class VodRecordDeleteTask extends TaskDispatcher.Task<Integer> {
    public final String sourceKey;
    public final VodInfo vodInfo;

    public VodRecordDeleteTask(String sourceKey, VodInfo vodInfo) {
        this.sourceKey = sourceKey;
        this.vodInfo = vodInfo;
    }

    @Override
    public Integer execute() {
        VodRecordDao dao = AppDatabase.getInstance().getDao();
        VodRecord record = dao.findByKey(sourceKey, vodInfo.id);
        return record == null ? 0 : dao.delete(record);
    }
}
