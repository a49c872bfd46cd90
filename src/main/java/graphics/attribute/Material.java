/*
 * An attribute set whose equality and hash also include the name; the no-argument constructor
 * names instances mtl1, mtl2 and so on from a static counter.
 */
package graphics.attribute;

public class Material extends AttributeSet {

  private static int counter = 0;

  public String name;

  public Material() {
    this("mtl" + (++counter));
  }

  public Material(String name) {
    this.name = name;
  }

  public boolean equals(Object o) {
    if (!(o instanceof Material)) {
      return false;
    }
    if (o == this) {
      return true;
    }
    Material m = (Material)o;
    return m.name.equals(name) && super.equals(o);
  }

  public int hashCode() {
    return super.hashCode() + name.hashCode()*3;
  }
}
