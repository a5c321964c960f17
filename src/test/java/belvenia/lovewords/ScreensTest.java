/*
 * Robolectric tests that drive MainActivity's picture grid and DetailsActivity's pager through
 * clicks and menu items, then check the intents, toasts and files they produce. tap links the two
 * screens: it clicks a grid cell, takes the intent that click started and builds DetailsActivity
 * from it. Pictures are checked by colour: the shown page's top-left pixel is compared with the
 * same pixel decoded straight from the drawable. Written files are checked by their JPEG header
 * and their colour within a small tolerance.
 */
package belvenia.lovewords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Tests of the home and details screens, run through the app's own activities as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	/**
	 * Exact text that the share intents on both screens must carry in EXTRA_TEXT.
	 */
	private static final String TEXT = "كلام عن الحب 2017\nhttps://play.google.com/store/apps/details?id=belvenia.lovewords";

	/**
	 * JUnit makes a new test instance for every test, so each test starts with its own freshly
	 * set-up home screen.
	 */
	private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Picasso hands its bitmaps back 200 ms late on the main looper, which runs on a fake clock. */
	static void letPicassoDeliver() throws InterruptedException {
		// Eight rounds advance the fake clock 2 s in all, well past the 200 ms delay. The real 50
		// ms sleeps give worker threads wall-clock time to finish before each idle.
		for (int round = 0; round < 8; round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}

	/** Taps grid position n and opens the details screen with the intent that the tap sent. */
	private DetailsActivity tap(int position) {
		// findViewHolderForAdapterPosition returns null for a position that is not laid out, so
		// only cells already bound on screen can be tapped.
		main.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
		// getNextStartedActivity removes the intent from the queue, so each call sees the next
		// one.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(DetailsActivity.class, sent).setup().get();
	}

	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int shownPageColour(DetailsActivity details) {
		for (int i = 0; i < details.viewPager.getChildCount(); i++) {
			View page = details.viewPager.getChildAt(i);
			// The pager also holds neighbouring offscreen pages. The shown page is the child whose
			// left edge equals the scroll offset: with page width w and current item 2, scrollX is
			// 2w.
			if (page.getLeft() == details.viewPager.getScrollX()) {
				return ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap().getPixel(0, 0);
			}
		}
		throw new AssertionError("no page is shown");
	}

	private static int colourOf(int drawable) {
		// Decodes the full resource, giving the reference colour that shown or written pictures
		// are compared against.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	private static void assertJpegOf(File file, int colour) throws Exception {
		byte[] bytes = Files.readAllBytes(file.toPath());
		// FF D8 is the JPEG start-of-image marker, so a file in another format fails here.
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xD8, bytes[1]);
		int pixel = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0);
		// JPEG is lossy, so each colour channel may differ by up to 7; alpha is not compared.
		assertTrue(Math.abs(Color.red(pixel) - Color.red(colour)) < 8
				&& Math.abs(Color.green(pixel) - Color.green(colour)) < 8
				&& Math.abs(Color.blue(pixel) - Color.blue(colour)) < 8);
	}

	@Test
	public void startShowsTheCuteCouplesInTwoColumnsWithTheirThumbnails() throws Exception {
		ImageAdapter adapter = (ImageAdapter) main.recyclerView.getAdapter();
		assertArrayEquals(main.cute_couples, adapter.mThumbIds);
		// One grid cell per cute_couples entry.
		assertEquals(66, adapter.getItemCount());
		assertEquals(2, ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanCount());
		assertTrue(((AdView) main.findViewById(R.id.adView2)).isLoading());
		letPicassoDeliver();
		ImageView thumbnail = (ImageView) main.recyclerView.findViewHolderForAdapterPosition(1).itemView;
		Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
		// The thumbnail is 200 pixels wide, and its centre (100, 100) is compared with the source
		// drawable's top-left colour.
		assertEquals(200, shown.getWidth());
		assertEquals(colourOf(main.cute_couples[1]), shown.getPixel(100, 100));
	}

	private static void assertRateOpensTheStore(Activity activity) {
		shadowOf(activity).clickMenuItem(R.id.Rate);
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=belvenia.lovewords"), view.getData());
		// From here on, startActivity throws when no activity resolves the intent, so the second
		// click takes the failure path and shows the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.Rate);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOnTheHomeScreenOpensTheStoreOrSaysItCannot() {
		assertRateOpensTheStore(main);
	}

	@Test
	public void shareOnTheHomeScreenSendsTheTextThroughAChooser() {
		shadowOf(main).clickMenuItem(R.id.Share);
		Intent chooser = nextStarted(main);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share This !", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void tappingAPictureOpensTheDetailsOnItsPage() {
		DetailsActivity details = tap(3);
		assertEquals(DetailsActivity.class.getName(), details.getIntent().getComponent().getClassName());
		assertArrayEquals(main.cute_couples, details.getIntent().getIntArrayExtra("Array"));
		assertEquals(3, details.viewPager.getCurrentItem());
		assertTrue(((AdView) details.findViewById(R.id.adView1)).isLoading());
	}

	@Test
	public void thePagerHasOnePagePerPictureEachShowingItsOwn() {
		DetailsActivity details = tap(2);
		assertEquals(66, details.viewPager.getAdapter().getCount());
		assertEquals(colourOf(main.cute_couples[2]), shownPageColour(details));
		// Jumps to the last page without animation; the idle then lets the pager lay out the new
		// pages before they are read.
		details.viewPager.setCurrentItem(65, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(colourOf(main.cute_couples[65]), shownPageColour(details));
	}

	private void assertSharedShownPage(DetailsActivity details) throws Exception {
		Intent chooser = nextStarted(details);
		assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
		File written = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
		// The stream must point at the same fixed file name for every page, and its content must
		// match the page on screen.
		assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertJpegOf(written, shownPageColour(details));
	}

	@Test
	public void theShareButtonSendsTheShownPictureAsAJpeg() throws Exception {
		DetailsActivity details = tap(4);
		details.findViewById(R.id.imgbtnshare).performClick();
		assertSharedShownPage(details);
	}

	@Test
	public void theSaveButtonWritesTheShownPictureToItsOwnFile() throws Exception {
		DetailsActivity details = tap(1);
		details.findViewById(R.id.imgbtnsave).performClick();
		assertEquals(" Image Saved Successfully", ShadowToast.getTextOfLatestToast());
		// Each save names its file after the drawable id, so saving two pages leaves two separate
		// files.
		details.viewPager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		details.findViewById(R.id.imgbtnsave).performClick();
		File storage = Environment.getExternalStorageDirectory();
		assertJpegOf(new File(storage, "temporary_file" + main.cute_couples[1] + ".jpg"), colourOf(main.cute_couples[1]));
		assertJpegOf(new File(storage, "temporary_file" + main.cute_couples[2] + ".jpg"), colourOf(main.cute_couples[2]));
		// A directory at page 3's save path makes writing there fail, so the third save shows the
		// failure toast.
		assertTrue(new File(storage, "temporary_file" + main.cute_couples[3] + ".jpg").mkdirs());
		details.viewPager.setCurrentItem(3, false);
		details.findViewById(R.id.imgbtnsave).performClick();
		assertEquals(" Image not saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOnTheDetailsScreenOpensTheStoreOrSaysItCannot() {
		assertRateOpensTheStore(tap(0));
	}

	@Test
	public void shareFromTheDetailsMenuSendsTheShownPictureAsAJpeg() throws Exception {
		DetailsActivity details = tap(5);
		shadowOf(details).clickMenuItem(R.id.Share);
		assertSharedShownPage(details);
	}

	@Test
	public void shareStillOffersTheChooserWhenTheFileCannotBeWritten() throws Exception {
		DetailsActivity details = tap(0);
		// A directory takes the temporary file's path, so writing fails; the chooser must still be
		// started.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg").mkdirs());
		details.findViewById(R.id.imgbtnshare).performClick();
		assertEquals("Share Image", nextStarted(details).getStringExtra(Intent.EXTRA_TITLE));
	}
}
