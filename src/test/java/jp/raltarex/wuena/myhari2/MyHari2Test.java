/*
 * Tests the needle-dropping view by driving MainActivity the way a screen would. Frames are drawn
 * while the view stays dirty, and taps go through the window's decor view. The tests check the
 * needle count k, the crossing count sum, the ratio pai, the run state flag and the needle
 * colours. They expect the first tap to start dropping, the second to stop and the third to reset.
 */
package jp.raltarex.wuena.myhari2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drives MainActivity as the screen would: frames by draw(Canvas) while the view is dirty, taps
 * through the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class MyHari2Test {

    /**
     * Robolectric's setup() runs the activity through onCreate, so the MyHari2 is already the
     * first child of the content frame.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MyHari2 view = (MyHari2) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    /**
     * Matches the 720 by 1280 dp configured screen, so every frame lands in one reused bitmap.
     */
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);

    /**
     * Draws frames while the view asks for one, at most max; returns how many were drawn.
     */
    int frames(int max) {
        int count=0;
        // The count cap keeps a view that never stops asking for frames from looping forever.
        while (view.isDirty() && count<max) {
            view.draw(new Canvas(bitmap));
            ++count;
        }
        return count;
    }

    void tap() {
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 640, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 360, 640, 0));
    }

    /**
     * Needles 1 to k whose ends lie on both sides of, or on, one of the lines.
     */
    int crossings() {
        int count=0;
        for (int index=1; index<=view.k; ++index) {
            double low=Math.min(view.y1[index], view.y2[index]);
            double high=Math.max(view.y1[index], view.y2[index]);
            // The five lines are y = 150, 200, 250, 300 and 350. A needle counts once even if it
            // spans several lines.
            for (int lineY=150; lineY<=350; lineY+=50) {
                if (low<=lineY && lineY<=high) {
                    ++count;
                    break;
                }
            }
        }
        return count;
    }

    @Test
    public void startDropsOneNeedle() {
        assertEquals(1, frames(100));
        assertEquals(1, view.k);
        assertEquals(crossings(), view.sum);
    }

    @Test
    public void firstTapDropsOneNeedleEachFrame() {
        frames(1);
        tap();
        // Each of the 500 frames adds one needle to the single needle from the start frame, which
        // gives 501, and the view still asks for more.
        assertEquals(500, frames(500));
        assertEquals(501, view.k);
        assertTrue(view.isDirty());
        assertEquals(crossings(), view.sum);
        // The delta of 0 requires pai to be exactly k divided by sum.
        assertEquals((double) view.k / view.sum, view.pai, 0);
    }

    @Test
    public void secondTapStops() {
        frames(1);
        tap();
        frames(20);
        tap();
        // The frame that follows the stopping tap still drops a needle: 1 + 20 + 1 = 22.
        assertEquals(1, frames(100));
        assertEquals(22, view.k);
        assertFalse(view.isDirty());
    }

    @Test
    public void thirdTapResets() {
        frames(1);
        // A needle after a reset crosses about one time in three: repeat until one does not.
        for (int i=0; i<50; ++i) {
            tap();
            frames(100);
            tap();
            frames(100);
            tap();
            frames(100);
            assertEquals(1, view.k);
            assertEquals(crossings(), view.sum);
            if (view.sum==0) {
                // With no crossing, pai is 0 rather than a division by zero.
                assertEquals(0, view.pai, 0);
                return;
            }
            // One needle that crosses gives 1 / 1.
            assertEquals(1, view.pai, 0);
        }
        fail("every needle dropped after a reset crossed a line");
    }

    @Test
    public void runStopsAfterNeedle10000() {
        frames(1);
        // Started near the end: a full run redraws every needle every frame and takes minutes.
        view.k=9980;
        tap();
        // Starting at 9980, exactly 20 frames reach 10000, and then the view stops asking for
        // frames with flag at 2.
        assertEquals(20, frames(100));
        assertEquals(10000, view.k);
        assertEquals(2, view.flag);
        assertFalse(view.isDirty());
        // A redraw before the reset tap, as on resume or a layout pass, adds no needle.
        int sum=view.sum;
        view.invalidate();
        assertEquals(1, frames(100));
        assertEquals(10000, view.k);
        assertEquals(sum, view.sum);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void horizontalNeedleOnLineIsRedOffLinesGreen() {
        frames(1);
        view.x1[1]=300; view.y1[1]=200; view.x2[1]=325; view.y2[1]=200;
        view.x1[2]=300; view.y1[2]=225; view.x2[2]=325; view.y2[2]=225;
        view.k=2;
        view.invalidate();
        frames(1);
        // Drawing coordinates are offset to centre a 720 by 1200 area, so y = 200 lies on a line
        // and y = 225 lies between lines.
        int left=view.getWidth() / 2 - 360, top=view.getHeight() / 2 - 600;
        int red=0, green=0;
        // The x range 303 to 322 leaves out the needles' ends at 300 and 325.
        for (int x=left + 303; x<=left + 322; ++x) {
            int onLine=bitmap.getPixel(x, top + 200), offLines=bitmap.getPixel(x, top + 225);
            if (Color.red(onLine)>Color.green(onLine) + 100 && Color.red(onLine)>Color.blue(onLine) + 100) {
                ++red;
            }
            if (Color.green(offLines)>Color.red(offLines) + 100 && Color.green(offLines)>Color.blue(offLines) + 100) {
                ++green;
            }
        }
        // The random needle of this frame may cover a few of the 20 pixels.
        assertTrue("red " + red, red>=15);
        assertTrue("green " + green, green>=15);
    }
}
