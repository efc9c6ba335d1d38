/*
 * Checks the home screen's buttons after reaching it the way a device does, through the launcher
 * activity and the splash delay. The paging buttons move the pager and the counter, and reaching
 * position seven shows the interstitial ad. Share and save ask for storage permission before they
 * copy the current asset image to external storage. Set-as copies the image and offers it,
 * settings opens its screen, and back shows an exit dialog. Helpers read the chooser intent that
 * the activity started and compare each copied file byte for byte with its asset under imgs/.
 */
package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The rationale message lists these two permissions in this order.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    private HomeActivity home;
    private ConnectivityManager connectivity;

    @Before
    public void startFromLauncher() throws Exception {
        // The host's networks get the type names that a device gives them.
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // mTypeName is private, so ReflectionHelpers writes it directly and the network's type
            // stays as it was.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Starting in @Before gives each test a fresh HomeActivity on page 0.
        home = AppLauncher.startHome();
    }

    private void goOffline() {
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Every network is marked disconnected, which is what produces the "No internet
            // connection" toasts below.
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    private static File[] filesIn(String folder) {
        // listFiles returns null while the folder does not exist yet. The empty array lets the
        // length checks read 0 in that case.
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        return files == null ? new File[0] : files;
    }

    private void assertCopyOfCurrentImage(File copy) throws IOException {
        // The expected bytes come from the pager's current item, so the copy must have been made
        // while that page was showing.
        try (InputStream image = home.getAssets().open("imgs/" + home.imageNames.get(home.imagePager.getCurrentItem()))) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    private Intent startedChooserTarget(String title, String action) {
        // getNextStartedActivity consumes the intent, so each call reads the next one started and
        // a second call will not see this chooser.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        return target;
    }

    @Test
    public void nextAndPreviousPageThroughTheImagesAndStopAtTheEnds() {
        // Previous on page 0 is clamped by the pager and leaves the item at 0.
        click(R.id.imgBtnPrevious);
        assertEquals(0, home.imagePager.getCurrentItem());

        click(R.id.imgBtnNext);
        assertEquals(1, home.imagePager.getCurrentItem());
        assertEquals(1, home.currentIndex);
        // The counter is 1-based: item 1 reads "2/n".
        assertEquals("2/" + home.imageNames.size(), home.pageCounterText.getText().toString());

        // From item 1, pressing Next size times overshoots the end, so the last presses test the
        // clamp at size - 1.
        for (int i = 0; i < home.imageNames.size(); i++) {
            click(R.id.imgBtnNext);
        }
        int last = home.imageNames.size() - 1;
        assertEquals(last, home.imagePager.getCurrentItem());
        assertEquals(last, home.currentIndex);

        click(R.id.imgBtnPrevious);
        assertEquals(last - 1, home.currentIndex);
    }

    @Test
    public void reachingPositionSevenShowsTheLoadedAdAndLoadsTheNext() {
        // The identity of the request object shows whether a new ad load has started.
        Object firstRequest = home.adRequest;
        // Six presses move from item 0 to item 6 and leave the request unchanged.
        for (int i = 1; i < 7; i++) {
            click(R.id.imgBtnNext);
        }
        assertSame(firstRequest, home.adRequest);

        // The seventh press reaches position 7. That shows the loaded ad and loads another with a
        // new request, so a() reports it as loaded again.
        click(R.id.imgBtnNext);
        assertNotSame(firstRequest, home.adRequest);
        assertTrue(home.interstitialAd.a());
    }

    @Test
    public void shareAsksForStorageAndSharesTheCurrentImageWhenGranted() throws IOException {
        // Sharing from item 1 instead of 0 lets the byte comparison prove that the current page is
        // the one copied.
        click(R.id.imgBtnNext);
        click(R.id.imgBtnShare);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Before asking, the screen shows a dialog that names both permissions. Its positive
        // button sends the request with code 3.
        assertEquals("You need to grant access to " + WRITE + ", " + READ, shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);

        // Granting the permissions in the application and then calling the result callback by hand
        // plays the system's part. A result of 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        home.onRequestPermissionsResult(3, new String[]{WRITE, READ}, new int[]{0, 0});

        // The share copy goes into the dot-prefixed folder, which is separate from the "RANGOLI
        // DESIGN" folder that save uses.
        File[] shared = filesIn(".RANGOLI DESIGN");
        assertEquals(1, shared.length);
        assertCopyOfCurrentImage(shared[0]);
        Intent send = startedChooserTarget("Share Image", Intent.ACTION_SEND);
        assertEquals(Uri.fromFile(shared[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("RANGOLI DESIGN-" + AppLinks.appUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareRefusesWhenDeniedOrOffline() {
        click(R.id.imgBtnShare);
        // -1 is PERMISSION_DENIED. Denying WRITE while READ is granted still refuses the share and
        // writes no file.
        home.onRequestPermissionsResult(3, new String[]{WRITE, READ}, new int[]{-1, 0});
        assertEquals("Permission Denied, You cannot share wallpaper.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filesIn(".RANGOLI DESIGN").length);

        // Once denied, a rationale is due; share asks again with the same message.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        click(R.id.imgBtnShare);
        assertEquals("You need to grant access to " + WRITE + ", " + READ,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The connection check comes before the permission dialog. The reset clears the earlier
        // dialog, so a null latest dialog means none was built.
        goOffline();
        ShadowAlertDialog.reset();
        click(R.id.imgBtnShare);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void saveAsksForStorageAndSavesTheCurrentImageWhenGranted() throws IOException {
        click(R.id.imgBtnSave);
        // Save asks with request code 1 and copies nothing until the answer arrives.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(0, filesIn("RANGOLI DESIGN").length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        home.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{0});

        File[] saved = filesIn("RANGOLI DESIGN");
        assertEquals(1, saved.length);
        assertCopyOfCurrentImage(saved[0]);
        // The saved path is passed to the media scanner so that gallery apps can list the file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Image download Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveRefusesWhenDeniedOrOffline() {
        click(R.id.imgBtnSave);
        home.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals("Permission Denied, You cannot download wallpaper.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filesIn("RANGOLI DESIGN").length);

        goOffline();
        click(R.id.imgBtnSave);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsCopiesTheCurrentImageAndOffersIt() throws IOException {
        // Set-as copies into the same dot-prefixed folder as share, then wraps an
        // ACTION_ATTACH_DATA intent in a chooser titled "Set As".
        click(R.id.imgBtnSet);
        File[] copied = filesIn(".RANGOLI DESIGN");
        assertEquals(1, copied.length);
        assertCopyOfCurrentImage(copied[0]);
        Intent attach = startedChooserTarget("Set As", Intent.ACTION_ATTACH_DATA);
        assertEquals(Uri.fromFile(copied[0]), attach.getData());
    }

    @Test
    public void settingsButtonOpensTheSettingsScreen() {
        click(R.id.imgBtnSetting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsDecide() {
        // Each back press opens a fresh dialog, and each of the three buttons checked here closes
        // it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The promoted-app row closes the dialog and opens that app's store page.
        dialog.findViewById(R.id.linFancyBlouse).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.sampleco.fancyblouse"),
                shadowOf(home).getNextStartedActivity().getData());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog. Exit, below, also finishes the activity.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
