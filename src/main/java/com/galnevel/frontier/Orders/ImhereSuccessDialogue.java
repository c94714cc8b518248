/*
 * Shows a modal dialog built from the imhere_success_dialogue layout whose only exit is its close
 * button, which both dismisses the dialog and finishes the host activity.
 */
package com.galnevel.frontier.Orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

public class ImhereSuccessDialogue extends DialogFragment {

    @BindView(R.id.img_close)
    Button img_close;
    @BindView(R.id.root_layout)
    CardView root_layout;


    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.imhere_success_dialogue, view);
        ButterKnife.bind(this, rootView);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Closing also ends the activity that hosts the dialog, not just the dialog.
                getActivity().finish();
            }
        });
        // Removes the title bar and stops the back key from cancelling, so the close button is the
        // only way out.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return rootView;

    }


}
