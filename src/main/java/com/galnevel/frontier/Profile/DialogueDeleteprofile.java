/*
 * Shows a yes/no dialog that asks the user to confirm deleting a profile, and reports a Yes answer
 * to the hosting activity. The caller fills a Bundle under the three key constants with optional
 * message text, image resource and list position. onCreateView binds the views, applies those
 * values and wires both buttons. Yes casts the host activity to ProfileDeleteListner, passes true
 * with the position and dismisses the dialog; No only dismisses it.
 */
package com.galnevel.frontier.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

public class DialogueDeleteprofile extends DialogFragment {

    public static final String LIST_POSITION = "position";
    public static final String IMAGE_DRAWABLE = "image_drawable";
    public static final String DELETE_CONTENT = "delete_content";

    public DialogueDeleteprofile(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later read of getArguments() has no null check, so the dialog must be given a
        // Bundle through setArguments before it is shown, as showDeleteDialogue does.
        View rootView = inflater.inflate(R.layout.dialogue_delete_confirm, container);

        // Fills the @BindView fields from rootView; none of them may be used before this call.
        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);

        if ((getArguments().containsKey(DELETE_CONTENT))){
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }

        // With no image key the icon is set to GONE, so it takes no space instead of leaving an
        // empty gap.
        if (getArguments().containsKey(IMAGE_DRAWABLE)){
            imgType.setImageResource(getArguments().getInt(IMAGE_DRAWABLE));
        }else {
            imgType.setVisibility(View.GONE);
        }


        // Colouring the No button from the theme is best effort: any exception is swallowed so the
        // dialog still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnNo);
        }catch (Exception e){

        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The host activity must implement ProfileDeleteListner, otherwise this cast
                 // throws ClassCastException when Yes is tapped.
                 ProfileDeleteListner listner = (ProfileDeleteListner) getActivity();
                // Without a position argument 0 is reported; showDeleteDialogue passes no
                // position, so its host always receives 0.
                if ((getArguments().containsKey(LIST_POSITION))) {
                    listner.onProfileDelete(true,getArguments().getInt(LIST_POSITION));
                }else {
                    listner.onProfileDelete(true,0);
                }
                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Window features must be requested before the dialog's content view is set, which is why
        // this call stays here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }
    /**
     * Only Yes calls this method and No never does, so every call made from this dialog passes
     * isConfirmed as true.
     */
    public interface ProfileDeleteListner{
        void onProfileDelete(boolean isConfirmed, int position);

    }
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    @BindView(R.id.img_type)
    ImageView imgType;
}
