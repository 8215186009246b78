/*
 * Builds intents that open a developer's page of apps, either as a market link, optionally pinned
 * to the package in OtherAppPackages.googleplayPackage, or as a web URL. Rate tries the market
 * link first and falls back to the web page.
 */
package com.beltabex.lib.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.beltabex.lib.packages.OtherAppPackages;

public class MoreInMarket
{
    public static Intent playStoreIntent(String devID)
    {
        Intent playStoreInnner = new Intent("android.intent.action.VIEW").setData(Uri.parse("market://pub:" + devID));

        // Pinning the package means only that app may handle the intent, so startActivity throws
        // if it is not installed.
        playStoreInnner.setPackage(OtherAppPackages.googleplayPackage);

        return playStoreInnner;
    }

    public static Intent marketIntent(String devID)
    {
        // With no package set, any installed app that handles the market scheme can resolve this.
        Intent marketInnter = new Intent("android.intent.action.VIEW").setData(Uri.parse("market://pub:" + devID));
        return marketInnter;
    }

    public static Intent browserIntent(String devID)
    {
        Uri uri = Uri.parse("http://play.google.com/store/apps/developer?id=" + devID);

        Intent innerBrowser = new Intent(Intent.ACTION_VIEW, uri);
        return innerBrowser;
    }

    public static void Rate(Activity act, String devID)
    {
        try
        {
            // If no activity handles the market link, startActivity throws, and the catch below
            // retries with the web URL. If that also fails, nothing is shown.
            act.startActivity(MoreInMarket.marketIntent(devID));
        } catch (Exception ve)
        {
            try
            {
                act.startActivity(MoreInMarket.browserIntent(devID));
            } catch (Exception eee)
            {

            }

        }
    }
}
