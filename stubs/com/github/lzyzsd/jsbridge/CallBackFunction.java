// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// the callback that carries a reply between native code and the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
