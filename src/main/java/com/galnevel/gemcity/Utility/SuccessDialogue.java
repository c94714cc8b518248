/*
 * Shows a success message dialog that can't be cancelled, with its text set through the
 * "success_info" argument. Its OK button reports back to the host activity and then dismisses the
 * dialog. The host must implement SuccessOkListner, because the click handler casts getActivity()
 * to it.
 */
package com.galnevel.gemcity.Utility;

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

public class SuccessDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.root_layout)
    CardView root_layout;

    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.success_dialogue, container);

        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);
        // Arguments must be set before the dialog is shown, because getArguments() is not
        // null-checked; without the key, the layout's own text stays.
        if(getArguments().containsKey("success_info")){
            tvSuccess.setText(getArguments().getString("success_info"));
        }
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        // On OK the host callback runs first, always with true, and then the dialog dismisses; a
        // host that does not implement SuccessOkListner throws ClassCastException.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuccessOkListner) getActivity()).onOkClicked(true);
                dismiss();
            }
        });
        // requestFeature only takes effect before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps don't close the dialog, so OK is the only way out.
        getDialog().setCancelable(false);

        return rootView;
    }

    public interface SuccessOkListner {
        public void onOkClicked(boolean ok);
    }
}
