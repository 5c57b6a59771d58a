// Device/renderer stand-in (test classpath only): Robolectric has no OpenGL. A GL20 that draws nothing
// but answers what libGDX needs to believe its objects exist, and a GL10 that does nothing.
package harness;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class DeviceGL {
    private static final AtomicInteger ids = new AtomicInteger(1);

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> answer(proxy, method, args));
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> zero(proxy, method, args));
    }

    private static Object answer(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            // new textures, buffers, shaders, programs and frame buffers get fresh ids
            case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
            case "glGenFramebuffer": case "glGenRenderbuffer":
                return ids.getAndIncrement();
            case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers": {
                IntBuffer out = (IntBuffer) args[1];
                for (int i = 0; i < (Integer) args[0]; i++) out.put(out.position() + i, ids.getAndIncrement());
                return null;
            }
            // shaders compile and link
            case "glGetShaderiv": case "glGetProgramiv": {
                int name = (Integer) args[1];
                IntBuffer out = (IntBuffer) args[2];
                // Compile, link and validate status report success for any shader or program,
                // whereas OpenGL ES reports the real outcome.
                boolean ok = name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS || name == GL20.GL_VALIDATE_STATUS;
                out.put(out.position(), ok ? 1 : 0);
                return null;
            }
            case "glGetIntegerv": {
                int name = (Integer) args[0];
                IntBuffer out = (IntBuffer) args[1];
                if (name == GL20.GL_MAX_TEXTURE_SIZE || name == GL20.GL_MAX_RENDERBUFFER_SIZE) out.put(out.position(), 4096);
                else if (name == GL20.GL_MAX_TEXTURE_IMAGE_UNITS || name == GL20.GL_MAX_VERTEX_ATTRIBS) out.put(out.position(), 16);
                return null;
            }
            case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
            // The same text is returned whatever name is asked for, unlike OpenGL ES, which gives
            // the vendor, renderer, version or extensions according to the name.
            case "glGetString": return "stand-in OpenGL ES 2.0";
            case "glGetShaderInfoLog": case "glGetProgramInfoLog": return "";
        }
        return zero(proxy, method, args);
    }

    private static Object zero(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "toString": return "DeviceGL";
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }
}
