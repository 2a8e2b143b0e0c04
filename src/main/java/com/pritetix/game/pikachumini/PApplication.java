/*
 * Application subclass whose onCreate adds nothing to the platform startup.
 */
package com.pritetix.game.pikachumini;

import android.app.Application;

public class PApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
