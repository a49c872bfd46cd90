/*
 * Gives each attribute name a single-bit mask from a static registry of up to 64 names, the
 * registry position being the bit index. Instances keep their bit and its index; equality needs
 * the same bit plus hashMatches, which by default compares index-derived hashes.
 */
package graphics.attribute;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public abstract class Attribute implements Comparable<Attribute> {

  private final int index;
  public final long bit;
  private static final Array<String> registry = new Array<String>();

  protected Attribute(long bit) {
    this.bit = bit;
    // For a single-bit value this is the registry position; a zero bit gives 64.
    this.index = Long.numberOfTrailingZeros(bit);
  }

  public static final String nameOf(long bit) {
    int i = -1;
    while ((bit != 0) && (++i < 63) && (((bit >> i) & 1) == 0));
    return ((i >= 0) && (i < Attribute.registry.size)) ? Attribute.registry.get(i) : null;
  }

  public static final long maskOf(String name) {
    for (int i=0; i<Attribute.registry.size; i++) {
      if (Attribute.registry.get(i).compareTo(name) == 0) {
        return (1L << i);
      }
    }
    return 0;
  }

  protected static final long register(String name) {
    long mask = Attribute.maskOf(name);
    if (mask != 0) {
      return mask;
    }
    if (Attribute.registry.size >= 64) {
      throw new GdxRuntimeException("Cannot register " + name + ", maximum registered attribute count reached.");
    }
    Attribute.registry.add(name);
    // The new name sits at size-1, so the fifth registration returns 1L<<4 = 16.
    return 1L << (Attribute.registry.size-1);
  }

  protected boolean hashMatches(Attribute other) {
    return other.hashCode() == hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof Attribute)) {
      return false;
    }
    Attribute attr = (Attribute) o;
    if (bit != attr.bit) {
      return false;
    }
    return hashMatches(attr);
  }

  @Override
  public int hashCode() {
    return index * 7489;
  }

  @Override
  public String toString() {
    return Attribute.nameOf(bit);
  }
}
