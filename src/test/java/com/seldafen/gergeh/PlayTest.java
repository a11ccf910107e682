/*
 * Robolectric tests of the drawing screen, PlayActivity, opened with the snail item as
 * ClassActivity builds it. They cover paging through the step images, drawing with pen, eraser,
 * size and colour, saving to a PNG, and the ads around these. Native graphics mode makes strokes
 * really render, and pixel reads the canvas through createViewBitmap after idling. Setup empties
 * the feed ad cache, opens the screen, idles so the ads load, and dismisses the screen ad. The
 * stroke and swipe helpers send raw MotionEvents, so the tests go through the same touch handling
 * a finger would.
 */
package com.seldafen.gergeh;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldafen.gergeh.activity.PlayActivity;
import com.seldafen.gergeh.ad.activity.RewardVideoActivity;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.TiaosebanDialog;
import com.seldafen.gergeh.ad.util.Tool;
import com.seldafen.gergeh.plugin.ColorPickerDialog;
import com.seldafen.gergeh.util.SaveDialog;
import com.seldafen.gergeh.util.XiangsuDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawing screen as ClassActivity opens it; native graphics, so the canvas really draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /**
     * The colour drawn after picking the first swatch in the palette's third child, as the colour
     * test does.
     */
    private static final int RED = 0xFFE53935;

    /**
     * Opened fresh by openTheDrawingScreen before each test.
     */
    private PlayActivity play;

    @Before
    public void openTheDrawingScreen() {
        InformationCacheFlowHelper.create(RuntimeEnvironment.getApplication()).destroy();
        play = Screens.open(PlayActivity.class, Screens.play("蜗牛", "woniu"));
        // The screen ad, then the feed ad that the dialogs show.
        Screens.idle();
        // Dismissing the screen ad leaves the dialogs each test opens as the ones showing.
        Screens.latestDialog().dismiss();
    }

    @Test
    public void swipesPageThroughTheStepsWithTheDots() {
        ImageSwitcher steps = play.findViewById(R.id.imageSwitcher1);
        LinearLayout dots = play.findViewById(R.id.viewGroup);
        // Three steps give three dots, and step 0 is shown first.
        assertEquals(3, dots.getChildCount());
        assertStep(steps, dots, 0);

        // Moving right, from x = 50 to 200, goes back, so on the first step it only toasts; moving
        // left goes forward.
        swipe(steps, 50, 200);
        assertEquals("已经是第一张", ShadowToast.getTextOfLatestToast());
        assertStep(steps, dots, 0);
        swipe(steps, 200, 50);
        assertStep(steps, dots, 1);
        swipe(steps, 200, 50);
        assertStep(steps, dots, 2);
        swipe(steps, 200, 50);
        assertEquals("到了最后一张", ShadowToast.getTextOfLatestToast());
        assertStep(steps, dots, 2);
        swipe(steps, 50, 200);
        assertStep(steps, dots, 1);
    }

    @Test
    public void thePenDrawsInTheLastColourAndTheEraserInWhite() {
        // With nothing picked the pen draws black along y = 50, and pixel(50) reads the middle of
        // the stroke at x = 100.
        stroke(50);
        assertEquals(Color.BLACK, pixel(50));
        play.findViewById(R.id.play_menu_eraser).performClick();
        stroke(50);
        assertEquals(Color.WHITE, pixel(50));
        play.findViewById(R.id.play_menu_pen).performClick();
        stroke(50);
        assertEquals(Color.BLACK, pixel(50));
    }

    @Test
    public void aPickedSizeDrawsTheNextStrokesAndSurvivesClear() {
        // The feed ad cached during setup is what fills xiangsu_frame in the size dialog.
        assertNotNull(InformationCacheFlowHelper.create(play).getCacheExpressTTAd());
        play.findViewById(R.id.play_menu_size).performClick();
        Dialog sizes = Screens.latestDialog();
        assertTrue(sizes instanceof XiangsuDialog);
        assertEquals(1, ((ViewGroup) sizes.findViewById(R.id.xiangsu_frame)).getChildCount());
        GridView grid = sizes.findViewById(R.id.xiangsu_gridView);
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("27像素", grid.getAdapter().getItem(8));
        // Picks the last of the nine sizes, 27 pixels; the tap also closes the dialog.
        grid.performItemClick(null, 8, 8);
        assertFalse(sizes.isShowing());

        stroke(50);
        // A 27-pixel stroke along y = 50 reaches about 13 pixels to each side, so y = 60 is black
        // only if the picked width took effect.
        assertEquals(Color.BLACK, pixel(60));
        play.findViewById(R.id.play_menu_clear).performClick();
        // Clear whitens the canvas, and the next stroke still uses the picked width.
        assertEquals(Color.WHITE, pixel(50));
        stroke(50);
        assertEquals(Color.BLACK, pixel(60));
    }

    @Test
    public void aPickedColourDrawsTheNextStrokesAndSurvivesEraserAndClear() {
        play.findViewById(R.id.play_menu_color).performClick();
        Dialog palette = Screens.latestDialog();
        assertTrue(palette instanceof ColorPickerDialog);
        // The palette views have no ids, so its parts are reached by position: the title is the
        // first child and the swatches are in the third.
        ViewGroup content = (ViewGroup) ((ViewGroup) palette.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("调色板", ((TextView) content.getChildAt(0)).getText().toString());
        ((ViewGroup) content.getChildAt(2)).getChildAt(0).performClick();
        assertFalse(palette.isShowing());
        Dialog confirm = Screens.latestDialog();
        // Picking a swatch closes the palette and asks for confirmation in a TiaosebanDialog that
        // holds one ad view.
        assertTrue(confirm instanceof TiaosebanDialog && confirm.isShowing());
        assertEquals(1, ((ViewGroup) confirm.findViewById(R.id.dialog_frame)).getChildCount());
        confirm.findViewById(R.id.dialog_tiaoseban_yes).performClick();
        assertFalse(confirm.isShowing());

        stroke(50);
        assertEquals(RED, pixel(50));
        play.findViewById(R.id.play_menu_eraser).performClick();
        // Switching to the eraser and back to the pen restores the picked colour, not black.
        play.findViewById(R.id.play_menu_pen).performClick();
        play.findViewById(R.id.play_menu_clear).performClick();
        assertEquals(Color.WHITE, pixel(50));
        stroke(50);
        assertEquals(RED, pixel(50));
    }

    @Test
    public void saveWritesTheCanvasToAPngAndOffersAVideo() {
        // sketch() points external storage at SDPATH and removes the folder, so the single file
        // counted below is this save's.
        File sketch = Screens.sketch();
        stroke(50);
        play.findViewById(R.id.play_menu_album).performClick();
        assertEquals(play.getString(R.string.play_save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = sketch.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The point (100, 50) lies on the stroke, so the saved PNG holds the drawn pixels.
        assertEquals(Color.BLACK, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(100, 50));

        Dialog saveDialog = Screens.latestDialog();
        assertTrue(saveDialog instanceof SaveDialog);
        Screens.idle();
        // The save dialog's ad view appears only after idling.
        assertEquals(1, ((ViewGroup) saveDialog.findViewById(R.id.ll_ad_layout)).getChildCount());
        saveDialog.findViewById(R.id.tv_dialog_know).performClick();
        assertFalse(saveDialog.isShowing());

        // The button starts RewardVideoActivity, which shows its ad after idling and finishes once
        // that ad is dismissed and the looper runs again.
        RewardVideoActivity video = Screens.follow(play, RewardVideoActivity.class);
        Screens.idle();
        Dialog ad = Screens.latestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Screens.idle();
        assertTrue(video.isFinishing());
    }

    @Test
    public void aFailedSaveIsReportedAsFailed() throws Exception {
        // A file where the folder should be: nothing can be saved in it.
        assertTrue(Screens.sketch().createNewFile());
        play.findViewById(R.id.play_menu_album).performClick();
        // The error string is toasted, and the save dialog still opens.
        assertEquals(play.getString(R.string.play_save_error), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.latestDialog() instanceof SaveDialog);
    }

    @Test
    public void eachOpeningShowsAScreenAdOfTheOtherNetwork() {
        // Setup's opening stored PANGOLIN; a second opening changes it to TENCENT and shows
        // exactly one more dialog.
        assertEquals(Constants.PANGOLIN, Tool.getShareValue("ScreenHelper"));
        int shown = ShadowDialog.getShownDialogs().size();
        Screens.open(PlayActivity.class, Screens.play("蜗牛", "woniu"));
        Screens.idle();
        assertEquals(Constants.TENCENT, Tool.getShareValue("ScreenHelper"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(Screens.latestDialog().isShowing());
    }

    private void stroke(float y) {
        View canvas = canvas();
        // Down at x = 20, a move to 100 and up at 180, all on the same y, so the x = 100 that
        // pixel reads lies mid-stroke.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, y, 0));
    }

    private int pixel(int y) {
        // A canvas that clear has just put in is laid out on the next frame.
        Screens.idle();
        return play.createViewBitmap(canvas()).getPixel(100, y);
    }

    private View canvas() {
        // The drawing view is the first child of play_plate_layout; it is looked up on each call
        // because clear puts in a new one.
        return ((ViewGroup) play.findViewById(R.id.play_plate_layout)).getChildAt(0);
    }

    private static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        // A down and an up with no moves between them; the direction comes from the two x values
        // alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    /**
     * The step files are circles of a lighter to a darker blue; one dot is focused. Robolectric's
     * ViewAnimator keeps its displayed child apart from ImageSwitcher's, so both children are read.
     */
    private static void assertStep(ImageSwitcher steps, LinearLayout dots, int step) {
        // The blue at the centre of each step image, indexed by step, from lighter to darker.
        int[] blues = {0xFF90CAF9, 0xFF42A5F5, 0xFF0D47A1};
        boolean shown = false;
        for (int i = 0; i < steps.getChildCount(); i++) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) steps.getChildAt(i)).getDrawable();
            // Either child may hold the displayed image, so the step counts as shown if any
            // child's pixel at (100, 55) matches.
            shown |= image != null && image.getBitmap().getPixel(100, 55) == blues[step];
        }
        assertTrue(shown);
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot's background is traced back to the drawable resource it was made from; only
            // the current step's dot is the focused one.
            int dot = shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
            assertEquals(i == step ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused, dot);
        }
    }
}
