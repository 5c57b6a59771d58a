package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.pirates_match.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.assets.Fonts;
import app.assets.LoadingSequence;
import app.assets.ShaderManager;
import app.assets.SoundManager;
import app.assets.TileCutter;
import app.scenes.MapScreen;
import app.navigation.SceneManager;
import harness.DeviceGL;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsAndShowsTheMap() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(DeviceGL.gl20());
        GL10 gl10 = DeviceGL.gl10();
        graphics.onSurfaceChanged(gl10, 480, 800);
        Field field = MainActivity.class.getDeclaredField("initializers");
        field.setAccessible(true);
        List<String> finished = new ArrayList<>();
        String head = null;
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            graphics.onDrawFrame(gl10);
            ShadowLooper.idleMainLooper();
            List<?> steps = (List<?>) field.get(activity);
            String now = steps == null || steps.isEmpty() ? null : steps.get(0).getClass().getSimpleName();
            if (head != null && !head.equals(now)) finished.add(head);
            head = now;
            if (head == null && !finished.isEmpty()) break;
            Thread.sleep(20);
        }
        assertEquals(List.of("AnalyticsInitializer", "SdkInitializer", "FlagInitializer", "ConsentInitializer",
                "InAppInitializer", "ConsentCheckInitializer", "PlayServicesInitializer"), finished);
        assertTrue(LoadingSequence.isLoaded());
        assertTrue(Fonts.titleFont != null && SoundManager.activateSound != null && ShaderManager.verticalLightningShader != null);
        assertEquals(8, TileCutter.cutTextures.size());
        assertEquals(2, SceneManager.getInstance().getSceneId());
        Field scene = SceneManager.class.getDeclaredField("scene");
        scene.setAccessible(true);
        assertTrue(scene.get(SceneManager.getInstance()) instanceof MapScreen);
    }
}
