/*
 * Settings screen that binds its rows to listener objects, to this activity's onClick for share,
 * review, more apps and back, and shows the installed version name. onCreate sets the layout,
 * passes the toolbar to a(), then calls initUi, which binds the views in order. Failures in any
 * step are caught and logged, leaving later views unbound.
 */
package galtavel.latest.freeappgamedev;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingsActivity extends android.support.v7.app.u implements View.OnClickListener {
    private ImageButton backButton;
    /**
     * Static, so every instance shares it; it prefixes the log lines of each method.
     */
    private static String currentStep = "";
    private static String tag = SettingsActivity.class.getSimpleName();
    private RelativeLayout writeReviewLayout,emailLayout,moreAppsLayout;
    private TextView versionText;
    private LinearLayout shareLayout;
    private LinearLayout photoCreatorLayout,photoCollageLayout,fancyBlouseLayout,menHairStyleLayout,photoEditorLayout;

    /**
     * Opens the URL with a VIEW intent; an exception reaches the caller.
     */
    void openUrl(String url) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Each listener object receives this activity. Any exception stops the rest of the bindings
     * and is logged with the "InitUI" step.
     */
    private void initUi() {
        this.currentStep = "InitUI";
        Log.i(this.tag, this.currentStep);
        try {


            this.photoCreatorLayout = (LinearLayout) findViewById(R.id.linPhotoCreatorSettings);
            this.photoCreatorLayout.setOnClickListener(new SettingsPhotoCreatorListener(this));
            
            this.photoEditorLayout = (LinearLayout) findViewById(R.id.linPhotoEditorWigs);
            this.photoEditorLayout.setOnClickListener(new SettingsPhotoEditorListener(this));

            
            this.photoCollageLayout = (LinearLayout) findViewById(R.id.linPhotoCollageSettings);
            this.photoCollageLayout.setOnClickListener(new SettingsPhotoCollageListener(this));
            
            this.fancyBlouseLayout = (LinearLayout) findViewById(R.id.linFancyBlouseSettings);
            this.fancyBlouseLayout.setOnClickListener(new SettingsFancyBlouseListener(this));
            
            

            this.menHairStyleLayout = (LinearLayout) findViewById(R.id.linMenHairStyleSettings);
            this.menHairStyleLayout.setOnClickListener(new SettingsHairStyleListener(this));
            
            this.shareLayout = (LinearLayout) findViewById(R.id.linShareApp);
            this.shareLayout.setOnClickListener(this);

            this.backButton = (ImageButton) findViewById(R.id.imgBtnBack_setting);
            this.backButton.setOnClickListener(this);

            // The header layout here includes a settings button, which is hidden on this screen.
            findViewById(R.id.imgBtnSetting).setVisibility(View.GONE);
            
               


            this.writeReviewLayout = (RelativeLayout) findViewById(R.id.relwritereview);
            this.writeReviewLayout.setOnClickListener(this);
            
            this.emailLayout = (RelativeLayout)findViewById(R.id.relemailus);
            this.emailLayout.setOnClickListener(this);

            this.shareLayout = (LinearLayout) findViewById(R.id.linShareApp);
            this.shareLayout.setOnClickListener(this);
            
            this.moreAppsLayout = (RelativeLayout) findViewById(R.id.relMoreApps);
            this.moreAppsLayout.setOnClickListener(this);

            this.versionText = (TextView) findViewById(R.id.txtVersionDisplay);
            // getPackageInfo can throw when the package is not found; it runs after all bindings,
            // so only the version text is lost.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Shows, e.g., "V 1.2" for versionName "1.2".
            this.versionText.setText("V " + pInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(this.tag, this.currentStep + " error " + e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        this.currentStep = "onClick";
        Log.i(this.tag, this.currentStep);
        try {
            switch (v.getId()) {
                case R.id.linShareApp:
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "");
                    sendIntent.putExtra("android.intent.extra.TEXT", "RANGOLI DESIGN " + AppLinks.appUrl);
                    startActivity(sendIntent);
                    return;
                case R.id.relwritereview:
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppLinks.appUrl)));
                    return;
                case R.id.relMoreApps:
                    startActivity(new Intent("android.intent.action.VIEW", Uri
                            .parse(AppLinks.developerUrl)));
                    return;
                case R.id.imgBtnBack_setting:
                    onBackPressed();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(this.tag, this.currentStep + " error " + e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.currentStep = "onCreate";
        Log.i(this.tag, this.currentStep);
        try {

            a((Toolbar) findViewById(R.id.toolbarmain));

            initUi();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(this.tag, this.currentStep + " error " + e.toString());
        }
    }
}
