// Stand-in for Spotify's Android sign-in SDK (LoginActivity), an outside sign-in service that can't be had.
// This plain replacement lets the user hand a token to the app through a local login screen.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A token field with OK and Cancel. OK returns the token typed in (an error when the field is
 * empty), Cancel and Back return nothing.
 */
public class LoginActivity extends Activity {

    static final String EXTRA_CLIENT_ID = "client_id";
    static final String EXTRA_SCOPES = "scopes";
    static final String EXTRA_TOKEN = "access_token";
    static final String EXTRA_ERROR = "error";

    private EditText mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String[] scopes = intent.getStringArrayExtra(EXTRA_SCOPES);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView request = new TextView(this);
        request.setText("Sign in for " + intent.getStringExtra(EXTRA_CLIENT_ID) + "\nScopes: "
                + (scopes == null ? "" : TextUtils.join(", ", scopes)));
        layout.addView(request);

        mToken = new EditText(this);
        mToken.setHint("Access token");
        mToken.setSingleLine();
        layout.addView(mToken);

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithToken(mToken.getText().toString());
            }
        });
        layout.addView(ok);

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancel);

        setContentView(layout);
    }

    public void finishWithToken(String token) {
        Intent data = new Intent();
        if (TextUtils.isEmpty(token)) {
            data.putExtra(EXTRA_ERROR, "No access token was given");
        } else {
            data.putExtra(EXTRA_TOKEN, token);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
