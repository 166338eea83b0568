/*
 * Opens a YouTube video either in an app that handles the "vnd.youtube:" scheme or, if none is
 * installed, in a browser at a web URL built from a string resource template. getYouTubeIntent
 * picks the intent by asking Intents.isIntentAvailable, and launchYouTubeMovie then reads that
 * intent's data string to choose between startActivity and the BrowserLauncher.
 */
package com.squareup.cdx.blepairing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.intents.Intents;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.util.BrowserLauncher;

import javax.inject.Inject;

/**
 * Launches the deep link into YouTube if possible, otherwise opens the url in the browser.
 */
public class MovieLauncher {
  private static final String YOUTUBE_URI_TEMPLATE = "vnd.youtube:";

  private final BrowserLauncher browserLauncher;

  @Inject public MovieLauncher(BrowserLauncher browserLauncher) {
    this.browserLauncher = browserLauncher;
  }

  public void launchYouTubeMovie(String videoId, Context context) {
    Intent youtubeIntent = getYouTubeIntent(videoId, context);
    // This reads back which branch getYouTubeIntent took: the app-scheme intent's data always
    // starts with "vnd.youtube:", while the fallback carries the web URL, which goes to
    // browserLauncher rather than startActivity.
    if (youtubeIntent.getDataString().contains(YOUTUBE_URI_TEMPLATE)) {
      context.startActivity(youtubeIntent);
    } else {
      browserLauncher.launchBrowser(getYoutubeUrl(videoId, context));
    }
  }

  Intent getYouTubeIntent(String videoId, Context context) {
    Intent youTubeIntent =
        new Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_URI_TEMPLATE + videoId));

    if (Intents.isIntentAvailable(context, youTubeIntent)) {
      return youTubeIntent;
    }
    // No activity resolves the app-scheme URI, so the same video is wrapped as a plain view intent
    // on the web URL.
    return new Intent(Intent.ACTION_VIEW, Uri.parse(getYoutubeUrl(videoId, context)));
  }

  private String getYoutubeUrl(String videoId, Context context) {
    // The "video_id" placeholder in the template is filled with videoId, and the phrase is
    // evaluated against context to get the final URL string.
    return new PhraseModel(R.string.youtube_url_template) //
        .with("video_id", videoId) //
        .evaluate(context) //
        .toString();
  }
}
