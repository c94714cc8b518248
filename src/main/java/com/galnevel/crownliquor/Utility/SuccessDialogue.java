/*
 * Shows a modal success message as a dialog fragment. The view is inflated and bound, the text is
 * taken from the "success_info" argument when present, and the OK button is tinted to the theme.
 * Pressing OK reports to the host activity through SuccessOkListner and then dismisses the dialog.
 * The dialog has no title and cannot be cancelled by back or by outside taps, so OK is the only
 * way to close it.
 */
package com.galnevel.crownliquor.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;

public class SuccessDialogue extends DialogFragment {

    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.btn_ok)
    Button btnOk;

    public SuccessDialogue() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // Arguments must be set before the dialog is shown. Without "success_info", the layout's
        // own text is kept.
        if (getArguments().containsKey("success_info"))
            tvSuccess.setText(getArguments().getString("success_info"));
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must implement SuccessOkListner, or this cast throws
                // ClassCastException when OK is pressed; the listener always receives true.
                SuccessOkListner listner = (SuccessOkListner) getActivity();
                listner.onOkClicked(true);
                dismiss();
            }
        });
        // requestFeature has to run before the dialog window receives its content, which is why it
        // is called here while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return view;
    }

    public interface SuccessOkListner {
        public void onOkClicked(boolean isShow);
    }
}
