package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrinor.pirates_match.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.assets.Fonts;
import app.assets.LoadingSequence;
import app.assets.ShaderManager;
import app.assets.SoundManager;
import app.assets.TileCutter;
import app.navigation.SceneManager;
import app.scenes.MapScreen;
import harness.GameHost;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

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
                now = left == null || left.isEmpty() ? null : left.get(0).getClass().getSimpleName();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (head != null && !head.equals(now)) finished.add(head);
            head = now;
            return host.startupFinished();
        }, 30000));
        assertEquals(List.of("AnalyticsInitializer", "SdkInitializer", "FlagInitializer", "ConsentInitializer",
                "InAppInitializer", "ConsentCheckInitializer", "PlayServicesInitializer"), finished);
        assertTrue(LoadingSequence.isLoaded());
        assertTrue(Fonts.titleFont != null && SoundManager.activateSound != null && ShaderManager.verticalLightningShader != null);
        assertEquals(8, TileCutter.cutTextures.size());
        assertEquals(2, SceneManager.getInstance().getSceneId());
        Field scene = SceneManager.class.getDeclaredField("scene");
        scene.setAccessible(true);
        assertTrue(scene.get(SceneManager.getInstance()) instanceof MapScreen);
        String screen = host.describe();
        assertTrue(screen, screen.contains("\"Settings\"") && screen.contains("\"Shop\"") && screen.contains("\"200\""));
    }
}
