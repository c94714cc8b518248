/*
 * Gates profile deletion behind the saved password. The Yes button runs checkPassword, which
 * rejects an empty or wrong entry on the field itself. An "LT" login first waits on an
 * asynchronous remove-user call, and any other login goes on at once. Every success ends in
 * passwordMatched, which casts the host activity to ProfileDeletePwdMatchedListner, so the dialog
 * must be shown from an activity that implements it.
 */
package com.galnevel.gemcity.Profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.gemcity.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.gemcity.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks for the account password before the profile is removed. A password that matches the saved
 * one is reported to the hosting activity's ProfileDeletePwdMatchedListner, which sends the
 * remove-user call. A Key Club ("LT") account is first removed from the Specs site; the profile is
 * removed only when that call has been answered.
 */
public class RemoveProfilePwdEnterDialogue extends DialogFragment {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_remove_profile_pwd, container);
        // Binding has to come first, because the next lines read root_layout and btnYes.
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // Any exception from the theme colouring is ignored, so the dialog still opens with the
        // button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        } catch (Exception e) {

        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // requestFeature only works before the window's content is set, so the title bar is
        // dropped here, while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The checks run in order and stop at the first failure, for example an empty box shows
     * "Please enter password" and nothing is sent. The comparison with the saved password is exact
     * and case-sensitive.
     */
    private void checkPassword() {
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            edtPassword.setError("Please enter password");
            return;
        }
        if (!password.equals(SharedPrefencesSingleton.getInstance(getActivity()).getPassword())) {
            edtPassword.setError("Password does not match");
            return;
        }
        // The literal is the receiver, so a null login type falls to the else branch, and "lt" in
        // any case takes the remote path.
        if ("LT".equalsIgnoreCase(SharedPrefencesSingleton.getInstance(getActivity()).getLoginType())) {
            specsRemoveUser(password);
        } else {
            passwordMatched();
        }
    }

    private void passwordMatched() {
        // The cast throws if the host activity does not implement the listener. The flag passed is
        // always true.
        ProfileDeletePwdMatchedListner listner = (ProfileDeletePwdMatchedListner) getActivity();
        listner.marchedPwdDeleteProfile(true);
        dismiss();
    }

    /**
     * Removes the Key Club account from the Specs site with the saved email and the entered
     * password. Any answer goes on to the profile removal; a failed call leaves the profile as it
     * is.
     */
    private void specsRemoveUser(String password) {
        // The progress dialog shown here is hidden in both callbacks.
        Utility.showORHideDialog(true, "");
        SpecsRemoveUserRequest request = new SpecsRemoveUserRequest();
        request.setEmail(SharedPrefencesSingleton.getInstance(getActivity()).getEmailId());
        request.setPassword(password);
        request.setApiKey(SharedPrefencesSingleton.getInstance(getActivity()).getSpecsKey());

        SpecsAPIInterface apiInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> responseCall = apiInterface.specsRemoveUserRequest(request);
        // The reply arrives later on a callback, so the dialog stays open until then.
        responseCall.enqueue(new retrofit2.Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, Response<SpecsRemoveUserResponse> response) {
                Utility.showORHideDialog(false, "");
                // The fragment may be detached by the time the reply comes, and passwordMatched
                // needs the host activity, so nothing is reported then.
                if (getActivity() != null) {
                    passwordMatched();
                }
            }

            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable t) {
                Utility.showORHideDialog(false, "");
                // getString needs an attached fragment, so the toast is skipped after detaching.
                if (getActivity() != null) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), getActivity());
                }
                call.cancel();
            }
        });
    }

    /**
     * The host activity implements this interface. The dialog calls it once, with true, just
     * before it dismisses itself.
     */
    public interface ProfileDeletePwdMatchedListner {
        void marchedPwdDeleteProfile(boolean isPasswordMarched);
    }
}
