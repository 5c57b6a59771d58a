// Pass-through; u_u1..u_v2 are the region's texture bounds that Actor sets.
#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_u1;
uniform float u_u2;
uniform float u_v1;
uniform float u_v2;

void main()
{
    gl_FragColor = v_color * texture2D(u_texture, v_texCoords);
}
