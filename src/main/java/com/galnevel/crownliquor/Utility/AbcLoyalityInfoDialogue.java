/*
 * Shows a success dialog built from the success_dialogue layout, with an optional message passed
 * in the fragment arguments under Keys.SUCCESS_INFO. ButterKnife binds its views in onCreateView,
 * then the font and button color are applied. Tapping OK reports true to the host activity through
 * SuccessOkListner and then dismisses the dialog.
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

public class AbcLoyalityInfoDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);

        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        // When the key is absent, the text view keeps whatever text the layout defines.
        if (getArguments().containsKey(Keys.SUCCESS_INFO)) {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }

        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        // The host activity must implement SuccessOkListner, or the cast throws ClassCastException
        // on tap. The callback runs before dismiss.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SuccessOkListner) getActivity()).onOkClicked(true);
                dismiss();

            }
        });

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps no longer close the dialog, so the OK button is the exit
        // this class provides.
        setCancelable(false);
        return view;
    }

    public interface SuccessOkListner {
        void onOkClicked(boolean isOk);
    }
}
