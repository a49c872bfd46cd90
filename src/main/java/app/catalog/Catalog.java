/*
 * Holds the ten stock riddles in a fixed array whose order is the play order, and finds them by
 * name. Both public look-ups go through one linear scan by exact name, so an unknown name always
 * ends in IllegalArgumentException, never null. The entries are shared, and each call to an
 * entry's createBoard parses a fresh board from its rows.
 */
package app.catalog;

/** The stock riddles in play order, and look-ups by name. */
public final class Catalog {
    // A level is one string per board row, top row first, tiles separated by spaces. A tile is
    // its kind (E empty, I straight, L corner, T three, X four, C cross, B bridge, G generator,
    // P pumpkin goal), its rotation in clockwise quarter turns (0-3) and a * when it is fixed:
    // "L2" is a corner open on S and W, "G1*" a fixed generator open on E.
    public static final Entry[] STOCK_RIDDLES = {
        new Entry("A1", "A", 1, "G1* I0 P3*"),
        new Entry("A2", "A", 2, "G1* L1", "P1* L2"),
        new Entry("A3", "A", 3, "G1* T0 P2", "E0* L3 P3*"),
        new Entry("B1", "B", 4, "G2* P1 E0*", "L3 C2 P2", "E0* G0* E0*"),
        new Entry("B2", "B", 6, "G1* X0 L0", "E0* P0 T0", "P1* I0 L0"),
        new Entry("B3", "B", 7, "E0* L0 L3", "G1* B1 L1", "E0* P3 E0*"),
        new Entry("B4", "B", 9, "P2* E0* G2* E0*", "L2 I0 X0* L0", "E0* P3 T0 P2"),
        new Entry("B5", "B", 11, "E0* G2* E0* E0*", "L0 B0* P1 P1", "T2 C3 I0 L1", "G0* P3 E0* E0*"),
        new Entry("C1", "C", 12, "G2* E0* P2* E0*", "T3 I0 B1 L0", "I1 X0* C3 P1", "L2 L1 E0* E0*"),
        new Entry("C2", "C", 15, "P1* L0 E0* E0* P2*", "E0* I1 G1 L3 T0", "E0* L2 X0* C0 T3",
            "P1* I1* L1 P2 E0*"),
    };

    /**
     * No instances; every member is static.
     */
    private Catalog() {
    }

    /** The riddle with this name; an unknown name throws IllegalArgumentException. */
    public static Entry findByName(String name) {
        return STOCK_RIDDLES[indexOf(name)];
    }

    /** The riddle after this one, the first after the last. */
    public static Entry nextAfter(String name) {
        // The modulo wraps the index: C2 sits at index 9 of 10 entries, so (9 + 1) % 10 gives 0
        // and A1 comes next.
        return STOCK_RIDDLES[(indexOf(name) + 1) % STOCK_RIDDLES.length];
    }

    private static int indexOf(String name) {
        // The first exact match wins. A null name only ever appears as the argument to equals, so
        // it matches nothing and also throws.
        for (int i = 0; i < STOCK_RIDDLES.length; i++) {
            if (STOCK_RIDDLES[i].getName().equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No riddle named " + name);
    }
}
