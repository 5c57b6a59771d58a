/*
 * Boots the game in GameHost and follows MainActivity's private list of startup steps by
 * reflection. Each step is recorded as it leaves the head of the list, and any dialog is declined
 * until startup finishes. The test then checks the loaded assets, cuts the tile textures again
 * under an intercepting GL, and checks the map scene and its labels. A second test checks that the
 * consent step waits for the form's answer.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.jalrinor.pirates_match.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.assets.Fonts;
import app.assets.LoadingSequence;
import app.assets.ShaderManager;
import app.assets.SoundManager;
import app.assets.TileCutter;
import app.monetization.ConsentManager;
import app.navigation.SceneManager;
import app.scenes.MapScreen;
import harness.GameHost;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Kept in a field because the polling lambda cannot assign a local.
     */
    private String head;

    @Test
    public void loadsEveryStageRunsTheStartupStepsInOrderAndShowsTheMap() throws Exception {
        GameHost host = new GameHost();
        Field steps = MainActivity.class.getDeclaredField("initializers");
        steps.setAccessible(true);
        List<String> finished = new ArrayList<>();
        assertTrue(host.runUntil(() -> {
            String now = null;
            try {
                List<?> left = (List<?>) steps.get(host.activity);
                // A null or empty list means no step is left.
                now = left == null || left.isEmpty() ? null : left.get(0).getClass().getSimpleName();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // A step counts as finished once a different name, or none, takes the head.
            if (head != null && !head.equals(now)) finished.add(head);
            head = now;
            // Declining any open dialog lets the consent step go on.
            if (host.asked()) host.answerDialog(AlertDialog.BUTTON_NEGATIVE);
            return host.startupFinished();
        }, 30000));
        assertEquals(List.of("AnalyticsInitializer", "SdkInitializer", "FlagInitializer", "ConsentInitializer",
                "InAppInitializer", "ConsentCheckInitializer", "PlayServicesInitializer"), finished);
        assertTrue(LoadingSequence.isLoaded());
        assertTrue(Fonts.titleFont != null && SoundManager.activateSound != null && ShaderManager.verticalLightningShader != null);
        assertEquals(8, TileCutter.cutTextures.size());
        for (Texture piece : TileCutter.cutTextures) {
            // Each piece's pixmap must already be disposed after upload.
            assertTrue(((PixmapTextureData) piece.getTextureData()).consumePixmap().isDisposed());
        }
        // cut again, counting each piece's drawn pixels as it is uploaded: none empty, none a quarter
        List<Integer> drawn = new ArrayList<>();
        GL20 gl = Gdx.gl;
        // A dynamic proxy over GL20 forwards every call to the real GL while it peeks at texture
        // uploads.
        Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            if (method.getName().equals("glTexImage2D")) {
                // Index 8 is the pixels argument of glTexImage2D.
                ByteBuffer pixels = (ByteBuffer) args[8];
                int n = 0;
                // Starting at 3 and stepping by 4 reads the alpha byte of each RGBA pixel.
                for (int i = 3; i < pixels.limit(); i += 4) if (pixels.get(i) != 0) n++;
                drawn.add(n);
            }
            return method.invoke(gl, args);
        });
        TileCutter.load();
        Gdx.gl = gl;
        assertEquals(8, drawn.size());
        // The bounds are 300 * 300 / 16 = 5625 and 300 * 300 / 6 = 15000, both exclusive.
        for (int n : drawn) assertTrue(drawn.toString(), n > 300 * 300 / 16 && n < 300 * 300 / 6);
        assertEquals(2, SceneManager.getInstance().getSceneId());
        Field scene = SceneManager.class.getDeclaredField("scene");
        scene.setAccessible(true);
        assertTrue(scene.get(SceneManager.getInstance()) instanceof MapScreen);
        String screen = host.describe();
        // The screen text is the failure message, so a miss shows what was drawn.
        assertTrue(screen, screen.contains("\"Settings\"") && screen.contains("\"Shop\"") && screen.contains("\"200\""));
    }

    @Test
    public void theConsentStepWaitsForTheAnswerToTheForm() {
        // as when the app's last activity was destroyed: no form left open by an earlier game
        ConsentManager.clearInstance();
        GameHost host = new GameHost();
        host.until("consent asked", host::asked);
        // Not answered while the form is open, so the step is waiting.
        assertFalse(ConsentManager.getInstance().isConsentAnswered());
        host.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        host.until("consent answered", ConsentManager.getInstance()::isConsentAnswered);
    }
}
