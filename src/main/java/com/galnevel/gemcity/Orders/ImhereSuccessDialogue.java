/*
 * Shows a confirmation dialog with no title that cannot be cancelled by back or by touching
 * outside it. Its close button dismisses the dialog and also finishes the host activity, so
 * closing it ends that screen. The layout is bound and the app font applied as the view is
 * created.
 */
package com.galnevel.gemcity.Orders;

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

import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

public class ImhereSuccessDialogue extends DialogFragment {

    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.img_close)
    Button img_close;

    public ImhereSuccessDialogue() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imhere_success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls always run together; there is no way to close only the dialog.
                dismiss();
                getActivity().finish();
            }
        });

        // Requested here, before the dialog's content is set, because a window accepts feature
        // requests only before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return view;
    }

}
