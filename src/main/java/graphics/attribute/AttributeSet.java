/*
 * Holds attributes in a list kept sorted by bit, with a mask ORing every added bit; putAttribute
 * keeps one entry per bit value, replacing a match or appending and re-sorting. The sorted flag
 * lets ensureSorted skip work until an append. Hashing, comparison and equality sort both sides
 * first, check masks, then walk the lists in step.
 */
package graphics.attribute;

import com.badlogic.gdx.utils.Array;

import java.util.Comparator;
import java.util.Iterator;

public class AttributeSet implements Iterable<Attribute>, Comparator<Attribute>, Comparable<AttributeSet> {

  protected long mask;

  protected final Array<Attribute> attributes = new Array<Attribute>();
  protected boolean sorted = true;

  private final void addBits(long mask) { this.mask |= mask; }

  public int computeHash() {
    ensureSorted();
    int n = attributes.size;
    long hash = mask + 71;
    int i = 0;
    int b = 1;
    while (i < n) {
      long value =  mask * attributes.get(i++).hashCode();
      // b takes 7, 49, 343 and so on, cut to 16 bits, weighting each hash by sorted position: mask
      // 3 with hashes 0 and 7489 gives 74 + 3*7489*49 = 1100957, which fits in 32 bits and is
      // returned as is.
      hash += value * (b = (b * 7) & 0xFFFF);
    }
    return (int)(hash>>32 ^ hash);
  }

  public final int compare(Attribute lhs, Attribute rhs) {
    // Unsigned order, so bit 63 sorts after every other bit.
    return Long.compareUnsigned(lhs.bit, rhs.bit);
  }

  public int compareTo(AttributeSet other) {
    if (other == this) {
      return 0;
    }
    if (mask != other.mask) {
      // Masks compare as signed longs, so a mask with bit 63 set orders first.
      return (mask < other.mask) ? -1 : 1;
    }
    ensureSorted();
    other.ensureSorted();
    int i = 0;
    while (i < attributes.size) {
      int comp = attributes.get(i).compareTo(other.attributes.get(i));
      if (comp != 0) {
        if (comp < 0) {
          return -1;
        }
        if (comp > 0) {
          return 1;
        }
        return 0;
      }
      i += 1;
    }
    return 0;
  }

  public final boolean hasBits(long maskToCheckAgainst) {
    // A zero mask never matches, so hasBits(0) is false even for an empty set.
    return (maskToCheckAgainst != 0) && ((mask & maskToCheckAgainst) == maskToCheckAgainst);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AttributeSet)) {
      return false;
    }
    if (o == this) {
      return true;
    }
    return sameAs((AttributeSet)o, true);
  }

  protected int indexOfAttribute(long attributeMask) {
    if (hasBits(attributeMask)) {
      int i = 0;
      while (i < attributes.size) {
        if (attributes.get(i).bit == attributeMask) {
          return i;
        }
        i++;
      }
    }
    return -1;
  }

  public final boolean sameAs(AttributeSet other, boolean ignoreOrder) {
    if (other == this) {
      return true;
    }
    if (other == null || mask != other.mask) {
      return false;
    }
    // With ignoreOrder false only the masks are compared; true also checks each sorted pair with
    // hashMatches.
    if (!ignoreOrder) {
      return true;
    }
    ensureSorted();
    other.ensureSorted();
    int i = 0;
    while (i < attributes.size) {
      Attribute l = attributes.get(i);
      Attribute r = other.attributes.get(i);
      if (!l.hashMatches(r)) {
        return false;
      }
      i++;
    }
    return true;
  }

  public final void putAttribute(Attribute attribute) {
    int idx = indexOfAttribute(attribute.bit);
    if (idx < 0) {
      addBits(attribute.bit);
      attributes.add(attribute);
      sorted = false;
    } else {
      attributes.set(idx, attribute);
    }
    // Sorts only after an append; a replacement keeps its slot because its bit is unchanged.
    ensureSorted();
  }

  @Override
  public int hashCode() {
    return computeHash();
  }


  public final void ensureSorted() {
    if (!sorted) {
      attributes.sort(this);
      sorted = true;
    }
  }

  public final Iterator<Attribute> iterator() {
    return attributes.iterator();
  }
}
