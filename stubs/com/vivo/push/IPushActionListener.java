// Stand-in for the vivo push SDK (vendor service, not rebuilt): result listener.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
