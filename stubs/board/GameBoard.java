/*
 * Stand-in for the game engine: an animated sprite: d1 plays its frames, once or looping, and tells its listener. It draws nothing and plays nothing.
 */
package board;

import o2.d_2;
import sprites.Sprite;

public class GameBoard extends d_2 {
    public interface GameBoardListener {
        void onCellTouched(GameBoard gameBoard, int oldFrame, int newFrame);

        void onCellReleased(GameBoard gameBoard, int loopsLeft, int loops);

        void onBoardLoaded(GameBoard gameBoard);

        void onTimeTick(GameBoard gameBoard, int loops);
    }

    private final int frames;
    private long frameMillis;
    private boolean loop;
    private GameBoardListener listener;
    private boolean running;
    private int frame;
    private float elapsedMillis;

    public GameBoard(float x, float y, Sprite sprite, n3.e_2 vertexBuffers) {
        super(x, y, sprite, vertexBuffers);
        frames = sprite.columns * sprite.rows;
    }

    public void setDuration(long frameMillis) {
        this.frameMillis = frameMillis;
    }

    /**
     * Shows the sprite and plays on, or stops it and hides it.
     */
    public void setRunning(boolean running) {
        this.running = running;
        G0(running);
    }

    public void d1(long frameMillis, boolean loop, GameBoardListener listener) {
        this.frameMillis = frameMillis;
        this.loop = loop;
        this.listener = listener;
        frame = 0;
        elapsedMillis = 0.0f;
        running = true;
        // A null listener throws here and in update, whereas the engine's animated sprite accepts
        // a null listener and skips its callbacks.
        listener.onTimeTick(this, loop ? -1 : 1);
    }

    @Override
    public void update(float seconds) {
        super.update(seconds);
        elapsedMillis += seconds * 1000.0f;
        while (running && elapsedMillis >= frameMillis) {
            elapsedMillis -= frameMillis;
            if (frame + 1 < frames) {
                listener.onCellTouched(this, frame, ++frame);
            } else if (loop) {
                listener.onCellReleased(this, -1, -1);
                frame = 0;
            } else {
                running = false;
                listener.onBoardLoaded(this);
            }
        }
    }
}
