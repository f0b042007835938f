/*
 * Tests the ReInfinite number type and its ReInfiniteFree variant without an Android runner. A
 * value is built from a mantissa, an exponent and a height, and the tests check ordering, capping
 * at infinity, save text, arithmetic, the dead-part flags and display text. setFormats is called
 * once before the class so that GetString has its formats. After each test UnlockedHeight goes
 * back to 0, since the cap reads that static field and a leftover value would change later tests.
 */
package com.lordarel.mathematician.oddlittlegame;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReInfiniteTest {
    @BeforeClass
    public static void formats() {
        ReInfinite.setFormats();
    }

    @After
    public void lockInfinity() {
        ReInfinite.UnlockedHeight = 0;
    }

    @Test
    public void ordersValuesOfAnyHeightStrictly() {
        // Magnitude rises across the array, then height: 9.9e(1e14) is below 1ee250, and the free
        // values at heights 2 and 3 top it.
        ReInfinite[] rising = {new ReInfinite(0), new ReInfinite(0.001), new ReInfinite(42), new ReInfinite(9.9, 1e14),
                new ReInfinite(1, 250, 1), new ReInfiniteFree(1, 23, 2), new ReInfiniteFree(1, 10, 3)};
        for (int i = 1; i < rising.length; i++) {
            assertTrue(rising[i].isGreaterThan(rising[i - 1]));
            assertFalse(rising[i - 1].isGreaterThan(rising[i]));
        }
        // Equal values must not count as greater, which makes the ordering strict.
        assertFalse(new ReInfinite(42).isGreaterThan(new ReInfinite(42)));
    }

    @Test
    public void capsAtInfinityWhichRisesWithUnlockedHeight() {
        // With UnlockedHeight 0, 1ee400 is capped: it equals 1ee308.25 and prints as infinity. The
        // free variant has no cap and compares larger.
        ReInfinite past = new ReInfinite(1, 400, 1);
        assertTrue(past.isInfinite);
        assertTrue(past.isEqualTo(new ReInfiniteFree(1, 308.25, 1)));
        assertEquals("&infin;", past.GetString());
        ReInfiniteFree free = new ReInfiniteFree(1, 400, 1);
        assertFalse(free.isInfinite);
        assertTrue(free.isGreaterThan(past));

        ReInfinite.UnlockedHeight = 1;
        assertFalse(new ReInfinite(1, 400, 1).isInfinite);
        // Multiplying by 1 re-evaluates the capped value under the new height, which clears its
        // infinite flag, while height 2 stays capped.
        past.multi(new ReInfinite(1));
        assertFalse(past.isInfinite);
        assertTrue(new ReInfinite(1, 400, 2).isInfinite);
    }

    @Test
    public void saveValReadsBack() {
        for (ReInfinite value : new ReInfinite[]{new ReInfinite(0), new ReInfinite(123.456), new ReInfinite(7, 1e14), new ReInfinite(3.3, 45, 2)}) {
            // The limit of 3 splits the text into mantissa, exponent and height, the order the
            // constructor takes.
            String[] parts = value.SaveVal().split(",", 3);
            ReInfinite read = new ReInfinite(Double.valueOf(parts[0]), Double.valueOf(parts[1]), Double.valueOf(parts[2]));
            assertTrue(value.SaveVal(), read.isEqualTo(value));
        }
    }

    @Test
    public void operandsBelowPrecisionLeaveTheValueExactly() {
        ReInfiniteFree cost = new ReInfiniteFree(1, 250, 1);
        ReInfiniteFree before = new ReInfiniteFree(cost);
        // Multiplying 1ee250 by 20, or raising it to the power 1, is below what its exponent can
        // hold, and likewise 5e20 + 1 is beyond double precision. All of these leave the value
        // unchanged, while a factor of 1ee245 is large enough to change it.
        assertTrue(ReInfiniteFree.multi(cost, new ReInfiniteFree(20)).isEqualTo(before));
        assertTrue(ReInfiniteFree.power(cost, new ReInfiniteFree(1)).isEqualTo(before));
        ReInfinite big = new ReInfinite(5, 20);
        big.add(new ReInfinite(1));
        assertTrue(big.isEqualTo(new ReInfinite(5, 20)));
        assertFalse(ReInfiniteFree.multi(cost, new ReInfiniteFree(1, 245, 1)).isEqualTo(before));
    }

    @Test
    public void arithmeticMatchesDoublesAndWorksAcrossHeights() {
        ReInfinite sum = new ReInfinite(2.5);
        sum.add(new ReInfinite(4));
        assertEquals(6.5, value(sum), 1e-12);
        assertEquals(21, value(ReInfinite.multi(new ReInfinite(3), new ReInfinite(7))), 1e-12);
        assertEquals(1024, value(ReInfinite.power(new ReInfinite(2), new ReInfinite(10))), 1e-9);
        assertEquals(Math.pow(1.0000005, 1e6), value(ReInfinite.power(new ReInfinite(1.0000005), new ReInfinite(1e6))), 1e-9);
        // The wide tolerance allows for the rounding in a product of order 6e100.
        assertEquals(6e300 * 1e-200, value(ReInfinite.multi(new ReInfinite(6, 300), new ReInfinite(1, -200))), 1e88);

        // 10^(10^20), squared, then times itself: the logarithms add up.
        ReInfinite tower = ReInfinite.power(new ReInfinite(10), new ReInfinite(1, 20));
        // 10^(10^20) is 1ee20 at height 1. Squaring it, or multiplying it by itself, doubles the
        // top mantissa to 2ee20.
        assertTrue(tower.isEqualTo(new ReInfinite(1, 20, 1)));
        assertTrue(ReInfinite.power(tower, new ReInfinite(2)).isEqualTo(new ReInfinite(2, 20, 1)));
        assertTrue(ReInfinite.multi(tower, tower).isEqualTo(new ReInfinite(2, 20, 1)));
        // Adding at a height keeps the larger value.
        ReInfinite high = new ReInfinite(1, 250, 1);
        high.add(new ReInfinite(1, 300));
        // 1e300 is negligible next to 1ee250, so the sum keeps the larger value.
        assertTrue(high.isEqualTo(new ReInfinite(1, 250, 1)));
    }

    @Test
    public void deadPartsFollowThePrecisionOfTheExponent() {
        // At height 1 the mantissa is dead from exponent 16, about the digits a double carries,
        // and at height 2 the exponent is dead as well.
        assertFalse(new ReInfinite(1, 15, 1).isMantissaDead);
        assertTrue(new ReInfinite(1, 16, 1).isMantissaDead);
        assertFalse(new ReInfinite(1, 16, 1).isExponentDead);
        assertTrue(new ReInfinite(1, 16, 2).isExponentDead);
    }

    @Test
    public void textFollowsTheHelpPageNotation() {
        assertEquals("123456789", new ReInfinite(123456789).GetString());
        assertEquals("2.5", new ReInfinite(2.5).GetString(true));
        assertEquals("1.500000e9", new ReInfinite(1.5, 9).GetString());
        assertEquals("1.50e9", new ReInfinite(1.5, 9).GetString(true));
        assertEquals("1.000000ee10", new ReInfinite(1, 1e10).GetString());
        assertEquals("1ee250", new ReInfinite(1, 250, 1).GetString());
        assertEquals("1eee23", new ReInfiniteFree(1, 23, 2).GetString(true));
        assertEquals("10\u2191\u21911000", new ReInfiniteFree(1, 10, 998).GetString());
        assertEquals("1eeee10", new ReInfiniteFree(5, true).GetString());
        assertEquals("10\u2191\u21917", new ReInfiniteFree(7, true).GetString());
    }

    /**
     * Values are converted to a double only at height 0, which the helper asserts first.
     */
    private static double value(ReInfinite p) {
        assertEquals(0, p.Expheight, 0);
        return p.mantissa * Math.pow(10, p.exponent);
    }
}
