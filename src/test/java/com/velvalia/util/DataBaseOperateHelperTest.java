/*
 * Exercises the per-user record database: inserting items, setting their state and voice path,
 * reverting some ids and counting items by state. Before each test, TestApp.newDatabase drops the
 * database singletons, so getInstance opens a new database rather than reusing one left by an
 * earlier test.
 */
package com.velvalia.util;

import static org.junit.Assert.assertEquals;

import com.velvalia.bean.LocalRecordInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseOperateHelperTest {

    private DataBaseOperateHelper db;

    @Before
    public void newDatabase() throws Exception {
        TestApp.newDatabase();
        db = DataBaseOperateHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSkipsIdsTheUserAlreadyHas() {
        db.insert(Arrays.asList(new LocalRecordInfo("one", 1, 1), new LocalRecordInfo("two", 2, 2)), "a");
        db.updateItemState("a", 1, 2);
        // Id 1 is inserted again with other content. The expected total of 3, the unchanged
        // content "one" and the kept state 2 show that a duplicate id is skipped, not overwritten.
        db.insert(Arrays.asList(new LocalRecordInfo("one again", 1, 1), new LocalRecordInfo("three", 2, 3)), "a");

        assertEquals(3, db.queryTotal("a"));
        assertEquals("one", db.getAllItemByUser("a").get(0).getContent());
        assertEquals(2, db.queryStateById("a", 1));
        // record ids are unique across users
        db.insert(Arrays.asList(new LocalRecordInfo("other", 1, 1)), "b");
        // The total for b stays 0 because id 1 already exists under user a.
        assertEquals(0, db.queryTotal("b"));
    }

    @Test
    public void revertAndCountsByState() {
        db.insert(Arrays.asList(new LocalRecordInfo("one", 1, 1), new LocalRecordInfo("two", 1, 2),
                new LocalRecordInfo("three", 1, 3)), "a");
        db.insert(Arrays.asList(new LocalRecordInfo("four", 1, 4)), "b");
        db.updateAll("a", 2);
        db.updateVoice("a", 3, "/voice/3");

        // Only id 1 of a's items is listed, so it drops to 0 while id 2 keeps state 2. Id 3 reads
        // 1, the state it has after updateVoice, and id 99 exists nowhere, so queryStateById gives
        // -1 for it.
        db.revert("a", Arrays.asList(1, 4, 99));
        assertEquals(0, db.queryStateById("a", 1));
        assertEquals(2, db.queryStateById("a", 2));
        assertEquals(1, db.queryStateById("a", 3));
        assertEquals(0, db.queryStateById("b", 4));
        assertEquals(-1, db.queryStateById("a", 99));
        // User a's three items now hold states 0, 1 and 2, one each, so each count is 1 and the
        // total is 3.
        assertEquals(1, db.queryCount("a", 0));
        assertEquals(1, db.queryCount("a", 1));
        assertEquals(1, db.queryCount("a", 2));
        assertEquals(3, db.queryTotal("a"));
        // The test expects items back in insert order, so index 2 is id 3, the item that was given
        // a voice path.
        assertEquals("/voice/3", db.getAllItemByUser("a").get(2).getRecordVoicePath());
    }
}
