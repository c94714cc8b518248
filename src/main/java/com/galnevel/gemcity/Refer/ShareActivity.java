/*
 * Shows the device's contact phone numbers so the user can pick who gets the invite text. onCreate
 * sets up the views and the search filter, then either loads the contacts at once or asks for
 * READ_CONTACTS and loads them once it is granted. ContactsAdapter owns both the filtering and the
 * picked numbers; this activity only passes it the search text and reads selectedlist when Send is
 * pressed. Until the contacts have loaded, contactsAdapter is null, and both the search watcher
 * and sendInvite check for that.
 */
package com.galnevel.gemcity.Refer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Models.Contacts;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites chosen phone contacts (the "other" choice of InviteFriendsActivity, which has already
 * reported the invite to the server). It lists the device's contacts, asking for READ_CONTACTS
 * when needed, with a name filter; Send opens the messaging app addressed to the picked numbers
 * with the invite text passed as "InviteMessage".
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tags this activity's permission request so that onRequestPermissionsResult reacts to that
     * request alone.
     */
    private static final int CONTACTS_PERMISSION_REQUEST_CODE = 201;

    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.edt_search_contact)
    EditText edtSearchContact;
    @BindView(R.id.contacts_recyclerview)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.tv_no_contacts)
    TextView tvNoContacts;
    @BindView(R.id.btn_send_invite)
    Button btnSendInvite;

    /**
     * This is the raw "InviteMessage" extra. If the caller leaves it out, the value is null and
     * the SMS opens with no body text.
     */
    String inviteMessage;
    /**
     * Stays null until loadContacts runs, so with permission denied the filter and Send have no
     * adapter to work with.
     */
    ContactsAdapter contactsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The content view has to be set first, because binding searches the window's views for
        // the annotated ids.
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnSendInvite);
        tvToolbarTitle.setText("Invite Contacts");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnSendInvite.setOnClickListener(this);
        inviteMessage = getIntent().getStringExtra("InviteMessage");
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));

        // Every edit passes the full current text to the adapter's filter. Text typed before the
        // contacts load is not applied when they arrive.
        edtSearchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contactsAdapter != null) {
                    contactsAdapter.filter(s.toString());
                }
            }
        });

        // If the permission is already held, the contacts load right away. Otherwise loading waits
        // for the user's answer in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // The request runs asynchronously, and onCreate finishes with no adapter set.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Reads every contact phone number, sorted by name.
     */
    private void loadContacts() {
        List<Contacts> contactsList = new ArrayList<>();
        // The query reads phone rows, not contacts, so a person with two numbers shows up twice.
        // Indexes 0 and 1 below follow the order of this projection: name, then number.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list, so the adapter is still created and the no-contacts
        // text is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contacts contacts = new Contacts();
                contacts.setName(cursor.getString(0));
                contacts.setPhone(cursor.getString(1));
                contactsList.add(contacts);
            }
            cursor.close();
        }
        contactsAdapter = new ContactsAdapter(activityContext, getLayoutInflater(), contactsList);
        contactsRecyclerView.setAdapter(contactsAdapter);
        // The empty message is shown only when the query returned no rows, not when a filter hides
        // them all.
        tvNoContacts.setVisibility(contactsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and that case is handled
            // like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                tvNoContacts.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.btn_send_invite:
                sendInvite();
                break;
        }
    }

    private void sendInvite() {
        // A null adapter means the contacts never loaded, which is handled like having nothing
        // selected.
        if (contactsAdapter == null || contactsAdapter.selectedlist.isEmpty()) {
            Utility.showToast("Please select contacts to invite", activityContext);
            return;
        }
        List<String> numbers = contactsAdapter.selectedlist;
        // The picked numbers are joined with semicolons into one smsto address, so picking 111 and
        // 222 gives smsto:111;222 and one message to both.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", numbers)));
        // sms_body is the extra that messaging apps read to fill in the message text.
        smsIntent.putExtra("sms_body", inviteMessage);
        startActivity(smsIntent);
    }

    private void closeActivity() {
        finish();
    }
}
