/*
 * Binds the phone-number block: a ConstraintLayout root with three FloatLabelView inputs and an
 * error TextView. It can be used on its own through inflate, or nested, as when
 * ContactInfoBinding.bind finds its mobile_layout child and passes it here. In the nested case, a
 * missing inner view throws from this class's bind, naming the inner id, and that aborts the outer
 * bind too.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class MobileLayoutBinding implements ViewBinding {
  /**
   * Root of the block. bind's cast makes a ConstraintLayout top element mandatory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatLabelView areaCityCodeEt;

  @NonNull
  public final FloatLabelView countryAccessCodeSpinner;

  @NonNull
  public final TextView phoneNumberErrorTv;

  @NonNull
  public final FloatLabelView phoneNumberEt;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private MobileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLabelView areaCityCodeEt,
      @NonNull FloatLabelView countryAccessCodeSpinner, @NonNull TextView phoneNumberErrorTv,
      @NonNull FloatLabelView phoneNumberEt) {
    this.rootView = rootView;
    this.areaCityCodeEt = areaCityCodeEt;
    this.countryAccessCodeSpinner = countryAccessCodeSpinner;
    this.phoneNumberErrorTv = phoneNumberErrorTv;
    this.phoneNumberEt = phoneNumberEt;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and binds the new root. attachToParent true adds it to parent afterwards and
   * needs parent to be non-null.
   */
  @NonNull
  public static MobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first null lookup breaks here, and the throw below reports that id. Later ids are not
    // checked.
    missingId: {
      id = R.id.area_city_code_et;
      FloatLabelView areaCityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (areaCityCodeEt == null) {
        break missingId;
      }

      id = R.id.country_access_code_spinner;
      FloatLabelView countryAccessCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryAccessCodeSpinner == null) {
        break missingId;
      }

      id = R.id.phone_number_error_tv;
      TextView phoneNumberErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorTv == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      FloatLabelView phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      // Also reached when ContactInfoBinding passes its included child, so that child's root must
      // be a ConstraintLayout as well.
      return new MobileLayoutBinding((ConstraintLayout) rootView, areaCityCodeEt,
          countryAccessCodeSpinner, phoneNumberErrorTv, phoneNumberEt);
    }
    // Names the missing view, for example ending in id/phone_number_error_tv if the error text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
