/*
 * Static helpers that act on loaded content and open outside screens. shareItem loads an item's
 * first image with Glide, writes it as a PNG to the external cache and starts a share chooser
 * carrying the image and the item's text. openMoreApps and openWebsite open fixed web addresses
 * and show a toast if no app can handle them. categorizeContent reads SharedData.instance.appData
 * and replaces its four derived lists, so it must run after appData is set.
 */
package app.startup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.model.ContentCategory;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class ActionHelper {
    public static void shareItem(final Context context, final ContentItem item) {
        // Loads the first image as a bitmap at its original size, then shares it with the item's text
        RequestManager requestManager = Glide.with(context);
        // Fails fast with a NullPointerException rather than building a request on a null manager.
        Objects.requireNonNull(requestManager);
        // An item with an empty image list makes get(0) throw here, before any request exists, so
        // nothing is shared.
        RequestBuilder<Bitmap> request = requestManager.asBitmap()
                .load(item.getImages().get(0))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; no share sheet opens
                        // and the user gets no message.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap shareBitmap = (Bitmap) resource;

                        try {
                            // The same file name is reused on every share, so each share
                            // overwrites the previous image.
                            File cache = context.getExternalCacheDir();

                            //noinspection ConstantConditions
                            File sharePng = new File(cache, "share.png");

                            FileOutputStream out = new FileOutputStream(sharePng);
                            // PNG is lossless, so the quality value of 100 is ignored by the
                            // encoder.
                            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();

                            //noinspection ResultOfMethodCallIgnored
                            sharePng.setReadable(true, false);

                            Intent intent = new Intent(Intent.ACTION_SEND);

                            // The authority must match a FileProvider declared in the manifest,
                            // otherwise this throws and the catch below only logs it.
                            Uri fileUrl = FileProvider.getUriForFile(context, "com.example.guide.provider", sharePng);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, fileUrl);
                            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                            // Html.fromHtml strips markup, so title "News" with description
                            // "<b>Hi</b>" gives "News:\n\nHi".
                            String message = item.getTitle() + ":\n\n" + Html.fromHtml(item.getDescription()).toString();
                            if (item.isVideo()) {
                                // The video URL field is appended as the watch id, so it must hold
                                // only the id, not a full link.
                                message += "\n\n" + "https://www.youtube.com/watch?v=" + item.getVideoUrl();
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, message);

                            context.startActivity(
                                    Intent.createChooser(intent
                                            , context.getString(R.string.choose_share_option_title)
                                    )
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide still deliver the bitmap to its target after
                        // sharing has started.
                        return false;
                    }
                });
        // Starts the load asynchronously; the share happens later inside the listener, not before
        // this method returns.
        request.submit();
    }

    /**
     * Opens a fixed web page in whatever app handles ACTION_VIEW, and shows a long toast if none
     * is installed.
     */
    public static void openMoreApps(Context context) {
        String url = "https://moreapps.example/apps";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.more_apps_error), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Same flow as openMoreApps with a different address, and it reuses the more-apps error string
     * for its toast.
     */
    public static void openWebsite(Context context) {
        String url = "https://guiatv.example/";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.more_apps_error), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Walks every item of every category in order and copies it into each list whose flag it has,
     * so one item can appear in several lists. For example, an item marked slider and top ten
     * lands in both highlights and topContent. New lists replace the old ones rather than being
     * appended to, and a null appData throws.
     */
    public static void categorizeContent() {
        ArrayList<ContentItem> highlights = new ArrayList<>();
        ArrayList<ContentItem> latestContent = new ArrayList<>();
        ArrayList<ContentItem> mostViewed = new ArrayList<>();
        ArrayList<ContentItem> topContent = new ArrayList<>();

        ArrayList<ContentCategory> categories = SharedData.instance.appData.getContentCategories();
        for (ContentCategory category : categories) {

            for (ContentItem item : category.getContentList()) {

                if (item.isSlider()) {
                    highlights.add(item);
                }

                if (item.isLatest()) {
                    latestContent.add(item);
                }

                if (item.isMostViewed()) {
                    mostViewed.add(item);
                }

                if (item.isTopTen()) {
                    topContent.add(item);
                }
            }
        }

        SharedData.instance.highlights = highlights;
        SharedData.instance.latestContent = latestContent;
        SharedData.instance.mostViewed = mostViewed;
        SharedData.instance.topContent = topContent;

    }
}
