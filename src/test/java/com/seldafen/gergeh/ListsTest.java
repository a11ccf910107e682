/*
 * Robolectric tests of the drawing lists. ClassActivity is opened from a home button and
 * TypeActivity from a category on MoreActivity; each shows a grid of ImageItem entries that lead
 * to PlayActivity. In TypeActivity the first eight drawings open at once, while position 8 onward
 * shows a lock and opens a video dialog instead. Confirming that dialog starts the drawing and
 * changes the network value stored under "Video". Every test starts from the home screen with the
 * policy already agreed, which openHome sets up.
 */
package com.seldafen.gergeh;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.seldafen.gergeh.activity.ClassActivity;
import com.seldafen.gergeh.activity.Main2Activity;
import com.seldafen.gergeh.activity.MoreActivity;
import com.seldafen.gergeh.activity.PlayActivity;
import com.seldafen.gergeh.activity.TypeActivity;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.SeemovieDialog;
import com.seldafen.gergeh.ad.util.Tool;
import com.seldafen.gergeh.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Set afresh before each test by openHome; openCategory starts from it.
     */
    private Main2Activity home;

    @Before
    public void openHome() {
        Screens.agreed();
        home = Screens.open(Main2Activity.class, null);
    }

    @Test
    public void aHomeButtonOpensItsSetWhoseDrawingsOpenTheDrawingScreen() {
        // Tapping iv_gaoshou is expected to start ClassActivity with this set's title and eight
        // items.
        home.findViewById(R.id.iv_gaoshou).performClick();
        ClassActivity set = Screens.follow(home, ClassActivity.class);
        assertEquals("高手进阶", ((TextView) set.findViewById(R.id.title)).getText().toString());
        GridView grid = set.findViewById(R.id.main_newhand_gridview);
        assertEquals(8, grid.getAdapter().getCount());
        ImageItem first = (ImageItem) grid.getAdapter().getItem(0);
        assertEquals("袋鼠", first.getTitle());
        assertEquals("3.png", first.getImage());

        // Position 7, the last of the eight, checks that a tap starts PlayActivity with the item
        // passed as the "item" extra.
        grid.performItemClick(null, 7, 7);
        PlayActivity play = Screens.follow(set, PlayActivity.class);
        assertEquals("yu2", ((ImageItem) play.getIntent().getSerializableExtra("item")).getFold());
        // The back icon finishes the set screen.
        set.findViewById(R.id.iv_back).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void aCategoryLocksItsDrawingsFromTheNinthOn() {
        TypeActivity animals = openCategory(R.id.iv_dongwu);
        assertEquals("动物", ((TextView) animals.findViewById(R.id.title)).getText().toString());
        GridView grid = animals.findViewById(R.id.main_newhand_gridview);
        assertEquals(14, grid.getAdapter().getCount());
        // Position 7 is the eighth drawing and is unlocked; position 8 is the ninth and shows its
        // lock, the boundary named in the test.
        assertEquals(View.GONE, lock(grid, 7));
        assertEquals(View.VISIBLE, lock(grid, 8));

        grid.performItemClick(null, 7, 7);
        assertEquals("xiaomao", ((ImageItem) Screens.follow(animals, PlayActivity.class)
                .getIntent().getSerializableExtra("item")).getFold());
        grid.performItemClick(null, 8, 8);
        // A tap on a locked drawing shows a SeemovieDialog and starts no screen.
        assertTrue(Screens.latestDialog() instanceof SeemovieDialog);
        assertNull(shadowOf(animals).getNextStartedActivity());
    }

    @Test
    public void aLockedDrawingOpensAfterAVideoThatAlternatesNetworks() {
        TypeActivity challenge = openCategory(R.id.iv_tiaozhan);
        assertEquals("挑战", ((TextView) challenge.findViewById(R.id.title)).getText().toString());
        GridView grid = challenge.findViewById(R.id.main_newhand_gridview);
        assertEquals(16, grid.getAdapter().getCount());

        // The value expected under "Video" after each of three confirmations, so the network
        // alternates on every tap.
        int[] networks = {Constants.PANGOLIN, Constants.TENCENT, Constants.PANGOLIN};
        for (int network : networks) {
            grid.performItemClick(null, 8, 8);
            Dialog seemovie = Screens.latestDialog();
            seemovie.findViewById(R.id.dialog_seemovie_yes).performClick();
            assertFalse(seemovie.isShowing());
            // Confirming starts the drawing at once and closes the dialog, while the video follows
            // on the looper.
            Intent play = shadowOf(challenge).getNextStartedActivity();
            assertEquals("ktlang", ((ImageItem) play.getSerializableExtra("item")).getFold());
            // The next tap takes the other network; the video shows once it has loaded.
            assertEquals(network, Tool.getShareValue("Video"));
            Screens.idle();
            assertTrue(Screens.latestDialog().isShowing());
            // The video's dialog is dismissed so each round begins with no ad dialog open.
            Screens.latestDialog().dismiss();
        }
    }

    @Test
    public void offlineALockedDrawingStaysLocked() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, confirming is refused with a toast, the dialog closes and no
        // drawing is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GridView grid = openCategory(R.id.iv_dongwu).findViewById(R.id.main_newhand_gridview);
        // Position 13 is the last of the fourteen animal drawings, so it is locked.
        grid.performItemClick(null, 13, 13);
        Dialog seemovie = Screens.latestDialog();
        seemovie.findViewById(R.id.dialog_seemovie_yes).performClick();
        assertEquals("请检查您的网络状态！", ShadowToast.getTextOfLatestToast());
        assertFalse(seemovie.isShowing());
        // The grid's context is the TypeActivity, so this checks that that screen started nothing.
        assertNull(shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity());

        // The no button closes the dialog as well.
        grid.performItemClick(null, 13, 13);
        seemovie = Screens.latestDialog();
        seemovie.findViewById(R.id.dialog_seemovie_no).performClick();
        assertFalse(seemovie.isShowing());
    }

    /**
     * Goes from home to MoreActivity through iv_more, then to the category whose image id is
     * given; Screens.follow checks each hop.
     */
    private TypeActivity openCategory(int image) {
        home.findViewById(R.id.iv_more).performClick();
        MoreActivity more = Screens.follow(home, MoreActivity.class);
        more.findViewById(image).performClick();
        return Screens.follow(more, TypeActivity.class);
    }

    /**
     * Builds a fresh row view for the position, with no view to reuse, and reads its lock icon's
     * visibility, so positions that are not laid out can be checked too.
     */
    private static int lock(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.main_image_lock).getVisibility();
    }
}
