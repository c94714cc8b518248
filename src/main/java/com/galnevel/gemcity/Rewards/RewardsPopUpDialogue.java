/*
 * Builds a dialog fragment's view from its arguments. onCreateView inflates the layout, binds the
 * fields and styles them. It then copies the two argument strings into the text views and removes
 * the window's title bar.
 */
package com.galnevel.gemcity.Rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * A titled message ("title", "message") with an OK button that only closes it. It can also be
 * cancelled with back or a tap outside.
 */
public class RewardsPopUpDialogue extends DialogFragment {

    /**
     * Argument keys the caller must use when putting the strings into the fragment's Bundle.
     */
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_rewards_popup, container);
        // Binding must come before any field use below; until then the fields are null.
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // With no arguments set, both text views keep the layout's own text. A Bundle without one
        // of the keys gives an empty string for it instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvTitle.setText(bundle.getString(TITLE, ""));
            tvMessage.setText(bundle.getString(MESSAGE, ""));
        }
        // If tinting the button fails, it keeps its layout background and the dialog still shows.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Relies on the fragment being shown as a dialog, since getDialog() is null otherwise. The
        // title bar is removed so only the layout's own title shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
