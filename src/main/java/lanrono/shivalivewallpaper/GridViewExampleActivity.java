/*
 * Shows a grid of other apps with a banner ad above it, and opens the store page of whichever
 * entry is tapped. onCreate loads the ad, fills two parallel lists in prepareList, hands them to
 * GridviewAdapter and installs a click listener. The listener maps the tapped position to a fixed
 * URI and starts an ACTION_VIEW intent for it. Index i in the title list, index i in the icon list
 * and case i of the listener's switch all describe the same app, so all three must be edited
 * together and kept in the same order.
 */
package lanrono.shivalivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class GridViewExampleActivity extends Activity {

	private GridviewAdapter mAdapter;
	/**
	 * Titles shown in the grid, one per cell; index i pairs with listFlag at i and with case i of
	 * the click switch.
	 */
	private ArrayList<String> listCountry;
	/**
	 * Drawable resource IDs for the cells, with the same length (22) and the same order as
	 * listCountry.
	 */
	private ArrayList<Integer> listFlag;
	private GridView gridView;
	/**
	 * Written by the click listener just before the intent is built; cases 0 to 21 cover each
	 * index of the 22-entry lists.
	 */
	Uri uri;
	AlertDialog levelDialog;

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		/**** to get the ad view ****/
		AdView adView = findViewById(R.id.adView);
		// DEVICE_ID_EMULATOR asks the ads library to serve test ads when running on an emulator,
		// while real devices get normal requests.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
        /**** to load ad view ****/

		prepareList();
		// prepareList has to run first, because it is what assigns listCountry and listFlag;
		// before that call both fields are still null.
		mAdapter = new GridviewAdapter(this, listCountry, listFlag);

		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);

		// The position passed in is the cell's index in the adapter, which is the same index used
		// in listCountry and listFlag.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each case holds the link for the app at that index in prepareList. For example,
				// position 0 is "Christmas Jesus Live wallpaper" and opens the first link.
				switch (position) {
				case 0:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.jesus_live_wallpaper&hl=en");
					break;
				case 1:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.gravity_live_wallpaper&hl=en");
					break;
				case 2:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.galaxy_aquarium_live_wallpaper&hl=en");
					break;
				case 3:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.funny_kid_photo_frames&hl=en");
					break;
				case 4:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.durga_matha_live_wallpaper&hl=en");
					break;
				case 5:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.funny_face_editor&hl=en");
					break;
				case 6:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.hd_photo_frames&hl=en");
					break;
				case 7:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.my_photo_animated_wallpaper&hl=en");
					break;
				case 8:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.flowers_rain_fall_wallpaper&hl=en");
					break;
				case 9:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.galaxy_note_3_live_wallpaper&hl=en");
					break;
				case 10:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.funny_body_builder&hl=en");
					break;
				case 11:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.love_Live_wallpaper&hl=en");
					break;
				case 12:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.galaxy_s4_s5_live_wallpaper&hl=en");
					break;
				case 13:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=latest.hd.live_wallpapers.galaxy_s5_water_live_wallpaper&hl=en");
					break;
				case 14:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.lg_g3_Live_Wallpaper&hl=en");
					break;
				case 15:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=latest.hd.live.wallpapers.cracked_screen_live_wallpaper&hl=en");
					break;
				case 16:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=latest.hd.live_wallpapers.transparent_screen_live_wallpaper&hl=en");
					break;
				case 17:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=latest.hd.live.wallpapers.galaxy_s5_live_wallpaper&hl=en");
					break;
				case 18:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.love_touch_live_wallpaper&hl=en");
					break;
				case 19:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.love_hearts_live_wallpaper&hl=en");
					break;
				case 20:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.galaxy_flowers_live_wallpaper&hl=en");
					break;
				case 21:
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id=lanrono.galaxy_s4_live_wallpaper&hl=en");
					break;
				}
				// An ACTION_VIEW intent with an https URI lets the system choose a handler, such
				// as a browser or a store app; startActivity throws ActivityNotFoundException if
				// no handler exists.
				Intent intent = new Intent(
						Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		});
	}

	/**
	 * Replaces both lists with new ones on every call, so calling it again rebuilds them rather
	 * than appending duplicates.
	 */
	public void prepareList() {

		listCountry = new ArrayList<String>();
		listCountry.add("Christmas Jesus Live wallpaper");
		listCountry.add("Gravity Live Wallpaper");
		listCountry.add("Galaxy Aquarium Live Wallpaper");
		listCountry.add("Funny Kid Photo Frames");
		listCountry.add("Durga Matha Live Wallpaper");
		listCountry.add("Funny Face Editor");
		listCountry.add("Galaxy Photo Frames Wallpaper");
		listCountry.add("My Photo Animated Wallpaper");
		listCountry.add("Flowers Rain Fall Wallpaper");
		listCountry.add("Galaxy Note 3 Live Wallpaper");
		listCountry.add("Funny Body Builder");
		listCountry.add("Love Live Wallpaper");
		listCountry.add("Galaxy S4/S5 Live Wallpaper");
		listCountry.add("Galaxy S5 Water Live Wallpaper");
		listCountry.add("LG G3 Live Wallpaper");
		listCountry.add("Cracked Screen Live Wallpaper");
		listCountry.add("Transparent Screen Live Wallpaper");
		listCountry.add("Galaxy S5 Live Wallpaper");
		listCountry.add("Love Touch Live Wallpaper");
		listCountry.add("Love Hearts Live Wallpaper");
		listCountry.add("Galaxy FLowers Live Wallpaper");
		listCountry.add("Galaxy S4 Live Wallpaper");

		// Icons in the same order as the titles above; a missing or extra entry here would put the
		// wrong icon next to a title.
		listFlag = new ArrayList<Integer>();
		listFlag.add(R.drawable.christmasproject_icon);
		listFlag.add(R.drawable.gravity_project_icon);
		listFlag.add(R.drawable.fishes_icon);
		listFlag.add(R.drawable.funny_kid_photo_frames_project_icon);
		listFlag.add(R.drawable.durga_project_icon);
		listFlag.add(R.drawable.facechanger_icon);
		listFlag.add(R.drawable.hd_photo_frame_project_icon);
		listFlag.add(R.drawable.my_photo_animation_project_icon);
		listFlag.add(R.drawable.rain_icon);
		listFlag.add(R.drawable.galaxy_note3_project_icon);
		listFlag.add(R.drawable.funny_body_builder_icon);
		listFlag.add(R.drawable.love_project_icon);
		listFlag.add(R.drawable.bubble_project_icon);
		listFlag.add(R.drawable.s5_water_icon);
		listFlag.add(R.drawable.lg_g3_project_icon);
		listFlag.add(R.drawable.cracked_icon);
		listFlag.add(R.drawable.tsw_project_icon);
		listFlag.add(R.drawable.s5_icon);
		listFlag.add(R.drawable.love_finger);
		listFlag.add(R.drawable.love_hearts_project_icon);
		listFlag.add(R.drawable.galaxy_flowers_project_icon);
		listFlag.add(R.drawable.galaxy_s4_live_wallpaper_icon);
	}

}
