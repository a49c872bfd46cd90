// Stand-in for the Android backend's configuration: nothing is configured.
package backend;

public class GameView {
}
