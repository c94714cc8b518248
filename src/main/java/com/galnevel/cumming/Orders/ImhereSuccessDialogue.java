package com.galnevel.cumming.Orders;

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

import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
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
        // The returned arguments are ignored, so this call has no effect.
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container but without attachToRoot, which attaches the view to the
        // container when one is given.
        View root = inflater.inflate(R.layout.imhere_success_dialogue, container);
        ButterKnife.bind(this, root);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Finishing the activity as well returns the user past the screen that opened the
                // dialog.
                getActivity().finish();
            }
        });
        // Must run before the dialog window's content is set, or requestFeature throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside do not dismiss the dialog; the close button is the only
        // way out.
        getDialog().setCancelable(false);
        return root;
    }

}
