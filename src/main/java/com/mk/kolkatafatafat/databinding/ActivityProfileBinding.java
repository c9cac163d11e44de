/*
 * Gives typed access to the views of the activity_profile layout: logout, password and submit
 * buttons, the old, new and repeated password fields, the profile image controls, the name and
 * phone fields, the balance text and their containers. An included section is held as its own
 * AccountDetailsLayoutBinding instead of a plain view. Both inflate overloads inflate the layout
 * and then call bind. bind resolves every id in a fixed order and throws at the first one missing,
 * so a returned binding has no null fields. The root is a FrameLayout, returned by getRoot().
 */
package com.mk.kolkatafatafat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.kolkatafatafat.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top view of the layout. It is reachable only through getRoot, which returns it as a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this is a binding object rather than a view. Its own fields give
   * access to the views inside the account_details_layout section.
   */
  @NonNull
  public final AccountDetailsLayoutBinding accountDetailsLayout;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnPwd;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtUpdatePassword;

  @NonNull
  public final EditText edtUpdateRePassword;

  @NonNull
  public final ImageView imgAddProfileImg;

  @NonNull
  public final ImageView imgEditPersonalDetails;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final ImageView imgSaveProfileImg;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPasswordDetails;

  @NonNull
  public final LinearLayout llPhnNo;

  @NonNull
  public final ScrollView rvAllDetails;

  @NonNull
  public final RelativeLayout rvHeaderMenu;

  @NonNull
  public final TextView tvAccountBalance;

  /**
   * Typed as EditText despite its name, so the layout must place an EditText under this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvPhoneNo;

  @NonNull
  public final TextView tvUpdatePersonalDetails;

  /**
   * Also an EditText, so the user's full name is held in an editable field. The same typing rule
   * as tvPhoneNo applies.
   */
  @NonNull
  public final EditText tvUserFullName;

  /**
   * Private, so instances come only from bind, after every argument has been found. It stores the
   * references as given.
   */
  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AccountDetailsLayoutBinding accountDetailsLayout, @NonNull Button btnLogout,
      @NonNull Button btnPwd, @NonNull Button btnSubmit, @NonNull EditText edtOldPassword,
      @NonNull EditText edtUpdatePassword, @NonNull EditText edtUpdateRePassword,
      @NonNull ImageView imgAddProfileImg, @NonNull ImageView imgEditPersonalDetails,
      @NonNull ImageView imgProfilePic, @NonNull ImageView imgSaveProfileImg,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPasswordDetails, @NonNull LinearLayout llPhnNo,
      @NonNull ScrollView rvAllDetails, @NonNull RelativeLayout rvHeaderMenu,
      @NonNull TextView tvAccountBalance, @NonNull EditText tvPhoneNo,
      @NonNull TextView tvUpdatePersonalDetails, @NonNull EditText tvUserFullName) {
    this.rootView = rootView;
    this.accountDetailsLayout = accountDetailsLayout;
    this.btnLogout = btnLogout;
    this.btnPwd = btnPwd;
    this.btnSubmit = btnSubmit;
    this.edtOldPassword = edtOldPassword;
    this.edtUpdatePassword = edtUpdatePassword;
    this.edtUpdateRePassword = edtUpdateRePassword;
    this.imgAddProfileImg = imgAddProfileImg;
    this.imgEditPersonalDetails = imgEditPersonalDetails;
    this.imgProfilePic = imgProfilePic;
    this.imgSaveProfileImg = imgSaveProfileImg;
    this.ivLogout = ivLogout;
    this.llName = llName;
    this.llPasswordDetails = llPasswordDetails;
    this.llPhnNo = llPhnNo;
    this.rvAllDetails = rvAllDetails;
    this.rvHeaderMenu = rvHeaderMenu;
    this.tvAccountBalance = tvAccountBalance;
    this.tvPhoneNo = tvPhoneNo;
    this.tvUpdatePersonalDetails = tvUpdatePersonalDetails;
    this.tvUserFullName = tvUserFullName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container and without attaching, for callers that set getRoot() as
   * content themselves.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params. attachToRoot stays
    // false so the call returns the layout's own root for bind; a true value would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the listed order, so when several views are absent, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.account_details_layout;
      // Held as a plain View because the included section's root type does not matter here; only
      // its presence is checked before it is wrapped.
      View accountDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsLayout == null) {
        break missingId;
      }
      // The found section goes to AccountDetailsLayoutBinding.bind straight away, before the
      // remaining ids are checked. Any failure inside that call surfaces before a missing
      // btnLogout or later id would.
      AccountDetailsLayoutBinding binding_accountDetailsLayout = AccountDetailsLayoutBinding.bind(accountDetailsLayout);

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPwd;
      Button btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtOldPassword;
      EditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.edtUpdatePassword;
      EditText edtUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtUpdatePassword == null) {
        break missingId;
      }

      id = R.id.edtUpdateRePassword;
      EditText edtUpdateRePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtUpdateRePassword == null) {
        break missingId;
      }

      id = R.id.img_add_profileImg;
      ImageView imgAddProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (imgAddProfileImg == null) {
        break missingId;
      }

      id = R.id.imgEditPersonalDetails;
      ImageView imgEditPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPersonalDetails == null) {
        break missingId;
      }

      id = R.id.img_profile_pic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.img_save_profileImg;
      ImageView imgSaveProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveProfileImg == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPasswordDetails;
      LinearLayout llPasswordDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordDetails == null) {
        break missingId;
      }

      id = R.id.llPhnNo;
      LinearLayout llPhnNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhnNo == null) {
        break missingId;
      }

      id = R.id.rvAllDetails;
      // rvAllDetails is declared as a ScrollView and rvHeaderMenu as a RelativeLayout. A view of
      // another class under either id causes a ClassCastException on assignment instead of the
      // missing-view error.
      ScrollView rvAllDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvAllDetails == null) {
        break missingId;
      }

      id = R.id.rvHeaderMenu;
      RelativeLayout rvHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderMenu == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      EditText tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvUpdatePersonalDetails;
      TextView tvUpdatePersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvUserFullName;
      EditText tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires rootView to be a
      // FrameLayout.
      return new ActivityProfileBinding((FrameLayout) rootView, binding_accountDetailsLayout,
          btnLogout, btnPwd, btnSubmit, edtOldPassword, edtUpdatePassword, edtUpdateRePassword,
          imgAddProfileImg, imgEditPersonalDetails, imgProfilePic, imgSaveProfileImg, ivLogout,
          llName, llPasswordDetails, llPhnNo, rvAllDetails, rvHeaderMenu, tvAccountBalance,
          tvPhoneNo, tvUpdatePersonalDetails, tvUserFullName);
    }
    // Runs only after a break, so id is the first id that was not found. Example: if only btnPwd
    // is absent, the message ends with the resource name of R.id.btnPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
