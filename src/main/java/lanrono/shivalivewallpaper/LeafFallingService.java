/*
 * A live wallpaper that loops through six background frames, taken from one of three sets that a
 * "back_ground" preference selects. Each engine registers for preference changes and, once its
 * surface exists, posts DRAW_MSG to its Handler. drawPaper decodes the current frame, scales it to
 * cover the canvas, draws it, moves bgNumber forward and schedules the next DRAW_MSG, which keeps
 * the loop going. A preference change only updates choice, and the next frame picks that up.
 * Removing DRAW_MSG when the surface or the engine is destroyed ends the loop.
 */
package lanrono.shivalivewallpaper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class LeafFallingService extends WallpaperService {

	/**
	 * Holds only the engine created most recently; onDestroy clears it.
	 */
	private WallpaperEngine myEngine;
	/**
	 * Three frame sets of six frames each, selected by choice 0, 1 and 2.
	 */
	int[] myImageList = new int[] {  R.drawable.shiva_bg_1_1,
			R.drawable.shiva_bg_1_2, R.drawable.shiva_bg_1_3,
			R.drawable.shiva_bg_1_4, R.drawable.shiva_bg_1_5,
			R.drawable.shiva_bg_1_6, };
	int[] myImageList2 = new int[] {  R.drawable.shiva_bg_2_1,
			R.drawable.shiva_bg_2_2, R.drawable.shiva_bg_2_3,
			R.drawable.shiva_bg_2_4, R.drawable.shiva_bg_2_5,
			R.drawable.shiva_bg_2_6, };
	int[] myImageList3 = new int[] { R.drawable.shiva_bg_3_1,
			R.drawable.shiva_bg_3_2, R.drawable.shiva_bg_3_3,
			R.drawable.shiva_bg_3_4, R.drawable.shiva_bg_3_5,
			R.drawable.shiva_bg_3_6, };

	public boolean runUp = true;
	public int mSpeed = 100;
	/**
	 * A field of the service rather than the engine, so every engine the service creates shares
	 * it. It is also shared by all three sets, and it wraps at the current set's length, which
	 * works because all three sets have six frames.
	 */
	public int bgNumber = 0;
	/**
	 * Counts drawn frames and goes back to 0 when it reaches bgFrameMax*6 = 36.
	 */
	public int bgFrame = 0;
	public int bgFrameMax = 6;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		System.out.println("Service: onCreateEngine");
		// The system may call this more than once, for example for a preview, and each engine then
		// runs its own draw loop over the shared bgNumber.
		myEngine = new WallpaperEngine();
		return myEngine;
	}

	@Override
	public void onDestroy() {
		myEngine = null;
		super.onDestroy();
	}

	private class WallpaperEngine extends Engine
			implements
			android.view.GestureDetector.OnGestureListener,
			SharedPreferences.OnSharedPreferenceChangeListener {

		private static final int DRAW_MSG = 0;

		private Bitmap backgroundImage;
		private String backgroundFlag;

		private int widthOfCanvas;
		private int heightOfCanvas;

		private GestureDetector detector;

		private int interval;

		/**
		 * Set only by updateBackgroundForIndex to 0, 1 or 2; drawPaper uses it to pick which frame
		 * array to draw from.
		 */
		int choice;

		@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() {
			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case DRAW_MSG:
					drawPaper();
					break;
				}
			}
		};

		WallpaperEngine() {
			super();
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			System.out.println("Engine: onCreate");
			// The engine is its own gesture listener, so touches passed on in onTouchEvent reach
			// the callbacks below.
			detector = new GestureDetector(this);
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(LeafFallingService.this);
			pref.registerOnSharedPreferenceChangeListener(this);
			// With no stored value, "0" is used, which selects the first frame set.
			backgroundFlag = pref.getString("back_ground", "0");
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			System.out.println("Engine: onDestroy");
			// Drops any pending frame so the loop stops; without this, the handler would keep
			// drawing after the engine is gone.
			mHandler.removeMessages(DRAW_MSG);
			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(LeafFallingService.this);
			// Must match the registration in onCreate, or the preferences would keep calling this
			// engine after it is destroyed.
			prefs.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			System.out.println("Engine: onSurfaceCreate");
			try {
				// Locks the surface once only to read its size; if locking fails, the exception is
				// swallowed and the size stays 0.
				Canvas canvas = holder.lockCanvas();
				heightOfCanvas = canvas.getHeight();
				widthOfCanvas = canvas.getWidth();

				System.out.println("Width = " + widthOfCanvas + ", Height = "
						+ heightOfCanvas);
				holder.unlockCanvasAndPost(canvas);
			} catch (Exception e) {
			}
			// Sets choice before the first frame is drawn, and starts the loop, also when the
			// surface was not ready.
			updateBackgroundForIndex(backgroundFlag);
			mHandler.sendEmptyMessage(DRAW_MSG);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			System.out.println("Engine: onSurfaceDestroyed");
			// Stops the loop before the surface goes away, because drawPaper would otherwise keep
			// trying to lock a surface that no longer exists.
			mHandler.removeMessages(DRAW_MSG);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}

		@SuppressWarnings("deprecation")
		private void drawPaper() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				// Fills with black first, so a frame whose decode or scaling throws is still
				// posted as a black screen.
				canvas.drawRGB(0, 0, 0);
				
				// The three branches are identical except for the array they use; a choice other
				// than 0, 1 or 2 would draw only the black fill.
				if(choice == 0){
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;

				Resources res = getResources();
				backgroundImage = BitmapFactory.decodeResource(res,
						myImageList[bgNumber], options);
				// Each frame is decoded fresh from resources and then scaled, so every tick
				// creates two bitmaps.
				Bitmap scaledImage = scaledBitmap(canvas, backgroundImage);

				canvas.drawBitmap(scaledImage, 0, 0, null);
				bgFrame++;
				if (bgFrame == bgFrameMax*6) {
					bgFrame = 0;
				}

				runUp = true;
				// Moves to the next frame. For example, when bgNumber reaches 6 it wraps to 0, so
				// the frames loop 0 to 5.
				bgNumber += 1;

				if (bgNumber == myImageList.length) {
					bgNumber = 0;
					runUp = true;
				}
				// Frees the scaled copy's pixels once it has been drawn, because it is rebuilt on
				// every frame.
				scaledImage.recycle();}
				if(choice == 1){
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPurgeable = true;

					Resources res = getResources();
					backgroundImage = BitmapFactory.decodeResource(res,
							myImageList2[bgNumber], options);
					Bitmap scaledImage = scaledBitmap(canvas, backgroundImage);

					canvas.drawBitmap(scaledImage, 0, 0, null);
					bgFrame++;
					if (bgFrame == bgFrameMax*6) {
						bgFrame = 0;
					}

					runUp = true;
					bgNumber += 1;

					if (bgNumber == myImageList2.length) {
						bgNumber = 0;
						runUp = true;
					}
					scaledImage.recycle();}
				if(choice == 2){
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPurgeable = true;

					Resources res = getResources();
					backgroundImage = BitmapFactory.decodeResource(res,
							myImageList3[bgNumber], options);
					Bitmap scaledImage = scaledBitmap(canvas, backgroundImage);

					canvas.drawBitmap(scaledImage, 0, 0, null);
					bgFrame++;
					if (bgFrame == bgFrameMax*6) {
						bgFrame = 0;
					}

					runUp = true;
					bgNumber += 1;

					if (bgNumber == myImageList3.length) {
						bgNumber = 0;
						runUp = true;
					}
					scaledImage.recycle();}
			} catch (Exception e) {
			} finally {
				// Posts only a canvas that was actually locked, since lockCanvas can return null
				// or throw.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
				// interval is never assigned in this class and stays 0, so the next frame is
				// queued with no delay, also after a frame that failed.
				mHandler.sendEmptyMessageDelayed(DRAW_MSG, interval);
			}
		}

		@SuppressWarnings("deprecation")
		private Bitmap scaledBitmap(Canvas canvas, Bitmap image) {
			float scaleWidth = canvas.getWidth()
					/ (float) image.getWidth();
			float scaleHeight = canvas.getHeight()
					/ (float) image.getHeight();
			float scale = Math.max(scaleWidth, scaleHeight);
			float scaledWidth = scale * image.getWidth();
			float scaledHeight = scale * image.getHeight();
			return Bitmap.createScaledBitmap(
					image, (int) scaledWidth, (int) scaledHeight,
					true);
		}

		

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			// Passes touches on to the GestureDetector, which requires setTouchEventsEnabled(true)
			// from onCreate.
			detector.onTouchEvent(event);
		}

		/**
		 * All of the gesture callbacks below do nothing and report the event as not handled.
		 */
		@Override
		public boolean onDown(MotionEvent e) {

			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
			// Only the background key matters here; the new set takes effect on the next frame,
			// and bgNumber keeps its current position.
			if (key.equals("back_ground")) {
                backgroundFlag = sharedPreferences.getString(key, "0");
                updateBackgroundForIndex(backgroundFlag);
            }
		}

		

		/**
		 * Any value other than "0" or "1" falls through to the third set. For example, "5" gives
		 * choice 2.
		 */
		private void updateBackgroundForIndex(String index) {
			if (index.equals("0")) {
				choice = 0 ;
			} else if (index.equals("1")) {
				choice = 1 ;
			} else {
				choice = 2 ;
			}
		}

		
	}
}
