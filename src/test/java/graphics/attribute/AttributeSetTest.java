/*
 * Tests Attribute's name registry, and how AttributeSet and Material order, compare and hash their
 * attributes. Each registered name gets one new bit of a 64-bit mask. Sets are filled through of
 * with Value attributes, whose int value joins the hash and the order, so sets with equal masks
 * but different values can be told apart.
 */
package graphics.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.utils.GdxRuntimeException;
import org.junit.Test;

public class AttributeSetTest {
    /**
     * Static fields initialise top to bottom, so these three register in this order. The first
     * test relies on that when it expects B == A << 1 and C == B << 1.
     */
    private static final long A = Attribute.register("AttributeSetTest.a");
    private static final long B = Attribute.register("AttributeSetTest.b");
    private static final long C = Attribute.register("AttributeSetTest.c");

    /** An attribute with an int value that takes part in its hash and order. */
    private static final class Value extends Attribute {
        final int value;

        Value(long bit, int value) {
            super(bit);
            this.value = value;
        }

        @Override
        public int hashCode() {
            return super.hashCode() + value;
        }

        @Override
        public int compareTo(Attribute o) {
            // Orders by bit, then by value; the cast holds only while both sides are Value, as
            // every attribute put by of is.
            return bit != o.bit ? Long.compare(bit, o.bit) : value - ((Value) o).value;
        }
    }

    /**
     * Reads bits and values in pairs, so of(set, A, 1, B, 2) puts Value(A, 1) then Value(B, 2);
     * returning S keeps a Material typed as Material.
     */
    private static <S extends AttributeSet> S of(S set, long... bitValuePairs) {
        for (int i = 0; i < bitValuePairs.length; i += 2) {
            set.putAttribute(new Value(bitValuePairs[i], (int) bitValuePairs[i + 1]));
        }
        return set;
    }

    @Test
    public void eachNameGetsItsOwnBitAndUnknownNamesGetZero() {
        assertEquals(1, Long.bitCount(A));
        assertEquals(A << 1, B);
        assertEquals(B << 1, C);
        assertEquals(B, Attribute.maskOf("AttributeSetTest.b"));
        assertEquals(B, Attribute.register("AttributeSetTest.b"));
        assertEquals("AttributeSetTest.c", Attribute.nameOf(C));
        assertEquals(0, Attribute.maskOf("AttributeSetTest.unknown"));
    }

    @Test
    public void the65thNameFailsAndLeavesEarlierNamesAlone() {
        long taken = A | B | C;
        long last = 0;
        for (int i = 0; i < 65; i++) {
            try {
                last = Attribute.register("AttributeSetTest.fill" + i);
                assertEquals(1, Long.bitCount(last));
                assertEquals(0, taken & last);
                taken |= last;
            } catch (GdxRuntimeException e) {
                // When register throws, the assignment to last never happens, so last still holds
                // the final bit given out, which must be the top one, 1L << 63. The failed name
                // stays unknown and earlier names keep their bits.
                assertEquals(1L << 63, last);
                assertEquals(0, Attribute.maskOf("AttributeSetTest.fill" + i));
                assertEquals(A, Attribute.register("AttributeSetTest.a"));
                assertEquals(last, Attribute.register(Attribute.nameOf(last)));
                // last was put first and is negative as a signed long, yet iteration must start at
                // A, so the set puts the top bit after A instead of following Long.compare's
                // signed order.
                assertEquals(A, of(new AttributeSet(), last, 1, A, 1).iterator().next().bit);
                return;
            }
        }
        fail("more than 64 names registered");
    }

    @Test
    public void aSetHoldsOneSortedAttributePerBitReplacingOnTheSameBit() {
        AttributeSet set = of(new AttributeSet(), C, 1, A, 1, B, 1, A, 2);
        String seen = "";
        for (Attribute a : set) {
            seen += " " + a + "=" + ((Value) a).value;
        }
        assertEquals(" AttributeSetTest.a=2 AttributeSetTest.b=1 AttributeSetTest.c=1", seen);
        assertEquals(A | B | C, set.mask);
    }

    @Test
    public void setsCompareEqualAndHashByMaskThenValues() {
        AttributeSet ab = of(new AttributeSet(), A, 1, B, 1);
        AttributeSet ba = of(new AttributeSet(), B, 1, A, 1);
        AttributeSet abMore = of(new AttributeSet(), A, 1, B, 2);
        AttributeSet a = of(new AttributeSet(), A, 1);
        assertEquals(ab, ba);
        assertEquals(ab.hashCode(), ba.hashCode());
        assertEquals(0, ab.compareTo(ba));
        assertNotEquals(ab, abMore);
        // abMore differs only in B's value, which Value.hashCode adds in, so its hash and its
        // order must differ from ab's.
        assertNotEquals(ab.hashCode(), abMore.hashCode());
        assertTrue(ab.compareTo(abMore) < 0 && abMore.compareTo(ab) > 0);
        assertNotEquals(ab, a);
        assertTrue(a.compareTo(ab) < 0 && ab.compareTo(a) > 0);
    }

    @Test
    public void aMaterialAlsoComparesItsName() {
        Material m = of(new Material("m"), A, 1);
        Material same = of(new Material("m"), A, 1);
        assertEquals(m, same);
        assertEquals(m.hashCode(), same.hashCode());
        assertNotEquals(m, of(new Material("m"), A, 2));
        Material n = of(new Material("n"), A, 1);
        assertNotEquals(m, n);
        assertNotEquals(m.hashCode(), n.hashCode());
        assertNotEquals(m, of(new AttributeSet(), A, 1));
    }
}
