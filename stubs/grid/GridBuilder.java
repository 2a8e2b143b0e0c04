/*
 * Stand-in for the game engine: the placing of regions on a texture. It draws nothing and plays nothing.
 */
package grid;

public class GridBuilder {
    public static class GridException extends Exception {
        public GridException(String message) {
            super(message);
        }
    }
}
