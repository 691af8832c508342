/*
 * Checks the call-log store reached through the FastVoIP singleton under Robolectric. setUp
 * initializes FastVoIP with a RecordingNotify before each test, and row builds the five columns
 * every row here carries. The tests insert rows, query them by paired column and value arrays with
 * an order clause, delete by a column, and check that a row lacking the account column is refused
 * with -1.
 */
package com.huawei.fast.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call log as an app keeps it through FastVoIP. */
@RunWith(RobolectricTestRunner.class)
public class FastVoIPCalllogTest {

    private final FastVoIP fastVoIP = FastVoIP.getInstance();

    @Before
    public void setUp() {
        // The call-log methods are only used after init returns true; the third argument is false
        // here, while FastVoIPTest passes true.
        assertTrue(fastVoIP.init(RuntimeEnvironment.getApplication(), new RecordingNotify(), false));
    }

    /**
     * Only name, account and date vary between rows; call type and login account are fixed, so
     * rows differ only in what the queries match on.
     */
    private static ContentValues row(String name, String account, String callDate) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("account", account);
        values.put("callDate", callDate);
        values.put("callType", "out");
        values.put("loginAccount", "1001");
        return values;
    }

    @Test
    public void rowsAreStoredFoundOrderedAndDeleted() {
        assertTrue(fastVoIP.insertFastCalllog(row("Bob", "1002", "2026-12-02")) > 0);
        assertTrue(fastVoIP.insertFastCalllog(row("Carol", "1003", "2026-12-01")) > 0);
        assertTrue(fastVoIP.insertFastCalllog(row("Bob", "1002", "2026-12-03")) > 0);

        // The two arrays pair up column by column, so this asks for rows matching both name and
        // account, and the third argument is the ordering: with dates descending, the later of the
        // two matching rows must come first.
        List<ContentValues> bob = fastVoIP.queryFastCalllog(new String[] {"name", "account"},
                new String[] {"Bob", "1002"}, "callDate desc");
        assertEquals(2, bob.size());
        assertEquals("2026-12-03", bob.get(0).getAsString("callDate"));
        // Null columns and values ask for every row; in ascending date order the second row
        // inserted comes first, because it has the earliest date.
        List<ContentValues> all = fastVoIP.queryFastCalllog(null, null, "callDate");
        assertEquals("Carol", all.get(0).getAsString("name"));

        // Deleting by name alone is expected to remove both rows with that name and leave just the
        // one other row.
        fastVoIP.deleteFastCalllog(new String[] {"name"}, new String[] {"Bob"});
        all = fastVoIP.queryFastCalllog(null, null, null);
        assertEquals(1, all.size());
        assertEquals("Carol", all.get(0).getAsString("name"));
    }

    @Test
    public void aRowWithoutARequiredColumnIsRefused() {
        ContentValues values = row("Bob", "1002", "2026-12-02");
        values.remove("account");
        assertEquals(-1, fastVoIP.insertFastCalllog(values));
    }
}
