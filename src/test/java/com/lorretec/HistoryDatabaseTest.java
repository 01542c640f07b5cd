/*
 * Exercises the history DAO directly. Inserting a record whose key already exists updates that row
 * instead of adding one. findRecent orders by updateTime, newest first. deleteOldest trims the
 * table to a given count. delete returns how many rows it removed.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The history table as the app reaches it: App opens AppDatabase at start, callers go through its DAOs. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    /**
     * Builds an unsaved record under the fixed source key "site", so only vodId and updateTime
     * differ between rows.
     */
    private static VodRecord record(String vodId, long updateTime) {
        VodRecord r = new VodRecord();
        r.sourceKey = "site";
        r.vodId = vodId;
        r.updateTime = updateTime;
        return r;
    }

    @Test
    public void recordsAreUpdatedListedNewestFirstTrimmedAndDeleted() {
        VodRecordDao dao = AppDatabase.getInstance().getDao();
        dao.insert(record("a", 1));
        dao.insert(record("b", 2));
        dao.insert(record("c", 3));
        VodRecord a = dao.findByKey("site", "a");
        a.updateTime = 4;
        // a now has updateTime 4, the newest, and the row count stays 3.
        dao.insert(a);
        assertEquals(3, dao.getCount());

        List<VodRecord> recent = dao.findRecent(10);
        assertEquals("a", recent.get(0).vodId);
        assertEquals("c", recent.get(1).vodId);

        // With times a=4, c=3 and b=2, trimming to 2 rows drops b, the oldest.
        dao.deleteOldest(2);
        assertEquals(2, dao.getCount());
        assertEquals(null, dao.findByKey("site", "b"));

        VodRecord missing = record("b", 5);
        missing.id = 999;
        // A record whose id matches no row deletes nothing and returns 0.
        assertEquals(0, dao.delete(missing));
        assertEquals(1, dao.delete(dao.findByKey("site", "c")));
        assertEquals("a", dao.findRecent(10).get(0).vodId);
        assertEquals(1, dao.getCount());
    }
}
