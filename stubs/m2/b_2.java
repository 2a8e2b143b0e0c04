/*
 * Stand-in for the game engine: a menu item shown in one colour when selected and another when not. It draws nothing and plays nothing.
 */
package m2;

public class b_2 extends d2.b_2 implements l2.a_2 {
    private final l2.b_2 item;

    public b_2(l2.b_2 item, c4.a_2 selectedColor, c4.a_2 unselectedColor) {
        super(item.v0(), item.y, item.N0(), item.a());
        this.item = item;
    }

    @Override
    public int j() {
        return item.j();
    }
}
