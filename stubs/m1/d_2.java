// Stand-in for the game framework: map type used only as a field type.
package m1;

public class d_2<K, V> {
}
