/*
 * Shows one image of a ContentItem as a single page. The arguments carry the item, the page
 * position, the total count and a showToolbar flag. onViewCreated reads them, writes the page
 * label, loads the image with Glide, and makes a tap on the layout open an ImageSliderFragment for
 * the same item. The tap only navigates when the last fragment in the activity's fragment list is
 * a DetailFragment.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ads.AdsManager;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

public final class ContentImageFragment extends Fragment {
    public ConstraintLayout parentLayout;
    public SelectableRoundedImageView sliderImage;
    public TextView numberText;
    public ContentItem content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.parentLayout = view.findViewById(R.id.const_parent);
        this.sliderImage = view.findViewById(R.id.slider_image);
        this.numberText = view.findViewById(R.id.image_number);
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
        // Without arguments nothing is bound: the label stays empty, no image loads and taps do
        // nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The position is zero-based, and getInt returns 0 when the key is absent.
            int position = arguments.getInt("position");
            // getBoolean returns false for a missing key, so the action bar is hidden unless the
            // caller passes showToolbar as true.
            if (!arguments.getBoolean("showToolbar")) {
                ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                Objects.requireNonNull(supportActionBar);
                supportActionBar.hide();
            }
            // Turns the zero-based position into a one-based label, for example position 2 with
            // total 5 gives "3/5".
            String imageNumber = String.format("%d/%d", position + 1, arguments.getInt("total"));
            TextView textView = this.numberText;
            if (textView != null) {
                textView.setText(imageNumber);
            }
            // The item is kept in a field because the click listener reads it later and passes it
            // on to the slider.
            this.content = (ContentItem) arguments.getSerializable("content");
            if (this.content != null) {
                // Glide.with on the activity ties the request to the activity's lifecycle.
                RequestManager requestManager = Glide.with(requireActivity());
                ContentItem contentItem = this.content;
                // The position also indexes the item's image list, whose entry at that index is
                // cast to a String and parsed as a Uri; the launcher icon shows while the image
                // loads.
                RequestBuilder<?> requestBuilder = requestManager.load(Uri.parse((String) contentItem.getImages().get(position))).placeholder(R.mipmap.ic_launcher);
                SelectableRoundedImageView selectableRoundedImageView = this.sliderImage;
                requestBuilder.into(selectableRoundedImageView);
                ViewGroup viewGroup = this.parentLayout;
                if (viewGroup != null) {
                    viewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            FragmentActivity activity = ContentImageFragment.this.requireActivity();
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            List<Fragment> fragments = fragmentManager.getFragments();
                            // Only the last entry of the activity-level fragment list is compared,
                            // by exact class, so a subclass of DetailFragment or any other
                            // fragment on top makes the tap do nothing.
                            if (Objects.equals(fragments.get(fragments.size() - 1).getClass(), DetailFragment.class)) {
                                ContentItem contentItem = ContentImageFragment.this.content;
                                Fragment imageSliderFragment = new ImageSliderFragment();
                                Bundle args = new Bundle();
                                args.putSerializable("content", contentItem);
                                imageSliderFragment.setArguments(args);
                                FragmentActivity activity2 = ContentImageFragment.this.requireActivity();
                                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                                Objects.requireNonNull(supportFragmentManager);
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                // replace swaps out whatever is in container_fragment, and
                                // addToBackStack under the class's simple name lets Back return to
                                // the previous screen.
                                transaction.replace(R.id.container_fragment, imageSliderFragment, ImageSliderFragment.class.getSimpleName());
                                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                transaction.addToBackStack(ImageSliderFragment.class.getSimpleName());
                                transaction.commit();
                            }
                        }
                    });
                }
            }
        }
    }
}
