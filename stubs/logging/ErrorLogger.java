/*
 * Stand-in for the game engine's error log.
 */
package logging;

import android.util.Log;

public class ErrorLogger {
    public static void log(Throwable error) {
        Log.e("Engine", error.getMessage(), error);
    }
}
