/*
 * Checks how MetaData stores entries. Each set adds a value and a Long timestamp under its key,
 * prefixed by the category when one is set, and nothing exists before the first set.
 */
package com.unity3d.aas.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetaDataTest {
    @Test
    public void storesValueAndTimestampUnderKeyOrCategoryKey() {
        MetaData metaData = new MetaData(RuntimeEnvironment.getApplication());
        // Entries are null, not empty, before anything is set.
        assertNull(metaData.getEntries());

        metaData.set("consent", true);
        metaData.setCategory("player");
        // setCategory applies only to later sets: consent keeps its bare key, while name becomes
        // player.name.
        metaData.set("name", "ann");

        assertEquals(true, metaData.getEntries().get("consent.value"));
        assertTrue(metaData.getEntries().get("consent.ts") instanceof Long);
        assertEquals("ann", metaData.getEntries().get("player.name.value"));
        assertTrue(metaData.getEntries().get("player.name.ts") instanceof Long);
        // Four entries, two per set, shows that no other keys are added.
        assertEquals(4, metaData.getEntries().size());
    }
}
