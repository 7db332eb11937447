/*
 * Shows a modal dialog holding a rotating spinner, with an optional label and details line. The
 * window is transparent, undimmed, centered and not cancelable by touching outside it. The
 * constructor creates the dialog and hands it the spinner as its custom view and speed listener.
 * The dialog reads the outer color, speed and cornerRadius only in its onCreate, so those values
 * must be set before the first show(). Both show() and dismiss() check whether the dialog is
 * already showing, and dismiss() also skips the call on a finishing activity.
 */
package app.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.kaopiz.kprogresshud.BackgroundLayout;

import java.util.Objects;

public class ProgressHud {
	public Context context;
	public HudDialog dialog;
	public int color;
	public int speed;
	public float cornerRadius;
	public boolean dismissed;

	public ProgressHud(Context context) {
		this.context = context;
		dialog = new HudDialog(context);
		color = context.getResources().getColor(R.color.kprogresshud_default_color);
		speed = 1;
		cornerRadius = 10f;
		dismissed = false;
		SpinnerView spinner = new SpinnerView(this.context);
		HudDialog hudDialog = this.dialog;
		Objects.requireNonNull(hudDialog);
		if (spinner instanceof IntCallback) {
			hudDialog.listener = (IntCallback) spinner;
		}
		hudDialog.speedListener = spinner;
		hudDialog.customView = spinner;
		// A newly built dialog is not showing, so this normally returns and onCreate adds the
		// spinner later. The rest runs only if the dialog is already on screen, where it replaces
		// the container's contents.
		if (!hudDialog.isShowing()) {
			return;
		}
		hudDialog.container.removeAllViews();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		hudDialog.container.addView(spinner, layoutParams);
	}

	public ProgressHud setLabel(String label) {
		// Keeps the current label color. Before onCreate, labelView is null, so the text is only
		// stored and is applied when the dialog is created.
		dialog.setLabel(label, dialog.labelColor);
		return this;
	}

	public ProgressHud show() {
		if (!isShowing()) {
			// dismissed is reset only when a show actually happens.
			dismissed = false;
			dialog.show();
		}
		return this;
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss(){

		// Set first, so the flag is true even when the early returns below skip the real
		// dismissal.
		this.dismissed = true;

		if(this.context == null) return;
		// The cast throws ClassCastException if the context is not an Activity.
		if(((Activity) context).isFinishing()) return;

		if(dialog != null){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
		}
	}

	/**
	 * A non-static inner class, so onCreate can read the outer hud's color, cornerRadius and
	 * speed.
	 */
	public class HudDialog extends Dialog {

		public FrameLayout container;
		public BackgroundLayout background;
		public View customView;
		public TextView labelView;
		public TextView detailsView;
		public IntCallback listener;
		public FloatCallback speedListener;

		public String label;
		public String details;
		public int labelColor = Color.WHITE;
		public int detailsColor = Color.WHITE;


		public HudDialog(Context context) {
			super(context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.kprogresshud_hud);
			Window window = getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams params = window.getAttributes();
			// FLAG_DIM_BEHIND is set, but a dim amount of 0 leaves the content behind fully
			// visible.
			params.dimAmount = 0f;
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);

			setCanceledOnTouchOutside(false);

			background = findViewById(R.id.background);
			background.setBaseColor(color);
			background.setCornerRadius(cornerRadius);

			container = findViewById(R.id.container);
			// Attaches the view set by the hud's constructor, with its natural wrap-content size.
			if (customView != null) {
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				container.addView(customView, layoutParams);
			}
			if (listener != null) {
				listener.onValue(0);
			}
			if(speedListener != null){
				speedListener.setSpeed(speed);
			}

			labelView = findViewById(R.id.label);
			// Applies any label or details text stored before the views existed.
			setLabel(label, labelColor);
			detailsView = findViewById(R.id.details_label);
			setDetailsLabel(details, detailsColor);
		}


		/**
		 * A null label hides the view with GONE. Otherwise the text and color are shown.
		 */
		void setLabel(String newLabel, int color) {
			this.label = newLabel;
			this.labelColor = color;

			if (labelView != null) {
				if (newLabel != null) {
					labelView.setText(newLabel);
					labelView.setTextColor(color);
					labelView.setVisibility(View.VISIBLE);
				} else {
					labelView.setVisibility(View.GONE);
				}
			}
		}

		void setDetailsLabel(String newDetailsLabel, int color) {
			this.details = newDetailsLabel;
			this.detailsColor = color;
			
			if (detailsView != null) {
				if (newDetailsLabel != null) {
					detailsView.setText(newDetailsLabel);
					detailsView.setTextColor(color);
					detailsView.setVisibility(View.VISIBLE);
				} else {
					detailsView.setVisibility(View.GONE);
				}
			}
		}

	}
}
