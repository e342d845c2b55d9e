// Stand-in for the cube-grid loading animation library: its animation callback.
package com.lighters.cubegridlibrary.callback;

public interface ICubeGridAnimCallback {
    void onAnimStart();

    void onAnimExecute(int curLoopCount);

    void onAnimEnd();
}
