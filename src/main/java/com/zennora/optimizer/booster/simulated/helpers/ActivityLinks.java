/*
 * Static helpers that leave the app for the store, a mail app or another installed app, or that
 * show a plain dialog with an OK button. Store links go through openStorePage, which prefers a
 * store app and falls back to the web page.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.zennora.optimizer.booster.simulated.R;

/**
 * Opens the store pages, the feedback mail and the license and about dialogs.
 */
public class ActivityLinks {

    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void sendFeedback(Activity activity) {
        // A mailto address with ACTION_SENDTO resolves only to mail apps; the app name becomes the
        // subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // When no mail app is installed, the tap is logged and otherwise ignored instead of
            // crashing.
            Crashlytics.logException(ex);
        }
    }

    public static void showLicense(Activity activity) {
        showDialog(activity, activity.getString(R.string.license_title), activity.getString(R.string.license_text));
    }

    public static void showAbout(Activity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // An empty version still lets the about text be formatted.
            version = "";
        }
        showDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.about_text, version));
    }

    /**
     * Starts the app when it is installed, else opens its store page.
     */
    public static void openApp(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            openStorePage(activity, packageName);
        }
    }

    private static void openStorePage(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // When no app handles the market scheme, the same page is opened through its https
        // address, which a browser can handle.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        activity.startActivity(intent);
    }

    private static void showDialog(Activity activity, String title, String text) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(text)
                .positiveText(R.string.dlg_ok)
                .show();
    }
}
