/*
 * Shows a yes/no confirmation dialog. Its message and optional icon come from the fragment
 * arguments. On "yes" it tells the host activity about the confirmation, with a list position,
 * through ProfileDeleteListner. The host must implement that interface, because the click handler
 * casts getActivity() to it. Arguments must be set before the dialog is shown, because
 * onCreateView reads getArguments() without a null check.
 */
package com.galnevel.diamonds.Profile;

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

import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

public class DialogueDeleteprofile extends DialogFragment {
    /**
     * Argument keys. The caller fills them in a Bundle passed to setArguments, and onCreateView
     * reads them back. Each key is optional.
     */
    public static final String DELETE_CONTENT = "delete_content";
    public static final String IMAGE_DRAWABLE = "image_drawable";
    public static final String LIST_POSITION = "position";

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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        // Fills the @BindView fields from the inflated view. Every field use below depends on this
        // call.
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);

        if (getArguments().containsKey(DELETE_CONTENT))
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));

        // IMAGE_DRAWABLE holds a drawable resource id. Without it the icon view is removed from
        // the layout instead of staying empty.
        if (getArguments().containsKey(IMAGE_DRAWABLE))
            imgType.setImageResource(getArguments().getInt(IMAGE_DRAWABLE));
        else
            imgType.setVisibility(View.GONE);

        try {
            Utility.setBtnBackroundColorToTheme(btnNo);
        } catch (Exception e) {

        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the host activity does not implement
                // ProfileDeleteListner.
                ProfileDeleteListner deleteListner = (ProfileDeleteListner) getActivity();
                // The position falls back to 0 when none was passed. ProfileActivity passes none,
                // so it always receives 0.
                if (getArguments().containsKey(LIST_POSITION))
                    deleteListner.onProfileDelete(true, getArguments().getInt(LIST_POSITION));
                else
                    deleteListner.onProfileDelete(true, 0);

                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Removes the title bar. requestFeature only works before the window gets its content,
        // which a DialogFragment sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;

    }

    public interface ProfileDeleteListner {
        public void onProfileDelete(boolean isDeleted, int position);
    }

}
