/*
 * Shows a yes/no confirmation dialog for deleting a profile and reports the answer to the hosting
 * activity. The message text and an optional image come from the fragment arguments, so arguments
 * must be set before the dialog is shown. Yes casts getActivity() to ProfileDeleteListner, reports
 * true with the LIST_POSITION argument (or 0 when that key is absent), and then dismisses. No only
 * dismisses. The host activity must implement the listener, or the cast fails when Yes is tapped.
 */
package com.galnevel.gemcity.Profile;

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

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

public class DialogueDeleteprofile extends DialogFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView. Each field is valid only after binding the
     * inflated view.
     */
    @BindView(R.id.btn_yes)
    Button btnYes;

    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    /**
     * Argument key for the int position that is echoed back through onProfileDelete.
     * ProfileActivity does not set it, so its callbacks receive 0.
     */
    public static final String LIST_POSITION = "position";
    public static final String DELETE_CONTENT = "delete_content";
    /**
     * Argument key for a drawable resource id. When it is absent the image view is set to GONE, so
     * it takes no layout space.
     */
    public static final String IMAGE_DRAWABLE = "image_drawable";
    @BindView(R.id.img_type)
    ImageView imgType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        ButterKnife.bind(this, view);
        // Applies the app font to every view under the root layout once binding has resolved
        // root_layout.
        Utility.setAppFont(root_layout);
        Bundle bundle = getArguments();
        if (bundle.containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(bundle.getString(DELETE_CONTENT));
        }
        if(bundle.containsKey(IMAGE_DRAWABLE)){
            imgType.setImageResource(bundle.getInt(IMAGE_DRAWABLE));
        }else {
            imgType.setVisibility(View.GONE);
        }

        try{
            Utility.setBtnBackroundColorToTheme(btnNo);
        }catch (Exception e){

        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is looked up on each tap rather than cached, so the listener used is
                // whatever activity currently owns the fragment.
                ProfileDeleteListner listener = (ProfileDeleteListner) getActivity();
                if (getArguments().containsKey(LIST_POSITION)) {
                    listener.onProfileDelete(true, getArguments().getInt(LIST_POSITION));
                } else
                    listener.onProfileDelete(true, 0);
                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Removes the dialog window's title bar. Window features can only be requested before the
        // window's content is set, and the returned view becomes that content after this method
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Callback the hosting activity implements to learn the dialog's result. This dialog only ever
     * passes isDeleted as true.
     */
    public interface ProfileDeleteListner {
        void onProfileDelete(boolean isDeleted, int position);
    }
}
