package lanrono.shivalivewallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeafFallingServiceTest {

	/** 48x80 frames on the 120x160 surface: the larger ratio, 2.5, covers it. */
	private static final String SCALED = " scaled to 120 x 200 with filter true";

	/** Every canvas that the engine locked on the host's 120x160 surface, in order. */
	private final List<Canvas> locked = new ArrayList<>();

	/** Does the wallpaper host's part: a 120x160 surface behind the engine's holder, drawing allowed. */
	@SuppressWarnings("deprecation")
	private WallpaperService.Engine startEngine() {
		WallpaperService.Engine engine = Robolectric.setupService(LeafFallingService.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		((BaseSurfaceHolder) holder).mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				Canvas canvas = new Canvas(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888));
				locked.add(canvas);
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		return engine;
	}

	/**
	 * Runs the main looper one task at a time until a frame is drawn, and names the drawable drawn
	 * on it and its size; "" when no frame comes.
	 */
	private String nextFrame() {
		int before = locked.size();
		for (int i = 0; i < 10 && locked.size() == before; i++) {
			shadowOf(getMainLooper()).runOneTask();
		}
		if (locked.size() == before) {
			return "";
		}
		String drawn = shadowOf(locked.get(before)).getDescription();
		return drawn.substring(drawn.lastIndexOf('/') + 1);
	}

	@Test
	public void engineLoopsTheFirstSetCoveringTheSurfaceAndStopsWithIt() {
		WallpaperService.Engine engine = startEngine();
		for (int frame : new int[] {1, 2, 3, 4, 5, 6, 1}) {
			assertEquals("shiva_bg_1_" + frame + SCALED, nextFrame());
		}
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertEquals("", nextFrame());
	}

	@Test
	public void engineStopsDrawingWhenDestroyed() {
		WallpaperService.Engine engine = startEngine();
		nextFrame();
		engine.onDestroy();
		assertEquals("", nextFrame());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void settingsScreenSwitchesTheRunningEngineToTheChosenSet() {
		LeafFallingSettings settings = Robolectric.setupActivity(LeafFallingSettings.class);
		// The user taps the image set entry; its list opens before the engine's loop starts.
		settings.getListView().performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, dialog.getListView().getAdapter().getCount());
		assertEquals("Second set", dialog.getListView().getAdapter().getItem(1));

		startEngine();
		assertEquals("shiva_bg_1_1" + SCALED, nextFrame());
		shadowOf(dialog).clickOnItem(1);
		// The choice is stored when the dialog's dismissal, a queued task, runs.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		for (int i = 0; i < 10 && !prefs.getString("back_ground", "").equals("1"); i++) {
			shadowOf(getMainLooper()).runOneTask();
		}
		assertEquals("1", prefs.getString("back_ground", ""));
		assertTrue(nextFrame().startsWith("shiva_bg_2_"));

		prefs.edit().putString("back_ground", "7").commit();
		assertTrue(nextFrame().startsWith("shiva_bg_3_"));
	}
}
