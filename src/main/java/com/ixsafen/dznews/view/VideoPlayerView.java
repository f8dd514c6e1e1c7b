/*
 * Holds releaseAllVideos, a static method whose body is empty.
 */
package com.ixsafen.dznews.view;

public class VideoPlayerView {

    public static void releaseAllVideos() {
    }
}
