// Stand-in for the Weibo sign-in screen (com.sina.weibo.sdk.web.WeiboSdkWebActivity), built in code: the user
// types the Weibo account's uid and authorizes or cancels. Authorizing returns the uid as an extra.
package com.sina.weibo.sdk.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeiboSdkWebActivity extends Activity {
    public static final String EXTRA_UID = "uid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("微博授权登录");
        root.addView(title);
        final EditText uid = new EditText(this);
        uid.setHint("uid");
        root.addView(uid);
        Button authorize = new Button(this);
        authorize.setText("Authorize");
        authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any typed text, even an empty one, comes back as the uid unchecked, whereas the
                // real Weibo page signs in against an actual account.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_UID, uid.getText().toString().trim()));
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
