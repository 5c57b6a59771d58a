package effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A shader an actor draws with; apply sets the effect's own uniforms while the shader is bound.
 */
public class Effect {

    protected ShaderProgram shader;

    public Effect(ShaderProgram shader) {
        this.shader = shader;
    }

    public ShaderProgram getShader() {
        return shader;
    }

    /**
     * Empty by default; an effect with no uniforms of its own needs no override.
     */
    public void apply() {
    }
}
