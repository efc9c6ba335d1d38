package galtavel.latest.freeappgamedev;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: plays the device's part in Robolectric. It starts the launcher activity
 * named in the manifest, lets the splash's delay pass, follows its intent into the home screen,
 * prints what that screen shows and saves it as target/home.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Runs as a test because only the Robolectric runner provides the Android classes.
     */
    @Test
    public void start() throws Exception {
        HomeActivity home = AppLauncher.startHome();

        System.out.println("Title: " + ((TextView) home.findViewById(R.id.txtTitleMain)).getText());
        System.out.println("Pages: " + home.imageNames.size());
        // Pager positions count from 0, so 1 is added for the page number shown.
        System.out.println("Current image: imgs/" + home.imageNames.get(home.currentIndex) + " (page " + (home.imagePager.getCurrentItem() + 1) + ")");
        System.out.println("Buttons: " + ((TextView) home.findViewById(R.id.imgBtnShare)).getText() + ", "
                + ((TextView) home.findViewById(R.id.imgBtnSet)).getText() + ", "
                + ((TextView) home.findViewById(R.id.imgBtnSave)).getText() + ", Previous and Next arrows, Settings");

        View screen = home.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so setup() must already have laid the
        // screen out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/home.png");
    }
}
