/*
 * Round-trips a testtree's upgrade states through its save string: one set upgrade saves as
 * "true;" and reads back as on, and an empty string turns it off again.
 */
package upgrades;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpgradeTreeTest {
    @Test
    public void statesSurviveTheSaveString() {
        testtree tree = new testtree();
        tree.DoubleSpeed.setProperties(true);
        assertEquals("true;", tree.getSaveStr());

        testtree read = new testtree();
        read.readSaveStr(tree.getSaveStr());
        assertTrue(read.getUpgradeStatusByID(0));
        // An entry that split dropped at the end reads as off.
        read.readSaveStr("");
        assertFalse(read.getUpgradeStatusByID(0));
    }
}
