/*
 * Stand-in for the game engine: the texture options. It draws nothing and plays nothing.
 */
package d3;

public class f_2 {
    public static final f_2 g = new f_2();
    public static final f_2 k = new f_2();
}
