// Stand-in for the QQ sign-in screen (com.tencent.tauth.AuthActivity), built in code: the user types the QQ
// account's openid and authorizes or cancels. Authorizing returns {"openid", "access_token", "expires_in"} as
// JSON in the "key_response" extra, with a fresh random access token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AuthActivity extends Activity {
    static final String EXTRA_SCOPE = "scope";
    /**
     * Lifetime of an access token, in seconds (90 days).
     */
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("QQ 授权登录 (" + getIntent().getStringExtra(EXTRA_SCOPE) + ")");
        root.addView(title);
        final EditText openId = new EditText(this);
        openId.setHint("openid");
        root.addView(openId);
        Button authorize = new Button(this);
        authorize.setText("Authorize");
        authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike a QQ sign-in, the openid is whatever was typed, even empty, the
                    // access token is a random UUID with its dashes removed that nothing verifies,
                    // and expires_in is always the fixed 90 days.
                    JSONObject response = new JSONObject()
                            .put("openid", openId.getText().toString().trim())
                            .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                            .put("expires_in", EXPIRES_IN);
                    setResult(RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, response.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                finish();
            }
        });
        root.addView(authorize);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }
}
