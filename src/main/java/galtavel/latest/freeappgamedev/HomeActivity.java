/*
 * Shows the images listed under the asset folder "imgs" in a pager, with buttons to move between
 * them, save the current one, share it or pass it to a "Set As" chooser. onCreate sets up the
 * interstitial ad and loads a request, then loadImagesFromAssets fills imageNames and calls
 * initUi, which binds the pager adapter and the listener classes. Saving, sharing and set-as each
 * copy the asset at currentIndex into a timestamped JPEG under external storage before acting on
 * it. Download and share check storage permissions first, and onRequestPermissionsResult resumes
 * them for request codes 1 and 3. Every copy method reads currentIndex, so it must match the page
 * shown before any of them run.
 */
package galtavel.latest.freeappgamedev;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends android.support.v7.app.u {

    /**
     * Built in initUi from the context field and imageNames, then set on imagePager.
     */
    private ImagePagerAdapter pagerAdapter;
    /**
     * Set to this in onCreate just before loadImagesFromAssets runs; initUi passes it to the
     * adapter, so moving that assignment later would hand the adapter null.
     */
    private Context context;

    /*
    imageNames = list of asset images
    currentIndex = current image index
     */
    ViewPager imagePager = null;
    /**
     * Stays null until loadImagesFromAssets succeeds; the copy methods call get on it and would
     * throw NullPointerException, which they do not catch, if run earlier.
     */
    ArrayList<String> imageNames = null;
    int currentIndex = 0;
    /**
     * Created and configured in onCreate before loadAd, which needs it to exist.
     */
    com.google.android.gms.ads.k interstitialAd;
    /**
     * Replaced with a fresh request object on each loadAd call.
     */
    d_2 adRequest;
    private String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    static String logTag = "HomeActivity";
    /**
     * Static, so every instance shares it; each method sets it and uses it as the prefix of its
     * log lines.
     */
    static String currentStep = "";
    private ImageButton previousButton;
    private ImageButton nextButton;
    private Button setAsButton;
    private Button saveButton;
    private Button shareButton;
    TextView pageCounterText;
    int retryCount = 0;
    /**
     * Absolute path of the file most recently written by shareCurrentImage.
     */
    String lastImagePath = null;

    /**
     * Adds step to the pager's current position, e.g. position 4 with step -1 gives 3; imagePager
     * is only set once initUi has run.
     */
    int pageOffset(int step) {
        return imagePager.getCurrentItem() + step;
    }

    private void setAsWallpaper(File file) {
        try {
            Uri data = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.putExtra("mimeType", "image/*");
            intent.setDataAndType(data, "image/*");
            startActivity(Intent.createChooser(intent, "Set As"));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1, e.g. a 2500-byte asset is written as 1024,
     * 1024 and 452 bytes. Neither stream is closed here; callers close both in finally.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read != -1) {
                out.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Opens the URL with a VIEW intent; a malformed or unhandled URL throws to the caller.
     */
    void openUrl(String url) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * OK runs the given listener; Cancel has a null listener and only dismisses the dialog.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Returns true if any network entry of type WIFI or MOBILE is connected; entries of other
     * types are ignored, so a device connected only through another type returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isMobile = false;
        boolean isWiFi = false;
        for (NetworkInfo networkInfo : ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                isWiFi = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                isMobile = true;
            }
        }
        return isMobile || isWiFi;
    }


    /**
     * A permission that is not granted is always added to the list.
     * The method returns false only when it is not granted and no rationale should be shown.
     */
    private boolean collectMissingPermission(List<String> missingPermissions, String requestedPermission) {
        // A granted permission skips both the add and the rationale check and returns true.
        if (checkSelfPermission(requestedPermission) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(requestedPermission);
            if (!shouldShowRequestPermissionRationale(requestedPermission)) {
                return false;
            }
        }
        return true;
    }


    // Shows the interstitial ad when certain page positions are reached
    void maybeShowAd(int imageNumber) {
        // Each of the five positions 7, 16, 26, 35 and 45 runs the same body: b() is called only
        // when a() returns true. Any other number does nothing, so adding a position means another
        // branch with that body.
        if (imageNumber == 7) {

            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        } else if (imageNumber == 16) {

            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        } else if (imageNumber == 26) {

            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        } else if (imageNumber == 35) {

            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        } else if (imageNumber == 45) {

            if (interstitialAd.a()) {
                interstitialAd.b();
            }

        }
    }

    /**
     * The path is attached as a file URI, and the app link is appended to the share text.
     */
    private void shareImage(String path) {
        // Any exception, such as no app accepting the share, is printed and not rethrown.
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
            // The text is "RANGOLI DESIGN-" followed directly by the app URL, with no space.
            shareIntent.putExtra("android.intent.extra.TEXT", "RANGOLI DESIGN-" + AppLinks.appUrl);

            startActivity(Intent.createChooser(shareIntent, "Share Image"));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new request object and passes it to interstitialAd, so interstitialAd must already
     * exist; onCreate creates it before calling this.
     */
    final void loadAd() {


        adRequest = new com.google.android.gms.ads.f().a();
        interstitialAd.a(adRequest);
    }

    private void loadImagesFromAssets() {
        this.currentStep = "fetchImagesFromAssertcall";
        Log.i(this.logTag, this.currentStep);
        try {
            // An empty "imgs" folder gives a zero-length array; get(0) in the log below then
            // throws, the catch logs it, and initUi never runs, leaving the screen unbound.
            String[] files = getAssets().list("imgs");
            Log.d(this.logTag, this.currentStep + " files1files1>>>" + files.length);
            this.imageNames = new ArrayList<>(Arrays.asList(files));
            Log.d(this.logTag, this.currentStep + " files1>>>" + this.imageNames.size());
            Log.d(this.logTag, this.currentStep + " files1>>>" + this.imageNames.get(0));


            initUi();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(this.logTag, this.currentStep + " error " + e.toString());
        }

    }

    /**
     * Any exception, such as a missing view id, aborts the remaining bindings and is only logged,
     * so the views after the failing one get no listeners.
     */
    private void initUi() {
        this.currentStep = "InitUI";
        Log.d(this.logTag, this.currentStep + " call ");
        try {
            this.pageCounterText = (TextView) findViewById(R.id.txtCountDown);
            // With 12 images the counter reads "1/12"; it is hidden straight away.
            this.pageCounterText.setText("1/" + this.imageNames.size());
            this.pageCounterText.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtTitleMain)).setText("RANGOLI DESIGN");
            ((ImageButton) findViewById(R.id.imgBtnBack_setting)).setImageResource(R.mipmap.ic_launcher);
            // Each listener receives this activity so its click can call back into the methods
            // here.
            ImageButton settingsButton = (ImageButton) findViewById(R.id.imgBtnSetting);
            settingsButton.setImageResource(R.drawable.ic_settings_white_48dp);
            settingsButton.setOnClickListener(new OpenSettingsListener(this));


            this.shareButton = (Button) findViewById(R.id.imgBtnShare);
            this.shareButton.setOnClickListener(new ShareClickListener(this));

            this.setAsButton = (Button) findViewById(R.id.imgBtnSet);
            this.setAsButton.setOnClickListener(new SetAsClickListener(this));

            this.saveButton = (Button) findViewById(R.id.imgBtnSave);
            this.saveButton.setOnClickListener( new SaveClickListener(this));

            this.nextButton = (ImageButton) findViewById(R.id.imgBtnNext);
            this.nextButton.setOnClickListener(new NextClickListener(this));

            this.previousButton = (ImageButton) findViewById(R.id.imgBtnPrevious);
            this.previousButton.setOnClickListener(new PreviousClickListener(this));

            // The pager is bound last, after imageNames is filled and the context field set.
            this.imagePager = (ViewPager) findViewById(R.id.mViewPager);
            this.pagerAdapter = new ImagePagerAdapter(this.context, this.imageNames);
            this.imagePager.setAdapter(this.pagerAdapter);
            this.imagePager.a(new PageChangeListener(this));


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(this.logTag, this.currentStep + " error " + e.toString());
        }
    }

    /**
     * Copies the current asset into the hidden folder "/.RANGOLI DESIGN/" as "_" plus the current
     * millisecond time plus ".jpeg", then passes that file to setAsWallpaper. Only IOException is
     * caught; both streams are closed in finally.
     */
    final void setCurrentImageAs() {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open("imgs/" + this.imageNames.get(this.currentIndex));
            File destinationDir = new File(Environment.getExternalStorageDirectory() + "/.RANGOLI DESIGN/");
            // Creates only the last path segment; the result of mkdir is not checked.
            if (!destinationDir.exists()) {
                destinationDir.mkdir();
            }
            File outFile = new File(destinationDir, "_" + System.currentTimeMillis() + ".jpeg");
            out = new FileOutputStream(outFile);
            copyStream(in, out);


            setAsWallpaper(outFile);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    /**
     * Builds a full-screen translucent dialog from the exit_dialog layout; each row listener gets
     * both this activity and the dialog. Any exception, such as a missing view in the layout, is
     * printed and the dialog is not shown.
     */
    private void showExitDialog() {
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.exit_dialog);


            LinearLayout photoCreatorLayout = (LinearLayout) dialog.findViewById(R.id.linPhotoCreator);
            photoCreatorLayout.setOnClickListener(new PhotoCreatorClickListener(this, dialog));


            LinearLayout hairStyleLayout = (LinearLayout) dialog.findViewById(R.id.linmenhairstyle);
            hairStyleLayout.setOnClickListener(new HairStyleClickListener(this, dialog));

            LinearLayout hdWallpaperLayout = (LinearLayout) dialog.findViewById(R.id.linHDwallpaper);
            hdWallpaperLayout.setOnClickListener(new HdWallpaperClickListener(this, dialog));


            LinearLayout freeWallpapersLayout = (LinearLayout) dialog.findViewById(R.id.linFreeWallpapers);
            freeWallpapersLayout.setOnClickListener(new FreeWallpapersClickListener(this, dialog));


            LinearLayout photoCollageLayout = (LinearLayout) dialog.findViewById(R.id.linPhotoCollage);
            photoCollageLayout.setOnClickListener(new PhotoCollageClickListener(this, dialog));


            LinearLayout photoEditorLayout = (LinearLayout) dialog.findViewById(R.id.linPhotoEdiotrWIG);
            photoEditorLayout.setOnClickListener(new PhotoEditorClickListener(this, dialog));


            LinearLayout fancyBlouseLayout = (LinearLayout) dialog.findViewById(R.id.linFancyBlouse);
            fancyBlouseLayout.setOnClickListener(new FancyBlouseClickListener(this, dialog));


            // Fetched here but bound after the exit button; the two bindings can be reordered
            // freely.
            Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);


            Button exitButton = (Button) dialog.findViewById(R.id.btnExit);
            exitButton.setOnClickListener(new ExitClickListener(this, dialog));

            cancelButton.setOnClickListener(new CancelClickListener(this, dialog));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When write permission is missing, requests it with code 1 and returns false if the helper
     * check on that permission returns false, otherwise true without downloading; the download
     * then waits for onRequestPermissionsResult. When granted, downloads at once and returns true.
     */
    final boolean ensureWritePermissionForDownload() {
        int hasWriteExternalStoragePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            if (!android.support.v4.app.a.a(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                return false;
            }
        }
        if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            downloadCurrentImage();
        }
        return true;
    }

    /**
     * permissionsNeeded gathers every ungranted permission; the dialog names them and its OK
     * listener requests them. permissionsList is filled but not read. Both branches return true.
     */
    final boolean ensureWritePermissionForShare() {
        int hasWriteExternalStoragePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");

        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (!collectMissingPermission(permissionsNeeded, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!collectMissingPermission(permissionsNeeded, "android.permission.READ_EXTERNAL_STORAGE")) {
            permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // Only the write permission decides this branch. When it is missing,
        // collectMissingPermission has already added it, so get(0) is safe; with both missing the
        // message reads "You need to grant access to android.permission.WRITE_EXTERNAL_STORAGE,
        // android.permission.READ_EXTERNAL_STORAGE".
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            String message = "You need to grant access to " + permissionsNeeded.get(0);
            for (int i = 1; i < permissionsNeeded.size(); i++) {
                message = message + ", " + permissionsNeeded.get(i);
            }
            showMessageDialog(message, new DialogOkListener(this, permissionsNeeded));
            return true;
        }

        // Reached only when write permission is granted, even if read permission is still missing.
        if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            shareCurrentImage();
        }
        return true;
    }

    /**
     * Copies the current asset into the visible folder "/RANGOLI DESIGN/" as "img_" plus the
     * millisecond time plus ".jpeg" and asks the media scanner to index it.
     */
    final void downloadCurrentImage() {

        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open("imgs/" + this.imageNames.get(this.currentIndex));
            File destinationDir = new File(Environment.getExternalStorageDirectory() + "/RANGOLI DESIGN/");
            if (!destinationDir.exists()) {
                destinationDir.mkdir();
            }
            File outFile = new File(destinationDir, "img_" + System.currentTimeMillis() + ".jpeg");
            out = new FileOutputStream(outFile);
            copyStream(in, out);
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outFile.getAbsolutePath()}, null, new MediaScanListener(this));

            // Shown only when the copy finished without an IOException, because it sits after the
            // copy inside the try.
            Toast.makeText(this, "Image download Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    /**
     * Writes into the same hidden folder as setCurrentImageAs, records the new file's path in
     * lastImagePath and passes that path to shareImage.
     */
    final void shareCurrentImage() {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            File shareDir = new File(Environment.getExternalStorageDirectory() + "/.RANGOLI DESIGN/");
            if (shareDir.exists()) {
                shareDir.delete();
            }

            in = assetManager.open("imgs/" + this.imageNames.get(this.currentIndex));
            File destinationDir = new File(Environment.getExternalStorageDirectory() + "/.RANGOLI DESIGN/");
            if (!destinationDir.exists()) {
                destinationDir.mkdir();
            }
            File outFile = new File(destinationDir, "img_" + System.currentTimeMillis() + ".jpeg");
            out = new FileOutputStream(outFile);
            copyStream(in, out);

            this.lastImagePath = outFile.getAbsolutePath();
            shareImage(this.lastImagePath);

        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        this.currentStep = "onCreate";

        try {
            AppRater.promptIfDue(this);


            this.interstitialAd = new com.google.android.gms.ads.k(this);
            this.interstitialAd.a(this.adUnitId);
            this.interstitialAd.a(new InterstitialAdListener(this));
            loadAd();
            this.context = this;


            loadImagesFromAssets();

        } catch (Exception e) {
            Log.e("tag", "Failed to get asset file list." + e.toString());

        }
    }

    /*
    function called by android os when requested permission status change like user allow/disallow permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionsRequested, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is cancelled, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadCurrentImage();
                    return;
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot download wallpaper.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // Both permissions default to granted, so a permission missing from the result
                // counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                // Assumes grantResults is as long as permissionsRequested. For example, a request
                // for only WRITE that comes back denied overrides that entry, READ keeps its
                // granted default, and the toast is shown.
                for (int i = 0; i < permissionsRequested.length; i++) {
                    perms.put(permissionsRequested[i], grantResults[i]);
                }
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    shareCurrentImage();
                    return;
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot share wallpaper.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
