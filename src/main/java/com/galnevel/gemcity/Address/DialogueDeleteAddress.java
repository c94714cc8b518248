/*
 * Builds a small confirmation dialog that takes its text and icon from its argument bundle and, on
 * yes, hands a list position back to the activity that shows it. The activity must implement
 * DeleteListner, because the yes handler casts getActivity() to it; the no button only dismisses,
 * with no callback. Arguments must be set before the dialog is shown, since onCreateView reads
 * them without a null check.
 */
package com.galnevel.gemcity.Address;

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

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Yes/no confirmation for a delete (an address, or a product leaving the cart). The text comes
 * from "delete_content", the icon from "image_drawable" and the list position from "position";
 * yes calls the hosting activity's DeleteListner with that position (0 when none was given).
 */
public class DialogueDeleteAddress extends DialogFragment {

    /**
     * Optional; read with a default of 0 when absent.
     */
    public static final String LIST_POSITION = "position";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String IMAGE_DRAWABLE = "image_drawable";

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_delete_confirm, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        final Bundle bundle = getArguments();
        if (bundle.containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(bundle.getString(DELETE_CONTENT));
        }
        // Without an image key the icon view is hidden entirely.
        if (bundle.containsKey(IMAGE_DRAWABLE)) {
            imgType.setImageResource(bundle.getInt(IMAGE_DRAWABLE));
        } else {
            imgType.setVisibility(View.GONE);
        }
        // Theming the no button is best effort: any exception leaves its default look and the
        // dialog still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnNo);
        } catch (Exception e) {

        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback goes to the host activity, not to a parent or target fragment, so
                // only an activity host receives it.
                DeleteListner listener = (DeleteListner) getActivity();
                listener.onDelete(true, bundle.getInt(LIST_POSITION, 0));
                // Dismissed only after the callback, so the activity has already started its work
                // when the dialog closes.
                dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Drops the dialog's title bar so only the inflated layout shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    public interface DeleteListner {
        void onDelete(boolean isOkclicked, int position);
    }
}
