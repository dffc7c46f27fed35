/*
 * Starts GridViewExampleActivity under Robolectric and checks its grid: the tile count, the text
 * and icon at position 13, and the item at 0. It then checks that clicking a tile starts an
 * ACTION_VIEW intent carrying that tile's store link.
 */
package lanrono.shivalivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewExampleActivityTest {

	@Test
	public void showsTwentyTwoTilesAndTapsOpenEachTilesStoreLink() {
		GridViewExampleActivity activity = Robolectric.setupActivity(GridViewExampleActivity.class);
		GridView grid = activity.findViewById(R.id.gridView1);
		assertEquals(22, grid.getAdapter().getCount());

		// A null convertView forces a fresh inflate, so the tile holds only what position 13 sets.
		View tile = grid.getAdapter().getView(13, null, grid);
		assertEquals("Galaxy S5 Water Live Wallpaper",
				((TextView) tile.findViewById(R.id.textView1)).getText().toString());
		// The shadow reports the resource id the drawable was built from, which setImageResource
		// supplies.
		assertEquals(R.drawable.s5_water_icon, shadowOf(
				((ImageView) tile.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		assertEquals("Christmas Jesus Live wallpaper", grid.getAdapter().getItem(0));

		grid.performItemClick(tile, 13, 13);
		// getNextStartedActivity removes the intent it returns, so the later read sees only the
		// second click's intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=latest.hd.live_wallpapers.galaxy_s5_water_live_wallpaper&hl=en",
				intent.getDataString());

		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertEquals("https://play.google.com/store/apps/details?id=lanrono.jesus_live_wallpaper&hl=en",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
