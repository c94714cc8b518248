/*
 * Shows a success message in a modal DialogFragment. onCreateView inflates the layout, binds its
 * views through the generated binding class, fills the text from the SUCCESS_INFO argument and
 * wires the OK button. Tapping OK reports back to the host activity through SuccessOkListner and
 * then dismisses the dialog. Because the dialog is not cancelable, that button is the only way to
 * close it.
 */
package com.galnevel.rumson.Utility;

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

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    public AbcLoyalityInfoDialogue() {
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        final Bundle bundle = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, root);
        Utility.setAppFont(root_layout);
        // The text is replaced only when the arguments carry SUCCESS_INFO; otherwise the text set
        // in the layout stays.
        if(getArguments().containsKey(Keys.SUCCESS_INFO))
        {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }

        // Theming is best-effort: any exception here leaves the button with its layout background.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ignored) {

        }

        // The host activity must implement SuccessOkListner, or the cast in onClick throws
        // ClassCastException when OK is tapped; the callback always passes true.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuccessOkListner) getActivity()).onOkClicked(true);
                dismiss();
            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches no longer close the dialog, so the listener is reached
        // only through OK.
        setCancelable(false);
        return root;
    }

    //Interface to return result to caller
    public interface SuccessOkListner {
        void onOkClicked(boolean isOKclicked);
    }

}
