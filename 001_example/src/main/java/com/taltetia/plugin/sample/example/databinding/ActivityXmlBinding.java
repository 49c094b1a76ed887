/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach each widget
 * without looking it up again. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds every expected child by resource id and then calls the private constructor,
 * which only stores what it is given. If any child is missing, no binding is built and bind
 * throws, naming the first id it could not find.
 */
package com.taltetia.plugin.sample.example.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltetia.plugin.sample.example.R;

public final class ActivityXmlBinding implements ViewBinding {
  /**
   * Holds the layout's root view, which bind casts to LinearLayout; a layout whose root is of
   * another type passes every lookup and then fails on that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShowToast;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Switch controlSwitch;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private ActivityXmlBinding(@NonNull LinearLayout rootView, @NonNull Button buttonShowToast,
      @NonNull CheckBox checkbox, @NonNull Switch controlSwitch, @NonNull EditText editText,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup,
      @NonNull RatingBar ratingBar, @NonNull SeekBar seekBar, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonShowToast = buttonShowToast;
    this.checkbox = checkbox;
    this.controlSwitch = controlSwitch;
    this.editText = editText;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.ratingBar = ratingBar;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is not attached to any container and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is the view bind needs. Attaching is then done by hand, so attachToParent
    // set to true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths check the same views.
    return bind(root);
  }

  @NonNull
  public static ActivityXmlBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found. The order of the lookups decides which id is reported: if both checkbox and seek_bar
    // are absent, only checkbox is named.
    missingId: {
      id = R.id.button_show_toast;
      // findChildViewById returns null when no child carries the id. The result's type comes from
      // the variable it is assigned to, so a view with the right id but an incompatible class
      // fails with a cast error instead.
      Button buttonShowToast = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowToast == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.control_switch;
      Switch controlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (controlSwitch == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_button_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityXmlBinding((LinearLayout) rootView, buttonShowToast, checkbox,
          controlSwitch, editText, ivBack, progressBar, radioButton1, radioButton2, radioGroup,
          ratingBar, seekBar, titleBar, tvFeedback, tvTitle);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
