/*
 * Confirmation dialog shown before a profile is removed. It reads its message text, an optional
 * icon resource and an optional list position from the fragment arguments. On Yes it passes the
 * result to the hosting activity through ProfileDeleteListner and then dismisses itself; No only
 * dismisses. The host activity must implement ProfileDeleteListner, and arguments must be set
 * before showing, because onCreateView reads them without a null check.
 */
package com.galnevel.cumming.Profile;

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

import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 *@description Dialogue to delete the profile
 */
public class DialogueDeleteprofile extends DialogFragment {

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

    /**
     * Argument keys the caller puts into the Bundle given to setArguments; each entry is optional,
     * and onCreateView handles a missing one.
     */
    public static final String LIST_POSITION = "position";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String IMAGE_DRAWABLE = "image_drawable";
    public DialogueDeleteprofile() {

    }

    /**
     *@description To give call back to the activity
     */
    public interface ProfileDeleteListner {
        /**
         * Only the Yes button calls this, so success is always true; position is the LIST_POSITION
         * argument, or 0 when that key is absent.
         */
        void onProfileDelete(boolean success, int position);
    }


    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        // Binding has to come before any use of the fields below, since it fills them from the
        // inflated layout.
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        if(getArguments().containsKey(DialogueDeleteprofile.DELETE_CONTENT)){
            tvDeleteText.setText(getArguments().getString(DialogueDeleteprofile.DELETE_CONTENT));
        }
        // Without an IMAGE_DRAWABLE entry the icon view is removed from the layout instead of
        // being left empty.
        if(getArguments().containsKey(DialogueDeleteprofile.IMAGE_DRAWABLE)){
            imgType.setImageResource(getArguments().getInt(DialogueDeleteprofile.IMAGE_DRAWABLE));
        }else{
            imgType.setVisibility(View.GONE);
        }
        // Any exception from theming the No button is swallowed so the dialog still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnNo);
        }catch (Exception e){}

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the host activity does not implement
                // ProfileDeleteListner.
                ProfileDeleteListner profileDeleteListener = (ProfileDeleteListner) getActivity();
                if(getArguments().containsKey(LIST_POSITION)) {
                    profileDeleteListener.onProfileDelete(true,getArguments().getInt(LIST_POSITION));
                }else{
                    profileDeleteListener.onProfileDelete(true,0);
                }
                DialogueDeleteprofile.this.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogueDeleteprofile.this.dismiss();
            }
        });
        // Removes the window title area so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


}
