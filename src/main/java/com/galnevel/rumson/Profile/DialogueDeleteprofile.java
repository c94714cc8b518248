/*
 * Confirmation dialog that inflates the delete-confirm layout, fills its message and optional icon
 * from the arguments bundle, and reports a Yes tap to the hosting activity. Arguments must be set
 * before showing, since every read goes through getArguments() without a null check. The host must
 * implement ProfileDeleteListner, because the Yes handler casts getActivity() to it; No only
 * dismisses.
 */
package com.galnevel.rumson.Profile;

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

import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

public class DialogueDeleteprofile extends DialogFragment {
    /**
     * Argument keys read by onCreateView and the Yes handler; each is optional.
     */
    public static final String LIST_POSITION ="position";
    public static final String DELETE_CONTENT ="delete_content";
    public static final String IMAGE_DRAWABLE ="image_drawable";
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);
        if(getArguments().containsKey(DELETE_CONTENT)){
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }
        // Without an icon resource the image is hidden rather than left empty.
        if(getArguments().containsKey(IMAGE_DRAWABLE)){
            imgType.setImageResource(getArguments().getInt(IMAGE_DRAWABLE));
        }
        else {
            imgType.setVisibility(View.GONE);
        }

        // A failure while theming the No button is swallowed, so the dialog still opens with the
        // layout's default look.
        try {
        Utility.setBtnBackroundColorToTheme(btnNo);
        }
        catch (Exception e){

        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileDeleteListner profileDeleteListner = (ProfileDeleteListner)getActivity();
                // With no LIST_POSITION argument the listener gets position 0, for example when
                // ProfileActivity opens this dialog.
                if(getArguments().containsKey(LIST_POSITION)){
                    profileDeleteListner.onProfileDelete(true,getArguments().getInt(LIST_POSITION));
                }
                else {
                    profileDeleteListner.onProfileDelete(true,0);
                }

                // Dismissed only after the listener has run, so the host can show its next dialog
                // first.
                dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Drops the dialog window's title bar; this is done while the view is being created,
        // before the dialog is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        return v;

    }

    /**
     * Callback the host activity implements; issuccess is always true from this dialog, since only
     * Yes calls it.
     */
    public interface ProfileDeleteListner {

        void onProfileDelete(boolean issuccess, int position);
    }
}
