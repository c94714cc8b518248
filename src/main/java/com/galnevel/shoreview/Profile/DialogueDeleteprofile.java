/*
 * Shows a confirmation dialog for deleting a profile and reports a yes back to the hosting
 * activity. The caller passes a message, an optional image resource and an optional list position
 * through the fragment arguments, which onCreateView reads once ButterKnife has bound the views.
 * Pressing yes casts the host activity to ProfileDeleteListner, calls onProfileDelete(true,
 * position) with 0 when no position was given, then dismisses. Pressing no only dismisses, so the
 * listener is never told about a refusal.
 */
package com.galnevel.shoreview.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;

public class DialogueDeleteprofile extends DialogFragment {

    // 1. Defines the listener interface with a method passing back data result.
    public interface ProfileDeleteListner {

        /**
         * From this dialog confirmed is always true, and position echoes the LIST_POSITION
         * argument or falls back to 0.
         */
        void onProfileDelete(boolean confirmed, int position);

    }

    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    @BindView(R.id.img_type)
    ImageView imgType;

    /**
     * Argument keys the caller fills in before show(); each one is optional, but getArguments()
     * itself must be non-null because every lookup below dereferences it.
     */
    public static final String DELETE_CONTENT = "delete_content";
    public static final String IMAGE_DRAWABLE = "image_drawable";

    public static final String LIST_POSITION = "position";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle mArgs = getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        // Binding has to run before any field is touched below, since the @BindView fields stay
        // null until then.
        ButterKnife.bind(this, rootView);


        Utility.setAppFont(root_layout);

        if (getArguments().containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }

        if (getArguments().containsKey(IMAGE_DRAWABLE)) {
            imgType.setImageResource(getArguments().getInt(IMAGE_DRAWABLE));
        } else {
            // Without an image argument the icon is removed from the layout instead of being left
            // as an empty gap.
            imgType.setVisibility(View.GONE);
        }


        // An exception from theming the no button is swallowed, so the dialog still appears with
        // the default button style.
        try {
            Utility.setBtnBackroundColorToTheme(btnNo);
        } catch (Exception e) {
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement ProfileDeleteListner, otherwise this cast
                // throws ClassCastException when yes is tapped.
                ProfileDeleteListner activity = (ProfileDeleteListner) getActivity();
                if (getArguments().containsKey(LIST_POSITION)) {
                    activity.onProfileDelete(true, getArguments().getInt(LIST_POSITION));
                } else {
                    activity.onProfileDelete(true, 0);
                }

                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The title bar is turned off here, while the dialog's window is still being set up,
        // before the fragment attaches the returned view as its content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }
}
