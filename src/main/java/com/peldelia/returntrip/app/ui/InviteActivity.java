/*
 * Invites friends by phone number. onCreate requests the current invite information through
 * invitePhoneHandler and attaches InviteButtonListener to the send button. sendInvite checks each
 * comma-separated number and, if all are valid, calls addInvite with an InviteSendHandler.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.utils.ValidationUtils;

/**
 *  邀请好友
 */
public class InviteActivity extends BaseActivity {

    Button btnSend;

    EditText etInput;

    TextView tvMessage;

    TextView tvMessage2;

    /**
     * Each of these two format strings takes one %s argument.
     */
    String inviteSuccessFormat = "您已经成功邀请%s位好友注册了。";

    String rewardFormat = "成功邀请好友，系统将送%s积分给推荐者";

    /**
     * 判断输入手机号码格式是否合法，并发送邀请
     */
    final void sendInvite() {
        String input = etInput.getText().toString().trim();
        final String chineseComma = "，";
        final String englishComma = ",";
        // Full-width commas are turned into ASCII commas so that both separators work. For
        // example, "a，b,c" becomes "a,b,c" and splits into three tokens. Spaces around the commas
        // are not trimmed, because trim applies only to the whole input.
        String rawInput = input.replace(chineseComma,englishComma);
        String[] tokens = rawInput.split(englishComma);
        // A single invalid token stops the whole send. The joined, normalized string is sent, not
        // the split array.
        for (String item:tokens) {
            if (!ValidationUtils.isMobileNumber(item)) {
                showToast("请检查手机号码！");
                return;
            }
        }
        httpRequest.addInvite(AppContext.getInstance().getAppUserId2(), rawInput, new InviteSendHandler(this));

    }

    /**
     * Field initializers run before onCreate, so this handler already exists when getInvitePhone
     * uses it.
     */
    CustomAsyncResponehandler invitePhoneHandler = new InviteInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        showTitle("邀请好友");
        btnSend = findView(R.id.btn_send);
        etInput = findView(R.id.et_input);
        tvMessage = findView(R.id.tv_message);
        tvMessage2 = findView(R.id.tv_message2);

        btnSend.setOnClickListener(new InviteButtonListener(this));
        httpRequest.getInvitePhone(AppContext.getInstance().getAppUserId2(), invitePhoneHandler);

    }

}
