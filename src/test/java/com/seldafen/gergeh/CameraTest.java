/*
 * Robolectric tests that use the home screen's camera button to open the drawings list and check
 * it against PNG files written straight into the folder given by Screens.sketch. Setup calls
 * Screens.agreed and opens Main2Activity. Each test writes or removes files before opening the
 * list. One test covers listing, viewing and the confirm-before-delete dialog; the other covers
 * the empty state, including a sketch path that is a plain file.
 */
package com.seldafen.gergeh;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.seldafen.gergeh.activity.CameraActivity;
import com.seldafen.gergeh.activity.CameraViewActivity;
import com.seldafen.gergeh.activity.Main2Activity;
import com.seldafen.gergeh.util.CameraDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My drawings, from the home screen's camera button, over the folder that the save button writes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * The folder the tests write drawings into and check for deletion.
     */
    private File sketch;
    private Main2Activity home;

    @Before
    public void openHome() {
        sketch = Screens.sketch();
        Screens.agreed();
        home = Screens.open(Main2Activity.class, null);
    }

    @Test
    public void savedDrawingsAreListedViewedAndDeleted() throws IOException {
        // Two single-colour 40 by 40 PNGs, so the colour a cell shows tells which file it
        // displays.
        save("a.png", Color.RED);
        save("b.png", Color.BLUE);
        CameraActivity drawings = openDrawings();
        GridView grid = drawings.findViewById(R.id.camera_gridview);
        assertEquals(View.GONE, drawings.findViewById(R.id.empty).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // List order is not assumed: red is whichever index, 0 or 1, holds a.png.
        int red = "a.png".equals(grid.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals(Color.RED, shownColour((ImageView) grid.getAdapter().getView(red, null, grid)));

        // Clicking that cell has to open the viewer showing the same red drawing.
        grid.performItemClick(null, red, red);
        CameraViewActivity picture = Screens.follow(drawings, CameraViewActivity.class);
        assertEquals(Color.RED, shownColour(picture.findViewById(R.id.cameraview_icon)));

        // A long press asks first (with the cached feed ad); no keeps the drawing, yes deletes it.
        Screens.idle();
        longPress(grid, red);
        Dialog ask = Screens.latestDialog();
        assertTrue(ask instanceof CameraDialog);
        // The frame has to hold exactly one child view.
        assertEquals(1, ((ViewGroup) ask.findViewById(R.id.dialog_camera_frame)).getChildCount());
        ask.findViewById(R.id.dialog_camera_no).performClick();
        // After "no" the dialog is closed and a.png is still on disk.
        assertFalse(ask.isShowing());
        assertTrue(new File(sketch, "a.png").exists());

        longPress(grid, red);
        Screens.latestDialog().findViewById(R.id.dialog_camera_yes).performClick();
        // "Yes" removes both the file and its list entry, leaving only b.png at index 0.
        assertFalse(new File(sketch, "a.png").exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("b.png", grid.getAdapter().getItem(0));
    }

    @Test
    public void withNoDrawingsTheEmptyImageShows() throws IOException {
        assertOpensEmpty();
        // The same when the sketch path exists but cannot be listed.
        assertTrue(sketch.delete() && sketch.createNewFile());
        // With a plain file in place of the folder, the list still opens with no items and shows
        // the empty image.
        assertOpensEmpty();
    }

    private void assertOpensEmpty() {
        CameraActivity drawings = openDrawings();
        assertEquals(0, ((GridView) drawings.findViewById(R.id.camera_gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, drawings.findViewById(R.id.empty).getVisibility());
    }

    private CameraActivity openDrawings() {
        home.findViewById(R.id.main_camera).performClick();
        return Screens.follow(home, CameraActivity.class);
    }

    private void save(String name, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any sample point reads back the chosen colour.
        bitmap.eraseColor(colour);
        // mkdirs does nothing when the folder already exists, so saving a second file works.
        sketch.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sketch, name))) {
            // PNG is lossless and ignores the quality value, so the pixels read back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int shownColour(ImageView view) {
        // Samples the centre pixel, (20, 20), of the 40 by 40 images. The cast expects the view to
        // hold a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(20, 20);
    }

    private static void longPress(GridView grid, int position) {
        // Calls the grid's long-click listener directly with a null view, since no real touch is
        // simulated.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
    }
}
