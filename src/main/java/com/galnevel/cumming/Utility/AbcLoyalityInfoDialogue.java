/*
 * A non-cancelable success dialog. onCreateView inflates the success layout, binds its views with
 * ButterKnife, applies the app font and the themed button color, and shows the message passed
 * under Keys.SUCCESS_INFO. Pressing OK reports true to the host activity through SuccessOkListner
 * and then dismisses the dialog.
 */
package com.galnevel.cumming.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;

public class AbcLoyalityInfoDialogue extends DialogFragment {

 @BindView(R.id.root_layout)
 CardView root_layout;
 @BindView(R.id.btn_ok)
 Button btnOk;
 @BindView(R.id.tv_success)
 TextView tvSuccess;

 @Override
 public void onActivityCreated(@Nullable Bundle savedInstanceState) {
  super.onActivityCreated(savedInstanceState);
  getArguments();


 }

 @Nullable
 @Override
 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle b) {
  View v = inflater.inflate(R.layout.success_dialogue, container);
  ButterKnife.bind(this, v);
  Utility.setAppFont(root_layout);

  // getArguments() must be non-null here, so the dialog has to be created with an arguments
  // bundle. If the key is absent, the layout's default text stays.
  if (getArguments().containsKey(Keys.SUCCESS_INFO)) {
   tvSuccess.setText((getArguments().getString(Keys.SUCCESS_INFO)));
  }
  try {
   Utility.setBtnBackroundColorToTheme(btnOk);
  } catch (Exception e) {

  }
  // The host activity must implement SuccessOkListner, or the cast throws ClassCastException when
  // OK is pressed.
  btnOk.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    ((SuccessOkListner) getActivity()).onOkClicked(true);
    dismiss();

   }
  });


  // The title feature has to be requested before the dialog window's content is set, which is why
  // it happens here inside onCreateView.
  getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
  setCancelable(false);

  return v;
 }


 public interface SuccessOkListner {
  public void onOkClicked(boolean isClick);
 }

}
