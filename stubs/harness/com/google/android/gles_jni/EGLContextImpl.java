// Device/renderer stand-in (test classpath only): replaces android-all's EGLContextImpl, which makes a
// GLImpl whose static initialiser is native. EGL10's static fields construct one.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        // Null here, whereas Android's makes a GLImpl.
        return null;
    }
}
