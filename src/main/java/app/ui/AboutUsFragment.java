/*
 * Shows the about screen: it inflates its layout, sets the action bar title, and attaches
 * AboutUsClickListener with index 0 to the website text and index 1 to the terms title. When
 * AdsManager.consentRequired is set, the consent title gets index 2 so the consent form can be
 * reopened. Otherwise the whole consent card is removed from the layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ads.AdsManager;

import com.google.ads.consent.ConsentForm;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.Objects;

/*
* A simple [Fragment] subclass.*/
public final class AboutUsFragment extends Fragment {

    public TextView websiteView;
    public TextView tosTitleView;
    public CardView consentCard;
    public TextView consentTitleView;

    /**
     * Set by AboutUsClickListener before the form loads and read by ConsentListener to show it; it
     * stays null until the consent title is clicked.
     */
    public ConsentForm consentForm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.websiteView = view.findViewById(R.id.website);
        this.tosTitleView = view.findViewById(R.id.tos_title);
        this.consentCard = view.findViewById(R.id.cv_consent);
        this.consentTitleView = view.findViewById(R.id.consent_title);

        // The host must be an AppCompatActivity with a support action bar; requireNonNull throws
        // when none is set.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(this.getString(R.string.about_title));

        TextView website = this.websiteView;
        if(website != null)
            website.setOnClickListener(new AboutUsClickListener(0, this));

        // TOS
        TextView tosTitle = this.tosTitleView;
        if(tosTitle != null)
            tosTitle.setOnClickListener(new AboutUsClickListener(1, this));

        // HIDE Consent
        if(AdsManager.consentRequired){
            if(this.consentTitleView != null)
                this.consentTitleView.setOnClickListener(new AboutUsClickListener(2, this));
        }else{
            // GONE rather than INVISIBLE, so the hidden card takes no space in the layout.
            if(this.consentCard != null)
                this.consentCard.setVisibility(View.GONE);
        }
    }
}
