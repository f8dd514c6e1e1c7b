/*
 * Double-press exit check: exit returns true only within 2000 ms of the last recorded press,
 * otherwise it records the time, shows a toast and returns false; presses at 10000 and 11500 ms
 * give false then true.
 */
package com.ixsafen.dznews;

import android.widget.Toast;

public class ExitAppEvent {
    private static long sLastPress;

    public static boolean exit() {
        long now = System.currentTimeMillis();
        if (now - sLastPress < 2000) {
            return true;
        }
        sLastPress = now;
        Toast.makeText(DZApp.getInstance(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
