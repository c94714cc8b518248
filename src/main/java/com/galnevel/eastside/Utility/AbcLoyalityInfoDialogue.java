/*
 * Shows a modal message dialog with no title, whose text comes from the SUCCESS_INFO argument and
 * whose single button reports back to the hosting activity. In onCreateView, ButterKnife first
 * fills the view fields. The font and button theme are applied next, then the message, then the
 * click handler. On OK it calls onOkClicked(true) on the activity and then dismisses itself.
 */
package com.galnevel.eastside.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;

public class AbcLoyalityInfoDialogue extends DialogFragment {

    public AbcLoyalityInfoDialogue() {
    }

    /**
     * Contract the hosting activity must implement: the click handler casts getActivity() to this
     * type, so a host without it gets a ClassCastException on OK.
     */
    public interface SuccessOkListner {
        void onOkClicked(boolean isClickTriggered);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();


    }

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);

        // getArguments() must be non-null here; without the key, the layout's own text stays.
        if (getArguments().containsKey(Keys.SUCCESS_INFO)) {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }

        // Any failure while applying the theme colour is swallowed, so the dialog still opens with
        // the default button style.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SuccessOkListner) getActivity()).onOkClicked(true);
                dismiss();
            }
        });
        // setCancelable(false) below blocks back press and outside touches, leaving OK as the only
        // way to close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return view;
    }


}
