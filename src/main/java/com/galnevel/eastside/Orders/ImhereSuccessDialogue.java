/*
 * Shows an untitled dialog that cannot be cancelled, whose close button is the only way out.
 * Pressing it dismisses the dialog and also finishes the activity hosting it.
 */
package com.galnevel.eastside.Orders;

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

import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

public class ImhereSuccessDialogue extends DialogFragment {
    @BindView(R.id.img_close)
    Button img_close;
    @BindView(R.id.root_layout)
    CardView root_layout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imhere_success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();
            }
        });
        // A window feature can only be requested before the dialog's content view is set, so this
        // is done before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside touches do not close the dialog, so the only way to leave it is
        // the close button, which also ends the activity.
        getDialog().setCancelable(false);
        return view;
    }
}
