/*
 * Renders one slide for a content item: its first image loaded with Glide, its title, its HTML
 * description, a like toggle saved in Storage and share controls. The item comes from the
 * "content" argument and is stored in the content field. SliderClickListener and the like
 * callbacks read that field later. Tapping anywhere on the root layout opens the detail screen
 * through SliderClickListener index 0.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdsManager;
import app.ads.model.ContentItem;
import app.like.OnLikeStateListener;
import common.storage.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A simple [Fragment] subclass.
 */
public final class SliderFragment extends Fragment {

    public ConstraintLayout rootLayout;
    public TextView titleView;
    public HtmlTextView contentDetails;
    public SelectableRoundedImageView sliderImage;
    public LikeButton likeButton;

    public ImageView shareIcon;
    public TextView shareText;

    /**
     * Null when the arguments hold no "content" entry; the code after the read dereferences it
     * without a check, so callers must supply it.
     */
    public ContentItem content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slider,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootLayout = view.findViewById(R.id.const_parent);
        this.shareIcon = view.findViewById(R.id.iv_share);
        this.shareText = view.findViewById(R.id.tv_share);
        this.titleView = view.findViewById(R.id.title);
        this.contentDetails = view.findViewById(R.id.content_details);
        this.sliderImage = view.findViewById(R.id.slider_image);
        this.likeButton = view.findViewById(R.id.like_button);

        // Counts a launch with AdsManager only while an interstitial is available.
        Boolean showInterstitial = AdsManager.interstitialAvailable;
        if (showInterstitial) AdsManager.onLaunchCounted();

        Bundle bundle = getArguments();
        if(bundle != null){
            this.content = (ContentItem) bundle.getSerializable("content");

            if((this.rootLayout != null)){
                // Index 0 makes a tap on the whole slide open DetailFragment for this item.
                this.rootLayout.setOnClickListener(new SliderClickListener(0, this));
            }

            FragmentActivity activity = requireActivity();
            RequestManager requestManager = Glide.with(activity);
            final ArrayList<String> images = this.content.getImages();
            // getOrNull returns null for an empty image list instead of throwing, and null falls
            // back to an empty string; only the first image is ever shown.
            final String firstImage = CollectionsKt.getOrNull(images, 0);
            final String imageUrl = firstImage != null ? firstImage : "";

            // Glide.with(activity) ties the request to the activity's lifecycle, and the launcher
            // icon is the placeholder shown while the image loads.
            RequestBuilder<?> request = requestManager.load(Uri.parse(imageUrl))
                    .placeholder(R.mipmap.ic_launcher);

            SelectableRoundedImageView sliderImage = this.sliderImage;
            request.into(sliderImage);

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    final ArrayList favorites = Storage.getOptionString("favorite_content");
                    // Ids are stored as strings, so the int id is converted with String.valueOf
                    // before the lookup, matching how DetailFragment writes them.
                    likeButton.setLiked(favorites.contains(String.valueOf(this.content.getContentId().intValue())));
                }
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    // Both callbacks reread, edit and rewrite the "favorite_content" list.
                    // DetailFragment uses the same key, so a like on either screen is seen by the
                    // other the next time it is built.
                    likeButton.setOnLikeListener(new OnLikeStateListener() {
                        @Override
                        public void onLiked(final LikeButton likeButton) {
                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            favorites.add(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }

                        @Override
                        public void onUnliked(final LikeButton likeButton) {
                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            // ArrayList.remove(Object) drops only the first matching string.
                            favorites.remove(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }
                    });
                }
            }

            if(this.titleView != null){
                TextView titleView = this.titleView;
                ContentItem contentItem = this.content;
                titleView.setText(contentItem.getTitle());
            }

            if((this.contentDetails != null)){
                HtmlTextView details = this.contentDetails;
                ContentItem contentItem = this.content;
                String htmlText  = contentItem.getDescription();
                // No image getter is passed here, unlike in DetailFragment.
                details.setHtml(htmlText);
            }

            if((this.contentDetails != null)){
                // Link taps go to SliderLinkListener, which returns true for every link.
                this.contentDetails.setOnClickATagListener(SliderLinkListener.instance);
            }

            if((this.shareText != null)){
                this.shareText.setOnClickListener(new SliderClickListener(1, this));
            }

            if((this.shareIcon != null)){
                this.shareIcon.setOnClickListener(new SliderClickListener(2, this));
            }
        }
    }
}
