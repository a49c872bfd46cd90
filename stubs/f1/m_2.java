// Stand-in for the game framework: geometry type used only as a field type.
package f1;

public class m_2 {
}
